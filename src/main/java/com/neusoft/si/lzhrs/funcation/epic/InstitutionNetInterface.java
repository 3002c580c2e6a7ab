/*
 * Declares a Retrofit service whose list method posts a LocRequestEntity as the request body to
 * the getAddress endpoint and hands the LocResponseAllEntity result to the given callback.
 */
package com.neusoft.si.lzhrs.funcation.epic;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.lzhrs.funcation.epic.entity.LocRequestEntity;
import com.neusoft.si.lzhrs.funcation.epic.entity.LocResponseAllEntity;

import retrofit.http.Body;
import retrofit.http.POST;

public interface InstitutionNetInterface {
	@POST("/msi/local/getAddress.action")
	void list(@Body LocRequestEntity args,NCallback<LocResponseAllEntity> callback);
}
