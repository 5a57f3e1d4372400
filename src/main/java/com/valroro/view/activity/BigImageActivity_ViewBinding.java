/*
 * Copies views from BigImageActivity's inflated layout into its bound fields, and clears them
 * again later. The constructor must run before any of those fields is used. unbind() nulls every
 * field and the target, and it may be called only once.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class BigImageActivity_ViewBinding<T extends BigImageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BigImageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_app_title_all = Utils.findRequiredViewAsType(source, R.id.rl_app_title_all, "field 'rl_app_title_all'", RelativeLayout.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.iv_app_title_left_return = Utils.findRequiredViewAsType(source, R.id.iv_app_title_left_return, "field 'iv_app_title_left_return'", ImageView.class);
    target.head_viewPager = Utils.findRequiredViewAsType(source, R.id.head_viewPager, "field 'head_viewPager'", ViewPager.class);
    target.tv_activity_manage_spare_part_num = Utils.findRequiredViewAsType(source, R.id.tv_activity_manage_spare_part_num, "field 'tv_activity_manage_spare_part_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so the bindings are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_app_title_all = null;
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.iv_app_title_left_return = null;
    target.head_viewPager = null;
    target.tv_activity_manage_spare_part_num = null;

    // Dropping the reference lets the activity be collected and marks this binder as used up.
    this.target = null;
  }
}
