/*
 * Extends ScrollView so that changes in scroll position can be watched from outside. Each scroll
 * change the framework reports goes through onScrollChanged. That method first runs the normal
 * ScrollView handling, then passes the new and previous offsets to up to two separate listeners.
 * OnScrollChanged receives only the offsets, while ScrollViewListener also receives this view.
 * Either listener may stay null, and each setter replaces any listener set before.
 */
package com.valroro.view.diy.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动变化的ScrollView
 */

public class MyScrollView extends ScrollView {

    /**
     * ScrollView的滚动监听器
     */
    private ScrollViewListener scrollViewListener = null;

    /**
     * Each constructor hands off to the next, so every construction path ends in the
     * three-argument constructor and its single init call.
     */
    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

    }

    private OnScrollChanged mOnScrollChanged;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChanged != null) {
            mOnScrollChanged.onScroll(l, t, oldl, oldt);
        }
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollChanged(OnScrollChanged mOnScrollChanged) {
        this.mOnScrollChanged = mOnScrollChanged;
    }

    public interface OnScrollChanged {
        void onScroll(int l, int t, int oldl, int oldt);
    }


    /**
     * ScrollView的滚动监听器接口
     */
    public interface ScrollViewListener {

        /**
         * 滚动的回调方法
         *
         * @param MyScrollView scrollView对象
         * @param x        X轴
         * @param y        Y轴
         * @param oldx     oldX轴
         * @param oldy     oldY轴
         */
        void onScrollChanged(MyScrollView MyScrollView, int x, int y, int oldx,
                             int oldy);

    }

    /**
     * 设置滚动监听器
     *
     * @param scrollViewListener ScrollViewListeners
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

}
