/*
 * Holds one row of the message table as filled by MessageStore.queryMessages; isFavor and
 * updateTime mirror the isfavor and updatetime columns, and isFavor can be set but has no getter.
 */
package com.lanvarel.junengtie.database;

public final class MessageItem {
	private int id;
	private String content;
	private int isFavor;
	private String updateTime;

	public final int getId() {
		return this.id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final String getContent() {
		return this.content;
	}

	public final void setIsFavor(int isFavor) {
		this.isFavor = isFavor;
	}

	public final void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public final String getUpdateTime() {
		return this.updateTime;
	}
}
