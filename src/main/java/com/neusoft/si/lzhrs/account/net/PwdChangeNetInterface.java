package com.neusoft.si.lzhrs.account.net;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.lzhrs.account.data.UserPasswdData;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * 密码更改接口.
 *     主要进行密码更改（原密码提交／密码更改提交）
 */
public interface PwdChangeNetInterface {
	/**
	 * 校验原密码.
	 * @param userPasswdData 原密帐号密码
	 * @param cb 回调类
	 */
	@POST("/passwd/change/volidate.do")
	public void volidate(
			@Body UserPasswdData userPasswdData,
			NCallback<UserPasswdData> cb);
	
	/**
	 * 密码更改提交.
	 * @param userPasswdData 新密码
	 * @param cb 回调类
	 */
	@POST("/passwd/change/submit.do")
	public void submit(
			@Body UserPasswdData userPasswdData,
			NCallback<String> cb);
}
