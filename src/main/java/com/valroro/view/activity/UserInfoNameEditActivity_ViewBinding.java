/*
 * Binds the name editor's three views by id and clears them on unbind. Each lookup fails with a
 * message naming the field when the layout lacks the view or it has another type. A second unbind
 * throws IllegalStateException because target is already null.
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

public class UserInfoNameEditActivity_ViewBinding<T extends UserInfoNameEditActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserInfoNameEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    // The EditText must be present in the layout, since the activity both fills it and reads it
    // back.
    target.et_activity_user_info_name = Utils.findRequiredViewAsType(source, R.id.et_activity_user_info_name, "field 'et_activity_user_info_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.et_activity_user_info_name = null;

    this.target = null;
  }
}
