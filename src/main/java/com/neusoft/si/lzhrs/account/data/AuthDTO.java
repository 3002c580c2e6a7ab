package com.neusoft.si.lzhrs.account.data;

/**
 * The passport's reply to a login or a refresh: the account's public id, the token with its refresh
 * token and lifetime in seconds, or err when it is refused.
 */
public class AuthDTO {

	private String publicid;
	private String token;
	private String refreshToken;
	private int expires;
	private String err;

	public String getPublicid() {
		return publicid;
	}

	public void setPublicid(String publicid) {
		this.publicid = publicid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public int getExpires() {
		return expires;
	}

	public void setExpires(int expires) {
		this.expires = expires;
	}

	public String getErr() {
		return err;
	}

	public void setErr(String err) {
		this.err = err;
	}

	/** A token was granted and nothing was refused. */
	public boolean isFine() {
		return (err == null || err.length() == 0) && token != null && token.length() > 0;
	}
}
