/*
 * Shows the details screen for one sales-office project of the business kind. It reads projectId,
 * projectType and houseType from the launching Intent and asks the presenter for the details. When
 * the presenter calls response with code 1, it fills the map, picture carousel, floor plans,
 * recommendations, follow state, price, property rows and agent contact. Follow and unfollow go
 * back through the same presenter, and its replies with codes 2 and 3 flip isFlagGz and the follow
 * button. Sharing opens a bottom popup; the contact and commission choices made there are kept in
 * fields and appended to the shared web link or WeChat mini-program path.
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
import android.os.Handler;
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
import android.view.ViewGroup;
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
import com.baidu.mapapi.map.OverlayOptions;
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
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.SaleBusinessDetailsAPresenterImpl;
import com.valroro.presenter.inter.ISaleBusinessDetailsAPresenter;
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
import com.valroro.view.inter.ISaleBusinessDetailsAView;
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

/****************************售楼处-商业详情********************************/
public class SaleBusinessDetailsActivity extends BaseActivity implements View.OnClickListener, ISaleBusinessDetailsAView {
    /**
     * ButterKnife fills these fields from R.layout.activity_sale_business_details once the layout
     * is bound, so they are only touched from initEvent and later callbacks, never from field
     * initializers.
     */
    @BindView(R.id.ll_activity_sale_business_details)
    LinearLayout ll_activity_sale_business_details;
    @BindView(R.id.mscv_activity_sale_business)
    MyScrollView mscv_activity_sale_business;
    @BindView(R.id.ll_activity_sale_business_details_return)
    LinearLayout ll_activity_sale_business_details_return;
    @BindView(R.id.vp_details_img)
    ViewPager vp_details_img;
    @BindView(R.id.tv_pu_num_zong)
    TextView tv_pu_num_zong;
    @BindView(R.id.tv_pu_num_this)
    TextView tv_pu_num_this;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.rl_app_title_all)
    RelativeLayout rl_app_title_all;
    @BindView(R.id.hztlv_details_tag)
    HorizontalListView hztlv_details_tag;
    @BindView(R.id.tv_include_details_header_name)
    TextView tv_include_details_header_name;

    @BindView(R.id.tv_include_details_jg_mj_jg_k)
    TextView tv_include_details_jg_mj_jg_k;

    @BindView(R.id.tv_include_details_jg_mj_jg_v)
    TextView tv_include_details_jg_mj_jg_v;
    @BindView(R.id.tv_include_details_jg_mj_mj_v)
    TextView tv_include_details_jg_mj_mj_v;

    @BindView(R.id.tv_include_details_lcpm_title)
    TextView tv_include_details_lcpm_title;
    @BindView(R.id.hztlv_include_details_lcpm)
    HorizontalListView hztlv_include_details_lcpm;
    @BindView(R.id.ll_include_details_lcpm_all)
    LinearLayout ll_include_details_lcpm_all;

    @BindView(R.id.tv_activity_sale_business_details_yjgz)
    TextView tv_activity_sale_business_details_yjgz;
    @BindView(R.id.ll_include_details_yjgz_all)
    LinearLayout ll_include_details_yjgz_all;

    @BindView(R.id.ll_activity_sale_business_details_xmlx)
    LinearLayout ll_activity_sale_business_details_xmlx;
    @BindView(R.id.tv_activity_sale_business_details_xmlx)
    TextView tv_activity_sale_business_details_xmlx;

    @BindView(R.id.ll_activity_sale_business_details_xmyt)
    LinearLayout ll_activity_sale_business_details_xmyt;
    @BindView(R.id.tv_activity_sale_business_details_xmyt)
    TextView tv_activity_sale_business_details_xmyt;

    @BindView(R.id.tv_activity_sale_business_details_zbxx)
    TextView tv_activity_sale_business_details_zbxx;

    @BindView(R.id.include_details_map)
    MapView include_details_map;
    @BindView(R.id.ll_map_all)
    LinearLayout ll_map_all;
    /**
     * Map controller taken from include_details_map in initMap; it stays null until the first
     * details response has been rendered.
     */
    private BaiduMap mBaiduMap = null;

    @BindView(R.id.ll_activity_sale_business_details_dz)
    LinearLayout ll_activity_sale_business_details_dz;
    @BindView(R.id.tv_activity_sale_business_details_dz)
    TextView tv_activity_sale_business_details_dz;

    private Handler handler = new Handler();
    //    售楼处的其他信息
    @BindView(R.id.tv_activity_sale_bd_kysj)
    TextView tv_activity_sale_bd_kysj;
    @BindView(R.id.ll_activity_sale_business_details_kysj)
    LinearLayout ll_activity_sale_business_details_kysj;
    @BindView(R.id.tv_activity_sale_bd_zbrk)
    TextView tv_activity_sale_bd_zbrk;
    @BindView(R.id.ll_activity_sale_business_details_zbrk)
    LinearLayout ll_activity_sale_business_details_zbrk;
    @BindView(R.id.tv_activity_sale_bd_xmjs)
    TextView tv_activity_sale_bd_xmjs;
    @BindView(R.id.ll_activity_sale_business_details_xmjs)
    LinearLayout ll_activity_sale_business_details_xmjs;
    @BindView(R.id.tv_activity_sale_bd_dstcw)
    TextView tv_activity_sale_bd_dstcw;
    @BindView(R.id.ll_activity_sale_business_details_dstcw)
    LinearLayout ll_activity_sale_business_details_dstcw;
    @BindView(R.id.tv_activity_sale_bd_dxtcw)
    TextView tv_activity_sale_bd_dxtcw;
    @BindView(R.id.ll_activity_sale_business_details_dxtcw)
    LinearLayout ll_activity_sale_business_details_dxtcw;
    @BindView(R.id.tv_activity_sale_bd_bg_wyf)
    TextView tv_activity_sale_bd_bg_wyf;
    @BindView(R.id.tv_activity_sale_bd_bg_wygs)
    TextView tv_activity_sale_bd_bg_wygs;
    @BindView(R.id.ll_activity_sale_business_details_wyf)
    LinearLayout ll_activity_sale_business_details_wyf;
    @BindView(R.id.ll_activity_sale_business_details_wygs)
    LinearLayout ll_activity_sale_business_details_wygs;
    @BindView(R.id.tv_activity_sale_bd_kfs_sb)
    TextView tv_activity_sale_bd_kfs_sb;
    @BindView(R.id.ll_activity_sale_business_details_ksf)
    LinearLayout ll_activity_sale_business_details_ksf;
    @BindView(R.id.tv_details_user_name)
    TextView tv_details_user_name;
    @BindView(R.id.tv_details_user_zw)
    TextView tv_details_user_zw;
    @BindView(R.id.tv_details_user_phone)
    TextView tv_details_user_phone;
    @BindView(R.id.btn_details_user_phone)
    Button btn_details_user_phone;


    /**
     * Same object as this, stored in initEvent so lambdas and anonymous listeners can hand the
     * activity to the status-bar, toast and share helpers.
     */
    Activity activity;

    /**
     * window_share is built once in initPopupWindowShare; win_share, its inner PopupWindow, is
     * assigned only in openSharePopup, which the popup's cancel button relies on.
     */
    CommonPopupWindow window_share;
    PopupWindow win_share;

    @BindView(R.id.ll_include_details_bottom_fx)
    LinearLayout ll_include_details_bottom_fx;
    @BindView(R.id.ll_include_details_bottom_zx)
    LinearLayout ll_include_details_bottom_zx;
    @BindView(R.id.ll_include_details_bottom_gz)
    LinearLayout ll_include_details_bottom_gz;
    @BindView(R.id.include_details_bottom_gz_text)
    TextView include_details_bottom_gz_text;
    @BindView(R.id.include_details_bottom_gz_img)
    ImageView include_details_bottom_gz_img;
    @BindView(R.id.btn_include_details_yykf)
    Button btn_include_details_yykf;

    /**
     * Views inside popup_details_share are looked up in the popup's initView rather than by
     * ButterKnife, because they are not part of the activity layout.
     */
    TextView tv_popup_share_cancel;
    LinearLayout ll_popup_share_wx;
    LinearLayout ll_popup_share_wxpyq;
    LinearLayout ll_popup_share_xcx;
    @BindView(R.id.activityPopup)
    View activityPopup;
    @BindView(R.id.iv_details_photo)
    RoundImageView iv_details_photo;

    //    pop中添加的参数
    LinearLayout ll_popup_share_lxr_zj;
    ImageView iv_popup_share_img_lxr_zj;
    LinearLayout ll_popup_share_lxr_xmjl;
    ImageView iv_popup_share_img_lxr_xmjl;

    LinearLayout ll_popup_share_yjgz_y;
    ImageView iv_popup_share_img_yjgz_y;
    LinearLayout ll_popup_share_yjgz_n;
    ImageView iv_popup_share_img_yjgz_n;

    //    房源信息
    @BindView(R.id.tv_activity_sale_business_details_zlhx)
    TextView tv_activity_sale_business_details_zlhx;
    @BindView(R.id.ll_activity_sale_business_details_zlhx)
    LinearLayout ll_activity_sale_business_details_zlhx;

    //    典型推荐
    @BindView(R.id.ll_include_details_tj_all)
    LinearLayout ll_include_details_tj_all;
    @BindView(R.id.hztlv_include_details_tj)
    HorizontalListView hztlv_include_details_tj;

    /**
     * Last details result delivered by response code 1; null until then, and several click
     * handlers read it without a check, so they rely on the load having finished.
     */
    ProjectDetailsEntity projectDetailsEntity;

    UserTokenInfoEntity userTokenInfoEntity;

    /**
     * Filled from the launching Intent; these values identify the project in the details request
     * and are copied into every share link and mini-program path.
     */
    String projectId = "";
    String projectType = "";
    String houseType = "";
    TagListAdapter tagListAdapter;

    /**
     * true means the next tap on the follow button calls favorite, false means it calls
     * cancelFavorite; set from is_favorite on load and flipped by responses 2 and 3.
     */
    boolean isFlagGz = true;

    private ISaleBusinessDetailsAPresenter mISaleBusinessDetailsAPresenter;

    String phoneDefault = "4000000000";

    /**
     * Field reused by the recommendation click listener to carry the Intent for the chosen detail
     * screen.
     */
    Intent intent;

    File file;

    /**
     * Lets horizontal lists inside the vertical MyScrollView keep horizontal drags while handing
     * vertical drags to the scroll view. On ACTION_DOWN the parent is told not to intercept; each
     * ACTION_MOVE compares the movement since the previous event. Example: moving from (100, 200)
     * to (110, 240) gives |dx| 10 < |dy| 40, so the parent may intercept and scroll the page.
     * Returning false leaves the list's own touch handling in place.
     */
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //当手指按下的时候
                    //通知其父控件，现在进行的是本控件的操作，不允许拦截
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    //当手指移动的时候
                    if (Math.abs(x - mLastX) < Math.abs(y - mLastY)) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                default:
                    break;
            }
            // Saved after every event, including DOWN, so the first MOVE of a gesture is measured
            // from the touch-down point.
            mLastX = x;
            mLastY = y;
            return false;
        }
    };

    /**
     * Last touch coordinates for onTouchListener; every list that uses the listener shares them,
     * and each DOWN resets them for the new gesture.
     */
    private int mLastY;

    private int mLastX;

    //底部分享需要用到的图片bitmap
    Bitmap wxBitMap;
    //小程序分享需要用到的图片bitmap
    Bitmap bitmapWx;
    /**
     * Login user id taken from the details response; it goes into every share link and is the
     * default contact id for sharing.
     */
    private String userId = "";

    /**
     * The Baidu map SDK has to be initialized before a MapView is created, and the layout returned
     * here contains include_details_map, so initialization happens when the layout id is
     * requested.
     */
    @Override
    protected int getLayout() {
        /*****  百度地图 ****/
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_sale_business_details;
    }

    /**
     * Setup runs in a fixed order: read the extras, create the presenter and loading dialog, start
     * the details request, attach listeners, then build the share popup. The dialog exists before
     * the request so initViewBindData can close it when the data arrives.
     */
    @Override
    protected void initEvent() {
        activity = this;
        mISaleBusinessDetailsAPresenter = new SaleBusinessDetailsAPresenterImpl(this);

        // getStringExtra returns null for a missing extra, which replaces the "" defaults; a null
        // then shows up as "null" in the concatenated share links.
        projectId = getIntent().getStringExtra("projectId");
        projectType = getIntent().getStringExtra("projectType");
        houseType = getIntent().getStringExtra("houseType");

        userTokenInfoEntity = Tool.getUser(this);

        Log.e("details-type", "------saleBd------projectId:" + projectId + "------projectType:" + projectType + "--------houseType:" + houseType);
        dialog =
                DialogUtil.createLoadingDialog(mContext, "加载中...");
        // Details are requested with the city id of the saved user address; the result comes back
        // later through response with code 1.
        mISaleBusinessDetailsAPresenter.getSaleBusinessDetails(Tool.getUserAddress(this).getCityId(), projectId, projectType, houseType);

        //          scrollView
        mscv_activity_sale_business.setOnScrollChanged((x, y, oldx, oldy) -> {
            if (oldy <= StatusBarUtil2.getStatusBarHeight(this)) {
                StatusBarUtil3.setStatusBarColor(activity, "#FFFFFF");
                rl_app_title_all.setVisibility(View.VISIBLE);
            } else {
                StatusBarUtil3.setStatusBarColor(activity, "#FFFFFF");
                rl_app_title_all.setVisibility(View.VISIBLE);
            }
            if (y <= 0) {
                StatusBarUtil3.setStatusBarColor(activity, "#00000000");
                rl_app_title_all.setVisibility(View.GONE);
            }
        });
        //        返回
        ll_activity_sale_business_details_return.setOnClickListener(this);
        rl_app_return.setOnClickListener(this);
//        预约看房
        btn_include_details_yykf.setOnClickListener(this);

        ll_include_details_bottom_zx.setOnClickListener(this);
        ll_include_details_bottom_gz.setOnClickListener(this);
        ll_include_details_bottom_fx.setOnClickListener(this);
        ll_map_all.setOnClickListener(this);
        btn_details_user_phone.setOnClickListener(this);

        // Built here once so that openSharePopup only has to show window_share.
        initPopupWindowShare();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        include_details_map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        include_details_map.onPause();
    }

    @Override
    protected void onDestroy() {
        include_details_map.onDestroy();
        super.onDestroy();
    }

    /**
     * Handles taps from every view registered in initEvent, switching on the view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
//            售楼处详情_返回按钮
            case R.id.rl_app_return:
            case R.id.ll_activity_sale_business_details_return:
                finish();
                break;
            // Opens the full map with the project's latitude and longitude strings; a tap before
            // projectDetailsEntity has loaded does nothing.
            case R.id.ll_map_all:
                if (projectDetailsEntity == null) break;
                Intent intent = new Intent(this, MapActivity.class);
                intent.putExtra("lat", projectDetailsEntity.getProjectDetail().getLat());
                intent.putExtra("lng", projectDetailsEntity.getProjectDetail().getLng());
                startActivity(intent);
                break;
            // A logged-out user goes to LoginActivity with request code 1 and type "details", and
            // onActivityResult reloads the details after login. A logged-in user gets favorite or
            // cancelFavorite depending on isFlagGz; nothing is sent while the details are still
            // null.
            case R.id.ll_include_details_bottom_gz:
                Intent intent1 = new Intent(this, LoginActivity.class);
                if (Tool.getUser(this) != null)
                    Log.e("tokenSale", "-------------------点击关注" + "------phone:" + Tool.getUser(this).getPhone());

                if (Tool.getUser(this) == null) {
                    intent1.putExtra("type", "details");
                    startActivityForResult(intent1, 1);
                } else {
                    if (projectDetailsEntity != null && isFlagGz) {
//                    关注
                        mISaleBusinessDetailsAPresenter.favorite(Tool.getUser(this).getToken(), projectDetailsEntity.getProjectDetail().getProjectId());
                    } else if (projectDetailsEntity != null && !isFlagGz) {
//                    取消关注
                        mISaleBusinessDetailsAPresenter.cancelFavorite(Tool.getUser(this).getToken(), projectDetailsEntity.getProjectDetail().getProjectId());
                    }
                }

                break;
            // A logged-out user is sent to login for a result, so the details reload afterwards.
            // Otherwise, once the details have loaded, the first project picture is loaded as the
            // share thumbnail and the popup opens at once.
            case R.id.ll_include_details_bottom_fx:
                if (Tool.getUser(this) == null) {
                    Intent intent3 = new Intent(mContext, LoginActivity.class);
                    intent3.putExtra("type", "details");
                    startActivityForResult(intent3, 1);
                } else if (projectDetailsEntity != null) {
                    if (Tool.getUser(this) == null) {
                        Intent intent3 = new Intent(mContext, LoginActivity.class);
                        startActivity(intent3);
                    }
                    // Empties Glide's memory cache so the picture is decoded again instead of
                    // coming from a cached bitmap.
                    Glide.get(this).clearMemory();
                    if (projectDetailsEntity.getProjectPic().size() != 0) {
                        // The load is asynchronous: wxBitMap is replaced only when onResourceReady
                        // runs, which is after openSharePopup below, so until then shares carry
                        // the bitmap from any earlier load.
                        Glide.with(this)
                                .load(projectDetailsEntity.getProjectPic().get(0).getPic_path())
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        BitmapDrawable bd = (BitmapDrawable) resource;
                                        Bitmap bitmap = bd.getBitmap();
                                        // The share thumbnail is this reduced copy from
                                        // Tool.createBitmapThumbnail, not the full-size picture.
                                        bitmap = Tool.createBitmapThumbnail(bitmap, false);
                                        wxBitMap = bitmap;
                                    }
                                });
                    } else {
                        Glide.get(this).clearMemory();
                        if (projectDetailsEntity.getProjectPic().size() == 0) {
                            Glide.with(this)
                                    .load("https://img2018.cnblogs.com/blog/1058389/201810/1058389-20181008152053773-2021264364.png")
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            BitmapDrawable bd = (BitmapDrawable) resource;
                                            Bitmap bitmap = bd.getBitmap();
                                            bitmap = Tool.createBitmapThumbnail(bitmap, false);
                                            wxBitMap = bitmap;
                                        }
                                    });
                        }

                    }
                    openSharePopup();
                }

                break;
            // The consult button dials the project manager's mobile through Tool.showPhoneDialog,
            // without the permission check that btn_details_user_phone goes through.
            case R.id.ll_include_details_bottom_zx:
                if (projectDetailsEntity != null) Tool.showPhoneDialog(this, projectDetailsEntity.getProjectDetail().getProject_manager_mobile());

                break;
            // Booking a viewing requires login; once logged in, CustomerPreparationOneActivity
            // receives only projectId.
            case R.id.btn_include_details_yykf:
                if (Tool.getUser(this) == null) {
                    Intent intent3 = new Intent(this, LoginActivity.class);
                    intent3.putExtra("type", "details");
                    startActivityForResult(intent3, 1);
                } else {
                    Intent intent2 = new Intent(this, CustomerPreparationOneActivity.class);
                    intent2.putExtra("projectId", projectId);
                    startActivity(intent2);
                }
                break;
            // Calling the agent goes through getpermission, and the call dialog appears only from
            // the permission callback.
            case R.id.btn_details_user_phone:
                getpermission();
                break;
        }
    }

    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    /**
     * The presenter's callback, where requestCode decides how data is read. Code 1 casts it to
     * ProjectDetailsEntity and renders it. Code 2 toasts it as a String, shows the selected icon
     * with 取消关注 and sets isFlagGz false. Code 3 toasts it, restores 关注 and sets isFlagGz true. Any
     * other code is ignored.
     */
    @Override
    public <T> void response(T data, int requestCode) {
        switch (requestCode) {
            case 1:
                projectDetailsEntity = (ProjectDetailsEntity) data;

                initViewBindData(projectDetailsEntity);
                break;
            case 2:
                ToastUtils.showShort(this, "" + (String) data);
                include_details_bottom_gz_img.setImageResource(R.mipmap.iv_details_sel);
                include_details_bottom_gz_text.setText("取消关注");
                isFlagGz = false;
                break;
            case 3:
                ToastUtils.showShort(this, "" + (String) data);
                include_details_bottom_gz_img.setImageResource(R.mipmap.iv_details_unsel);
                include_details_bottom_gz_text.setText("关注");
                isFlagGz = true;
                break;
        }
    }

    /**
     * Fills the picture carousel. When the picture list is empty, one Constants.DEFAULT_PHOTO
     * entry is added to the list returned by getProjectPic, so the pager has something to show.
     */
    private void initLbt(ProjectDetailsEntity projectDetailsEntity) {
        List<ProjectDetailsEntity.ProjectPicBean> projectPic = projectDetailsEntity.getProjectPic();
        Log.e("saleBusinEssDetails", "----------projectDetailsEntity.getProjectPic():" + projectDetailsEntity.getProjectPic().size());

        if (projectPic.size() == 0) {
            ProjectDetailsEntity.ProjectPicBean projectPicBean = new ProjectDetailsEntity.ProjectPicBean();
            projectPicBean.setPic_path(Constants.DEFAULT_PHOTO);
            projectPic.add(projectPicBean);
        }
        DetailsPhotoAdapter detailsPhotoAdapter = new DetailsPhotoAdapter(this, projectPic);
        vp_details_img.setAdapter(detailsPhotoAdapter);
        int currentItem = vp_details_img.getCurrentItem();

        // Starts at a large page index instead of 0. A new adapter gives currentItem 0, so the
        // target is 6000 * (0 % size + 1) = 6000, rounded down to a multiple of the size. With 3
        // pictures, onPageSelected(6000) computes num 6001 and 6001 % 3 = 1, so the counter reads 1.
        int start = 6000 * (currentItem % projectDetailsEntity.getProjectPic().size() + 1);
        vp_details_img.setCurrentItem(start - start % projectDetailsEntity.getProjectPic().size());
        // The total counter reads "1" when getProjectPic reports no entries, matching the single
        // placeholder.
        if (projectDetailsEntity.getProjectPic().size() == 0) {
            tv_pu_num_zong.setText("1");
        } else {
            tv_pu_num_zong.setText(String.valueOf(projectDetailsEntity.getProjectPic().size()));
        }
        vp_details_img.clearOnPageChangeListeners();
        vp_details_img.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            // Turns the page index into a 1-based position: num = i + 1, then num % size, where a
            // result of 0 is shown as size. With 3 pictures, i = 6001 gives 6002 % 3 = 2, and i =
            // 6002 gives 6003 % 3 = 0, shown as 3. tagNum keeps the same value as text.
            @Override
            public void onPageSelected(int i) {
                int num = i + 1;
                if (num % projectDetailsEntity.getProjectPic().size() == 0) {
                    tv_pu_num_this.setText("" + projectDetailsEntity.getProjectPic().size());
                    tagNum = String.valueOf(projectDetailsEntity.getProjectPic().size());
                } else {
                    tv_pu_num_this.setText("" + num % projectDetailsEntity.getProjectPic().size());
                    tagNum = String.valueOf(num % projectDetailsEntity.getProjectPic().size());
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Lists recommended projects and routes a tap by the item's houseType: "1" opens this screen
     * again, "2" opens SaleBgDetailsActivity and "3" opens SaleZzDetailsActivity. projectType is
     * always sent as "1". initViewBindData calls this only when the list is non-empty.
     */
    private void initTj(ProjectDetailsEntity projectDetailsEntity) {
        DetailsListTjAdapter detailsListTjAdapter = new DetailsListTjAdapter(this, projectDetailsEntity.getProjectRecommended(), "0");
        hztlv_include_details_tj.setAdapter(detailsListTjAdapter);
        // The shared touch listener keeps horizontal swipes on this list from scrolling the page.
        hztlv_include_details_tj.setOnTouchListener(onTouchListener);

        List<ProjectDetailsEntity.ProjectRecommendedBean> list = projectDetailsEntity.getProjectRecommended();
        hztlv_include_details_tj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                if (list.get(i).getHouseType().equals("1")) {
                    intent = new Intent(SaleBusinessDetailsActivity.this, SaleBusinessDetailsActivity.class);
                    Log.e("details_type", "------------详情类型：SaleBusinessDetailsActivity");
                } else if (list.get(i).getHouseType().equals("2")) {
                    intent = new Intent(SaleBusinessDetailsActivity.this, SaleBgDetailsActivity.class);
                    Log.e("details_type", "------------详情类型：SaleBgDetailsActivity");
                } else if (list.get(i).getHouseType().equals("3")) {
                    intent = new Intent(SaleBusinessDetailsActivity.this, SaleZzDetailsActivity.class);
                    Log.e("details_type", "------------详情类型：SaleZzDetailsActivity");
                }
                intent.putExtra("projectId", list.get(i).getProjectId());
                intent.putExtra("projectType", "1");
                intent.putExtra("houseType", list.get(i).getHouseType());
                startActivity(intent);
            }
        });
    }

    /**
     * Shows floor-plan pictures. A tap opens BigImageActivity with every picture URL and a 1-based
     * "tag" for the tapped item, so the third item sends "3". With no pictures the whole section
     * is hidden and no click listener is set.
     */
    private void initLcpm(ProjectDetailsEntity projectDetailsEntity) {
        DetailsLcpmAdapter detailsLcpmAdapter = new DetailsLcpmAdapter(this, projectDetailsEntity.getProjectFloorPic(), 2);
        hztlv_include_details_lcpm.setAdapter(detailsLcpmAdapter);
        hztlv_include_details_lcpm.setOnTouchListener(onTouchListener);

        List<ProjectDetailsEntity.ProjectFloorPicBean> projectFloorPic = projectDetailsEntity.getProjectFloorPic();
        List<String> list = new ArrayList<>();
        if (projectFloorPic.size() != 0) {
            for (int i = 0; i < projectFloorPic.size(); i++) {
                list.add(projectFloorPic.get(i).getPic_path());
            }

            hztlv_include_details_lcpm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                    Intent intent = new Intent(mContext, BigImageActivity.class);
                    // list is an ArrayList, which is Serializable, so the whole URL list travels
                    // as a single extra.
                    intent.putExtra("url", (Serializable) list);
                    intent.putExtra("type", "brandDetails");
                    intent.putExtra("tag", String.valueOf(i + 1));
                    mContext.startActivity(intent);
                }
            });
        } else {
            ll_include_details_lcpm_all.setVisibility(View.GONE);
        }
    }

    //    地图
    public void initMap(ProjectDetailsEntity projectDetailsEntity) {
        // Builds a fixed preview map centered on the project; tapping ll_map_all opens MapActivity
        // for real interaction. Latitude and longitude arrive as strings and go through
        // Double.parseDouble; an empty, non-numeric or null value leaves the map unset.
        LatLng latLng;
        try {
            latLng = new LatLng(Double.parseDouble(projectDetailsEntity.getProjectDetail().getLat()), Double.parseDouble(projectDetailsEntity.getProjectDetail().getLng()));
        } catch (NumberFormatException | NullPointerException e) {
            return;
        }
        mBaiduMap = include_details_map.getMap();
        MapStatusUpdate u = MapStatusUpdateFactory.zoomBy(4);
        // The map is centered on the point first, then the animated zoomBy(4) zooms in four levels
        // around that center.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        mBaiduMap.animateMapStatus(u);

//        隐藏地图上的比例尺
        include_details_map.showScaleControl(false);
//        隐藏缩放按钮
        include_details_map.showZoomControls(false);

//        禁用嵌套滚动
        include_details_map.setNestedScrollingEnabled(false);

        //      地图禁止所有手势操作
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);

        //marker覆盖物
        //设置显示图标样式，坐标位置
        BitmapDescriptor icon_app = BitmapDescriptorFactory.fromResource(R.mipmap.mapdian);
        OverlayOptions ooA = new MarkerOptions().position(latLng).icon(icon_app);
        //隐藏logo
        View child = include_details_map.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(ooA);

        // A touch on the map surface asks the view three parents up to stop intercepting, so the
        // enclosing scroll container does not take the gesture; which container that is depends on
        // how the layout is nested. Returning false still passes the event to the map.
        include_details_map.getChildAt(0).setOnTouchListener(new View.OnTouchListener() { //禁止与Scrollview的滚动冲突
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * Renders one details response, in this order: avatar, map, carousel, floor plans,
     * recommendations, then the text rows, whose rows are hidden when their value is empty. This
     * is the only place the loading dialog from initEvent is closed. It runs again after a login
     * reload, and rows hidden on an earlier run are never set back to visible, except the
     * commission and size sections.
     */
    private void initViewBindData(ProjectDetailsEntity projectDetailsEntity) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.iv_user_default)
                .error(R.mipmap.iv_user_default);
        // Placeholder and error images are the same default, so a missing or failed avatar still
        // shows a picture.
        Glide.with(this)
                .load(projectDetailsEntity.getAgentIconPath())
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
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
        userId = projectDetailsEntity.getLoginUserId();
//        地图
        initMap(projectDetailsEntity);
//        轮播图
        initLbt(projectDetailsEntity);
//        楼栋平面
        initLcpm(projectDetailsEntity);
//        典型推荐
        if (projectDetailsEntity.getProjectRecommended().size() != 0) {
            initTj(projectDetailsEntity);
        } else {
            ll_include_details_tj_all.setVisibility(View.GONE);
        }
//        是否关注
        if (Tool.getUser(this) != null) {
            if (projectDetailsEntity.getProjectDetail().getIs_favorite().equals("0")) {
                include_details_bottom_gz_img.setImageResource(R.mipmap.iv_details_unsel);
                include_details_bottom_gz_text.setText("关注");
                isFlagGz = true;
            } else if (projectDetailsEntity.getProjectDetail().getIs_favorite().equals("1")) {
                include_details_bottom_gz_img.setImageResource(R.mipmap.iv_details_sel);
                include_details_bottom_gz_text.setText("取消关注");
                isFlagGz = false;
            }
            ll_include_details_yjgz_all.setVisibility(View.VISIBLE);
        } else {
            ll_include_details_yjgz_all.setVisibility(View.GONE);
        }
//        标题和tag
        tv_activity_title.setText(projectDetailsEntity.getProjectDetail().getProject_name());
        tv_include_details_header_name.setText(projectDetailsEntity.getProjectDetail().getProject_name());
        tagListAdapter = new TagListAdapter(this, projectDetailsEntity.getProjectDetail().getTag());
        hztlv_details_tag.setAdapter(tagListAdapter);
        hztlv_details_tag.setOnTouchListener(onTouchListener);

//        售楼处
//        价格面积
        tv_include_details_jg_mj_jg_k.setText("销售均价");
        // Price and unit are joined exactly as sent, with no separator between them.
        tv_include_details_jg_mj_jg_v.setText(projectDetailsEntity.getProjectDetail().getPrice() + projectDetailsEntity.getProjectDetail().getPrice_u());
        tv_include_details_jg_mj_mj_v.setText(projectDetailsEntity.getProjectDetail().getAcreage() + "㎡");
//        佣金
        tv_activity_sale_business_details_yjgz.setText(projectDetailsEntity.getProjectDetail().getCommission());
//        项目类型
        tv_activity_sale_business_details_xmlx.setText(projectDetailsEntity.getProjectDetail().getBusiness_type());
//        项目业态
        tv_activity_sale_business_details_xmyt.setText(projectDetailsEntity.getProjectDetail().getProject_business());
//        周边信息
        tv_activity_sale_business_details_zbxx.setText(projectDetailsEntity.getProjectDetail().getSurrounding_facilities());
//        地址
        tv_activity_sale_business_details_dz.setText(projectDetailsEntity.getProjectDetail().getProject_address());

//                其他信息
//                开盘时间
        tv_activity_sale_bd_kysj.setText(projectDetailsEntity.getProjectDetail().getOpened_date());
//                周边人口
        tv_activity_sale_bd_zbrk.setText(projectDetailsEntity.getProjectDetail().getPopulations());
//                项目介绍
        tv_activity_sale_bd_xmjs.setText(projectDetailsEntity.getProjectDetail().getDescription());
//                地上停车位
        tv_activity_sale_bd_dstcw.setText(projectDetailsEntity.getProjectDetail().getGround_parking());
//                地下停车位
        tv_activity_sale_bd_dxtcw.setText(projectDetailsEntity.getProjectDetail().getUnderground_parking());
//                物业费
        tv_activity_sale_bd_bg_wyf.setText(projectDetailsEntity.getProjectDetail().getProperty_fee() + "元/㎡/月");
//                物业公司
        tv_activity_sale_bd_bg_wygs.setText(projectDetailsEntity.getProjectDetail().getProperty_company());
//                项目业态
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getProject_business())) {
            ll_activity_sale_business_details_xmyt.setVisibility(View.GONE);
        }
//                开发商
        tv_activity_sale_bd_kfs_sb.setText(projectDetailsEntity.getProjectDetail().getDevelopers());
        // Each empty value here hides its row. The commission check comes after the login-based
        // VISIBLE above, so an empty commission hides that section even for a logged-in user.
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getDevelopers()))
            ll_activity_sale_business_details_ksf.setVisibility(View.GONE);
//               开盘时间
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getOpened_date()))
            ll_activity_sale_business_details_kysj.setVisibility(View.GONE);
//               地下停车位
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getUnderground_parking()))
            ll_activity_sale_business_details_dxtcw.setVisibility(View.GONE);
//               地上停车位
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getGround_parking()))
            ll_activity_sale_business_details_dstcw.setVisibility(View.GONE);
//                周边人口
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getPopulations()))
            ll_activity_sale_business_details_zbrk.setVisibility(View.GONE);
//               项目介绍
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getDescription()))
            ll_activity_sale_business_details_xmjs.setVisibility(View.GONE);
//                佣金
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getCommission()))
            ll_include_details_yjgz_all.setVisibility(View.GONE);
//                物业公司
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getProperty_company()))
            ll_activity_sale_business_details_wygs.setVisibility(View.GONE);
//                物业费
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getProperty_fee()))
            ll_activity_sale_business_details_wyf.setVisibility(View.GONE);


//                房源信息
        if (!TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getWidth())
                || !TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getDepth())
                || !TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getHeight())) {
            ll_activity_sale_business_details_zlhx.setVisibility(View.VISIBLE);
            // Builds the size line from whichever of width, depth and height are present, each
            // followed by m. Width 5, depth 12 and height 4.5 give "面宽5m  进深12m  层高4.5m"; depth
            // alone gives "进深12m  " with its trailing spaces.
            String dimensionsBg = "";

            if (!TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getWidth())) {
                dimensionsBg += "面宽" + projectDetailsEntity.getProjectDetail().getWidth() + "m" + "  ";
            }
            if (!TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getDepth())) {
                dimensionsBg += "进深" + projectDetailsEntity.getProjectDetail().getDepth() + "m" + "  ";
            }
            if (!TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getHeight())) {
                dimensionsBg += "层高" + projectDetailsEntity.getProjectDetail().getHeight() + "m";
            }

            tv_activity_sale_business_details_zlhx.setText(dimensionsBg);
        } else {
            ll_activity_sale_business_details_zlhx.setVisibility(View.GONE);
        }

        tv_details_user_name.setText(projectDetailsEntity.getAgentName());
        // The IVR number and key are stored here because the permission callback has no arguments
        // and reads them from these fields.
        telStrStr = projectDetailsEntity.getIvrPhone();
        telStr2Str = projectDetailsEntity.getIvrKey();
        // Type "1" shows the bare number and clears isPhonesStr. Any other type shows number 转 key
        // and makes showPhoneDialog dial the number with the key appended.
        if (projectDetailsEntity.getIvrType().equals("1")) {
            tv_details_user_phone.setText(projectDetailsEntity.getIvrPhone());
            isPhonesStr = false;
        } else {
            isPhonesStr = true;
            tv_details_user_phone.setText(projectDetailsEntity.getIvrPhone() + "转" + projectDetailsEntity.getIvrKey());
        }
        // Share contact choices: teluserId becomes the project manager id, and teluserIdStr starts
        // as the login user until the popup changes it.
        teluserId = projectDetailsEntity.getProjectManagerId();
        teluserIdStr = userId;
        if (dialog != null) {
            DialogUtil.closeDialog(dialog);
        }
    }


    /**
     * Path of the last image written by saveBitmap; only saveBitmap assigns it.
     */
    String QQFilePath;

    FileOutputStream out;

    String bitmapName = "mpbfx.jpg";

    /**
     * Writes the bitmap as a quality-100 JPEG to shareapp/mpbfx.jpg under external storage,
     * creating the folder if needed, records the path in QQFilePath and opens the one-key share
     * chooser. The stream is flushed and closed only after showShare returns. If opening the file
     * throws, the catch only prints the stack trace and no chooser appears.
     */
    public void saveBitmap(Bitmap bitmap) {
        try {
            String path = Environment.getExternalStorageDirectory() + "/shareapp/";
            File bitmapp = new File(path);
            if (!bitmapp.exists()) bitmapp.mkdirs();
            File fileBh = new File(path, bitmapName);
            out = new FileOutputStream(fileBh);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

            Log.e("saveBitMap", "saveBitmap: 图片保存到" + Environment.getExternalStorageDirectory() + "/shareapp/" + bitmapName);
            QQFilePath = Environment.getExternalStorageDirectory() + "/shareapp/" + "mpbfx.jpg";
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
     * Opens ShareSDK's OnekeyShare chooser. The customize callback fills title, text, wxBitMap and
     * a web link only for Wechat and WechatMoments, and each result callback shows a toast. This
     * link carries projectId, projectType, houseType, cityId and userId, but not the ruleType and
     * teluserId that showShare(String, boolean) adds.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                Log.e("platform.getName()", "platform.getName():--------------------:" + platform.getName());
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle(tv_activity_title.getText().toString());
                    paramsToShare.setUrl(Constants.SALE_DETAILS +
                            "projectId=" + projectId + "&projectType=" + projectType + "&houseType=" + houseType +
                            "&cityId=" + Tool.getUserAddress(activity).getCityId() + "&userId=" +
                            userId
                    );//此url为web版本地址
                    paramsToShare.setText(tv_activity_title.getText().toString());
                    paramsToShare.setImageData(wxBitMap);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle(tv_activity_title.getText().toString());
                    paramsToShare.setText(tv_activity_title.getText().toString());
                    paramsToShare.setImageData(wxBitMap);
                    paramsToShare.setUrl(Constants.SALE_DETAILS +
                            "projectId=" + projectId + "&projectType=" + projectType + "&houseType=" + houseType +
                            "&cityId=" + Tool.getUserAddress(activity).getCityId() + "&userId=" +
                            userId
                    );//此url为web版本地址
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });
// 设置分享回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareLogin", "onComplete ----> " + " 分享成功");
                Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                platform.getName();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onError ----> " + " 失败" + throwable.getStackTrace().toString());
                Log.d("ShareLogin", "onError ----> " + " 失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onCancel ----> " + " 分享取消");
            }
        });

        // 启动分享GUI
        oks.show(this);
    }

    //    登录页面返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 triggers a reload; the details are then requested
        // again with the saved city id as the first argument, as in initEvent.
        if (requestCode == 1 && resultCode == 1) {
            mISaleBusinessDetailsAPresenter.getSaleBusinessDetails(Tool.getUserAddress(this).getCityId(), projectId, projectType, houseType);
        }
    }

    /**
     * Shows a non-cancellable confirm dialog for a call. With an extension, the label shows number
     * 转 key and the dial string becomes number,key; the comma is the dialer's pause, so the key is
     * sent once the call connects. Example: "4001234567" with key "88" dials tel:4001234567,88.
     * ACTION_CALL dials without opening the dialer screen and needs CALL_PHONE, which
     * getpermission asks for before this runs.
     */
    @SuppressLint("MissingPermission")
    public void showPhoneDialog(String phoneStr, boolean isPhonesStr, String toPhoneStr) {
        //通过ＡlertDialog.Builder这个类来实例化我们的一个AlertDialog的对象
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //点击对话框以外的区域是否让对话框消失
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();

        View inflate = View.inflate(this, R.layout.dialog_phone, null);
        //设置对话框的自定义布局
        dialog.setView(inflate, 0, 0, 0, 0);
        TextView tv_dialog_phone_cancel = (TextView) inflate.findViewById(R.id.tv_dialog_phone_cancel);
        TextView tv_dialog_phone_phone = (TextView) inflate.findViewById(R.id.tv_dialog_phone_phone);
        TextView tv_dialog_phone_go_phone = (TextView) inflate.findViewById(R.id.tv_dialog_phone_go_phone);

        if (isPhonesStr) {
            tv_dialog_phone_phone.setText(phoneStr + "转" + toPhoneStr);
            phoneStr = phoneStr + "," + toPhoneStr;
        } else {
            tv_dialog_phone_phone.setText(phoneStr);
        }

        tv_dialog_phone_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        Log.e("phoneStr", "-----------phoneStr:" + phoneStr);
        // The lambda needs an effectively final copy, because phoneStr may have been reassigned
        // above.
        String callPhoneStr = phoneStr;
        tv_dialog_phone_go_phone.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callPhoneStr)));
            dialog.dismiss();
        });

        //一定要加上这句代码，让对话框显示出来

        dialog.show();
    }

    /**
     * Dial data copied from the details in initViewBindData, so the argument-less permission
     * callback can pass it to showPhoneDialog.
     */
    private String telStrStr;
    private String telStr2Str;
    private boolean isPhonesStr;
    Dialog dialog;
    /**
     * 1-based carousel position as text, written by onPageSelected.
     */
    private String tagNum;

    /**
     * Callback passed to PermissionsUtils: passPermissons opens the call dialog with the stored
     * number, and forbitPermissons shows a toast and still opens it when CALL_PHONE was granted.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            showPhoneDialog(telStrStr, isPhonesStr, telStr2Str);
        }

        @Override
        public void forbitPermissons() {
            if (ContextCompat.checkSelfPermission(SaleBusinessDetailsActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                showPhoneDialog(telStrStr, isPhonesStr, telStr2Str);
            }
            //不允许权限，有些功能可能无法正常使用
            Toast.makeText(SaleBusinessDetailsActivity.this, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Asks for location, storage and call permissions together. showSystemSetting is a static
     * field on PermissionsUtils, so setting it to true also affects every later check that uses
     * that class.
     */
    private void getpermission() {

        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE
        };
        PermissionsUtils.showSystemSetting = true;//是否支持显示系统设置权限设置窗口跳转
        PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
    }


    /**
     * Builds the share popup once. Per its own comment, initEvent runs after initView has found
     * the views, so its listeners can use them. The choices made in the popup stay in teluserIdStr
     * and YjStrFlag and are read whenever a share link or path is built.
     */
    public void initPopupWindowShare() {
        // This sets the gravity of the activity's own window, not of the popup.
        getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int height = outMetrics.heightPixels;

        window_share = new CommonPopupWindow(this, R.layout.popup_details_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

            //              绑定弹窗内的控件
            @Override
            protected void initView() {
                View view = getContentView();
                tv_popup_share_cancel = (TextView) view.findViewById(R.id.tv_popup_share_cancel);

                //                添加的参数
                ll_popup_share_lxr_zj = view.findViewById(R.id.ll_popup_share_lxr_zj);
                ll_popup_share_lxr_xmjl = view.findViewById(R.id.ll_popup_share_lxr_xmjl);
                ll_popup_share_yjgz_y = view.findViewById(R.id.ll_popup_share_yjgz_y);
                ll_popup_share_yjgz_n = view.findViewById(R.id.ll_popup_share_yjgz_n);
                ll_popup_share_wx = view.findViewById(R.id.ll_popup_share_wx);
                ll_popup_share_wxpyq = view.findViewById(R.id.ll_popup_share_wxpyq);
                ll_popup_share_xcx = view.findViewById(R.id.ll_popup_share_xcx);
                iv_popup_share_img_lxr_zj = view.findViewById(R.id.iv_popup_share_img_lxr_zj);
                iv_popup_share_img_lxr_xmjl = view.findViewById(R.id.iv_popup_share_img_lxr_xmjl);
                iv_popup_share_img_yjgz_y = view.findViewById(R.id.iv_popup_share_img_yjgz_y);
                iv_popup_share_img_yjgz_n = view.findViewById(R.id.iv_popup_share_img_yjgz_n);

            }

            //              绑定控件id后调用，用于> 事件处理
            @Override
            protected void initEvent() {

                // win_share is set by openSharePopup, so this cancel button works once the popup
                // has been opened through that method.
                tv_popup_share_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        win_share.dismiss();
                    }
                });

//                添加的参数
                ll_popup_share_lxr_zj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iv_popup_share_img_lxr_xmjl.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_lxr_zj.setImageResource(R.mipmap.iv_popup_sel);

                        teluserIdStr = userId;
                    }
                });
                ll_popup_share_lxr_xmjl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iv_popup_share_img_lxr_zj.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_lxr_xmjl.setImageResource(R.mipmap.iv_popup_sel);

                        teluserIdStr = teluserId;
                    }
                });
                // Commission rule pair: the yes row stores "1" and the no row stores "2" in
                // YjStrFlag, which is sent as ruleType.
                ll_popup_share_yjgz_y.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iv_popup_share_img_yjgz_n.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_yjgz_y.setImageResource(R.mipmap.iv_popup_sel);
                        YjStrFlag = "1";
                    }
                });
                ll_popup_share_yjgz_n.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iv_popup_share_img_yjgz_y.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_yjgz_n.setImageResource(R.mipmap.iv_popup_sel);
                        YjStrFlag = "2";
                    }
                });
                // Both web-page targets call showShare(name, false), which builds the link from
                // the current choices and then dismisses the popup.
                ll_popup_share_wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showShare(Wechat.NAME, false);
                    }
                });
                ll_popup_share_wxpyq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showShare(WechatMoments.NAME, false);
                    }
                });
                // Builds the page path, starts loading the first project picture into bitmapWx
                // and dismisses the popup. shareXcx is called from onResourceReady, once
                // bitmapWx has been assigned.
                ll_popup_share_xcx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The path uses the same query as the web link, including ruleType and
                        // teluserId, so the mini-program page gets the same parameters.
                        String wxpaths = "pages/index/index?projectId=" + projectId + "&projectType=" + projectType + "&houseType=" + houseType +
                                "&cityId=" + Tool.getUserAddress(SaleBusinessDetailsActivity.this).getCityId() + "&userId=" + userId +
                                "&ruleType=" + YjStrFlag + "&teluserId=" + teluserIdStr;
                        if (projectDetailsEntity.getProjectPic().size() != 0) {
                            Glide.get(SaleBusinessDetailsActivity.this).clearMemory();
                            Glide.with(SaleBusinessDetailsActivity.this)
                                    .load(projectDetailsEntity.getProjectPic().get(0).getPic_path())
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            BitmapDrawable bd = (BitmapDrawable) resource;
                                            bitmapWx = bd.getBitmap();
                                            shareXcx(wxpaths);
                                        }
                                    });
                        } else {
                            Glide.get(SaleBusinessDetailsActivity.this).clearMemory();
                            if (projectDetailsEntity.getProjectPic().size() == 0) {
                                Glide.with(SaleBusinessDetailsActivity.this)
                                        .load("https://img2018.cnblogs.com/blog/1058389/201810/1058389-20181008152053773-2021264364.png")
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                BitmapDrawable bd = (BitmapDrawable) resource;
                                                bitmapWx = bd.getBitmap();
                                                shareXcx(wxpaths);
                                            }
                                        });
                            }

                        }
                        window_share.dismisss();
                    }
                });

            }

            // The dismiss listener sets alpha back to 1 and clears FLAG_DIM_BEHIND, undoing what
            // openSharePopup did; cancel, share and mini-program dismissals all end here.
            @Override
            protected void initWindow() {
                super.initWindow();
                //弹窗消失时恢复背景透明度
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = SaleBusinessDetailsActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        SaleBusinessDetailsActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        SaleBusinessDetailsActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * Commission rule sent as ruleType: "1" until one of the popup's rule rows changes it.
     */
    private String YjStrFlag = "1";

    /**
     * Shows the popup anchored to the bottom of activityPopup and dims the activity to 30% alpha;
     * the dismiss listener from initWindow restores it. win_share is refreshed each time so the
     * cancel button dismisses this same PopupWindow.
     */
    private void openSharePopup() {
        win_share = window_share.getPopupWindow();
        win_share.setAnimationStyle(R.style.animTranslate);
        window_share.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Starting values used only until initViewBindData overwrites them with the project manager id
     * and the login user id.
     */
    private String teluserId = "43";
    private String teluserIdStr = "43";


    //分享到指定平台
    private void showShare(String type, boolean silent) {
        // Shares straight to one named platform without the chooser. When silent is true it builds
        // a mini-program share with the full page path; when false it builds a web link, which is
        // what both callers in this class pass. Title and text are both the current title text and
        // the image is wxBitMap. The listener only logs, so the user sees no result message.
        Log.e("sharePlatform", "------------showShare-platform:" + type);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(tv_activity_title.getText().toString());//标题
        sp.setText(tv_activity_title.getText().toString());//文本信息
        sp.setImageData(wxBitMap);


        if (silent) {
            //分享小程序
            sp.setWxMiniProgramType(1);
            sp.setWxPath("pages/index/index?projectId=" + projectId + "&projectType=" + projectType + "&houseType=" + houseType +
                    "&cityId=" + Tool.getUserAddress(this).getCityId() + "&userId=" + userId +
                    "&ruleType=" + YjStrFlag + "&teluserId=" + teluserIdStr);//小程序路径
            sp.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");//小程序原始id
            sp.setWxWithShareTicket(true);
            sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
        } else {
            sp.setShareType(Platform.SHARE_WEBPAGE);  //非常重要：一定要设置分享属性

            sp.setUrl(Constants.SALE_DETAILS +
                    "projectId=" + projectId + "&projectType=" + projectType + "&houseType=" + houseType +
                    "&cityId=" + Tool.getUserAddress(this).getCityId() + "&userId=" + userId +
                    "&ruleType=" + YjStrFlag + "&teluserId=" + teluserIdStr);//此url为web版本地址
        }

        // ShareSDK.getPlatform looks the platform up by name; the callers pass Wechat.NAME or
        // WechatMoments.NAME.
        Platform plat = ShareSDK.getPlatform(type);

        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("sharePlatform", "------------onComplete");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("sharePlatform", "------------onError");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("sharePlatform", "------------onCancel");
            }
        });

//             执行图文分享
        plat.share(sp);
        // The popup closes as soon as the request is handed to ShareSDK; the outcome arrives later
        // in the listener.
        window_share.dismisss();
    }

    //小程序
    private void shareXcx(String wxpaths) {
        // Sends a mini-program card to a WeChat chat directly through the WeChat OpenSDK, using
        // the app id and mini-program id from Constants. The card is sent only when bitmapWx is
        // set; with no bitmap, no request is sent at all.
        String appId = Constants.APP_ID;
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId );

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = Constants.BASE_TEST;//兼容低版本的网页链接
        miniProgramObj.userName = Constants.APP_XCX_ID;// 小程序原始id
        miniProgramObj.path = wxpaths;//小程序页面路径
        miniProgramObj.miniprogramType = Constants.WX_XCX_VERSION;// 正式版:0，测试版:1，体验版:2
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = tv_activity_title.getText().toString();//小程序消息title
        msg.description = tv_activity_title.getText().toString();//小程序消息desc

//        分享的图片，建议图片大小不超过 128k
        if (bitmapWx != null) {
            // createScaledBitmap forces exactly 200x200 with filtering, so a picture that is not
            // square is stretched to fit.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmapWx, 200, 200, true);
            msg.thumbData = Utils.bmpToByteArray(thumb, true);  // 小程序消息封面图片，小于128k

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction is empty, so WeChat's reply cannot be matched to this request by id.
            req.transaction = "";
            req.message = msg;
            // WXSceneSession sends the card to a single chat rather than to Moments.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }
    }
}
