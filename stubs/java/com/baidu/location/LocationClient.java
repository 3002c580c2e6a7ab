/* Stand-in for the Baidu map SDK, a service and device that cannot be had here: just what the app calls. */
package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/** Reports the position set in the preferences file "BaiduLocation" (latitude, longitude), or null when none is set. */
public class LocationClient {

    private final SharedPreferences prefs;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    public LocationClient(Context context) {
        prefs = context.getSharedPreferences("BaiduLocation", Context.MODE_PRIVATE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        BDLocation location = null;
        if (prefs.contains("latitude")) {
            location = new BDLocation(Double.parseDouble(prefs.getString("latitude", "0")),
                    Double.parseDouble(prefs.getString("longitude", "0")), 50f);
        }
        for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
            if (started) {
                l.onReceiveLocation(location);
            }
        }
    }

    public void stop() {
        started = false;
    }
}
