/*
 * Keeps the logged-in account in the private AccountInfo preferences, and the login token as an
 * HTTP cookie. Each entry is stored under the Crc32Util.Crc32 form of a constant name. String
 * values pass through DesUtil.encrypt on saving and DesUtil.decrypt on reading. The save methods
 * write the username, token, refresh token and expiry together with the login flag, and
 * readAccountInfo rebuilds an AuthDTO from them, decrypting the tokens with the username, so the
 * username entry is read first. clearAccountInfo wipes the file and leaves only a false login
 * flag; saveCookie and clearCookie work on the separate persistent cookie store.
 */
package com.neusoft.si.base.account.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.lzhrs.account.data.AuthDTO;
import com.neusoft.sibase4.net.cookie.PersistentCookieStore;
import com.neusoft.sibase4.net.helper.HttpCookieHelper;
import com.neusoft.sibase4.util.Crc32Util;
import com.neusoft.sibase4.util.DesUtil;
import com.neusoft.sibase4.util.LogUtil;
import com.neusoft.sibase4.util.StrUtil;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * 用户登录信息存取帮助类
 */
public class AccountHelper {

    /**
     * Name of the preferences file that every method here opens; unlike the entry keys below, it
     * is used as is.
     */
    public static final String ACCOUNTINFO = "AccountInfo";

    /**
     * Each key constant is passed through Crc32Util.Crc32 to form its entry key, and USERNAME and
     * EXPIRE also serve as the DesUtil key for their own values, so renaming one makes saved data
     * unreadable.
     */
    public static final String USERNAME = "tjrsrc.account.UserName";

    public static final String TOKEN = "tjrsrc.account.Token";

    public static final String RTOKEN = "tjrsrc.account.RToken";

    public static final String EXPIRE = "tjrsrc.account.Expires";

    public static final String LOGINSTATUS = "tjrsrc.context.LoginStatus";

    public static final String AUTOLOGIN = "tjrsrc.account.AutoLogin";

    public static final String UserInfo = "tjrsrc.account.uInfo";

    /**
     * Cookie name under which saveCookie stores the token for each server URL.
     */
    public static final String COOKIE_TOKEN_NAME = "token";

    /**
     * 获取用户信息的SharedPreferences
     *
     * @param context
     *
     * @return SharedPreferences
     */
    private static SharedPreferences getAccountPreferences(Context context) {
        return context.getSharedPreferences(ACCOUNTINFO, Context.MODE_PRIVATE);
    }

    /**
     * 保存登录用户信息
     *
     * @param context
     * @param auth
     *
     * @return 是否成功
     */
    public static boolean saveAccountInfo(Context context, AuthDTO auth) {
        // Returns false only when an exception reaches the catch, for example on a null auth; the
        // AUTOLOGIN entry is left as it was.
        boolean oRet = false;
        try {
            SharedPreferences accountSpf = getAccountPreferences(context);
            SharedPreferences.Editor editor = accountSpf.edit();

            // The username is encrypted with the USERNAME constant as key, so it can be read back
            // without knowing any other value.
            editor.putString(Crc32Util.Crc32(USERNAME), DesUtil.encrypt(auth.getPublicid(), USERNAME));

            // Both tokens use the public id as key; readAccountInfo decrypts them with the
            // decrypted username, which is that same value.
            editor.putString(Crc32Util.Crc32(TOKEN), DesUtil.encrypt(auth.getToken(), auth.getPublicid()));

            editor.putString(Crc32Util.Crc32(RTOKEN), DesUtil.encrypt(auth.getRefreshToken(), auth.getPublicid()));

            editor.putString(Crc32Util.Crc32(EXPIRE), DesUtil.encrypt(String.valueOf(auth.getExpires()), EXPIRE));
            // The login flag goes into the same commit as the tokens, so isLogin turns true
            // together with their being written.
            editor.putBoolean(Crc32Util.Crc32(LOGINSTATUS), true);
            editor.commit();
            oRet = true;
        } catch (Exception ex) {
            LogUtil.e(AccountHelper.class, ex.getMessage());
            oRet = false;
        }
        return oRet;
    }

    /**
     * 保存登录用户信息
     *
     * @param context
     * @param auth
     *
     * @return 是否成功
     */
    public static boolean saveAccountInfo(Context context, AuthDTO auth, boolean isAuto) {
        boolean oRet = false;
        try {
            SharedPreferences accountSpf = getAccountPreferences(context);
            SharedPreferences.Editor editor = accountSpf.edit();

            editor.putString(Crc32Util.Crc32(USERNAME), DesUtil.encrypt(auth.getPublicid(), USERNAME));

            editor.putString(Crc32Util.Crc32(TOKEN), DesUtil.encrypt(auth.getToken(), auth.getPublicid()));

            editor.putString(Crc32Util.Crc32(RTOKEN), DesUtil.encrypt(auth.getRefreshToken(), auth.getPublicid()));

            editor.putString(Crc32Util.Crc32(EXPIRE), DesUtil.encrypt(String.valueOf(auth.getExpires()), EXPIRE));
            editor.putBoolean(Crc32Util.Crc32(LOGINSTATUS), true);
            // Unlike the two-argument overload, this also records whether the next start should
            // log in automatically, which autoLogin reads back.
            editor.putBoolean(Crc32Util.Crc32(AUTOLOGIN), isAuto);
            editor.commit();
            oRet = true;
        } catch (Exception ex) {
            LogUtil.e(AccountHelper.class, ex.getMessage());
            oRet = false;
        }
        return oRet;
    }

    /**
     * 保存登录用户信息
     *
     * @param context
     * @param auth
     *
     * @return 是否成功
     */
    public static boolean saveUserInfo(Context context, AuthDTO auth) {
        // Writes the same entries as the two-argument saveAccountInfo and likewise leaves
        // AUTOLOGIN untouched.
        boolean oRet = false;
        try {
            SharedPreferences accountSpf = getAccountPreferences(context);
            SharedPreferences.Editor editor = accountSpf.edit();

            editor.putString(Crc32Util.Crc32(USERNAME), DesUtil.encrypt(auth.getPublicid(), USERNAME));

            editor.putString(Crc32Util.Crc32(TOKEN), DesUtil.encrypt(auth.getToken(), auth.getPublicid()));

            editor.putString(Crc32Util.Crc32(RTOKEN), DesUtil.encrypt(auth.getRefreshToken(), auth.getPublicid()));

            editor.putString(Crc32Util.Crc32(EXPIRE), DesUtil.encrypt(String.valueOf(auth.getExpires()), EXPIRE));
            editor.putBoolean(Crc32Util.Crc32(LOGINSTATUS), true);


            editor.commit();
            oRet = true;
        } catch (Exception ex) {
            LogUtil.e(AccountHelper.class, ex.getMessage());
            oRet = false;
        }
        return oRet;
    }

    /**
     * 读取已登录用户信息
     *
     * @param context
     *
     * @return 用户信息
     */
    public static AuthDTO readAccountInfo(Context context) {
        // Stays null when readAccountUserName gives no username.
        AuthDTO auth = null;
        try {
            SharedPreferences accountSpf = getAccountPreferences(context);

            String userName = readAccountUserName(context);
            if (StrUtil.isNotEmpty(userName)) {
                auth = new AuthDTO();
                auth.setPublicid(userName);

                String _token = accountSpf.getString(Crc32Util.Crc32(TOKEN), "");
                if (StrUtil.isNotEmpty(_token)) {
                    auth.setToken(DesUtil.decrypt(_token, userName));
                } else {
                    // A missing entry ends reading here, and the catch only logs, so the AuthDTO
                    // already created is still returned with the public id set and the later
                    // fields unset.
                    throw new Exception("No Token Save!");
                }

                String _rtoken = accountSpf.getString(Crc32Util.Crc32(RTOKEN), "");
                if (StrUtil.isNotEmpty(_rtoken)) {
                    auth.setRefreshToken(DesUtil.decrypt(_rtoken, userName));
                } else {
                    throw new Exception("No Token Save!");
                }

                // 过期时间以EXPIRE为密钥加密保存
                String _expire = accountSpf.getString(Crc32Util.Crc32(EXPIRE), "");
                if (StrUtil.isNotEmpty(_expire)) {
                    // The expiry is saved as the decimal text of getExpires(); text that is not an
                    // integer throws NumberFormatException, caught below, and expires stays unset.
                    auth.setExpires(Integer.valueOf(DesUtil.decrypt(_expire, EXPIRE)));
                } else {
                    throw new Exception("No Token Save!");
                }

            }

        } catch (IOException e) {
            // Both catches only log at debug level, so callers see a failure only as a null or
            // partly filled result.
            LogUtil.d(AccountHelper.class, e.getMessage());
        } catch (Exception e) {
            LogUtil.d(AccountHelper.class, e.getMessage());
        }
        return auth;
    }

    /**
     * 读取已登录用户名
     *
     * @param context
     *
     * @return 用户名
     */
    public static String readAccountUserName(Context context) {
        // Returns null when the entry is empty or decryption throws; the exception is only logged.
        String userName = null;
        try {
            SharedPreferences accountSpf = getAccountPreferences(context);

            String _userName = accountSpf.getString(Crc32Util.Crc32(USERNAME), "");
            if (StrUtil.isNotEmpty(_userName)) {
                userName = DesUtil.decrypt(_userName, USERNAME);
            } else {
                throw new Exception("No Username Save!");
            }

        } catch (IOException e) {
            LogUtil.d(AccountHelper.class, e.getMessage());
        } catch (Exception e) {
            LogUtil.d(AccountHelper.class, e.getMessage());
        }
        return userName;
    }

    /**
     * 是否自动登录
     *
     * @param context
     *
     * @return boolean
     */
    public static boolean autoLogin(Context context) {
        SharedPreferences accountSpf = getAccountPreferences(context);

        // Defaults to false when no save has written the flag, including after clearAccountInfo.
        return accountSpf.getBoolean(Crc32Util.Crc32(AUTOLOGIN), false);
    }

    /**
     * 是否已经登录
     *
     * @param context
     *
     * @return boolean
     */
    public static boolean isLogin(Context context) {
        SharedPreferences accountSpf = getAccountPreferences(context);

        // Reports only the saved flag; it does not check that a token is stored or unexpired.
        return accountSpf.getBoolean(Crc32Util.Crc32(LOGINSTATUS), false);
    }

    /**
     * 清除登录用户信息
     *
     * @param context
     *
     * @return 是否成功
     */
    public static boolean clearAccountInfo(Context context) {
        boolean oRet = false;
        try {
            SharedPreferences accountSpf = getAccountPreferences(context);
            SharedPreferences.Editor editor = accountSpf.edit();
            // An editor applies clear before any puts in the same commit, so the false login flag
            // survives the wipe while the AUTOLOGIN entry is removed.
            editor.clear();
            editor.putBoolean(Crc32Util.Crc32(LOGINSTATUS), false);
            editor.commit();
            oRet = true;
        } catch (Exception ex) {
            LogUtil.e(AccountHelper.class, ex.getMessage());
            oRet = false;
        }
        return oRet;
    }

    public static void saveCookie(Context context, String token) {
        try {
            URI uri;
            PersistentCookieStore cookieStore = new PersistentCookieStore(context);
            // The store is emptied first, so it afterwards holds only the token cookies added
            // here.
            cookieStore.removeAll();
            String baseUrl = HttpHelper.loadBaseHttpUrl(context);
            String passportUrl = HttpHelper.loadPassportHttpUrl(context);
            uri = new URI(baseUrl);
            cookieStore.add(uri, HttpCookieHelper.genCookie(uri, COOKIE_TOKEN_NAME, token));
            // When the base and passport URLs are equal one cookie covers both; otherwise the
            // token is added for each host.
            if (!passportUrl.equals(baseUrl)) {
                uri = new URI(passportUrl);
                cookieStore.add(uri, HttpCookieHelper.genCookie(uri, COOKIE_TOKEN_NAME, token));
            }
        } catch (URISyntaxException e) {
            // A malformed URL stops the method here after the store was emptied, possibly after
            // the base cookie was already added.
            e.printStackTrace();
        }
    }

    public static void clearCookie(Context context) {
        PersistentCookieStore cookieStore = new PersistentCookieStore(context);
        cookieStore.removeAll();
    }
}
