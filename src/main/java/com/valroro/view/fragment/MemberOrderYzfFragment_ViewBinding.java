/*
 * Uses ButterKnife to fill the fragment's refresh layout, list and empty-state fields from the
 * root view by id, and clears them on unbind. Unbind can run only once, since it drops the target.
 */
package com.valroro.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class MemberOrderYzfFragment_ViewBinding<T extends MemberOrderYzfFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MemberOrderYzfFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the root or the view has another type, so the
    // fragment never gets a null field here.
    target.typeItemSwipfreshlayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'typeItemSwipfreshlayout'", SmartRefreshLayout.class);
    // The field name differs from its id; keep both in step when renaming either.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeItemSwipfreshlayout = null;
    target.recyclerView = null;
    // The fields are nulled so the fragment no longer holds views after its layout is gone.
    target.rl_app_no_data = null;

    this.target = null;
  }
}
