/*
 * Holds one job-listing record as a mutable bean. Every field is a String with a plain getter and
 * setter, so counts, dates, salary and dictionary codes are all kept as text. No constructor is
 * declared, so a new instance starts with every field null. Nothing here validates, converts or
 * links fields: whatever a setter receives is exactly what the matching getter later returns.
 */
package com.neusoft.si.lzhrs.funcation.findjob.data;

/**
 * 返回网聘榜数据实体类
 * 
 */
public class WpbbForm {
	/**
	 * 应届毕业生人数
	 */
	private String acb21e;
	/**
	 * 公司Str
	 */
	private String peoStr;
	/**
	 * 已就业人数
	 */
	private String acb32d;
	/**
	 * 浏览次数
	 */
	private String visitcount;
	/**
	 * 有效经历
	 */
	private String acb217;
	/**
	 * 暂定
	 */
	private String acb216;
	/**
	 * 工作年限
	 */
	private String wdbh;
	
	/**
	 * 实习生人数
	 */
	private String acb239;
	/**
	 * 发布时间
	 */
	private String aae397;
	/**
	 * 截止时间
	 */
	private String aae398;
	/**
	 * 证件类型
	 */
	private String acb241;
	
	/**
	 * 证件类型
	 */
	private String acb244;
	
	/**
	 * 有无限制
	 */
	private String acb228;
	/**
	 * 截止时间
	 */
	private String acb240;
	
	/**
	 * 语言
	 */
	private String bae017;
	/**
	 * 在注册状态 1未注册 2注册
	 */
	private String islogin;
	/**
	 * 岗位收藏标识 0否 1是
	 */
	private String isfav;

	/**
	 * 所属区域（待定） 220103
	 */
	private String aab301;


	/**
	 * 所属行业（待定）
	 */
	private String aab302;
	/**
	 * 月薪水
	 */
	private String acb215;
	/**
	 * 招聘人数（-1面议）
	 */
	private String aca112;
	/**
	 * 岗位id
	 */
	private String acb200;
	/**
	 * 岗位名称
	 */
	private String acb202;
	/**
	 * 岗位类型（全职字典值为 123）
	 */
	private String aac175;
	/**
	 * 年龄
	 */
	private String aac183;
	/**
	 * 学历要求（字典）
	 */
	private String aac011;
	/**
	 * 工作经验(-1无要求)
	 */
	private String aac038;
	/**
	 * 专业
	 */
	private String aac015;
	/**
	 * 专业级别
	 */
	private String aac014;
	/**
	 * 岗位职责
	 */
	private String acb210;
	/**
	 * 招聘类型（A院校代码 B单位代码 C网聘 D校园招聘）
	 */
	private String aca111;
	
	/**
	 * 查询人员信息 
	 */
	private String aab004;
	/**
	 * 企业id
	 */
	private String aab001;
	/**
	 *工作经验（正式，实习生）
	 */
	private String aae007;
	/**
	 *企业规模（字典）
	 */
	private String aab092;
	/**
	 *企业性质（字典）
	 */
	private String aab019;
	
	/**
	 * Each accessor pair below is a plain read or write of one field, with no checks, trimming or
	 * defaulting. A setter given null stores null, and the getter then returns it.
	 */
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
	/**
	 * The view count is held as text like every other field, so it must be parsed before any
	 * arithmetic. An empty or non-numeric value is not rejected at this point.
	 */
	public String getVisitcount() {
		return visitcount;
	}
	public void setVisitcount(String visitcount) {
		this.visitcount = visitcount;
	}
	/**
	 * aae398, acb240 and aae006 all carry deadline notes but are separate fields that are never
	 * synchronised. Setting one leaves the other two unchanged, so readers and writers must agree
	 * on which one they use.
	 */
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
	public String getAcb216() {
		return acb216;
	}
	public void setAcb216(String acb216) {
		this.acb216 = acb216;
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
	/**
	 * Compare this value with equals, not ==. The "-1" marker and real year counts are all plain
	 * strings here, and nothing in this class turns them into numbers.
	 */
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
	/**
	 * The recruitment type is a one-letter code held as text. Nothing restricts it to the letters
	 * the field note lists, so an unknown letter is stored and returned unchanged.
	 */
	public String getAca111() {
		return aca111;
	}
	public void setAca111(String aca111) {
		this.aca111 = aca111;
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
	/**
	 * acb241, acb244 and acb242 share an ID-type label but are independent fields. Only acb242's
	 * note names a code value, and no accessor copies a value from one field to another.
	 */
	public String getAcb241() {
		return acb241;
	}
	public void setAcb241(String acb241) {
		this.acb241 = acb241;
	}
	/**
	 * acb242 is declared further down, after its accessors. Field order has no effect on Java
	 * field access, so the declaration can move without changing behaviour.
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
	/**
	 * 证件类型(1身份证)
	 */
	private String acb242;
	public String getAab019() {
		return aab019;
	}
	public void setAab019(String aab019) {
		this.aab019 = aab019;
	}
	/**
	 * The area code is kept as a string. Its length, digits and leading zeros are not checked
	 * here.
	 */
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
	/**
	 * aae004 and aae005 are declared just below their accessors and carry no descriptive note.
	 * Their content is whatever the caller of the setter supplied.
	 */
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
	private String aae004;
	private String aae005;
	
	
	
	public String getBae017() {
		return bae017;
	}
	public void setBae017(String bae017) {
		this.bae017 = bae017;
	}
	/**
	 *  截止日期
	 */
	private String aae006 ;
		
	/**
	 *  学历(只有一个字典项来判断)
	 */
	private String aae159 ;
	

	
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
	public String getAcb210() {
		return acb210;
	}
	public void setAcb210(String acb210) {
		this.acb210 = acb210;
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
	public String getAcb202() {
		return acb202;
	}
	public void setAcb202(String acb202) {
		this.acb202 = acb202;
	}
	/**
	 * The favourite flag is compared as a string code. A null here means the flag was never set,
	 * which is different from the "0" code.
	 */
	public String getIsfav() {
		return isfav;
	}
	public void setIsfav(String isfav) {
		this.isfav = isfav;
	}	
	/**
	 * There is no default value, so an unset form returns null rather than either registration
	 * code.
	 */
	public String getIslogin() {
		return islogin;
	}
	public void setIslogin(String islogin) {
		this.islogin = islogin;
	}
	/**
	 * Monthly pay is kept as whatever text was supplied, so any formatting in it passes through
	 * unchanged.
	 */
	public String getAcb215() {
		return acb215;
	}
	public void setAcb215(String acb215) {
		this.acb215 = acb215;
	}
	public String getWdbh() {
		return wdbh;
	}
	public void setWdbh(String wdbh) {
		this.wdbh = wdbh;
	}
	/**
	 * The value comes back exactly as stored. Nothing here turns the "-1" marker into a number or
	 * a label, so callers must handle that case themselves.
	 */
	public String getAca112() {
		return aca112;
	}
	public void setAca112(String aca112) {
		this.aca112 = aca112;
	}

}
