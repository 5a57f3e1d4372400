/*
 * Fills the activity's annotated view fields from the given root view and clears them again on
 * unbind. The constructor looks up each id with findRequiredViewAsType, which fails when a view is
 * missing or has the wrong type. unbind nulls every field and then the stored target, so a second
 * call throws.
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

public class UserAuthenticationActivity_ViewBinding<T extends UserAuthenticationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserAuthenticationActivity_ViewBinding(T target, View source) {
    // The target is kept so that unbind clears the same instance that was filled.
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.et_activity_user_authentication_name = Utils.findRequiredViewAsType(source, R.id.et_activity_user_authentication_name, "field 'et_activity_user_authentication_name'", EditText.class);
    target.et_activity_user_authentication_card = Utils.findRequiredViewAsType(source, R.id.et_activity_user_authentication_card, "field 'et_activity_user_authentication_card'", EditText.class);
    target.btn_activity_user_authentication_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_user_authentication_commit, "field 'btn_activity_user_authentication_commit'", Button.class);
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", MyGridView.class);
    target.gridView2 = Utils.findRequiredViewAsType(source, R.id.gridView2, "field 'gridView2'", MyGridView.class);
    target.tv_activity_user_authentication_msg = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_authentication_msg, "field 'tv_activity_user_authentication_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.et_activity_user_authentication_name = null;
    target.et_activity_user_authentication_card = null;
    target.btn_activity_user_authentication_commit = null;
    target.gridView1 = null;
    target.gridView2 = null;
    target.tv_activity_user_authentication_msg = null;

    // Clearing the target makes any later unbind fail with IllegalStateException.
    this.target = null;
  }
}
