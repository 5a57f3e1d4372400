/*
 * Connects the fragment's three @BindView fields to views found by id in the given source view,
 * using ButterKnife's required lookups, which fail when an id is absent or the view has the wrong
 * type. unbind sets the same fields back to null, and the fragment's null checks guard against
 * those nulled views.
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

public class BusinessmanagerDqyFragment_ViewBinding<T extends BusinessmanagerDqyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BusinessmanagerDqyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.rl_app_no_data = null;

    this.target = null;
  }
}
