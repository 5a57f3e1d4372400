/*
 * Connects the activity's view fields to views in its inflated layout, and clears them again. The
 * constructor looks up each id under source and assigns the view to the matching field of target,
 * passing the field's description for use when a lookup fails. unbind sets every one of those
 * fields to null and drops target, so the binding can be cleared only once.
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

/**
 * T allows the binder to serve BalanceBindBankCardActivity or a subclass; target holds the
 * activity until unbind.
 */
public class BalanceBindBankCardActivity_ViewBinding<T extends BalanceBindBankCardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BalanceBindBankCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_activity_user_balance_bindcard_explain = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_balance_bindcard_explain, "field 'tv_activity_user_balance_bindcard_explain'", TextView.class);
    target.btn_activity_user_balance_bindcard_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_user_balance_bindcard_commit, "field 'btn_activity_user_balance_bindcard_commit'", Button.class);
    target.tv_activity_balance_bindcard_yh_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_balance_bindcard_yh_name, "field 'tv_activity_balance_bindcard_yh_name'", TextView.class);
    target.ll_activity_user_balance_bindcard_yhmc = Utils.findRequiredViewAsType(source, R.id.ll_activity_user_balance_bindcard_yhmc, "field 'll_activity_user_balance_bindcard_yhmc'", LinearLayout.class);
    // Bound without a type argument because activityPopup is declared as a plain View.
    target.activityPopup = Utils.findRequiredView(source, R.id.activity_popup, "field 'activityPopup'");
    target.et_activity_user_balance_bindcard_zhmc = Utils.findRequiredViewAsType(source, R.id.et_activity_user_balance_bindcard_zhmc, "field 'et_activity_user_balance_bindcard_zhmc'", TextView.class);
    target.et_activity_user_balance_bindcard_yhzh = Utils.findRequiredViewAsType(source, R.id.et_activity_user_balance_bindcard_yhzh, "field 'et_activity_user_balance_bindcard_yhzh'", TextView.class);
    target.et_activity_user_balance_bindcard_khhmc = Utils.findRequiredViewAsType(source, R.id.et_activity_user_balance_bindcard_khhmc, "field 'et_activity_user_balance_bindcard_khhmc'", TextView.class);
    target.et_activity_user_balance_bindcard_phone = Utils.findRequiredViewAsType(source, R.id.et_activity_user_balance_bindcard_phone, "field 'et_activity_user_balance_bindcard_phone'", TextView.class);
    target.et_activity_user_balance_bindcard_yzm = Utils.findRequiredViewAsType(source, R.id.et_activity_user_balance_bindcard_yzm, "field 'et_activity_user_balance_bindcard_yzm'", TextView.class);
    target.tv_activity_user_balance_bindcard_get_yzm = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_balance_bindcard_get_yzm, "field 'tv_activity_user_balance_bindcard_get_yzm'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.tv_activity_user_balance_bindcard_explain = null;
    target.btn_activity_user_balance_bindcard_commit = null;
    target.tv_activity_balance_bindcard_yh_name = null;
    target.ll_activity_user_balance_bindcard_yhmc = null;
    target.activityPopup = null;
    target.et_activity_user_balance_bindcard_zhmc = null;
    target.et_activity_user_balance_bindcard_yhzh = null;
    target.et_activity_user_balance_bindcard_khhmc = null;
    target.et_activity_user_balance_bindcard_phone = null;
    target.et_activity_user_balance_bindcard_yzm = null;
    target.tv_activity_user_balance_bindcard_get_yzm = null;

    // Clearing target releases the activity and makes any later unbind throw.
    this.target = null;
  }
}
