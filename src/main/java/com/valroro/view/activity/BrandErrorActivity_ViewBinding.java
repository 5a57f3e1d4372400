/*
 * Binds the activity's annotated view fields to views in a layout and releases them later. The
 * constructor looks up every id in source and assigns the view to the matching field on target.
 * unbind() sets each field to null and then drops target, so a second call fails. The constructor
 * must run before the activity touches these fields.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class BrandErrorActivity_ViewBinding<T extends BrandErrorActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BrandErrorActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.iv_item_brand_manager_img = Utils.findRequiredViewAsType(source, R.id.iv_item_brand_manager_img, "field 'iv_item_brand_manager_img'", ImageView.class);
    target.iv_item_brand_manager_zd = Utils.findRequiredViewAsType(source, R.id.iv_item_brand_manager_zd, "field 'iv_item_brand_manager_zd'", ImageView.class);
    target.tv_item_brand_manager_name_v = Utils.findRequiredViewAsType(source, R.id.tv_item_brand_manager_name_v, "field 'tv_item_brand_manager_name_v'", TextView.class);
    target.tv_item_brand_manager_yt_v = Utils.findRequiredViewAsType(source, R.id.tv_item_brand_manager_yt_v, "field 'tv_item_brand_manager_yt_v'", TextView.class);
    target.tv_item_brand_manager_qy_v = Utils.findRequiredViewAsType(source, R.id.tv_item_brand_manager_qy_v, "field 'tv_item_brand_manager_qy_v'", TextView.class);
    target.tv_item_brand_manager_dj_v = Utils.findRequiredViewAsType(source, R.id.tv_item_brand_manager_dj_v, "field 'tv_item_brand_manager_dj_v'", TextView.class);
    target.ll_activity_brand_error_3 = Utils.findRequiredViewAsType(source, R.id.ll_activity_brand_error_3, "field 'll_activity_brand_error_3'", RelativeLayout.class);
    target.tv_activity_brand_error_qy = Utils.findRequiredViewAsType(source, R.id.tv_activity_brand_error_qy, "field 'tv_activity_brand_error_qy'", TextView.class);
    // The field is a plain View, so no type check is needed here.
    target.activityPopup = Utils.findRequiredView(source, R.id.activity_popup, "field 'activityPopup'");
    target.ll_activity_brand_error_4 = Utils.findRequiredViewAsType(source, R.id.ll_activity_brand_error_4, "field 'll_activity_brand_error_4'", LinearLayout.class);
    target.tv_activity_brand_error_zw = Utils.findRequiredViewAsType(source, R.id.tv_activity_brand_error_zw, "field 'tv_activity_brand_error_zw'", TextView.class);
    target.btn_activity_brand_error_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_brand_error_commit, "field 'btn_activity_brand_error_commit'", Button.class);
    target.et_activity_brand_error_name = Utils.findRequiredViewAsType(source, R.id.et_activity_brand_error_name, "field 'et_activity_brand_error_name'", EditText.class);
    target.et_activity_brand_error_phone = Utils.findRequiredViewAsType(source, R.id.et_activity_brand_error_phone, "field 'et_activity_brand_error_phone'", EditText.class);
    target.et_activity_brand_error_remake = Utils.findRequiredViewAsType(source, R.id.et_activity_brand_error_remake, "field 'et_activity_brand_error_remake'", EditText.class);
  }

  /**
   * Subclasses that override unbind must call this version so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; repeating it is rejected instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.iv_item_brand_manager_img = null;
    target.iv_item_brand_manager_zd = null;
    target.tv_item_brand_manager_name_v = null;
    target.tv_item_brand_manager_yt_v = null;
    target.tv_item_brand_manager_qy_v = null;
    target.tv_item_brand_manager_dj_v = null;
    target.ll_activity_brand_error_3 = null;
    target.tv_activity_brand_error_qy = null;
    target.activityPopup = null;
    target.ll_activity_brand_error_4 = null;
    target.tv_activity_brand_error_zw = null;
    target.btn_activity_brand_error_commit = null;
    target.et_activity_brand_error_name = null;
    target.et_activity_brand_error_phone = null;
    target.et_activity_brand_error_remake = null;

    // Clearing target is what makes the guard above trip on a later call.
    this.target = null;
  }
}
