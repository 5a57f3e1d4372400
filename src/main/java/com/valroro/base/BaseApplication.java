package com.valroro.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. Keeps the screens of a multi-step flow (a deal's stages, the member purchase)
 * so that the last step can close them all at once.
 */
public class BaseApplication extends Application {

    public static List<Activity> list = new ArrayList<>();

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /** The application, for the parts that are not handed a context (RetrofitHelper's saved user). */
    public static Context getContext() {
        return context;
    }

    public static void addActivity(Activity activity) {
        list.add(activity);
    }

    /** Finishes every screen kept by addActivity. */
    public static void finishActivity() {
        for (Activity activity : list) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        list.clear();
    }
}
