package com.valroro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valroro.api.Constants;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.UserAddress;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.util.Tool;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * For the screen tests: the backend stand-in on a free loopback port (the app pointed at it through
 * Constants), a member logged in as LoginActivity leaves one, and waiting for the app's answers.
 */
public final class TestApp {

    private static BackendServer server;

    private TestApp() {
    }

    /** The running backend; the app's requests go to it from here on. Call it before a screen starts. */
    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start();
        }
        Constants.setServer(server.baseUrl());
        return server;
    }

    /** Logs the mobile in through the backend's SMS code and keeps the member as LoginActivity does. */
    public static UserTokenInfoEntity login(String mobile) {
        BackendServer backend = server();
        post("sendsms", "mobile", mobile, "type", "1");
        JSONObject answer = post("login", "source", "1", "mobile", mobile, "validCode", backend.lastSmsCode(mobile),
                "provinceId", "110000", "cityId", "110100", "type", "1");
        JSONObject member = answer.getJSONObject("memberInfo");
        UserTokenInfoEntity user = new UserTokenInfoEntity(answer.getString("access-token"), member.getString("mobile"),
                member.getString("id"), member.getString("isProjectManager"));
        Context context = RuntimeEnvironment.getApplication();
        Tool.saveUser(context, user);
        // The city MainActivity keeps when none was chosen yet.
        if (Tool.getUserAddress(context) == null) {
            Tool.saveAddress(context, new UserAddress("110000", "110100", "北京市"));
        }
        RetrofitHelper.clearRetrofitHelper();
        return user;
    }

    /** Posts a form to the backend as the app does and returns its JSON answer. */
    public static JSONObject post(String path, String... nameValues) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < nameValues.length; i += 2) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(nameValues[i]).append('=').append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            UserTokenInfoEntity user = Tool.getUser(RuntimeEnvironment.getApplication());
            if (user != null) {
                c.setRequestProperty("access-token", user.getToken());
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            return JSON.parseObject(body.toString("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(path, e);
        }
    }

    /** The next screen of the app that the activity started, past the system's own (permission requests). */
    public static Class<?> nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next.getComponent() == null || !next.getComponent().getPackageName().equals("com.valroro")) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        try {
            return Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main thread's posted work until the condition holds (the app's answers come from the network). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
