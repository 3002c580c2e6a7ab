/*
 * Holds fixed app-wide values: a debug switch, the SMS code length and resend wait, integer codes
 * for moving between the login, registration, password-recovery, password-change, home and
 * job-favourite screens, a SharedPreferences key, a refresh-token error marker and a no-permission
 * code.
 */
package com.neusoft.si.global;

public class Constants {

	//显示debug
	public static final boolean DEBUGABLE = false;
	//短信验证码长度
	public static final int smsLength = 6;
	//短信验证码等待时长
	public static final int smsRetry = 60;
	
	//登录页面到注册页面1
	public static final int Login2Reg1 = 100;
	//注册页面1到注册页面2
	public static final int Reg12Reg2 = 101;
	//注册页面2到注册页面3
	public static final int Reg22Reg3 = 102;
	//登录页面到找回密码1
	public static final int Login2Find1 = 103;
	//找回密码页面1到找回密码2
	public static final int Find12Find2 = 104;
	//找回密码页面2到找回密码3
	public static final int Find22Find3 = 105;
	//首页到修改密码1
	public static final int Main2Change1 = 106;
	//修改密码页面1到修改密码2
	public static final int Change12Change2 = 107;
	//首页点击头像到登录页面
	public static final int MySpace2Login2 = 108;
	//Job收藏列表跳到详情
	public static final int JobFavor2Detail = 109;
	
	
	//SharedPreferences参数
	public static final String SP_HTTP = "HTTP";
	
	//刷新令牌无效
	public static final String ERROR_REFRESH_TOKEN = "REFRESH_TOKEN_ERROR";

	//无权限
	public static final int RegNoLogin = 400;
}
