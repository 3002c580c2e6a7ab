package com.neusoft.si.lzhrs.account.chara.data;

/**
 * A query by business code for one year, one page at a time.
 */
public class QueryPatientEntity {

	private String code;
	private String year;
	private int cpage;
	private int pagesize;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public int getCpage() {
		return cpage;
	}

	public void setCpage(int cpage) {
		this.cpage = cpage;
	}

	public int getPagesize() {
		return pagesize;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}
}
