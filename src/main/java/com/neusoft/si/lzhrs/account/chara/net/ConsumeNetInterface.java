/*
 * Declares the asynchronous medical consumption query: a QueryEntity is posted as the request
 * body, and a page of MedicalConsumeEntity records is delivered to the callback.
 */
package com.neusoft.si.lzhrs.account.chara.net;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.pagination.PaginationEntity;
import com.neusoft.si.lzhrs.account.chara.data.MedicalConsumeEntity;
import com.neusoft.si.lzhrs.account.chara.data.QueryEntity;

import retrofit.http.Body;
import retrofit.http.POST;

public interface ConsumeNetInterface {

	/**
	 * 就医消费查询
	 */
	@POST("/business/buscode.do")
	void consumequery(@Body QueryEntity param, NCallback<PaginationEntity<MedicalConsumeEntity>> callback);
}
