/*
 * Declares the asynchronous benefit query, which posts a QueryEntity body and delivers a page of
 * TreatProvideEntity records to the callback; every query here posts to the same path.
 */
package com.neusoft.si.lzhrs.account.chara.net;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.pagination.PaginationEntity;
import com.neusoft.si.lzhrs.account.chara.data.QueryEntity;
import com.neusoft.si.lzhrs.account.chara.data.TreatProvideEntity;

import retrofit.http.Body;
import retrofit.http.POST;

public interface TreatNetInterface {
	/**
	 * 待遇享受查询
	 */
	@POST("/business/buscode.do")
	void treatquery(@Body QueryEntity param, NCallback<PaginationEntity<TreatProvideEntity>> callback);
}
