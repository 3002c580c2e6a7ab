/*
 * Carries four String properties, aae003, aae180, aae140 and aaa157, each null until set, as a
 * Serializable bean.
 */
package com.neusoft.si.lzhrs.account.chara.data;

import java.io.Serializable;

/**
 * One contribution month: month, base, insurance type, amount.
 */
public class PersonPaymentEntity implements Serializable {

	/**
	 * Fixed at 1 so Java serialization does not derive a version from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	private String aae003;
	/**
	 * Every field is a String, so any number held here needs parsing before arithmetic.
	 */
	private String aae180;
	private String aae140;
	private String aaa157;

	public String getAae003() {
		return aae003;
	}

	public void setAae003(String aae003) {
		this.aae003 = aae003;
	}

	public String getAae180() {
		return aae180;
	}

	public void setAae180(String aae180) {
		this.aae180 = aae180;
	}

	public String getAae140() {
		return aae140;
	}

	public void setAae140(String aae140) {
		this.aae140 = aae140;
	}

	public String getAaa157() {
		return aaa157;
	}

	public void setAaa157(String aaa157) {
		this.aaa157 = aaa157;
	}
}
