/*
 * Binds the activity's annotated view fields to views found under a root view, and clears them
 * again. The constructor looks up each id under source and casts it to the field's type, and
 * Utils.findRequiredViewAsType fails with a message naming the field when the view is absent or
 * has another type, so the layout must hold all fourteen ids. unbind nulls the same fields and
 * then its own target reference, so calling it a second time throws IllegalStateException.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;
import com.valroro.view.diy.user.RoundImageView;

/**
 * T lets the binding accept the activity or a subclass; target holds that activity until unbind.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The fields must be reachable from this class and match the layout ids, and each @BindView
    // field needs a matching line here and in unbind.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.rl_activity_user_info_photo = Utils.findRequiredViewAsType(source, R.id.rl_activity_user_info_photo, "field 'rl_activity_user_info_photo'", RelativeLayout.class);
    target.riv_activity_user_info_photo = Utils.findRequiredViewAsType(source, R.id.riv_activity_user_info_photo, "field 'riv_activity_user_info_photo'", RoundImageView.class);
    target.rl_activity_user_info_sex = Utils.findRequiredViewAsType(source, R.id.rl_activity_user_info_sex, "field 'rl_activity_user_info_sex'", RelativeLayout.class);
    target.tv_activity_user_info_sex = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_sex, "field 'tv_activity_user_info_sex'", TextView.class);
    target.rl_activity_user_info_name = Utils.findRequiredViewAsType(source, R.id.rl_activity_user_info_name, "field 'rl_activity_user_info_name'", RelativeLayout.class);
    target.tv_activity_user_info_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_name, "field 'tv_activity_user_info_name'", TextView.class);
    target.tv_activity_user_info_phone = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_phone, "field 'tv_activity_user_info_phone'", TextView.class);
    target.btn_activity_user_info_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_user_info_commit, "field 'btn_activity_user_info_commit'", Button.class);
    // The company and position rows are bound like the rest and are required to be in the layout.
    target.reCompany = Utils.findRequiredViewAsType(source, R.id.re_company, "field 'reCompany'", RelativeLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.rePosition = Utils.findRequiredViewAsType(source, R.id.re_position, "field 'rePosition'", RelativeLayout.class);
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tvPositionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to these views.
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.rl_activity_user_info_photo = null;
    target.riv_activity_user_info_photo = null;
    target.rl_activity_user_info_sex = null;
    target.tv_activity_user_info_sex = null;
    target.rl_activity_user_info_name = null;
    target.tv_activity_user_info_name = null;
    target.tv_activity_user_info_phone = null;
    target.btn_activity_user_info_commit = null;
    target.reCompany = null;
    target.tvCompanyName = null;
    target.rePosition = null;
    target.tvPositionName = null;

    // Clearing target last makes any later unbind call fail at the guard above.
    this.target = null;
  }
}
