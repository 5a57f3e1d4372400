// Stand-in for the dcscreenadaptation library's ScreenAdapterTools: nothing sets a design size, so loadView leaves the views as laid out.
package com.dc.dcscreenadaptation;

import android.view.View;

public class ScreenAdapterTools {

    private static final ScreenAdapterTools INSTANCE = new ScreenAdapterTools();

    public static ScreenAdapterTools getInstance() {
        return INSTANCE;
    }

    /** With no design size given there is no scale to apply: the view keeps its dp sizes. */
    public void loadView(View view) {
    }
}
