// Stand-in for SmartRefreshLayout: a pull-to-refresh layout around one list (built on the support SwipeRefreshLayout) that calls onRefresh when pulled or asked, and ends the refresh when told.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // Named in full: the base class's own nested OnRefreshListener would hide an import.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        // A pull ends in the base class's listener, which hands this layout to ours.
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return this;
    }

    /** Starts a refresh as a pull would: shows the indicator and calls the listener. */
    public boolean autoRefresh() {
        if (!isEnabled() || isRefreshing()) {
            return false;
        }
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    /** No load-more listener can be set on this stand-in, so there is nothing to switch. */
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }
}
