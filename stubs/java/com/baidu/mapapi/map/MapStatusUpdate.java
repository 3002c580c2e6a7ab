/* Stand-in for the Baidu map SDK, a service and device that cannot be had here: just what the app calls. */
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
