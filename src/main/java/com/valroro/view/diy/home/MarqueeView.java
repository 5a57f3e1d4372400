/*
 * Shows one title per row from a list of info entries in a ViewFlipper that moves to the next
 * title every three seconds, and reports a tap with the tapped entry's index. Each call to
 * startWithList rebuilds every row from scratch. The click listener is read at tap time, so it can
 * be set before or after the list.
 */
package com.valroro.view.diy.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.valroro.R;
import com.valroro.model.entity.HomeTopDataEntity;

import java.util.List;

/**
 * 首页资讯轮播：每条资讯的标题一行，定时上下翻动；点一条时回调它的下标
 */
public class MarqueeView extends ViewFlipper {

    /**
     * Milliseconds between flips, applied once in the constructor.
     */
    private static final int INTERVAL = 3000;

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
    }

    /** 用 list 的标题重新填充并开始翻动；inAnimResId/outAnimResId 为进出动画 */
    public void startWithList(List<HomeTopDataEntity.DataBean.InfoListBean> list, int inAnimResId, int outAnimResId) {
        // Stopping and clearing first makes a repeated call replace the old titles instead of
        // adding to them; a null or empty list leaves the view blank and not flipping.
        stopFlipping();
        removeAllViews();
        clearAnimation();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // The lambda cannot capture the changing loop variable, so each row keeps its own
            // final copy of its index.
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(list.get(i).getTitle());
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(getResources().getColor(R.color.font_black));
            textView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            });
            addView(textView);
        }
        // A single title has nothing to flip to, so animations are loaded and flipping is started
        // only for two or more entries.
        if (list.size() > 1) {
            setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnimResId));
            setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnimResId));
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
