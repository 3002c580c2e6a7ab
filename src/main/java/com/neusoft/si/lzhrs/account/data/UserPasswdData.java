/*
 * Carries four String properties, account, code, orgpasswd and newpasswd, each null until set;
 * Serializable, so one object can be written out whole and restored.
 */
package com.neusoft.si.lzhrs.account.data;

import java.io.Serializable;

/**
 * The account and codes sent through the password change and reset steps.
 */
public class UserPasswdData implements Serializable {

	/**
	 * Fixed at 1 so Java serialization does not derive a version from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	private String account;
	private String code;
	private String orgpasswd;
	/**
	 * Held as plain text while the object lives and included whenever it is serialized.
	 */
	private String newpasswd;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getOrgpasswd() {
		return orgpasswd;
	}

	public void setOrgpasswd(String orgpasswd) {
		this.orgpasswd = orgpasswd;
	}

	public String getNewpasswd() {
		return newpasswd;
	}

	public void setNewpasswd(String newpasswd) {
		this.newpasswd = newpasswd;
	}
}
