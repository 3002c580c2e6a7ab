/*
 * Holds relative server endpoint paths, grouped by feature: login and token refresh, registration,
 * password reset and change, user info, jobs, favourites, policy and institution articles, app
 * update, training, job fairs and feedback. Segments in braces such as {logintype}, {type}, {rid},
 * {pageno} and {pagesize} are placeholders that must be replaced before a request is sent. Some
 * paths end in .do and others in .action, and feedback has one of each.
 */
package com.neusoft.si.global;

public class Urls {

	//登录URL
	public static final String url_login = "/auth.action";
	//刷新令牌
	public static final String url_loginrefresh = "/refresh.action";
	//注册
	public static final String url_regsubmit = "/reg/{logintype}/submit.action";
	/**
	 * Registration uses these three paths with the same {logintype} placeholder: fetch a code,
	 * check it, then submit.
	 */
	public static final String url_reggetverify = "/reg/{logintype}/getVerify.action";
	public static final String url_regvolidatecode = "/reg/{logintype}/volidateCode.action";
	//重置密码
	public static final String url_pwdfindsubmit = "/passwd/find/{logintype}/submit.action";
	public static final String url_pwdfindgetverify = "/passwd/find/{logintype}/getVerify.action";
	public static final String url_pwdfindvolidatecode = "/passwd/find/{logintype}/volidateCode.action";
	//修改密码
	public static final String url_pwdchangesubmit = "/passwd/change/submit.do";
	public static final String url_pwdchangevolidatecode = "/passwd/change/volidate.do";
	//获取用户信息
	public static final String url_userinfofetch = "/info/detail.do";
	
	
	
	public static final String url_job_detail="/job/detail.action";
	//收藏
	public static final String url_favor_add="/col/{type}/add.do";
	
	public static final String url_favor_del="/col/{type}/{rid}/del.do";
	
	/**
	 * {type} picks the kind of favourite and {pageno} picks which page of that list is returned.
	 */
	public static final String url_favor_list="/col/{type}/{pageno}/list.do";
	
	public static final String url_favor_check="/col/{type}/{rid}/check.do";
	
	
	
	public static final String url_query = "/business/buscode.do";
	//college area
	public static final String url_job_gradreg = "/job/gradreg.action";
	//college area
	//job area
	//搜索
	public static final String url_job = "/job/search.action";
	//---<people who also see>---
	public static final String url_job_this = "/job/companypost.action";
	//----</people who alse see>---
	public static final String url_post_search = "/job/list/{pageno}/{pagesize}.action";
	/**
	 * {gwid} is part of the path itself rather than a query parameter.
	 */
	public static final String url_post_detail = "/job/detail/{gwid}.action";
	public static final String url_salary_search = "/job/salary/search.action";
	//job area
	//company info
	public static final String url_insititution="/msi/local/getAddress.action";
	
	//policy url
	public static final String url_policy="/msi/baike/list.action";
	/**
	 * It has no placeholder and ends in a slash, so a trailing segment has to be appended before
	 * it is a complete path.
	 */
	public static final String url_policy_detail="/msi/baike/detail/";
	
	/**
	 * Like the policy detail path, this one ends in a bare slash and needs a segment appended.
	 */
	public static final String url_insititution_detail="/msi/article/";
	
	public static final String url_policy_topwords="/msi/baike/getKeyWords.action";
	//检查更新
	public static final String url_checkupdate = "/app/{appId}/{versionCode}/checkupdate.action";
	//更新
	public static final String url_update="/app/{aiid}/update.action";
	//培训
	public static final String url_search_training="/job/searchtraining.action";
	
	
	//招聘会列表
	public static final String url_job_fair_search ="/zph/list/{pageno}/{pagesize}.action";
	
	
	//意见反馈
	public static final String url_feedback_do = "/feedback/submit.do";
	/**
	 * Same feedback endpoint as the .do path above, differing only in the suffix.
	 */
	public static final String url_feedback_action = "/feedback/submit.action";

}
