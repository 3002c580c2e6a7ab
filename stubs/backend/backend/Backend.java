/*
 * Stand-in for the app's servers (the base server and the passport server), which cannot be had here:
 * a small HTTP server on loopback that keeps its state in memory, seeded from the files under
 * stubs/data, and answers each endpoint the app calls from that state.
 * Start it with: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=backend.Backend [-Dexec.args="PORT HTTPSPORT"]
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {

    static final ObjectMapper JSON = new ObjectMapper()
            .configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /** One call: its path's groups, its body and its reply. */
    public static class Call {
        final HttpExchange exchange;
        final Matcher path;
        final byte[] body;

        Call(HttpExchange exchange, Matcher path, byte[] body) {
            this.exchange = exchange;
            this.path = path;
            this.body = body;
        }

        String group(int i) {
            return path.group(i);
        }

        /** The query string's parameters, decoded. */
        Map<String, String> query() throws IOException {
            Map<String, String> q = new LinkedHashMap<String, String>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            return q;
        }

        Map<String, Object> json() throws IOException {
            return JSON.readValue(body, new TypeReference<LinkedHashMap<String, Object>>() { });
        }
    }

    /** What an endpoint answers: a status, a content type and bytes. */
    public static class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Reply json(Object value) throws IOException {
            return new Reply(200, "application/json; charset=UTF-8", JSON.writeValueAsBytes(value));
        }

        static Reply text(String text) {
            return new Reply(200, "text/plain; charset=UTF-8", text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }

        static Reply error(int status, String message) throws IOException {
            Map<String, Object> envelope = new LinkedHashMap<String, Object>();
            envelope.put("code", status);
            envelope.put("message", message);
            return new Reply(status, "application/json; charset=UTF-8", JSON.writeValueAsBytes(envelope));
        }
    }

    interface Endpoint {
        Reply answer(Call call) throws IOException;
    }

    private static class Route {
        final String method;
        final Pattern path;
        final Endpoint endpoint;

        Route(String method, String path, Endpoint endpoint) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.endpoint = endpoint;
        }
    }

    private final List<Route> routes = new ArrayList<Route>();
    /** The key of the https side, for 127.0.0.1; a client that trusts it reaches that side. */
    public static final String KEYSTORE = "/passport.p12";
    public static final String KEYSTORE_PASSWORD = "stand-in";

    private final HttpServer server;
    private final HttpsServer httpsServer;
    public final List<Map<String, Object>> apps;
    /** The feedback received: its text, and the account that sent it (null when logged out). */
    public final List<Map<String, Object>> feedback = new ArrayList<Map<String, Object>>();
    public final Passport passport;
    public final Business business;
    public final Jobs jobs;
    public final Institutions institutions;

    /** Listens for http on port and for https on httpsPort (0: any free port). */
    public Backend(int port, int httpsPort) throws IOException {
        apps = seed("apps.json");
        passport = new Passport(this);
        business = new Business(this, passport);
        jobs = new Jobs(this, passport);
        institutions = new Institutions(this);
        route("GET", "/app/([^/]+)/(\\d+)/checkupdate\\.action", this::checkUpdate);
        route("GET", "/app/([^/]+)/update\\.action", this::download);
        route("POST", "/feedback/submit\\.do", call -> feedback(call, true));
        route("POST", "/feedback/submit\\.action", call -> feedback(call, false));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        httpsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
        httpsServer.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        httpsServer.createContext("/", this::handle);
        httpsServer.start();
    }

    private static SSLContext sslContext() throws IOException {
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(Backend.class.getResourceAsStream(KEYSTORE), KEYSTORE_PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, KEYSTORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? Integer.parseInt(args[1]) : 8443);
        System.out.println("backend stand-in on http://127.0.0.1:" + backend.port()
                + " and https://127.0.0.1:" + backend.httpsPort());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public int httpsPort() {
        return httpsServer.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        httpsServer.stop(0);
    }

    void route(String method, String path, Endpoint endpoint) {
        routes.add(new Route(method, path, endpoint));
    }

    static List<Map<String, Object>> seed(String name) throws IOException {
        InputStream in = Backend.class.getResourceAsStream("/" + name);
        return JSON.readValue(in, new TypeReference<List<LinkedHashMap<String, Object>>>() { });
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply = null;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            for (Route route : routes) {
                Matcher m = route.path.matcher(exchange.getRequestURI().getPath());
                if (route.method.equals(exchange.getRequestMethod()) && m.matches()) {
                    reply = route.endpoint.answer(new Call(exchange, m, body));
                    break;
                }
            }
            if (reply == null) {
                reply = Reply.error(404, "no such endpoint");
            }
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e.getMessage()));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply.bytes);
        out.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- update ----

    /** The newest version held for the app; the app compares it with its own. */
    private Reply checkUpdate(Call call) throws IOException {
        Map<String, Object> newest = null;
        for (Map<String, Object> app : apps) {
            if (app.get("appId").equals(call.group(1))
                    && (newest == null || (Integer) app.get("versionCode") > (Integer) newest.get("versionCode"))) {
                newest = app;
            }
        }
        if (newest == null) {
            return Reply.error(404, "unknown app");
        }
        Map<String, Object> info = new LinkedHashMap<String, Object>(newest);
        info.put("fileSize", ((String) newest.get("file")).getBytes("UTF-8").length);
        info.remove("file");
        return Reply.json(info);
    }

    /** The file of one version, by its aiid. */
    private Reply download(Call call) throws IOException {
        for (Map<String, Object> app : apps) {
            if (app.get("aiid").equals(call.group(1))) {
                return new Reply(200, "application/vnd.android.package-archive", ((String) app.get("file")).getBytes("UTF-8"));
            }
        }
        return Reply.error(404, "unknown file");
    }

    // ---- feedback ----

    /** Stores one feedback; the .do form needs a valid token and records its account. */
    private Reply feedback(Call call, boolean loggedIn) throws IOException {
        Map<String, Object> account = loggedIn ? passport.accountOf(call) : null;
        if (loggedIn && account == null) {
            return Reply.error(403, "token invalid");
        }
        Map<String, Object> body = call.json();
        String content = (String) body.get("content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.error(400, "反馈内容不能为空");
        }
        body.put("account", account == null ? null : account.get("account"));
        feedback.add(body);
        return Reply.text("OK");
    }
}
