/*
 * Wires the views of BrandAddUserActivity's layout into that activity's fields with ButterKnife,
 * and later clears them again. The constructor looks up each id under the given root view and
 * assigns the typed result to the matching field on the target. unbind then nulls every one of
 * those fields and drops the target. Binding must therefore come first, and unbinding can happen
 * only once.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class BrandAddUserActivity_ViewBinding<T extends BrandAddUserActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  @UiThread
  public BrandAddUserActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing under source or
    // the found view is not of the given class, so the layout and these field types must stay in
    // step.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.btn_activity_brand_user_add_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_brand_user_add_commit, "field 'btn_activity_brand_user_add_commit'", Button.class);
    target.tv_activity_brand_user_add_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_brand_user_add_name, "field 'tv_activity_brand_user_add_name'", TextView.class);
    target.et_activity_brand_user_add_phone = Utils.findRequiredViewAsType(source, R.id.et_activity_brand_user_add_phone, "field 'et_activity_brand_user_add_phone'", TextView.class);
    target.et_activity_brand_user_add_user_name = Utils.findRequiredViewAsType(source, R.id.et_activity_brand_user_add_user_name, "field 'et_activity_brand_user_add_user_name'", TextView.class);
    target.ll_activity_brand_user_add_qy = Utils.findRequiredViewAsType(source, R.id.ll_activity_brand_user_add_qy, "field 'll_activity_brand_user_add_qy'", LinearLayout.class);
    target.tv_activity_brand_user_add_qy = Utils.findRequiredViewAsType(source, R.id.tv_activity_brand_user_add_qy, "field 'tv_activity_brand_user_add_qy'", TextView.class);
    // activityPopup is looked up as a plain View with no cast, so any view type at that id is
    // accepted.
    target.activityPopup = Utils.findRequiredView(source, R.id.activity_popup, "field 'activityPopup'");
    target.ll_activity_brand_user_add_zw = Utils.findRequiredViewAsType(source, R.id.ll_activity_brand_user_add_zw, "field 'll_activity_brand_user_add_zw'", LinearLayout.class);
    target.tv_activity_brand_user_add_zw = Utils.findRequiredViewAsType(source, R.id.tv_activity_brand_user_add_zw, "field 'tv_activity_brand_user_add_zw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference lets the view tree be released while the activity object
    // itself may still be referenced elsewhere.
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.btn_activity_brand_user_add_commit = null;
    target.tv_activity_brand_user_add_name = null;
    target.et_activity_brand_user_add_phone = null;
    target.et_activity_brand_user_add_user_name = null;
    target.ll_activity_brand_user_add_qy = null;
    target.tv_activity_brand_user_add_qy = null;
    target.activityPopup = null;
    target.ll_activity_brand_user_add_zw = null;
    target.tv_activity_brand_user_add_zw = null;

    this.target = null;
  }
}
