/*
 * Binds the ViewPager of a YinDaoPagerActivity on construction and clears it in unbind, which
 * throws if called a second time.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class YinDaoPagerActivity_ViewBinding<T extends YinDaoPagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YinDaoPagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The field view_page is filled from the id view_pager, so the field name and the id differ.
    target.view_page = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_page'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_page = null;

    this.target = null;
  }
}
