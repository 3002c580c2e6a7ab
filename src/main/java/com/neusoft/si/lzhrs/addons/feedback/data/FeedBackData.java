package com.neusoft.si.lzhrs.addons.feedback.data;

/**
 * The text of one feedback.
 */
public class FeedBackData {

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
