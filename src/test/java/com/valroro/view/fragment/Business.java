package com.valroro.view.fragment;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.valroro.TestApp;
import com.valroro.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import backend.State;

/**
 * For the business and customer tests: projects managed by a member (set up in the backend's state,
 * which has no path for it, out of every city's lists), customers reported on them through the
 * backend's own paths, and the main screen started as LogoActivity starts it.
 */
public final class Business {

    private Business() {
    }

    /** A new project of the type ("1" sale, "2" lease) named so, managed by the member of the mobile. */
    public static String project(BackendServer server, String managerMobile, String name, String projectType) {
        State st = server.state();
        synchronized (st) {
            JSONObject member = st.memberByMobile(managerMobile);
            member.put("isProjectManager", "1");
            JSONObject p = new JSONObject(true);
            p.putAll(st.find("projects", "projectId", "1".equals(projectType) ? "101" : "201"));
            p.put("projectId", "14" + managerMobile.substring(4) + "-" + st.table("projects").size());
            p.put("cityId", "0");
            p.put("project_name", name);
            p.put("managerId", member.getString("id"));
            st.table("projects").add(p);
            return p.getString("projectId");
        }
    }

    /** Logs the mobile in as the manager of new projects of these names and types (name, type, ...). */
    public static void manager(BackendServer server, String mobile, String... namesAndTypes) {
        TestApp.login(mobile);
        server.state().memberByMobile(mobile).put("isProjectManager", "1");
        for (int i = 0; i + 1 < namesAndTypes.length; i += 2) {
            project(server, mobile, namesAndTypes[i], namesAndTypes[i + 1]);
        }
        // Logged in again, the member the app keeps is a project manager.
        TestApp.login(mobile);
    }

    /** Adds a customer of the logged-in member; returns its id. */
    public static String customer(String name, String mobile, String sex) {
        return TestApp.post("customer/auth/add", "customerName", name, "mobile", mobile, "sex", sex).getString("customerId");
    }

    /** The logged-in member reports the customer on the project; returns the order no. */
    public static String report(String projectId, String customerId, String brand) {
        return TestApp.post("project/auth/projectReported", "projectId", projectId, "customerId", customerId,
                "appointmentTime", "2026-12-20", "brandName", brand, "description", "客户报备").getString("orderNo");
    }

    /** The main screen as LogoActivity starts it. */
    public static ActivityController<MainActivity> main() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("id", "codeUpdate");
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** The view of the main screen's tab of this fragment class. */
    public static android.view.View tab(ActivityController<MainActivity> main, Class<?> fragment) {
        for (android.support.v4.app.Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + fragment.getSimpleName() + " in the main screen");
    }
}
