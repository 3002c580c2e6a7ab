package com.neusoft.si.lzhrs.funcation.findjob.data;

import java.io.Serializable;

/**
 * A first-level code (province or job category) with its label.
 */
public class ProvinceData implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String label;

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
}
