/*
 * Links GuestSourceListActivity's @BindView fields to the views under a root view, and releases
 * them again in unbind. The constructor looks up each id and casts the view to its field's type,
 * failing at once if a required view is missing or has another type. unbind nulls the same fields
 * and drops target, so a second call throws. Fields without @BindView, such as the entity, adapter
 * and list, are left alone.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class GuestSourceListActivity_ViewBinding<T extends GuestSourceListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuestSourceListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view cannot be found.
    target.ll_activity_sale_business_details_return = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_return, "field 'll_activity_sale_business_details_return'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_g_s_i_name = Utils.findRequiredViewAsType(source, R.id.tv_g_s_i_name, "field 'tv_g_s_i_name'", TextView.class);
    target.tv_g_s_i_mobile = Utils.findRequiredViewAsType(source, R.id.tv_g_s_i_mobile, "field 'tv_g_s_i_mobile'", TextView.class);
    target.tv_g_s_i_time = Utils.findRequiredViewAsType(source, R.id.tv_g_s_i_time, "field 'tv_g_s_i_time'", TextView.class);
    target.iv_g_s_sex = Utils.findRequiredViewAsType(source, R.id.iv_g_s_sex, "field 'iv_g_s_sex'", ImageView.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_activity_sale_business_details_return = null;
    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.tv_g_s_i_name = null;
    target.tv_g_s_i_mobile = null;
    target.tv_g_s_i_time = null;
    target.iv_g_s_sex = null;
    target.rl_app_no_data = null;

    // Dropping the reference lets the activity be released even while this binding object is still
    // held.
    this.target = null;
  }
}
