/*
 * Carries ten String and three int properties as one Serializable bean; unset Strings read as null
 * and unset ints as 0, so a 0 cannot be told apart from never set.
 */
package com.neusoft.si.lzhrs.account.data;

import java.io.Serializable;

/**
 * The registration form carried through the three registration steps.
 */
public class UserRegistData implements Serializable {

	/**
	 * Fixed at 1 so Java serialization does not derive a version from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	private String phone;
	private String code;
	private String account;
	/**
	 * password and sipwd are plain Strings, kept as given and included whenever the object is
	 * serialized.
	 */
	private String password;
	private String email;
	private String name;
	private String idno;
	/**
	 * aac006 is a String here and in PersonInfoEntity.
	 */
	private String aac006;
	private String sino;
	private String sipwd;
	/**
	 * idtype, aac005 and aac004 are ints, while PersonInfoEntity holds aac004 and aac005 as
	 * Strings, so copying between them needs Integer parsing or String.valueOf.
	 */
	private int idtype;
	private int aac005;
	private int aac004;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdno() {
		return idno;
	}

	public void setIdno(String idno) {
		this.idno = idno;
	}

	public String getAac006() {
		return aac006;
	}

	public void setAac006(String aac006) {
		this.aac006 = aac006;
	}

	public String getSino() {
		return sino;
	}

	public void setSino(String sino) {
		this.sino = sino;
	}

	public String getSipwd() {
		return sipwd;
	}

	public void setSipwd(String sipwd) {
		this.sipwd = sipwd;
	}

	public int getIdtype() {
		return idtype;
	}

	public void setIdtype(int idtype) {
		this.idtype = idtype;
	}

	public int getAac005() {
		return aac005;
	}

	public void setAac005(int aac005) {
		this.aac005 = aac005;
	}

	public int getAac004() {
		return aac004;
	}

	public void setAac004(int aac004) {
		this.aac004 = aac004;
	}
}
