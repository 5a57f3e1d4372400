/*
 * Binds MeTeamTdTwoFragment's swipe layout, list, bottom bar, count label and empty-state
 * container into the fragment's fields, and unbind clears them. The header views are not bound
 * here; the fragment finds them itself in a separately inflated layout.
 */
package com.valroro.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class MeTeamTdTwoFragment_ViewBinding<T extends MeTeamTdTwoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MeTeamTdTwoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field description, when the id is absent or the view has a
    // different class.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'comment_list'", ListView.class);
    target.comment_bar = Utils.findRequiredViewAsType(source, R.id.comment_bar, "field 'comment_bar'", LinearLayout.class);
    target.tv_fragment_me_team_num = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_team_num, "field 'tv_fragment_me_team_num'", TextView.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.comment_list = null;
    target.comment_bar = null;
    target.tv_fragment_me_team_num = null;
    target.rl_app_no_data = null;

    this.target = null;
  }
}
