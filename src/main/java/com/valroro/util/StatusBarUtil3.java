/*
 * On API 21 and up, colours the status bar and lays content out beneath it with stable insets; on
 * API 23 and up it also picks dark icons for light colours. Any string Color.parseColor rejects
 * throws IllegalArgumentException.
 */
package com.valroro.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 详情页的状态栏：内容画到状态栏下面，状态栏取给定颜色（"#00000000" 为透明），浅色时文字变深
 */
public class StatusBarUtil3 {

    public static void setStatusBarColor(Activity activity, String color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        int c = Color.parseColor(color);
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(c);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A colour counts as light when it is not fully transparent and its weighted
            // brightness exceeds 186. "#FFFFFF" gives 255, so the icons turn dark; "#FF0000" gives
            // 76, and transparent colours always keep light icons.
            boolean light = Color.alpha(c) > 0
                    && (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000 > 186;
            flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
