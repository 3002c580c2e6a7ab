/*
 * Supplies the scope sent with the login request; mobile is its only value.
 */
package com.neusoft.si.lzhrs.account.data;

public enum LoginScope {
	mobile
}
