/*
 * Butter Knife view binder for the withdrawal screen: the constructor looks up each required view
 * in the given root by id and writes it straight into the matching field of the activity, and
 * unbind sets those fields and its own target back to null. Direct field writes work because the
 * fields are package-private or public and this class shares the activity's package.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class BalanceSqtxActivity_ViewBinding<T extends BalanceSqtxActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BalanceSqtxActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is missing or the
    // view has the wrong type, so the layout must contain all of these views.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_activity_right_text = Utils.findRequiredViewAsType(source, R.id.tv_activity_right_text, "field 'tv_activity_right_text'", TextView.class);
    // activityPopup is declared as a plain View, so it is fetched without a type cast.
    target.activityPopup = Utils.findRequiredView(source, R.id.activity_popup, "field 'activityPopup'");
    target.rl_activity_user_balance_sqtx_xzyhk = Utils.findRequiredViewAsType(source, R.id.rl_activity_user_balance_sqtx_xzyhk, "field 'rl_activity_user_balance_sqtx_xzyhk'", RelativeLayout.class);
    target.lv_activity_user_balance_sqtx_pro = Utils.findRequiredViewAsType(source, R.id.lv_activity_user_balance_sqtx_pro, "field 'lv_activity_user_balance_sqtx_pro'", ListView.class);
    target.btn_activity_user_info_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_user_info_commit, "field 'btn_activity_user_info_commit'", Button.class);
    target.tv_txzje = Utils.findRequiredViewAsType(source, R.id.tv_txzje, "field 'tv_txzje'", TextView.class);
    target.tv_fpks = Utils.findRequiredViewAsType(source, R.id.tv_fpks, "field 'tv_fpks'", TextView.class);
    target.tv_sjtx = Utils.findRequiredViewAsType(source, R.id.tv_sjtx, "field 'tv_sjtx'", TextView.class);
    target.tv_activity_user_balance_sqtx_dzyhk_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_balance_sqtx_dzyhk_name, "field 'tv_activity_user_balance_sqtx_dzyhk_name'", TextView.class);
    target.tv_activity_user_balance_sqtx_dzyhk_txd = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_balance_sqtx_dzyhk_txd, "field 'tv_activity_user_balance_sqtx_dzyhk_txd'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.tv_activity_right_text = null;
    target.activityPopup = null;
    target.rl_activity_user_balance_sqtx_xzyhk = null;
    target.lv_activity_user_balance_sqtx_pro = null;
    target.btn_activity_user_info_commit = null;
    target.tv_txzje = null;
    target.tv_fpks = null;
    target.tv_sjtx = null;
    target.tv_activity_user_balance_sqtx_dzyhk_name = null;
    target.tv_activity_user_balance_sqtx_dzyhk_txd = null;

    // Dropping the reference lets the activity be collected and marks this binder as already used.
    this.target = null;
  }
}
