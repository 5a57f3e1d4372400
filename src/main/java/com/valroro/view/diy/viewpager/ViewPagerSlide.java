package com.valroro.view.diy.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定viewpager（禁止左右滑动）
 */

public class ViewPagerSlide extends ViewPager {
    /**
     * Defaults to false, so swiping stays disabled until setSlide(true) is called.
     */
    private boolean isSlide = false;

    public ViewPagerSlide(Context context) {
        super(context);
    }

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否允许左右滑动
     *
     * @param isSlide true：允许 false：禁止
     */
    public void setSlide(boolean isSlide) {
        this.isSlide = isSlide;
    }


    /**
     * Returning false never steals the gesture from child views, so pages keep receiving their own
     * touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        return isSlide && super.onInterceptTouchEvent(ev);
    }

    /**
     * When sliding is disabled the event is ignored; otherwise ViewPager's own drag handling in
     * super is used.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return isSlide && super.onTouchEvent(event);
    }
}
