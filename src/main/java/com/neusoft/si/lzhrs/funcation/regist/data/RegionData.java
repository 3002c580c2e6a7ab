package com.neusoft.si.lzhrs.funcation.regist.data;

/**
 * A row of the region table: id, name, parent id and whether it is a leaf.
 */
public class RegionData {

	private String id;
	private String name;
	private String parentid;
	private String isleaf;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentid() {
		return parentid;
	}

	public void setParentid(String parentid) {
		this.parentid = parentid;
	}

	public String getIsleaf() {
		return isleaf;
	}

	public void setIsleaf(String isleaf) {
		this.isleaf = isleaf;
	}
}
