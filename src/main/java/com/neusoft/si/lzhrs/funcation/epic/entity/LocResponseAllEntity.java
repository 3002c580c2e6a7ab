/*
 * Serializable holder that pairs the requested institution type text with a LocResponseEntity
 * describing nearby institutions. Its two fields are read and written only through plain getters
 * and setters.
 */
package com.neusoft.si.lzhrs.funcation.epic.entity;

import java.io.Serializable;

/**
 * @title：机构定位响应实体
 */
public class LocResponseAllEntity implements Serializable{

	private static final long serialVersionUID = -891237200568918360L;

	/**指定的机构类型信息*/
	private String                 institutionTypeInfo;
	
	public String getInstitutionTypeInfo() {
		return institutionTypeInfo;
	}
	public void setInstitutionTypeInfo(String institutionTypeInfo) {
		this.institutionTypeInfo = institutionTypeInfo;
	}
	/**周边机构信息*/
	private LocResponseEntity lbsInfo;
	
	public LocResponseEntity getLbsInfo() {
		return lbsInfo;
	}
	public void setLbsInfo(LocResponseEntity lbsInfo) {
		this.lbsInfo = lbsInfo;
	}
}
