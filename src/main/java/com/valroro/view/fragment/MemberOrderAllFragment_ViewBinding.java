/*
 * Connects MemberOrderAllFragment's refresh layout, empty-state view and RecyclerView fields to
 * the inflated layout, and clears them on unbind. The constructor must run before the fragment
 * touches those fields.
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

public class MemberOrderAllFragment_ViewBinding<T extends MemberOrderAllFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MemberOrderAllFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.typeItemSwipfreshlayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'typeItemSwipfreshlayout'", SmartRefreshLayout.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once cleared, a late presenter reply reaching initDataViewBind would find these fields null.
    target.typeItemSwipfreshlayout = null;
    target.rl_app_no_data = null;
    target.recyclerView = null;

    this.target = null;
  }
}
