/*
 * A reusable title bar that inflates the common top layout into itself and looks up its title
 * text, images, and left, center and right sections. It starts with the left and right sections
 * hidden. Callers set the title from a string resource, set the center image background, hide
 * sections, and get the center or right section to add or show their own views.
 */
package com.lanvarel.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvarel.common.CommonLayoutIds;
import com.lanvarel.common.ViewIds;

/**
 * 公用的Title模块。默认将左右两侧的布局隐藏，对外提供
 * getRightLayout 和 getCenterLayout 接口
 */
public class CustomTitle extends RelativeLayout {
	private TextView titleText;		
	private ImageView leftImage;
	private RelativeLayout leftLayout;
	private RelativeLayout centerLayout;
	private RelativeLayout rightLayout;
	private ImageView centerImage;
	private ImageView rightImage;

	public CustomTitle(Context context) {
		super(context);
		init(context);
	}
	
	public CustomTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context) {
		// Inflating with this as the root attaches the layout's views as children. The
		// findViewById calls below search those children, so every lookup must follow this line.
		LayoutInflater.from(context).inflate(CommonLayoutIds.commonTopLayout, this);
		titleText = (TextView)findViewById(ViewIds.title);
		centerLayout = (RelativeLayout)findViewById(ViewIds.centerLayout);
		leftLayout = (RelativeLayout)findViewById(ViewIds.leftLayout);
		rightLayout = (RelativeLayout)findViewById(ViewIds.rightLayout);
		centerImage = (ImageView)findViewById(ViewIds.centerImage);
		rightImage = (ImageView)findViewById(ViewIds.rightImage);
		leftImage = (ImageView)findViewById(ViewIds.leftImage);
		// GONE sections take no space until a caller makes them visible, for example through
		// getRightLayout.
		hideLeftLayout();
		hideRightLayout();
	}

	public final void hideLeftLayout(){
		leftLayout.setVisibility(View.GONE);
	}
	
	public final void setTitleText(final int stringId){
		titleText.setText(stringId);
	}

	public final void hideRightLayout(){
		rightLayout.setVisibility(View.GONE);
	}
	
	public final void setCenterImageResource(final int imageID){
		// This sets the view's background, not its image source.
		centerImage.setBackgroundResource(imageID);
	}

	public final RelativeLayout getCenterLayout(){
		return centerLayout;
	}



	public final RelativeLayout getRightLayout(){
		return rightLayout;
	}
}
