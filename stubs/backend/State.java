// Stand-in for the app's backend: its data, held in memory and seeded from seed.json.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Tables of records (fastjson objects whose keys are the JSON keys the app reads), the login
 * tokens, the SMS codes sent, and the bucket's objects. Every table of seed.json is loaded as it
 * is; "dicts" holds the dictionary lists. Api changes it under this object's lock.
 */
public final class State {

    /** How long an SMS code stays valid. */
    public static final long SMS_TTL_MS = 5 * 60 * 1000L;

    volatile String baseUrl = "http://127.0.0.1/";
    /** Set by main: each SMS code sent is printed, as the phone would show it. */
    volatile boolean printSms;
    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    public final JSONObject dicts;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> sms = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    private State(JSONObject seed) {
        dicts = seed.getJSONObject("dicts");
        for (String name : seed.keySet()) {
            if (seed.get(name) instanceof JSONArray) {
                table(name).addAll(seed.getJSONArray(name).toJavaList(JSONObject.class));
            }
        }
    }

    static State seeded() {
        try (InputStream in = State.class.getResourceAsStream("seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new State(JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("backend: seed.json not on the class path", e);
        }
    }

    /** The records of a table (members, projects, brands, orders, ...), created empty if new. */
    public synchronized List<JSONObject> table(String name) {
        List<JSONObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    /** The first record of a table whose key holds the value, or null. */
    public synchronized JSONObject find(String table, String key, Object value) {
        for (JSONObject r : table(table)) {
            if (value != null && String.valueOf(value).equals(r.getString(key))) {
                return r;
            }
        }
        return null;
    }

    /** The records of a table whose key holds the value. */
    public synchronized List<JSONObject> all(String table, String key, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject r : table(table)) {
            if (value != null && String.valueOf(value).equals(r.getString(key))) {
                found.add(r);
            }
        }
        return found;
    }

    public JSONObject memberByMobile(String mobile) {
        return find("members", "mobile", mobile);
    }

    /** The member a token was issued to, or null. */
    public synchronized JSONObject memberByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find("members", "id", id);
    }

    /** A new login token for a member, as login gives one. */
    public synchronized String issueToken(String memberId) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, memberId);
        return token;
    }

    public synchronized String lastSmsCode(String mobile) {
        String[] s = sms.get(mobile);
        return s == null ? null : s[0];
    }

    synchronized String issueSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_TTL_MS)});
        if (printSms) {
            System.out.println("sms to " + mobile + ": " + code);
        }
        return code;
    }

    /** Null when the code is right (and then spends it), else why not. */
    synchronized String checkSms(String mobile, String code) {
        String[] s = sms.get(mobile);
        if (s == null || code == null || !s[0].equals(code)) {
            return "验证码错误";
        }
        if (System.currentTimeMillis() > Long.parseLong(s[1])) {
            return "验证码已过期";
        }
        sms.remove(mobile);
        return null;
    }

    /** Makes an SMS code already sent expire (as time passing would). */
    public synchronized void expireSms(String mobile) {
        String[] s = sms.get(mobile);
        if (s != null) {
            s[1] = "0";
        }
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    synchronized void putObject(String path, byte[] body) {
        objects.put(path, body);
    }

    /** The object stored under this path, or under a bucket path ending with it. */
    public synchronized byte[] getObject(String path) {
        byte[] o = objects.get(path);
        if (o == null) {
            for (Map.Entry<String, byte[]> e : objects.entrySet()) {
                if (e.getKey().endsWith(path) && path.length() > 1) {
                    return e.getValue();
                }
            }
        }
        return o;
    }
}
