/*
 * Loads and saves four server addresses (base and passport, each plain and secure) in a private
 * SharedPreferences file named by KEY, with each address name's CRC32 as its preference key. Each
 * save method strips its own scheme and one trailing slash before storing, and each load method
 * puts that scheme back, so stored values hold host and path only. loadUrl falls back to the raw
 * http properties resource when the preference is missing or blank. With ENCRYPTURL false, values
 * are stored and read as plain text.
 */
package com.neusoft.si.base.http.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.util.Crc32Util;
import com.neusoft.sibase4.util.DesUtil;
import com.neusoft.sibase4.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class HttpHelper {

    /**
     * Each name is the key in the raw properties resource and, after CRC32, the key in
     * SharedPreferences.
     */
    private static final String RAW_HTTP = "basehttpurl";
    private static final String RAW_HTTPS = "basehttpsurl";
    private static final String RAW_PASSPORT_HTTP = "passporthttpurl";
    private static final String RAW_PASSPORT_HTTPS = "passporthttpsurl";
    private static final String KEY = "HTTP";// SP的文件名，也是加密用的key

    private static final boolean ENCRYPTURL = false;// 是否将存储在SP中的Url加密

    /**
     * 加载Base Http地址
     */
    public static String loadBaseHttpUrl(Context c) {
        String url = loadUrl(c, KEY, RAW_HTTP);
        return "http://" + url;
    }

    /**
     * 存储Base Http地址
     */
    public static boolean saveBaseHttpUrl(Context c, String url) {
        if (url.startsWith("http://")) {
            url = url.replace("http://", "");
        }
        // Only one trailing slash is removed; "host//" is stored as "host/".
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return saveUrl(c, url, KEY, RAW_HTTP);
    }

    /**
     * 加载Base Https地址
     */
    public static String loadBaseHttpsUrl(Context c) {
        String url = loadUrl(c, KEY, RAW_HTTPS);
        return "https://" + url;
    }

    /**
     * 存储Base Https地址
     */
    public static boolean saveBaseHttpsUrl(Context c, String url) {
        if (url.startsWith("https://")) {
            url = url.replace("https://", "");
        }
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return saveUrl(c, url, KEY, RAW_HTTPS);
    }

    /**
     * 加载Passport Http地址
     */
    public static String loadPassportHttpUrl(Context c) {
        String url = loadUrl(c, KEY, RAW_PASSPORT_HTTP);
        return "http://" + url;
    }

    /**
     * 存储Passport Http地址
     */
    public static boolean savePassportHttpUrl(Context c, String url) {
        if (url.startsWith("http://")) {
            url = url.replace("http://", "");
        }
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return saveUrl(c, url, KEY, RAW_PASSPORT_HTTP);
    }


    /**
     * 加载Passport Https地址
     */
    public static String loadPassportHttpsUrl(Context c) {
        String url = loadUrl(c, KEY, RAW_PASSPORT_HTTPS);
        return "https://" + url;
    }

    /**
     * 存储Passport Https地址
     */
    public static boolean savePassportHttpsUrl(Context c, String url) {
        if (url.startsWith("https://")) {
            url = url.replace("https://", "");
        }
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return saveUrl(c, url, KEY, RAW_PASSPORT_HTTPS);
    }


    /**
     * 加载指定地址，SP中没有时读取默认配置
     *
     * @param key    解密Url用的key
     * @param rawKey 地址的名称（SP和默认配置中的键）
     */
    private static String loadUrl(Context c, String key, String rawKey) {
        String result = null;
        try {
            SharedPreferences p = getPreferences(c);
            // The "" default lets a missing key and a blank stored value take the same fallback
            // path.
            String url = p.getString(Crc32Util.Crc32(rawKey), "");

            // A value that is blank after trimming, e.g. only spaces, counts as unset.
            if (url == null || url.trim().length() <= 0) {
                Properties bundle = new Properties();
                // Defaults come from the raw http resource read as Java properties; a missing
                // property yields null, which the public loaders then prefix with their scheme.
                InputStream is = c.getResources().openRawResource(R.raw.http);

                bundle.load(is);
                is.close();

                url = bundle.getProperty(rawKey);
                result = url;

            } else {
                // Decryption uses the same key that saveUrl encrypts with, so stored values only
                // read back correctly when saving and loading agree on ENCRYPTURL and KEY.
                if (ENCRYPTURL) {
                    // 解密
                    result = DesUtil.decrypt(url, key);
                } else {
                    result = url;
                }
            }

        } catch (IOException e) {
            // Errors are logged and swallowed, leaving result null.
            LogUtil.e(HttpHelper.class.getSimpleName(), e.getMessage());
        } catch (Exception e) {
            LogUtil.e(HttpHelper.class.getSimpleName(), e.getMessage());
        }

        return result;
    }

    /**
     * 保存指定地址
     *
     * @param c      上下文
     * @param url    要保存的url
     * @param key    加密Url用的key
     * @param rawKey 地址的名称（保存时用于生成key）
     */
    private static boolean saveUrl(Context c, String url, String key, String rawKey) {
        // The result is commit()'s success flag; any exception leaves it false.
        boolean res = false;
        try {

            if (ENCRYPTURL) {
                // 首先，加密url
                String encryptedUrl = DesUtil.encrypt(url, key);
                // commit writes to disk synchronously and reports whether it succeeded, unlike
                // apply.
                res = getPreferences(c).edit().putString(Crc32Util.Crc32(rawKey), encryptedUrl).commit();

            } else {
                res = getPreferences(c).edit().putString(Crc32Util.Crc32(rawKey), url).commit();
            }

        } catch (IOException e) {
            LogUtil.e(HttpHelper.class.getSimpleName(), e.getMessage());
        } catch (Exception e) {
            LogUtil.e(HttpHelper.class.getSimpleName(), e.getMessage());
        }
        return res;
    }

    /**
     * 获得SP
     */
    private static SharedPreferences getPreferences(Context c) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return c.getSharedPreferences(
                KEY,
                Context.MODE_PRIVATE);

    }

    /**
     * Standalone entry point that prints the DesUtil encryption of ddpsHttp under KEY; it uses no
     * Android state.
     */
    public static void main(String[] args) {
        String ddpsHttp = "";
        try {
            System.out.println(DesUtil.encrypt(ddpsHttp, KEY));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
