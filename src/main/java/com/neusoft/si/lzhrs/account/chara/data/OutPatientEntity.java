/*
 * Carries five String properties, cmznxe, aae001, aka120, akz121 and ake053, each null until set,
 * as one Serializable record.
 */
package com.neusoft.si.lzhrs.account.chara.data;

import java.io.Serializable;

/**
 * One long-term outpatient record: yearly limit, settled, disease code and name, value.
 */
public class OutPatientEntity implements Serializable {

	/**
	 * Fixed at 1 so Java serialization keeps reading older streams after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String cmznxe;
	/**
	 * Every field is a String, so any number held here needs parsing before arithmetic.
	 */
	private String aae001;
	private String aka120;
	private String akz121;
	private String ake053;

	public String getCmznxe() {
		return cmznxe;
	}

	public void setCmznxe(String cmznxe) {
		this.cmznxe = cmznxe;
	}

	public String getAae001() {
		return aae001;
	}

	public void setAae001(String aae001) {
		this.aae001 = aae001;
	}

	public String getAka120() {
		return aka120;
	}

	public void setAka120(String aka120) {
		this.aka120 = aka120;
	}

	public String getAkz121() {
		return akz121;
	}

	public void setAkz121(String akz121) {
		this.akz121 = akz121;
	}

	public String getAke053() {
		return ake053;
	}

	public void setAke053(String ake053) {
		this.ake053 = ake053;
	}
}
