package com.neusoft.si.lzhrs.account.net;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.lzhrs.account.data.UserNameType;
import com.neusoft.si.lzhrs.account.data.UserPasswdData;

import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

/**
 * 密码找回接口类.
 *     主要定义密码找回接口（获取验证码／校验并找回密码／更改密码）
 */
public interface PwdFindNetInterface {
	/**
	 * 获取验证码.
	 * @param loginType 登录类别
	 * @param userPasswdData 注册信息
	 * @param cb 回调类
	 */
	@POST("/passwd/find/{logintype}/getVerify.action")
	public void getVerify(
			@Path("logintype") UserNameType loginType,
			@Body UserPasswdData userPasswdData,
			NCallback<UserPasswdData> cb);
	
	/**
	 * 检查验证码.
	 * @param loginType 登录类别
	 * @param userPasswdData 注册信息
	 * @param cb 回调类
	 */
	@POST("/passwd/find/{logintype}/volidateCode.action")
	public void volidate(
			@Path("logintype") UserNameType loginType,
			@Body UserPasswdData userPasswdData,
			NCallback<UserPasswdData> cb);
	
	/**
	 * 更改密码.
	 * @param loginType 登录类别
	 * @param userPasswdData 新密码
	 * @param cb 回调类
	 */
	@POST("/passwd/find/{logintype}/submit.action")
	public void submit(
			@Path("logintype") UserNameType loginType,
			@Body UserPasswdData userPasswdData,
			NCallback<String> cb);
}
