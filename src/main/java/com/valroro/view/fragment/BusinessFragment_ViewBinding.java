/*
 * Connects the view fields of a BusinessFragment to views in an inflated layout and later clears
 * them. The constructor looks up each id in source and fails if a view is missing or has the wrong
 * type. unbind sets the same fields and the stored target to null, so it can succeed only once for
 * each binding.
 */
package com.valroro.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessFragment_ViewBinding<T extends BusinessFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BusinessFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes the field's name, so a missing view is reported against the field it was
    // meant for.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.rl_app_title_right = Utils.findRequiredViewAsType(source, R.id.rl_app_title_right, "field 'rl_app_title_right'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.rl_app_title_right = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.rl_app_no_data = null;

    this.target = null;
  }
}
