/*
 * Shows one investment project's details and lets the user favourite it, call its contact, and
 * share it. initEvent reads the project keys from the launching intent and asks the presenter for
 * data. The presenter answers through response(): flag 1 carries the project entity, which
 * initViewBindData spreads over the views, map, picture pager and horizontal lists, while flags 2
 * and 3 confirm a favourite change. projectDetailsEntity, isFlagGz, the two share bitmaps and the
 * popup's contact and rule choices are fields shared between the click handlers, the asynchronous
 * Glide callbacks and the share builders. The share popup must be built by initPopupWindowShare,
 * which initEvent calls, before openSharePopup can show it.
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
import com.valroro.presenter.impl.InvestmentBusinessDetailsAPresenterImpl;
import com.valroro.presenter.inter.IInvestmentBusinessDetailsAPresenter;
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
import com.valroro.view.inter.IInvestmentBusinessDetailsAView;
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
 * Acts as the view for the presenter and as the click listener for every fixed button on the page,
 * so all those clicks go through onClick's switch on the view id.
 */
public class InvestmentBusinessDetailsActivity extends BaseActivity implements View.OnClickListener, IInvestmentBusinessDetailsAView {
    @BindView(R.id.rl_app_title_all)
    RelativeLayout rl_app_title_all;
    @BindView(R.id.ll_activity_sale_business_details_return)
    LinearLayout ll_activity_sale_business_details_return;
    /**
     * Set to this in initEvent so the scroll lambda can pass the activity to the status-bar
     * helper.
     */
    Activity activity;
    @BindView(R.id.mscv_activity_sale_business)
    MyScrollView mscv_activity_sale_business;
    @BindView(R.id.vp_details_img)
    ViewPager vp_details_img;
    /**
     * Stays null until initMap parses valid coordinates; when they are null or not numbers it is
     * never assigned.
     */
    private BaiduMap mBaiduMap = null;
    //以下是顶部功能区组件
    @BindView(R.id.tv_details_user_phone)
    TextView tv_details_user_phone;
    @BindView(R.id.tv_details_user_name)
    TextView tv_details_user_name;
    @BindView(R.id.tv_details_user_zw)
    TextView tv_details_user_zw;
    @BindView(R.id.iv_details_photo)
    RoundImageView iv_details_photo;
    @BindView(R.id.btn_details_user_phone)
    Button btn_details_user_phone;
    //以下是轮播图
    @BindView(R.id.tv_pu_num_this)
    TextView tv_pu_num_this;
    @BindView(R.id.tv_pu_num_zong)
    TextView tv_pu_num_zong;
    @BindView(R.id.hztlv_details_tag)
    HorizontalListView hztlv_details_tag;
    @BindView(R.id.hztlv_include_details_tj)
    HorizontalListView hztlv_include_details_tj;
    TagListAdapter tagListAdapter;
    //以下是标题
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    //以下是活动标题
    @BindView(R.id.tv_include_details_header_name)
    TextView tv_include_details_header_name;
    @BindView(R.id.tv_include_details_jg_mj_jg_k)
    TextView tv_include_details_jg_mj_jg_k;
    @BindView(R.id.tv_include_details_jg_mj_jg_v)
    TextView tv_include_details_jg_mj_jg_v;
    @BindView(R.id.tv_include_details_jg_mj_mj_v)
    TextView tv_include_details_jg_mj_mj_v;
    //以下是楼层排名
    @BindView(R.id.ll_include_details_lcpm_all)
    LinearLayout ll_include_details_lcpm_all;
    @BindView(R.id.tv_include_details_lcpm_title)
    TextView tv_include_details_lcpm_title;
    @BindView(R.id.hztlv_include_details_lcpm)
    HorizontalListView hztlv_include_details_lcpm;
    @BindView(R.id.ll_map_all)
    LinearLayout ll_map_all;
    //以下是楼盘特色
    @BindView(R.id.tv_activity_sale_business_details_yjgz)
    TextView tv_activity_sale_business_details_yjgz;
    @BindView(R.id.tv_activity_sale_business_details_zlhx)
    TextView tv_activity_sale_business_details_zlhx;
    @BindView(R.id.tv_activity_sale_bd_bg_wyf)
    TextView tv_activity_sale_bd_bg_wyf;
    @BindView(R.id.tv_activity_sale_bd_bg_wygs)
    TextView tv_activity_sale_bd_bg_wygs;

    //以下是项目信息
    @BindView(R.id.tv_activity_i_b_d_xmlx)
    TextView tv_activity_i_b_d_xmlx;
    @BindView(R.id.tv_activity_i_b_d_xmyt)
    TextView tv_activity_i_b_d_xmyt;
    @BindView(R.id.tv_activity_i_b_d_zbxx)
    TextView tv_activity_i_b_d_zbxx;
    @BindView(R.id.tv_activity_i_b_d_dz)
    TextView tv_activity_i_b_d_dz;

    @BindView(R.id.tv_activity_sale_bd_kfs)
    TextView tv_activity_sale_bd_kfs;
    @BindView(R.id.tv_activity_sale_bd_kysj)
    TextView tv_activity_sale_bd_kysj;
    @BindView(R.id.tv_activity_sale_bd_zbrk)
    TextView tv_activity_sale_bd_zbrk;
    @BindView(R.id.tv_activity_sale_bd_xmjs)
    TextView tv_activity_sale_bd_xmjs;
    @BindView(R.id.tv_activity_sale_bd_dstcw)
    TextView tv_activity_sale_bd_dstcw;
    @BindView(R.id.tv_activity_sale_bd_dxtcw)
    TextView tv_activity_sale_bd_dxtcw;

    @BindView(R.id.ll_activity_sale_business_details_xmlx)
    LinearLayout ll_activity_sale_business_details_xmlx;
    @BindView(R.id.ll_activity_sale_business_details_xmyt)
    LinearLayout ll_activity_sale_business_details_xmyt;
    @BindView(R.id.ll_activity_sale_business_details)
    LinearLayout ll_activity_sale_business_details;
    @BindView(R.id.ll_activity_sale_business_details_ksf)
    LinearLayout ll_activity_sale_business_details_ksf;
    @BindView(R.id.ll_activity_sale_business_details_kysj)
    LinearLayout ll_activity_sale_business_details_kysj;
    @BindView(R.id.ll_activity_sale_business_details_zbrk)
    LinearLayout ll_activity_sale_business_details_zbrk;
    @BindView(R.id.ll_activity_sale_business_details_xmjs)
    LinearLayout ll_activity_sale_business_details_xmjs;
    @BindView(R.id.ll_activity_sale_business_details_dstcw)
    LinearLayout ll_activity_sale_business_details_dstcw;
    @BindView(R.id.ll_activity_sale_business_details_dxtcw)
    LinearLayout ll_activity_sale_business_details_dxtcw;

    @BindView(R.id.ll_activity_sale_business_details_zlhx)
    LinearLayout ll_activity_sale_business_details_zlhx;
    @BindView(R.id.ll_include_details_yjgz_all)
    LinearLayout ll_include_details_yjgz_all;
    @BindView(R.id.ll_activity_sale_business_details_wygs)
    LinearLayout ll_activity_sale_business_details_wygs;
    @BindView(R.id.ll_activity_sale_business_details_wyf)
    LinearLayout ll_activity_sale_business_details_wyf;
    //以下是包含的组件
    @BindView(R.id.include_details_map)
    MapView include_details_map;
    @BindView(R.id.btn_include_details_yykf)
    Button btn_include_details_yykf;
    //以下是推荐
    @BindView(R.id.ll_include_details_tj_all)
    LinearLayout ll_include_details_tj_all;
    //====================以下是底部
    @BindView(R.id.ll_include_details_bottom_zx)
    LinearLayout ll_include_details_bottom_zx;
    @BindView(R.id.ll_include_details_bottom_gz)
    LinearLayout ll_include_details_bottom_gz;
    @BindView(R.id.ll_include_details_bottom_fx)
    LinearLayout ll_include_details_bottom_fx;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;

    @BindView(R.id.include_details_bottom_gz_img)
    ImageView include_details_bottom_gz_img;
    @BindView(R.id.include_details_bottom_gz_text)
    TextView include_details_bottom_gz_text;

    /**
     * The loading dialog created in initEvent; initViewBindData closes it as its last step, so it
     * stays up if binding stops before reaching the end.
     */
    Dialog dialog;
    /**
     * The PopupWindow inside window_share, assigned only in openSharePopup; the popup's cancel
     * button dismisses through this field.
     */
    PopupWindow win_share;
    CommonPopupWindow window_share;
    @BindView(R.id.activityPopup)
    View activityPopup;

    /**
     * Reused by recommended-item clicks: house type "1" points it at this activity and "2" at the
     * office detail activity before the extras are added.
     */
    Intent intent;
    /**
     * Thumbnail shared by the ShareSDK builders; Glide fills it asynchronously after the share
     * button is tapped, so a share built sooner gets whatever this held before.
     */
    Bitmap wxBitMap;
    /**
     * Full-size cover for the mini-program share, set in a Glide callback just before shareXcx
     * scales it to 200 by 200.
     */
    Bitmap bitmapWx;
    ProjectDetailsEntity projectDetailsEntity;

    private IInvestmentBusinessDetailsAPresenter mIInvestmentBusinessDetailsAPresenter;
    /**
     * The three project keys come from intent extras and are reused for the first load, the reload
     * after login and every share link and mini-program path.
     */
    String projectId = "";
    String projectType = "";
    String houseType = "";
    private Handler handler = new Handler();
    /**
     * True means the project is not favourited, so a tap on the favourite button sends favorite;
     * false sends cancelFavorite. response flags 2 and 3 and initViewBindData keep it in step with
     * the button's icon and label.
     */
    boolean isFlagGz = true;

    UserTokenInfoEntity userTokenInfoEntity;

    /**
     * The previous touch position, kept between events so onTouchListener can compare each move
     * with the point before it.
     */
    private int mLastX = 0;
    private int mLastY = 0;

    ImageView iv_popup_share_img_lxr_xmjl;
    ImageView iv_popup_share_img_lxr_zj;
    ImageView iv_popup_share_img_yjgz_n;
    ImageView iv_popup_share_img_yjgz_y;

    LinearLayout ll_popup_share_lxr_xmjl;
    LinearLayout ll_popup_share_lxr_zj;
    LinearLayout ll_popup_share_yjgz_n;
    LinearLayout ll_popup_share_yjgz_y;
    LinearLayout ll_popup_share_wx;
    LinearLayout ll_popup_share_wxpyq;
    LinearLayout ll_popup_share_xcx;

    TextView tv_popup_share_cancel;

    @Override
    protected int getLayout() {
        // Initialises the map SDK here because the layout returned below contains the MapView,
        // which needs the SDK ready when it is inflated.
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_investment_business_details;
    }

    /**
     * Settles which view owns a drag inside a horizontal list placed in the vertical scroll view.
     * A move from (100,200) to (130,205) is mostly horizontal (30 against 5), so the parent stays
     * blocked and the list scrolls. A move from (100,200) to (102,230) is mostly vertical (2
     * against 30), so the parent may take the gesture back. Returning false lets the list handle
     * every event itself.
     */
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Blocks the parent on touch-down, before the direction is known, so the
                    // scroll view cannot take the gesture on the first move.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(x - mLastX) < Math.abs(y - mLastY)) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                default:
                    break;
            }
            // Updated on every event, including down, so the first move is measured from the point
            // where the finger landed.
            mLastX = x;
            mLastY = y;
            return false;
        }
    };

    /**
     * Used for the tag list; it always blocks interception on the ancestor three levels up, so
     * that ancestor never takes a drag that starts on the tags. It depends on the tag list sitting
     * at exactly that depth.
     */
    public View.OnTouchListener listener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            v.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);

            return false;
        }
    };
    FileOutputStream out;
    File file;
    /**
     * saveBitmap writes to this fixed name, so each save replaces the previous image.
     */
    String bitmapName = "mpbfx.jpg";
    String QQFilePath;

    @Override
    protected void initEvent() {
        // Loads the project, builds the share popup and wires the buttons; the data arrives later
        // through response(), so handlers must cope with projectDetailsEntity still being null.
        activity = this;
        mIInvestmentBusinessDetailsAPresenter = new InvestmentBusinessDetailsAPresenterImpl(this);
        // A missing extra replaces the empty-string default with null, and that null is then sent
        // to the presenter and placed in share links.
        projectId = getIntent().getStringExtra("projectId");
        projectType = getIntent().getStringExtra("projectType");
        houseType = getIntent().getStringExtra("houseType");
        // Cached once, but the click handlers call Tool.getUser again, so a login done after the
        // page opened is seen.
        userTokenInfoEntity = Tool.getUser(this);
        dialog = DialogUtil.createLoadingDialog(mContext, "加载中...");

        // Asynchronous; the result comes back through response with flag 1.
        mIInvestmentBusinessDetailsAPresenter.getSaleBusinessDetails(Tool.getUserAddress(this).getCityId(), projectId, projectType, houseType);


        // Shows the title bar with a white status bar as soon as any scroll happens. The t <= 0
        // check comes last, so at the very top it overrides that and hides the bar behind a
        // transparent status bar.
        mscv_activity_sale_business.setOnScrollChanged((l, t, oldl, oldt) -> {
            if (oldt <= StatusBarUtil2.getStatusBarHeight(this)) {
                StatusBarUtil3.setStatusBarColor(activity, "#FFFFFF");
                rl_app_title_all.setVisibility(View.VISIBLE);
            } else {
                StatusBarUtil3.setStatusBarColor(activity, "#FFFFFF");
                rl_app_title_all.setVisibility(View.VISIBLE);
            }

            if (t <= 0) {
                StatusBarUtil3.setStatusBarColor(activity, "#00000000");
                rl_app_title_all.setVisibility(View.GONE);

            }
        });


        ll_activity_sale_business_details_return.setOnClickListener(this);
        rl_app_return.setOnClickListener(this);
        btn_include_details_yykf.setOnClickListener(this);
        ll_include_details_bottom_zx.setOnClickListener(this);
        ll_include_details_bottom_gz.setOnClickListener(this);
        ll_include_details_bottom_fx.setOnClickListener(this);
        ll_map_all.setOnClickListener(this);
        btn_details_user_phone.setOnClickListener(this);

        // Builds the share popup once, here, so openSharePopup only has to show it.
        initPopupWindowShare();


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
            case R.id.ll_activity_sale_business_details_return:
                finish();
                break;
            case R.id.ll_map_all: {
                // Before the data has loaded there are no coordinates to hand on, so the tap does
                // nothing.
                if (projectDetailsEntity == null) break;
                Intent intent = new Intent(InvestmentBusinessDetailsActivity.this, MapActivity.class);
                intent.putExtra("lat", projectDetailsEntity.getProjectDetail().getLat());
                intent.putExtra("lng", projectDetailsEntity.getProjectDetail().getLng());
                startActivity(intent);
                break;
            }
            case R.id.ll_include_details_bottom_gz:
                if (Tool.getUser(this) == null) {
                    Intent intent = new Intent(InvestmentBusinessDetailsActivity.this, LoginActivity.class);
                    intent.putExtra("type", "details");
                    startActivityForResult(intent, 1);
                } else {
                    // Nothing is sent before the project data has loaded, since the project id
                    // comes from it.
                    if (projectDetailsEntity != null && isFlagGz) {
                        mIInvestmentBusinessDetailsAPresenter.favorite(Tool.getUser(this).getToken(), projectDetailsEntity.getProjectDetail().getProjectId());
                    } else if (projectDetailsEntity != null && !isFlagGz) {
                        mIInvestmentBusinessDetailsAPresenter.cancelFavorite(Tool.getUser(this).getToken(), projectDetailsEntity.getProjectDetail().getProjectId());
                    }
                }
                break;
            case R.id.ll_include_details_bottom_fx:
                if (Tool.getUser(this) == null) {
                    Intent intent = new Intent(InvestmentBusinessDetailsActivity.this, LoginActivity.class);
                    intent.putExtra("type", "details");
                    startActivityForResult(intent, 1);
                } else if (projectDetailsEntity != null) {
                    // Starts loading the share thumbnail and opens the popup straight away without
                    // waiting. Only if Glide finishes before the user picks a target does wxBitMap
                    // hold this project's image.
                    Glide.get(this).clearMemory();
                    if (projectDetailsEntity.getProjectPic().size() != 0) {
                        Glide.with(this).load(projectDetailsEntity.getProjectPic().get(0).getPic_path()).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                bitmap = Tool.createBitmapThumbnail(bitmap, false);
                                wxBitMap = bitmap;
                            }
                        });
                    } else {
                        Glide.get(this).clearMemory();
                        if (projectDetailsEntity.getProjectPic().size() == 0) {
                            Glide.with(this).load("https://images.example/default_share.png").into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                    bitmap = Tool.createBitmapThumbnail(bitmap, false);
                                    wxBitMap = bitmap;
                                }
                            });
                        }
                    }
                    openSharePopup();
                }
                break;
            case R.id.ll_include_details_bottom_zx:
                // Uses Tool's phone dialog with the project manager's mobile, unlike the header
                // call button, which goes through the permission check to this class's
                // showPhoneDialog with the IVR number.
                if (projectDetailsEntity != null && projectDetailsEntity.getProjectDetail().getProject_manager_mobile() != null) {
                    Tool.showPhoneDialog(InvestmentBusinessDetailsActivity.this, projectDetailsEntity.getProjectDetail().getProject_manager_mobile());
                }
                break;
            case R.id.btn_include_details_yykf:
                if (Tool.getUser(this) == null) {
                    Intent intent = new Intent(InvestmentBusinessDetailsActivity.this, LoginActivity.class);
                    intent.putExtra("type", "details");
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(InvestmentBusinessDetailsActivity.this, CustomerPreparationOneActivity.class);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                }
                break;

            case R.id.btn_details_user_phone:
                // The header call button only asks for permissions here; the dialog opens from
                // permissionsResult.
                getpermission();
                break;

            default:
                break;
        }
    }

    String phoneDefault = "4000000000";
    /**
     * The user id that comes with the project data; it is appended to every share link and
     * mini-program path and is the default contact id.
     */
    private String userId = "";

    @Override
    public <T> void response(T t, int flag) {
        switch (flag) {
            case 1:
                projectDetailsEntity = (ProjectDetailsEntity) t;
                initViewBindData(projectDetailsEntity);
                break;
            case 2:
                ToastUtils.showShort(this, "" + (String) t);
                include_details_bottom_gz_img.setImageResource(R.mipmap.iv_details_sel);
                include_details_bottom_gz_text.setText("取消关注");
                isFlagGz = false;
                break;
            case 3:
                ToastUtils.showShort(this, "" + (String) t);
                include_details_bottom_gz_img.setImageResource(R.mipmap.iv_details_unsel);
                include_details_bottom_gz_text.setText("关注");
                isFlagGz = true;
                break;
        }
    }

    @Override
    public <T> T request(int flag) {
        return null;
    }

    /**
     * Builds the endless picture pager and its "current / total" counter.
     */
    private void initLbt(ProjectDetailsEntity projectDetailsEntity) {

        List<ProjectDetailsEntity.ProjectPicBean> projectPic = projectDetailsEntity.getProjectPic();
        Log.e("saleBusinEssDetails", "----------projectDetailsEntity.getProjectPic():" + projectDetailsEntity.getProjectPic().size());
        // With no pictures, a default photo entry is added so the pager has a page and the modulo
        // arithmetic below never divides by zero.
        if (projectPic.size() == 0) {
            ProjectDetailsEntity.ProjectPicBean projectPicBean = new ProjectDetailsEntity.ProjectPicBean();
            projectPicBean.setPic_path(Constants.DEFAULT_PHOTO);
            projectPic.add(projectPicBean);
        }


        DetailsPhotoAdapter adapter = new DetailsPhotoAdapter(this, projectPic);
        vp_details_img.setAdapter(adapter);

        int currentItem = vp_details_img.getCurrentItem();

        // The pager starts at a large multiple of the picture count so it can be swiped left from
        // the first page; with 3 pictures and currentItem 0 this gives 6000 * (0 % 3 + 1) = 6000,
        // rounded down to a multiple of the count, so the first picture shows. The size is never
        // zero here because an empty list was just given one default entry.
        int start = 6000 * (currentItem % projectDetailsEntity.getProjectPic().size() + 1);
        vp_details_img.setCurrentItem(start - start % projectDetailsEntity.getProjectPic().size());


        if (projectDetailsEntity.getProjectPic().size() == 0) {
            // Total shown beside the current index.
            tv_pu_num_zong.setText("1");
        } else {
            tv_pu_num_zong.setText(String.valueOf(projectDetailsEntity.getProjectPic().size()));
        }
        // Clears earlier listeners so a reload after login does not leave two listeners updating
        // the counter.
        vp_details_img.clearOnPageChangeListeners();
        vp_details_img.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Maps the large pager position to a 1-based picture number. With 3 pictures, page
                // 6000 gives 6001 % 3 = 1, so "1" is shown; page 6002 gives 6003 % 3 = 0, which is
                // shown as 3, the last picture.
                int position = i + 1;
                if (position % projectDetailsEntity.getProjectPic().size() == 0) {
                    tv_pu_num_this.setText(projectDetailsEntity.getProjectPic().size() + "");
                    tagNum = String.valueOf(projectDetailsEntity.getProjectPic().size());
                } else {
                    tv_pu_num_this.setText(position % projectDetailsEntity.getProjectPic().size() + "");
                    tagNum = String.valueOf(position % projectDetailsEntity.getProjectPic().size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * The 1-based picture number last shown in the counter, as text.
     */
    private String tagNum;

    /**
     * Fills the recommended-projects strip; every opened item gets projectType "2" and its own
     * house type, which picks the detail activity.
     */
    private void initTj(ProjectDetailsEntity projectDetailsEntity) {
        DetailsListTjAdapter adapter = new DetailsListTjAdapter(this, projectDetailsEntity.getProjectRecommended(), "1");
        hztlv_include_details_tj.setAdapter(adapter);
        // Shares the direction-aware touch handling so horizontal swipes stay in the strip while
        // vertical drags scroll the page.
        hztlv_include_details_tj.setOnTouchListener(onTouchListener);
        List<ProjectDetailsEntity.ProjectRecommendedBean> list = projectDetailsEntity.getProjectRecommended();
        hztlv_include_details_tj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list.get(position).getHouseType().equals("1")) {
                    intent = new Intent(InvestmentBusinessDetailsActivity.this, InvestmentBusinessDetailsActivity.class);
                    Log.e("details_type", "------------详情类型：InvestmentBusinessDetailsActivity");
                } else if (list.get(position).getHouseType().equals("2")) {
                    intent = new Intent(InvestmentBusinessDetailsActivity.this, InvestmentBgDetailsActivity.class);
                    Log.e("details_type", "------------详情类型：InvestmentBgDetailsActivity");
                }
                intent.putExtra("projectId", list.get(position).getProjectId());
                intent.putExtra("projectType", "2");
                intent.putExtra("houseType", list.get(position).getHouseType());
                startActivity(intent);
            }
        });
    }

    //楼层排名
    private void initLcpm(ProjectDetailsEntity projectDetailsEntity) {
        // Fills the floor-ranking strip; tapping an item opens the full list of floor pictures in
        // BigImageActivity.
        DetailsLcpmAdapter adapter = new DetailsLcpmAdapter(this, projectDetailsEntity.getProjectFloorPic(), 2);
        hztlv_include_details_lcpm.setAdapter(adapter);
        hztlv_include_details_lcpm.setOnTouchListener(onTouchListener);
        List<ProjectDetailsEntity.ProjectFloorPicBean> projectFloorPic = projectDetailsEntity.getProjectFloorPic();

        // The picture paths are copied into an ArrayList, which is Serializable and can go into
        // the intent. The tag is 1-based, so tapping the third item sends "3".
        List<String> list = new ArrayList<>();
        if (projectFloorPic.size() != 0) {
            for (int i = 0; i < projectFloorPic.size(); i++) {
                list.add(projectFloorPic.get(i).getPic_path());
            }
            hztlv_include_details_lcpm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, BigImageActivity.class);
                    intent.putExtra("url", (Serializable) list);
                    intent.putExtra("type", "brandDetails");
                    intent.putExtra("tag", position + 1 + "");
                    mContext.startActivity(intent);
                }
            });
        } else {
            // With no floor pictures the whole section is hidden and no click listener is set.
            ll_include_details_lcpm_all.setVisibility(View.GONE);
        }
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIInvestmentBusinessDetailsAPresenter = new InvestmentBusinessDetailsAPresenterImpl(this);
    }

    /**
     * The map view's resume, pause and destroy calls are forwarded from the activity's own
     * lifecycle so the map pauses and releases its resources with the page.
     */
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
        // The map is torn down before super.onDestroy runs.
        include_details_map.onDestroy();
        super.onDestroy();
    }

    /**
     * Centres the map on the project, zooms in, hides the scale, zoom buttons and logo, drops one
     * marker, and makes touches on the map pan it instead of scrolling the page.
     */
    public void initMap(ProjectDetailsEntity projectDetailsEntity) {
        // The coordinates come as strings. A null or non-numeric value leaves the map unset and
        // the rest of the data binding carries on.
        LatLng center;
        try {
            center = new LatLng(Double.parseDouble(projectDetailsEntity.getProjectDetail().getLat()), Double.parseDouble(projectDetailsEntity.getProjectDetail().getLng()));
        } catch (NumberFormatException | NullPointerException e) {
            return;
        }

        mBaiduMap = include_details_map.getMap();
        // zoomBy is relative: it raises the current zoom level by 4 rather than setting a level.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomBy(4);
        // The centre is set at once and the zoom is then animated from there, so the zoom happens
        // around the project's location.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(center));

        mBaiduMap.animateMapStatus(msu);

        include_details_map.showScaleControl(false);//隐藏比例尺
        include_details_map.showZoomControls(false);//隐藏放大缩小按钮
        include_details_map.setNestedScrollingEnabled(false);

        //自定义导航图标:
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.mapdian);
        //创建图标:
        BitmapDescriptor bitmap = mCurrentMarker;
        //创建标记:
        OverlayOptions option = new MarkerOptions()

                .position(center)
                .icon(bitmap);
        //获取到百度地图提供的logo ，其实也是一个view
        View child = include_details_map.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            //隐藏logo
            child.setVisibility(View.INVISIBLE);
        }
        // 在地图上标出该经纬度并显示
        mBaiduMap.addOverlay(option);


        // The map's drawing surface blocks interception on the ancestor three levels up, so a drag
        // on the map pans it instead of moving the scroll view; returning false lets the map still
        // receive the event.
        include_details_map.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

    }


    /**
     * Runs once per successful load. It fills every section, hides rows whose value is null or
     * empty, derives the favourite state and the phone format, and closes the loading dialog last.
     */
    private void initViewBindData(ProjectDetailsEntity projectDetailsEntity) {


        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.iv_user_default)
                .error(R.mipmap.iv_user_default);


        // A custom target is used so the placeholder and error drawables also go through
        // onLoadStarted and onLoadFailed into the round image view.
        Glide.with(this)
                .load(projectDetailsEntity.getAgentIconPath())
                .apply(requestOptions)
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
        // initMap returns early on bad coordinates without throwing, so the pager, floor list and
        // the rest still bind.
        initMap(projectDetailsEntity);
        initLbt(projectDetailsEntity);
        initLcpm(projectDetailsEntity);
        // The recommended section is hidden when the list is empty, so initTj only ever runs with
        // items.
        if (projectDetailsEntity.getProjectRecommended().size() != 0) {
            initTj(projectDetailsEntity);
        } else {
            ll_include_details_tj_all.setVisibility(View.GONE);
        }
        // Favourite state is applied only for a logged-in user: "0" means not favourited and "1"
        // means favourited; any other value leaves isFlagGz and the button as they were. The
        // commission section is shown here but can be hidden again below when the commission is
        // empty.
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
        tv_activity_title.setText(projectDetailsEntity.getProjectDetail().getProject_name());
        tv_include_details_header_name.setText(projectDetailsEntity.getProjectDetail().getProject_name());
        tagListAdapter = new TagListAdapter(this, projectDetailsEntity.getProjectDetail().getTag());
        hztlv_details_tag.setAdapter(tagListAdapter);
        hztlv_details_tag.setOnTouchListener(listener);
        // The price label is fixed text, and the value is the price followed by its unit string;
        // for example "80" and a unit string are joined with no space.
        tv_include_details_jg_mj_jg_k.setText("平均租金");
        tv_include_details_jg_mj_jg_v.setText(projectDetailsEntity.getProjectDetail().getPrice() + projectDetailsEntity.getProjectDetail().getPrice_u());
        tv_include_details_jg_mj_mj_v.setText(projectDetailsEntity.getProjectDetail().getAcreage() + "㎡");
        tv_activity_sale_business_details_yjgz.setText(projectDetailsEntity.getProjectDetail().getCommission());


        // The property fee is shown with a fixed per-square-metre-per-month suffix.
        tv_activity_sale_bd_bg_wyf.setText(projectDetailsEntity.getProjectDetail().getProperty_fee() + "元/㎡/月");
        tv_activity_sale_bd_bg_wygs.setText(projectDetailsEntity.getProjectDetail().getProperty_company());


        tv_activity_i_b_d_xmlx.setText(projectDetailsEntity.getProjectDetail().getBusiness_type());
        // Each detail row is hidden when its value is null or empty. Rows are only ever set to
        // GONE here and never made visible again, so a reload does not bring back a row hidden by
        // an earlier load.
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getBusiness_type())) {
            ll_activity_sale_business_details_xmlx.setVisibility(View.GONE);
        }
        tv_activity_i_b_d_xmyt.setText(projectDetailsEntity.getProjectDetail().getProject_business());
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getProject_business())) {
            ll_activity_sale_business_details_xmyt.setVisibility(View.GONE);
        }
        tv_activity_i_b_d_zbxx.setText(projectDetailsEntity.getProjectDetail().getSurrounding_facilities());
        tv_activity_i_b_d_dz.setText(projectDetailsEntity.getProjectDetail().getProject_address());

        tv_activity_sale_bd_kfs.setText(projectDetailsEntity.getProjectDetail().getDevelopers());
        tv_activity_sale_bd_kysj.setText(projectDetailsEntity.getProjectDetail().getOpened_date());
        tv_activity_sale_bd_zbrk.setText(projectDetailsEntity.getProjectDetail().getPopulations());
        tv_activity_sale_bd_xmjs.setText(projectDetailsEntity.getProjectDetail().getDescription());
        tv_activity_sale_bd_dstcw.setText(projectDetailsEntity.getProjectDetail().getGround_parking());
        tv_activity_sale_bd_dxtcw.setText(projectDetailsEntity.getProjectDetail().getUnderground_parking());
        tv_activity_sale_bd_kfs.setText(projectDetailsEntity.getProjectDetail().getDevelopers());

        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getDevelopers())) {
            ll_activity_sale_business_details_ksf.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getSurrounding_facilities())) {
            ll_activity_sale_business_details.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getOpened_date())) {
            ll_activity_sale_business_details_kysj.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getUnderground_parking())) {
            ll_activity_sale_business_details_dxtcw.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getGround_parking())) {
            ll_activity_sale_business_details_dstcw.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getPopulations())) {
            ll_activity_sale_business_details_zbrk.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getDescription())) {
            ll_activity_sale_business_details_xmjs.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getCommission())) {
            ll_include_details_yjgz_all.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getProperty_company())) {
            ll_activity_sale_business_details_wygs.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getProperty_fee())) {
            ll_activity_sale_business_details_wyf.setVisibility(View.GONE);
        }


        // The size row is hidden only when width, depth and height are all empty; otherwise only
        // the parts present are joined. Width "6", empty depth and height "4.5" give "面宽6m
        // 层高4.5m".
        if (TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getWidth()) && TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getDepth()) && TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getHeight())) {
            ll_activity_sale_business_details_zlhx.setVisibility(View.GONE);
        } else {
            ll_activity_sale_business_details_zlhx.setVisibility(View.VISIBLE);
            String zlhx = "";
            if (!TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getWidth())) {
                zlhx = zlhx + "面宽" + projectDetailsEntity.getProjectDetail().getWidth() + "m  ";
            }
            if (!TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getDepth())) {
                zlhx = zlhx + "进深" + projectDetailsEntity.getProjectDetail().getDepth() + "m  ";
            }
            if (!TextUtils.isEmpty(projectDetailsEntity.getProjectDetail().getHeight())) {
                zlhx = zlhx + "层高" + projectDetailsEntity.getProjectDetail().getHeight() + "m";
            }
            tv_activity_sale_business_details_zlhx.setText(zlhx);
        }


        // IVR type "1" means a direct number, shown as is. Any other type shows the number, "转"
        // and the extension key, and isPhonesStr makes the dialer send both.
        tv_details_user_name.setText(projectDetailsEntity.getAgentName());
        telStrStr = projectDetailsEntity.getIvrPhone();
        telStr2Str = projectDetailsEntity.getIvrKey();
        if (projectDetailsEntity.getIvrType().equals("1")) {
            tv_details_user_phone.setText(projectDetailsEntity.getIvrPhone());
            isPhonesStr = false;
        } else {
            isPhonesStr = true;
            tv_details_user_phone.setText(projectDetailsEntity.getIvrPhone() + "转" + projectDetailsEntity.getIvrKey());
        }

        // The project manager's id is kept for the popup's manager choice, while the contact id
        // sent in shares starts as the logged-in user's id.
        teluserId = projectDetailsEntity.getProjectManagerId();

        teluserIdStr = userId;
        // Closing the dialog last keeps it on screen through every binding step above.
        if (dialog != null) {
            DialogUtil.closeDialog(dialog);
        }

    }

    /**
     * The IVR number, extension key and format, stored here so the permission callback can open
     * the call dialog without the entity.
     */
    private String telStrStr;
    private String telStr2Str;
    private boolean isPhonesStr;

    /**
     * Writes the bitmap as a quality-100 JPEG into a fixed folder on external storage, creating
     * the folder first if needed, and records the path. showShare runs before the stream is
     * flushed and closed. If opening the file fails, the exception is printed and showShare is not
     * reached.
     */
    public void saveBitmap(Bitmap bitmap) {
        try {
            String path = Environment.getExternalStorageDirectory() + "/maipubao/";
            File dirFile = new File(path);
            if (!dirFile.exists()) {
                dirFile.mkdirs();

            }
            File imageFile = new File(path, bitmapName);
            out = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            Log.e("saveBitMap", "saveBitmap: 图片保存到" + Environment.getExternalStorageDirectory() + "/maipubao/" + bitmapName);
            QQFilePath = Environment.getExternalStorageDirectory() + "/maipubao/mpbfx.jpg";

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
     * Opens the one-key share panel. For the two WeChat targets the callback turns the share into
     * a web page with the project title, the cached thumbnail and a detail link; other platforms
     * keep the panel's defaults. This link carries no ruleType or contact id, unlike the
     * two-argument showShare.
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
                    paramsToShare.setUrl(Constants.INVESTMENT_DETAILS + "projectId=" + projectId + "&projectType=" + projectType + "&houseType=" + houseType + "&cityId=" + Tool.getUserAddress(InvestmentBusinessDetailsActivity.this).getCityId() + "&userId=" + userId);
                    paramsToShare.setText(tv_activity_title.getText().toString());
                    paramsToShare.setImageData(wxBitMap);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }

                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle(tv_activity_title.getText().toString());
                    paramsToShare.setText(tv_activity_title.getText().toString());
                    paramsToShare.setImageData(wxBitMap);
                    paramsToShare.setUrl(Constants.INVESTMENT_DETAILS + "projectId=" + projectId + "&projectType=" + projectType + "&houseType=" + houseType + "&cityId=" + Tool.getUserAddress(InvestmentBusinessDetailsActivity.this).getCityId() + "&userId=" + userId);

                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }

            }
        });

        // Each outcome of the panel share shows a toast; nothing else on the page changes.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                Log.d("ShareLogin", "onComplete ----> " + " 分享成功");
                Toast.makeText(InvestmentBusinessDetailsActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                platform.getName();
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Toast.makeText(InvestmentBusinessDetailsActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onError ----> " + " 失败" + throwable.getStackTrace().toString());
                Log.d("ShareLogin", "onError ----> " + " 失败" + throwable.getMessage());


            }

            @Override
            public void onCancel(Platform platform, int action) {
                Toast.makeText(InvestmentBusinessDetailsActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onCancel ----> " + " 分享取消");
            }
        });

        //启动分享
        oks.show(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads after a successful login, which returns request code 1 and result 1. The city
        // id is passed, as in the first load.
        if (requestCode == 1 && resultCode == 1) {
            mIInvestmentBusinessDetailsAPresenter.getSaleBusinessDetails(Tool.getUserAddress(InvestmentBusinessDetailsActivity.this).getCityId(), projectId, projectType, houseType);
        }
    }


    @SuppressLint("MissingPermission")
    public void showPhoneDialog(String telStr2, boolean isPhones, String telStr2Str2) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(false);
        AlertDialog builder = dialog.create();
        View view = View.inflate(this, R.layout.dialog_phone, null);
        builder.setView(view, 0, 0, 0, 0);
        TextView tv_dialog_phone_cancel = view.findViewById(R.id.tv_dialog_phone_cancel);
        TextView tv_dialog_phone_phone = view.findViewById(R.id.tv_dialog_phone_phone);
        TextView tv_dialog_phone_go_phone = view.findViewById(R.id.tv_dialog_phone_go_phone);
        String phoneStr = telStr2;
        if (isPhones) {
            tv_dialog_phone_phone.setText(phoneStr + "转" + telStr2Str2);
            phoneStr = telStr2 + "," + telStr2Str2;
        } else {
            tv_dialog_phone_phone.setText(phoneStr);
        }
        tv_dialog_phone_cancel.setOnClickListener(v -> {
            builder.dismiss();
        });
        String finalPhoneStr = phoneStr;
        tv_dialog_phone_go_phone.setOnClickListener(v -> {
            Log.e("phoneStr", "-----------phoneStr:" + finalPhoneStr);
            // ACTION_CALL starts the call directly and needs CALL_PHONE, which is why this dialog
            // is reached only through the permission check.
            startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + finalPhoneStr)));
            builder.dismiss();
        });
        builder.show();
    }


    /**
     * Callbacks from PermissionsUtils for the header call button.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            showPhoneDialog(telStrStr, isPhonesStr, telStr2Str);
        }

        @Override
        public void forbitPermissons() {
            // Even when some permission was refused, the call dialog still opens if CALL_PHONE
            // itself is granted; the warning toast is shown in every case.
            if (ContextCompat.checkSelfPermission(InvestmentBusinessDetailsActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                showPhoneDialog(telStrStr, isPhonesStr, telStr2Str);
            }
            Toast.makeText(InvestmentBusinessDetailsActivity.this, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
        }
    };

    private void getpermission() {
        // The phone dialog opens whenever CALL_PHONE is granted, even if another permission is
        // refused.
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE};
        PermissionsUtils.showSystemSetting = true;
        PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
    }


    /**
     * Both are replaced in initViewBindData. teluserIdStr is the contact id put into share links
     * and mini-program paths; the popup toggles switch it between the loaded user's id and
     * teluserId, the project manager's id.
     */
    private String teluserId = "43";
    private String teluserIdStr = "43";

    /**
     * Creates the share popup once. Its view lookups fill the activity's popup fields, and its
     * click handlers write the contact choice and the rule flag into activity fields that the
     * share builders read later.
     */
    public void initPopupWindowShare() {
        // Sets the activity window's gravity to bottom.
        getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics d = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        int height = d.heightPixels; // 屏幕高度

        window_share = new CommonPopupWindow(this, R.layout.popup_details_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                // initEvent below uses the views found here.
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
                    public void onClick(View view) {
                        // Dismisses through win_share, which openSharePopup assigned when it
                        // showed this popup.
                        win_share.dismiss();
                    }
                });
                // The two contact options are exclusive: one sends the loaded user's id and the
                // other the project manager's id as teluserId. Only the icons show which is
                // chosen.
                ll_popup_share_lxr_zj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iv_popup_share_img_lxr_xmjl.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_lxr_zj.setImageResource(R.mipmap.iv_popup_sel);
                        teluserIdStr = userId;
                    }
                });
                ll_popup_share_lxr_xmjl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iv_popup_share_img_lxr_zj.setImageResource(R.mipmap.iv_popup_unsel);
                        iv_popup_share_img_lxr_xmjl.setImageResource(R.mipmap.iv_popup_sel);
                        teluserIdStr = teluserId;
                    }
                });

                // The two rule options set ruleType to "1" or "2" for later shares; "1" is the
                // default.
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
                // Both WeChat buttons share a web page link through the two-argument showShare,
                // which also closes the popup.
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
                ll_popup_share_xcx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The mini-program path carries the same project fields plus ruleType and
                        // the chosen contact id from the popup toggles. The cover image is loaded
                        // asynchronously, so the share is sent once it has arrived.
                        String path = "pages/index/index?projectId=" + projectId + "&projectType=" + projectType + "&houseType=" + houseType + "&cityId=" + Tool.getUserAddress(InvestmentBusinessDetailsActivity.this).getCityId() + "&userId=" + userId + "&ruleType=" + YjStrFlag + "&teluserId=" + teluserIdStr;
                        // The path is fixed before the image loads, so it uses the contact and
                        // rule choices made so far. shareXcx runs from the Glide callback; if the
                        // image never loads, nothing is sent.
                        if (projectDetailsEntity.getProjectPic().size() != 0) {
                            Glide.get(InvestmentBusinessDetailsActivity.this).clearMemory();
                            Glide.with(InvestmentBusinessDetailsActivity.this)
                                    .load(projectDetailsEntity.getProjectPic().get(0).getPic_path())
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            BitmapDrawable bd = (BitmapDrawable) resource;
                                            bitmapWx = bd.getBitmap();
                                            shareXcx(path);
                                        }
                                    });
                        } else {

                            Glide.get(InvestmentBusinessDetailsActivity.this).clearMemory();
                            if (projectDetailsEntity.getProjectPic().size() == 0) {
                                Glide.with(InvestmentBusinessDetailsActivity.this)
                                        .load("https://images.example/default_share.png")
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                BitmapDrawable bd = (BitmapDrawable) resource;
                                                bitmapWx = bd.getBitmap();
                                                shareXcx(path);
                                            }
                                        });
                            }

                        }


                        // The popup closes at once, while the cover image may still be loading.
                        window_share.dismisss();
                    }
                });


            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Dismissing the popup in any way restores full opacity and clears the dim that
                // openSharePopup added.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams attributes = getWindow().getAttributes();
                        attributes.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(attributes);
                    }
                });
            }
        };
    }

    /**
     * Shows the prebuilt popup at the bottom over the anchor view and dims the page to 0.3 alpha;
     * the popup's dismiss listener undoes the dim.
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

    private String YjStrFlag = "1";

    /**
     * Sends a mini-program card straight to a WeChat chat through the WeChat SDK. The title
     * doubles as the description, the cover becomes a 200 by 200 thumbnail, and the web page URL
     * is the fallback for clients without mini-program support. Nothing is sent while bitmapWx is
     * null.
     */
    private void shareXcx(String path) {
        String appId = Constants.APP_ID;
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, appId);

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = Constants.BASE_TEST;
        miniProgramObj.userName = Constants.APP_XCX_ID;
        miniProgramObj.path = path;
        miniProgramObj.miniprogramType = Constants.WX_XCX_VERSION;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = tv_activity_title.getText().toString();
        msg.description = tv_activity_title.getText().toString();

        if (bitmapWx != null) {
            // Scales to exactly 200 by 200 without keeping the aspect ratio, so non-square covers
            // are stretched.
            Bitmap thumBmp = Bitmap.createScaledBitmap(bitmapWx, 200, 200, true);
            msg.thumbData = Utils.bmpToByteArray(thumBmp, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "";
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            msgApi.sendReq(req);
        }
    }

    /**
     * Shares directly to the named ShareSDK platform without the panel. With silent true it builds
     * a mini-program share carrying the path and ticket; with false, the only case used in this
     * class, it shares a web page link that includes ruleType and the chosen contact id. The
     * listener only logs the outcome, and the popup is closed right after the share is handed
     * over.
     */
    private void showShare(String platform, final boolean silent) {
        Log.e("sharePlatform", "------------showShare-platform:" + platform);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(tv_activity_title.getText().toString());
        sp.setText(tv_activity_title.getText().toString());
        sp.setImageData(wxBitMap);

        if (silent) {
            sp.setWxMiniProgramType(1);
            sp.setWxPath("pages/index/index?projectId=" + projectId + "&projectType=" + projectType + "&houseType=" + houseType + "&cityId=" + Tool.getUserAddress(InvestmentBusinessDetailsActivity.this).getCityId() + "&userId=" + userId + "&ruleType=" + YjStrFlag + "&teluserId=" + teluserIdStr);
            sp.setWxUserName("YOUR_MINI_PROGRAM_ID");
            sp.setWxWithShareTicket(true);
            sp.setShareType(11);
        } else {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setUrl(Constants.INVESTMENT_DETAILS + "projectId=" + projectId + "&projectType=" + projectType + "&houseType=" + houseType + "&cityId=" + Tool.getUserAddress(InvestmentBusinessDetailsActivity.this).getCityId() + "&userId=" + userId + "&ruleType=" + YjStrFlag + "&teluserId=" + teluserIdStr);
        }
        Platform plat = ShareSDK.getPlatform(platform);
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
        plat.share(sp);
        window_share.dismisss();
    }

}
