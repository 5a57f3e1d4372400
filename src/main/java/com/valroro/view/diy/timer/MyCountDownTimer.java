/*
 * Runs a resend-code countdown on a TextView. On each tick the view becomes unclickable and shows
 * the whole seconds left. When the timer finishes, the view becomes clickable again and gets back
 * its prompt text and color. The caller decides when to start or cancel the timer.
 */
package com.valroro.view.diy.timer;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 自定义CountDownTimer 实现
 */

public class MyCountDownTimer extends CountDownTimer {
    private TextView tv_activity_up_login_djs;//显示倒计时的TextView
    /**
     * @param millisInFuture    总时间  包含计时间隔
     * @param countDownInterval 计时间隔
     * @param tv_activity_up_login_djs      显示倒计时的TextView
     */
    public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView tv_activity_up_login_djs) {
        super(millisInFuture, countDownInterval);
        this.tv_activity_up_login_djs = tv_activity_up_login_djs;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        tv_activity_up_login_djs.setClickable(false);//设置不可点击
        // Integer division drops the fraction, so 59500 ms left is shown as 59.
        tv_activity_up_login_djs.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        tv_activity_up_login_djs.setTextColor(Color.parseColor("#cccccc"));
    }


    @Override
    public void onFinish() {
        tv_activity_up_login_djs.setText("获取验证码");
        tv_activity_up_login_djs.setClickable(true);//重新获得点击
        tv_activity_up_login_djs.setTextColor(Color.parseColor("#FF64ABFF"));
    }
}
