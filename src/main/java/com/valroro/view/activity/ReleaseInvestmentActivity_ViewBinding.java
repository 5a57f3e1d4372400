/*
 * ButterKnife view binder for ReleaseInvestmentActivity. The constructor looks up each required
 * view by id inside the given root view and stores it in the matching field of the target
 * activity. unbind() later sets those same fields to null and drops the target reference. The
 * binder is therefore meant to be built once, after the layout exists, and unbound once; a second
 * unbind throws.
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
import com.valroro.view.diy.gridview.MyGridView;

public class ReleaseInvestmentActivity_ViewBinding<T extends ReleaseInvestmentActivity> implements Unbinder {
  /**
   * Holds the activity being bound. It stays non-null from construction until unbind, and unbind
   * uses that null state to detect a repeated call.
   */
  protected T target;

  @UiThread
  public ReleaseInvestmentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If the id is absent from source or the view has the wrong class, ButterKnife's Utils throws,
    // and this quoted description names the field in its message.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    // The field is named gridView but is bound from the layout id gridView1, so renaming either
    // side means updating this line.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView'", MyGridView.class);
    target.btn_activity_release_investment_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_release_investment_commit, "field 'btn_activity_release_investment_commit'", Button.class);
    target.et_activity_release_sale_xmmc = Utils.findRequiredViewAsType(source, R.id.et_activity_release_sale_xmmc, "field 'et_activity_release_sale_xmmc'", EditText.class);
    target.et_activity_release_sale_xsjj = Utils.findRequiredViewAsType(source, R.id.et_activity_release_sale_xsjj, "field 'et_activity_release_sale_xsjj'", EditText.class);
    target.et_activity_release_sale_jzmj = Utils.findRequiredViewAsType(source, R.id.et_activity_release_sale_jzmj, "field 'et_activity_release_sale_jzmj'", EditText.class);
    target.et_activity_release_sale_xxdz = Utils.findRequiredViewAsType(source, R.id.et_activity_release_sale_xxdz, "field 'et_activity_release_sale_xxdz'", EditText.class);
    target.et_activity_release_sale_dd = Utils.findRequiredViewAsType(source, R.id.et_activity_release_sale_dd, "field 'et_activity_release_sale_dd'", EditText.class);
    target.ll_khlr_sex_m = Utils.findRequiredViewAsType(source, R.id.ll_khlr_sex_m, "field 'll_khlr_sex_m'", LinearLayout.class);
    target.ll_khlr_sex_w = Utils.findRequiredViewAsType(source, R.id.ll_khlr_sex_w, "field 'll_khlr_sex_w'", LinearLayout.class);
    target.tv_activity_release_sale_ydxy = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_sale_ydxy, "field 'tv_activity_release_sale_ydxy'", TextView.class);
    target.iv_activity_release_sale_xy = Utils.findRequiredViewAsType(source, R.id.iv_activity_release_sale_xy, "field 'iv_activity_release_sale_xy'", ImageView.class);
    target.iv_khlr_sex_m = Utils.findRequiredViewAsType(source, R.id.iv_khlr_sex_m, "field 'iv_khlr_sex_m'", ImageView.class);
    target.iv_khlr_sex_w = Utils.findRequiredViewAsType(source, R.id.iv_khlr_sex_w, "field 'iv_khlr_sex_w'", ImageView.class);
    target.tv_activity_investment_fbzsxy = Utils.findRequiredViewAsType(source, R.id.tv_activity_investment_fbzsxy, "field 'tv_activity_investment_fbzsxy'", TextView.class);
  }

  /**
   * Subclasses that override this must call super so these fields are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.gridView = null;
    target.btn_activity_release_investment_commit = null;
    target.et_activity_release_sale_xmmc = null;
    target.et_activity_release_sale_xsjj = null;
    target.et_activity_release_sale_jzmj = null;
    target.et_activity_release_sale_xxdz = null;
    target.et_activity_release_sale_dd = null;
    target.ll_khlr_sex_m = null;
    target.ll_khlr_sex_w = null;
    target.tv_activity_release_sale_ydxy = null;
    target.iv_activity_release_sale_xy = null;
    target.iv_khlr_sex_m = null;
    target.iv_khlr_sex_w = null;
    target.tv_activity_investment_fbzsxy = null;

    // Clearing the reference last lets the check above catch any later call, and keeps the binder
    // from holding the activity alive.
    this.target = null;
  }
}
