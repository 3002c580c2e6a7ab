/* Stand-in for the maker's base library (sibase4), which no registry serves: the app's folders. */
package com.neusoft.sibase4.helper;

import android.content.Context;

import java.io.File;

public class AppSystem {

    public static String getAppUpdatePath(Context context) {
        File dir = new File(context.getFilesDir(), "update");
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }
}
