package com.neusoft.si.lzhrs.funcation.findjob.data;

/**
 * A second-level code (city or job category) with its label, and whether it is ticked.
 */
public class CityData extends ProvinceData {

	private static final long serialVersionUID = 1L;
	private boolean checked;

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
