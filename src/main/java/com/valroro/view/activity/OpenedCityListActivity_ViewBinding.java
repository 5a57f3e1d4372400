/*
 * Binds the title, the return button and the city grid of OpenedCityListActivity when constructed,
 * and clears them on unbind. A missing view or a view of another class throws at binding time, and
 * a second unbind throws because target is already null.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class OpenedCityListActivity_ViewBinding<T extends OpenedCityListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OpenedCityListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same three fields assigned in the constructor, then drops the target.
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.gridView = null;

    this.target = null;
  }
}
