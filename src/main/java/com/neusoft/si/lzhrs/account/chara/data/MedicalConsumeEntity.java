package com.neusoft.si.lzhrs.account.chara.data;

import java.io.Serializable;

/**
 * One medical spending: date, amount, reason.
 */
public class MedicalConsumeEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aae208;
	private String aic263;
	private String bac462;

	public String getAae208() {
		return aae208;
	}

	public void setAae208(String aae208) {
		this.aae208 = aae208;
	}

	public String getAic263() {
		return aic263;
	}

	public void setAic263(String aic263) {
		this.aic263 = aic263;
	}

	public String getBac462() {
		return bac462;
	}

	public void setBac462(String bac462) {
		this.bac462 = bac462;
	}
}
