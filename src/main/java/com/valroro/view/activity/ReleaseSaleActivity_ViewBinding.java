/*
 * Looks up the views of a ReleaseSaleActivity by id when constructed and stores each one in a
 * matching field of the activity; unbind sets the same fields back to null and drops the target.
 * The constructor needs a source that already holds the activity's layout, since every lookup is
 * required and fails if its id is absent. The two methods must list the same fields, or a view
 * stays referenced by the activity after unbinding.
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
import com.valroro.view.diy.gridview.MyGridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class ReleaseSaleActivity_ViewBinding<T extends ReleaseSaleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReleaseSaleActivity_ViewBinding(T target, View source) {
    // The target is kept so unbind can reach the same activity; a non-null target also marks this
    // binding as still live.
    this.target = target;

    // Each lookup casts to the field's declared type; the quoted text names the field in the error
    // raised when the id is missing or the view has another type.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    // The field name and the id differ here: gridView is filled from R.id.gridView1, so renaming
    // either one means editing this line and its counterpart in unbind.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView'", MyGridView.class);
    target.et_activity_release_sale_xmmc = Utils.findRequiredViewAsType(source, R.id.et_activity_release_sale_xmmc, "field 'et_activity_release_sale_xmmc'", EditText.class);
    target.et_activity_release_sale_xsjj = Utils.findRequiredViewAsType(source, R.id.et_activity_release_sale_xsjj, "field 'et_activity_release_sale_xsjj'", EditText.class);
    target.et_activity_release_sale_jzmj = Utils.findRequiredViewAsType(source, R.id.et_activity_release_sale_jzmj, "field 'et_activity_release_sale_jzmj'", EditText.class);
    target.et_activity_release_sale_xxdz = Utils.findRequiredViewAsType(source, R.id.et_activity_release_sale_xxdz, "field 'et_activity_release_sale_xxdz'", EditText.class);
    target.et_activity_release_sale_dd = Utils.findRequiredViewAsType(source, R.id.et_activity_release_sale_dd, "field 'et_activity_release_sale_dd'", EditText.class);
    // The three ll_khlr_sex_* containers and the iv_khlr_sex_* images below share the suffixes sy,
    // bg and zz, giving the activity one container and one image per suffix.
    target.ll_khlr_sex_sy = Utils.findRequiredViewAsType(source, R.id.ll_khlr_sex_sy, "field 'll_khlr_sex_sy'", LinearLayout.class);
    target.ll_khlr_sex_bg = Utils.findRequiredViewAsType(source, R.id.ll_khlr_sex_bg, "field 'll_khlr_sex_bg'", LinearLayout.class);
    target.ll_khlr_sex_zz = Utils.findRequiredViewAsType(source, R.id.ll_khlr_sex_zz, "field 'll_khlr_sex_zz'", LinearLayout.class);
    target.tv_activity_release_sale_ydxy = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_sale_ydxy, "field 'tv_activity_release_sale_ydxy'", TextView.class);
    target.iv_activity_release_sale_xy = Utils.findRequiredViewAsType(source, R.id.iv_activity_release_sale_xy, "field 'iv_activity_release_sale_xy'", ImageView.class);
    target.iv_khlr_sex_zz = Utils.findRequiredViewAsType(source, R.id.iv_khlr_sex_zz, "field 'iv_khlr_sex_zz'", ImageView.class);
    target.iv_khlr_sex_sy = Utils.findRequiredViewAsType(source, R.id.iv_khlr_sex_sy, "field 'iv_khlr_sex_sy'", ImageView.class);
    target.iv_khlr_sex_bg = Utils.findRequiredViewAsType(source, R.id.iv_khlr_sex_bg, "field 'iv_khlr_sex_bg'", ImageView.class);
    target.btn_activity_release_investment_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_release_investment_commit, "field 'btn_activity_release_investment_commit'", Button.class);
    target.tv_activity_release_sale_xy = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_sale_xy, "field 'tv_activity_release_sale_xy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the order they were bound, so the activity no longer holds references
    // to any of these views.
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.gridView = null;
    target.et_activity_release_sale_xmmc = null;
    target.et_activity_release_sale_xsjj = null;
    target.et_activity_release_sale_jzmj = null;
    target.et_activity_release_sale_xxdz = null;
    target.et_activity_release_sale_dd = null;
    target.ll_khlr_sex_sy = null;
    target.ll_khlr_sex_bg = null;
    target.ll_khlr_sex_zz = null;
    target.tv_activity_release_sale_ydxy = null;
    target.iv_activity_release_sale_xy = null;
    target.iv_khlr_sex_zz = null;
    target.iv_khlr_sex_sy = null;
    target.iv_khlr_sex_bg = null;
    target.btn_activity_release_investment_commit = null;
    target.tv_activity_release_sale_xy = null;

    // Dropping the target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
