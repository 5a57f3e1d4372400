// Stand-in for the appupdate library's LogUtil: error logging under a tag.
package com.azhon.appupdate.utils;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
