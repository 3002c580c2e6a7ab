package com.neusoft.si.lzhrs.account.data;

/**
 * The kinds of identifier a username can be; None covers none of them.
 */
public enum UserNameType {

	/** 身份证号 */
	IDNO,
	/** 邮箱 */
	Email,
	/** 手机号 */
	Mobile,
	/** 电话 */
	Tel,
	/** 用户名 */
	UserName,
	/** 无 */
	None
}
