/*
 * Public static, mutable fields hold city JSON, province and function data and their raw input
 * streams, shared across the whole process.
 */
package com.neusoft.si.global;

import java.io.InputStream;

import org.json.JSONObject;

public class Globals {

	// 城市代码
	public static JSONObject cityJSONObject;
	public static String province;
	
	public static InputStream provinceStream;
	
	public static InputStream funcationStream;
	
	public static String funcation;
	
	public static JSONObject secondfuncationJSONObject;
}
