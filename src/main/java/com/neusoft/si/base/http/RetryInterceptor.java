/*
 * Attaches stored cookies to each outgoing OkHttp request and, the first time a response comes
 * back 403, blocks to get a new token from the passport service and replays the request once.
 * intercept first sends the request with cookies from the injected store. On that first 403 it
 * calls the refresh endpoint with the stored account's refresh token, saves the returned account
 * and token, rebuilds the Cookie header from a new cookie store and proceeds again. The first flag
 * is cleared on that first 403 and is never set back, so later 403 responses through the same
 * instance pass through unchanged.
 */
package com.neusoft.si.base.http;

import android.content.Context;

import com.neusoft.si.base.account.helper.AccountHelper;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.lzhrs.account.data.AuthDTO;
import com.neusoft.si.lzhrs.account.data.GrantType;
import com.neusoft.si.lzhrs.account.data.LoginScope;
import com.neusoft.si.lzhrs.account.net.NRefreshTokenInterface;
import com.neusoft.sibase4.helper.AppGlobalHelper;
import com.neusoft.sibase4.net.cookie.PersistentCookieStore;
import com.neusoft.sibase4.util.Crc32Util;
import com.neusoft.sibase4.util.JsonUtil;
import com.neusoft.sibase4.util.LogUtil;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RetryInterceptor implements Interceptor {

    private Context context;
    /**
     * Cleared before the refresh call is made, so it stays false even when the refresh throws or
     * fails.
     */
    private boolean first; // 为了防止死循环添加的Bool
    /**
     * Used only for the first send; the retry reads a newly built PersistentCookieStore instead.
     */
    private PersistentCookieStore cookieStore;

    private static final String COOKIEHEADER = "Cookie";
    public static final String PREF_LOGIN_AUTHDTO = "login_authdto"; // 存储在SP中的AuthDTO

    public RetryInterceptor(Context context,PersistentCookieStore cookieStore) {
        this.context = context;
        this.cookieStore = cookieStore;
        first = true;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Adds at most one Cookie header; addHeader appends, so any Cookie header already on the
        // request is kept alongside it.
        request = withCookies(request, cookieStore);

        LogUtil.d("intercept","original url: " + request.url().toString());
        LogUtil.d("intercept","original header: " + request.headers().toString());

        Response response = chain.proceed(request);
        // 如果返回码是403并且为第一次则 从SP中读取refresh token重新获取token
        if (first && response.code() == 403) {
            // Set before the blocking network refresh, so any later 403 on this instance,
            // including one on the retry, is returned as is.
            first = false;
            NRefreshTokenInterface refreshInterface = new NRestAdapter<NRefreshTokenInterface>(
                    context
                    , HttpHelper.loadPassportHttpsUrl(
                    context
            )
                    , NRefreshTokenInterface.class).create();
            // Blocking call on the interceptor's thread. The refresh token is the one the login
            // stored with the account.
            AuthDTO stored = AccountHelper.readAccountInfo(context);
            // A missing stored account still makes the call, passing a null refresh token; the
            // returned AuthDTO alone decides between retry and failure below.
            AuthDTO authDTO = refreshInterface.refresh(stored == null ? null : stored.getRefreshToken()
                    , GrantType.password
                    , LoginScope.mobile);
            // On refresh failure the 403 response is kept and only its message is replaced, so
            // callers can tell a failed refresh from a plain 403.
            if (authDTO == null || !authDTO.isFine()){ // 403之后重新登录失败
                response = response.newBuilder()
                        .code(403)
                        .message("REFRESH_TOKEN_ERROR")
                        .build();

            }else {
                // 保存cookie
                AccountHelper.saveAccountInfo(context,authDTO);
                // The account and cookie are saved before the request is rebuilt, because the
                // rebuilt Cookie header is read back from the cookie store.
                AccountHelper.saveCookie(context, authDTO.getToken());
                LogUtil.d("intercept","new token saved");
                // 用新保存的cookie重建请求头
                request = withCookies(request.newBuilder().removeHeader(COOKIEHEADER).build(),
                        new PersistentCookieStore(context));
                LogUtil.d("intercept","retry url: " + request.url().toString());
                LogUtil.d("intercept","retry header: " + request.headers().toString());
                // The first response's body is closed before proceeding again, so its connection
                // is released before the chain runs a second time.
                response.body().close();
                response = chain.proceed(request);// 重试
            }
        }
        return response;
    }

    /**
     * Adds the cookies stored for the request's URI as one Cookie header, when there are any.
     */
    private static Request withCookies(Request request, PersistentCookieStore store) throws IOException {
        // cookiesToHeaders returns either an empty map or a single joined Cookie value, so get(0)
        // is the whole header; no stored cookies gives null and the request is returned unchanged.
        List<String> cookies = cookiesToHeaders(store.get(request.uri())).get(COOKIEHEADER);
        return cookies == null ? request : request.newBuilder().addHeader(COOKIEHEADER, cookies.get(0)).build();
    }

    /**
     * Reads the AuthDTO JSON saved under the CRC32 of PREF_LOGIN_AUTHDTO and decodes it; any
     * exception is printed and null is returned.
     */
    private AuthDTO readLoginAuthDTO() {
        AuthDTO authDTO = null;
        try {
            String json = AppGlobalHelper.getSharePrefStr(context, Crc32Util.Crc32(PREF_LOGIN_AUTHDTO));
            authDTO = json == null ? null : JsonUtil.decode(json, AuthDTO.class);
        } catch (IOException ie) {
            ie.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return authDTO;
    }

    /**
     * Joins all cookies into one value separated by "; ". minVersion starts at 1 and can only
     * drop, so the $Version="1" prefix appears only when every cookie is version 1; e.g. versions
     * {1, 0} give 0 and no prefix. The list must be non-null.
     */
    private static Map<String, List<String>> cookiesToHeaders(List<HttpCookie> cookies) {
        if (cookies.isEmpty()) {
            return Collections.emptyMap();
        } else {
            StringBuilder result = new StringBuilder();
            int minVersion = 1;

            for (HttpCookie cookie : cookies) {
                minVersion = Math.min(minVersion, cookie.getVersion());
            }

            if (minVersion == 1) {
                result.append("$Version=\"1\"; ");
            }

            result.append(cookies.get(0).toString());

            for (int i = 1; i < cookies.size(); ++i) {
                result.append("; ").append(cookies.get(i).toString());
            }

            return Collections.singletonMap("Cookie", Collections.singletonList(result.toString()));
        }
    }
}
