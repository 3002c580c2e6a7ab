/*
 * Carries one registration form as plain strings, with no checks, conversions or defaults. Every
 * field is null until its setter runs, and any value, empty or not, is passed on unchanged. It is
 * the @Body of GradRegNetInterface.submit, so with Retrofit's default Gson converter each field
 * name becomes a JSON key, and renaming a field changes what the server receives. By Gson's
 * default settings, fields left null are left out of the JSON.
 */
package com.neusoft.si.lzhrs.funcation.regist.data;

/**
 * A graduate registration report.
 */
public class RequestRegistEntity {

	private String account;
	private String aae138;
	/**
	 * password and password1 are two separate fields, and nothing here compares them. Any check
	 * that they agree has to happen before the object is sent.
	 */
	private String password;
	private String password1;
	private String aac003;
	private String aac002;
	private String aac004;
	private String aac006;
	private String aac005;
	private String aac024;
	private String aac011;
	private String aqc012;
	private String aqc013;
	private String aqc30a;
	/**
	 * aaa021b and aaa021 are separate fields despite sharing a stem, so setting one leaves the
	 * other untouched.
	 */
	private String aaa021b;
	private String aab301;
	private String aaa021;
	private String aqb012;
	private String aab303;
	private String aqc30c;
	private String aqc30d;
	private String aqc30e;
	private String aqc30f;
	private String aqc30g;
	private String aae005;
	private String aqc30h;
	/**
	 * The underscore in aqc30j_1 and aqc30j_2 is part of each name, so it is part of the JSON key
	 * as well.
	 */
	private String aqc30j_1;
	private String aqc30j_2;
	private String aqc30k;
	/**
	 * captcha and after are plain strings like the rest, and this class never validates or trims
	 * them.
	 */
	private String captcha;
	private String after;

	/**
	 * Each getter and setter below only reads or writes its own field and has no side effects, so
	 * they can be called in any order, any number of times.
	 */
	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getAae138() {
		return aae138;
	}

	public void setAae138(String aae138) {
		this.aae138 = aae138;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword1() {
		return password1;
	}

	public void setPassword1(String password1) {
		this.password1 = password1;
	}

	public String getAac003() {
		return aac003;
	}

	public void setAac003(String aac003) {
		this.aac003 = aac003;
	}

	public String getAac002() {
		return aac002;
	}

	public void setAac002(String aac002) {
		this.aac002 = aac002;
	}

	public String getAac004() {
		return aac004;
	}

	public void setAac004(String aac004) {
		this.aac004 = aac004;
	}

	public String getAac006() {
		return aac006;
	}

	public void setAac006(String aac006) {
		this.aac006 = aac006;
	}

	public String getAac005() {
		return aac005;
	}

	public void setAac005(String aac005) {
		this.aac005 = aac005;
	}

	public String getAac024() {
		return aac024;
	}

	public void setAac024(String aac024) {
		this.aac024 = aac024;
	}

	public String getAac011() {
		return aac011;
	}

	public void setAac011(String aac011) {
		this.aac011 = aac011;
	}

	public String getAqc012() {
		return aqc012;
	}

	public void setAqc012(String aqc012) {
		this.aqc012 = aqc012;
	}

	public String getAqc013() {
		return aqc013;
	}

	public void setAqc013(String aqc013) {
		this.aqc013 = aqc013;
	}

	public String getAqc30a() {
		return aqc30a;
	}

	public void setAqc30a(String aqc30a) {
		this.aqc30a = aqc30a;
	}

	public String getAaa021b() {
		return aaa021b;
	}

	public void setAaa021b(String aaa021b) {
		this.aaa021b = aaa021b;
	}

	public String getAab301() {
		return aab301;
	}

	public void setAab301(String aab301) {
		this.aab301 = aab301;
	}

	public String getAaa021() {
		return aaa021;
	}

	public void setAaa021(String aaa021) {
		this.aaa021 = aaa021;
	}

	public String getAqb012() {
		return aqb012;
	}

	public void setAqb012(String aqb012) {
		this.aqb012 = aqb012;
	}

	public String getAab303() {
		return aab303;
	}

	public void setAab303(String aab303) {
		this.aab303 = aab303;
	}

	public String getAqc30c() {
		return aqc30c;
	}

	public void setAqc30c(String aqc30c) {
		this.aqc30c = aqc30c;
	}

	public String getAqc30d() {
		return aqc30d;
	}

	public void setAqc30d(String aqc30d) {
		this.aqc30d = aqc30d;
	}

	public String getAqc30e() {
		return aqc30e;
	}

	public void setAqc30e(String aqc30e) {
		this.aqc30e = aqc30e;
	}

	public String getAqc30f() {
		return aqc30f;
	}

	public void setAqc30f(String aqc30f) {
		this.aqc30f = aqc30f;
	}

	public String getAqc30g() {
		return aqc30g;
	}

	public void setAqc30g(String aqc30g) {
		this.aqc30g = aqc30g;
	}

	public String getAae005() {
		return aae005;
	}

	public void setAae005(String aae005) {
		this.aae005 = aae005;
	}

	public String getAqc30h() {
		return aqc30h;
	}

	public void setAqc30h(String aqc30h) {
		this.aqc30h = aqc30h;
	}

	public String getAqc30j_1() {
		return aqc30j_1;
	}

	public void setAqc30j_1(String aqc30j_1) {
		this.aqc30j_1 = aqc30j_1;
	}

	public String getAqc30j_2() {
		return aqc30j_2;
	}

	public void setAqc30j_2(String aqc30j_2) {
		this.aqc30j_2 = aqc30j_2;
	}

	public String getAqc30k() {
		return aqc30k;
	}

	public void setAqc30k(String aqc30k) {
		this.aqc30k = aqc30k;
	}

	public String getCaptcha() {
		return captcha;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

	public String getAfter() {
		return after;
	}

	public void setAfter(String after) {
		this.after = after;
	}
}
