package com.neusoft.si.lzhrs.account.chara.data;

/**
 * One benefit payment: a pension bill's month and amounts, and the benefit's category (aae140).
 */
public class TreatProvideEntity extends PersonPensionEntity {

	private static final long serialVersionUID = 1L;
	private String aae140;

	public String getAae140() {
		return aae140;
	}

	public void setAae140(String aae140) {
		this.aae140 = aae140;
	}
}
