/*
 * Declares the Retrofit endpoint that trades a refresh token for a new AuthDTO. It has two forms
 * on the same POST path with the same query parameters: refresh returns the result to its caller,
 * and refresh2 delivers it through a Callback.
 */
package com.neusoft.si.lzhrs.account.net;

import com.neusoft.si.lzhrs.account.data.AuthDTO;
import com.neusoft.si.lzhrs.account.data.GrantType;
import com.neusoft.si.lzhrs.account.data.LoginScope;

import retrofit.Callback;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 刷新TOKEN接口
 */
public interface NRefreshTokenInterface {
	/**
	 * 刷新TOKEN
	 *
	 * @param refreshToken refresh_token
	 * @param grantType grant_type
	 * @param scope 所属系统
	 * @return AuthDTO
	 */
	@POST("/refresh.action")
	public AuthDTO refresh(
			@Query("refresh_token") String refreshToken,
			@Query("grant_type")GrantType grantType,
			@Query("scope")LoginScope scope);
    /**
     * Same request as refresh. With a Callback parameter and a void return, Retrofit runs the call
     * asynchronously and reports the result through cb.
     */
    @POST("/refresh.action")
    public void refresh2(
            @Query("refresh_token") String refreshToken,
            @Query("grant_type")GrantType grantType,
            @Query("scope")LoginScope scope,
            Callback<AuthDTO> cb);
}
