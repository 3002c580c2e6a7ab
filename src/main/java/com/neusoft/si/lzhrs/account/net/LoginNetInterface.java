package com.neusoft.si.lzhrs.account.net;

import com.neusoft.si.lzhrs.account.data.AuthDTO;
import com.neusoft.si.lzhrs.account.data.GrantType;
import com.neusoft.si.lzhrs.account.data.LoginScope;

import retrofit.Callback;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 登录接口类.<br>
 *     主要定义登录接口访问（验证用户名/密码）
 */
public interface LoginNetInterface {
	/**
	 * 登录.
	 * @param grantType grant_type
	 * @param username 用户名
	 * @param password 密码
	 * @param scope 所属系统
	 * @param cb 回调
	 */
	@POST("/auth.action")
	public void login(
			@Query("grant_type") GrantType grantType,
			@Query("username") String username,
			@Query("password") String password, 
			@Query("scope") LoginScope scope,
			Callback<AuthDTO> cb);
}
