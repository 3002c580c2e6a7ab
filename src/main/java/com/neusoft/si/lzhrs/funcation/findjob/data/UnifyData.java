/*
 * Describes one selectable option: label strings, a UnifyChildEntity under pk, an order string and
 * a checked flag that SelectListAdapter reads to show or hide its marker image.
 */
package com.neusoft.si.lzhrs.funcation.findjob.data;

import java.io.Serializable;

public class UnifyData implements Serializable {
	private String codeLabel;
	private UnifyChildEntity pk;
	private String valueLabel;
	private String valueOrder;
	/**
	 * Starts false, so a new option renders unchecked until setIsChecked(true) is called.
	 */
	private boolean isChecked = false;//设置点击
	public String getCodeLabel() {
		return codeLabel;
	}
	public void setCodeLabel(String codeLabel) {
		this.codeLabel = codeLabel;
	}
	public UnifyChildEntity getPk() {
		return pk;
	}
	public void setPk(UnifyChildEntity pk) {
		this.pk = pk;
	}
	public String getValueLabel() {
		return valueLabel;
	}
	public void setValueLabel(String valueLabel) {
		this.valueLabel = valueLabel;
	}
	public String getValueOrder() {
		return valueOrder;
	}
	public void setValueOrder(String valueOrder) {
		this.valueOrder = valueOrder;
	}
	public boolean isChecked() {
		return isChecked;
	}
	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	
	
	
}
