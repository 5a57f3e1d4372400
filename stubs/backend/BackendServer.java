// Stand-in for the app's backend: one loopback HTTP server for the API paths, the picture bucket and the web pages.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * The backend the app talks to: POST paths of RetrofitService answered by {@link Api} from the
 * in-memory {@link State}; PUT stores a picture of the bucket and GET serves it back; GET of
 * h5/*.html serves a plain page; any other GET of a .png/.jpg serves a placeholder picture, of an .apk a
 * placeholder package (the update's download).
 */
public final class BackendServer {

    private final HttpServer http;
    private final State state;
    private final Api api;

    private BackendServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
        this.api = new Api(state);
    }

    /** Starts on a free loopback port with the state seeded from seed.json. */
    public static BackendServer start() {
        return start(0);
    }

    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackendServer server = new BackendServer(http, State.seeded());
            http.createContext("/", server::handle);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            server.state.baseUrl = server.baseUrl();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot bind 127.0.0.1:" + port, e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** What the server holds, for tests to read. */
    public State state() {
        return state;
    }

    /** The last SMS code sent to this mobile (as the phone would receive it), or null. */
    public String lastSmsCode(String mobile) {
        return state.lastSmsCode(mobile);
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.state.printSms = true;
        System.out.println("backend listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            if ("PUT".equals(method)) {
                state.putObject(path, body);
                send(ex, 200, "text/plain", new byte[0]);
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                get(ex, path);
            } else if ("POST".equals(method)) {
                Map<String, String> form = parseForm(body);
                parseFormInto(ex.getRequestURI().getRawQuery(), form);
                String token = ex.getRequestHeaders().getFirst("access-token");
                JSONObject answer = api.call(path.replaceAll("^/+", ""), form, token);
                if (answer == null) {
                    send(ex, 404, "application/json", bytes("{\"code\":\"404\",\"message\":\"no such path\"}"));
                } else {
                    send(ex, 200, "application/json;charset=utf-8", bytes(JSON.toJSONString(answer)));
                }
            } else {
                send(ex, 405, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", bytes("{\"code\":\"500\",\"message\":\"" + e + "\"}"));
        } finally {
            ex.close();
        }
    }

    private void get(HttpExchange ex, String path) throws IOException {
        byte[] object = state.getObject(path);
        if (object != null) {
            send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", object);
        } else if (path.startsWith("/h5/")) {
            send(ex, 200, "text/html;charset=utf-8", bytes(page(path, ex.getRequestURI().getRawQuery())));
        } else if (path.matches(".*\\.(png|jpg|jpeg|gif|webp)$")) {
            send(ex, 200, "image/png", placeholder(path));
        } else if (path.endsWith(".apk")) {
            send(ex, 200, "application/vnd.android.package-archive", bytes("placeholder package " + path));
        } else {
            send(ex, 404, "text/plain", bytes("not found"));
        }
    }

    private static final Map<String, String> TITLES = new HashMap<>();

    static {
        String[] t = {"information", "资讯详情", "vip", "会员购买", "invite", "邀请朋友", "inviteShare", "邀请朋友",
                "team", "发展团队", "teamShare", "发展团队", "byxp", "帮您选铺", "cjqs", "成交秘籍",
                "saleDetails", "项目详情", "investmentDetails", "项目详情", "aboutMe", "关于我们",
                "privacy", "隐私政策", "service", "服务协议", "bdyhk", "绑定银行卡说明", "fbxsxy", "发布协议",
                "scsfz", "上传身份证说明", "scyyzz", "上传营业执照说明", "txgz", "提现规则"};
        for (int i = 0; i < t.length; i += 2) {
            TITLES.put(t[i], t[i + 1]);
        }
    }

    /** A plain page for each web-page URL of Constants: h5/NAME.html or h5/page.html?name=NAME. */
    private static String page(String path, String rawQuery) {
        Map<String, String> q = new HashMap<>();
        parseFormInto(rawQuery, q);
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".html", "");
        if ("page".equals(name) && q.containsKey("name")) {
            name = q.get("name");
        }
        String title = TITLES.containsKey(name) ? TITLES.get(name) : name;
        StringBuilder rows = new StringBuilder();
        for (Map.Entry<String, String> e : q.entrySet()) {
            rows.append("<li>").append(esc(e.getKey())).append(": ").append(esc(e.getValue())).append("</li>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><ul>" + rows + "</ul></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** One solid 16x16 PNG, its colour from the path. */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x808080 | (path.hashCode() & 0x7f7f7f);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(byte[] body) {
        Map<String, String> form = new HashMap<>();
        parseFormInto(new String(body, StandardCharsets.UTF_8), form);
        return form;
    }

    private static void parseFormInto(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
