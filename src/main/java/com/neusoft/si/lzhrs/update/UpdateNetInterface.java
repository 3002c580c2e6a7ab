/*
 * Retrofit declarations for the update server. checkUpdate puts the package name and installed
 * versionCode into the path and delivers an AppInfoEntity. update and updateIs share the aiid
 * download path and differ only in their callback type.
 */
package com.neusoft.si.lzhrs.update;

import com.neusoft.si.base.http.NCallback;

import java.io.InputStream;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Path;

public interface UpdateNetInterface {
	/**
	 * 检测更新
	 */
	@GET("/app/{appId}/{versionCode}/checkupdate.action")
	void checkUpdate(@Path("appId") String packageName,
			@Path("versionCode") int versionCode,
			NCallback<AppInfoEntity> callback);

	
	/**
	 * 执行更新
	 */
	@GET("/app/{aiid}/update.action")
	void update(@Path("aiid") String aiid, Callback<Response> callback);
	
	/**
	 * 请求流
	 */
	@GET("/app/{aiid}/update.action")
	void updateIs(@Path("aiid") String aiid, Callback<InputStream> callback);
}
