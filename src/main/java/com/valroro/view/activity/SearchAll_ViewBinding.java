/*
 * Connects SearchAll's two view fields to views found in the inflated layout by id, and clears
 * them again on unbind.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class SearchAll_ViewBinding<T extends SearchAll> implements Unbinder {
  protected T target;

  @UiThread
  public SearchAll_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted name appears in that error.
    target.et_activity_search_search = Utils.findRequiredViewAsType(source, R.id.et_activity_search_search, "field 'et_activity_search_search'", EditText.class);
    target.ll_activity_search_cancel = Utils.findRequiredViewAsType(source, R.id.ll_activity_search_cancel, "field 'll_activity_search_cancel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_activity_search_search = null;
    target.ll_activity_search_cancel = null;

    this.target = null;
  }
}
