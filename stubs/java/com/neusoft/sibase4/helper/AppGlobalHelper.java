/* Stand-in for the maker's base library (sibase4), which no registry serves: the app's default preferences. */
package com.neusoft.sibase4.helper;

import android.content.Context;
import android.preference.PreferenceManager;

public class AppGlobalHelper {

    public static String getSharePrefStr(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
}
