/*
 * Declares an asynchronous Retrofit POST to /job/detail.action. It sends a QueryDetailEntity as
 * the request body and hands the decoded ResponseDetailEntity to the NCallback.
 */
package com.neusoft.si.lzhrs.funcation.findjob.net;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.lzhrs.funcation.findjob.data.QueryDetailEntity;
import com.neusoft.si.lzhrs.funcation.findjob.data.ResponseDetailEntity;

import retrofit.http.Body;
import retrofit.http.POST;

public interface JobDetailNetInterface {
	/**
	 * 网聘榜详情
	 *
	 * @param queryDetailEntity
	 */
	@POST("/job/detail.action")
	void searchquery(@Body QueryDetailEntity queryDetailEntity,
			NCallback<ResponseDetailEntity> oCB);
}
