/*
 * Butter Knife view binding for SaleAndBusinessSearchActivity. The constructor fills the
 * activity's four view fields from the source view by id. unbind sets them back to null and
 * forgets the target so the views can be released.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;

public class SaleAndBusinessSearchActivity_ViewBinding<T extends SaleAndBusinessSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SaleAndBusinessSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // These lookups run in a different order from the field declarations in the activity, which is
    // harmless because each one is independent. A missing or wrongly typed view throws at this
    // point.
    target.ll_activity_sale_and_business_search_type = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_and_business_search_type, "field 'll_activity_sale_and_business_search_type'", LinearLayout.class);
    target.tv_home_search_all_bg_city_new = Utils.findRequiredViewAsType(source, R.id.tv_home_search_all_bg_city_new, "field 'tv_home_search_all_bg_city_new'", TextView.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.et_home_search_all_bg_search_new = Utils.findRequiredViewAsType(source, R.id.et_home_search_all_bg_search_new, "field 'et_home_search_all_bg_search_new'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Prevents unbinding twice, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_activity_sale_and_business_search_type = null;
    target.tv_home_search_all_bg_city_new = null;
    target.tv_cancle = null;
    target.et_home_search_all_bg_search_new = null;

    this.target = null;
  }
}
