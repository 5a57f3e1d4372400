/*
 * Binds LoginActivity's five view fields from the given root by id and class, throwing an
 * exception that names the field when one is missing or of another type. unbind nulls those fields
 * and the stored target.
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_login_close = Utils.findRequiredViewAsType(source, R.id.rl_login_close, "field 'rl_login_close'", RelativeLayout.class);
    target.tv_login_yzm = Utils.findRequiredViewAsType(source, R.id.tv_login_yzm, "field 'tv_login_yzm'", TextView.class);
    target.et_activity_login_phone = Utils.findRequiredViewAsType(source, R.id.et_activity_login_phone, "field 'et_activity_login_phone'", EditText.class);
    target.et_activity_login_code = Utils.findRequiredViewAsType(source, R.id.et_activity_login_code, "field 'et_activity_login_code'", EditText.class);
    target.btn_activity_login_login = Utils.findRequiredViewAsType(source, R.id.btn_activity_login_login, "field 'btn_activity_login_login'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_login_close = null;
    target.tv_login_yzm = null;
    target.et_activity_login_phone = null;
    target.et_activity_login_code = null;
    target.btn_activity_login_login = null;

    // Clearing this last is what makes the check above fire on a second call.
    this.target = null;
  }
}
