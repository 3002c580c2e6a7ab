/*
 * Retrofit sends the report as the body of a POST to Urls.url_job_gradreg. The reply is delivered
 * asynchronously to the callback instead of being returned.
 */
package com.neusoft.si.lzhrs.funcation.regist.Net;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.global.Urls;
import com.neusoft.si.lzhrs.funcation.regist.data.RequestRegistEntity;
import com.neusoft.si.lzhrs.funcation.regist.data.ResponseRegistEntity;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * 高校毕业生登记报告提交
 */
public interface GradRegNetInterface {

	@POST(Urls.url_job_gradreg)
	void submit(@Body RequestRegistEntity requestRegistEntity, NCallback<ResponseRegistEntity> cb);
}
