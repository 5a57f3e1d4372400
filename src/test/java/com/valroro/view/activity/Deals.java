package com.valroro.view.activity;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valroro.R;
import com.valroro.TestApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.BackendServer;
import backend.State;

import static org.robolectric.Shadows.shadowOf;

/**
 * For the deal tests: a member logged in as the project manager of a project of his own (set up in
 * the backend's state), with a customer reported on it as an order, taken through the backend's
 * own paths to a stage.
 */
final class Deals {

    private Deals() {
    }

    /** Logs the mobile in as manager of a new project of the type and returns the project id. */
    static String managerOfNewProject(BackendServer server, String mobile, String projectType) {
        TestApp.login(mobile);
        State st = server.state();
        synchronized (st) {
            JSONObject member = st.memberByMobile(mobile);
            member.put("isProjectManager", "1");
            JSONObject p = new JSONObject(true);
            p.putAll(st.find("projects", "projectId", "1".equals(projectType) ? "101" : "201"));
            p.put("projectId", "13" + mobile.substring(5) + "-" + st.table("projects").size());
            p.put("project_name", "交易项目" + mobile.substring(7));
            // Kept out of the city's lists and map, which other tests count.
            p.put("cityId", "0");
            p.put("managerId", member.getString("id"));
            st.table("projects").add(p);
            return p.getString("projectId");
        }
    }

    /** Reports a new customer on the project and takes the order up to the stage; returns the order no. */
    static String order(BackendServer server, String projectId, String customer, int stage) {
        String customerMobile = String.format("1340%07d", server.state().table("customers").size());
        String customerId = TestApp.post("customer/auth/add", "customerName", customer, "mobile", customerMobile, "sex", "1")
                .getString("customerId");
        String orderNo = TestApp.post("project/auth/projectReported", "projectId", projectId, "customerId", customerId,
                "appointmentTime", "2026-12-20", "brandName", "茶小饮", "description", "客户报备").getString("orderNo");
        for (int s = 2; s <= stage; s++) {
            TestApp.post("projectManager/auth/approve", "orderNo", orderNo, "orderStatus", String.valueOf(s));
        }
        return orderNo;
    }

    static JSONObject orderOf(BackendServer server, String orderNo) {
        return server.state().find("orders", "order_no", orderNo);
    }

    /** A small picture file, as the photo picker hands back its path. */
    static String photo(String name) {
        try {
            File f = File.createTempFile(name, ".png");
            f.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
            }
            return f.getPath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The deal's screen as a row of the list opens it (the order's status as managerType), once loaded. */
    static BusinessManagerDetailsActivity details(String orderNo, String managerType, String projectType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessManagerDetailsActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("managerType", managerType);
        intent.putExtra("projectType", projectType);
        BusinessManagerDetailsActivity activity = Robolectric.buildActivity(BusinessManagerDetailsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_b_m_d_khxx_name_v);
        TestApp.waitFor("the deal", () -> name.getText().length() > 0);
        return activity;
    }

    /** The Intent a button of the deal's screen starts. */
    static Intent stage(String orderNo, String managerType, String projectType, int button) {
        BusinessManagerDetailsActivity activity = details(orderNo, managerType, projectType);
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the grid's add cell and hands the picked files back as the photo picker does. */
    static void pick(android.app.Activity activity, android.widget.GridView grid, String... paths) {
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        Intent result = new Intent();
        result.putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.Arrays.asList(paths)));
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, result);
    }

    /** The pictures of the order's last step, each as the bucket holds it. */
    static com.alibaba.fastjson.JSONArray lastPictures(BackendServer server, String orderNo) {
        java.util.List<JSONObject> tracks = server.state().all("tracks", "order_no", orderNo);
        com.alibaba.fastjson.JSONArray pics = tracks.get(tracks.size() - 1).getJSONArray("picPath");
        for (Object p : pics) {
            if (server.state().getObject((String) p) == null) {
                throw new AssertionError("not in the bucket: " + p);
            }
        }
        return pics;
    }
}
