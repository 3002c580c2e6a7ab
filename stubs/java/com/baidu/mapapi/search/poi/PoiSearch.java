/* Stand-in for the Baidu map SDK, a service and device that cannot be had here: just what the app calls. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Searches the points listed in poi.tsv (name, latitude, longitude) for a keyword within a radius; pages count from 0. */
public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the Baidu SDK, which sends the search to its online service and delivers the result
     * to the listener later, this stub filters the bundled poi.tsv resource and calls the listener
     * before this method returns.
     */
    public boolean searchNearby(final PoiNearbySearchOption option) {
        List<PoiInfo> hits = new ArrayList<PoiInfo>();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    PoiSearch.class.getResourceAsStream("/poi.tsv"), StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split("\t");
                PoiInfo poi = new PoiInfo();
                poi.name = f[0];
                poi.location = new LatLng(Double.parseDouble(f[1]), Double.parseDouble(f[2]));
                if (poi.name.contains(option.keyword) && distance(option.location, poi.location) <= option.radius) {
                    hits.add(poi);
                }
            }
            in.close();
        } catch (Exception e) {
            return false;
        }
        if (option.sortType == PoiSortType.distance_from_near_to_far) {
            Collections.sort(hits, new Comparator<PoiInfo>() {
                @Override
                public int compare(PoiInfo a, PoiInfo b) {
                    return Double.compare(distance(option.location, a.location), distance(option.location, b.location));
                }
            });
        }
        int from = Math.min(hits.size(), Math.max(option.pageNum, 0) * option.pageCapacity);
        listener.onGetPoiResult(new PoiResult(new ArrayList<PoiInfo>(
                hits.subList(from, Math.min(hits.size(), from + option.pageCapacity)))));
        return true;
    }

    public void destroy() {
        listener = null;
    }

    /** Metres between two points on a sphere of the earth's mean radius. */
    static double distance(LatLng a, LatLng b) {
        double p1 = Math.toRadians(a.latitude), p2 = Math.toRadians(b.latitude);
        double dp = p2 - p1, dl = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
