/*
 * Connects the views of QyInfoDetailsActivity to its fields. The constructor looks up each of the
 * eleven views in source by id and stores it cast to the field's type. unbind sets those fields
 * back to null and drops the target. The binding can be released only once: a second unbind
 * throws.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;
import com.valroro.view.diy.horizontallistview.HorizontalListView;
import com.valroro.view.diy.listview.MYListView;

/**
 * T may be QyInfoDetailsActivity or a subclass. Every assigned field must be visible from this
 * package, because the assignments write it directly.
 */
public class QyInfoDetailsActivity_ViewBinding<T extends QyInfoDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Meant for the main thread. Each lookup throws if the id is not found in source or the view is
   * not of the requested class, and the quoted field name appears in that error.
   */
  @UiThread
  public QyInfoDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.mlv_add_user = Utils.findRequiredViewAsType(source, R.id.mlv_add_user, "field 'mlv_add_user'", MYListView.class);
    target.et_activity_entry_contract_project_name = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_name, "field 'et_activity_entry_contract_project_name'", EditText.class);
    target.et_activity_entry_contract_project_no = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_no, "field 'et_activity_entry_contract_project_no'", EditText.class);
    target.et_activity_entry_contract_project_qylx = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_qylx, "field 'et_activity_entry_contract_project_qylx'", EditText.class);
    target.et_activity_entry_contract_project_price = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_price, "field 'et_activity_entry_contract_project_price'", EditText.class);
    target.tv_e_c_qyrq = Utils.findRequiredViewAsType(source, R.id.tv_e_c_qyrq, "field 'tv_e_c_qyrq'", TextView.class);
    target.tv_details_bz = Utils.findRequiredViewAsType(source, R.id.tv_details_bz, "field 'tv_details_bz'", TextView.class);
    target.et_activity_entry_contract_project_price_all = Utils.findRequiredViewAsType(source, R.id.et_activity_entry_contract_project_price_all, "field 'et_activity_entry_contract_project_price_all'", EditText.class);
    target.hztlv_include_details_lcpm = Utils.findRequiredViewAsType(source, R.id.hztlv_include_details_lcpm, "field 'hztlv_include_details_lcpm'", HorizontalListView.class);
  }

  /**
   * Subclasses that override this must call it. Once target is null, any further call throws
   * IllegalStateException instead of touching a released activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.mlv_add_user = null;
    target.et_activity_entry_contract_project_name = null;
    target.et_activity_entry_contract_project_no = null;
    target.et_activity_entry_contract_project_qylx = null;
    target.et_activity_entry_contract_project_price = null;
    target.tv_e_c_qyrq = null;
    target.tv_details_bz = null;
    target.et_activity_entry_contract_project_price_all = null;
    target.hztlv_include_details_lcpm = null;

    // Dropping the reference lets the activity be collected even if this object is still held, and
    // marks the binding as cleared for the check above.
    this.target = null;
  }
}
