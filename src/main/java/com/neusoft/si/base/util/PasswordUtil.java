/*
 * Rejects null, anything under six characters, and all-digit strings under nine characters; every
 * other string passes, and the result starts as false.
 */
package com.neusoft.si.base.util;

import java.util.regex.Pattern;

public class PasswordUtil {

	public static boolean isPasswordSafe(String passwd) {

		boolean oRet = false;

		try {
			final String num_only = "\\d+"; // 全是数字的满足这个正则
			if (passwd == null || passwd.length() < 6) { // 少于6位，一定不安全
				oRet = false;
			} else {

				// Example: "12345678" is all digits and eight long, so it fails, while "123456789"
				// and "abc123" both pass.
				if (Pattern.matches(num_only, passwd) && passwd.length() < 9) { // 全是数字 并且少于9位，一定不安全
					oRet = false;
				} else { // 否则是安全
					oRet = true;
				}

			}
		} catch (Exception e) {
		}

		return oRet;

	}

}
