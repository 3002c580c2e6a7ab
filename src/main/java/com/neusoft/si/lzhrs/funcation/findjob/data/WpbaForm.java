/*
 * Holds seventeen String form fields with plain accessors, none initialised, plus two helpers that
 * shorten a code string by cutting trailing zeros. The helpers read only their argument and no
 * field, so they give the same result on any instance. The class is not Serializable.
 */
package com.neusoft.si.lzhrs.funcation.findjob.data;

public class WpbaForm {
	private String aab004;
	private String aab010;
	private String aab019;
	private String aab020;
	private String aab022;
	private String aab301;
	private String aac011;
	private String aae397;
	private String aca111;
	private String aca112;
	private String acb200;
	private String acb217;
	private String acb228;
	private String acb239;
	private String acb241;
	/**
	 * keyword also appears in QueryJobEntity, and most code fields here share names with
	 * ResponseDetailEntity, so values can be copied across by name.
	 */
	private String keyword;
	private String wdbh;
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getAcb217() {
		return acb217;
	}
	public void setAcb217(String acb217) {
		this.acb217 = acb217;
	}
	public String getAca111() {
		return aca111;
	}
	public void setAca111(String aca111) {
		this.aca111 = aca111;
	}
	public String getAab301() {
		return aab301;
	}
	public void setAab301(String aab301) {
		this.aab301 = aab301;
	}
	public String getAab019() {
		return aab019;
	}
	public void setAab019(String aab019) {
		this.aab019 = aab019;
	}
	public String getAab020() {
		return aab020;
	}
	public void setAab020(String aab020) {
		this.aab020 = aab020;
	}
	public String getAab022() {
		return aab022;
	}
	public void setAab022(String aab022) {
		this.aab022 = aab022;
	}
	public String getAcb239() {
		return acb239;
	}
	public void setAcb239(String acb239) {
		this.acb239 = acb239;
	}
	public String getAcb228() {
		return acb228;
	}
	public void setAcb228(String acb228) {
		this.acb228 = acb228;
	}
	public String getAac011() {
		return aac011;
	}
	public void setAac011(String aac011) {
		this.aac011 = aac011;
	}
	public String getAae397() {
		return aae397;
	}
	public void setAae397(String aae397) {
		this.aae397 = aae397;
	}
	public String getAcb241() {
		return acb241;
	}
	public void setAcb241(String acb241) {
		this.acb241 = acb241;
	}
	public String getAca112() {
		return aca112;
	}
	public void setAca112(String aca112) {
		this.aca112 = aca112;
	}
	public String getAab010() {
		return aab010;
	}
	public void setAab010(String aab010) {
		this.aab010 = aab010;
	}
	public String getAcb200() {
		return acb200;
	}
	public void setAcb200(String acb200) {
		this.acb200 = acb200;
	}
	public String getAab004() {
		return aab004;
	}
	public void setAab004(String aab004) {
		this.aab004 = aab004;
	}
	// strips trailing "00" pairs from the code
	public String getSubCode(String code){
		// Cuts zeros only in pairs: "370100" becomes "3701", while "371000" becomes "3710" because
		// after one cut it ends in "10"; a null code throws NullPointerException at endsWith.
		while(code.endsWith("00")){
			code = code.substring(0,code.length() - "00".length());
		}
		// The caller's string is unchanged since Java strings are immutable; only the local
		// parameter is reassigned.
		return code;
	}
	// strips trailing '0' characters from the code
	public String getSubCodebyone(String code){
		// Cuts every trailing zero one at a time: "371000" becomes "371" and "3710" becomes "371",
		// where getSubCode would keep "3710"; "100" becomes "1".
		while(code.endsWith("0")){
			code = code.substring(0,code.length() - "0".length());
		}
		return code;
	}
	public String getWdbh() {
		return wdbh;
	}
	public void setWdbh(String wdbh) {
		this.wdbh = wdbh;
	}
	
	
}
