/*
 * Binds NewLrgActivity's views to its fields and clears them again. The constructor finds each
 * view by id in source, checks its class and assigns it to the target. unbind nulls each of those
 * fields and then drops the target, so a second unbind throws. Most fields share their name with
 * the layout id, but the three contact-person fields read views whose ids carry different names.
 * Adding or renaming a bound view means editing both the constructor and unbind.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;
import com.valroro.view.diy.gridview.MyGridView;

public class NewLrgActivity_ViewBinding<T extends NewLrgActivity> implements Unbinder {
  /**
   * Activity being bound. It is null once unbind has run.
   */
  protected T target;

  @UiThread
  public NewLrgActivity_ViewBinding(T target, View source) {
    // Kept before the lookups, so fields assigned before a failing lookup remain set on the
    // target.
    this.target = target;

    // A missing id or a view of another class throws at this point, naming the quoted field in the
    // message.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_e_c_qyrq = Utils.findRequiredViewAsType(source, R.id.tv_e_c_qyrq, "field 'tv_e_c_qyrq'", TextView.class);
    // Field name and layout id differ in these three lines. et_activity_entry_contract_user_name
    // is filled from the view with id et_activity_release_brand_lxr1_name, mobile comes from the
    // _phone id and card from the _sfzh id. The quoted description names the field, so an error
    // points at the field while the id to look for in the layout is the other one.
    target.et_activity_entry_contract_user_name = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_name, "field 'et_activity_entry_contract_user_name'", EditText.class);
    target.et_activity_entry_contract_user_mobile = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_phone, "field 'et_activity_entry_contract_user_mobile'", EditText.class);
    target.et_activity_entry_contract_user_card = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_sfzh, "field 'et_activity_entry_contract_user_card'", EditText.class);
    target.et_activity_entry_contract_project_name = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_name, "field 'et_activity_entry_contract_project_name'", EditText.class);
    target.et_activity_entry_contract_project_no = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_no, "field 'et_activity_entry_contract_project_no'", EditText.class);
    target.et_activity_entry_contract_project_price = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_price, "field 'et_activity_entry_contract_project_price'", EditText.class);
    target.et_activity_entry_contract_project_price_all = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_price_all, "field 'et_activity_entry_contract_project_price_all'", EditText.class);
    target.et_activity_entry_contract_project_de = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_de, "field 'et_activity_entry_contract_project_de'", EditText.class);
    // Container views from here on are checked only as RelativeLayout or LinearLayout, so the
    // layout may use those classes or any subclass of them.
    target.re_pinpai = Utils.findRequiredViewAsType(source, R.id.re_pinpai, "field 're_pinpai'", RelativeLayout.class);
    target.re_kh_name = Utils.findRequiredViewAsType(source, R.id.re_kh_name, "field 're_kh_name'", RelativeLayout.class);
    target.lin_number = Utils.findRequiredViewAsType(source, R.id.lin_number, "field 'lin_number'", LinearLayout.class);
    target.lin_zw = Utils.findRequiredViewAsType(source, R.id.lin_zw, "field 'lin_zw'", LinearLayout.class);
    target.lin_sfzh = Utils.findRequiredViewAsType(source, R.id.lin_sfzh, "field 'lin_sfzh'", LinearLayout.class);
    target.lin_xm_name = Utils.findRequiredViewAsType(source, R.id.lin_xm_name, "field 'lin_xm_name'", LinearLayout.class);
    target.lin_gfh_name = Utils.findRequiredViewAsType(source, R.id.lin_gfh_name, "field 'lin_gfh_name'", LinearLayout.class);
    target.lin_rgje = Utils.findRequiredViewAsType(source, R.id.lin_rgje, "field 'lin_rgje'", LinearLayout.class);
    target.ll_e_c_qyrq = Utils.findRequiredViewAsType(source, R.id.ll_e_c_qyrq, "field 'll_e_c_qyrq'", LinearLayout.class);
    target.lin_fkze_name = Utils.findRequiredViewAsType(source, R.id.lin_fkze_name, "field 'lin_fkze_name'", LinearLayout.class);
    target.lin_sph_name = Utils.findRequiredViewAsType(source, R.id.lin_sph_name, "field 'lin_sph_name'", LinearLayout.class);
    target.lin_yt_name = Utils.findRequiredViewAsType(source, R.id.lin_yt_name, "field 'lin_yt_name'", LinearLayout.class);
    target.lin_mj_name = Utils.findRequiredViewAsType(source, R.id.lin_mj_name, "field 'lin_mj_name'", LinearLayout.class);
    target.lin_rgjg = Utils.findRequiredViewAsType(source, R.id.lin_rgjg, "field 'lin_rgjg'", LinearLayout.class);
    target.lin_fkzj_name = Utils.findRequiredViewAsType(source, R.id.lin_fkzj_name, "field 'lin_fkzj_name'", LinearLayout.class);
    // tv_yeTai is bound as a TextView rather than an EditText, so the layout may not swap it for a
    // plain View.
    target.tv_yeTai = Utils.findRequiredViewAsType(source, R.id.tv_yeTai, "field 'tv_yeTai'", TextView.class);
    target.ed_gong_zhi_wu = Utils.findRequiredViewAsType(source, R.id.ed_gong_zhi_wu, "field 'ed_gong_zhi_wu'", EditText.class);
    target.ed_pin_name = Utils.findRequiredViewAsType(source, R.id.ed_pin_name, "field 'ed_pin_name'", EditText.class);
    target.ed_mianji_name = Utils.findRequiredViewAsType(source, R.id.ed_mianji_name, "field 'ed_mianji_name'", EditText.class);
    target.ed_sph_edName = Utils.findRequiredViewAsType(source, R.id.ed_sph_edName, "field 'ed_sph_edName'", EditText.class);
    target.ed_rgjg = Utils.findRequiredViewAsType(source, R.id.ed_rgjg, "field 'ed_rgjg'", EditText.class);
    target.ed_fkzj_name = Utils.findRequiredViewAsType(source, R.id.ed_fkzj_name, "field 'ed_fkzj_name'", EditText.class);
    target.lin_one = Utils.findRequiredViewAsType(source, R.id.lin_one, "field 'lin_one'", LinearLayout.class);
    target.lin_two = Utils.findRequiredViewAsType(source, R.id.lin_two, "field 'lin_two'", LinearLayout.class);
    target.lin_three = Utils.findRequiredViewAsType(source, R.id.lin_three, "field 'lin_three'", LinearLayout.class);
    // gridView must be the project's MyGridView or a subclass for the type check to pass.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.btn_e_c_commit = Utils.findRequiredViewAsType(source, R.id.btn_e_c_commit, "field 'btn_e_c_commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy, so the null test and the clearing use one reference.
    T target = this.target;
    // Reached when unbind is called a second time, since target was set to null at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Same fields as the constructor, in the same order. Leaving one out would keep its view
    // referenced after unbind.
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.tv_e_c_qyrq = null;
    // Cleared by field name, so the differing layout ids used in the constructor play no part
    // here.
    target.et_activity_entry_contract_user_name = null;
    target.et_activity_entry_contract_user_mobile = null;
    target.et_activity_entry_contract_user_card = null;
    target.et_activity_entry_contract_project_name = null;
    target.et_activity_entry_contract_project_no = null;
    target.et_activity_entry_contract_project_price = null;
    target.et_activity_entry_contract_project_price_all = null;
    target.et_activity_entry_contract_project_de = null;
    target.re_pinpai = null;
    target.re_kh_name = null;
    target.lin_number = null;
    target.lin_zw = null;
    target.lin_sfzh = null;
    target.lin_xm_name = null;
    target.lin_gfh_name = null;
    target.lin_rgje = null;
    target.ll_e_c_qyrq = null;
    target.lin_fkze_name = null;
    target.lin_sph_name = null;
    target.lin_yt_name = null;
    target.lin_mj_name = null;
    target.lin_rgjg = null;
    target.lin_fkzj_name = null;
    target.tv_yeTai = null;
    target.ed_gong_zhi_wu = null;
    target.ed_pin_name = null;
    target.ed_mianji_name = null;
    target.ed_sph_edName = null;
    target.ed_rgjg = null;
    target.ed_fkzj_name = null;
    target.lin_one = null;
    target.lin_two = null;
    target.lin_three = null;
    target.gridView = null;
    target.btn_e_c_commit = null;

    // Cleared last, which marks the binding as spent.
    this.target = null;
  }
}
