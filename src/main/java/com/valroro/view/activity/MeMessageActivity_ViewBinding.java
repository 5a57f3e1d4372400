/*
 * Assigns MeMessageActivity's five bound view fields from a root view and clears them on unbind.
 * Each lookup throws if its id is missing or the view has another class, so the layout must
 * contain all five.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class MeMessageActivity_ViewBinding<T extends MeMessageActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MeMessageActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
        target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
        target.rcv_activty_me_message_recyclerview = Utils.findRequiredViewAsType(source, R.id.rcv_activty_me_message_recyclerview, "field 'rcv_activty_me_message_recyclerview'", RecyclerView.class);
        target.srl_activity_me_swipfreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_activity_me_swipfreshlayout, "field 'srl_activity_me_swipfreshlayout'", SwipeRefreshLayout.class);
        // rl_app_no_data is looked up as a LinearLayout, so the view with that id must be a
        // LinearLayout or binding fails.
        target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_activity_title = null;
        target.rl_app_return = null;
        target.rcv_activty_me_message_recyclerview = null;
        target.srl_activity_me_swipfreshlayout = null;
        target.rl_app_no_data = null;

        // Clearing target last leaves the binding with no reference to the activity.
        this.target = null;
    }
}
