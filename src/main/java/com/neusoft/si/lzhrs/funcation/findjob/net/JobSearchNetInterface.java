/*
 * Declares an asynchronous Retrofit POST to /job/search.action. The QueryJobEntity is serialised
 * as the body, and one page of ResponseJobEntity results comes back wrapped in PaginationEntity
 * through the NCallback.
 */
package com.neusoft.si.lzhrs.funcation.findjob.net;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.pagination.PaginationEntity;
import com.neusoft.si.lzhrs.funcation.findjob.data.QueryJobEntity;
import com.neusoft.si.lzhrs.funcation.findjob.data.ResponseJobEntity;

import retrofit.http.Body;
import retrofit.http.POST;

public interface JobSearchNetInterface {
	/**
	 * 网聘榜数据
	 *
	 * @param queryJobEntity
	 */
	@POST("/job/search.action")
	void searchquery(@Body QueryJobEntity queryJobEntity,
			NCallback<PaginationEntity<ResponseJobEntity>> oCB);
}
