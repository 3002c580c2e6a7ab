/*
 * Declares an asynchronous Retrofit POST to /job/companypost.action. It sends a QueryThisEntity
 * body and delivers a plain, unpaged list of ResponseJobEntity items to the NCallback.
 */
package com.neusoft.si.lzhrs.funcation.findjob.net;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.lzhrs.funcation.findjob.data.QueryThisEntity;
import com.neusoft.si.lzhrs.funcation.findjob.data.ResponseJobEntity;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.POST;

public interface JobThisNetInterface {
	/**
	 * 该企业在招岗位
	 *
	 * @param queryThisEntity
	 */
	@POST("/job/companypost.action")
	void searchquery(@Body QueryThisEntity queryThisEntity,
			NCallback<List<ResponseJobEntity>> oCB);
}
