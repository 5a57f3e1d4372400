/*
 * Binds the BrandDetailsActivity layout's views to that activity's fields with ButterKnife, and
 * can release them again. The constructor resolves each id under the given root and casts it to
 * the field's declared type. unbind nulls every field, including the custom scroll and list views,
 * and then drops the target. A binding object can therefore be unbound only once, and only after
 * construction.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valroro.R;
import com.valroro.view.diy.listview.MYListView;
import com.valroro.view.diy.scrollview.MyScrollView;

public class BrandDetailsActivity_ViewBinding<T extends BrandDetailsActivity> implements Unbinder {
  /**
   * The activity being bound; nulled by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public BrandDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type, so the layout must keep these ids and classes.
    target.ll_activity_sale_business_details_return = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_return, "field 'll_activity_sale_business_details_return'", LinearLayout.class);
    // The id and the field name differ here; the description string uses the field name, so a
    // failure points at the Java field rather than the layout id.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_activity_me_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The custom MyScrollView and MYListView are checked the same way as platform widgets, so the
    // layout must declare those classes, or subclasses of them, at these ids.
    target.mscv_activity_sale_business = Utils.findRequiredViewAsType(source, R.id.mscv_activity_sale_business, "field 'mscv_activity_sale_business'", MyScrollView.class);
    target.vp_details_img = Utils.findRequiredViewAsType(source, R.id.vp_details_img, "field 'vp_details_img'", ViewPager.class);
    target.tv_pu_num_this = Utils.findRequiredViewAsType(source, R.id.tv_pu_num_this, "field 'tv_pu_num_this'", TextView.class);
    target.tv_pu_num_zong = Utils.findRequiredViewAsType(source, R.id.tv_pu_num_zong, "field 'tv_pu_num_zong'", TextView.class);
    target.btn_activity_brand_details_add_lxr = Utils.findRequiredViewAsType(source, R.id.btn_activity_brand_details_add_lxr, "field 'btn_activity_brand_details_add_lxr'", Button.class);
    target.mlv_llx = Utils.findRequiredViewAsType(source, R.id.mlv_llx, "field 'mlv_llx'", MYListView.class);
    target.tv_activity_brand_details_ppmc = Utils.findRequiredViewAsType(source, R.id.tv_activity_brand_details_ppmc, "field 'tv_activity_brand_details_ppmc'", TextView.class);
    target.tv_activity_brand_details_ppyt = Utils.findRequiredViewAsType(source, R.id.tv_activity_brand_details_ppyt, "field 'tv_activity_brand_details_ppyt'", TextView.class);
    target.tv_activity_brand_details_ppdw = Utils.findRequiredViewAsType(source, R.id.tv_activity_brand_details_ppdw, "field 'tv_activity_brand_details_ppdw'", TextView.class);
    target.tv_activity_brand_details_ppxx = Utils.findRequiredViewAsType(source, R.id.tv_activity_brand_details_ppxx, "field 'tv_activity_brand_details_ppxx'", TextView.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.rl_app_title_all = Utils.findRequiredViewAsType(source, R.id.rl_app_title_all, "field 'rl_app_title_all'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field lets the view tree be released even if the activity object is still
    // referenced.
    target.ll_activity_sale_business_details_return = null;
    target.swipeRefreshLayout = null;
    target.mscv_activity_sale_business = null;
    target.vp_details_img = null;
    target.tv_pu_num_this = null;
    target.tv_pu_num_zong = null;
    target.btn_activity_brand_details_add_lxr = null;
    target.mlv_llx = null;
    target.tv_activity_brand_details_ppmc = null;
    target.tv_activity_brand_details_ppyt = null;
    target.tv_activity_brand_details_ppdw = null;
    target.tv_activity_brand_details_ppxx = null;
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.rl_app_title_all = null;

    // Clearing target last marks this binding as used up for the check above.
    this.target = null;
  }
}
