package com.neusoft.si.lzhrs.funcation.findjob.data;

import java.io.Serializable;

/**
 * A second-level code (city or job category) with its label, and whether it is ticked.
 */
public class CityData implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String label;
	private boolean checked;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
