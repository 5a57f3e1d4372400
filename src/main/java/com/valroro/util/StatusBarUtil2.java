/*
 * Returns the status bar height in pixels from the platform's "status_bar_height" dimension, or 0
 * when that resource is not found.
 */
package com.valroro.util;

import android.content.Context;

/**
 * 状态栏高度
 */
public class StatusBarUtil2 {

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
