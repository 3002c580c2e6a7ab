package com.neusoft.si.lzhrs.account.net;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.lzhrs.account.data.UserNameType;
import com.neusoft.si.lzhrs.account.data.UserRegistData;

import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

/**
 * 注册接口类.<br>
 *     主要定义注册接口（获取验证码／校验并注册／注册提交）
 */
public interface RegNetInterface {
	/**
	 * 获取验证码.
	 * @param loginType 注册方式
	 * @param userRegistData 注册信息
	 * @param cb 回调类
	 */
	@POST("/reg/{logintype}/getVerify.action")
	public void getVerify(
			@Path("logintype") UserNameType loginType,
			@Body UserRegistData userRegistData,
			NCallback<UserRegistData> cb);
	
	/**
	 * 检查验证码.
	 * @param loginType 注册方式
	 * @param userRegistData 注册信息
	 * @param cb 回调类
	 */
	@POST("/reg/{logintype}/volidateCode.action")
	public void volidate(
			@Path("logintype") UserNameType loginType,
			@Body UserRegistData userRegistData,
			NCallback<UserRegistData> cb);
	
	/**
	 * 设置密码提交注册.
	 * @param loginType 注册方式
	 * @param userRegistData 注册信息
	 * @param cb 回调类
	 */
	@POST("/reg/{logintype}/submit.action")
	public void submit(
			@Path("logintype") UserNameType loginType,
			@Body UserRegistData userRegistData,
			NCallback<String> cb);
}
