/*
 * Binds twelve view fields of MemberOrderActivity from a root view and releases them on unbind.
 * Each tab has a RelativeLayout, a TextView and an underline View, and there are also the title,
 * the back button and the pager. The constructor throws at the first id that is missing from
 * source or has the wrong class. unbind nulls every field and then the target, so afterwards the
 * binding holds no views and no activity.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;
import com.valroro.view.diy.viewpager.ViewPagerSlide;

/**
 * Generic so a subclass of MemberOrderActivity can be bound with this same class.
 */
public class MemberOrderActivity_ViewBinding<T extends MemberOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MemberOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field names are used only in the error message when a lookup fails.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.rl_activity_member_order_all = Utils.findRequiredViewAsType(source, R.id.rl_activity_member_order_all, "field 'rl_activity_member_order_all'", RelativeLayout.class);
    target.tv_activity_member_order_all_text = Utils.findRequiredViewAsType(source, R.id.tv_activity_member_order_all_text, "field 'tv_activity_member_order_all_text'", TextView.class);
    // Underline fields are typed View, so findRequiredView checks only that the view exists.
    target.v_activity_member_order_all_line = Utils.findRequiredView(source, R.id.v_activity_member_order_all_line, "field 'v_activity_member_order_all_line'");
    target.rl_activity_member_order_dzf = Utils.findRequiredViewAsType(source, R.id.rl_activity_member_order_dzf, "field 'rl_activity_member_order_dzf'", RelativeLayout.class);
    target.tv_activity_member_order_dzf_text = Utils.findRequiredViewAsType(source, R.id.tv_activity_member_order_dzf_text, "field 'tv_activity_member_order_dzf_text'", TextView.class);
    target.v_activity_member_order_dzf_line = Utils.findRequiredView(source, R.id.v_activity_member_order_dzf_line, "field 'v_activity_member_order_dzf_line'");
    target.rl_activity_member_order_yzf = Utils.findRequiredViewAsType(source, R.id.rl_activity_member_order_yzf, "field 'rl_activity_member_order_yzf'", RelativeLayout.class);
    target.tv_activity_member_order_yzf_text = Utils.findRequiredViewAsType(source, R.id.tv_activity_member_order_yzf_text, "field 'tv_activity_member_order_yzf_text'", TextView.class);
    target.v_activity_member_order_yzf_line = Utils.findRequiredView(source, R.id.v_activity_member_order_yzf_line, "field 'v_activity_member_order_yzf_line'");
    // The view must be a ViewPagerSlide to match the field type, or this lookup fails.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPagerSlide.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.rl_activity_member_order_all = null;
    target.tv_activity_member_order_all_text = null;
    target.v_activity_member_order_all_line = null;
    target.rl_activity_member_order_dzf = null;
    target.tv_activity_member_order_dzf_text = null;
    target.v_activity_member_order_dzf_line = null;
    target.rl_activity_member_order_yzf = null;
    target.tv_activity_member_order_yzf_text = null;
    target.v_activity_member_order_yzf_line = null;
    target.view_pager = null;

    // Dropping the target last lets the activity be released even if this binding object is still
    // referenced.
    this.target = null;
  }
}
