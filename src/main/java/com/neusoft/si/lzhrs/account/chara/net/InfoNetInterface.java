/*
 * Declares the asynchronous account information query: a QueryEntity is posted as the body, and a
 * page of AccountInfoEntity records reaches the callback.
 */
package com.neusoft.si.lzhrs.account.chara.net;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.pagination.PaginationEntity;
import com.neusoft.si.lzhrs.account.chara.data.AccountInfoEntity;
import com.neusoft.si.lzhrs.account.chara.data.QueryEntity;

import retrofit.http.Body;
import retrofit.http.POST;

public interface InfoNetInterface {

	/**
	 * 查询
	 */
	@POST("/business/buscode.do")
	void infoquery(@Body QueryEntity param, NCallback<PaginationEntity<AccountInfoEntity>> callback);
}
