// Stand-in for the app's backend (which cannot be had): a small HTTP server on 127.0.0.1 that does the
// work of each call on in-memory data seeded from seed.json. Areas register their calls in *Calls.java.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class StubServer {

    /** A service call: POST /api/<method>; returns the whole reply text. */
    public interface Call {
        String handle(Req r) throws Exception;
    }

    /** A plain GET: /<path>; returns the reply text (JSON or HTML). */
    public interface Get {
        String handle(Req r) throws Exception;
    }

    public static class Req {
        public String method;          // call name, or the GET path
        public JSONObject params;      // POST body and query parameters, all values as strings
        public Map<String, String> headers = new HashMap<String, String>(); // lower-case names
        public JSONObject user;        // the logged-in user (db.users[i]) or null
        public JSONObject db;          // the data
        public StubServer server;

        public String param(String name) {
            return params.optString(name, "");
        }

        /** The logged-in user's store, or null. */
        public JSONObject store() throws JSONException {
            return server.findBy("stores", "userId", user.getInt("id"));
        }
    }

    public static final int TOKEN_LIFETIME_SECONDS = 7200;
    static final String API_SECRET = "YOUR_API_SECRET";

    private HttpServer http;
    private final Map<String, Call> calls = new HashMap<String, Call>();
    private final Map<String, Boolean> needsLogin = new HashMap<String, Boolean>();
    private final Map<String, Get> gets = new HashMap<String, Get>();
    private final Random random = new Random();
    /** token -> {"userId", "expires" (unix seconds)} */
    private Map<String, JSONObject> tokens;
    /** phone -> last SMS code sent */
    private Map<String, String> smsCodes;
    public JSONObject db;
    /** uploaded pictures by path ("uploads/1.png"), served as they came */
    private Map<String, byte[]> files;
    /** requests whose w_sign did not match (answered as failed) */
    public int badSigns;

    public static StubServer start() {
        try {
            StubServer s = new StubServer();
            CoreCalls.register(s);
            HomeCalls.register(s);
            AccountCalls.register(s);
            GoodsCalls.register(s);
            ShopCalls.register(s);
            GroupCalls.register(s);
            OrderCalls.register(s);
            MoneyCalls.register(s);
            SettingsCalls.register(s);
            ShareCalls.register(s);
            OldCalls.register(s);
            s.reset();
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.http.setExecutor(Executors.newFixedThreadPool(4, new ThreadFactory() {
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }
            }));
            s.http.createContext("/", s.new Dispatcher());
            // started from a daemon thread, so the server's own thread is a daemon too and never keeps the JVM up
            final HttpServer http = s.http;
            Thread starter = new Thread() {
                public void run() {
                    http.start();
                }
            };
            starter.setDaemon(true);
            starter.start();
            starter.join();
            log("listening on " + s.url());
            return s;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the seed data: users, tokens, SMS codes. */
    public synchronized void reset() {
        try {
            InputStream in = StubServer.class.getResourceAsStream("seed.json");
            db = new JSONObject(read(in));
            tokens = new HashMap<String, JSONObject>();
            smsCodes = new HashMap<String, String>();
            files = new HashMap<String, byte[]>();
            badSigns = 0;
            long expires = now() + TOKEN_LIFETIME_SECONDS;
            JSONArray users = db.getJSONArray("users");
            for (int i = 0; i < users.length(); i++) {
                JSONObject u = users.getJSONObject(i);
                if (u.optString("token").length() > 0) {
                    tokens.put(u.getString("token"), new JSONObject().put("userId", u.getInt("id")).put("expires", expires));
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void register(String method, boolean needsLogin, Call c) {
        calls.put(method, c);
        this.needsLogin.put(method, needsLogin);
    }

    public void registerGet(String path, Get g) {
        gets.put(path.startsWith("/") ? path.substring(1) : path, g);
    }

    // ---- replies ----

    public static String ok(Object data) {
        return ok(data, "成功");
    }

    public static String ok(Object data, String message) {
        try {
            return new JSONObject().put("code", 200).put("message", message)
                    .put("data", data == null ? new JSONObject() : data).toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static String fail(int code, String message) {
        try {
            return new JSONObject().put("code", code).put("message", message).toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    // ---- tokens ----

    /** A new token for this user, valid TOKEN_LIFETIME_SECONDS. */
    public synchronized String issueToken(JSONObject user) throws JSONException {
        String token = "tok-" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        tokens.put(token, new JSONObject().put("userId", user.getInt("id")).put("expires", now() + TOKEN_LIFETIME_SECONDS));
        return token;
    }

    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    /** Makes a token expired (it then answers 40107 until refreshed). */
    public synchronized void expireToken(String token) throws JSONException {
        JSONObject t = tokens.get(token);
        if (t != null) {
            t.put("expires", now() - 1);
        }
    }

    /** The user a token belongs to, expired or not; null if unknown. */
    public synchronized JSONObject tokenUser(String token) throws JSONException {
        JSONObject t = token == null ? null : tokens.get(token);
        return t == null ? null : findBy("users", "id", t.getInt("userId"));
    }

    public synchronized boolean tokenExpired(String token) {
        JSONObject t = tokens.get(token);
        return t != null && t.optLong("expires") < now();
    }

    // ---- SMS gateway ----

    /** "Sends" a 6-digit code to a phone: kept for that phone and written to the log. */
    public synchronized String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        log("SMS to " + phone + ": 验证码 " + code);
        return code;
    }

    /** The last code sent to this phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    // ---- data helpers ----

    /** The first object of db.<list> whose key equals value (compared as strings), or null. */
    public synchronized JSONObject findBy(String list, String key, Object value) throws JSONException {
        JSONArray a = db.optJSONArray(list);
        for (int i = 0; a != null && i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            if (String.valueOf(value).equals(o.optString(key))) {
                return o;
            }
        }
        return null;
    }

    /** Keeps an uploaded picture (Base64) at this path; returns its size in bytes. */
    public int keep(String path, String base64) {
        byte[] bytes = java.util.Base64.getMimeDecoder().decode(base64);
        files.put(path, bytes);
        return bytes.length;
    }

    /** An absolute address on this server for a relative path from the data ("images/x.png"). */
    public String abs(String path) {
        return path == null || path.length() == 0 || path.startsWith("http") ? path : url() + path;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static void log(String s) {
        System.out.println("[server] " + s);
    }

    static String read(InputStream in) throws java.io.IOException {
        return new String(readBytes(in), "utf-8");
    }

    static byte[] readBytes(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        in.close();
        return buf.toByteArray();
    }

    /**
     * w_sign as the app computes it (WeiPinSOAPCommon.getMD5edSign), from the headers and the body: the data
     * in the body's order, or, for the picture calls, in the order of a new HashMap without the picture.
     */
    static String expectedSign(String method, Map<String, String> h, JSONObject params) throws Exception {
        Map<String, Object> fields = new java.util.LinkedHashMap<String, Object>();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            fields.put(k, params.opt(k));
        }
        String picture = "UploadImage".equals(method) ? "imgstream" : "createStore".equals(method) ? "storeLogo" : null;
        if (picture != null) {
            Map<String, Object> copy = new HashMap<String, Object>();
            copy.putAll(fields);
            copy.remove(picture);
            fields = copy;
        }
        JSONObject data = new JSONObject();
        for (Map.Entry<String, Object> f : fields.entrySet()) {
            data.put(f.getKey(), URLEncoder.encode(String.valueOf(f.getValue()), "utf-8"));
        }
        String s = "w_apikey=" + h.get("w_apikey") + "w_appver=" + h.get("w_appver") + "w_clientid=" + h.get("w_clientid")
                + "w_devid=" + h.get("w_devid") + "w_t=" + h.get("w_t") + "w_v=" + h.get("w_v")
                + "data=" + (data.length() > 0 ? data.toString() : "") + API_SECRET;
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("utf-8"))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private class Dispatcher implements HttpHandler {
        @Override
        public void handle(HttpExchange ex) {
            String reply;
            int status = 200;
            String type = "application/json; charset=utf-8";
            byte[] picture = null;
            try {
                Req r = new Req();
                r.server = StubServer.this;
                for (String name : ex.getRequestHeaders().keySet()) {
                    r.headers.put(name.toLowerCase(), ex.getRequestHeaders().getFirst(name));
                }
                String body = read(ex.getRequestBody());
                r.params = body.trim().startsWith("{") ? new JSONObject(body) : new JSONObject();
                String query = ex.getRequestURI().getRawQuery();
                if (query != null) {
                    for (String pair : query.split("&")) {
                        int eq = pair.indexOf('=');
                        if (eq > 0) {
                            r.params.put(URLDecoder.decode(pair.substring(0, eq), "utf-8"), URLDecoder.decode(pair.substring(eq + 1), "utf-8"));
                        }
                    }
                }
                String path = ex.getRequestURI().getPath().substring(1);
                synchronized (StubServer.this) {
                    r.db = db;
                    String token = r.headers.get("w_atoken");
                    boolean known = token != null && tokens.containsKey(token);
                    r.user = known && !tokenExpired(token) ? tokenUser(token) : null;
                    if (path.startsWith("api/")) {
                        r.method = path.substring(4);
                        Call c = calls.get(r.method);
                        String sign = r.headers.get("w_sign");
                        boolean badSign = sign != null && !sign.equalsIgnoreCase(expectedSign(r.method, r.headers, r.params));
                        if (badSign) {
                            badSigns++;
                            reply = fail(40105, "签名错误");
                        } else if (c == null) {
                            status = 404;
                            reply = fail(404, "no such call: " + r.method);
                        } else if (needsLogin.get(r.method) && !known) {
                            reply = fail(40104, "没有登录");
                        } else if (needsLogin.get(r.method) && r.user == null) {
                            reply = fail(40107, "令牌过期");
                        } else {
                            reply = c.handle(r);
                        }
                    } else {
                        r.method = path;
                        Get g = gets.get(path);
                        if (g == null && files.containsKey(path)) {
                            picture = files.get(path);
                            reply = "";
                        } else if (g == null && path.startsWith("images/")) {
                            // every picture the data names is one grey placeholder
                            picture = readBytes(StubServer.class.getResourceAsStream("placeholder.png"));
                            reply = "";
                        } else if (g == null) {
                            status = 404;
                            reply = fail(404, "not found: " + path);
                        } else {
                            reply = g.handle(r);
                            if (!reply.startsWith("{") && !reply.startsWith("[")) {
                                type = "text/html; charset=utf-8";
                            }
                        }
                    }
                }
                log(r.method + " " + r.params + " -> " + (reply.length() > 300 ? reply.substring(0, 300) + "…" : reply));
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                reply = fail(500, String.valueOf(e));
            }
            try {
                byte[] out = picture != null ? picture : reply.getBytes("utf-8");
                if (picture != null) {
                    type = "image/png";
                }
                ex.getResponseHeaders().set("Content-Type", type);
                ex.sendResponseHeaders(status, out.length);
                OutputStream os = ex.getResponseBody();
                os.write(out);
                os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
