/*
 * Holds the fields of one page request: district id, institution type, page number and size, and a
 * first-visit flag. The getters and setters do no checks, and the ints start at 0 until set.
 */
package com.neusoft.si.lzhrs.funcation.epic.entity;

/**
 * Asks for one page of the institutions of a type in a district.
 */
public class LocRequestEntity {

	private String cityId;
	private int pageNo;
	private String orgType;
	private boolean isfirstVisitFlag;
	private int pageSize;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public String getOrgType() {
		return orgType;
	}

	public void setOrgType(String orgType) {
		this.orgType = orgType;
	}

	/**
	 * The name repeats "is" because the boolean getter prefix is added to a field that already
	 * starts with is.
	 */
	public boolean isIsfirstVisitFlag() {
		return isfirstVisitFlag;
	}

	public void setIsfirstVisitFlag(boolean isfirstVisitFlag) {
		this.isfirstVisitFlag = isfirstVisitFlag;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
