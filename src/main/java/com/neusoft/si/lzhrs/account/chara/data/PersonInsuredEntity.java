/*
 * Carries six String properties of one insured record, each null until set, as a Serializable bean
 * with a getter and setter per field.
 */
package com.neusoft.si.lzhrs.account.chara.data;

import java.io.Serializable;

/**
 * One insured period: person code, insurance type, start date, state, employer code and name.
 */
public class PersonInsuredEntity implements Serializable {

	/**
	 * Fixed at 1 so Java serialization does not derive a version from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Same name and type as in PersonInfoEntity.
	 */
	private String aac999;
	/**
	 * aae140 also appears as a String in PersonPaymentEntity and TreatProvideEntity.
	 */
	private String aae140;
	private String aac030;
	private String aac008;
	private String aab999;
	private String aab004;

	public String getAac999() {
		return aac999;
	}

	public void setAac999(String aac999) {
		this.aac999 = aac999;
	}

	public String getAae140() {
		return aae140;
	}

	public void setAae140(String aae140) {
		this.aae140 = aae140;
	}

	public String getAac030() {
		return aac030;
	}

	public void setAac030(String aac030) {
		this.aac030 = aac030;
	}

	public String getAac008() {
		return aac008;
	}

	public void setAac008(String aac008) {
		this.aac008 = aac008;
	}

	public String getAab999() {
		return aab999;
	}

	public void setAab999(String aab999) {
		this.aab999 = aab999;
	}

	public String getAab004() {
		return aab004;
	}

	public void setAab004(String aab004) {
		this.aab004 = aab004;
	}
}
