/*
 * Carries thirteen String properties of one person record, each with a getter and setter and null
 * until set; being Serializable, the whole record can travel in one piece, for example as an
 * Intent extra.
 */
package com.neusoft.si.lzhrs.account.chara.data;

import java.io.Serializable;

/**
 * Personal information: code, name, document type and number, sex, nation, birth, work start, archive state, card and retirement fields.
 */
public class PersonInfoEntity implements Serializable {

	/**
	 * Fixed at 1 so Java serialization does not derive a version from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The same property name appears in PersonInsuredEntity, where it is also a String.
	 */
	private String aac999;
	private String aac003;
	private String aac058;
	private String aae135;
	/**
	 * aac004 and, below, aac005 are Strings here but ints in UserRegistData, so copying a value
	 * across needs parsing, and a blank or non-numeric value has no int form.
	 */
	private String aac004;
	private String aac005;
	/**
	 * aac006 is a String in UserRegistData too, so it copies across unchanged.
	 */
	private String aac006;
	private String aac007;
	private String ydazzt;
	private String aaz500;
	private String aaz502;
	private String aac084;
	private String aic162;

	public String getAac999() {
		return aac999;
	}

	public void setAac999(String aac999) {
		this.aac999 = aac999;
	}

	public String getAac003() {
		return aac003;
	}

	public void setAac003(String aac003) {
		this.aac003 = aac003;
	}

	public String getAac058() {
		return aac058;
	}

	public void setAac058(String aac058) {
		this.aac058 = aac058;
	}

	public String getAae135() {
		return aae135;
	}

	public void setAae135(String aae135) {
		this.aae135 = aae135;
	}

	public String getAac004() {
		return aac004;
	}

	public void setAac004(String aac004) {
		this.aac004 = aac004;
	}

	public String getAac005() {
		return aac005;
	}

	public void setAac005(String aac005) {
		this.aac005 = aac005;
	}

	public String getAac006() {
		return aac006;
	}

	public void setAac006(String aac006) {
		this.aac006 = aac006;
	}

	public String getAac007() {
		return aac007;
	}

	public void setAac007(String aac007) {
		this.aac007 = aac007;
	}

	public String getYdazzt() {
		return ydazzt;
	}

	public void setYdazzt(String ydazzt) {
		this.ydazzt = ydazzt;
	}

	public String getAaz500() {
		return aaz500;
	}

	public void setAaz500(String aaz500) {
		this.aaz500 = aaz500;
	}

	public String getAaz502() {
		return aaz502;
	}

	public void setAaz502(String aaz502) {
		this.aaz502 = aaz502;
	}

	public String getAac084() {
		return aac084;
	}

	public void setAac084(String aac084) {
		this.aac084 = aac084;
	}

	public String getAic162() {
		return aic162;
	}

	public void setAic162(String aic162) {
		this.aic162 = aic162;
	}
}
