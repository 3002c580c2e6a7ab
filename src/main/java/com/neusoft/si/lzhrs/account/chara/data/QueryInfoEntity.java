package com.neusoft.si.lzhrs.account.chara.data;

/**
 * A query by business code over a date range, one page at a time, for one insurance type (itype).
 */
public class QueryInfoEntity extends QueryEntity {

	private String itype;

	public String getItype() {
		return itype;
	}

	public void setItype(String itype) {
		this.itype = itype;
	}
}
