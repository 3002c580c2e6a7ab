/*
 * Holds one institution as read from a reply, with every field kept as a string. Longitude and
 * latitude are text too, so any use as degrees must parse them, and a null or malformed value
 * fails there, not here. It is Serializable, so it can go into an Intent or Bundle extra.
 */
package com.neusoft.si.lzhrs.funcation.epic.entity;

import java.io.Serializable;

/**
 * One service institution: name, address, phone, article id and its position as text.
 */
public class InstitutionEntity implements Serializable {

	/**
	 * This stays fixed at 1, so serialized copies stay readable as long as the fields keep their
	 * names and types.
	 */
	private static final long serialVersionUID = 1L;
	private String orgName;
	private String address;
	private String tel;
	private String articleid;
	private String longitude;
	private String latitude;

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getArticleid() {
		return articleid;
	}

	public void setArticleid(String articleid) {
		this.articleid = articleid;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
}
