/*
 * Wires the views of a detail screen into the fields of a SaleZzDetailsActivity and later lets
 * them go again. The constructor looks up each view by resource id under the given source view,
 * checks its type and stores it straight into the matching field of the target. unbind() then sets
 * the same fields back to null and drops the target. The target reference is the only state the
 * two methods share. The order is fixed: build the binding once the layout is in place, and call
 * unbind() at most once afterwards.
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
import com.valroro.view.diy.listview.MYListView;
import com.valroro.view.diy.scrollview.MyScrollView;
import com.valroro.view.diy.user.RoundImageView;

/**
 * Generic over T so that a subclass of the activity can be bound without a cast, and it implements
 * butterknife's Unbinder so the owner can keep it as a plain Unbinder and release the views with a
 * single call. Each field written here must be visible from this package, because the assignments
 * go straight into the target's fields rather than through setters.
 */
public class SaleZzDetailsActivity_ViewBinding<T extends SaleZzDetailsActivity> implements Unbinder {
  /**
   * Non-null from the end of the constructor until unbind() runs, and null after that. unbind()
   * uses that null to detect a second call. The field is protected so a subclass binding can reach
   * the same target.
   */
  protected T target;

  /**
   * Must run on the main thread, because it walks the view hierarchy under source. The layout
   * holding every id below must already be inflated under source, or the first lookup that misses
   * throws.
   */
  @UiThread
  public SaleZzDetailsActivity_ViewBinding(T target, View source) {
    // The target is stored before any lookup. If a later lookup throws, the constructor never
    // finishes and the caller never gets this object, so unbind() is never reached for a partly
    // filled activity.
    this.target = target;

    // Each findRequiredViewAsType call searches source for the id, throws IllegalStateException if
    // no view has that id, and casts the view to the class given. The quoted string only names the
    // field in the error message and plays no part in the lookup. For example, if
    // R.id.include_details_map is missing from the layout, construction stops here and none of the
    // fields below are set.
    target.include_details_map = Utils.findRequiredViewAsType(source, R.id.include_details_map, "field 'include_details_map'", MapView.class);
    target.ll_activity_sale_business_details_return = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_return, "field 'll_activity_sale_business_details_return'", LinearLayout.class);
    // MyScrollView, HorizontalListView, MYListView and RoundImageView are the app's own widget
    // classes from com.valroro.view.diy. The view in the layout must be an instance of the class
    // named here, or the cast check fails.
    target.mscv_activity_sale_business = Utils.findRequiredViewAsType(source, R.id.mscv_activity_sale_business, "field 'mscv_activity_sale_business'", MyScrollView.class);
    target.hztlv_details_tag = Utils.findRequiredViewAsType(source, R.id.hztlv_details_tag, "field 'hztlv_details_tag'", HorizontalListView.class);
    // Bound as the support-library ViewPager, so the layout must use
    // android.support.v4.view.ViewPager or a subclass of it, not a ViewPager from another package.
    target.vp_details_img = Utils.findRequiredViewAsType(source, R.id.vp_details_img, "field 'vp_details_img'", ViewPager.class);
    // The two TextViews bound here and on the next line are separate fields, even though their
    // names differ only in the last segment.
    target.tv_pu_num_this = Utils.findRequiredViewAsType(source, R.id.tv_pu_num_this, "field 'tv_pu_num_this'", TextView.class);
    target.tv_pu_num_zong = Utils.findRequiredViewAsType(source, R.id.tv_pu_num_zong, "field 'tv_pu_num_zong'", TextView.class);
    // From here down to the header block, most TextViews have a LinearLayout of the same name
    // suffix bound further below. A maintainer adding a new row will usually need both entries,
    // and both nulling lines in unbind().
    target.tv_include_details_header_name = Utils.findRequiredViewAsType(source, R.id.tv_include_details_header_name, "field 'tv_include_details_header_name'", TextView.class);
    target.tv_include_details_jg_mj_jg_v = Utils.findRequiredViewAsType(source, R.id.tv_include_details_jg_mj_jg_v, "field 'tv_include_details_jg_mj_jg_v'", TextView.class);
    target.tv_activity_sale_business_details_zz_wyxx = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_wyxx, "field 'tv_activity_sale_business_details_zz_wyxx'", TextView.class);
    target.tv_activity_sale_business_details_zz_jzlb = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_jzlb, "field 'tv_activity_sale_business_details_zz_jzlb'", TextView.class);
    target.tv_activity_sale_business_details_zz_zxqk = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_zxqk, "field 'tv_activity_sale_business_details_zz_zxqk'", TextView.class);
    target.tv_activity_sale_business_details_zz_cqnx = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_cqnx, "field 'tv_activity_sale_business_details_zz_cqnx'", TextView.class);
    target.tv_activity_sale_business_details_zz_lpdz = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_lpdz, "field 'tv_activity_sale_business_details_zz_lpdz'", TextView.class);
    target.tv_activity_sale_business_details_zz_xszt = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_xszt, "field 'tv_activity_sale_business_details_zz_xszt'", TextView.class);
    target.tv_activity_sale_business_details_zz_kpsj = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_kpsj, "field 'tv_activity_sale_business_details_zz_kpsj'", TextView.class);
    target.tv_activity_sale_business_details_zz_jfsj = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_jfsj, "field 'tv_activity_sale_business_details_zz_jfsj'", TextView.class);
    target.tv_activity_sale_business_details_zz_slcdz = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_slcdz, "field 'tv_activity_sale_business_details_zz_slcdz'", TextView.class);
    // A list widget rather than a TextView sits in the middle of the text rows. The same name
    // suffix also has two LinearLayouts bound further down, one ending in _list and one without
    // it.
    target.mlv_ysxkz = Utils.findRequiredViewAsType(source, R.id.mlv_ysxkz, "field 'mlv_ysxkz'", MYListView.class);
    target.tv_activity_sale_business_details_zz_zbss = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_zbss, "field 'tv_activity_sale_business_details_zz_zbss'", TextView.class);
    target.tv_activity_sale_business_details_zz_jt = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_jt, "field 'tv_activity_sale_business_details_zz_jt'", TextView.class);
    target.tv_activity_sale_business_details_zz_dzxx = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_dzxx, "field 'tv_activity_sale_business_details_zz_dzxx'", TextView.class);
    target.tv_activity_sale_business_details_zz_zhsc = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_zhsc, "field 'tv_activity_sale_business_details_zz_zhsc'", TextView.class);
    target.tv_activity_sale_business_details_zz_yh = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_yh, "field 'tv_activity_sale_business_details_zz_yh'", TextView.class);
    target.tv_activity_sale_business_details_zz_nbss = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_nbss, "field 'tv_activity_sale_business_details_zz_nbss'", TextView.class);
    target.tv_activity_sale_business_details_zz_zdmj = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_zdmj, "field 'tv_activity_sale_business_details_zz_zdmj'", TextView.class);
    target.tv_activity_sale_business_details_zz_jzmj = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_jzmj, "field 'tv_activity_sale_business_details_zz_jzmj'", TextView.class);
    target.tv_activity_sale_business_details_zz_rjl = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_rjl, "field 'tv_activity_sale_business_details_zz_rjl'", TextView.class);
    target.tv_activity_sale_business_details_zz_lhl = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_lhl, "field 'tv_activity_sale_business_details_zz_lhl'", TextView.class);
    target.tv_activity_sale_business_details_zz_tcw = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_tcw, "field 'tv_activity_sale_business_details_zz_tcw'", TextView.class);
    target.tv_activity_sale_business_details_zz_ldzs = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_ldzs, "field 'tv_activity_sale_business_details_zz_ldzs'", TextView.class);
    target.tv_activity_sale_business_details_zz_zhs = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_zhs, "field 'tv_activity_sale_business_details_zz_zhs'", TextView.class);
    target.tv_activity_sale_business_details_zz_wygs = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_wygs, "field 'tv_activity_sale_business_details_zz_wygs'", TextView.class);
    target.tv_activity_sale_business_details_zz_wyf = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_wyf, "field 'tv_activity_sale_business_details_zz_wyf'", TextView.class);
    target.tv_activity_sale_business_details_zz_lczk = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_lczk, "field 'tv_activity_sale_business_details_zz_lczk'", TextView.class);
    target.tv_activity_sale_business_details_yjgz = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_yjgz, "field 'tv_activity_sale_business_details_yjgz'", TextView.class);
    target.tv_activity_sale_business_details_zz_xmjs = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_xmjs, "field 'tv_activity_sale_business_details_zz_xmjs'", TextView.class);
    // Two HorizontalListViews come in this stretch, each followed or framed by a LinearLayout
    // whose name ends in _all. Code that hides a whole section needs the _all container, not the
    // list alone.
    target.hztlv_include_details_lcpm = Utils.findRequiredViewAsType(source, R.id.hztlv_include_details_lcpm, "field 'hztlv_include_details_lcpm'", HorizontalListView.class);
    target.ll_include_details_lcpm_all = Utils.findRequiredViewAsType(source, R.id.ll_include_details_lcpm_all, "field 'll_include_details_lcpm_all'", LinearLayout.class);
    target.tv_include_details_lcpm_title = Utils.findRequiredViewAsType(source, R.id.tv_include_details_lcpm_title, "field 'tv_include_details_lcpm_title'", TextView.class);
    target.tv_activity_sale_business_details_zz_kfs = Utils.findRequiredViewAsType(source, R.id.tv_activity_sale_business_details_zz_kfs, "field 'tv_activity_sale_business_details_zz_kfs'", TextView.class);
    target.hztlv_include_details_tj = Utils.findRequiredViewAsType(source, R.id.hztlv_include_details_tj, "field 'hztlv_include_details_tj'", HorizontalListView.class);
    // The bottom bar is bound as separate containers plus an inner image and text. Code that
    // changes the look of the first entry has to reach include_details_bottom_gz_img and
    // include_details_bottom_gz_text directly, because ll_include_details_bottom_gz is only the
    // LinearLayout around them.
    target.ll_include_details_bottom_gz = Utils.findRequiredViewAsType(source, R.id.ll_include_details_bottom_gz, "field 'll_include_details_bottom_gz'", LinearLayout.class);
    target.include_details_bottom_gz_img = Utils.findRequiredViewAsType(source, R.id.include_details_bottom_gz_img, "field 'include_details_bottom_gz_img'", ImageView.class);
    target.include_details_bottom_gz_text = Utils.findRequiredViewAsType(source, R.id.include_details_bottom_gz_text, "field 'include_details_bottom_gz_text'", TextView.class);
    target.ll_include_details_bottom_fx = Utils.findRequiredViewAsType(source, R.id.ll_include_details_bottom_fx, "field 'll_include_details_bottom_fx'", LinearLayout.class);
    target.ll_include_details_bottom_zx = Utils.findRequiredViewAsType(source, R.id.ll_include_details_bottom_zx, "field 'll_include_details_bottom_zx'", LinearLayout.class);
    // This is the only Button among the bottom-bar bindings. The others are LinearLayouts, so the
    // layout must declare this id as a Button or a subclass of it.
    target.btn_include_details_yykf = Utils.findRequiredViewAsType(source, R.id.btn_include_details_yykf, "field 'btn_include_details_yykf'", Button.class);
    // The title and return views bound here and on the next two lines use ids without the
    // activity-specific prefix. The same ids have to exist in whatever layout source holds.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.rl_app_title_all = Utils.findRequiredViewAsType(source, R.id.rl_app_title_all, "field 'rl_app_title_all'", RelativeLayout.class);
    target.ll_include_details_yjgz_all = Utils.findRequiredViewAsType(source, R.id.ll_include_details_yjgz_all, "field 'll_include_details_yjgz_all'", LinearLayout.class);
    // Starts the run of LinearLayout containers, one per detail row. The target probably shows or
    // hides these containers as a whole row, so each one must be a LinearLayout or the cast check
    // fails at startup.
    target.ll_map_all = Utils.findRequiredViewAsType(source, R.id.ll_map_all, "field 'll_map_all'", LinearLayout.class);
    target.ll_activity_sale_business_details_lpdz = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_xsjj, "field 'll_activity_sale_business_details_lpdz'", LinearLayout.class);
    target.ll_activity_sale_business_details_wylb = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_wylb, "field 'll_activity_sale_business_details_wylb'", LinearLayout.class);
    target.ll_activity_sale_business_details_jzlb = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_jzlb, "field 'll_activity_sale_business_details_jzlb'", LinearLayout.class);
    target.ll_activity_sale_business_details_zxzk = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_zxzk, "field 'll_activity_sale_business_details_zxzk'", LinearLayout.class);
    target.ll_activity_sale_business_details_cqnx = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_cqnx, "field 'll_activity_sale_business_details_cqnx'", LinearLayout.class);
    target.ll_activity_sale_business_details_kfs = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_kfs, "field 'll_activity_sale_business_details_kfs'", LinearLayout.class);
    target.getLl_activity_sale_business_details_lpdz = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_lpdz, "field 'getLl_activity_sale_business_details_lpdz'", LinearLayout.class);
    target.ll_activity_sale_business_details_zhs = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_zhs, "field 'll_activity_sale_business_details_zhs'", LinearLayout.class);
    target.ll_activity_sale_business_details_zbss = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_zbss, "field 'll_activity_sale_business_details_zbss'", LinearLayout.class);
    target.ll_activity_sale_business_details_kpsj = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_kpsj, "field 'll_activity_sale_business_details_kpsj'", LinearLayout.class);
    target.ll_activity_sale_business_details_xszt = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_xszt, "field 'll_activity_sale_business_details_xszt'", LinearLayout.class);
    target.ll_activity_sale_business_details_jfsj = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_jfsj, "field 'll_activity_sale_business_details_jfsj'", LinearLayout.class);
    target.ll_activity_sale_business_details_slcdz = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_slcdz, "field 'll_activity_sale_business_details_slcdz'", LinearLayout.class);
    // The _list container and the plain _ysxkz container bound further down are different ids.
    // Both have to be present in the layout, because both lookups are required.
    target.ll_activity_sale_business_details_ysxkz_list = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_ysxkz_list, "field 'll_activity_sale_business_details_ysxkz_list'", LinearLayout.class);
    target.ll_activity_sale_business_details_wyf = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_wyf, "field 'll_activity_sale_business_details_wyf'", LinearLayout.class);
    target.ll_include_details_tj_all = Utils.findRequiredViewAsType(source, R.id.ll_include_details_tj_all, "field 'll_include_details_tj_all'", LinearLayout.class);
    target.ll_activity_sale_business_details_zdmj = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_zdmj, "field 'll_activity_sale_business_details_zdmj'", LinearLayout.class);
    target.ll_activity_sale_business_details_jzmj = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_jzmj, "field 'll_activity_sale_business_details_jzmj'", LinearLayout.class);
    target.ll_activity_sale_business_details_rjl = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_rjl, "field 'll_activity_sale_business_details_rjl'", LinearLayout.class);
    target.ll_activity_sale_business_details_lhl = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_lhl, "field 'll_activity_sale_business_details_lhl'", LinearLayout.class);
    target.ll_activity_sale_business_details_ldzs = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_ldzs, "field 'll_activity_sale_business_details_ldzs'", LinearLayout.class);
    target.ll_activity_sale_business_details_wygs = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_wygs, "field 'll_activity_sale_business_details_wygs'", LinearLayout.class);
    target.ll_activity_sale_business_details_lczk = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_lczk, "field 'll_activity_sale_business_details_lczk'", LinearLayout.class);
    target.ll_activity_sale_business_details_ysxkz = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_ysxkz, "field 'll_activity_sale_business_details_ysxkz'", LinearLayout.class);
    target.ll_activity_sale_business_details_tcw = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_tcw, "field 'll_activity_sale_business_details_tcw'", LinearLayout.class);
    target.ll_activity_sale_business_details_xmjs = Utils.findRequiredViewAsType(source, R.id.ll_activity_sale_business_details_xmjs, "field 'll_activity_sale_business_details_xmjs'", LinearLayout.class);
    // The contact block starts here, with three TextViews, a Button and an image. Each is a
    // required lookup like the rest, so a layout without this block cannot be bound.
    target.tv_details_user_name = Utils.findRequiredViewAsType(source, R.id.tv_details_user_name, "field 'tv_details_user_name'", TextView.class);
    target.tv_details_user_zw = Utils.findRequiredViewAsType(source, R.id.tv_details_user_zw, "field 'tv_details_user_zw'", TextView.class);
    target.tv_details_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_details_user_phone, "field 'tv_details_user_phone'", TextView.class);
    // This is a Button distinct from tv_details_user_phone above. Any click handling has to be
    // attached by the target, because this binding only assigns the field and sets no listeners.
    target.btn_details_user_phone = Utils.findRequiredViewAsType(source, R.id.btn_details_user_phone, "field 'btn_details_user_phone'", Button.class);
    // Bound as the app's RoundImageView rather than a plain ImageView, so the layout must use that
    // exact class or a subclass.
    target.iv_details_photo = Utils.findRequiredViewAsType(source, R.id.iv_details_photo, "field 'iv_details_photo'", RoundImageView.class);
    // findRequiredView still throws if the id is absent, but it does no type check and stores the
    // plain View. The target's field must therefore be typed View or a supertype of it, and any
    // cast to a more specific type is left to the target.
    target.activityPopup = Utils.findRequiredView(source, R.id.activityPopup, "field 'activityPopup'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local first, so the null check and every nulling line below act
    // on one reference.
    T target = this.target;
    // A second call to unbind() lands here, because the last step of the first call set
    // this.target to null. For example, calling it from two lifecycle callbacks throws on the
    // second one instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is set back to null in the same sequence as the constructor bound them. Dropping
    // these references lets the views and the map view be collected once the activity is gone,
    // even while something else still holds the activity. A field added to the constructor needs a
    // matching line here, or its view stays referenced after unbinding.
    target.include_details_map = null;
    target.ll_activity_sale_business_details_return = null;
    target.mscv_activity_sale_business = null;
    target.hztlv_details_tag = null;
    target.vp_details_img = null;
    target.tv_pu_num_this = null;
    target.tv_pu_num_zong = null;
    target.tv_include_details_header_name = null;
    target.tv_include_details_jg_mj_jg_v = null;
    target.tv_activity_sale_business_details_zz_wyxx = null;
    target.tv_activity_sale_business_details_zz_jzlb = null;
    target.tv_activity_sale_business_details_zz_zxqk = null;
    target.tv_activity_sale_business_details_zz_cqnx = null;
    target.tv_activity_sale_business_details_zz_lpdz = null;
    target.tv_activity_sale_business_details_zz_xszt = null;
    target.tv_activity_sale_business_details_zz_kpsj = null;
    target.tv_activity_sale_business_details_zz_jfsj = null;
    target.tv_activity_sale_business_details_zz_slcdz = null;
    // The list widget is cleared like the TextViews around it. Any adapter the target attached
    // stays reachable through that adapter's own references, because nothing here touches
    // adapters.
    target.mlv_ysxkz = null;
    target.tv_activity_sale_business_details_zz_zbss = null;
    target.tv_activity_sale_business_details_zz_jt = null;
    target.tv_activity_sale_business_details_zz_dzxx = null;
    target.tv_activity_sale_business_details_zz_zhsc = null;
    target.tv_activity_sale_business_details_zz_yh = null;
    target.tv_activity_sale_business_details_zz_nbss = null;
    target.tv_activity_sale_business_details_zz_zdmj = null;
    target.tv_activity_sale_business_details_zz_jzmj = null;
    target.tv_activity_sale_business_details_zz_rjl = null;
    target.tv_activity_sale_business_details_zz_lhl = null;
    target.tv_activity_sale_business_details_zz_tcw = null;
    target.tv_activity_sale_business_details_zz_ldzs = null;
    target.tv_activity_sale_business_details_zz_zhs = null;
    target.tv_activity_sale_business_details_zz_wygs = null;
    target.tv_activity_sale_business_details_zz_wyf = null;
    target.tv_activity_sale_business_details_zz_lczk = null;
    target.tv_activity_sale_business_details_yjgz = null;
    target.tv_activity_sale_business_details_zz_xmjs = null;
    target.hztlv_include_details_lcpm = null;
    target.ll_include_details_lcpm_all = null;
    target.tv_include_details_lcpm_title = null;
    target.tv_activity_sale_business_details_zz_kfs = null;
    target.hztlv_include_details_tj = null;
    target.ll_include_details_bottom_gz = null;
    target.include_details_bottom_gz_img = null;
    target.include_details_bottom_gz_text = null;
    target.ll_include_details_bottom_fx = null;
    target.ll_include_details_bottom_zx = null;
    target.btn_include_details_yykf = null;
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.rl_app_title_all = null;
    target.ll_include_details_yjgz_all = null;
    target.ll_map_all = null;
    target.ll_activity_sale_business_details_lpdz = null;
    target.ll_activity_sale_business_details_wylb = null;
    target.ll_activity_sale_business_details_jzlb = null;
    target.ll_activity_sale_business_details_zxzk = null;
    target.ll_activity_sale_business_details_cqnx = null;
    target.ll_activity_sale_business_details_kfs = null;
    // This field name has a get prefix but is an ordinary field like the rest. It has to be
    // cleared here just as the constructor set it.
    target.getLl_activity_sale_business_details_lpdz = null;
    target.ll_activity_sale_business_details_zhs = null;
    target.ll_activity_sale_business_details_zbss = null;
    target.ll_activity_sale_business_details_kpsj = null;
    target.ll_activity_sale_business_details_xszt = null;
    target.ll_activity_sale_business_details_jfsj = null;
    target.ll_activity_sale_business_details_slcdz = null;
    target.ll_activity_sale_business_details_ysxkz_list = null;
    target.ll_activity_sale_business_details_wyf = null;
    target.ll_include_details_tj_all = null;
    target.ll_activity_sale_business_details_zdmj = null;
    target.ll_activity_sale_business_details_jzmj = null;
    target.ll_activity_sale_business_details_rjl = null;
    target.ll_activity_sale_business_details_lhl = null;
    target.ll_activity_sale_business_details_ldzs = null;
    target.ll_activity_sale_business_details_wygs = null;
    target.ll_activity_sale_business_details_lczk = null;
    target.ll_activity_sale_business_details_ysxkz = null;
    target.ll_activity_sale_business_details_tcw = null;
    target.ll_activity_sale_business_details_xmjs = null;
    target.tv_details_user_name = null;
    target.tv_details_user_zw = null;
    target.tv_details_user_phone = null;
    target.btn_details_user_phone = null;
    target.iv_details_photo = null;
    // activityPopup is cleared last among the target's fields, in the same order as the
    // constructor, which makes it easy to check that the two lists match when a binding is added
    // or removed.
    target.activityPopup = null;

    // Clearing this.target comes after every field is nulled, so the target is only detached once
    // the fields are cleared. This null is what makes any further call to unbind() throw at the
    // check above.
    this.target = null;
  }
}
