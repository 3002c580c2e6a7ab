/*
 * Supplies the grant type sent with the login request; password is its only value.
 */
package com.neusoft.si.lzhrs.account.data;

public enum GrantType {
	password
}
