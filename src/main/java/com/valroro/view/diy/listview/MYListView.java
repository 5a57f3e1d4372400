/*
 * Makes the list as tall as all its rows, so it shows every item and leaves scrolling to an
 * enclosing container.
 */
package com.valroro.view.diy.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动、按内容撑开高度的 ListView（放在 ScrollView 里用）
 */
public class MYListView extends ListView {

    public MYListView(Context context) {
        super(context);
    }

    public MYListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is ignored; Integer.MAX_VALUE >> 2 is the largest size that
        // fits below MeasureSpec's two mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
