/*
 * Holds the full detail of one job post as forty-two String fields with plain accessors and no
 * logic. Every value, including counts such as visitcount, peoStr and acc217 and flags such as
 * isfav, islogin and bae017, is kept as text, so callers parse or compare strings themselves. The
 * five fields of ResponseJobEntity appear here under the same names, so a list row and its detail
 * can be matched on acb210 or copied field by field. Being Serializable with only String fields,
 * the whole object goes through default Java serialization.
 */
package com.neusoft.si.lzhrs.funcation.findjob.data;

import java.io.Serializable;

public class ResponseDetailEntity implements Serializable{
	private String acb210;//岗位编号
	private String acb217;//岗位名称
	private String aae397;//职位发布时间
	/**
	 * Kept as a String, not a number; a caller that adds to it must parse it first and handle
	 * non-numeric text.
	 */
	private String visitcount;//浏览次数
	private String aae398;//职位过期时间
	private String acb240;//工作年限
	private String acb32d;//性别要求
	private String acb21e;//岗位技能
	private String peoStr;//招聘人数
	private String acb239;//职位描述
	private String acb202;//培训要求
	private String acb216;//岗位类别
	private String acb215;//年龄要求
	private String aac011;//学历
	private String aac183;//专业
	private String aac038;//政治面貌
	private String aac175;//语言能力（外语）
	/**
	 * No label accompanies aca111 or aca112 here; aca111 also appears in QueryJobEntity and
	 * WpbaForm, aca112 in WpbaForm.
	 */
	private String aca111;
	private String aca112;
	private String aac015;//民族要求
	private String aac014;//民族等级
	private String acb241;//起薪形式
	private String acb242;//发放形式（税前与税后）
	private String acb228;//缴交住房公积金
	private String acb244;//固定薪酬
	private String acb200;//缴交养老保险
	/**
	 * aab004 and aab092 are separate fields with their own accessors; setting one never changes
	 * the other.
	 */
	private String aab004;//单位类型
	private String aab001;//单位编号
	private String aab019;//单位级别
	private String aab301;//所属行业
	private String aab302;//单位规模
	private String aae007;//联系电话
	private String aae004;//联系人
	private String aae005;//电子邮箱
	/**
	 * Stored as text like isfav and islogin; no allowed values are enforced here.
	 */
	private String bae017;//是否有招聘简章
	private String aae159;//更新时间
	private String aae006;//单位地址
	private String aab092;//单位性质
	private String wdbh;//文档编号
	/**
	 * isfav and islogin are strings, so a yes/no test needs the exact value the source uses;
	 * nothing here converts them.
	 */
	private String isfav;//是否收藏
	private String islogin;//是否登陆
	private String acc217;//岗位个数
	
	
	
	/**
	 * Accessors below follow field order and only read or replace the field; none trims, defaults
	 * or validates, so unset values come back null.
	 */
	public String getAcb210() {
		return acb210;
	}
	public void setAcb210(String acb210) {
		this.acb210 = acb210;
	}
	public String getAcb217() {
		return acb217;
	}
	public void setAcb217(String acb217) {
		this.acb217 = acb217;
	}
	public String getAae397() {
		return aae397;
	}
	public void setAae397(String aae397) {
		this.aae397 = aae397;
	}
	public String getVisitcount() {
		return visitcount;
	}
	public void setVisitcount(String visitcount) {
		this.visitcount = visitcount;
	}
	public String getAae398() {
		return aae398;
	}
	public void setAae398(String aae398) {
		this.aae398 = aae398;
	}
	public String getAcb240() {
		return acb240;
	}
	public void setAcb240(String acb240) {
		this.acb240 = acb240;
	}
	public String getAcb32d() {
		return acb32d;
	}
	public void setAcb32d(String acb32d) {
		this.acb32d = acb32d;
	}
	public String getAcb21e() {
		return acb21e;
	}
	public void setAcb21e(String acb21e) {
		this.acb21e = acb21e;
	}
	/**
	 * Returns the raw text; an empty or non-numeric value reaches the caller unchanged.
	 */
	public String getPeoStr() {
		return peoStr;
	}
	public void setPeoStr(String peoStr) {
		this.peoStr = peoStr;
	}
	public String getAcb239() {
		return acb239;
	}
	public void setAcb239(String acb239) {
		this.acb239 = acb239;
	}
	public String getAcb202() {
		return acb202;
	}
	public void setAcb202(String acb202) {
		this.acb202 = acb202;
	}
	public String getAcb216() {
		return acb216;
	}
	public void setAcb216(String acb216) {
		this.acb216 = acb216;
	}
	public String getAcb215() {
		return acb215;
	}
	public void setAcb215(String acb215) {
		this.acb215 = acb215;
	}
	public String getAac011() {
		return aac011;
	}
	public void setAac011(String aac011) {
		this.aac011 = aac011;
	}
	public String getAac183() {
		return aac183;
	}
	public void setAac183(String aac183) {
		this.aac183 = aac183;
	}
	public String getAac038() {
		return aac038;
	}
	public void setAac038(String aac038) {
		this.aac038 = aac038;
	}
	public String getAac175() {
		return aac175;
	}
	public void setAac175(String aac175) {
		this.aac175 = aac175;
	}
	public String getAca111() {
		return aca111;
	}
	public void setAca111(String aca111) {
		this.aca111 = aca111;
	}
	public String getAca112() {
		return aca112;
	}
	public void setAca112(String aca112) {
		this.aca112 = aca112;
	}
	public String getAac015() {
		return aac015;
	}
	public void setAac015(String aac015) {
		this.aac015 = aac015;
	}
	public String getAac014() {
		return aac014;
	}
	public void setAac014(String aac014) {
		this.aac014 = aac014;
	}
	public String getAcb241() {
		return acb241;
	}
	public void setAcb241(String acb241) {
		this.acb241 = acb241;
	}
	/**
	 * Same field name as ResponseJobEntity.acb242, which the post-search adapters show in the
	 * textMonthPay view.
	 */
	public String getAcb242() {
		return acb242;
	}
	public void setAcb242(String acb242) {
		this.acb242 = acb242;
	}
	public String getAcb228() {
		return acb228;
	}
	public void setAcb228(String acb228) {
		this.acb228 = acb228;
	}
	public String getAcb244() {
		return acb244;
	}
	public void setAcb244(String acb244) {
		this.acb244 = acb244;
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
	public String getAab001() {
		return aab001;
	}
	public void setAab001(String aab001) {
		this.aab001 = aab001;
	}
	public String getAab019() {
		return aab019;
	}
	public void setAab019(String aab019) {
		this.aab019 = aab019;
	}
	public String getAab301() {
		return aab301;
	}
	public void setAab301(String aab301) {
		this.aab301 = aab301;
	}
	public String getAab302() {
		return aab302;
	}
	public void setAab302(String aab302) {
		this.aab302 = aab302;
	}
	public String getAae007() {
		return aae007;
	}
	public void setAae007(String aae007) {
		this.aae007 = aae007;
	}
	public String getAae004() {
		return aae004;
	}
	public void setAae004(String aae004) {
		this.aae004 = aae004;
	}
	public String getAae005() {
		return aae005;
	}
	public void setAae005(String aae005) {
		this.aae005 = aae005;
	}
	public String getBae017() {
		return bae017;
	}
	public void setBae017(String bae017) {
		this.bae017 = bae017;
	}
	/**
	 * aae159 and aae397 are date-like by their labels but kept as plain strings, so comparing them
	 * as text only orders correctly if the source uses a fixed sortable format.
	 */
	public String getAae159() {
		return aae159;
	}
	public void setAae159(String aae159) {
		this.aae159 = aae159;
	}
	public String getAae006() {
		return aae006;
	}
	public void setAae006(String aae006) {
		this.aae006 = aae006;
	}
	public String getAab092() {
		return aab092;
	}
	public void setAab092(String aab092) {
		this.aab092 = aab092;
	}
	public String getWdbh() {
		return wdbh;
	}
	public void setWdbh(String wdbh) {
		this.wdbh = wdbh;
	}
	/**
	 * A caller must compare this text itself; null means the field was never set.
	 */
	public String getIsfav() {
		return isfav;
	}
	public void setIsfav(String isfav) {
		this.isfav = isfav;
	}
	public String getIslogin() {
		return islogin;
	}
	public void setIslogin(String islogin) {
		this.islogin = islogin;
	}
	/**
	 * acc217 is text like the other counts; parsing it is left to callers.
	 */
	public String getAcc217() {
		return acc217;
	}
	public void setAcc217(String acc217) {
		this.acc217 = acc217;
	}
	
	
	
}
