/*
 * Binds the company authentication screen's views into the activity's fields from a root view, and
 * clears them again. The constructor looks up each required view by id and expected class, so a
 * missing or wrongly typed view fails when binding starts. unbind nulls every bound field and
 * drops the target, and it may run only once per binding.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;
import com.valroro.view.diy.gridview.MyGridView;

public class CompanyAuthenticationActivity_ViewBinding<T extends CompanyAuthenticationActivity> implements Unbinder {
  /**
   * Keeps the bound activity until unbind, so that unbind can reach and clear its fields.
   */
  protected T target;

  @UiThread
  public CompanyAuthenticationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.tv_activity_company_authentication_msg = Utils.findRequiredViewAsType(source, R.id.tv_activity_company_authentication_msg, "field 'tv_activity_company_authentication_msg'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.btn_activity_company_authentication_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_company_authentication_commit, "field 'btn_activity_company_authentication_commit'", Button.class);
    target.et_activity_user_authentication_name = Utils.findRequiredViewAsType(source, R.id.et_activity_user_authentication_name, "field 'et_activity_user_authentication_name'", EditText.class);
    target.et_activity_user_authentication_card = Utils.findRequiredViewAsType(source, R.id.et_activity_user_authentication_card, "field 'et_activity_user_authentication_card'", EditText.class);
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.tv_activity_company_authentication_msg = null;
    target.rl_app_return = null;
    target.btn_activity_company_authentication_commit = null;
    target.et_activity_user_authentication_name = null;
    target.et_activity_user_authentication_card = null;
    target.gridView1 = null;

    // Dropping the reference marks the binding as cleared for the check above and stops this
    // object from holding the activity.
    this.target = null;
  }
}
