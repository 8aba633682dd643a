/*
 * Android helpers that take a Context. One builds and shows a titled list dialog and sends item
 * taps to the given listener. The other checks whether a package name appears among the installed
 * packages.
 */
package com.lanvarel.common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public final class DialogUtils {
	/**
	 * 列表Item的对话框
	 * @param parentActivity 父Activity
	 * @param title 对话框标题
	 * @param items 填充对话框列表内容
	 * @param itemOnClickListener 对话框列表点击事件
	 */
	public static void showListDialog(Context parentActivity, String title, String[] items, DialogInterface.OnClickListener itemOnClickListener){
		AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
		builder.setTitle(title);
		// The listener gets the tapped item's position as its which argument. The dialog is
		// dismissed after the tap.
		builder.setItems(items, itemOnClickListener);
		AlertDialog dialog = builder.create();
		// A dialog is only built when the method is called, so each call shows a new one.
		dialog.show();
	}

	/**
	 * 判断指定包是否存在
	 */
	public static boolean isPackageInstalled(Context parentActivity, String target){
		// 获取所有已安装程序的包信息  
        List<PackageInfo> packageInfos = parentActivity.getPackageManager().getInstalledPackages(0);  
          
        //用于存储所有已安装程序的包名  
        List<String> packageNames = new ArrayList<String>();  
          
        //从packageInfos中将包名字逐一取出，压入packageNames中  
        if(packageInfos != null){  
            // Flag 0 fetches basic package info, and only packageName is read here. The names are
            // collected into a list, then matched with exact, case-sensitive String.equals. A name
            // that is not installed gives false.
            for(int i = 0; i < packageInfos.size(); i++){  
                String packName = packageInfos.get(i).packageName;  
                packageNames.add(packName);  
            }  
        }  
          
        //判断packageNames中是否有目标程序的包名，有true，没有false  
        return packageNames.contains(target);  
	}
}
