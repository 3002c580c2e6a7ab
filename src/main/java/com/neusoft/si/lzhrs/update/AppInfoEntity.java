package com.neusoft.si.lzhrs.update;

/**
 * The newest version the server holds: its code, whether it must be installed, its notes, its file id and size in bytes.
 */
public class AppInfoEntity {

	private int versionCode;
	private boolean necessary;
	private String comment;
	private String aiid;
	private long fileSize;

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public boolean isNecessary() {
		return necessary;
	}

	public void setNecessary(boolean necessary) {
		this.necessary = necessary;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getAiid() {
		return aiid;
	}

	public void setAiid(String aiid) {
		this.aiid = aiid;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}
}
