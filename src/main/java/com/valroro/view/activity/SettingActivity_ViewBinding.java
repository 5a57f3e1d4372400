/*
 * Connects the six SettingActivity view fields to views found by id in the inflated layout, and
 * sets each back to null on unbind so the activity's views can be released. A binding instance can
 * be unbound only once.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view's type does not match the field, naming
    // the field in the error.
    target.rl_activity_setting_ys = Utils.findRequiredViewAsType(source, R.id.rl_activity_setting_ys, "field 'rl_activity_setting_ys'", LinearLayout.class);
    target.rl_activity_setting_fw = Utils.findRequiredViewAsType(source, R.id.rl_activity_setting_fw, "field 'rl_activity_setting_fw'", LinearLayout.class);
    target.tv_fragment_me_version = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_version, "field 'tv_fragment_me_version'", TextView.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    // The field name is camel case but the lookup uses the id rl_activity_setting_lx, which is
    // also the id the activity's onClick switches on.
    target.rlActivitySettingLx = Utils.findRequiredViewAsType(source, R.id.rl_activity_setting_lx, "field 'rlActivitySettingLx'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind is rejected, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_activity_setting_ys = null;
    target.rl_activity_setting_fw = null;
    target.tv_fragment_me_version = null;
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.rlActivitySettingLx = null;

    // Dropping the target reference marks this binding as spent.
    this.target = null;
  }
}
