/*
 * Binds each annotated view field of EntryContractActivity to its layout view by id and clears
 * those fields again on unbind. The constructor must run against the inflated layout before the
 * activity touches any view, and unbind may be called only once.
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

/**
 * Keeps the bound activity until unbind; the type parameter lets subclasses of the activity reuse
 * these bindings.
 */
public class EntryContractActivity_ViewBinding<T extends EntryContractActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: findRequiredViewAsType fails if the id is absent or the view has
   * another type, and the quoted field name goes into that error message.
   */
  @UiThread
  public EntryContractActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every annotated field of the activity is assigned here; a field left out would stay null.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.ll_e_c_qyrq = Utils.findRequiredViewAsType(source, R.id.ll_e_c_qyrq, "field 'll_e_c_qyrq'", LinearLayout.class);
    target.tv_e_c_qyrq = Utils.findRequiredViewAsType(source, R.id.tv_e_c_qyrq, "field 'tv_e_c_qyrq'", TextView.class);
    target.et_activity_entry_contract_user_name = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_user_name, "field 'et_activity_entry_contract_user_name'", EditText.class);
    target.et_activity_entry_contract_user_mobile = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_user_mobile, "field 'et_activity_entry_contract_user_mobile'", EditText.class);
    target.et_activity_entry_contract_user_card = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_user_card, "field 'et_activity_entry_contract_user_card'", EditText.class);
    target.et_activity_entry_contract_project_name = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_name, "field 'et_activity_entry_contract_project_name'", EditText.class);
    target.et_activity_entry_contract_project_no = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_no, "field 'et_activity_entry_contract_project_no'", EditText.class);
    target.et_activity_entry_contract_project_price = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_price, "field 'et_activity_entry_contract_project_price'", EditText.class);
    target.et_activity_entry_contract_project_mj = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_mj, "field 'et_activity_entry_contract_project_mj'", EditText.class);
    target.et_activity_entry_contract_project_de = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_de, "field 'et_activity_entry_contract_project_de'", EditText.class);
    target.iv_khlr_sex_sy = Utils.findRequiredViewAsType(source, R.id.iv_khlr_sex_sy, "field 'iv_khlr_sex_sy'", ImageView.class);
    target.iv_khlr_sex_bg = Utils.findRequiredViewAsType(source, R.id.iv_khlr_sex_bg, "field 'iv_khlr_sex_bg'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.btn_e_c_commit = Utils.findRequiredViewAsType(source, R.id.btn_e_c_commit, "field 'btn_e_c_commit'", Button.class);
  }

  /**
   * Nulls every bound field so the activity holds no view references after teardown, then drops
   * target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.ll_e_c_qyrq = null;
    target.tv_e_c_qyrq = null;
    target.et_activity_entry_contract_user_name = null;
    target.et_activity_entry_contract_user_mobile = null;
    target.et_activity_entry_contract_user_card = null;
    target.et_activity_entry_contract_project_name = null;
    target.et_activity_entry_contract_project_no = null;
    target.et_activity_entry_contract_project_price = null;
    target.et_activity_entry_contract_project_mj = null;
    target.et_activity_entry_contract_project_de = null;
    target.iv_khlr_sex_sy = null;
    target.iv_khlr_sex_bg = null;
    target.gridView = null;
    target.btn_e_c_commit = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
