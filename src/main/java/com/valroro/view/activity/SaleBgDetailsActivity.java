/*
 * Shows one project's details screen. It asks the presenter for the details using the project id,
 * project type and house type from the launching Intent. The presenter answers through response,
 * whose type 1 result is bound into text rows, a picture pager, a Baidu map, floor-plan and
 * recommendation lists and agent contact fields, while types 2 and 3 flip the follow button and
 * isFlagGz. The follow, share and booking buttons send logged-out users to LoginActivity with
 * request code 1, and a login result of 1 reloads the details. Sharing opens a bottom popup whose
 * contact and commission choices set teluserIdStr and YjStrFlag, which go into the links sent
 * through ShareSDK or the WeChat SDK, and calling the agent goes through a permission check to a
 * dial dialog built from phone fields stored during binding.
 */
package com.valroro.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valroro.R;
import com.valroro.adapter.DetailsLcpmAdapter;
import com.valroro.adapter.DetailsListTjAdapter;
import com.valroro.adapter.DetailsPhotoAdapter;
import com.valroro.adapter.TagListAdapter;
import com.valroro.api.Constants;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.ProjectDetailsEntity;
import com.valroro.presenter.impl.SaleBgDetailsAPresenterImpl;
import com.valroro.presenter.inter.ISaleBgDetailsAPresenter;
import com.valroro.util.PermissionsUtils;
import com.valroro.util.StatusBarUtil2;
import com.valroro.util.StatusBarUtil3;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.util.Utils;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.diy.horizontallistview.HorizontalListView;
import com.valroro.view.diy.popup.CommonPopupWindow;
import com.valroro.view.diy.scrollview.MyScrollView;
import com.valroro.view.diy.user.RoundImageView;
import com.valroro.view.inter.ISaleBgDetailsAView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SaleBgDetailsActivity extends BaseActivity implements View.OnClickListener, ISaleBgDetailsAView{
    @BindView(R.id.hztlv_details_tag)
    HorizontalListView hztlv_details_tag;
    @BindView(R.id.mscv_activity_sale_business)
    MyScrollView mscv_activity_sale_business;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.ll_activity_sale_business_details_return)
    LinearLayout ll_activity_sale_business_details_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.iv_details_photo)
    RoundImageView iv_details_photo;
    /**
     * Set to this in initEvent; the scroll listener passes it to StatusBarUtil3 when it recolors
     * the status bar.
     */
    Activity activity;
    @BindView(R.id.vp_details_img)
    ViewPager vp_details_img;
    @BindView(R.id.tv_pu_num_this) TextView tv_pu_num_this;
    @BindView(R.id.tv_pu_num_zong) TextView tv_pu_num_zong;
    @BindView(R.id.include_details_map)
    MapView include_details_map;
    /**
     * Stays null until initMap gets past the coordinate parse, and only initMap reads it.
     */
    private BaiduMap mBaiduMap = null;
    @BindView(R.id.ll_map_all) LinearLayout ll_map_all;
    //楼层盘面
    @BindView(R.id.hztlv_include_details_lcpm) HorizontalListView hztlv_include_details_lcpm;
/**
 * Reassigned by the recommended-item click handler for each tap, based on houseType; onClick
 * declares its own local of the same name and does not touch this field.
 */
Intent intent;
    //推荐
    @BindView(R.id.hztlv_include_details_tj)
    HorizontalListView hztlv_include_details_tj;
   @BindView(R.id.ll_include_details_bottom_fx) LinearLayout ll_include_details_bottom_fx;
   @BindView(R.id.ll_include_details_bottom_gz) LinearLayout ll_include_details_bottom_gz;
   @BindView(R.id.ll_include_details_bottom_zx) LinearLayout ll_include_details_bottom_zx;
   @BindView(R.id.btn_include_details_yykf) Button btn_include_details_yykf;
   @BindView(R.id.btn_details_user_phone) Button btn_details_user_phone;
    @BindView(R.id.tv_details_user_phone)
    TextView tv_details_user_phone;
   @BindView(R.id.include_details_bottom_gz_img) ImageView include_details_bottom_gz_img;
    @BindView(R.id.include_details_bottom_gz_text) TextView include_details_bottom_gz_text;
    @BindView(R.id.ll_include_details_tj_all) LinearLayout ll_include_details_tj_all;
    @BindView(R.id.ll_include_details_lcpm_all) LinearLayout ll_include_details_lcpm_all;
    @BindView(R.id.tv_include_details_header_name) TextView tv_include_details_header_name;
    TagListAdapter tagListAdapter;
    @BindView(R.id.ll_include_details_yjgz_all) LinearLayout ll_include_details_yjgz_all;
    @BindView(R.id.rl_app_title_all) RelativeLayout rl_app_title_all;
    @BindView(R.id.tv_details_user_name) TextView tv_details_user_name;
    @BindView(R.id.tv_details_user_zw) TextView tv_details_user_zw;
    @BindView(R.id.tv_activity_sale_bd_bg_sq) TextView tv_activity_sale_bd_bg_sq;
    @BindView(R.id.tv_activity_sale_bd_bg_dt) TextView tv_activity_sale_bd_bg_dt;
    @BindView(R.id.tv_activity_sale_bd_bg_cg) TextView tv_activity_sale_bd_bg_cg;
    @BindView(R.id.tv_activity_sale_bd_bg_wyf) TextView tv_activity_sale_bd_bg_wyf;
    @BindView(R.id.tv_activity_sale_bd_bg_wygs) TextView tv_activity_sale_bd_bg_wygs;
    @BindView(R.id.tv_activity_sale_bd_bg_kfs) TextView tv_activity_sale_bd_bg_kfs;
    @BindView(R.id.tv_activity_sale_bd_bg_tcf) TextView tv_activity_sale_bd_bg_tcf;
    @BindView(R.id.tv_activity_sale_bd_bg_kpsj) TextView tv_activity_sale_bd_bg_kpsj;
//标签
    @BindView(R.id.ll_activity_sale_business_details_sq)  LinearLayout ll_activity_sale_business_details_sq;
    @BindView(R.id.ll_activity_sale_business_details_dt) LinearLayout ll_activity_sale_business_details_dt;
    @BindView(R.id.ll_activity_sale_business_details_cg) LinearLayout ll_activity_sale_business_details_cg;
    @BindView(R.id.ll_activity_sale_business_details_wyf) LinearLayout ll_activity_sale_business_details_wyf;
    @BindView(R.id.ll_activity_sale_business_details_wygs) LinearLayout ll_activity_sale_business_details_wygs;
    @BindView(R.id.ll_activity_sale_business_details_ksf) LinearLayout ll_activity_sale_business_details_ksf;
    @BindView(R.id.ll_activity_sale_business_details_tcf) LinearLayout ll_activity_sale_business_details_tcf;
    @BindView(R.id.ll_activity_sale_business_details_kpsj) LinearLayout ll_activity_sale_business_details_kpsj;
    //入户带看车位数
    @BindView(R.id.tv_activity_sale_bd_bg_dstcw) TextView tv_activity_sale_bd_bg_dstcw;
    @BindView(R.id.tv_activity_sale_bd_bg_dxtcw) TextView tv_activity_sale_bd_bg_dxtcw;
    @BindView(R.id.ll_activity_sale_business_details_dxtcw) LinearLayout ll_activity_sale_business_details_dxtcw;
    @BindView(R.id.ll_activity_sale_business_details_dstcw) LinearLayout ll_activity_sale_business_details_dstcw;
    //销售均价 面积
    @BindView(R.id.tv_include_details_jg_mj_jg_k) TextView tv_include_details_jg_mj_jg_k;
    @BindView(R.id.tv_include_details_jg_mj_jg_v) TextView tv_include_details_jg_mj_jg_v;
    @BindView(R.id.tv_include_details_jg_mj_mj_v) TextView tv_include_details_jg_mj_mj_v;
    //佣金规则
    @BindView(R.id.tv_activity_sale_business_details_yjgz) TextView tv_activity_sale_business_details_yjgz;
    @BindView(R.id.tv_include_details_lcpm_title) TextView tv_include_details_lcpm_title;
    @BindView(R.id.tv_activity_sale_bd_bg_xmjs) TextView tv_activity_sale_bd_bg_xmjs;
    @BindView(R.id.ll_activity_sale_business_details_xmjs) LinearLayout ll_activity_sale_business_details_xmjs;
    @BindView(R.id.tv_activity_sale_bd_bg_dz) TextView tv_activity_sale_bd_bg_dz;
    /**
     * Anchor view handed to showAtLocation in openSharePopup, which places the share popup at the
     * bottom of the window.
     */
    @BindView(R.id.activityPopup) View activityPopup;
    /**
     * Loading dialog created in initEvent and closed at the end of initViewBindData, once a
     * details result has been bound.
     */
    Dialog dialog;
    /**
     * The PopupWindow inside window_share, fetched in openSharePopup; the popup's cancel button
     * dismisses through this field.
     */
    PopupWindow   win_share;
    /**
     * Built once in initPopupWindowShare, called from initEvent, and reused every time the share
     * button opens it.
     */
    CommonPopupWindow window_share;
    TextView tv_popup_share_cancel;
    LinearLayout ll_popup_share_lxr_zj,ll_popup_share_lxr_xmjl,ll_popup_share_yjgz_y,ll_popup_share_yjgz_n,ll_popup_share_wx,ll_popup_share_wxpyq,ll_popup_share_xcx;
    ImageView iv_popup_share_img_lxr_zj,iv_popup_share_img_lxr_xmjl,iv_popup_share_img_yjgz_y,iv_popup_share_img_yjgz_n;
    /**
     * Launch extras read in initEvent; they go into every details request and into each share link
     * and mini-program path.
     */
    String projectId = "";
    String projectType = "";
    String houseType = "";
    File file;
    /**
     * Output stream of the latest saveBitmap call, opened and closed within that call.
     */
    FileOutputStream out;
    /**
     * true means the next tap on the follow button calls favorite, false means it calls
     * cancelFavorite. initViewBindData sets it from is_favorite, and responses 2 and 3 flip it.
     */
    boolean isFlagGz = true;
    /**
     * Cover bitmap for the mini-program share, filled by the Glide load in the mini-program click
     * handler just before that handler calls shareXcx.
     */
    Bitmap bitmapWx;
    /**
     * Null until the first type 1 response arrives; the map, follow, share and consult handlers
     * check it before reading the details.
     */
    ProjectDetailsEntity projectDetailsEntity;
    /**
     * 1-based number of the picture the pager last selected, kept as text by onPageSelected.
     */
    private String tagNum;
    @BindView(R.id.tv_activity_sale_bd_bg_zx)
    TextView tv_activity_sale_bd_bg_zx;
    //电话
    String phoneDefault = "4000000000";
    @BindView(R.id.ll_activity_sale_business_details_zx)
    LinearLayout ll_activity_sale_business_details_zx;
    @BindView(R.id.tv_activity_sale_business_details_zbxx)
    TextView tv_activity_sale_business_details_zbxx;


/**
 * Created in initEvent with this activity as its view, so response and request are how the
 * presenter reaches this screen.
 */
private ISaleBgDetailsAPresenter mISaleBgDetailsAPresenter;
    @Override
    protected int getLayout() {
        // The Baidu map SDK must be initialized before a MapView is created. This method hands out
        // the layout id that holds include_details_map, so that layout can only be inflated after
        // this call.
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_sale_business_details_bg;
    }

    @Override
    protected void initEvent() {
        activity=this;
        // The presenter must exist before the details request further down uses it.
        mISaleBgDetailsAPresenter=new SaleBgDetailsAPresenterImpl(this);
        // getStringExtra returns null for a missing extra, so an absent extra becomes a null field
        // and is passed on as null to the request and the share links.
        projectId=getIntent().getStringExtra("projectId");
        projectType=getIntent().getStringExtra("projectType");
        houseType=getIntent().getStringExtra("houseType");
		// The dialog is kept in a field so initViewBindData can close it once the details are
		// bound.
		dialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        Log.e("details-type","------saleBg------projectId:"+projectId+"------projectType:"+projectType+"--------houseType:"+houseType);
        // The first request passes the city id from the stored user address. The login refresh in
        // onActivityResult passes the same city id.
        mISaleBgDetailsAPresenter.getSaleBusinessDetails(Tool.getUserAddress(this).getCityId(),projectId,projectType,houseType);
        // Net effect of this listener: at any position below the top the title bar is visible over
        // a white status bar, and at nowY of 0 or less the title bar is hidden and the status bar
        // turns transparent. The top check runs last, so it overrides whatever the first branch
        // set.
        mscv_activity_sale_business.setOnScrollChanged((nowX,nowY,oldX,oldY)->
        {
            //滚动时显示标题栏，回到顶部时隐藏标题栏并让状态栏透明
            if (oldY <= StatusBarUtil2.getStatusBarHeight(SaleBgDetailsActivity.this)) {
                StatusBarUtil3.setStatusBarColor( activity, "#FFFFFF");
                Log.e("111", "y <= 0");
                rl_app_title_all.setVisibility(View.VISIBLE);
            } else {
                StatusBarUtil3.setStatusBarColor( activity, "#FFFFFF");
                rl_app_title_all.setVisibility(View.VISIBLE);
            }
            if (nowY <= 0) {
                StatusBarUtil3.setStatusBarColor( activity, "#00000000");
                rl_app_title_all.setVisibility(View.GONE);
            }

        });
        // Both return views fall into one case in onClick, which only finishes the activity.
        ll_activity_sale_business_details_return.setOnClickListener(this);
        rl_app_return.setOnClickListener(this);
        ll_include_details_bottom_gz.setOnClickListener(this);
        ll_include_details_bottom_fx.setOnClickListener(this);
        ll_include_details_bottom_zx.setOnClickListener(this);
        btn_include_details_yykf.setOnClickListener(this);
        ll_map_all.setOnClickListener(this);
        btn_details_user_phone.setOnClickListener(this);
//分享弹框
        initPopupWindowShare();
    }
    /**
     * Fills the picture pager and its counter from the project's pictures. An empty list gets one
     * entry that points at Constants.DEFAULT_PHOTO, so the adapter has a picture to show.
     */
    private void initLbt(ProjectDetailsEntity projectDetailsEntity) {
        List<ProjectDetailsEntity.ProjectPicBean> pic_path=projectDetailsEntity.getProjectPic();
        Log.e("saleBusinEssDetails","----------projectDetailsEntity.getProjectPic():"+projectDetailsEntity.getProjectPic().size());
        if (pic_path.size()==0){
            ProjectDetailsEntity.ProjectPicBean projectPicBean=new ProjectDetailsEntity.ProjectPicBean();
            projectPicBean.setPic_path(Constants.DEFAULT_PHOTO);
            pic_path.add(projectPicBean);
        }
        DetailsPhotoAdapter  detailsPhotoAdapter=new DetailsPhotoAdapter(SaleBgDetailsActivity.this, pic_path);
        vp_details_img.setAdapter(detailsPhotoAdapter);
        //从靠中间的位置开始，以便循环轮播
        int totalScrNum = vp_details_img.getCurrentItem();
        int leftScrollNum = totalScrNum % (projectDetailsEntity.getProjectPic().size());
        // The start page is 6000 times one more than the current item's remainder, rounded down to
        // a multiple of the list size so it lands on picture 1. With the pager at 0 and 7
        // pictures: 0 % 7 = 0, 6000 * 1 = 6000, 6000 % 7 = 1, so the pager moves to 5999, and
        // (5999 + 1) % 7 = 1 reads as picture 1.
        int currentPosition = 6000 * (leftScrollNum + 1);
        vp_details_img.setCurrentItem(currentPosition - currentPosition % projectDetailsEntity.getProjectPic().size());
// The total shown is the list size, or 1 when the list is empty.
if (projectDetailsEntity.getProjectPic().size()==0){
    tv_pu_num_zong.setText(1+"");
}else {
    tv_pu_num_zong.setText(projectDetailsEntity.getProjectPic().size()+"");
}
// Dropping the earlier listener keeps a reload, such as the one after login, from adding a second
// counter listener to the same pager.
vp_details_img.clearOnPageChangeListeners();
vp_details_img.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The page index is turned into a 1-based picture number that wraps around the list. With
        // 3 pictures, page 6000 gives 6001 % 3 = 1 and shows "1". Page 6002 gives a remainder of
        // 0, which is shown as "3", the last picture, instead of "0". Every read here divides by
        // the current size of getProjectPic().
        if ((position + 1)%projectDetailsEntity.getProjectPic().size()==0){
            tv_pu_num_this.setText(projectDetailsEntity.getProjectPic().size()+"");
            tagNum=projectDetailsEntity.getProjectPic().size()+"";
        }else {
            tv_pu_num_this.setText(((position + 1)%projectDetailsEntity.getProjectPic().size())+"");
            tagNum=((position + 1)%projectDetailsEntity.getProjectPic().size())+"";
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
});

    }
    /**
     * Binds the recommended projects list; initViewBindData calls it only when that list is not
     * empty and hides the section otherwise.
     */
    private void initTj(ProjectDetailsEntity projectDetailsEntity) {
            DetailsListTjAdapter adapter = new DetailsListTjAdapter(SaleBgDetailsActivity.this,projectDetailsEntity.getProjectRecommended(),"0");
            hztlv_include_details_tj.setAdapter(adapter);
            // Shared touch listener, so a mostly horizontal swipe scrolls this list rather than
            // the outer scroll view.
            hztlv_include_details_tj.setOnTouchListener(onTouchListener);
        List<ProjectDetailsEntity.ProjectRecommendedBean> list = projectDetailsEntity.getProjectRecommended();
        hztlv_include_details_tj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The recommended item's houseType picks the details screen: 1 opens
                // SaleBusinessDetailsActivity, 2 opens another instance of this activity for that
                // project, 3 opens SaleZzDetailsActivity.
                if(list.get(position).getHouseType().equals("1")){
                    intent=new Intent(SaleBgDetailsActivity.this, SaleBusinessDetailsActivity.class);
                    Log.e("details_type","------------详情类型：SaleBusinessDetailsActivity");
                }else if (list.get(position).getHouseType().equals("2")){
                    intent=new Intent(SaleBgDetailsActivity.this, SaleBgDetailsActivity.class);
                    Log.e("details_type","------------详情类型：SaleBgDetailsActivity");
                }else if(list.get(position).getHouseType().equals("3")){
                    intent=new Intent(SaleBgDetailsActivity.this, SaleZzDetailsActivity.class);
                    Log.e("details_type","------------详情类型：SaleZzDetailsActivity");
                }
                intent.putExtra("projectId", list.get(position).getProjectId());
                // The next screen always gets project type 1, whatever project type this screen
                // was opened with.
                intent.putExtra("projectType",  "1");
                intent.putExtra("houseType",  list.get(position).getHouseType());
                startActivity( intent);
            }
        });

    }

    /**
     * Binds the floor-plan pictures. With none, the whole floor-plan section is hidden and no
     * click handler is set.
     */
    private void initLcpm(ProjectDetailsEntity projectDetailsEntity) {
        DetailsLcpmAdapter lcpmAdapter=new DetailsLcpmAdapter(SaleBgDetailsActivity.this,  projectDetailsEntity.getProjectFloorPic(),3);
        hztlv_include_details_lcpm.setAdapter(lcpmAdapter);
        hztlv_include_details_lcpm.setOnTouchListener(onTouchListener);
        List<ProjectDetailsEntity.ProjectFloorPicBean> projectFloorPic = projectDetailsEntity.getProjectFloorPic();
        List<String>  picPaths=new ArrayList();
        if (projectFloorPic.size()==0){
            ll_include_details_lcpm_all.setVisibility(View.GONE);
        }else {
            // Paths are collected in list order, so an item's position matches its index in the
            // list sent to BigImageActivity.
            for(int i=0;i<projectFloorPic.size();i++){
                picPaths.add(projectFloorPic.get(i).getPic_path());
            }
            hztlv_include_details_lcpm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent=new Intent( mContext, BigImageActivity.class);
                    intent.putExtra("url", (Serializable) picPaths );
                    intent.putExtra("type","brandDetails");
                    // The viewer gets a 1-based index as text; tapping the first plan, at position
                    // 0, sends 1.
                    intent.putExtra("tag",position+1+"");
                    mContext.startActivity(intent);
                }
            });
        }

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView has to follow the activity lifecycle, so resume, pause and destroy are
        // forwarded to it.
        include_details_map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        include_details_map.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, while the activity is still alive.
        include_details_map.onDestroy();
        super.onDestroy();
    }

    public void initMap(ProjectDetailsEntity projectDetailsEntity) {
        // The latitude and longitude arrive as strings. Double.parseDouble throws
        // NumberFormatException for text that is not a number and NullPointerException for null.
        // In that case the map is left unset and initViewBindData carries on.
        LatLng centerPoint;
        try {
            centerPoint = new LatLng(Double.parseDouble(projectDetailsEntity.getProjectDetail().getLat()),Double.parseDouble(projectDetailsEntity.getProjectDetail().getLng()));
        } catch (NumberFormatException | NullPointerException e) {
            return;
        }
        mBaiduMap=include_details_map.getMap();
        // The map is first centered on the project, then its zoom level is raised by 4 with an
        // animation.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomBy(4f);
        MapStatusUpdate update1 = MapStatusUpdateFactory.newLatLng(centerPoint);
        mBaiduMap.setMapStatus(update1);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        include_details_map.showScaleControl(false);
        include_details_map.showZoomControls(false);
        include_details_map.setNestedScrollingEnabled(false);
        // With every gesture turned off, the map is a static preview; tapping ll_map_all opens
        // MapActivity for an interactive one.
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
        //图标
        BitmapDescriptor bmp1 = BitmapDescriptorFactory.fromResource(R.mipmap.mapdian);
        MarkerOptions ooA1 = new MarkerOptions().position(centerPoint).icon(bmp1);
        //缩放按钮
        View child = include_details_map.getChildAt(1);
        if (child != null &&
                (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mBaiduMap.addOverlay(ooA1);
        // A touch on the map surface tells the view three levels up not to intercept, then returns
        // false so the map still receives the event.
        include_details_map.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

    }
    /**
     * Last touch point seen by onTouchListener. The floor-plan and recommendation lists both use
     * that listener, so they share this one pair.
     */
    private int mLastX;
    private int mLastY;
    /**
     * Lets the horizontal lists scroll inside the vertical scroll view. On DOWN the parent is told
     * not to intercept. On MOVE the gesture goes back to the parent when it moved more vertically
     * than horizontally since the last event: a move of 12 px across and 3 px down stays with the
     * list, while 2 px across and 10 px down lets the parent take over. Returning false leaves
     * normal handling to the list.
     */
    public View.OnTouchListener onTouchListener=new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            int x= (int) motionEvent.getX();
            int y= (int) motionEvent.getY();
            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN:
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dealtXAbs = Math.abs(x- mLastX);
                    int dealtYAbs = Math.abs(y - mLastY);

                    if (dealtXAbs < dealtYAbs) {

                        view.getParent().requestDisallowInterceptTouchEvent(false);

                    } else {

                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    break;
            }
            mLastX = x;
            mLastY = y;
            return false;
        }
    };
    /**
     * Used by the tag list. Every touch asks the view three levels up not to intercept, with no
     * direction check, and returns false so the list still handles it.
     */
    public View.OnTouchListener listener=(view,motionEvent)->
    {
        view.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    };


    /**
     * Handles the return, map, follow, share, consult, booking and call buttons. Each branch that
     * needs details or a user checks for them first, and the branches that need a user send
     * logged-out users to login.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.rl_app_return:
            case R.id.ll_activity_sale_business_details_return:
                finish();
                break;
           case R.id.ll_map_all:
            // The map screen gets the raw coordinate strings, and only after the details have
            // loaded.
            if (projectDetailsEntity==null) break;
            intent=new Intent(this,MapActivity.class);
            intent.putExtra("lat",projectDetailsEntity.getProjectDetail().getLat());
            intent.putExtra("lng",projectDetailsEntity.getProjectDetail().getLng());
            startActivity(intent);
            break;
            case R.id.ll_include_details_bottom_gz:
                // A logged-out user goes to login with request code 1; after a successful login
                // onActivityResult reloads the details, so the follow state is bound for the new
                // user.
                if (Tool.getUser(this)==null){
                    intent=new Intent(this, LoginActivity.class);
                    intent.putExtra("type","details");
                    startActivityForResult(intent,1);
                }else {
                    // isFlagGz picks the call. The button's look changes only when response later
                    // reports type 2 or 3, and a tap before the details load does nothing.
                    if (projectDetailsEntity!=null&&isFlagGz){
                        mISaleBgDetailsAPresenter.favorite(Tool.getUser(this).getToken(),projectDetailsEntity.getProjectDetail().getProjectId());
                    }else if(projectDetailsEntity!=null&&!isFlagGz){
                        mISaleBgDetailsAPresenter.cancelFavorite(Tool.getUser(this).getToken(),projectDetailsEntity.getProjectDetail().getProjectId());
                    }
                }
                break;
            case R.id.ll_include_details_bottom_fx:
                // Sharing needs a logged-in user because the share links carry userId. Here login
                // is started for a result, so the details are reloaded afterwards.
                if (Tool.getUser(mContext)==null){
                    intent=new Intent(this, LoginActivity.class);
                    intent.putExtra("type","details");
                    startActivityForResult(intent,1);
                }else if (projectDetailsEntity!=null){
                    //分享要userId

                    Glide.get(this).clearMemory();
                    // projectDetailsEntity is still null until the details load. A tap before then
                    // does nothing. The map and consult handlers have the same dependency.
                    if ( projectDetailsEntity.getProjectPic().size()!=0){
                        // The load completes in onResourceReady, independently of openSharePopup
                        // below. That callback stores a thumbnail made by
                        // Tool.createBitmapThumbnail in wxBitMap, which showShare then sends.
                        Glide.with(this).load(projectDetailsEntity.getProjectPic().get(0).getPic_path()).into(new SimpleTarget<Drawable>(){

                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // The cast expects Glide to deliver a BitmapDrawable for this
                                // image.
                                BitmapDrawable bitmapDrawable= (BitmapDrawable) resource;
                                Bitmap bitmap=bitmapDrawable.getBitmap();
                                wxBitMap = Tool.createBitmapThumbnail(bitmap, false);
                            }
                        });
                    }else{
                        Glide.get(this).clearMemory();
                        if ( projectDetailsEntity.getProjectPic().size()==0){
                            // Projects without pictures use a fixed default share image instead.
                            Glide.with(this).load("https://images.example/share/default-share.png").into(new SimpleTarget<Drawable>(){

                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    BitmapDrawable bitmapDrawable= (BitmapDrawable) resource;
                                    Bitmap bitmap=bitmapDrawable.getBitmap();
                                    wxBitMap = Tool.createBitmapThumbnail(bitmap, false);

                                }
                            });
                        }
                    }

                    // Opening the popup dims the activity window; the popup's dismiss listener
                    // restores it.
                    openSharePopup();
                }
                break;
            case R.id.ll_include_details_bottom_zx:
                // Consult calls the project manager's mobile through Tool.showPhoneDialog, not the
                // IVR number that the agent phone button dials.
                if (projectDetailsEntity!=null) Tool.showPhoneDialog(this, projectDetailsEntity.getProjectDetail().getProject_manager_mobile());
                break;
            case R.id.btn_include_details_yykf:
                if (Tool.getUser(this)==null){
                    intent=new Intent(this, LoginActivity.class);
                    intent.putExtra("type","details");
                    startActivityForResult(intent,1);
                }else {
                    // Booking passes only projectId on to the next screen.
                    intent=new Intent(this, CustomerPreparationOneActivity.class);
                    intent.putExtra("projectId",projectId);
                    startActivity(intent);
                }
                break;
            case R.id.btn_details_user_phone:
                    // Calling needs CALL_PHONE. The permission callback opens the dial dialog
                    // whenever CALL_PHONE is granted.
                    getpermission();
                break;
        }
    }

    /**
     * Callback from the presenter, where type says what t holds: 1 is the ProjectDetailsEntity,
     * and 2 and 3 are the message texts after favoriting and unfavoriting.
     */
    @Override
    public <T> void response(T t, int type) {
        switch (type){
            case 1:
                //项目详情
                projectDetailsEntity=(ProjectDetailsEntity)t;
                initViewBindData(projectDetailsEntity);
                break;
            case 2:
               ToastUtils.showShort(this,""+(String)t);
                include_details_bottom_gz_img.setImageResource(R.mipmap.iv_details_sel);
                include_details_bottom_gz_text.setText("取消关注");
                // After a successful favorite the next tap must unfavorite, so the flag goes
                // false.
                isFlagGz=false;
                break;
            case 3:
                ToastUtils.showShort(this,""+(String)t);
                include_details_bottom_gz_img.setImageResource(R.mipmap.iv_details_unsel);
                include_details_bottom_gz_text.setText("关注");
                isFlagGz=true;
                break;
        }
    }
    /**
     * Binds every part of the screen from one details result. It runs on each type 1 response,
     * including the reload after login, and ends by closing the loading dialog.
     */
    private void initViewBindData(ProjectDetailsEntity projectDetailsEntity) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.iv_user_default)
                .error(R.mipmap.iv_user_default);
        // The agent photo shows the placeholder while loading and the same default image on
        // failure, each set directly on the round image view.
        Glide.with(this).load(projectDetailsEntity.getAgentIconPath())
                .apply(options)
                .into(new SimpleTarget<Drawable>(){
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        iv_details_photo.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        iv_details_photo.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        iv_details_photo.setImageDrawable(errorDrawable);
                    }
                });
        // userId is the logged-in user id sent by the server. It goes into every share link and is
        // the default contact for sharing.
        userId=projectDetailsEntity.getLoginUserId();
        // Only logged-in users see the follow state and the commission section. An is_favorite
        // value other than 0 or 1 leaves the button as it was.
        if (Tool.getUser(this)!=null){
            if (projectDetailsEntity.getProjectDetail().getIs_favorite().equals("0")){
                include_details_bottom_gz_img.setImageResource(R.mipmap.iv_details_unsel);
                include_details_bottom_gz_text.setText("关注");
                isFlagGz=true;
            }else if (projectDetailsEntity.getProjectDetail().getIs_favorite().equals("1")){
                include_details_bottom_gz_img.setImageResource(R.mipmap.iv_details_sel);
                include_details_bottom_gz_text.setText("取消关注");
                isFlagGz=false;
            }
            ll_include_details_yjgz_all.setVisibility(View.VISIBLE);
        }else {
            ll_include_details_yjgz_all.setVisibility(View.GONE);
            include_details_bottom_gz_img.setImageResource(R.mipmap.iv_details_unsel);
            include_details_bottom_gz_text.setText("关注");
        }
        tv_activity_title.setText(projectDetailsEntity.getProjectDetail().getProject_name());
        tv_include_details_header_name.setText(projectDetailsEntity.getProjectDetail().getProject_name());
        // The tag list uses listener, not onTouchListener, so its touches are always kept away
        // from the outer views.
        tagListAdapter=new TagListAdapter( SaleBgDetailsActivity.this,projectDetailsEntity.getProjectDetail().getTag());
        hztlv_details_tag.setAdapter(tagListAdapter);
        hztlv_details_tag.setOnTouchListener(listener);
        tv_activity_sale_business_details_zbxx.setText(projectDetailsEntity.getProjectDetail().getSurrounding_facilities());
        //地址
        tv_activity_sale_bd_bg_dz.setText(projectDetailsEntity.getProjectDetail().getProject_address());
        //商圈
        tv_activity_sale_bd_bg_sq.setText(projectDetailsEntity.getProjectDetail().getTrading_area());
        //电梯
        tv_activity_sale_bd_bg_dt.setText(projectDetailsEntity.getProjectDetail().getElevator()+"部");
        //层高
        tv_activity_sale_bd_bg_cg.setText(projectDetailsEntity.getProjectDetail().getFloor_height())   ;
        //装修
        tv_activity_sale_bd_bg_zx.setText(projectDetailsEntity.getProjectDetail().getDecoration());
        //停车费
        tv_activity_sale_bd_bg_tcf.setText(projectDetailsEntity.getProjectDetail().getParking_fee()+"/月");
        //物业公司
    tv_activity_sale_bd_bg_wygs.setText(projectDetailsEntity.getProjectDetail().getProperty_company());
    //物业费
    tv_activity_sale_bd_bg_wyf.setText(projectDetailsEntity.getProjectDetail().getProperty_fee()+"元/㎡/月");
    //开盘时间
    tv_activity_sale_bd_bg_kpsj.setText(projectDetailsEntity.getProjectDetail().getOpened_date());
    //项目介绍
    tv_activity_sale_bd_bg_xmjs.setText(projectDetailsEntity.getProjectDetail().getDescription());
    //入户带看车位数 地上
    tv_activity_sale_bd_bg_dstcw.setText(projectDetailsEntity.getProjectDetail().getGround_parking());
    //入户带看车位数  地下
    tv_activity_sale_bd_bg_dxtcw.setText(projectDetailsEntity.getProjectDetail().getUnderground_parking());
        //销售均价
    tv_include_details_jg_mj_jg_k.setText("销售均价");
    // Price and unit are joined with no space, each as the server sent it.
    tv_include_details_jg_mj_jg_v.setText(projectDetailsEntity.getProjectDetail().getPrice()+projectDetailsEntity.getProjectDetail().getPrice_u());
    //面积
    tv_include_details_jg_mj_mj_v.setText(projectDetailsEntity.getProjectDetail().getAcreage()+"㎡");
    //佣金规则
    tv_activity_sale_business_details_yjgz.setText(projectDetailsEntity.getProjectDetail().getCommission());
        //初始化百度地图
        initMap(projectDetailsEntity);
        //轮播
        initLbt(projectDetailsEntity);
        //楼层盘面
        initLcpm(projectDetailsEntity);
        //推荐
        if (projectDetailsEntity.getProjectRecommended().size()!=0){
            initTj(projectDetailsEntity);
        }else {
            ll_include_details_tj_all.setVisibility(View.GONE);
        }
        //隐藏条件
        tv_activity_sale_bd_bg_kfs.setText(projectDetailsEntity.getProjectDetail().getDevelopers());
        // Each row below is hidden when its raw field is null or empty. The text was set above
        // with suffixes added, but the checks use the raw values, so an empty elevator count still
        // hides its row although the label would show the unit alone.
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getDevelopers())){
            ll_activity_sale_business_details_ksf.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getParking_fee())){
            ll_activity_sale_business_details_tcf.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getOpened_date())){
            ll_activity_sale_business_details_kpsj.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getUnderground_parking())){
            ll_activity_sale_business_details_dxtcw.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getGround_parking())){
            ll_activity_sale_business_details_dstcw.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getDescription())){
            ll_activity_sale_business_details_xmjs.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getTrading_area())){
            ll_activity_sale_business_details_sq.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getElevator())){
            ll_activity_sale_business_details_dt.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getFloor_height())){
            ll_activity_sale_business_details_cg.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getDecoration())){
            ll_activity_sale_business_details_zx.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getProperty_fee())){
            ll_activity_sale_business_details_wyf.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getProperty_company())){
            ll_activity_sale_business_details_wygs.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getDescription())){
            ll_activity_sale_business_details_xmjs.setVisibility(View.GONE);
        }

        // An empty commission hides the commission section even for a logged-in user, after the
        // login check above had shown it.
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getCommission())){
            ll_include_details_yjgz_all.setVisibility(View.GONE);
        }
        //底部用户信息
        tv_details_user_name.setText(projectDetailsEntity.getAgentName());
        // The IVR phone and key are kept in fields for the permission callback, which builds the
        // dial dialog from them.
        telStrStr = projectDetailsEntity.getIvrPhone();
        telStr2Str = projectDetailsEntity.getIvrKey();
        // IVR type 1 means a direct number. Any other type shows the number with its extension and
        // makes the dial dialog send the extension too.
        if (projectDetailsEntity.getIvrType().equals("1")){
            tv_details_user_phone.setText(projectDetailsEntity.getIvrPhone());
            isPhonesStr =false;
        }else {
            isPhonesStr =true;
            tv_details_user_phone.setText(projectDetailsEntity.getIvrPhone()+"转"+projectDetailsEntity.getIvrKey());
        }
        // teluserId becomes the project manager, offered as the other contact in the share popup,
        // while teluserIdStr resets to the logged-in user.
        teluserId=projectDetailsEntity.getProjectManagerId();
        teluserIdStr = userId;
        // Closes the loading dialog from initEvent now that the screen is bound.
        if(dialog != null)
		{
			DialogUtil.closeDialog(dialog);
		}
    }

    /**
     * Writes the bitmap as a JPEG at quality 100, named bitmapName, in a folder on external
     * storage, creating the folder when it is missing. It then records the file path in QQFilePath
     * and opens the one-key share menu. If the file cannot be opened, the stack trace is printed
     * and no menu appears.
     */
    public void saveBitmap(Bitmap bitmap) {
        File dir;
        try {
            String dirPath = Environment.getExternalStorageDirectory()+ "/maipubao/";
            dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File img = new File(dirPath, bitmapName);
            out = new FileOutputStream(img);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            Log.e("saveBitMap", "saveBitmap: 图片保存到" + Environment.getExternalStorageDirectory() + "/maipubao/" + bitmapName);
             // The path is built from a fixed file name, which matches the saved file only while
             // bitmapName keeps its value.
             QQFilePath=Environment.getExternalStorageDirectory()+"/maipubao/mpbfx.jpg";
             showShare();
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
 /**
  * Path of the image written by saveBitmap.
  */
 String QQFilePath;
    /**
     * Shows ShareSDK's one-key share menu with SSO authorization turned off. The customize
     * callback fills in title, text, thumbnail and link only for the Wechat and WechatMoments
     * platforms, using share type 4 like the web share in showShare(String, boolean). The action
     * listener toasts success, failure or cancel.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                Log.e("platform.getName()","platform.getName():--------------------:"+platform.getName());
                if("Wechat".equals(platform.getName())){
                    //设置分享文本
                    paramsToShare.setTitle(tv_activity_title.getText().toString());
                    paramsToShare.setUrl(Constants.SALE_DETAILS+"projectId="+projectId+"&projectType="+projectType+"&houseType="+houseType+"&cityId="+Tool.getUserAddress(SaleBgDetailsActivity.this).getCityId()+"&userId="+userId);
                    paramsToShare.setText(tv_activity_title.getText().toString());
                    paramsToShare.setImageData(wxBitMap);
                    paramsToShare.setShareType(4);
                }
                if("WechatMoments".equals(platform.getName())){
                    paramsToShare.setTitle(tv_activity_title.getText().toString());
                    paramsToShare.setText(tv_activity_title.getText().toString());
                    paramsToShare.setImageData(wxBitMap);
                    paramsToShare.setUrl(Constants.SALE_DETAILS+"?projectId="+projectId+"&projectType="+projectType+"&houseType="+houseType+"&cityId="+Tool.getUserAddress(SaleBgDetailsActivity.this).getCityId()+"&userId="+userId);
                    paramsToShare.setShareType(4);
                }
            }
        });
        //回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareLogin", "onComplete ---->  " + "分享成功");
                Toast.makeText(SaleBgDetailsActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                platform.getName();
            }


            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(SaleBgDetailsActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onError ---->  " + "失败" + throwable.getStackTrace().toString());
                Log.d("ShareLogin", "onError ---->  " + "失败" + throwable.getMessage());

            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(SaleBgDetailsActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onCancel ---->  " + "分享取消");
            }
        });
        // The menu is shown over this activity.
        oks.show(this);
    }
    Bitmap wxBitMap;
    String bitmapName="mpbfx.jpg";
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 1, used by every login launch here, together with result code 1 triggers
    // the reload. Any other result, such as a back press from login, leaves the screen unchanged.
    if (requestCode==1 &&  resultCode==1){
        //登录后刷新
        mISaleBgDetailsAPresenter.getSaleBusinessDetails(Tool.getUserAddress(this).getCityId(),projectId,projectType,houseType);

    }
}
    //拨打电话所需权限的申请结果
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        // Called when every requested permission is granted; it opens the dial dialog with the
        // number fields set by initViewBindData.
        @Override
        public void passPermissons() {
            showPhoneDialog(telStrStr,isPhonesStr ,telStr2Str);
        }

        @Override
        public void forbitPermissons() {
            // Location or storage may be the refused ones, so CALL_PHONE is checked on its own and
            // the dialog still opens when it is granted. The warning toast shows either way.
            if (ContextCompat.checkSelfPermission(SaleBgDetailsActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                showPhoneDialog(telStrStr,isPhonesStr ,telStr2Str);
            }

            Toast.makeText(SaleBgDetailsActivity.this, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();

        }

    };

    /**
     * Whether the dial dialog also sends an extension; initViewBindData sets it from the IVR type.
     */
    private boolean isPhonesStr;
    private String telStr2Str;
    private String telStrStr;


    /**
     * 显示拨打电话弹窗
     *
     * @param phoneStr 电话号码
     * @param isPhonesStr 是否需要拨分机号
     * @param telStr2Str 分机号
     */
    @SuppressLint("MissingPermission")
    public void showPhoneDialog(final String phoneStr, boolean isPhonesStr, String telStr2Str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Back presses and outside taps do not close this dialog; only its cancel and call buttons
        // dismiss it.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        View root = View.inflate(this, R.layout.dialog_phone, null);
        dialog.setView(root, 0, 0, 0, 0);
        TextView cancel = (TextView) root.findViewById(R.id.tv_dialog_phone_cancel);//取消
        TextView phone = (TextView) root.findViewById(R.id.tv_dialog_phone_phone);//号码
        TextView goPhone = (TextView) root.findViewById(R.id.tv_dialog_phone_go_phone);//拨打

        String phoneStr2;
        // With an extension, the label joins number and extension with the transfer character,
        // while the dialed string joins them with a comma, which a tel URI dialer treats as a
        // pause before sending the extension. A number N with extension 12 dials tel:N,12.
        if (isPhonesStr) {
            phone.setText(phoneStr + "转" + telStr2Str);
            phoneStr2 = phoneStr + "," + telStr2Str;
        }else {
            phone.setText(phoneStr);
            phoneStr2=phoneStr;
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        Log.e("phoneStr", "-----------phoneStr:" + phoneStr2);
        goPhone.setOnClickListener(v -> {
            // ACTION_CALL places the call directly, without the dialer screen, which is why
            // CALL_PHONE is checked before this dialog opens.
            Intent  phoneIntent = new Intent("android.intent.action.CALL",  Uri.parse("tel:" + phoneStr2));//用intent启动拨打电话
            startActivity(phoneIntent);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 检查权限
     */
    private void getpermission() {
        // CALL_PHONE is requested together with location and storage, while the callback only
        // depends on CALL_PHONE.
        final String[] PERMISSIONS_STORAGE = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE,
        };
        // A static flag on PermissionsUtils, set before each check so it applies to this request.
        PermissionsUtils.showSystemSetting = true;//是否支持显示系统设置权限设置窗口跳转
        //这里的this不是上下文，是Activity对象！
        PermissionsUtils.getInstance().chekPermissions(this, PERMISSIONS_STORAGE, permissionsResult);
    }
    /**
     * Empty until the details load; a share link built before then carries an empty userId.
     */
    private String userId="";
    /**
     * Builds the share popup once. initView looks up the popup's views, initEvent wires the
     * contact, commission and platform choices, and initWindow restores the activity window when
     * the popup closes. The contact and commission choices only change fields and take effect when
     * a share link or path is built.
     */
    public void initPopupWindowShare() {
        getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int screenHeight = metrics.heightPixels;
        // The popup spans the full width, sized to its content, using the popup_details_share
        // layout.
        window_share = new CommonPopupWindow( SaleBgDetailsActivity.this, R.layout.popup_details_share, WindowManager.LayoutParams.MATCH_PARENT,  WindowManager.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                tv_popup_share_cancel=view.findViewById(R.id.tv_popup_share_cancel);
                ll_popup_share_lxr_zj=view.findViewById(R.id.ll_popup_share_lxr_zj);
                ll_popup_share_lxr_xmjl=view.findViewById(R.id.ll_popup_share_lxr_xmjl);
                ll_popup_share_yjgz_y=view.findViewById(R.id.ll_popup_share_yjgz_y);
                ll_popup_share_yjgz_n=view.findViewById(R.id.ll_popup_share_yjgz_n);
                ll_popup_share_wx=view.findViewById(R.id.ll_popup_share_wx);
                ll_popup_share_wxpyq=view.findViewById(R.id.ll_popup_share_wxpyq);

                ll_popup_share_xcx = view.findViewById(R.id.ll_popup_share_xcx);
                iv_popup_share_img_lxr_zj=view.findViewById(R.id.iv_popup_share_img_lxr_zj);
                iv_popup_share_img_lxr_xmjl=view.findViewById(R.id.iv_popup_share_img_lxr_xmjl);
                iv_popup_share_img_yjgz_y=view.findViewById(R.id.iv_popup_share_img_yjgz_y);
                iv_popup_share_img_yjgz_n=view.findViewById(R.id.iv_popup_share_img_yjgz_n);
            }

            @Override
            protected void initEvent() {
                tv_popup_share_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // win_share is assigned in openSharePopup, which runs before the popup is
                        // visible, so it is set whenever this button can be tapped.
                        win_share.dismiss();
                    }
                });

                ll_popup_share_lxr_zj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iv_popup_share_img_lxr_xmjl.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_lxr_zj.setImageResource(R.mipmap.iv_popup_sel);
                        // Agent contact: the shared link carries the logged-in user id as
                        // teluserId.
                        teluserIdStr = userId;
                    }
                });
                ll_popup_share_lxr_xmjl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iv_popup_share_img_lxr_zj.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_lxr_xmjl.setImageResource(R.mipmap.iv_popup_sel);
                        // Project manager contact: the shared link carries the manager id stored
                        // by initViewBindData.
                        teluserIdStr = teluserId;
                    }
                });
                ll_popup_share_yjgz_y.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iv_popup_share_img_yjgz_n.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_yjgz_y.setImageResource(R.mipmap.iv_popup_sel);
                        // Commission rule 1 or 2, sent in the share links and mini-program path as
                        // ruleType.
                        YjStrFlag = "1";
                    }
                });
                ll_popup_share_yjgz_n.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iv_popup_share_img_yjgz_y.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_yjgz_n.setImageResource(R.mipmap.iv_popup_sel);
                        YjStrFlag = "2";
                    }
                });
                ll_popup_share_wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Web page share to a WeChat chat, using the thumbnail already stored in
                        // wxBitMap.
                        showShare(Wechat.NAME,false);
                    }
                });
                ll_popup_share_wxpyq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same web page share, sent to WeChat Moments instead.
                        showShare(WechatMoments.NAME,false);
                    }
                });
                ll_popup_share_xcx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // bitmapWx is loaded asynchronously, and shareXcx() runs once it has
                        // loaded.
                        String path = "pages/index/index?projectId=" + projectId + "&projectType=" +
                                projectType + "&houseType=" + houseType +"&cityId="+Tool.getUserAddress(SaleBgDetailsActivity.this).getCityId()+"&userId="+userId+"&ruleType="+YjStrFlag+"&teluserId="+teluserIdStr;
                        // The path above fixes the current contact and commission choices before
                        // the image load starts. projectDetailsEntity is read without a null
                        // check; the popup only opens from the share branch that has already
                        // checked it.
                        if ( projectDetailsEntity.getProjectPic().size()!=0){
                            Glide.get(SaleBgDetailsActivity.this).clearMemory();
                            Glide.with(SaleBgDetailsActivity.this).load(projectDetailsEntity.getProjectPic().get(0).getPic_path()).into(new SimpleTarget<Drawable>(){
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    BitmapDrawable bitmapDrawable= (BitmapDrawable) resource;
                                    bitmapWx=bitmapDrawable.getBitmap();
                                    shareXcx(path);
                                }
                            });
                        }else{
                            Glide.get(SaleBgDetailsActivity.this).clearMemory();
                            if ( projectDetailsEntity.getProjectPic().size()==0){
                                Glide.with(SaleBgDetailsActivity.this).load("https://images.example/share/default-share.png").into(new SimpleTarget<Drawable>(){
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        BitmapDrawable bitmapDrawable= (BitmapDrawable) resource;
                                        bitmapWx=bitmapDrawable.getBitmap();
                                        shareXcx(path);
                                    }
                                });
                            }
                        }
                        // The popup closes at once, before the cover finishes loading and shareXcx
                        // sends the request.
                        window_share.dismisss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Pairs with openSharePopup: every dismissal restores full alpha and removes the
                // dim flag from the activity window.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        final WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }
    /**
     * Shows the popup at the bottom with the translate animation and dims the activity to alpha
     * 0.3; the dismiss listener set in initWindow puts it back to 1.
     */
    private void openSharePopup() {
        win_share = window_share.getPopupWindow();
        win_share.setAnimationStyle(R.style.animTranslate);
        window_share.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

    }
    /**
     * Contact ids sent as teluserId. They keep these defaults until initViewBindData sets
     * teluserId to the project manager and teluserIdStr to the logged-in user.
     */
    private String teluserId = "43";
    private String teluserIdStr = "43";
    /**
     * Commission rule sent as ruleType; it starts at 1 until a popup choice changes it.
     */
    private String YjStrFlag = "1";
    /**
     * Shares straight to one ShareSDK platform, without the menu. With silent true it sends a
     * WeChat mini-program card, share type 11, pointing at the page path; with false it sends a
     * web page, share type 4, pointing at the details URL. Both links carry the popup's ruleType
     * and teluserId choices, and the popup calls it with false.
     */
    private void showShare(String platform,boolean silent) {
        Log.e("sharePlatform","------------showShare-platform:"+platform);
        Platform.ShareParams sp = new Platform.ShareParams();

        sp.setTitle(tv_activity_title.getText().toString());
        sp.setText(tv_activity_title.getText().toString());
        // wxBitMap holds the thumbnail stored by the share button's Glide load.
        sp.setImageData(wxBitMap);

        if (silent){
            sp.setWxMiniProgramType(1);
            sp.setWxPath("pages/index/index?projectId=" + projectId + "&projectType=" +
                    projectType + "&houseType=" + houseType +"&cityId="+Tool.getUserAddress(this).getCityId()+"&userId="+userId+"&ruleType="+YjStrFlag+"&teluserId="+teluserIdStr);
            sp.setWxUserName("gh_xxxxxxxxxxxx");
            sp.setWxWithShareTicket(true);
            sp.setShareType(11);
        }else{
            sp.setShareType(4);
            sp.setUrl(Constants.SALE_DETAILS+"projectId="+projectId+"&projectType="+projectType+"&houseType="+houseType+"&cityId="+Tool.getUserAddress(this).getCityId()+"&userId="+userId+"&ruleType="+YjStrFlag+"&teluserId="+teluserIdStr);
        }

        Platform plat = null;
        // Looks the platform up by the name passed in, Wechat.NAME or WechatMoments.NAME from the
        // popup.
        plat = ShareSDK.getPlatform(platform);

        // Results are only logged here, unlike the toasts of the menu-based showShare.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                Log.e("sharePlatform","------------onComplete");
            }

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                Log.e("sharePlatform","------------onError");
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
               Log.e("sharePlatform","------------onCancel");
            }

        });
        plat.share(sp);
        // The popup closes right after the share is handed to the platform.
        window_share.dismisss();
    }
    /**
     * 分享小程序
     */
    private void shareXcx(String path) {
        // Sends a WeChat mini-program card through the WeChat open SDK. The card opens path, its
        // title and description are the project name from the title bar, and its cover is
        // bitmapWx. Nothing is sent while bitmapWx is null, and scene 0 is the chat session scene
        // of that SDK.
        String appId= Constants.APP_ID;;
        // A new API object is made for each share from Constants.APP_ID.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext,appId );

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = Constants.BASE_TEST; // 兼容低版本的网页链接
        miniProgramObj.userName = Constants.APP_XCX_ID;// 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径
        miniProgramObj.miniprogramType = Constants.WX_XCX_VERSION;// 正式版:0，测试版:1，体验版:2

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);

        msg.title = tv_activity_title.getText().toString();                    // 小程序消息title
        msg.description =  tv_activity_title.getText().toString();               // 小程序消息desc

        if (bitmapWx!=null){
            // Scaling to a fixed 200 by 200 ignores the picture's aspect ratio.
            Bitmap bmp = Bitmap.createScaledBitmap(bitmapWx, 200, 200, true);
            msg.thumbData = Utils.bmpToByteArray(bmp, true);  // 小程序消息封面图片，小于128k

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // An empty transaction id is sent, and no response to the request is handled here.
            req.transaction = "";
            req.message = msg;
            req.scene =  0;
            api.sendReq(req);
        }
    }
    @Override
    public <T> T request(int type) {
        // Nothing is supplied back to the presenter through this method; it returns null for every
        // type.
        return null;
    }
}
