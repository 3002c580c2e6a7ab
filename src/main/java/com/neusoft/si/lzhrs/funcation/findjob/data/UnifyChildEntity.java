/*
 * Serializable pair of codeName and valueName strings, held by UnifyData as its pk; with no equals
 * override, two instances compare by identity.
 */
package com.neusoft.si.lzhrs.funcation.findjob.data;

import java.io.Serializable;

public class UnifyChildEntity implements Serializable {
	
	private String codeName;
	private String valueName;
	
	public String getCodeName() {
		return codeName;
	}
	public void setCodeName(String codeName) {
		this.codeName = codeName;
	}
	public String getValueName() {
		return valueName;
	}
	public void setValueName(String valueName) {
		this.valueName = valueName;
	}
	
}
