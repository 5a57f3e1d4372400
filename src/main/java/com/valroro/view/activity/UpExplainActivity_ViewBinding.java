/*
 * Assigns UpExplainActivity's three annotated views from an inflated layout and clears them again
 * on unbind, after which the binder holds no reference to the activity.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class UpExplainActivity_ViewBinding<T extends UpExplainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UpExplainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, if its id is absent from source or its view has a
    // different type.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_activity_up_explain_msg = Utils.findRequiredViewAsType(source, R.id.tv_activity_up_explain_msg, "field 'tv_activity_up_explain_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.tv_activity_up_explain_msg = null;

    this.target = null;
  }
}
