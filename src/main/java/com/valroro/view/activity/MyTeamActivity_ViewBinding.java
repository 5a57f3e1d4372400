/*
 * Binds MyTeamActivity's annotated fields to views found in the given source view, and clears them
 * on unbind. The constructor looks up each id once and writes the result straight into the
 * activity's fields, including the custom ViewPagerSlide. unbind resets every field to null and
 * forgets the target, so the activity no longer holds its views after teardown.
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
import com.valroro.view.diy.viewpager.ViewPagerSlide;

public class MyTeamActivity_ViewBinding<T extends MyTeamActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyTeamActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_activity_right_text = Utils.findRequiredViewAsType(source, R.id.tv_activity_right_text, "field 'tv_activity_right_text'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerSlide.class);
    target.rl_activity_me_team_tj = Utils.findRequiredViewAsType(source, R.id.rl_activity_me_team_tj, "field 'rl_activity_me_team_tj'", RelativeLayout.class);
    target.tv_activity_me_team_tj = Utils.findRequiredViewAsType(source, R.id.tv_activity_me_team_tj, "field 'tv_activity_me_team_tj'", TextView.class);
    // The two underline fields are declared as plain View, so findRequiredView is used with no
    // type cast. Like the typed lookup, it still throws when the id is absent from the layout.
    target.v_activity_me_team_tj = Utils.findRequiredView(source, R.id.v_activity_me_team_tj, "field 'v_activity_me_team_tj'");
    target.tv_activity_me_team_td = Utils.findRequiredViewAsType(source, R.id.tv_activity_me_team_td, "field 'tv_activity_me_team_td'", TextView.class);
    target.v_activity_me_team_td = Utils.findRequiredView(source, R.id.v_activity_me_team_td, "field 'v_activity_me_team_td'");
    target.rl_activity_me_team_td = Utils.findRequiredViewAsType(source, R.id.rl_activity_me_team_td, "field 'rl_activity_me_team_td'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.tv_activity_right_text = null;
    target.viewPager = null;
    target.rl_activity_me_team_tj = null;
    target.tv_activity_me_team_tj = null;
    target.v_activity_me_team_tj = null;
    target.tv_activity_me_team_td = null;
    target.v_activity_me_team_td = null;
    target.rl_activity_me_team_td = null;

    this.target = null;
  }
}
