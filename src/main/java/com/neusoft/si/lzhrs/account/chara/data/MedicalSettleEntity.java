/*
 * Carries three String properties, ake010, akb021 and aka130, each null until set, as a
 * Serializable bean with a fixed version id.
 */
package com.neusoft.si.lzhrs.account.chara.data;

import java.io.Serializable;

/**
 * One medical settlement: date, hospital, amount.
 */
public class MedicalSettleEntity implements Serializable {

	/**
	 * Kept at 1 so streams stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String ake010;
	private String akb021;
	private String aka130;

	public String getAke010() {
		return ake010;
	}

	public void setAke010(String ake010) {
		this.ake010 = ake010;
	}

	public String getAkb021() {
		return akb021;
	}

	public void setAkb021(String akb021) {
		this.akb021 = akb021;
	}

	public String getAka130() {
		return aka130;
	}

	public void setAka130(String aka130) {
		this.aka130 = aka130;
	}
}
