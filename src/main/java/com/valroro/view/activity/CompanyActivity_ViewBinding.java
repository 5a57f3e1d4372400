/*
 * Binds the company-name editor's title, return area and edit field to the activity's fields, and
 * clears them in unbind. The constructor must run before the activity uses these fields. unbind
 * may be called only once.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

/**
 * The type bound lets any subclass of the editor activity reuse this binding.
 */
public class CompanyActivity_ViewBinding<T extends CompanyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    // The id must refer to an EditText, or the typed lookup fails when the screen is built.
    target.et_activity_company_name = Utils.findRequiredViewAsType(source, R.id.et_activity_company_name, "field 'et_activity_company_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call, because target is already null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.et_activity_company_name = null;

    // Dropping the target ends the binding; the activity's fields were cleared just above.
    this.target = null;
  }
}
