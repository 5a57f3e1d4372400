/*
 * Links GuestSourceListInfoActivity's @BindView fields to views under a given root: the
 * constructor finds each id and casts it to the field's type, and it fails at once on a missing or
 * mistyped view. unbind nulls those four fields, drops target, and throws if it is called twice.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;
import com.valroro.view.diy.listview.MYListView;

public class GuestSourceListInfoActivity_ViewBinding<T extends GuestSourceListInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuestSourceListInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_activity_sale_business_details_return = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_return, "field 'll_activity_sale_business_details_return'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mlv_llx = Utils.findRequiredViewAsType(source, R.id.mlv_llx, "field 'mlv_llx'", MYListView.class);
    // The background container is bound here, and initEvent later changes its image from the
    // "type" extra.
    target.rl_activity_guest_source_list_info_bg = Utils.findRequiredViewAsType(source, R.id.rl_activity_guest_source_list_info_bg, "field 'rl_activity_guest_source_list_info_bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_activity_sale_business_details_return = null;
    target.mSwipeRefreshLayout = null;
    target.mlv_llx = null;
    target.rl_activity_guest_source_list_info_bg = null;

    this.target = null;
  }
}
