/*
 * Looks up the activity's title, return button, search button, tab strip and pager in the given
 * layout by id and assigns them to its fields. unbind later clears those fields and this binding's
 * reference to the activity.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class BusinessManagerActivity_ViewBinding<T extends BusinessManagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BusinessManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.rl_app_title_right = Utils.findRequiredViewAsType(source, R.id.rl_app_title_right, "field 'rl_app_title_right'", RelativeLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.rl_app_title_right = null;
    target.mTab = null;
    target.mViewPager = null;

    // Clearing target marks the bindings as released and makes any further unbind call fail.
    this.target = null;
  }
}
