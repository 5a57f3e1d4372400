/*
 * Connects MeTeamTjFragment's four annotated view fields to views in the inflated layout, and
 * clears them again when unbind is called. The constructor does the lookups, and unbind nulls each
 * field and drops the target.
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

public class MeTeamTjFragment_ViewBinding<T extends MeTeamTjFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MeTeamTjFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so binding fails fast instead of leaving a null field.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'comment_list'", ListView.class);
    target.comment_bar = Utils.findRequiredViewAsType(source, R.id.comment_bar, "field 'comment_bar'", LinearLayout.class);
    target.tv_fragment_me_team_num = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_team_num, "field 'tv_fragment_me_team_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target reference is dropped at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, fragment code that touches these fields gets null. addListContent checks for
    // that; the other methods do not.
    target.swipeRefreshLayout = null;
    target.comment_list = null;
    target.comment_bar = null;
    target.tv_fragment_me_team_num = null;

    this.target = null;
  }
}
