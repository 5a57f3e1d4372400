/*
 * Binds the five views of the browsing-traces screen into the activity's fields and clears them on
 * unbind. Utils.findRequiredViewAsType throws IllegalStateException, naming the quoted field, when
 * an id is missing from the source view or its view has another type. The layout must therefore
 * contain srl_refresh, rcv_list and the other ids used here.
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

public class BrowsingTracesActivity_ViewBinding<T extends BrowsingTracesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BrowsingTracesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind per binding: the target is set to null afterwards, so a repeat call throws
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_app_return = null;
    target.tv_activity_title = null;
    target.srl_refresh = null;
    target.rcv_list = null;
    target.rl_app_no_data = null;

    this.target = null;
  }
}
