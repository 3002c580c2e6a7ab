/* Stand-in for the maker's base library (sibase4), which no registry serves: string checks. */
package com.neusoft.sibase4.util;

import java.util.regex.Pattern;

public class StrUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isMobileNoLength(String s) {
        return s != null && s.length() == 11;
    }

    public static boolean isMobileNo(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    public static boolean isExtraLenghNum(String s, int length) {
        return s != null && s.matches("\\d{" + length + "}");
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    public static boolean isContainChinese(String s) {
        return s != null && CHINESE.matcher(s).find();
    }
}
