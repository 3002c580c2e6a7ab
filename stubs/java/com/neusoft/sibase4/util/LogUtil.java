/* Stand-in for the maker's base library (sibase4), which no registry serves: logging. */
package com.neusoft.sibase4.util;

import android.util.Log;

public class LogUtil {

    public static void e(Class<?> c, String msg) {
        e(c.getSimpleName(), msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(Class<?> c, String msg) {
        d(c.getSimpleName(), msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
