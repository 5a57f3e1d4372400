/*
 * Wires the view fields of a CreateTeamUserTypeXy instance to views found by id under a root view,
 * and later clears them. The constructor does every lookup at once, so the target's fields are
 * usable as soon as it returns. unbind() then nulls the same eleven fields and drops the target
 * reference, so a second unbind() call throws instead of passing silently.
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

public class CreateTeamUserTypeXy_ViewBinding<T extends CreateTeamUserTypeXy> implements Unbinder {
  /**
   * Held from construction until unbind() and null afterwards; unbind() tests for that null to
   * reject a repeated call.
   */
  protected T target;

  /**
   * Each lookup throws if the id is missing under source or the view is not of the requested
   * class. The quoted field name is what the error message shows.
   */
  @UiThread
  public CreateTeamUserTypeXy_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.ll_ctu_read_xy = Utils.findRequiredViewAsType(source, R.id.ll_ctu_read_xy, "field 'll_ctu_read_xy'", LinearLayout.class);
    target.ll_khlr_sex_m = Utils.findRequiredViewAsType(source, R.id.ll_khlr_sex_m, "field 'll_khlr_sex_m'", LinearLayout.class);
    target.ll_khlr_sex_w = Utils.findRequiredViewAsType(source, R.id.ll_khlr_sex_w, "field 'll_khlr_sex_w'", LinearLayout.class);
    target.iv_activity_release_brand_agree = Utils.findRequiredViewAsType(source, R.id.iv_activity_release_brand_agree, "field 'iv_activity_release_brand_agree'", ImageView.class);
    target.iv_khlr_sex_m = Utils.findRequiredViewAsType(source, R.id.iv_khlr_sex_m, "field 'iv_khlr_sex_m'", ImageView.class);
    target.iv_khlr_sex_w = Utils.findRequiredViewAsType(source, R.id.iv_khlr_sex_w, "field 'iv_khlr_sex_w'", ImageView.class);
    target.btn_ctu_commit = Utils.findRequiredViewAsType(source, R.id.btn_ctu_commit, "field 'btn_ctu_commit'", Button.class);
    target.et_team_name = Utils.findRequiredViewAsType(source, R.id.et_team_name, "field 'et_team_name'", EditText.class);
    target.tv_activity_create_team_user_type_xy = Utils.findRequiredViewAsType(source, R.id.tv_activity_create_team_user_type_xy, "field 'tv_activity_create_team_user_type_xy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the null check and the field clearing work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.ll_ctu_read_xy = null;
    target.ll_khlr_sex_m = null;
    target.ll_khlr_sex_w = null;
    target.iv_activity_release_brand_agree = null;
    target.iv_khlr_sex_m = null;
    target.iv_khlr_sex_w = null;
    target.btn_ctu_commit = null;
    target.et_team_name = null;
    target.tv_activity_create_team_user_type_xy = null;

    this.target = null;
  }
}
