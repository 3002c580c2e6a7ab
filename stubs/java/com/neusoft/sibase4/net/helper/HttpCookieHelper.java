/* Stand-in for the maker's base library (sibase4), which no registry serves: builds a cookie for a site. */
package com.neusoft.sibase4.net.helper;

import java.net.HttpCookie;
import java.net.URI;

public class HttpCookieHelper {

    public static HttpCookie genCookie(URI uri, String name, String value) {
        HttpCookie cookie = new HttpCookie(name, value);
        cookie.setDomain(uri.getHost());
        cookie.setPath("/");
        cookie.setVersion(0);
        return cookie;
    }
}
