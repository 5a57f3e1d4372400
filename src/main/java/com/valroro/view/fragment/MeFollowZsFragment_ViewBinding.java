/*
 * A ButterKnife binder for MeFollowZsFragment. The constructor assigns its refresh layout,
 * empty-state panel and RecyclerView from the inflated root, and unbind nulls them. These fields
 * must be set before initView uses them.
 */
package com.valroro.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeFollowZsFragment_ViewBinding<T extends MeFollowZsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MeFollowZsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, so the fragment's fields are
    // either set correctly or binding fails.
    target.typeItemSwipfreshlayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'typeItemSwipfreshlayout'", SmartRefreshLayout.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes a second unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeItemSwipfreshlayout = null;
    target.rl_app_no_data = null;
    target.recyclerView = null;

    // Nulling target drops the binder's reference to the fragment.
    this.target = null;
  }
}
