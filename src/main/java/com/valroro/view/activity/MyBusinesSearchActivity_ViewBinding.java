/*
 * Connects the views of a MyBusinesSearchActivity to its annotated fields and clears them again.
 * The constructor looks each id up under source and casts the view to the field's type.
 * Utils.findRequiredViewAsType throws if a view is missing or of another type, and names the field
 * in its message.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class MyBusinesSearchActivity_ViewBinding<T extends MyBusinesSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyBusinesSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.et_activity_search_search = Utils.findRequiredViewAsType(source, R.id.et_activity_search_search, "field 'et_activity_search_search'", EditText.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_app_no_data = Utils.findRequiredViewAsType(source, R.id.rl_app_no_data, "field 'rl_app_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.tv_cancle = null;
    target.et_activity_search_search = null;
    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.rl_app_no_data = null;

    this.target = null;
  }
}
