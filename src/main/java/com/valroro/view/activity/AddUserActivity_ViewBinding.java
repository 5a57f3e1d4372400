/*
 * Binds the three views AddUserActivity needs. The constructor looks up each id in source and
 * assigns the cast view to the matching field, and unbind sets those fields back to null. unbind
 * may run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;
import com.valroro.view.diy.listview.MYListView;

public class AddUserActivity_ViewBinding<T extends AddUserActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddUserActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the id is missing.
    target.ll_add_user_all = Utils.findRequiredViewAsType(source, R.id.ll_add_user_all, "field 'll_add_user_all'", LinearLayout.class);
    target.mlv_add_user = Utils.findRequiredViewAsType(source, R.id.mlv_add_user, "field 'mlv_add_user'", MYListView.class);
    target.btn_log = Utils.findRequiredViewAsType(source, R.id.btn_log, "field 'btn_log'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_add_user_all = null;
    target.mlv_add_user = null;
    target.btn_log = null;

    this.target = null;
  }
}
