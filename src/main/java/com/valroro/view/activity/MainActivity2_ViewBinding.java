/*
 * Binds the ViewPagerSlide and BottomNavigationBar of a MainActivity2 from its root view in the
 * constructor, and clears both fields in unbind, which may run only once per binding.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.valroro.view.diy.viewpager.ViewPagerSlide;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class MainActivity2_ViewBinding<T extends MainActivity2> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity2_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerSlide.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call reaches this check and throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.bottomNavigationBar = null;

    this.target = null;
  }
}
