/*
 * Binds seventeen view fields of a CustomerPreparationAddActivity to views looked up by id under a
 * root view, and clears them again through unbind(). The activity's click handling and validation
 * read these fields. They must therefore be set before its listeners fire, and must not be touched
 * after unbind() has nulled them.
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

public class CustomerPreparationAddActivity_ViewBinding<T extends CustomerPreparationAddActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Lookups run in field order. If any id is absent from source or has another view class, the
   * constructor throws and the later fields stay unset.
   */
  @UiThread
  public CustomerPreparationAddActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.ll_khlr_sex_m = Utils.findRequiredViewAsType(source, R.id.ll_khlr_sex_m, "field 'll_khlr_sex_m'", LinearLayout.class);
    target.iv_khlr_sex_m = Utils.findRequiredViewAsType(source, R.id.iv_khlr_sex_m, "field 'iv_khlr_sex_m'", ImageView.class);
    target.iv_khlr_sex_w = Utils.findRequiredViewAsType(source, R.id.iv_khlr_sex_w, "field 'iv_khlr_sex_w'", ImageView.class);
    target.ll_khlr_sex_w = Utils.findRequiredViewAsType(source, R.id.ll_khlr_sex_w, "field 'll_khlr_sex_w'", LinearLayout.class);
    target.et_activity_customer_preparation_add_user_name = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_preparation_add_user_name, "field 'et_activity_customer_preparation_add_user_name'", EditText.class);
    // The field name and the view id differ here: the field ends in _mobile while the id ends in
    // _mobile_all. Renaming either side means this line must change too.
    target.et_activity_customer_preparation_add_user_mobile = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_preparation_add_user_mobile_all, "field 'et_activity_customer_preparation_add_user_mobile'", EditText.class);
    target.btn_khlr_next_next = Utils.findRequiredViewAsType(source, R.id.btn_khlr_next_next, "field 'btn_khlr_next_next'", Button.class);
    target.ll_khlr_phone_m = Utils.findRequiredViewAsType(source, R.id.ll_khlr_phone_m, "field 'll_khlr_phone_m'", LinearLayout.class);
    target.ll_a_c_p_a_phoen_34 = Utils.findRequiredViewAsType(source, R.id.ll_a_c_p_a_phoen_34, "field 'll_a_c_p_a_phoen_34'", LinearLayout.class);
    target.iv_khlr_phone_34 = Utils.findRequiredViewAsType(source, R.id.iv_khlr_phone_34, "field 'iv_khlr_phone_34'", ImageView.class);
    target.ll_khlr_phone_w = Utils.findRequiredViewAsType(source, R.id.ll_khlr_phone_w, "field 'll_khlr_phone_w'", LinearLayout.class);
    target.ll_a_c_p_a_phoen_all = Utils.findRequiredViewAsType(source, R.id.ll_a_c_p_a_phoen_all, "field 'll_a_c_p_a_phoen_all'", LinearLayout.class);
    target.iv_khlr_phone_all = Utils.findRequiredViewAsType(source, R.id.iv_khlr_phone_all, "field 'iv_khlr_phone_all'", ImageView.class);
    // These are the two short phone inputs that the masked-number branch of the activity's click
    // handler reads.
    target.et_activity_opera_function_new_phone_3 = Utils.findRequiredViewAsType(source, R.id.et_activity_opera_function_new_phone_3, "field 'et_activity_opera_function_new_phone_3'", EditText.class);
    target.et_activity_opera_function_new_phone_4 = Utils.findRequiredViewAsType(source, R.id.et_activity_opera_function_new_phone_4, "field 'et_activity_opera_function_new_phone_4'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() finds null here and throws IllegalStateException rather than clearing
    // twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.ll_khlr_sex_m = null;
    target.iv_khlr_sex_m = null;
    target.iv_khlr_sex_w = null;
    target.ll_khlr_sex_w = null;
    target.et_activity_customer_preparation_add_user_name = null;
    target.et_activity_customer_preparation_add_user_mobile = null;
    target.btn_khlr_next_next = null;
    target.ll_khlr_phone_m = null;
    target.ll_a_c_p_a_phoen_34 = null;
    target.iv_khlr_phone_34 = null;
    target.ll_khlr_phone_w = null;
    target.ll_a_c_p_a_phoen_all = null;
    target.iv_khlr_phone_all = null;
    target.et_activity_opera_function_new_phone_3 = null;
    target.et_activity_opera_function_new_phone_4 = null;

    // The activity reference is dropped last, so the activity can be collected even if this
    // binding object is still held.
    this.target = null;
  }
}
