/*
 * Animates a numeric TextView on the main thread. setShowNum stores the target and start values,
 * startRun shows the start value and then posts runner every STEP_MILLIS, and each run writes the
 * value for the next step until step reaches runCount, when the exact target is shown. Text that
 * is not a number is shown as it is, and startRun then does nothing. Every entry point first
 * removes pending callbacks, so only one animation runs at a time, and detaching jumps straight to
 * the final value.
 */
package com.valroro.view.diy.dctextviewrun;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.math.BigDecimal;

/**
 * 数字滚动的 TextView：startRun 后分 runCount 步从起始数涨到要显示的数
 */
public class DcTextViewRunNumber extends AppCompatTextView {

    private static final int STEP_MILLIS = 30;

    /** null until a number is given */
    private BigDecimal showNum;
    private BigDecimal startNum = BigDecimal.ZERO;
    private int runCount = 50;
    private int step;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable runner = new Runnable() {
        @Override
        public void run() {
            step++;
            if (step >= runCount) {
                setText(showNum.toPlainString());
                return;
            }
            // Linear step: start + (target - start) * step / runCount, cut down to the target's
            // scale; with start 0, target 100.5 and runCount 50, step 10 gives 1005.0 / 50 = 20.1.
            BigDecimal value = startNum.add(showNum.subtract(startNum)
                    .multiply(BigDecimal.valueOf(step)).divide(BigDecimal.valueOf(runCount), showNum.scale(), BigDecimal.ROUND_DOWN));
            setText(value.toPlainString());
            handler.postDelayed(this, STEP_MILLIS);
        }
    };

    public DcTextViewRunNumber(Context context) {
        super(context);
    }

    public DcTextViewRunNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param num      要显示的数（不是数时原样显示，不滚动）
     * @param startNum 从几开始涨
     */
    public void setShowNum(String num, int startNum) {
        handler.removeCallbacks(runner);
        this.startNum = BigDecimal.valueOf(startNum);
        try {
            showNum = new BigDecimal(num.trim());
        } catch (NumberFormatException | NullPointerException e) {
            showNum = null;
            setText(num);
        }
    }

    /** 分几步涨完 */
    public void setRunCount(int runCount) {
        this.runCount = Math.max(1, runCount);
    }

    public void startRun() {
        handler.removeCallbacks(runner);
        if (showNum == null) {
            return;
        }
        step = 0;
        setText(startNum.toPlainString());
        handler.postDelayed(runner, STEP_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(runner);
        if (showNum != null) {
            setText(showNum.toPlainString());
        }
        super.onDetachedFromWindow();
    }
}
