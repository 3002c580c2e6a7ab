/*
 * Null-or-empty test for strings; a string of only spaces counts as non-empty.
 */
package com.neusoft.si.base.util;

public class SiStrUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
