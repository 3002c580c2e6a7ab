/*
 * Declares the asynchronous insurance enrolment query, which posts a QueryEntity body and hands a
 * plain, unpaged list of PersonInsuredEntity to the callback.
 */
package com.neusoft.si.lzhrs.account.chara.net;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.lzhrs.account.chara.data.PersonInsuredEntity;
import com.neusoft.si.lzhrs.account.chara.data.QueryEntity;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.POST;

public interface InsuredNetInterface {

	/**
	 * 参保查询
	 */
	@POST("/business/buscode.do")
	void insuredquery(@Body QueryEntity param, NCallback<List<PersonInsuredEntity>> callback);
}
