/*
 * Declares the asynchronous payment query, which posts a QueryInfoEntity body and delivers a page
 * of PersonPaymentEntity records to the callback, sharing its path with the other queries.
 */
package com.neusoft.si.lzhrs.account.chara.net;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.pagination.PaginationEntity;
import com.neusoft.si.lzhrs.account.chara.data.PersonPaymentEntity;
import com.neusoft.si.lzhrs.account.chara.data.QueryInfoEntity;

import retrofit.http.Body;
import retrofit.http.POST;

public interface PaymentNetInterface {
	/**
	 * 缴费查询
	 */
	@POST("/business/buscode.do")
	void paymentquery(@Body QueryInfoEntity param, NCallback<PaginationEntity<PersonPaymentEntity>> callback);
}
