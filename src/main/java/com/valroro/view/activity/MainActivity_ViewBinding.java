/*
 * Binds MainActivity's views from a layout by resource id and clears them again on unbind. The
 * constructor looks up each required view in source, checks its type and assigns it straight to
 * the target's fields. unbind sets the same fields to null and then drops the target, so each
 * binding can be unbound only once. The type parameter lets one binding class serve subclasses of
 * MainActivity as well.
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

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.valroro.R;
import com.valroro.view.diy.viewpager.ViewPagerSlide;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view has another type; the quoted field name goes into that message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerSlide.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    // The home, yw, ky, me and msg sections are each bound as a RelativeLayout, TextView and
    // ImageView triple.
    target.rl_activity_main_home = Utils.findRequiredViewAsType(source, R.id.rl_activity_main_home, "field 'rl_activity_main_home'", RelativeLayout.class);
    target.tv_activity_main_home = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_home, "field 'tv_activity_main_home'", TextView.class);
    target.iv_activity_main_home = Utils.findRequiredViewAsType(source, R.id.iv_activity_main_home, "field 'iv_activity_main_home'", ImageView.class);
    target.rl_activity_main_yw = Utils.findRequiredViewAsType(source, R.id.rl_activity_main_yw, "field 'rl_activity_main_yw'", RelativeLayout.class);
    target.tv_activity_main_yw = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_yw, "field 'tv_activity_main_yw'", TextView.class);
    target.iv_activity_main_yw = Utils.findRequiredViewAsType(source, R.id.iv_activity_main_yw, "field 'iv_activity_main_yw'", ImageView.class);
    target.rl_activity_main_ky = Utils.findRequiredViewAsType(source, R.id.rl_activity_main_ky, "field 'rl_activity_main_ky'", RelativeLayout.class);
    target.tv_activity_main_ky = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_ky, "field 'tv_activity_main_ky'", TextView.class);
    target.iv_activity_main_ky = Utils.findRequiredViewAsType(source, R.id.iv_activity_main_ky, "field 'iv_activity_main_ky'", ImageView.class);
    target.rl_activity_main_me = Utils.findRequiredViewAsType(source, R.id.rl_activity_main_me, "field 'rl_activity_main_me'", RelativeLayout.class);
    target.tv_activity_main_me = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_me, "field 'tv_activity_main_me'", TextView.class);
    target.iv_activity_main_me = Utils.findRequiredViewAsType(source, R.id.iv_activity_main_me, "field 'iv_activity_main_me'", ImageView.class);
    target.rl_activity_main_msg = Utils.findRequiredViewAsType(source, R.id.rl_activity_main_msg, "field 'rl_activity_main_msg'", RelativeLayout.class);
    target.tv_activity_main_msg = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_msg, "field 'tv_activity_main_msg'", TextView.class);
    target.iv_activity_main_msg = Utils.findRequiredViewAsType(source, R.id.iv_activity_main_msg, "field 'iv_activity_main_msg'", ImageView.class);
    target.iv_fragment_me_msg_wd = Utils.findRequiredViewAsType(source, R.id.iv_fragment_me_msg_wd, "field 'iv_fragment_me_msg_wd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same fields the constructor set, so the target no longer holds any view from the
    // layout.
    target.viewPager = null;
    target.bottomNavigationBar = null;
    target.rl_activity_main_home = null;
    target.tv_activity_main_home = null;
    target.iv_activity_main_home = null;
    target.rl_activity_main_yw = null;
    target.tv_activity_main_yw = null;
    target.iv_activity_main_yw = null;
    target.rl_activity_main_ky = null;
    target.tv_activity_main_ky = null;
    target.iv_activity_main_ky = null;
    target.rl_activity_main_me = null;
    target.tv_activity_main_me = null;
    target.iv_activity_main_me = null;
    target.rl_activity_main_msg = null;
    target.tv_activity_main_msg = null;
    target.iv_activity_main_msg = null;
    target.iv_fragment_me_msg_wd = null;

    // Cleared only after the fields, so the null check above trips on any later call.
    this.target = null;
  }
}
