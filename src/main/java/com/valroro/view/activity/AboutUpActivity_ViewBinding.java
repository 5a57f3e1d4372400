/*
 * Fills the AboutUpActivity view fields by looking each one up by id in the given root view, and
 * sets them back to null on unbind.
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

public class AboutUpActivity_ViewBinding<T extends AboutUpActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AboutUpActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A typed required lookup fails if the id is missing from source or has another view type, so
    // the layout must hold all five views, including the two right-title views the activity never
    // wires.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.tv_activity_right_text = Utils.findRequiredViewAsType(source, R.id.tv_activity_right_text, "field 'tv_activity_right_text'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.rl_app_title_right = Utils.findRequiredViewAsType(source, R.id.rl_app_title_right, "field 'rl_app_title_right'", RelativeLayout.class);
    target.iv_app_title_right = Utils.findRequiredViewAsType(source, R.id.iv_app_title_right, "field 'iv_app_title_right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.tv_activity_right_text = null;
    target.rl_app_return = null;
    target.rl_app_title_right = null;
    target.iv_app_title_right = null;

    this.target = null;
  }
}
