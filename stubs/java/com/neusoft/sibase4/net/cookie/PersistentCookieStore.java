/* Stand-in for the maker's base library (sibase4), which no registry serves: a cookie store kept in preferences, by host. */
package com.neusoft.sibase4.net.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Only each cookie's name and value are kept, per host, so domain, path and expiry are lost and
 * get returns cookies that have expired, unlike the java.net.CookieStore contract, which returns
 * only unexpired ones. Also, removeAll here reports whether the commit succeeded rather than
 * whether any cookie was removed.
 */
public class PersistentCookieStore implements CookieStore {

    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        StringBuilder sb = new StringBuilder();
        for (HttpCookie c : get(uri)) {
            if (!c.getName().equals(cookie.getName())) {
                sb.append(c.getName()).append('=').append(c.getValue()).append('\n');
            }
        }
        sb.append(cookie.getName()).append('=').append(cookie.getValue()).append('\n');
        prefs.edit().putString(uri.getHost(), sb.toString()).commit();
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        List<HttpCookie> cookies = new ArrayList<HttpCookie>();
        String saved = prefs.getString(uri.getHost(), "");
        for (String line : saved.split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                HttpCookie c = new HttpCookie(line.substring(0, eq), line.substring(eq + 1));
                c.setVersion(0);
                cookies.add(c);
            }
        }
        return cookies;
    }

    @Override
    public List<HttpCookie> getCookies() {
        List<HttpCookie> all = new ArrayList<HttpCookie>();
        for (URI uri : getURIs()) {
            all.addAll(get(uri));
        }
        return all;
    }

    @Override
    public List<URI> getURIs() {
        List<URI> uris = new ArrayList<URI>();
        for (String host : prefs.getAll().keySet()) {
            uris.add(URI.create("http://" + host));
        }
        return uris;
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        boolean removed = false;
        StringBuilder sb = new StringBuilder();
        for (HttpCookie c : get(uri)) {
            if (c.getName().equals(cookie.getName())) {
                removed = true;
            } else {
                sb.append(c.getName()).append('=').append(c.getValue()).append('\n');
            }
        }
        prefs.edit().putString(uri.getHost(), sb.toString()).commit();
        return removed;
    }

    @Override
    public boolean removeAll() {
        return prefs.edit().clear().commit();
    }
}
