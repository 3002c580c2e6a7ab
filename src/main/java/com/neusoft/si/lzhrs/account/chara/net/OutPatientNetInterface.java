/*
 * Declares the asynchronous outpatient query; unlike most queries here, it posts a
 * QueryPatientEntity body, and a page of OutPatientEntity records reaches the callback.
 */
package com.neusoft.si.lzhrs.account.chara.net;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.pagination.PaginationEntity;
import com.neusoft.si.lzhrs.account.chara.data.OutPatientEntity;
import com.neusoft.si.lzhrs.account.chara.data.QueryPatientEntity;

import retrofit.http.Body;
import retrofit.http.POST;

public interface OutPatientNetInterface {
	/**
	 * 门诊查询
	 */
	@POST("/business/buscode.do")
	void patientquery(@Body QueryPatientEntity param, NCallback<PaginationEntity<OutPatientEntity>> callback);
}
