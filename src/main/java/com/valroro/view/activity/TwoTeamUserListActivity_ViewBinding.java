/*
 * Attaches TwoTeamUserListActivity's four view fields to the views found by id in source, and
 * detaches them again. The constructor throws if any id is missing or has a different view class.
 * unbind clears the stored target first, so a second call throws IllegalStateException, and then
 * it nulls each field.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class TwoTeamUserListActivity_ViewBinding<T extends TwoTeamUserListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TwoTeamUserListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    // The layout id type_item_swipfreshlayout differs from the field name swipeRefreshLayout; the
    // string argument names the field for error messages.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'comment_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.swipeRefreshLayout = null;
    target.comment_list = null;
  }
}
