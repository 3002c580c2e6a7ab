/*
 * Carries four String properties, bkc107, bkc105, aae036 and bkc109, each null until set, and is
 * Serializable for Java serialization.
 */
package com.neusoft.si.lzhrs.account.chara.data;

import java.io.Serializable;

/**
 * One medical account change: balance, amount, date, reason.
 */
public class AccountInfoEntity implements Serializable {

	/**
	 * A fixed version id, so Java serialization does not derive one from the class shape and
	 * reject streams after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String bkc107;
	private String bkc105;
	private String aae036;
	private String bkc109;

	public String getBkc107() {
		return bkc107;
	}

	public void setBkc107(String bkc107) {
		this.bkc107 = bkc107;
	}

	public String getBkc105() {
		return bkc105;
	}

	public void setBkc105(String bkc105) {
		this.bkc105 = bkc105;
	}

	public String getAae036() {
		return aae036;
	}

	public void setAae036(String aae036) {
		this.aae036 = aae036;
	}

	public String getBkc109() {
		return bkc109;
	}

	public void setBkc109(String bkc109) {
		this.bkc109 = bkc109;
	}
}
