/*
 * Shows one sale project's details and lets the user follow it, share it, call about it or report
 * a customer for it. initEvent reads projectId, projectType and houseType from the launching
 * Intent and asks the presenter for data. The presenter answers through response: code 1 stores
 * the details entity, and initViewBindData spreads it over the map, picture pager, floor-plan
 * strip, recommended strip, license list and label rows, hiding rows whose value is empty. Codes 2
 * and 3 flip the follow button. Click handlers and the share popup read projectDetailsEntity,
 * userId and the contact and rule choices, so they depend on code 1 having arrived first.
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
import com.valroro.adapter.SaleZzDetailsYsxkzAdapter;
import com.valroro.adapter.TagListAdapter;
import com.valroro.api.Constants;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.ProjectDetailsEntity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.SaleZzDetailsAPresenterImpl;
import com.valroro.presenter.inter.ISaleZzDetailsAPresenter;
import com.valroro.util.PermissionsUtils;
import com.valroro.util.StatusBarUtil2;
import com.valroro.util.StatusBarUtil3;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.util.Utils;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.diy.horizontallistview.HorizontalListView;
import com.valroro.view.diy.listview.MYListView;
import com.valroro.view.diy.popup.CommonPopupWindow;
import com.valroro.view.diy.scrollview.MyScrollView;
import com.valroro.view.diy.user.RoundImageView;
import com.valroro.view.inter.ISaleZzDetailsAView;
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

/**
 * Serves as both the click listener for its own views and the view side of the presenter contract:
 * outgoing calls go through mISaleZzDetailsAPresenter, and results come back through
 * response(data, code).
 */
public class SaleZzDetailsActivity extends BaseActivity implements View.OnClickListener, ISaleZzDetailsAView {
    /**
     * Tapping it goes through getpermission, which opens showPhoneDialog with the IVR number only
     * after the permissions are granted.
     */
    @BindView(R.id.btn_details_user_phone)
    Button btn_details_user_phone;

    /**
     * Set to this in initEvent so the scroll lambda can hand an Activity to StatusBarUtil3.
     */
    Activity activity;
    /**
     * Read once in initEvent; every login check below calls Tool.getUser again instead of using
     * this field.
     */
    UserTokenInfoEntity userTokenInfoEntity;
    /**
     * Stays null until response receives code 1. The map, share and consult click branches
     * dereference it without a null check, so they must not run before the details have loaded.
     */
    ProjectDetailsEntity projectDetailsEntity;
    @BindView(R.id.hztlv_details_tag)
    HorizontalListView hztlv_details_tag;
    @BindView(R.id.vp_details_img)
    ViewPager vp_details_img;
    @BindView(R.id.tv_pu_num_this)
    TextView tv_pu_num_this;
    @BindView(R.id.tv_pu_num_zong)
    TextView tv_pu_num_zong;

    @BindView(R.id.include_details_map)
    MapView include_details_map;

    /**
     * Assigned only in initMap, from the bound MapView.
     */
    private BaiduMap mBaiduMap = null;

    @BindView(R.id.hztlv_include_details_tj)
    HorizontalListView hztlv_include_details_tj;
    @BindView(R.id.hztlv_include_details_lcpm)
    HorizontalListView hztlv_include_details_lcpm;

    /**
     * Last touch coordinates, shared by every view that uses onTouchListener; they are updated on
     * every event, so each MOVE delta is measured from the previous event rather than from the
     * DOWN point.
     */
    private int mLastX;
    private int mLastY;
    /**
     * The popup views from here to ll_popup_share_xcx are null until window_share's initView runs
     * inside initPopupWindowShare.
     */
    ImageView iv_popup_share_img_lxr_xmjl;
    ImageView iv_popup_share_img_lxr_zj;
    ImageView iv_popup_share_img_yjgz_y;
    ImageView iv_popup_share_img_yjgz_n;
    LinearLayout ll_popup_share_lxr_zj;
    LinearLayout ll_popup_share_lxr_xmjl;
    LinearLayout ll_popup_share_yjgz_y;
    LinearLayout ll_popup_share_yjgz_n;
    TextView tv_popup_share_cancel;
    LinearLayout ll_popup_share_wx;
    LinearLayout ll_popup_share_wxpyq;
    LinearLayout ll_popup_share_xcx;

    @BindView(R.id.mscv_activity_sale_business)
    MyScrollView mscv_activity_sale_business;
    @BindView(R.id.activityPopup)
    View activityPopup;

    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;

    //title_back
    @BindView(R.id.ll_activity_sale_business_details_return)
    LinearLayout ll_activity_sale_business_details_return;

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;

    /**
     * Visible only for a logged-in user, and hidden again later in initViewBindData when the
     * commission text is empty.
     */
    @BindView(R.id.ll_include_details_yjgz_all)
    LinearLayout ll_include_details_yjgz_all;
    /**
     * Hidden when the project has no recommended entries; initTj runs only otherwise.
     */
    @BindView(R.id.ll_include_details_tj_all)
    LinearLayout ll_include_details_tj_all;
    /**
     * Hidden by initLcpm when the floor-plan picture list is empty.
     */
    @BindView(R.id.ll_include_details_lcpm_all)
    LinearLayout ll_include_details_lcpm_all;


    /**
     * Bound to the lpdz id. The field named ll_activity_sale_business_details_lpdz further down is
     * bound to the xsjj id, and that field is the one hidden when the project address is empty.
     */
    @BindView(R.id.ll_activity_sale_business_details_lpdz)
    LinearLayout getLl_activity_sale_business_details_lpdz;

    @BindView(R.id.mlv_ysxkz)
    MYListView mlv_ysxkz;

    /**
     * Title bar whose visibility the scroll listener toggles: gone at the top of the scroll,
     * visible once scrolled.
     */
    @BindView(R.id.rl_app_title_all)
    RelativeLayout rl_app_title_all;

    /**
     * This icon and the text below are switched between the selected and unselected state both
     * from is_favorite on load and from response codes 2 and 3.
     */
    @BindView(R.id.include_details_bottom_gz_img)
    ImageView include_details_bottom_gz_img;
    @BindView(R.id.include_details_bottom_gz_text)
    TextView include_details_bottom_gz_text;
    //关注
    @BindView(R.id.ll_include_details_bottom_gz)
    LinearLayout ll_include_details_bottom_gz;
    //分享
    @BindView(R.id.ll_include_details_bottom_fx)
    LinearLayout ll_include_details_bottom_fx;
    //咨询
    @BindView(R.id.ll_include_details_bottom_zx)
    LinearLayout ll_include_details_bottom_zx;

    /**
     * Tapping the map container opens MapActivity, because the embedded map has all gestures
     * disabled in initMap.
     */
    @BindView(R.id.ll_map_all)
    LinearLayout ll_map_all;

    //报备客户入口
    @BindView(R.id.btn_include_details_yykf)
    Button btn_include_details_yykf;

    //经纪人
    @BindView(R.id.iv_details_photo)
    RoundImageView iv_details_photo;



    //上部
    @BindView(R.id.tv_include_details_header_name)
    TextView tv_include_details_header_name;
    @BindView(R.id.tv_include_details_jg_mj_jg_v)
    TextView tv_include_details_jg_mj_jg_v;
    @BindView(R.id.tv_activity_sale_business_details_yjgz)
    TextView tv_activity_sale_business_details_yjgz;

    //标签适配器
    TagListAdapter tagListAdapter;


    @BindView(R.id.tv_activity_sale_business_details_zz_kfs)
    TextView tv_activity_sale_business_details_zz_kfs;

    @BindView(R.id.tv_activity_sale_business_details_zz_wyxx)
    TextView tv_activity_sale_business_details_zz_wyxx;

    @BindView(R.id.tv_include_details_lcpm_title)
    TextView tv_include_details_lcpm_title;

    @BindView(R.id.tv_activity_sale_business_details_zz_lczk)
    TextView tv_activity_sale_business_details_zz_lczk;

    @BindView(R.id.tv_activity_sale_business_details_zz_tcw)
    TextView tv_activity_sale_business_details_zz_tcw;

    @BindView(R.id.tv_activity_sale_business_details_zz_xmjs)
    TextView tv_activity_sale_business_details_zz_xmjs;

    //kfs
    @BindView(R.id.ll_activity_sale_business_details_kfs)
    LinearLayout ll_activity_sale_business_details_kfs;
    //wylb
    @BindView(R.id.ll_activity_sale_business_details_wylb)
    LinearLayout ll_activity_sale_business_details_wylb;
    //jzlb
    @BindView(R.id.ll_activity_sale_business_details_jzlb)
    LinearLayout ll_activity_sale_business_details_jzlb;
    //jzmj
    @BindView(R.id.ll_activity_sale_business_details_jzmj)
    LinearLayout ll_activity_sale_business_details_jzmj;
    //wyf
    @BindView(R.id.ll_activity_sale_business_details_wyf)
    LinearLayout ll_activity_sale_business_details_wyf;
    //zxzk
    @BindView(R.id.ll_activity_sale_business_details_zxzk)
    LinearLayout ll_activity_sale_business_details_zxzk;
    //ll_activity_sale_business_details_cqnx
    @BindView(R.id.ll_activity_sale_business_details_cqnx)
    LinearLayout ll_activity_sale_business_details_cqnx;
    //ll_activity_sale_business_details_lpdz
    @BindView(R.id.ll_activity_sale_business_details_xsjj)
    LinearLayout ll_activity_sale_business_details_lpdz;
    //ll_activity_sale_business_details_xszt
    @BindView(R.id.ll_activity_sale_business_details_xszt)
    LinearLayout ll_activity_sale_business_details_xszt;
    //ll_activity_sale_business_details_kpsj
    @BindView(R.id.ll_activity_sale_business_details_kpsj)
    LinearLayout ll_activity_sale_business_details_kpsj;
    //ll_activity_sale_business_details_jfsj
    @BindView(R.id.ll_activity_sale_business_details_jfsj)
    LinearLayout ll_activity_sale_business_details_jfsj;

    //ll_activity_sale_business_details_slcdz
    @BindView(R.id.ll_activity_sale_business_details_slcdz)
    LinearLayout ll_activity_sale_business_details_slcdz;
    @BindView(R.id.ll_activity_sale_business_details_zbss)
    LinearLayout ll_activity_sale_business_details_zbss;

    //ll_activity_sale_business_details_zdmj
    @BindView(R.id.ll_activity_sale_business_details_zdmj)
    LinearLayout ll_activity_sale_business_details_zdmj;

    //ll_activity_sale_business_details_zhs
    @BindView(R.id.ll_activity_sale_business_details_zhs)
    LinearLayout ll_activity_sale_business_details_zhs;

    //ll_activity_sale_business_details_wygs
    @BindView(R.id.ll_activity_sale_business_details_wygs)
    LinearLayout ll_activity_sale_business_details_wygs;

    //ll_activity_sale_business_details_rjl
    @BindView(R.id.ll_activity_sale_business_details_rjl)
    LinearLayout ll_activity_sale_business_details_rjl;
    //ll_activity_sale_business_details_lhl
    @BindView(R.id.ll_activity_sale_business_details_lhl)
    LinearLayout ll_activity_sale_business_details_lhl;
    //ll_activity_sale_business_details_ldzs
    @BindView(R.id.ll_activity_sale_business_details_ldzs)
    LinearLayout ll_activity_sale_business_details_ldzs;
    //ysxkz
    @BindView(R.id.ll_activity_sale_business_details_ysxkz)
    LinearLayout ll_activity_sale_business_details_ysxkz;
    /**
     * Hidden together with the ysxkz row when getProjectLicense() is empty.
     */
    @BindView(R.id.ll_activity_sale_business_details_ysxkz_list)
    LinearLayout ll_activity_sale_business_details_ysxkz_list;
    //tcw
    @BindView(R.id.ll_activity_sale_business_details_tcw)
    LinearLayout ll_activity_sale_business_details_tcw;
    //xmjs
    @BindView(R.id.ll_activity_sale_business_details_xmjs)
    LinearLayout ll_activity_sale_business_details_xmjs;
    //拨打电话
    @BindView(R.id.tv_details_user_phone)
    TextView tv_details_user_phone;

    @BindView(R.id.tv_details_user_zw)
    TextView tv_details_user_zw;


    //经纪人姓名
    @BindView(R.id.tv_details_user_name)
    TextView tv_details_user_name;
    @BindView(R.id.tv_activity_sale_business_details_zz_jt)
    TextView tv_activity_sale_business_details_zz_jt;

    @BindView(R.id.ll_activity_sale_business_details_lczk)
    LinearLayout ll_activity_sale_business_details_lczk;

    @BindView(R.id.tv_activity_sale_business_details_zz_jfsj)
    TextView tv_activity_sale_business_details_zz_jfsj;
    @BindView(R.id.tv_activity_sale_business_details_zz_slcdz)
    TextView tv_activity_sale_business_details_zz_slcdz;

    @BindView(R.id.tv_activity_sale_business_details_zz_zbss)
    TextView tv_activity_sale_business_details_zz_zbss;
    //tv_activity_sale_business_details_zz_zdmj
    @BindView(R.id.tv_activity_sale_business_details_zz_zdmj)
    TextView tv_activity_sale_business_details_zz_zdmj;
    //tv_activity_sale_business_details_zz_jzmj
    @BindView(R.id.tv_activity_sale_business_details_zz_jzmj)
    TextView tv_activity_sale_business_details_zz_jzmj;
    //tv_activity_sale_business_details_zz_rjl
    @BindView(R.id.tv_activity_sale_business_details_zz_rjl)
    TextView tv_activity_sale_business_details_zz_rjl;
    //tv_activity_sale_business_details_zz_lhl
    @BindView(R.id.tv_activity_sale_business_details_zz_lhl)
    TextView tv_activity_sale_business_details_zz_lhl;
    //tv_activity_sale_business_details_zz_ldzs
    @BindView(R.id.tv_activity_sale_business_details_zz_ldzs)
    TextView tv_activity_sale_business_details_zz_ldzs;
    //tv_activity_sale_business_details_zz_zhs
    @BindView(R.id.tv_activity_sale_business_details_zz_zhs)
    TextView tv_activity_sale_business_details_zz_zhs;
    //tv_activity_sale_business_details_zz_zhsc
    @BindView(R.id.tv_activity_sale_business_details_zz_zhsc)
    TextView tv_activity_sale_business_details_zz_zhsc;
    @BindView(R.id.tv_activity_sale_business_details_zz_wyf)
    TextView tv_activity_sale_business_details_zz_wyf;
    @BindView(R.id.tv_activity_sale_business_details_zz_zxqk)
    TextView tv_activity_sale_business_details_zz_zxqk;
    @BindView(R.id.tv_activity_sale_business_details_zz_lpdz)
    TextView tv_activity_sale_business_details_zz_lpdz;
    @BindView(R.id.tv_activity_sale_business_details_zz_nbss)
    TextView tv_activity_sale_business_details_zz_nbss;
    @BindView(R.id.tv_activity_sale_business_details_zz_cqnx)
    TextView tv_activity_sale_business_details_zz_cqnx;
    @BindView(R.id.tv_activity_sale_business_details_zz_wygs)
    TextView tv_activity_sale_business_details_zz_wygs;
    @BindView(R.id.tv_activity_sale_business_details_zz_jzlb)
    TextView tv_activity_sale_business_details_zz_jzlb;
    @BindView(R.id.tv_activity_sale_business_details_zz_kpsj)
    TextView tv_activity_sale_business_details_zz_kpsj;
    @BindView(R.id.tv_activity_sale_business_details_zz_xszt)
    TextView tv_activity_sale_business_details_zz_xszt;
    @BindView(R.id.tv_activity_sale_business_details_zz_yh)
    TextView tv_activity_sale_business_details_zz_yh;

    @BindView(R.id.tv_activity_sale_business_details_zz_dzxx)
    TextView tv_activity_sale_business_details_zz_dzxx;

    /**
     * Loading dialog created in getData; initViewBindData is the only place here that closes it.
     */
    Dialog dialog;

    /**
     * True when the IVR type is anything but "1"; showPhoneDialog then shows and dials the IVR key
     * after the number.
     */
    private boolean isPhonesStr;

    private ISaleZzDetailsAPresenter mISaleZzDetailsAPresenter;
    /**
     * Shared Intent field, reassigned by the login, report and recommended-item click paths before
     * each start.
     */
    Intent intent;

    //全局变量
    boolean isFlagGz = true;
    /**
     * The three ids come from the Intent extras, feed the details request and are appended to
     * every share link; a missing extra becomes null and is concatenated as the text "null".
     */
    String projectId = "";
    String projectType = "";
    String houseType = "";
    String phoneDefault = "4000000000";
    /**
     * Written by the pager's onPageSelected with the 1-based number of the picture currently
     * shown.
     */
    private String tagNum;


    /**
     * Attached to the horizontal lists inside the scroll view. On DOWN it stops the parent from
     * intercepting; on MOVE it returns the gesture to the parent only when the motion is more
     * vertical than horizontal. Example: a move from (100,200) to (130,205) gives deltaX 30 and
     * deltaY 5, so the parent stays blocked and the list scrolls sideways. It returns false, so
     * the view still processes the event itself.
     */
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int nowMoveX = (int) event.getX();


            int nowMoveY = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int deltaX = nowMoveX - mLastX;
                    int deltaY = nowMoveY - mLastY;
                    // When the moves are equal, for example 10 and 10, the else branch runs and
                    // the horizontal list keeps the gesture.
                    if (Math.abs(deltaX) < Math.abs(deltaY)) {  // 上下滚动
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {  //左右滚动
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
            }

            // Saved after every event, DOWN included, so the first MOVE measures its delta from
            // the DOWN position.
            mLastX = nowMoveX;
            mLastY = nowMoveY;
            return false;
        }
    };

    /**
     * Login user id taken from the details response; it is appended to every share link, and it is
     * the contact id when the share popup's zj option is chosen.
     */
    private String userId = "";
    //-----------------------------------分享的QQ专用---------------

    File file;
    /**
     * Stream opened by saveBitmap for the JPEG written under the appshare folder.
     */
    FileOutputStream out;
    String bitmapName = "appfx.jpg";
    /**
     * First project picture loaded when the mini-program share option is tapped; shareXcx scales
     * it into the message thumbnail.
     */
    Bitmap bitmapWx;
    /**
     * Thumbnail of the first project picture, refreshed each time the bottom share button is
     * tapped; both showShare methods pass it as image data.
     */
    Bitmap wxBitMap;
    String QQFilePath;


    /**
     * Baidu's SDKInitializer must run before a MapView is inflated, so it is called here before
     * the layout holding include_details_map is returned.
     */
    @Override
    protected int getLayout() {
        SDKInitializer.initialize(getApplicationContext());

        return R.layout.activity_sale_business_details_zz;
    }


    /**
     * Order matters: the user and presenter are set up and the ids read before getData uses them,
     * and the share popup is built last so openSharePopup can reuse it.
     */
    @Override
    protected void initEvent() {
        activity = this;
        userTokenInfoEntity = Tool.getUser(SaleZzDetailsActivity.this);
        mISaleZzDetailsAPresenter = new SaleZzDetailsAPresenterImpl(this);
        //接受过来的参数
        projectId = getIntent().getStringExtra("projectId");
        projectType = getIntent().getStringExtra("projectType");
        houseType = getIntent().getStringExtra("houseType");
        // getData is called right after this, so the request always goes out with the ids just
        // read.
        Log.e("details-type", "------salezz------projectId:" + projectId + "------projectType:" + projectType + "--------houseType:" + houseType);
        //获取数据
        getData();

        // Both branches of the first if do the same thing, so in effect any scroll event shows the
        // title bar on a white status bar; the y <= 0 check then overrides this at the very top
        // with a transparent status bar and no title. Example: scrolling from y 120 back to y 0
        // ends with the title hidden.
        mscv_activity_sale_business.setOnScrollChanged((x, y, oldx, oldy) -> {
            if (oldy <= StatusBarUtil2.getStatusBarHeight(SaleZzDetailsActivity.this)) {
                StatusBarUtil3.setStatusBarColor(activity, "#FFFFFF");
                rl_app_title_all.setVisibility(View.VISIBLE);
            } else {
                StatusBarUtil3.setStatusBarColor(activity, "#FFFFFF");
                rl_app_title_all.setVisibility(View.VISIBLE);
            }
            if (y <= 0) {   //滚动到顶部时状态栏透明并隐藏标题栏
                StatusBarUtil3.setStatusBarColor(activity, "#00000000");
                rl_app_title_all.setVisibility(View.GONE);
            }
        });
        // All bottom and header buttons share this Activity's onClick, which dispatches on the
        // view id.
        ll_activity_sale_business_details_return.setOnClickListener(this);
        rl_app_return.setOnClickListener(this);

        //关注
        ll_include_details_bottom_gz.setOnClickListener(this);
        //分享
        ll_include_details_bottom_fx.setOnClickListener(this);
        //咨询
        ll_include_details_bottom_zx.setOnClickListener(this);
        //报备客户
        btn_include_details_yykf.setOnClickListener(this);
        // initPopupWindowShare follows these listeners; it builds the share popup once, without
        // showing it.
        ll_map_all.setOnClickListener(this);
        //经纪人电话
        btn_details_user_phone.setOnClickListener(this);
        //分享popup


        initPopupWindowShare();

    }

    /**
     * 3.获取数据并显示在视图上
     */
    private void getData() {
        // The loading dialog is shown before the request and stays until initViewBindData closes
        // it.
        dialog = DialogUtil.createLoadingDialog(mContext, "加载中...");
        // The request carries the city id from the user's stored address plus the three Intent
        // ids; the result arrives later through response with code 1.
        mISaleZzDetailsAPresenter.getSaleBusinessDetails(
                Tool.getUserAddress(this).getCityId()
                ,
                projectId,
                projectType,
                houseType
        );

    }


    /**
     * 轮播图
     */
    private void initLbt(ProjectDetailsEntity projectDetailsEntity) {



        // Pictures for the top pager. An empty list gets one entry pointing at
        // Constants.DEFAULT_PHOTO, so the pager always has something to show.
        List<ProjectDetailsEntity.ProjectPicBean> projectPic = projectDetailsEntity.getProjectPic();

        Log.e("saleBusinEssDetails", "----------projectDetailsEntity.getProjectPic():" + projectDetailsEntity.getProjectPic().size());

        if (projectPic.size() == 0) {
            ProjectDetailsEntity.ProjectPicBean projectDetailsEntity1 = new ProjectDetailsEntity.ProjectPicBean();
            projectDetailsEntity1.setPic_path(Constants.DEFAULT_PHOTO);
            projectPic.add(projectDetailsEntity1);
        }


        DetailsPhotoAdapter hztvlv_lbt = new DetailsPhotoAdapter(this, projectPic);
        vp_details_img.setAdapter(hztvlv_lbt);
        int i = vp_details_img.getCurrentItem();
        // The current item is moved to a multiple of 6000 that lands on the first picture under
        // the modulo used in onPageSelected. Example: with 3 pictures and current item 0, the
        // target is 6000*(0%3+1) = 6000, rounded down to a multiple of the count, and
        // onPageSelected shows (6000+1)%3 = 1. The modulo expects getProjectPic() to be non-empty
        // at this point.
        int start = 6000 * ((i % projectDetailsEntity.getProjectPic().size()) + 1);
        vp_details_img.setCurrentItem(start - start % projectDetailsEntity.getProjectPic().size());


        // The total label shows 1 when the picture list is empty, matching the single placeholder
        // page, and the real count otherwise.
        if (projectDetailsEntity.getProjectPic().size() == 0) {

            tv_pu_num_zong.setText("" + 1);
        } else {

            tv_pu_num_zong.setText(String.valueOf(projectDetailsEntity.getProjectPic().size()));
        }
        vp_details_img.clearOnPageChangeListeners();
        vp_details_img.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the raw pager position to a 1-based picture number. Example with 3
                // pictures: position 6000 gives 6001%3 = 1; position 6002 gives 6003%3 = 0, which
                // the first branch shows as 3 instead of 0.
                if (((position + 1) % projectDetailsEntity.getProjectPic().size()) == 0) {
                    tv_pu_num_this.setText("" + projectDetailsEntity.getProjectPic().size());
                    tagNum = String.valueOf(projectDetailsEntity.getProjectPic().size());
                } else {
                    tv_pu_num_this.setText("" + (((position + 1) % projectDetailsEntity.getProjectPic().size())));
                    tagNum = String.valueOf(((position + 1) % projectDetailsEntity.getProjectPic().size()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 推荐
     */
    private void initTj(ProjectDetailsEntity projectDetailsEntity) {

        //展示的adapter数据
        DetailsListTjAdapter detailsListTjAdapter = new DetailsListTjAdapter(this
                , projectDetailsEntity.getProjectRecommended(), "0");
        // The adapter receives the same recommended list that the click handler indexes, so
        // positions match.
        hztlv_include_details_tj.setAdapter(detailsListTjAdapter);

        //为listview 添加自动拦截事件 用于解除普通listview无法在scrollview中使用的bug
        hztlv_include_details_tj.

                setOnTouchListener(onTouchListener);
        // Raw List alias of the recommended entries; each use casts the element back to
        // ProjectRecommendedBean.
        List list;
        list = projectDetailsEntity.getProjectRecommended();
        hztlv_include_details_tj.

                setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                        // houseType picks the detail screen: "1" opens
                        // SaleBusinessDetailsActivity, "2" SaleBgDetailsActivity, "3" a new
                        // instance of this activity.
                        if (
                                ((ProjectDetailsEntity.ProjectRecommendedBean) list
                                        .get(position)).getHouseType().equals("1")
                                ) {
                            intent = new Intent(SaleZzDetailsActivity.this, SaleBusinessDetailsActivity.class);

                            Log.e("details_type",
                                    "------------详情类型：SaleBusinessDetailsActivity");
                        } else if (
                                ((ProjectDetailsEntity.ProjectRecommendedBean) list
                                        .get(position)).getHouseType().equals("2")
                                ) {
                            intent = new Intent(SaleZzDetailsActivity.this, SaleBgDetailsActivity.class);
                            Log.e("details_type",
                                    "------------详情类型：SaleBgDetailsActivity");
                        } else if (
                                ((ProjectDetailsEntity.ProjectRecommendedBean) list
                                        .get(position)).getHouseType().equals("3")
                                ) {
                            intent = new Intent(SaleZzDetailsActivity.this, SaleZzDetailsActivity.class);
                            Log.e("details_type",
                                    "------------详情类型：SaleZzDetailsActivity");
                        }
                        intent.putExtra("projectId", ((ProjectDetailsEntity.ProjectRecommendedBean) list
                                .get(position)).getProjectId());
                        // projectType is always sent as "1" for recommended items, whatever this
                        // screen's own projectType is.
                        intent.putExtra("projectType", "1");
                        intent.putExtra("houseType", ((ProjectDetailsEntity.ProjectRecommendedBean) list
                                .get(position)).getHouseType());
                        startActivity(intent);
                    }
                });
    }

    /**
     * 楼层排名
     */
    private void initLcpm(ProjectDetailsEntity projectDetailsEntity) {
        // Floor-plan strip; the last argument 1 is passed as-is to DetailsLcpmAdapter.
        DetailsLcpmAdapter detailsLcpmAdapter = new DetailsLcpmAdapter(this
                , projectDetailsEntity.getProjectFloorPic(),
                1);
        hztlv_include_details_lcpm.setAdapter(detailsLcpmAdapter);
        hztlv_include_details_lcpm.setOnTouchListener(onTouchListener);
        List<ProjectDetailsEntity.ProjectFloorPicBean> projectFloorPic = projectDetailsEntity.getProjectFloorPic();
        // Full picture paths in strip order, handed to BigImageActivity so it can page through all
        // of them.
        List<String> list = new ArrayList<>();

        // With no floor plans, no click listener is installed and the whole section is hidden.
        if (projectFloorPic.size() != 0) {
            //大图的数据集合
            for (int i = 0; i < projectFloorPic.size(); i++) {
                list.add(projectFloorPic.get(i).getPic_path());
            }


            //点击事件的监听
            hztlv_include_details_lcpm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, BigImageActivity.class);
                    intent.putExtra("url", (Serializable) list);
                    intent.putExtra("type", "brandDetails");
                    // tag is the 1-based index of the tapped item. Example: tapping the third plan
                    // sends "3" along with the full list of paths.
                    intent.putExtra("tag", String.valueOf(position + 1));
                    mContext.startActivity(intent);
                }
            });
        } else {
            ll_include_details_lcpm_all.setVisibility(View.GONE);
        }

    }


    /**
     * Only delegates; the setup happens in getLayout and initEvent.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 地图
     *
     */
    public void initMap(ProjectDetailsEntity projectDetailsEntity) {
        // The coordinates arrive as strings; empty, non-numeric or null text leaves the map unset.
        LatLng point;
        try {
            point = new LatLng(Double.parseDouble(projectDetailsEntity.getProjectDetail().getLat()), Double.parseDouble(projectDetailsEntity.getProjectDetail().getLng()));
        } catch (NumberFormatException | NullPointerException e) {
            return;
        }
        this.mBaiduMap = include_details_map.getMap();
        MapStatusUpdate msuZoom = MapStatusUpdateFactory.zoomBy(4.0f);

        // The map is centred on the project first, then zoomed in by 4 levels relative to its
        // current zoom.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
        mBaiduMap.animateMapStatus(msuZoom);

        //隐藏比例尺
        include_details_map.showScaleControl(false);
        //去除地图右侧缩放控件
        include_details_map.showZoomControls(false);
        //禁止嵌套滚动
        include_details_map.setNestedScrollingEnabled(false);
        //禁止地图拖动
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);//禁止所有手势
        //加载小蓝点
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.mapdian);
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
//隐藏百度地图放大缩小按钮
        View child = include_details_map.getChildAt(1);
        // The second child of the MapView is hidden only if it is an ImageView or ZoomControls, so
        // any other view type in that slot is left alone.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        //添加覆盖物
        mBaiduMap.addOverlay(option);


        //拦截touch事件
        include_details_map.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            // Touches on the map surface ask its third ancestor not to intercept them, so the
            // enclosing scroll view does not steal the gesture; returning false still lets the map
            // see the event.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //让父布局（地图是在scroll里面）的父布局的父布局（scroll外面包括了）
                // 无法拦截子视图的touch事件
                v.getParent().

                        getParent().

                        getParent().

                        requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Each case depends on state set elsewhere: the map, share and consult cases do nothing
        // until response code 1 has set projectDetailsEntity, and the follow case reads isFlagGz.
        switch (v.getId()) {
            case R.id.rl_app_return:
            case R.id.ll_activity_sale_business_details_return://返回
                finish();
                break;
            case R.id.ll_map_all://地图

                // Hands the raw lat and lng strings to MapActivity for the full interactive map.
                if (projectDetailsEntity == null) break;
                Intent intent = new Intent(this, MapActivity.class);
                intent.putExtra("lat", projectDetailsEntity.getProjectDetail().getLat());
                intent.putExtra("lng", projectDetailsEntity.getProjectDetail().getLng());
                startActivity(intent);

                break;
            // Without a logged-in user this opens LoginActivity for result 1, and onActivityResult
            // reloads the details when login returns result 1.
            case R.id.ll_include_details_bottom_gz://关注
                //条件不满足时，跳转到登陆界面
                if (Tool.getUser(SaleZzDetailsActivity.this) == null) {
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("type", "details");
                    startActivityForResult(intent, 1);
                } else {
                    //关注
                    if (projectDetailsEntity != null && isFlagGz) {
                        // The button is not changed here; response code 2 (favorite) or 3
                        // (cancelFavorite) updates the icon, the text and isFlagGz once the
                        // presenter replies.
                        mISaleZzDetailsAPresenter.favorite(Tool.getUser(SaleZzDetailsActivity.this).getToken()
                                , projectDetailsEntity.getProjectDetail().getProjectId());
                    } else if (projectDetailsEntity != null && !isFlagGz) {
                        mISaleZzDetailsAPresenter.cancelFavorite(Tool.getUser(SaleZzDetailsActivity.this).getToken()
                                , projectDetailsEntity.getProjectDetail().getProjectId());
                    }
                }

                break;
            case R.id.ll_include_details_bottom_fx://分享
                if (Tool.getUser(SaleZzDetailsActivity.this) == null) {
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("type", "details");
                    startActivityForResult(intent, 1);
                } else if (projectDetailsEntity != null) {


                    // Glide's memory cache is cleared first, so the first project picture is
                    // fetched again rather than served from memory.
                    Glide.get(SaleZzDetailsActivity.this).clearMemory();

                    if (projectDetailsEntity.getProjectPic().size() != 0) {


                        // The load is asynchronous: openSharePopup runs straight away, and
                        // wxBitMap keeps its previous value, possibly null, until onResourceReady
                        // replaces it.
                        Glide.with(SaleZzDetailsActivity.this).load(projectDetailsEntity.getProjectPic().get(0).getPic_path())
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {


                                        // The drawable is cast to BitmapDrawable, so the loaded
                                        // resource must be a plain bitmap image.
                                        wxBitMap = Tool.createBitmapThumbnail(((BitmapDrawable) resource).getBitmap(), false);


                                    }
                                });


                    } else {
                        Glide.get(SaleZzDetailsActivity.this).clearMemory();
                        if (projectDetailsEntity.getProjectPic().size() == 0) {


                            Glide.with(SaleZzDetailsActivity.this).load("https://img.example/share_default.png")
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {


                                            wxBitMap = Tool.createBitmapThumbnail(((BitmapDrawable) resource).getBitmap(), false);


                                        }
                                    });


                        }

                    }
                    // Runs whether or not the thumbnail load has finished.
                    openSharePopup();
                }
                break;
            case R.id.ll_include_details_bottom_zx://咨询
                // Consulting dials the project manager's mobile through Tool.showPhoneDialog and
                // skips the permission step used by the agent phone button.
                if (projectDetailsEntity != null) Tool.showPhoneDialog(SaleZzDetailsActivity.this,projectDetailsEntity.getProjectDetail().getProject_manager_mobile());
                break;
            case R.id.btn_include_details_yykf://报备客户
                if (Tool.getUser(SaleZzDetailsActivity.this) == null) {
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("type", "details");
                    startActivityForResult(intent, 1);
                } else {
                    // Customer reporting needs a logged-in user and passes only projectId on.
                    intent = new Intent(this, CustomerPreparationOneActivity.class);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                }
                break;

            //拨打电话
            case R.id.btn_details_user_phone:

                // getpermission opens the dial dialog once permissions pass; the case then falls
                // through to default, which only breaks.
                getpermission();

            default:
                break;
        }
    }


    @Override
    public <T> void response(T data, int code) {
        // Codes the presenter sends back: 1 carries the ProjectDetailsEntity, 2 and 3 carry a
        // message string for a successful follow or unfollow.
        switch (code) {
            case 1:
                //显示文本数据
                projectDetailsEntity = (ProjectDetailsEntity) data;
                initViewBindData(projectDetailsEntity);

                break;
            case 2:
                String dataStr = (String) data;
                ToastUtils.showShort(this, "" + dataStr);
                include_details_bottom_gz_img.setImageResource(R.mipmap.iv_details_sel);
                include_details_bottom_gz_text.setText("取消关注");
                // Now followed, so the next tap on the follow button sends cancelFavorite.
                isFlagGz = false;
                break;
            case 3:
                String dataStr2 = (String) data;
                ToastUtils.showShort(SaleZzDetailsActivity.this, "" + dataStr2);
                include_details_bottom_gz_img.setImageResource(R.mipmap.iv_details_unsel);
                include_details_bottom_gz_text.setText("关注");
                // Now not followed, so the next tap sends favorite again.
                isFlagGz = true;
                break;
            default:
                break;



        }
    }

    @Override
    public <T> T request(int code) {
        // Always returns null; nothing is provided back to the presenter.
        return null;
    }

    /**
     * Fills every section from one details entity, in this order: agent avatar, follow state,
     * titles, tags, price, map, picture pager, floor plans, licenses, label rows, recommendations,
     * agent phone and contact ids; the loading dialog closes last.
     */
    private void initViewBindData(ProjectDetailsEntity projectDetailsEntity) {
        //经纪人头像
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.iv_user_default)
                .error(R.mipmap.iv_user_default);
        // The avatar loads asynchronously; the placeholder and error drawables are both
        // iv_user_default, so a missing path still shows the default avatar.
        Glide.with(SaleZzDetailsActivity.this).load(projectDetailsEntity.getAgentIconPath())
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


        //获取登陆者id
        userId = projectDetailsEntity.getLoginUserId();

        // Follow state and commission are shown only to a logged-in user. An is_favorite other
        // than "0" or "1" leaves the button and isFlagGz as they were.
        if (Tool.getUser(SaleZzDetailsActivity.this) != null) {
            //关注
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
        //标题
        tv_activity_title.setText(projectDetailsEntity.getProjectDetail().getProject_name());
        tv_include_details_header_name.setText(projectDetailsEntity.getProjectDetail().getProject_name());


        tagListAdapter = new TagListAdapter(
                SaleZzDetailsActivity.this, projectDetailsEntity.getProjectDetail().getTag());
        hztlv_details_tag.setAdapter(tagListAdapter);
        // The tag list shares onTouchListener so horizontal swipes on it are not taken by the
        // scroll view.
        hztlv_details_tag.setOnTouchListener(onTouchListener);


        // Price and its unit are joined with no separator.
        tv_include_details_jg_mj_jg_v.setText(projectDetailsEntity.getProjectDetail().getPrice()
                + projectDetailsEntity.getProjectDetail().getPrice_u());

        //一 地图显示
        initMap(projectDetailsEntity);
        //二 轮播图显示
        initLbt(projectDetailsEntity);

        //三 楼层排名
        initLcpm(projectDetailsEntity);

        //-----------------------------------绑定数据-------------------------------------
        SaleZzDetailsYsxkzAdapter yishouxukeAdapter = new SaleZzDetailsYsxkzAdapter(this, projectDetailsEntity.getProjectLicense());
        // The license list is bound even when empty; the rows around it are hidden further down in
        // that case.
        mlv_ysxkz.setAdapter(yishouxukeAdapter);
        mlv_ysxkz.setFocusable(false);


        // Each label row follows the same pattern: set the text, then hide the whole row when the
        // source value is empty or null.
        tv_activity_sale_business_details_zz_kfs.setText(projectDetailsEntity.getProjectDetail().getDevelopers());

        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getDevelopers())) {
            ll_activity_sale_business_details_kfs.setVisibility(View.GONE);
        }
        tv_activity_sale_business_details_zz_wyxx.setText(projectDetailsEntity.getProjectDetail().getProperty_type());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getProperty_type())) {
            ll_activity_sale_business_details_wylb.setVisibility(View.GONE);
        }

        //佣金规则
        tv_activity_sale_business_details_yjgz.setText(projectDetailsEntity.getProjectDetail().getCommission());
        // The floor-plan section's title is replaced with this fixed text.
        tv_include_details_lcpm_title.setText("户型");

        //建筑类别
        tv_activity_sale_business_details_zz_jzlb.setText(projectDetailsEntity.getProjectDetail().getBuilding_type());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getBuilding_type())) {
            ll_activity_sale_business_details_jzlb.setVisibility(View.GONE);
        }
        //装修情况
        tv_activity_sale_business_details_zz_zxqk.setText(projectDetailsEntity.getProjectDetail().getDecoration());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getDecoration())) {
            ll_activity_sale_business_details_zxzk.setVisibility(View.GONE);
        }
        //产权年限
        tv_activity_sale_business_details_zz_cqnx.setText(projectDetailsEntity.getProjectDetail().getProperty_rights());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getProperty_rights())) {
            ll_activity_sale_business_details_cqnx.setVisibility(View.GONE);
        }
        //楼盘
        tv_activity_sale_business_details_zz_lpdz.setText(projectDetailsEntity.getProjectDetail().getProject_address());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getProject_address())) {
            ll_activity_sale_business_details_lpdz.setVisibility(View.GONE);
        }
        //销售状态
        tv_activity_sale_business_details_zz_xszt.setText(projectDetailsEntity.getProjectDetail().getSales_status());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getSales_status())) {
            ll_activity_sale_business_details_xszt.setVisibility(View.GONE);
        }
        //开盘时间
        tv_activity_sale_business_details_zz_kpsj.setText(projectDetailsEntity.getProjectDetail().getOpened_date());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getOpened_date())) {
            ll_activity_sale_business_details_kpsj.setVisibility(View.GONE);
        }
        //交付时间
        tv_activity_sale_business_details_zz_jfsj.setText(projectDetailsEntity.getProjectDetail().getLaunch_date());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getLaunch_date())) {
            ll_activity_sale_business_details_jfsj.setVisibility(View.GONE);
        }
        //售楼接待中心

        tv_activity_sale_business_details_zz_slcdz.setText(projectDetailsEntity.getProjectDetail().getSales_office_address());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getSales_office_address())) {
            ll_activity_sale_business_details_slcdz.setVisibility(View.GONE);
        }

        //周边设施
        tv_activity_sale_business_details_zz_zbss.setText(projectDetailsEntity.getProjectDetail().getSurrounding_facilities());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getSurrounding_facilities())) {
            ll_activity_sale_business_details_zbss.setVisibility(View.GONE);
        }


        //占地面积
        tv_activity_sale_business_details_zz_zdmj.setText(projectDetailsEntity
                .getProjectDetail().getCovers_area() + "㎡");
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getCovers_area())) {
            ll_activity_sale_business_details_zdmj.setVisibility(View.GONE);
        }

        //建筑面积
        tv_activity_sale_business_details_zz_jzmj.setText(projectDetailsEntity.getProjectDetail().getConstruction_area() + "㎡");
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getConstruction_area())) {
            ll_activity_sale_business_details_jzmj.setVisibility(View.GONE);
        }

        //容积率
        tv_activity_sale_business_details_zz_rjl.setText(projectDetailsEntity.getProjectDetail().getCapacity_rate());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getCapacity_rate())) {
            ll_activity_sale_business_details_rjl.setVisibility(View.GONE);
        }

        //绿化率
        tv_activity_sale_business_details_zz_lhl.setText(projectDetailsEntity.getProjectDetail().getGreening_rate());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getGreening_rate())) {
            ll_activity_sale_business_details_lhl.setVisibility(View.GONE);
        }


        //楼栋总数
        tv_activity_sale_business_details_zz_ldzs.setText(projectDetailsEntity.getProjectDetail().getBuildings());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getBuildings())) {
            ll_activity_sale_business_details_ldzs.setVisibility(View.GONE);
        }
        //总户数
        tv_activity_sale_business_details_zz_zhs.setText(projectDetailsEntity.getProjectDetail().getHouseholds());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getHouseholds())) {
            ll_activity_sale_business_details_zhs.setVisibility(View.GONE);
        }
        //物业公司
        tv_activity_sale_business_details_zz_wygs.setText(projectDetailsEntity.getProjectDetail().getProperty_company());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getProperty_company())) {
            ll_activity_sale_business_details_wygs.setVisibility(View.GONE);
        }
        //物业费
        tv_activity_sale_business_details_zz_wyf.setText(projectDetailsEntity.getProjectDetail().getProperty_fee());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getProperty_fee())) {
            ll_activity_sale_business_details_wyf.setVisibility(View.GONE);
        }
        //楼层状况
        tv_activity_sale_business_details_zz_lczk.setText(projectDetailsEntity.getProjectDetail().getFloor_height());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getFloor_height())) {
            ll_activity_sale_business_details_lczk.setVisibility(View.GONE);
        }

        // Recommendations are wired only when there is at least one; otherwise the section is
        // hidden and initTj never runs.
        if (projectDetailsEntity.getProjectRecommended().size() != 0) {
            //六 推荐
            initTj(projectDetailsEntity);
        } else {
            ll_include_details_tj_all.setVisibility(View.GONE);
        }


        // Here the row is hidden before its text is set; the order makes no visible difference
        // because the row is gone either way.
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getParking())) {
            ll_activity_sale_business_details_tcw.setVisibility(View.GONE);
        }
        tv_activity_sale_business_details_zz_tcw.setText(projectDetailsEntity.getProjectDetail().getParking());
        tv_activity_sale_business_details_zz_xmjs.setText(projectDetailsEntity.getProjectDetail().getDescription());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getHouseholds())) {
            ll_activity_sale_business_details_zhs.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getOpened_date())) {
            ll_activity_sale_business_details_kpsj.setVisibility(View.GONE);
        }
        // No licenses hides both the list container and its heading row.
        if (projectDetailsEntity.getProjectLicense().size() == 0) {
            ll_activity_sale_business_details_ysxkz_list.setVisibility(View.GONE);

            ll_activity_sale_business_details_ysxkz.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getProperty_fee())) {
            ll_activity_sale_business_details_wyf.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getDescription())) {
            ll_activity_sale_business_details_xmjs.setVisibility(View.GONE);
        }
        // Runs after the login check near the top, so an empty commission hides the section even
        // for a logged-in user.
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getCommission())) {
            ll_include_details_yjgz_all.setVisibility(View.GONE);
        }


        //绑定经纪人信息和拨打电话
        //经纪人姓名
        tv_details_user_name.setText(projectDetailsEntity.getAgentName());
        // The IVR number and key saved here are what passPermissons later passes to
        // showPhoneDialog.
        telStrStr = projectDetailsEntity.getIvrPhone();
        telStr2Str = projectDetailsEntity.getIvrKey();
        // Type "1" shows the number alone; any other type shows the number, "转" and the key, and
        // isPhonesStr makes the dialog dial both.
        if (projectDetailsEntity.getIvrType().equals("1")) {
            tv_details_user_phone.setText(projectDetailsEntity.getIvrPhone());
            isPhonesStr = false;
        } else {
            isPhonesStr = true;
            tv_details_user_phone.setText(projectDetailsEntity.getIvrPhone()+ "转" + projectDetailsEntity.getIvrKey());
        }

        // The project manager id becomes the alternate share contact, and the active contact is
        // reset to the login user, the same state as choosing the zj option in the popup.
        teluserId = projectDetailsEntity.getProjectManagerId();
        teluserIdStr = userId;

        // Closes the loading dialog opened in getData, after every view has been bound.
        if (dialog != null) {
            DialogUtil.closeDialog(dialog);
        }
    }


    //拨打电话有关的变量
    private String telStrStr;
    /**
     * These phone and contact values hold their initial contents until initViewBindData replaces
     * them from the details entity.
     */
    private String telStr2Str;
    private String teluserId = "43";
    private String teluserIdStr = "43";
    /**
     * Requests location, storage and call permissions together; PermissionsUtils calls
     * permissionsResult.passPermissons on success and forbitPermissons otherwise.
     * showSystemSetting is set to true before every request.
     */
    private void getpermission() {
        String[] str = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE
        };
        PermissionsUtils.showSystemSetting = true;
        //chekPermissions外部调用此权限申请方法
        PermissionsUtils.getInstance().chekPermissions(this, str, permissionsResult);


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


    //-------------------分享的QQ专用-------------------------
    public void saveBitmap(Bitmap bitmap) {
        // Writes the bitmap as a quality-100 JPEG named bitmapName into an appshare folder on
        // external storage, creating the folder first if needed, then starts the one-key share.
        try {
            File dirFile = new File(Environment.getExternalStorageDirectory() + "/appshare/");
            if (!dirFile.exists()) {
                //如果文件夹不存在则创建文件夹
                dirFile.mkdirs();
            }
            File imageFile = new File(Environment.getExternalStorageDirectory() + "/appshare/", bitmapName);
            out = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            Log.e("saveBitMap", "saveBitmap: 图片保存到" + Environment.getExternalStorageDirectory() + "/appshare/" + bitmapName);
            // QQFilePath is built from the literal file name, which matches bitmapName only while
            // bitmapName keeps its initial value.
            QQFilePath = Environment.getExternalStorageDirectory() + "/appshare/appfx.jpg";
            showShare();
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            // Both exceptions are only printed, so a failed write leaves QQFilePath unset and
            // skips showShare, and the caller gets no signal.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 一键分享（微信、朋友圈）
     */
    private void showShare() {
        // SSO is disabled on the OnekeyShare instance, and the callback below fills the share
        // content per platform when the user picks one.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                Log.e("platform.getName()", "platform.getName():--------------------:" + platform.getName());
                // WeChat chat and Moments both get a web-page share titled with the project name.
                // Example: projectId 12, projectType 1, houseType 3, cityId 5 and userId 7 give
                // SALE_DETAILS + "projectId=12&projectType=1&houseType=3&cityId=5&userId=7". Other
                // platforms get no parameters from this callback.
                if (Wechat.NAME.equals(platform.getName())) {
                    paramsToShare.setTitle(tv_activity_title.getText().toString());
                    paramsToShare.setUrl(Constants.SALE_DETAILS + "projectId=" + projectId
                            + "&projectType=" + projectType + "&houseType=" + houseType
                            + "&cityId=" + Tool.getUserAddress(SaleZzDetailsActivity.this).getCityId() + "&userId=" + userId);
                    paramsToShare.setText(tv_activity_title.getText().toString());
                    paramsToShare.setImageData(wxBitMap);


                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if (WechatMoments.NAME.equals(platform.getName())) {
                    paramsToShare.setTitle(tv_activity_title.getText().toString());
                    paramsToShare.setText(tv_activity_title.getText().toString());
                    paramsToShare.setImageData(wxBitMap);
                    paramsToShare.setUrl(Constants.SALE_DETAILS + "projectId=" + projectId
                            + "&projectType=" + projectType + "&houseType=" + houseType
                            + "&cityId=" + Tool.getUserAddress(SaleZzDetailsActivity.this).getCityId() + "&userId=" + userId);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });
        //回调信息，可以在这里获取详细的分享信息
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareLogin", "onComplete ---->  分享成功");
                Toast.makeText(SaleZzDetailsActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                platform.getName();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(SaleZzDetailsActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onError ---->  失败" + throwable.getStackTrace().toString());
                Log.d("ShareLogin", "onError ---->  失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(SaleZzDetailsActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onCancel ---->  分享取消");
            }
        });
        // 启动分享GUI
        oks.show(SaleZzDetailsActivity.this);

    }

    /**
     * Login is started with request code 1 from the follow, share and report buttons; a result
     * code of 1 means the user logged in, so the details are requested again to pick up the follow
     * state and commission for that user.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //跳转登录界面后，从登录界面跳转回来
        if (requestCode == 1 && resultCode == 1) {

            //请求详情数据
            mISaleZzDetailsAPresenter.getSaleBusinessDetails(Tool.getUserAddress(SaleZzDetailsActivity.this).getCityId(),
                    projectId,
                    projectType,
                    houseType);
        }
    }


    /**
     * Builds a call dialog that back and outside taps cannot dismiss. With phoneFlag the label
     * shows number, "转" and key, and the dialed string joins them with a comma, the standard dial
     * pause. Example: "12345" and "6" show "12345转6" and dial tel:12345,6.
     */
    public void showPhoneDialog(String phoneStr, boolean phoneFlag, String phoneStr2) {
        //拨打电话的通用dialog
        AlertDialog.Builder builder1 = new AlertDialog.Builder(SaleZzDetailsActivity.this);
        builder1.setCancelable(false);
        AlertDialog dialog = builder1.create();

        View inflate = View.inflate(SaleZzDetailsActivity.this, R.layout.dialog_phone, null);
        dialog.setView(inflate, 0, 0, 0, 0);

        TextView tv_dialog_phone_cancel = inflate.findViewById(R.id.tv_dialog_phone_cancel);
        TextView tv_dialog_phone_phone = inflate.findViewById(R.id.tv_dialog_phone_phone);
        TextView tv_dialog_phone_go_phone = inflate.findViewById(R.id.tv_dialog_phone_go_phone);
        if (phoneFlag) {
            tv_dialog_phone_phone.setText(phoneStr + "转" + phoneStr2);
            phoneStr = phoneStr + "," + phoneStr2;
        } else {
            tv_dialog_phone_phone.setText(phoneStr);
        }

        //点击监听
        tv_dialog_phone_cancel.setOnClickListener(v -> dialog.dismiss());

        Log.e("phoneStr", "-----------phoneStr:" + phoneStr);
        // A final copy is needed because the lambda cannot capture phoneStr after it has been
        // reassigned.
        String finalPhoneStr = phoneStr;
        tv_dialog_phone_go_phone.setOnClickListener(v -> {
            // ACTION_CALL dials without another prompt, which is why getpermission requests
            // CALL_PHONE before this dialog is reachable.
            @SuppressLint("MissingPermission") Intent i = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + finalPhoneStr));
            startActivity(i);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Success opens the dial dialog with the IVR values stored by initViewBindData; refusal shows
     * a toast, and still opens the dialog when CALL_PHONE itself was granted.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {

        @Override
        public void passPermissons() {
            showPhoneDialog(telStrStr, isPhonesStr, telStr2Str);

        }

        @Override
        public void forbitPermissons() {
            if (ContextCompat.checkSelfPermission(SaleZzDetailsActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                showPhoneDialog(telStrStr, isPhonesStr, telStr2Str);
            }
            Toast.makeText(SaleZzDetailsActivity.this, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
        }
    };


    //分享popup
    CommonPopupWindow window_share;
    /**
     * Assigned only in openSharePopup; the popup's cancel button dismisses through it, which works
     * because the popup can only be visible after openSharePopup has run.
     */
    PopupWindow win_share;

    /**
     * Commission rule choice from the popup: "1" or "2", sent as ruleType in the mini-program path
     * and the web link.
     */
    private String YjStrFlag = "1";

    public void initPopupWindowShare() {
        // The activity window's gravity is set to bottom before the share popup is created.
        getWindow().setGravity(Gravity.BOTTOM);
        //获取屏幕信息
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        // Created once from initEvent; the popup spans the full width and wraps its content
        // height.
        window_share = new CommonPopupWindow(this
                , R.layout.popup_details_share, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                // Looks up all the popup's views into the activity fields, so initEvent below and
                // the later click handlers can use them.
                View view = getContentView();
                tv_popup_share_cancel = view.findViewById(R.id.tv_popup_share_cancel);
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

            @Override
            protected void initEvent() {
                tv_popup_share_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        win_share.dismiss();
                    }
                });

                //选择联系人 之家
                ll_popup_share_lxr_zj.setOnClickListener(new View.OnClickListener() {
                    // Choosing zj marks it selected and makes the login user the contact id sent
                    // as teluserId.
                    @Override
                    public void onClick(View v) {
                        //更换联系人图片
                        iv_popup_share_img_lxr_xmjl.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_lxr_zj.setImageResource(R.mipmap.iv_popup_sel);
                        teluserIdStr = userId;
                    }
                });
                //项目经理
                ll_popup_share_lxr_xmjl.setOnClickListener(new View.OnClickListener() {
                    // Choosing xmjl marks it selected and sends the project manager id from
                    // initViewBindData as teluserId.
                    @Override
                    public void onClick(View v) {
                        //更换联系人图片
                        iv_popup_share_img_lxr_zj.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_lxr_xmjl.setImageResource(R.mipmap.iv_popup_sel);
                        teluserIdStr = teluserId;
                    }
                });
                //佣金规则-是
                ll_popup_share_yjgz_y.setOnClickListener(new View.OnClickListener() {
                    // The two rule options update YjStrFlag and swap the selected icons; neither
                    // option is applied until a share is made.
                    @Override
                    public void onClick(View v) {
                        //更换佣金规则图片
                        iv_popup_share_img_yjgz_n.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_yjgz_y.setImageResource(R.mipmap.iv_popup_sel);
                        YjStrFlag = "1";
                    }
                });
                //佣金规则-否
                ll_popup_share_yjgz_n.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //更换佣金规则图片
                        iv_popup_share_img_yjgz_y.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_yjgz_n.setImageResource(R.mipmap.iv_popup_sel);
                        YjStrFlag = "2";
                    }
                });
                //wx
                ll_popup_share_wx.setOnClickListener(new View.OnClickListener() {
                    // Both WeChat options share a web page through showShare with isMiniProgram
                    // false, using the current wxBitMap as the image.
                    @Override
                    public void onClick(View v) {
                        showShare(Wechat.NAME,false);
                    }
                });
                //wxpym
                ll_popup_share_wxpyq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShare(WechatMoments.NAME,false);
                    }
                });

                //微信小程序
                ll_popup_share_xcx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mini-program page path. Example: projectId 12, projectType 1, houseType
                        // 3, cityId 5, userId 7, rule "1", contact 9 give
                        // "pages/index/index?projectId=12&projectType=1&houseType=3&cityId=5&userId=7&ruleType=1&teluserId=9".
                        String url = "pages/index/index?projectId=" + projectId
                                + "&projectType=" + projectType + "&houseType=" + houseType
                                + "&cityId=" + Tool.getUserAddress(SaleZzDetailsActivity.this).getCityId() +
                                "&userId=" + userId + "&ruleType=" + YjStrFlag + "&teluserId=" + teluserIdStr;
                        // Reloads the first picture (or, with no pictures, the default cover) into
                        // bitmapWx and calls shareXcx once it is ready.
                        if (projectDetailsEntity.getProjectPic().size() != 0) {

                            Glide
                                    .get(SaleZzDetailsActivity.this)
                                    .clearMemory();
                            Glide.with(SaleZzDetailsActivity.this)
                                    .load(projectDetailsEntity.getProjectPic().get(0).getPic_path())
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource,
                                                                    @Nullable Transition<? super Drawable> transition) {
                                            BitmapDrawable bd = (BitmapDrawable) resource;
                                            bitmapWx = bd.getBitmap();
                                            shareXcx(url);
                                        }
                                    });

                        } else {
                            Glide.get(SaleZzDetailsActivity.this).clearMemory();
                            if (projectDetailsEntity.getProjectPic().size() == 0) {


                                Glide.with(SaleZzDetailsActivity.this).load("https://img.example/share_default.png")
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                BitmapDrawable bd = (BitmapDrawable) resource;
                                                bitmapWx = bd.getBitmap();
                                                shareXcx(url);
                                            }
                                        });


                            }
                        }
                        window_share.dismisss();
                    }
                });

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Undoes the dimming from openSharePopup whenever the popup closes, whether by
                // cancel, a share option or an outside tap.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                        layoutParams.alpha = 1f; //0.0-1.0
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(layoutParams);
                    }
                });
            }
        };
    }

    /**
     * Shows the prebuilt popup at the bottom of activityPopup and dims the activity window to 0.3
     * alpha; the dismiss listener from initWindow restores it.
     */
    private void openSharePopup() {

        win_share = window_share.getPopupWindow();


        win_share.setAnimationStyle(R.style.animTranslate);
        window_share.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.3f; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParams);
    }


    /**
     * @param platform         分享的平台
     * @param isMiniProgram    是否小程序
     */
    private void showShare(String platform, boolean isMiniProgram) {
        Log.e("sharePlatform","------------showShare-platform:"+platform);
        // Title and text are both the project name shown in the title bar, so they are empty if
        // the details have not been bound yet.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(tv_activity_title.getText().toString());
        sp.setText(tv_activity_title.getText().toString());
        sp.setImageData(wxBitMap);

        // The mini-program branch sends the same page path as the popup's mini-program option; the
        // web branch sends the SALE_DETAILS link with ruleType and teluserId added to the ids.
        if (isMiniProgram){
            sp.setWxMiniProgramType(1);
            sp.setWxPath("pages/index/index?projectId=" + projectId
                    + "&projectType=" + projectType + "&houseType=" + houseType
                    + "&cityId=" + Tool.getUserAddress(SaleZzDetailsActivity.this).getCityId() +
                    "&userId=" + userId + "&ruleType=" + YjStrFlag + "&teluserId=" + teluserIdStr);
            sp.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
            sp.setWxWithShareTicket(true);

            sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
        }else {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setUrl(Constants.SALE_DETAILS + "projectId=" + projectId
                    + "&projectType=" + projectType + "&houseType=" + houseType
                    + "&cityId=" + Tool.getUserAddress(SaleZzDetailsActivity.this).getCityId() + "&userId=" + userId + "&ruleType=" + YjStrFlag + "&teluserId=" + teluserIdStr);
        }

        // Shares directly through the named ShareSDK platform without the OnekeyShare screen; the
        // listener only logs the outcome.
        Platform plat = ShareSDK.getPlatform(platform);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("sharePlatform","------------onComplete");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("sharePlatform","------------onError");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("sharePlatform","------------onCancel");
            }
        });
        plat.share(sp);
        // The popup is dismissed as soon as the share call has been made, not when it completes.
        window_share.dismisss();
    }

    /**
     * 微信分享小程序
     * @param url         小程序页面路径
     */
    private void shareXcx( String url) {
        // Sends a mini-program card through the WeChat SDK to a chat, registered under
        // Constants.APP_ID.
        String APP_ID = Constants.APP_ID;
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, APP_ID);
        WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
        // Clients that cannot open mini-programs fall back to this web page.
        wxMiniProgramObject.webpageUrl = Constants.BASE_TEST; // 兼容低版本的网页链接
        wxMiniProgramObject.userName = Constants.APP_XCX_ID; // 小程序原始id
        wxMiniProgramObject.path = url; // 小程序页面路径

        // Constants.WX_XCX_VERSION selects the mini-program build using the values noted on this
        // line.
        wxMiniProgramObject.miniprogramType = Constants.WX_XCX_VERSION; // 正式版:0，测试版:1，体验版:2

        WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObject);

        // 小程序消息title
        msg.title = tv_activity_title.getText().toString();
        // 小程序消息desc
        msg.description = tv_activity_title.getText().toString();
        // Without a loaded bitmapWx nothing is sent; with one it is scaled to 200x200 for the card
        // thumbnail before the request goes out.
        if (bitmapWx!=null){
            // 小程序消息封面图片
            Bitmap bmp = Bitmap.createScaledBitmap(bitmapWx, 200, 200, true);
            msg.thumbData = Utils.bmpToByteArray(bmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "";
            // 目前支持会话
            req.scene = SendMessageToWX.Req.WXSceneSession;
            // req.scene set above targets a single chat session, and the message carries the
            // mini-program object with the title and description set earlier.
            req.message = msg;
            api.sendReq(req);
        }
    }
}
