/*
 * Looks up every widget that the details screen's activity needs from an inflated view tree and
 * stores each one in a field of that activity, then clears those same fields again on request. The
 * constructor does all lookups at once, so the activity's fields are usable as soon as it returns.
 * unbind() reverses the work and must run at most once per binding, since it throws when called a
 * second time. The only state is the held target reference, which both methods share and which
 * unbind() sets to null.
 */
package com.valroro.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valroro.R;
import com.valroro.view.diy.horizontallistview.HorizontalListView;
import com.valroro.view.diy.scrollview.MyScrollView;
import com.valroro.view.diy.user.RoundImageView;

/**
 * Unbinder implementation for SaleBgDetailsActivity and its subclasses; the generic T lets one
 * binding class fill the package-visible view fields of any activity that extends it, and the
 * returned object is what a caller keeps to undo the binding later.
 */
public class SaleBgDetailsActivity_ViewBinding<T extends SaleBgDetailsActivity> implements Unbinder {
  /**
   * Activity whose fields are written; non-null from construction until unbind() finishes, and its
   * nullness is the only record of whether the bindings are still active.
   */
  protected T target;

  /**
   * Runs on the UI thread because it walks the live view hierarchy; source must already contain
   * every listed id, so the layout has to be inflated and set before this is constructed.
   */
  @UiThread
  public SaleBgDetailsActivity_ViewBinding(T target, View source) {
    // Stored before any lookup so unbind() has a reference; if a lookup below throws, the object
    // never reaches the caller and fields assigned so far stay set on the activity.
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class, throwing an
    // IllegalStateException that carries the quoted field description when the id is absent or the
    // view has a different type, so a layout edit that drops or retypes any of these widgets fails
    // here at startup rather than later.
    target.include_details_map = Utils.findRequiredViewAsType(source, R.id.include_details_map, "field 'include_details_map'", MapView.class);
    target.ll_activity_sale_business_details_return = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_return, "field 'll_activity_sale_business_details_return'", LinearLayout.class);
    // The class argument must match the activity's declared field type; replacing MyScrollView in
    // the layout with a plain ScrollView, for instance, would fail the cast check on this line.
    target.mscv_activity_sale_business = Utils.findRequiredViewAsType(source, R.id.mscv_activity_sale_business, "field 'mscv_activity_sale_business'", MyScrollView.class);
    // Custom HorizontalListView lists are bound only as views here; their adapters and data are
    // set elsewhere on the activity after binding.
    target.hztlv_details_tag = Utils.findRequiredViewAsType(source, R.id.hztlv_details_tag, "field 'hztlv_details_tag'", HorizontalListView.class);
    // The pager is bound empty; it has no pages until the activity supplies an adapter.
    target.vp_details_img = Utils.findRequiredViewAsType(source, R.id.vp_details_img, "field 'vp_details_img'", ViewPager.class);
    // Two separate text views are looked up here rather than one, so each can be updated on its
    // own without any formatting in this class.
    target.tv_pu_num_this = Utils.findRequiredViewAsType(source, R.id.tv_pu_num_this, "field 'tv_pu_num_this'", TextView.class);
    target.tv_pu_num_zong = Utils.findRequiredViewAsType(source, R.id.tv_pu_num_zong, "field 'tv_pu_num_zong'", TextView.class);
    target.hztlv_include_details_lcpm = Utils.findRequiredViewAsType(source, R.id.hztlv_include_details_lcpm, "field 'hztlv_include_details_lcpm'", HorizontalListView.class);
    target.ll_include_details_lcpm_all = Utils.findRequiredViewAsType(source, R.id.ll_include_details_lcpm_all, "field 'll_include_details_lcpm_all'", LinearLayout.class);
    target.tv_include_details_lcpm_title = Utils.findRequiredViewAsType(source, R.id.tv_include_details_lcpm_title, "field 'tv_include_details_lcpm_title'", TextView.class);
    target.hztlv_include_details_tj = Utils.findRequiredViewAsType(source, R.id.hztlv_include_details_tj, "field 'hztlv_include_details_tj'", HorizontalListView.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.rl_app_title_all = Utils.findRequiredViewAsType(source, R.id.rl_app_title_all, "field 'rl_app_title_all'", RelativeLayout.class);
    target.ll_include_details_bottom_gz = Utils.findRequiredViewAsType(source, R.id.ll_include_details_bottom_gz, "field 'll_include_details_bottom_gz'", LinearLayout.class);
    target.include_details_bottom_gz_img = Utils.findRequiredViewAsType(source, R.id.include_details_bottom_gz_img, "field 'include_details_bottom_gz_img'", ImageView.class);
    target.include_details_bottom_gz_text = Utils.findRequiredViewAsType(source, R.id.include_details_bottom_gz_text, "field 'include_details_bottom_gz_text'", TextView.class);
    target.ll_include_details_bottom_fx = Utils.findRequiredViewAsType(source, R.id.ll_include_details_bottom_fx, "field 'll_include_details_bottom_fx'", LinearLayout.class);
    target.ll_include_details_bottom_zx = Utils.findRequiredViewAsType(source, R.id.ll_include_details_bottom_zx, "field 'll_include_details_bottom_zx'", LinearLayout.class);
    // Buttons are bound by type only; no click listeners are attached in this class, so any
    // handlers must be registered by the activity itself.
    target.btn_include_details_yykf = Utils.findRequiredViewAsType(source, R.id.btn_include_details_yykf, "field 'btn_include_details_yykf'", Button.class);
    target.tv_include_details_header_name = Utils.findRequiredViewAsType(source, R.id.tv_include_details_header_name, "field 'tv_include_details_header_name'", TextView.class);
    target.tv_activity_sale_business_details_zbxx = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zbxx, "field 'tv_activity_sale_business_details_zbxx'", TextView.class);
    target.tv_activity_sale_bd_bg_dz = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_bg_dz, "field 'tv_activity_sale_bd_bg_dz'", TextView.class);
    target.tv_activity_sale_bd_bg_kfs = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_bg_kfs, "field 'tv_activity_sale_bd_bg_kfs'", TextView.class);
    target.tv_activity_sale_bd_bg_sq = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_bg_sq, "field 'tv_activity_sale_bd_bg_sq'", TextView.class);
    target.tv_activity_sale_bd_bg_dt = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_bg_dt, "field 'tv_activity_sale_bd_bg_dt'", TextView.class);
    target.tv_activity_sale_bd_bg_cg = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_bg_cg, "field 'tv_activity_sale_bd_bg_cg'", TextView.class);
    target.tv_activity_sale_bd_bg_zx = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_bg_zx, "field 'tv_activity_sale_bd_bg_zx'", TextView.class);
    target.tv_activity_sale_bd_bg_wyf = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_bg_wyf, "field 'tv_activity_sale_bd_bg_wyf'", TextView.class);
    target.tv_activity_sale_bd_bg_tcf = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_bg_tcf, "field 'tv_activity_sale_bd_bg_tcf'", TextView.class);
    target.tv_activity_sale_bd_bg_wygs = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_bg_wygs, "field 'tv_activity_sale_bd_bg_wygs'", TextView.class);
    target.tv_activity_sale_bd_bg_kpsj = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_bg_kpsj, "field 'tv_activity_sale_bd_bg_kpsj'", TextView.class);
    target.tv_activity_sale_bd_bg_xmjs = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_bg_xmjs, "field 'tv_activity_sale_bd_bg_xmjs'", TextView.class);
    target.tv_activity_sale_bd_bg_dstcw = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_bg_dstcw, "field 'tv_activity_sale_bd_bg_dstcw'", TextView.class);
    target.tv_activity_sale_bd_bg_dxtcw = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_bg_dxtcw, "field 'tv_activity_sale_bd_bg_dxtcw'", TextView.class);
    target.tv_include_details_jg_mj_jg_v = Utils.findRequiredViewAsType(source, R.id.tv_include_details_jg_mj_jg_v, "field 'tv_include_details_jg_mj_jg_v'", TextView.class);
    target.tv_include_details_jg_mj_mj_v = Utils.findRequiredViewAsType(source, R.id.tv_include_details_jg_mj_mj_v, "field 'tv_include_details_jg_mj_mj_v'", TextView.class);
    target.tv_activity_sale_business_details_yjgz = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_yjgz, "field 'tv_activity_sale_business_details_yjgz'", TextView.class);
    target.ll_activity_sale_business_details_ksf = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_ksf, "field 'll_activity_sale_business_details_ksf'", LinearLayout.class);
    target.ll_activity_sale_business_details_kpsj = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_kpsj, "field 'll_activity_sale_business_details_kpsj'", LinearLayout.class);
    target.ll_activity_sale_business_details_xmjs = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_xmjs, "field 'll_activity_sale_business_details_xmjs'", LinearLayout.class);
    target.ll_activity_sale_business_details_dstcw = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_dstcw, "field 'll_activity_sale_business_details_dstcw'", LinearLayout.class);
    target.ll_activity_sale_business_details_dxtcw = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_dxtcw, "field 'll_activity_sale_business_details_dxtcw'", LinearLayout.class);
    target.ll_activity_sale_business_details_sq = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_sq, "field 'll_activity_sale_business_details_sq'", LinearLayout.class);
    target.ll_activity_sale_business_details_dt = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_dt, "field 'll_activity_sale_business_details_dt'", LinearLayout.class);
    target.ll_activity_sale_business_details_cg = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_cg, "field 'll_activity_sale_business_details_cg'", LinearLayout.class);
    target.ll_activity_sale_business_details_zx = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_zx, "field 'll_activity_sale_business_details_zx'", LinearLayout.class);
    target.ll_activity_sale_business_details_wyf = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_wyf, "field 'll_activity_sale_business_details_wyf'", LinearLayout.class);
    target.ll_activity_sale_business_details_wygs = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_wygs, "field 'll_activity_sale_business_details_wygs'", LinearLayout.class);
    target.ll_include_details_yjgz_all = Utils.findRequiredViewAsType(source, R.id.ll_include_details_yjgz_all, "field 'll_include_details_yjgz_all'", LinearLayout.class);
    target.ll_activity_sale_business_details_tcf = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_tcf, "field 'll_activity_sale_business_details_tcf'", LinearLayout.class);
    target.ll_map_all = Utils.findRequiredViewAsType(source, R.id.ll_map_all, "field 'll_map_all'", LinearLayout.class);
    target.tv_include_details_jg_mj_jg_k = Utils.findRequiredViewAsType(source, R.id.tv_include_details_jg_mj_jg_k, "field 'tv_include_details_jg_mj_jg_k'", TextView.class);
    target.ll_include_details_tj_all = Utils.findRequiredViewAsType(source, R.id.ll_include_details_tj_all, "field 'll_include_details_tj_all'", LinearLayout.class);
    target.tv_details_user_name = Utils.findRequiredViewAsType(source, R.id.tv_details_user_name, "field 'tv_details_user_name'", TextView.class);
    target.tv_details_user_zw = Utils.findRequiredViewAsType(source, R.id.tv_details_user_zw, "field 'tv_details_user_zw'", TextView.class);
    target.tv_details_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_details_user_phone, "field 'tv_details_user_phone'", TextView.class);
    target.btn_details_user_phone = Utils.findRequiredViewAsType(source, R.id.btn_details_user_phone, "field 'btn_details_user_phone'", Button.class);
    // Custom RoundImageView type; the target field must be declared as RoundImageView or a
    // supertype for the assignment to compile.
    target.iv_details_photo = Utils.findRequiredViewAsType(source, R.id.iv_details_photo, "field 'iv_details_photo'", RoundImageView.class);
    // Unlike the lines above, this lookup passes no class, so the view is stored as a plain View
    // without any cast check, and any layout type with this id is accepted.
    target.activityPopup = Utils.findRequiredView(source, R.id.activityPopup, "field 'activityPopup'");
  }

  /**
   * Marked CallSuper so a subclass binding that adds its own fields must still run this body,
   * otherwise the fields assigned in the constructor would never be cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the null check and every assignment below act on one consistent
    // reference even though this.target is cleared at the end.
    T target = this.target;
    // A second call finds target already null and fails fast instead of silently doing nothing,
    // which exposes a duplicated unbind in the caller's lifecycle code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each of the sixty fields set in the constructor is reset here in the same order, dropping
    // the activity's references to the destroyed view tree; a field added to the constructor but
    // not to this list would keep its view reachable.
    target.include_details_map = null;
    target.ll_activity_sale_business_details_return = null;
    target.mscv_activity_sale_business = null;
    target.hztlv_details_tag = null;
    target.vp_details_img = null;
    target.tv_pu_num_this = null;
    target.tv_pu_num_zong = null;
    target.hztlv_include_details_lcpm = null;
    target.ll_include_details_lcpm_all = null;
    target.tv_include_details_lcpm_title = null;
    target.hztlv_include_details_tj = null;
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.rl_app_title_all = null;
    target.ll_include_details_bottom_gz = null;
    target.include_details_bottom_gz_img = null;
    target.include_details_bottom_gz_text = null;
    target.ll_include_details_bottom_fx = null;
    target.ll_include_details_bottom_zx = null;
    target.btn_include_details_yykf = null;
    target.tv_include_details_header_name = null;
    target.tv_activity_sale_business_details_zbxx = null;
    target.tv_activity_sale_bd_bg_dz = null;
    target.tv_activity_sale_bd_bg_kfs = null;
    target.tv_activity_sale_bd_bg_sq = null;
    target.tv_activity_sale_bd_bg_dt = null;
    target.tv_activity_sale_bd_bg_cg = null;
    target.tv_activity_sale_bd_bg_zx = null;
    target.tv_activity_sale_bd_bg_wyf = null;
    target.tv_activity_sale_bd_bg_tcf = null;
    target.tv_activity_sale_bd_bg_wygs = null;
    target.tv_activity_sale_bd_bg_kpsj = null;
    target.tv_activity_sale_bd_bg_xmjs = null;
    target.tv_activity_sale_bd_bg_dstcw = null;
    target.tv_activity_sale_bd_bg_dxtcw = null;
    target.tv_include_details_jg_mj_jg_v = null;
    target.tv_include_details_jg_mj_mj_v = null;
    target.tv_activity_sale_business_details_yjgz = null;
    target.ll_activity_sale_business_details_ksf = null;
    target.ll_activity_sale_business_details_kpsj = null;
    target.ll_activity_sale_business_details_xmjs = null;
    target.ll_activity_sale_business_details_dstcw = null;
    target.ll_activity_sale_business_details_dxtcw = null;
    target.ll_activity_sale_business_details_sq = null;
    target.ll_activity_sale_business_details_dt = null;
    target.ll_activity_sale_business_details_cg = null;
    target.ll_activity_sale_business_details_zx = null;
    target.ll_activity_sale_business_details_wyf = null;
    target.ll_activity_sale_business_details_wygs = null;
    target.ll_include_details_yjgz_all = null;
    target.ll_activity_sale_business_details_tcf = null;
    target.ll_map_all = null;
    target.tv_include_details_jg_mj_jg_k = null;
    target.ll_include_details_tj_all = null;
    target.tv_details_user_name = null;
    target.tv_details_user_zw = null;
    target.tv_details_user_phone = null;
    target.btn_details_user_phone = null;
    target.iv_details_photo = null;
    target.activityPopup = null;

    this.target = null;
  }
}
