/*
 * Carries four string values as a serializable bean; each private field is reached through its own
 * getter and setter, which store and return the value unchanged.
 */
package com.neusoft.si.lzhrs.account.chara.data;

import java.io.Serializable;

public class NAccountInfoEntity implements Serializable {
	
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * All four fields start as null until their setters are called.
	 */
	private String bkc107;
	private String bnzr;
    private String bnxf;
    private String akc087;
    
	public String getBkc107() {
		return bkc107;
	}
	public void setBkc107(String bkc107) {
		this.bkc107 = bkc107;
	}
	public String getBnzr() {
		return bnzr;
	}
	public void setBnzr(String bnzr) {
		this.bnzr = bnzr;
	}
	public String getBnxf() {
		return bnxf;
	}
	public void setBnxf(String bnxf) {
		this.bnxf = bnxf;
	}
	public String getAkc087() {
		return akc087;
	}
	public void setAkc087(String akc087) {
		this.akc087 = akc087;
	}
	
	
	
}
