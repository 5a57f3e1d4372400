/*
 * Binds six views from the team fragment's layout into its fields, and clears them again on
 * unbind. The constructor must run first, and unbind may run only once: a second call throws
 * because the target is already null. Header views such as lin_tv_perfect are not handled here;
 * the fragment finds them itself in headerView.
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

public class MeTeamTdFragment_ViewBinding<T extends MeTeamTdFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MeTeamTdFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a SwipeRefreshLayout. The quoted
    // text names the field in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'comment_list'", ListView.class);
    target.comment_bar = Utils.findRequiredViewAsType(source, R.id.comment_bar, "field 'comment_bar'", LinearLayout.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
    target.tv_fragment_me_team_num = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_team_num, "field 'tv_fragment_me_team_num'", TextView.class);
    target.tv_me_team = Utils.findRequiredViewAsType(source, R.id.tv_me_team, "field 'tv_me_team'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.comment_list = null;
    target.comment_bar = null;
    target.rl_app_no_data = null;
    target.tv_fragment_me_team_num = null;
    target.tv_me_team = null;

    // Set last, so a repeated unbind call trips the null check above.
    this.target = null;
  }
}
