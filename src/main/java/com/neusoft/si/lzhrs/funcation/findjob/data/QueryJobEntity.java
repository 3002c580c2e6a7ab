/*
 * Carries job search criteria as one Serializable object: a free-text keyword, five code-style
 * string filters and a page number, set and read through plain accessors with no checks.
 */
package com.neusoft.si.lzhrs.funcation.findjob.data;

import java.io.Serializable;

public class QueryJobEntity implements Serializable {
   private String keyword;
   private String aab004;//单位性质
   private String aab301;//行业
   private String aca111;//经济类型
   private String aac011;//学历
   /**
    * srange and trange are single strings; nothing here parses or checks their format.
    */
   private String srange;//薪酬
   private String trange;//工作年限
   /**
    * An int, so it reads 0 until setPageNo is called, whereas unset string filters read null.
    */
   private int pageNo;
   
public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
public String getAab004() {
	return aab004;
}
public void setAab004(String aab004) {
	this.aab004 = aab004;
}
public String getAab301() {
	return aab301;
}
public void setAab301(String aab301) {
	this.aab301 = aab301;
}
public String getAca111() {
	return aca111;
}
public void setAca111(String aca111) {
	this.aca111 = aca111;
}
public String getAac011() {
	return aac011;
}
public void setAac011(String aac011) {
	this.aac011 = aac011;
}
public String getSrange() {
	return srange;
}
public void setSrange(String srange) {
	this.srange = srange;
}
public String getTrange() {
	return trange;
}
public void setTrange(String trange) {
	this.trange = trange;
}
public int getPageNo() {
	return pageNo;
}
public void setPageNo(int pageNo) {
	this.pageNo = pageNo;
}


   
}
