/*
 * Attaches the swipe layout, the list and the no-data layout from the inflated view to the
 * fragment's fields by id, using ButterKnife's helpers. unbind clears those fields and drops the
 * fragment reference, so unbinding twice throws.
 */
package com.valroro.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class BusinessmanagerWcFragment_ViewBinding<T extends BusinessmanagerWcFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BusinessmanagerWcFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs the view to exist with the given type, so the layout must contain all
    // three ids.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.rl_app_no_data = null;

    this.target = null;
  }
}
