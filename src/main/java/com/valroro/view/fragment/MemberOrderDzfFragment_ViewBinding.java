/*
 * Connects MemberOrderDzfFragment's refresh layout, empty-state view and RecyclerView fields to
 * the inflated layout, and nulls them on unbind. All three ids must exist in the layout with
 * matching types.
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

public class MemberOrderDzfFragment_ViewBinding<T extends MemberOrderDzfFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MemberOrderDzfFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception instead of leaving a field null.
    target.typeItemSwipfreshlayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'typeItemSwipfreshlayout'", SmartRefreshLayout.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once; a second call finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any code in the fragment that uses these views would hit null.
    target.typeItemSwipfreshlayout = null;
    target.rl_app_no_data = null;
    target.recyclerView = null;

    this.target = null;
  }
}
