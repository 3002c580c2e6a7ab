/* Stand-in for the Baidu map SDK, a service and device that cannot be had here: just what the app calls. */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
