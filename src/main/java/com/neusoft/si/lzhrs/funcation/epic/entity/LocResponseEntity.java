package com.neusoft.si.lzhrs.funcation.epic.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of institutions, with the total count.
 */
public class LocResponseEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private int totalCount;
	private boolean lastPage;
	private List<InstitutionEntity> list;

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public boolean isLastPage() {
		return lastPage;
	}

	public void setLastPage(boolean lastPage) {
		this.lastPage = lastPage;
	}

	public List<InstitutionEntity> getList() {
		return list;
	}

	public void setList(List<InstitutionEntity> list) {
		this.list = list;
	}
}
