/*
 * Stand-in for the passport server (part of the backend stand-in, see Backend): accounts with their
 * passwords, login tokens with refresh tokens and expiry, SMS codes for registration and password
 * reset, and password change. The SMS gateway is played by a log line and codes().
 */
package backend;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Passport {

    /** Seconds a token lives. */
    static final int EXPIRES = 7200;
    private static final Pattern TOKEN_COOKIE = Pattern.compile("token=\"?([^\";\\]\\s]+)");

    final List<Map<String, Object>> accounts;
    private final Map<String, Map<String, Object>> tokens = new HashMap<String, Map<String, Object>>();
    private final Map<String, Long> expiry = new HashMap<String, Long>();
    private final Map<String, Map<String, Object>> refreshTokens = new HashMap<String, Map<String, Object>>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final SecureRandom random = new SecureRandom();

    Passport(Backend backend) throws IOException {
        accounts = Backend.seed("accounts.json");
        backend.route("POST", "/auth\\.action", this::login);
        backend.route("POST", "/refresh\\.action", this::refresh);
        backend.route("POST", "/reg/Mobile/getVerify\\.action", call -> sendCode(call, "phone", false));
        backend.route("POST", "/reg/Mobile/volidateCode\\.action", call -> checkCode(call, "phone"));
        backend.route("POST", "/reg/Mobile/submit\\.action", this::register);
        backend.route("POST", "/passwd/find/Mobile/getVerify\\.action", call -> sendCode(call, "account", true));
        backend.route("POST", "/passwd/find/Mobile/volidateCode\\.action", call -> checkCode(call, "account"));
        backend.route("POST", "/passwd/find/Mobile/submit\\.action", this::reset);
        backend.route("POST", "/passwd/change/volidate\\.do", call -> changePassword(call, false));
        backend.route("POST", "/passwd/change/submit\\.do", call -> changePassword(call, true));
    }

    /** The SMS code last sent to a phone (the gateway's log). */
    public String code(String phone) {
        return codes.get(phone);
    }

    /** Ends the life of every token now, as time would. */
    public void expireTokens() {
        for (String token : expiry.keySet()) {
            expiry.put(token, 0L);
        }
    }

    /** The account behind the call's token cookie, or null when it has none that is valid. */
    Map<String, Object> accountOf(Backend.Call call) {
        String cookie = call.exchange.getRequestHeaders().getFirst("Cookie");
        Matcher m = TOKEN_COOKIE.matcher(cookie == null ? "" : cookie);
        if (!m.find() || !tokens.containsKey(m.group(1)) || expiry.get(m.group(1)) < System.currentTimeMillis()) {
            return null;
        }
        return tokens.get(m.group(1));
    }

    public Map<String, Object> byField(String field, Object value) {
        for (Map<String, Object> account : accounts) {
            if (value != null && value.equals(account.get(field))) {
                return account;
            }
        }
        return null;
    }

    private Backend.Reply grant(Map<String, Object> account) throws IOException {
        String token = UUID.randomUUID().toString().replace("-", "");
        String refreshToken = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        expiry.put(token, System.currentTimeMillis() + EXPIRES * 1000L);
        refreshTokens.put(refreshToken, account);
        Map<String, Object> auth = new LinkedHashMap<String, Object>();
        auth.put("publicid", account.get("publicid"));
        auth.put("token", token);
        auth.put("refreshToken", refreshToken);
        auth.put("expires", EXPIRES);
        return Backend.Reply.json(auth);
    }

    private static Backend.Reply refused(String err) throws IOException {
        return Backend.Reply.json(java.util.Collections.singletonMap("err", err));
    }

    private Backend.Reply login(Backend.Call call) throws IOException {
        Map<String, String> q = call.query();
        Map<String, Object> account = byField("phone", q.get("username"));
        if (account == null || !account.get("password").equals(q.get("password"))) {
            return refused("用户名或密码错误");
        }
        return grant(account);
    }

    private Backend.Reply refresh(Backend.Call call) throws IOException {
        Map<String, Object> account = refreshTokens.remove(call.query().get("refresh_token"));
        return account == null ? refused("refresh token invalid") : grant(account);
    }

    /** Registration sends a code to a phone not yet registered; reset, to one that is. */
    private Backend.Reply sendCode(Backend.Call call, String field, boolean mustExist) throws IOException {
        Map<String, Object> body = call.json();
        String phone = (String) body.get(field);
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
            return Backend.Reply.error(400, "手机号码格式不正确");
        }
        if ((byField("phone", phone) != null) != mustExist) {
            return Backend.Reply.error(400, mustExist ? "该手机号未注册" : "该手机号已注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        body.remove("code");
        return Backend.Reply.json(body);
    }

    private Backend.Reply checkCode(Backend.Call call, String field) throws IOException {
        Map<String, Object> body = call.json();
        if (!codeMatches(body, field)) {
            return Backend.Reply.error(400, "验证码错误");
        }
        return Backend.Reply.json(body);
    }

    private boolean codeMatches(Map<String, Object> body, String field) {
        String sent = codes.get(body.get(field));
        return sent != null && sent.equals(body.get("code"));
    }

    private Backend.Reply register(Backend.Call call) throws IOException {
        Map<String, Object> body = call.json();
        if (!codeMatches(body, "phone")) {
            return Backend.Reply.error(400, "验证码错误");
        }
        if (byField("account", body.get("account")) != null) {
            return Backend.Reply.error(400, "该用户名已存在");
        }
        Map<String, Object> account = new LinkedHashMap<String, Object>(body);
        account.remove("code");
        account.put("publicid", "p" + (accounts.size() + 1));
        accounts.add(account);
        codes.remove(body.get("phone"));
        return Backend.Reply.text("OK");
    }

    private Backend.Reply reset(Backend.Call call) throws IOException {
        Map<String, Object> body = call.json();
        if (!codeMatches(body, "account")) {
            return Backend.Reply.error(400, "验证码错误");
        }
        byField("phone", body.get("account")).put("password", body.get("newpasswd"));
        codes.remove(body.get("account"));
        return Backend.Reply.text("OK");
    }

    /** Both steps check the token and the original password; the second then sets the new one. */
    private Backend.Reply changePassword(Backend.Call call, boolean submit) throws IOException {
        Map<String, Object> account = accountOf(call);
        if (account == null) {
            return Backend.Reply.error(403, "token invalid");
        }
        Map<String, Object> body = call.json();
        if (!account.get("password").equals(body.get("orgpasswd"))) {
            return Backend.Reply.error(400, "原密码错误");
        }
        if (submit) {
            account.put("password", body.get("newpasswd"));
            return Backend.Reply.text("OK");
        }
        body.put("account", account.get("account"));
        return Backend.Reply.json(body);
    }
}
