package com.neusoft.si.lzhrs.funcation.epic.entity;

import com.neusoft.si.base.pagination.PaginationEntity;

/**
 * One page of institutions, with the total count.
 */
public class LocResponseEntity extends PaginationEntity<InstitutionEntity> {

	private int totalCount;

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
