package com.neusoft.si.lzhrs.funcation.epic.entity;

/**
 * A district of the list, and whether it is the chosen one.
 */
public class Regioncode {

	private String code;
	private String name;
	private boolean pressed;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isPressed() {
		return pressed;
	}

	public void setPressed(boolean pressed) {
		this.pressed = pressed;
	}
}
