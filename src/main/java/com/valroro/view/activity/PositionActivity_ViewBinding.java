/*
 * Binds PositionActivity's title, return button and position edit field on construction, and nulls
 * them on unbind. A missing id or wrong view class throws during binding.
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

public class PositionActivity_ViewBinding<T extends PositionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PositionActivity_ViewBinding(T target, View source) {
    // Stored first, so fields assigned before a failing lookup remain set on the activity.
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.et_activity_position_name = Utils.findRequiredViewAsType(source, R.id.et_activity_position_name, "field 'et_activity_position_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears exactly the fields the constructor set; both lists must change together.
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.et_activity_position_name = null;

    this.target = null;
  }
}
