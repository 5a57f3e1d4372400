/*
 * Binds every view field of InvestmentBusinessDetailsActivity to the view with the matching id
 * under a given root, and clears them all again on unbind. The constructor looks up each id in
 * source, checks that the view is present and of the declared class, and writes it straight into
 * the activity's field. unbind later nulls the same fields and drops the stored target. The stored
 * target is the shared state: a non-null target means a live binding, and a null one means unbind
 * has already run, so unbind may be called only once.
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
 * Generic over T so a binding for a subclass of the activity can extend this one and still write
 * the same fields; the bound on T is what lets the assignments below reach the activity's members.
 */
public class InvestmentBusinessDetailsActivity_ViewBinding<T extends InvestmentBusinessDetailsActivity> implements Unbinder {
  /**
   * The activity whose fields were filled in; it stays set from construction until unbind, which
   * relies on it being non-null to tell a live binding from a cleared one. Protected so a subclass
   * binding can reach it.
   */
  protected T target;

  /**
   * Must run on the UI thread with a source whose hierarchy already contains every id below. Each
   * lookup throws an exception quoting its description string, such as field
   * 'include_details_map', when the id is absent or the view has another class. A layout edit that
   * drops or retypes one of these views therefore fails here, not later as a null.
   */
  @UiThread
  public InvestmentBusinessDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The MapView is found by id like any other view; binding it only assigns the reference and
    // calls none of its methods.
    target.include_details_map = Utils.findRequiredViewAsType(source, R.id.include_details_map, "field 'include_details_map'", MapView.class);
    target.ll_activity_sale_business_details_return = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_return, "field 'll_activity_sale_business_details_return'", LinearLayout.class);
    // mscv is stored as the custom MyScrollView class, so the activity can use that class's own
    // methods without a cast; the same holds for the HorizontalListView and RoundImageView fields
    // below.
    target.mscv_activity_sale_business = Utils.findRequiredViewAsType(source, R.id.mscv_activity_sale_business, "field 'mscv_activity_sale_business'", MyScrollView.class);
    target.hztlv_details_tag = Utils.findRequiredViewAsType(source, R.id.hztlv_details_tag, "field 'hztlv_details_tag'", HorizontalListView.class);
    target.vp_details_img = Utils.findRequiredViewAsType(source, R.id.vp_details_img, "field 'vp_details_img'", ViewPager.class);
    target.tv_pu_num_this = Utils.findRequiredViewAsType(source, R.id.tv_pu_num_this, "field 'tv_pu_num_this'", TextView.class);
    target.tv_pu_num_zong = Utils.findRequiredViewAsType(source, R.id.tv_pu_num_zong, "field 'tv_pu_num_zong'", TextView.class);
    // The lcpm list, its enclosing LinearLayout and its title each get their own field, so the
    // layout can be changed independently of the list inside it.
    target.hztlv_include_details_lcpm = Utils.findRequiredViewAsType(source, R.id.hztlv_include_details_lcpm, "field 'hztlv_include_details_lcpm'", HorizontalListView.class);
    target.ll_include_details_lcpm_all = Utils.findRequiredViewAsType(source, R.id.ll_include_details_lcpm_all, "field 'll_include_details_lcpm_all'", LinearLayout.class);
    target.tv_include_details_lcpm_title = Utils.findRequiredViewAsType(source, R.id.tv_include_details_lcpm_title, "field 'tv_include_details_lcpm_title'", TextView.class);
    target.hztlv_include_details_tj = Utils.findRequiredViewAsType(source, R.id.hztlv_include_details_tj, "field 'hztlv_include_details_tj'", HorizontalListView.class);
    target.btn_include_details_yykf = Utils.findRequiredViewAsType(source, R.id.btn_include_details_yykf, "field 'btn_include_details_yykf'", Button.class);
    // The tv_activity_title, rl_app_return and rl_app_title_all ids must also be present in the
    // inflated hierarchy, for example through an included layout, or this constructor throws.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.rl_app_title_all = Utils.findRequiredViewAsType(source, R.id.rl_app_title_all, "field 'rl_app_title_all'", RelativeLayout.class);
    // The gz row is bound as three fields: LinearLayout, ImageView and TextView. fx and zx are
    // bound only as their LinearLayouts, so nothing inside those two rows is reachable through
    // this binding.
    target.ll_include_details_bottom_gz = Utils.findRequiredViewAsType(source, R.id.ll_include_details_bottom_gz, "field 'll_include_details_bottom_gz'", LinearLayout.class);
    target.include_details_bottom_gz_img = Utils.findRequiredViewAsType(source, R.id.include_details_bottom_gz_img, "field 'include_details_bottom_gz_img'", ImageView.class);
    target.include_details_bottom_gz_text = Utils.findRequiredViewAsType(source, R.id.include_details_bottom_gz_text, "field 'include_details_bottom_gz_text'", TextView.class);
    target.ll_include_details_bottom_fx = Utils.findRequiredViewAsType(source, R.id.ll_include_details_bottom_fx, "field 'll_include_details_bottom_fx'", LinearLayout.class);
    target.ll_include_details_bottom_zx = Utils.findRequiredViewAsType(source, R.id.ll_include_details_bottom_zx, "field 'll_include_details_bottom_zx'", LinearLayout.class);
    target.tv_include_details_header_name = Utils.findRequiredViewAsType(source, R.id.tv_include_details_header_name, "field 'tv_include_details_header_name'", TextView.class);
    // The jg_mj value views are bound here, and the jg_k view is bound much later; lookup order
    // does not matter because each one is independent of the others.
    target.tv_include_details_jg_mj_jg_v = Utils.findRequiredViewAsType(source, R.id.tv_include_details_jg_mj_jg_v, "field 'tv_include_details_jg_mj_jg_v'", TextView.class);
    target.tv_include_details_jg_mj_mj_v = Utils.findRequiredViewAsType(source, R.id.tv_include_details_jg_mj_mj_v, "field 'tv_include_details_jg_mj_mj_v'", TextView.class);
    target.tv_activity_sale_business_details_yjgz = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_yjgz, "field 'tv_activity_sale_business_details_yjgz'", TextView.class);
    // The tv_activity_i_b_d_* and tv_activity_sale_bd_* text views share suffixes such as xmlx,
    // xmyt, kysj and dxtcw with ll_activity_sale_business_details_* layouts bound further down.
    // This gives the activity a separate field for each text view and for the row layout with the
    // same suffix.
    target.tv_activity_i_b_d_xmlx = Utils.findRequiredViewAsType(source, R.id.tv_activity_i_b_d_xmlx, "field 'tv_activity_i_b_d_xmlx'", TextView.class);
    target.tv_activity_i_b_d_xmyt = Utils.findRequiredViewAsType(source, R.id.tv_activity_i_b_d_xmyt, "field 'tv_activity_i_b_d_xmyt'", TextView.class);
    target.tv_activity_i_b_d_zbxx = Utils.findRequiredViewAsType(source, R.id.tv_activity_i_b_d_zbxx, "field 'tv_activity_i_b_d_zbxx'", TextView.class);
    target.tv_activity_i_b_d_dz = Utils.findRequiredViewAsType(source, R.id.tv_activity_i_b_d_dz, "field 'tv_activity_i_b_d_dz'", TextView.class);
    target.tv_activity_sale_bd_kfs = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_kfs, "field 'tv_activity_sale_bd_kfs'", TextView.class);
    target.tv_activity_sale_bd_kysj = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_kysj, "field 'tv_activity_sale_bd_kysj'", TextView.class);
    target.tv_activity_sale_bd_zbrk = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_zbrk, "field 'tv_activity_sale_bd_zbrk'", TextView.class);
    target.tv_activity_sale_bd_xmjs = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_xmjs, "field 'tv_activity_sale_bd_xmjs'", TextView.class);
    target.tv_activity_sale_bd_dstcw = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_dstcw, "field 'tv_activity_sale_bd_dstcw'", TextView.class);
    target.tv_activity_sale_bd_dxtcw = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_dxtcw, "field 'tv_activity_sale_bd_dxtcw'", TextView.class);
    // Each of these containers is a separate required id; removing one from the layout breaks the
    // whole binding, even if the activity never touches that field.
    target.ll_include_details_yjgz_all = Utils.findRequiredViewAsType(source, R.id.ll_include_details_yjgz_all, "field 'll_include_details_yjgz_all'", LinearLayout.class);
    target.ll_map_all = Utils.findRequiredViewAsType(source, R.id.ll_map_all, "field 'll_map_all'", LinearLayout.class);
    target.ll_activity_sale_business_details_kysj = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_kysj, "field 'll_activity_sale_business_details_kysj'", LinearLayout.class);
    target.ll_activity_sale_business_details_dxtcw = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_dxtcw, "field 'll_activity_sale_business_details_dxtcw'", LinearLayout.class);
    target.ll_activity_sale_business_details_dstcw = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_dstcw, "field 'll_activity_sale_business_details_dstcw'", LinearLayout.class);
    target.ll_activity_sale_business_details_zbrk = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_zbrk, "field 'll_activity_sale_business_details_zbrk'", LinearLayout.class);
    target.ll_activity_sale_business_details_xmjs = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_xmjs, "field 'll_activity_sale_business_details_xmjs'", LinearLayout.class);
    target.ll_activity_sale_business_details_ksf = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_ksf, "field 'll_activity_sale_business_details_ksf'", LinearLayout.class);
    target.ll_activity_sale_business_details_xmyt = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_xmyt, "field 'll_activity_sale_business_details_xmyt'", LinearLayout.class);
    target.ll_activity_sale_business_details_xmlx = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_xmlx, "field 'll_activity_sale_business_details_xmlx'", LinearLayout.class);
    target.ll_activity_sale_business_details = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details, "field 'll_activity_sale_business_details'", LinearLayout.class);
    target.ll_include_details_tj_all = Utils.findRequiredViewAsType(source, R.id.ll_include_details_tj_all, "field 'll_include_details_tj_all'", LinearLayout.class);
    target.tv_include_details_jg_mj_jg_k = Utils.findRequiredViewAsType(source, R.id.tv_include_details_jg_mj_jg_k, "field 'tv_include_details_jg_mj_jg_k'", TextView.class);
    // wygs, wyf and zlhx each bind a row layout followed directly by its text view, the same
    // pairing as above but declared side by side.
    target.ll_activity_sale_business_details_wygs = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_wygs, "field 'll_activity_sale_business_details_wygs'", LinearLayout.class);
    target.tv_activity_sale_bd_bg_wygs = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_bg_wygs, "field 'tv_activity_sale_bd_bg_wygs'", TextView.class);
    target.ll_activity_sale_business_details_wyf = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_wyf, "field 'll_activity_sale_business_details_wyf'", LinearLayout.class);
    target.tv_activity_sale_bd_bg_wyf = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_bd_bg_wyf, "field 'tv_activity_sale_bd_bg_wyf'", TextView.class);
    target.ll_activity_sale_business_details_zlhx = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_zlhx, "field 'll_activity_sale_business_details_zlhx'", LinearLayout.class);
    target.tv_activity_sale_business_details_zlhx = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zlhx, "field 'tv_activity_sale_business_details_zlhx'", TextView.class);
    // The user block takes three text views, a Button and a RoundImageView; as elsewhere, if any
    // one is missing the constructor throws.
    target.tv_details_user_name = Utils.findRequiredViewAsType(source, R.id.tv_details_user_name, "field 'tv_details_user_name'", TextView.class);
    target.tv_details_user_zw = Utils.findRequiredViewAsType(source, R.id.tv_details_user_zw, "field 'tv_details_user_zw'", TextView.class);
    target.tv_details_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_details_user_phone, "field 'tv_details_user_phone'", TextView.class);
    target.btn_details_user_phone = Utils.findRequiredViewAsType(source, R.id.btn_details_user_phone, "field 'btn_details_user_phone'", Button.class);
    target.iv_details_photo = Utils.findRequiredViewAsType(source, R.id.iv_details_photo, "field 'iv_details_photo'", RoundImageView.class);
    // activityPopup is looked up without a class check, so it is stored as a plain View; unlike
    // the lines above, any widget class at this id is accepted.
    target.activityPopup = Utils.findRequiredView(source, R.id.activityPopup, "field 'activityPopup'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the check and all the clearing use one reference while this.target is
    // dropped at the end.
    T target = this.target;
    // A second call finds target null and throws, so unbind must be called exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set by the constructor is reset in the same order. A field added to the
    // constructor needs a matching line here, or the activity keeps a stale view reference after
    // unbind.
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
    target.tv_activity_i_b_d_xmlx = null;
    target.tv_activity_i_b_d_xmyt = null;
    target.tv_activity_i_b_d_zbxx = null;
    target.tv_activity_i_b_d_dz = null;
    target.tv_activity_sale_bd_kfs = null;
    target.tv_activity_sale_bd_kysj = null;
    target.tv_activity_sale_bd_zbrk = null;
    target.tv_activity_sale_bd_xmjs = null;
    target.tv_activity_sale_bd_dstcw = null;
    target.tv_activity_sale_bd_dxtcw = null;
    target.ll_include_details_yjgz_all = null;
    target.ll_map_all = null;
    target.ll_activity_sale_business_details_kysj = null;
    target.ll_activity_sale_business_details_dxtcw = null;
    target.ll_activity_sale_business_details_dstcw = null;
    target.ll_activity_sale_business_details_zbrk = null;
    target.ll_activity_sale_business_details_xmjs = null;
    target.ll_activity_sale_business_details_ksf = null;
    target.ll_activity_sale_business_details_xmyt = null;
    target.ll_activity_sale_business_details_xmlx = null;
    target.ll_activity_sale_business_details = null;
    target.ll_include_details_tj_all = null;
    target.tv_include_details_jg_mj_jg_k = null;
    target.ll_activity_sale_business_details_wygs = null;
    target.tv_activity_sale_bd_bg_wygs = null;
    target.ll_activity_sale_business_details_wyf = null;
    target.tv_activity_sale_bd_bg_wyf = null;
    target.ll_activity_sale_business_details_zlhx = null;
    target.tv_activity_sale_business_details_zlhx = null;
    target.tv_details_user_name = null;
    target.tv_details_user_zw = null;
    target.tv_details_user_phone = null;
    target.btn_details_user_phone = null;
    target.iv_details_photo = null;
    target.activityPopup = null;

    // Cleared last; this is what arms the check at the top against a repeated unbind.
    this.target = null;
  }
}
