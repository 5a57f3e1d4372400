/*
 * Binds the eight views BalanceActivity needs. The constructor finds each id in source, casts it
 * to the field's type and assigns it, and unbind sets every field back to null before dropping
 * target. The constructor is marked to run on the UI thread. unbind may run only once, since a
 * second call sees target null and throws IllegalStateException. Because of @CallSuper, a subclass
 * that overrides unbind must call this version.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class BalanceActivity_ViewBinding<T extends BalanceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BalanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the id is missing or its view
    // is of another type.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.tv_activity_right_text = Utils.findRequiredViewAsType(source, R.id.tv_activity_right_text, "field 'tv_activity_right_text'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.rl_activity_user_info_balance_sqtx = Utils.findRequiredViewAsType(source, R.id.rl_activity_user_info_balance_sqtx, "field 'rl_activity_user_info_balance_sqtx'", RelativeLayout.class);
    target.rl_activity_user_info_balance_yhk = Utils.findRequiredViewAsType(source, R.id.rl_activity_user_info_balance_yhk, "field 'rl_activity_user_info_balance_yhk'", RelativeLayout.class);
    target.iv_activity_user_balance_yhk = Utils.findRequiredViewAsType(source, R.id.iv_activity_user_balance_yhk, "field 'iv_activity_user_balance_yhk'", ImageView.class);
    target.tv_activity_user_balance_yhk = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_balance_yhk, "field 'tv_activity_user_balance_yhk'", TextView.class);
    target.tv_activity_balance_kyye_v = Utils.findRequiredViewAsType(source, R.id.tv_activity_balance_kyye_v, "field 'tv_activity_balance_kyye_v'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.tv_activity_right_text = null;
    target.rl_app_return = null;
    target.rl_activity_user_info_balance_sqtx = null;
    target.rl_activity_user_info_balance_yhk = null;
    target.iv_activity_user_balance_yhk = null;
    target.tv_activity_user_balance_yhk = null;
    target.tv_activity_balance_kyye_v = null;

    // Clearing target last is what makes a repeated unbind fail at the null check instead of
    // clearing the fields again.
    this.target = null;
  }
}
