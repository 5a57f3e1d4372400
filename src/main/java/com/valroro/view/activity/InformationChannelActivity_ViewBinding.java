/*
 * Links InformationChannelActivity's @BindView fields to views under a given root. The constructor
 * finds each id and casts the view to its field's type, failing on a missing or mistyped view.
 * unbind nulls the title, back button, refresh layout and list fields, then drops target; calling
 * it a second time throws.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class InformationChannelActivity_ViewBinding<T extends InformationChannelActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InformationChannelActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    // The refresh layout and the list it wraps are bound separately, and both must be present in
    // the layout.
    target.srl_activity_user_balance_yemx = Utils.findRequiredViewAsType(source, R.id.srl_activity_user_balance_yemx, "field 'srl_activity_user_balance_yemx'", SwipeRefreshLayout.class);
    target.rcv_activity_user_balance_yemx = Utils.findRequiredViewAsType(source, R.id.rcv_activity_user_balance_yemx, "field 'rcv_activity_user_balance_yemx'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once cleared, this binding cannot be reused; a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.srl_activity_user_balance_yemx = null;
    target.rcv_activity_user_balance_yemx = null;

    this.target = null;
  }
}
