/*
 * Declares the asynchronous personal information query, which posts a QueryEntity body and
 * delivers an unpaged list of PersonInfoEntity to the callback.
 */
package com.neusoft.si.lzhrs.account.chara.net;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.lzhrs.account.chara.data.PersonInfoEntity;
import com.neusoft.si.lzhrs.account.chara.data.QueryEntity;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.POST;

public interface QueryNetInterface {
	/**
	 * 查询
	 */
	@POST("/business/buscode.do")
	void query(@Body QueryEntity param, NCallback<List<PersonInfoEntity>> callback);
}
