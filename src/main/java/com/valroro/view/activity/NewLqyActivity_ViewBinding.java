/*
 * Binds NewLqyActivity's views to its fields, then releases them. The constructor looks up each
 * view by its layout id inside source, checks its class and writes it straight into the target's
 * field, so those fields must be reachable from this package and not private. unbind clears the
 * same fields and then the target reference. A binding therefore serves exactly one bind and one
 * unbind, and the activity's fields hold views only between the two calls.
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
import com.valroro.view.diy.listview.MYListView;

public class NewLqyActivity_ViewBinding<T extends NewLqyActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public NewLqyActivity_ViewBinding(T target, View source) {
    // Stored before any lookup. If a lookup below throws, the fields already assigned stay set on
    // the target.
    this.target = target;

    // Each lookup throws with a message naming the quoted field when the id is absent from source
    // or the view is not of the given class. A layout change that drops or retypes one of these
    // views therefore fails here, at binding time, not later as a null field.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.ll_e_c_qyrq = Utils.findRequiredViewAsType(source, R.id.ll_e_c_qyrq, "field 'll_e_c_qyrq'", LinearLayout.class);
    target.tv_e_c_qyrq = Utils.findRequiredViewAsType(source, R.id.tv_e_c_qyrq, "field 'tv_e_c_qyrq'", TextView.class);
    target.et_activity_release_brand_lxr1_name = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_name, "field 'et_activity_release_brand_lxr1_name'", EditText.class);
    target.et_activity_release_brand_lxr1_phone = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_phone, "field 'et_activity_release_brand_lxr1_phone'", EditText.class);
    target.et_activity_release_brand_lxr1_sfzh = Utils.findRequiredViewAsType(source, R.id.et_activity_release_brand_lxr1_sfzh, "field 'et_activity_release_brand_lxr1_sfzh'", EditText.class);
    target.et_activity_entry_contract_project_name = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_name, "field 'et_activity_entry_contract_project_name'", EditText.class);
    target.et_activity_entry_contract_project_no = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_no, "field 'et_activity_entry_contract_project_no'", EditText.class);
    target.et_activity_entry_contract_project_price = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_price, "field 'et_activity_entry_contract_project_price'", EditText.class);
    target.et_activity_entry_contract_project_qylx = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_qylx, "field 'et_activity_entry_contract_project_qylx'", EditText.class);
    target.et_activity_entry_contract_project_price_all = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_price_all, "field 'et_activity_entry_contract_project_price_all'", EditText.class);
    target.et_activity_entry_contract_project_de = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_de, "field 'et_activity_entry_contract_project_de'", EditText.class);
    target.lin_sfzh = Utils.findRequiredViewAsType(source, R.id.lin_sfzh, "field 'lin_sfzh'", LinearLayout.class);
    target.re_xingmu_name = Utils.findRequiredViewAsType(source, R.id.re_xingmu_name, "field 're_xingmu_name'", RelativeLayout.class);
    target.ll_add_user_allone = Utils.findRequiredViewAsType(source, R.id.ll_add_user_allone, "field 'll_add_user_allone'", LinearLayout.class);
    target.lin_gsze = Utils.findRequiredViewAsType(source, R.id.lin_gsze, "field 'lin_gsze'", LinearLayout.class);
    target.ed_xiangmu = Utils.findRequiredViewAsType(source, R.id.ed_xiangmu, "field 'ed_xiangmu'", EditText.class);
    target.ed_gongsi_zhiwu = Utils.findRequiredViewAsType(source, R.id.ed_gongsi_zhiwu, "field 'ed_gongsi_zhiwu'", EditText.class);
    // gridView and mlv_add_user use the project's own MyGridView and MYListView classes. The
    // layout must declare those classes, or subclasses of them, for the type check to pass.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.btn_e_c_commit = Utils.findRequiredViewAsType(source, R.id.btn_e_c_commit, "field 'btn_e_c_commit'", Button.class);
    target.ll_add_user_all = Utils.findRequiredViewAsType(source, R.id.ll_add_user_all, "field 'll_add_user_all'", LinearLayout.class);
    target.mlv_add_user = Utils.findRequiredViewAsType(source, R.id.mlv_add_user, "field 'mlv_add_user'", MYListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the check, so the null test and the clearing act on the same
    // reference.
    T target = this.target;
    // A second call to unbind ends here, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here. A field added to one list must be added
    // to the other, or its view stays referenced after unbind.
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.ll_e_c_qyrq = null;
    target.tv_e_c_qyrq = null;
    target.et_activity_release_brand_lxr1_name = null;
    target.et_activity_release_brand_lxr1_phone = null;
    target.et_activity_release_brand_lxr1_sfzh = null;
    target.et_activity_entry_contract_project_name = null;
    target.et_activity_entry_contract_project_no = null;
    target.et_activity_entry_contract_project_price = null;
    target.et_activity_entry_contract_project_qylx = null;
    target.et_activity_entry_contract_project_price_all = null;
    target.et_activity_entry_contract_project_de = null;
    target.lin_sfzh = null;
    target.re_xingmu_name = null;
    target.ll_add_user_allone = null;
    target.lin_gsze = null;
    target.ed_xiangmu = null;
    target.ed_gongsi_zhiwu = null;
    target.gridView = null;
    target.btn_e_c_commit = null;
    target.ll_add_user_all = null;
    target.mlv_add_user = null;

    // Dropping the target last marks this binding as spent.
    this.target = null;
  }
}
