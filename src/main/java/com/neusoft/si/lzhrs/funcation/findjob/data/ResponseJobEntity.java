/*
 * One row of job search results: five String fields with plain accessors. The post-search adapters
 * show acb217, aae006, acb242 and aae397 in their four row text views; acb210 is carried but not
 * displayed by them.
 */
package com.neusoft.si.lzhrs.funcation.findjob.data;

import java.io.Serializable;

/** 
 * 返回岗位信息集合
 */
public class ResponseJobEntity implements Serializable {
	
	private String acb210;//岗位编号
	private String acb217;//岗位名称
	private String aae006;//单位地址
	private String aae397;//发布时间
	private String acb242;//发放形式（税前与税后）

	public String getAcb210() {
		return acb210;
	}
	public void setAcb210(String acb210) {
		this.acb210 = acb210;
	}
	public String getAcb217() {
		return acb217;
	}
	public void setAcb217(String acb217) {
		this.acb217 = acb217;
	}
	public String getAae006() {
		return aae006;
	}
	public void setAae006(String aae006) {
		this.aae006 = aae006;
	}
	public String getAae397() {
		return aae397;
	}
	public void setAae397(String aae397) {
		this.aae397 = aae397;
	}
	public String getAcb242() {
		return acb242;
	}
	public void setAcb242(String acb242) {
		this.acb242 = acb242;
	}


	
	
}
