/*
 * Connects the views of an inflated layout to the view fields of an InvestmentBgDetailsActivity,
 * following Butter Knife's Unbinder contract. The constructor looks up each view by its resource
 * id under the given source view. It checks the view against the declared class, casts it, and
 * stores it straight into the matching field of the target activity. unbind later writes null into
 * those same fields and then drops its reference to the target, so the activity no longer holds
 * the views. Calls must come in that order: construct once, then unbind at most once, because a
 * second unbind throws.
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
 * The type parameter lets this binder fill a subclass of InvestmentBgDetailsActivity too. The
 * fields are written directly from this class, so they must stay visible to this package; making
 * any of them private would stop this class from compiling.
 */
public class InvestmentBgDetailsActivity_ViewBinding<T extends InvestmentBgDetailsActivity> implements Unbinder {

  /**
   * Holds the activity being filled. It is non-null from construction until unbind clears it, and
   * that null is how unbind detects a repeated call. Being protected, it can be read by a subclass
   * of this binder.
   */
  protected T target;

  /**
   * Must run on the main thread, as the annotation marks for lint. source is the root under which
   * every id is searched. If a lookup finds no view, or finds a view of another class, it throws
   * IllegalStateException naming the quoted field. A layout missing any of these ids therefore
   * fails here, not later with a NullPointerException.
   */
  @UiThread
  public InvestmentBgDetailsActivity_ViewBinding(T target, View source) {
    // Stored before any lookup. If a later lookup throws, the fields assigned before it stay set
    // on the activity, and no binder is returned that could clear them.
    this.target = target;

    // Worked case: if the layout has no view with R.id.include_details_map, this call throws with
    // a message containing field 'include_details_map', and none of the fields below get bound.
    // The Baidu MapView is bound like any other view; only the reference is stored and none of its
    // own methods are called here.
    target.include_details_map = Utils.findRequiredViewAsType(source, R.id.include_details_map, "field 'include_details_map'", MapView.class);
    target.ll_activity_sale_business_details_return = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_return, "field 'll_activity_sale_business_details_return'", LinearLayout.class);
    // The quoted third argument only labels the error message. The fourth is the class the found
    // view is checked against and cast to, and it must match the field's declared type or a
    // subtype of it, otherwise the assignment does not compile.
    target.mscv_activity_sale_business = Utils.findRequiredViewAsType(source, R.id.mscv_activity_sale_business, "field 'mscv_activity_sale_business'", MyScrollView.class);
    // Project view types such as HorizontalListView are checked the same way as platform widgets,
    // so a plain widget placed in the layout under this id would fail the type check.
    target.hztlv_details_tag = Utils.findRequiredViewAsType(source, R.id.hztlv_details_tag, "field 'hztlv_details_tag'", HorizontalListView.class);
    // The support-library ViewPager class is required here, so the view at this id must be that
    // class or a subclass of it, not some other pager.
    target.vp_details_img = Utils.findRequiredViewAsType(source, R.id.vp_details_img, "field 'vp_details_img'", ViewPager.class);
    // tv_pu_num_this and tv_pu_num_zong are two separate TextViews; this binder only stores them
    // and sets no text on either.
    target.tv_pu_num_this = Utils.findRequiredViewAsType(source, R.id.tv_pu_num_this, "field 'tv_pu_num_this'", TextView.class);
    target.tv_pu_num_zong = Utils.findRequiredViewAsType(source, R.id.tv_pu_num_zong, "field 'tv_pu_num_zong'", TextView.class);
    target.hztlv_include_details_lcpm = Utils.findRequiredViewAsType(source, R.id.hztlv_include_details_lcpm, "field 'hztlv_include_details_lcpm'", HorizontalListView.class);
    target.ll_include_details_lcpm_all = Utils.findRequiredViewAsType(source, R.id.ll_include_details_lcpm_all, "field 'll_include_details_lcpm_all'", LinearLayout.class);
    target.tv_include_details_lcpm_title = Utils.findRequiredViewAsType(source, R.id.tv_include_details_lcpm_title, "field 'tv_include_details_lcpm_title'", TextView.class);
    target.hztlv_include_details_tj = Utils.findRequiredViewAsType(source, R.id.hztlv_include_details_tj, "field 'hztlv_include_details_tj'", HorizontalListView.class);
    // Buttons are bound only as references; no click listeners are attached anywhere in this
    // class.
    target.btn_include_details_yykf = Utils.findRequiredViewAsType(source, R.id.btn_include_details_yykf, "field 'btn_include_details_yykf'", Button.class);
    // Ids without the details prefix are still searched under the same source, so whatever layout
    // provides them must be part of this activity's view tree.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.rl_app_title_all = Utils.findRequiredViewAsType(source, R.id.rl_app_title_all, "field 'rl_app_title_all'", RelativeLayout.class);
    target.ll_include_details_bottom_gz = Utils.findRequiredViewAsType(source, R.id.ll_include_details_bottom_gz, "field 'll_include_details_bottom_gz'", LinearLayout.class);
    target.include_details_bottom_gz_img = Utils.findRequiredViewAsType(source, R.id.include_details_bottom_gz_img, "field 'include_details_bottom_gz_img'", ImageView.class);
    target.include_details_bottom_gz_text = Utils.findRequiredViewAsType(source, R.id.include_details_bottom_gz_text, "field 'include_details_bottom_gz_text'", TextView.class);
    target.ll_include_details_bottom_fx = Utils.findRequiredViewAsType(source, R.id.ll_include_details_bottom_fx, "field 'll_include_details_bottom_fx'", LinearLayout.class);
    target.ll_include_details_bottom_zx = Utils.findRequiredViewAsType(source, R.id.ll_include_details_bottom_zx, "field 'll_include_details_bottom_zx'", LinearLayout.class);
    target.tv_include_details_header_name = Utils.findRequiredViewAsType(source, R.id.tv_include_details_header_name, "field 'tv_include_details_header_name'", TextView.class);
    target.tv_include_details_jg_mj_jg_v = Utils.findRequiredViewAsType(source, R.id.tv_include_details_jg_mj_jg_v, "field 'tv_include_details_jg_mj_jg_v'", TextView.class);
    target.tv_include_details_jg_mj_mj_v = Utils.findRequiredViewAsType(source, R.id.tv_include_details_jg_mj_mj_v, "field 'tv_include_details_jg_mj_mj_v'", TextView.class);
    target.tv_activity_sale_business_details_yjgz = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_yjgz, "field 'tv_activity_sale_business_details_yjgz'", TextView.class);
    target.tv_activity_i_b_d_bg_xmlx = Utils.findRequiredViewAsType(source, R.id.tv_activity_i_b_d_bg_xmlx, "field 'tv_activity_i_b_d_bg_xmlx'", TextView.class);
    target.tv_activity_i_b_d_bg_zbxx = Utils.findRequiredViewAsType(source, R.id.tv_activity_i_b_d_bg_zbxx, "field 'tv_activity_i_b_d_bg_zbxx'", TextView.class);
    target.tv_activity_i_b_d_bg_dz = Utils.findRequiredViewAsType(source, R.id.tv_activity_i_b_d_bg_dz, "field 'tv_activity_i_b_d_bg_dz'", TextView.class);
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
    // The LinearLayouts below share name suffixes with TextViews above, but nothing here links
    // them; each is an independent lookup. Their order has no effect except deciding which missing
    // id is reported first when several are absent.
    target.ll_activity_sale_business_details_xmlx = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_xmlx, "field 'll_activity_sale_business_details_xmlx'", LinearLayout.class);
    target.ll_activity_sale_business_details_xmyt = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_xmyt, "field 'll_activity_sale_business_details_xmyt'", LinearLayout.class);
    target.ll_activity_sale_business_details = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details, "field 'll_activity_sale_business_details'", LinearLayout.class);
    target.ll_activity_sale_business_details_dz = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_dz, "field 'll_activity_sale_business_details_dz'", LinearLayout.class);
    target.ll_activity_sale_business_details_ksf = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_ksf, "field 'll_activity_sale_business_details_ksf'", LinearLayout.class);
    target.ll_activity_sale_business_details_xmjs = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_xmjs, "field 'll_activity_sale_business_details_xmjs'", LinearLayout.class);
    target.ll_activity_sale_business_details_dstcw = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_dstcw, "field 'll_activity_sale_business_details_dstcw'", LinearLayout.class);
    target.ll_activity_sale_business_details_dxtcw = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_dxtcw, "field 'll_activity_sale_business_details_dxtcw'", LinearLayout.class);
    target.ll_activity_sale_business_details_sq = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_sq, "field 'll_activity_sale_business_details_sq'", LinearLayout.class);
    target.ll_activity_sale_business_details_dt = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_dt, "field 'll_activity_sale_business_details_dt'", LinearLayout.class);
    target.ll_activity_sale_business_details_cg = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_cg, "field 'll_activity_sale_business_details_cg'", LinearLayout.class);
    target.ll_activity_sale_business_details_zx = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_zx, "field 'll_activity_sale_business_details_zx'", LinearLayout.class);
    target.ll_activity_sale_business_details_wyf = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_wyf, "field 'll_activity_sale_business_details_wyf'", LinearLayout.class);
    target.ll_activity_sale_business_details_tcf = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_tcf, "field 'll_activity_sale_business_details_tcf'", LinearLayout.class);
    target.ll_activity_sale_business_details_wygs = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_wygs, "field 'll_activity_sale_business_details_wygs'", LinearLayout.class);
    target.ll_activity_sale_business_details_kpsj = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_kpsj, "field 'll_activity_sale_business_details_kpsj'", LinearLayout.class);
    target.ll_include_details_yjgz_all = Utils.findRequiredViewAsType(source, R.id.ll_include_details_yjgz_all, "field 'll_include_details_yjgz_all'", LinearLayout.class);
    target.ll_map_all = Utils.findRequiredViewAsType(source, R.id.ll_map_all, "field 'll_map_all'", LinearLayout.class);
    target.ll_include_details_tj_all = Utils.findRequiredViewAsType(source, R.id.ll_include_details_tj_all, "field 'll_include_details_tj_all'", LinearLayout.class);
    target.tv_include_details_jg_mj_jg_k = Utils.findRequiredViewAsType(source, R.id.tv_include_details_jg_mj_jg_k, "field 'tv_include_details_jg_mj_jg_k'", TextView.class);
    target.tv_details_user_name = Utils.findRequiredViewAsType(source, R.id.tv_details_user_name, "field 'tv_details_user_name'", TextView.class);
    target.tv_details_user_zw = Utils.findRequiredViewAsType(source, R.id.tv_details_user_zw, "field 'tv_details_user_zw'", TextView.class);
    target.tv_details_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_details_user_phone, "field 'tv_details_user_phone'", TextView.class);
    target.btn_details_user_phone = Utils.findRequiredViewAsType(source, R.id.btn_details_user_phone, "field 'btn_details_user_phone'", Button.class);
    // RoundImageView must be the class of the view at this id; an ordinary ImageView there would
    // fail the type check even if it looks the same on screen.
    target.iv_details_photo = Utils.findRequiredViewAsType(source, R.id.iv_details_photo, "field 'iv_details_photo'", RoundImageView.class);
    // Unlike every other lookup, this one does no cast: it returns a plain View, so the view only
    // has to exist. The activityPopup field must therefore be typed as View or a supertype of it.
    target.activityPopup = Utils.findRequiredView(source, R.id.activityPopup, "field 'activityPopup'");
  }

  /**
   * Clears the activity's view references so the activity stops holding the views it was given.
   * Overrides must call super, as the annotation requires, or the fields stay set. The target is
   * cleared at the end, so calling this twice throws on the second call.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local once so the null check and all the writes below use the same reference,
    // since the field itself is set to null at the end.
    T target = this.target;
    // After a first unbind, this.target is null, so a repeated call fails loudly here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled in the same order they were bound; the order itself does not matter. Every
    // field set in the constructor has a matching line here, so a field added above needs one here
    // as well, or it keeps its view after unbind.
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
    target.btn_include_details_yykf = null;
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.rl_app_title_all = null;
    target.ll_include_details_bottom_gz = null;
    target.include_details_bottom_gz_img = null;
    target.include_details_bottom_gz_text = null;
    target.ll_include_details_bottom_fx = null;
    target.ll_include_details_bottom_zx = null;
    target.tv_include_details_header_name = null;
    target.tv_include_details_jg_mj_jg_v = null;
    target.tv_include_details_jg_mj_mj_v = null;
    target.tv_activity_sale_business_details_yjgz = null;
    target.tv_activity_i_b_d_bg_xmlx = null;
    target.tv_activity_i_b_d_bg_zbxx = null;
    target.tv_activity_i_b_d_bg_dz = null;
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
    target.ll_activity_sale_business_details_xmlx = null;
    target.ll_activity_sale_business_details_xmyt = null;
    target.ll_activity_sale_business_details = null;
    target.ll_activity_sale_business_details_dz = null;
    target.ll_activity_sale_business_details_ksf = null;
    target.ll_activity_sale_business_details_xmjs = null;
    target.ll_activity_sale_business_details_dstcw = null;
    target.ll_activity_sale_business_details_dxtcw = null;
    target.ll_activity_sale_business_details_sq = null;
    target.ll_activity_sale_business_details_dt = null;
    target.ll_activity_sale_business_details_cg = null;
    target.ll_activity_sale_business_details_zx = null;
    target.ll_activity_sale_business_details_wyf = null;
    target.ll_activity_sale_business_details_tcf = null;
    target.ll_activity_sale_business_details_wygs = null;
    target.ll_activity_sale_business_details_kpsj = null;
    target.ll_include_details_yjgz_all = null;
    target.ll_map_all = null;
    target.ll_include_details_tj_all = null;
    target.tv_include_details_jg_mj_jg_k = null;
    target.tv_details_user_name = null;
    target.tv_details_user_zw = null;
    target.tv_details_user_phone = null;
    target.btn_details_user_phone = null;
    target.iv_details_photo = null;
    // activityPopup, the one untyped binding, is cleared the same way as the typed ones.
    target.activityPopup = null;

    // Dropping the target last marks this binder as spent, and the binder no longer keeps the
    // activity reachable even if the binder object itself is still referenced.
    this.target = null;
  }
}
