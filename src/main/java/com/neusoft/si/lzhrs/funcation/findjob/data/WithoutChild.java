/*
 * Holds one code row: four string fields and a ticked flag that starts false. It is Serializable,
 * so it can go into an Intent or Bundle extra. The accessors do no checks.
 */
package com.neusoft.si.lzhrs.funcation.findjob.data;

import java.io.Serializable;

/**
 * A code of the aa10 table (code 109, label 103, kind 102, parent 101), and whether it is ticked.
 */
public class WithoutChild implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aaa109;
	private String aaa103;
	private String aaa102;
	private String aaa101;
	private boolean isChecked;

	public String getAaa109() {
		return aaa109;
	}

	public void setAaa109(String aaa109) {
		this.aaa109 = aaa109;
	}

	public String getAaa103() {
		return aaa103;
	}

	public void setAaa103(String aaa103) {
		this.aaa103 = aaa103;
	}

	public String getAaa102() {
		return aaa102;
	}

	public void setAaa102(String aaa102) {
		this.aaa102 = aaa102;
	}

	public String getAaa101() {
		return aaa101;
	}

	public void setAaa101(String aaa101) {
		this.aaa101 = aaa101;
	}

	public boolean isChecked() {
		return isChecked;
	}

	/**
	 * The setter takes its name from the field, while the getter is isChecked(), so the pair does
	 * not name a single bean property.
	 */
	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
}
