package com.neusoft.si.lzhrs.account.chara.net;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.pagination.PaginationEntity;
import com.neusoft.si.lzhrs.account.chara.data.PersonPensionEntity;
import com.neusoft.si.lzhrs.account.chara.data.QueryEntity;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Result arrives paged.
 */
public interface PensionNetInterface {
	/**
	 * 退休金查询
	 */
	@POST("/business/buscode.do")
	void pensionquery(@Body QueryEntity param, NCallback<PaginationEntity<PersonPensionEntity>> callback);
}
