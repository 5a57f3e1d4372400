/*
 * Runs the app's main screen: five fragment pages sit in a pager that cannot be swiped, and a row
 * of five tab buttons switches between them. The presenter created in onCreate sends its results
 * back through response(): an app update check (code 1), a not-logged-in notice (code 1022) and an
 * unread-message flag (code 555). Login state is reread into userTokenInfoEntity on each onResume,
 * and onClick uses it to decide whether the guest-source, message and me tabs open or send the
 * user to LoginActivity. Startup also syncs the push agent's tags to the user's city, asks for
 * runtime permissions before starting location, and shows a privacy dialog until it is
 * acknowledged.
 */
package com.valroro.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.utils.LogUtil;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.valroro.R;
import com.valroro.adapter.SectionsPagerAdapter;
import com.valroro.api.Constants;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.UpdateAppEntity;
import com.valroro.model.entity.UserAddress;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.MainAPresenterImpl;
import com.valroro.presenter.inter.IMainAPresenter;
import com.valroro.util.PermissionsUtils;
import com.valroro.util.RichTextUtil;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.diy.viewpager.ViewPagerSlide;
import com.valroro.view.fragment.BusinessFragment;
import com.valroro.view.fragment.GuestSourceFragment;
import com.valroro.view.fragment.HomeFragment2;
import com.valroro.view.fragment.MeFragment;
import com.valroro.view.fragment.MessageFragment;
import com.valroro.view.inter.IMainAView;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */

public class MainActivity extends BaseActivity implements IMainAView, View.OnClickListener, OnDownloadListener, OnButtonClickListener {

    /**
     * 用户退出登录
     */
    public static final String EVENT_USER_EXIT = "hideYw";
    /**
     * Tab icons. Their selected state is cleared by initIv, and only the icon of the active tab is
     * set selected again.
     */
    @BindView(R.id.iv_activity_main_home)
    ImageView iv_activity_main_home;
    @BindView(R.id.iv_activity_main_yw)
    ImageView iv_activity_main_yw;
    @BindView(R.id.iv_activity_main_ky)
    ImageView iv_activity_main_ky;
    @BindView(R.id.iv_activity_main_msg)
    ImageView iv_activity_main_msg;
    @BindView(R.id.iv_activity_main_me)
    ImageView iv_activity_main_me;
    /**
     * Tab containers. Each one's click handler is onClick, which uses its id to pick the page.
     */
    @BindView(R.id.rl_activity_main_home)
    RelativeLayout rl_activity_main_home;
    @BindView(R.id.rl_activity_main_yw)
    RelativeLayout rl_activity_main_yw;
    @BindView(R.id.rl_activity_main_ky)
    RelativeLayout rl_activity_main_ky;
    @BindView(R.id.rl_activity_main_msg)
    RelativeLayout rl_activity_main_msg;
    @BindView(R.id.rl_activity_main_me)
    RelativeLayout rl_activity_main_me;
    @BindView(R.id.view_pager)
    ViewPagerSlide viewPager;
    /**
     * Tab labels. initIv turns all of them to font_gray, and the active tab's label is then given
     * the tv_yzm color.
     */
    @BindView(R.id.tv_activity_main_home)
    TextView tv_activity_main_home;
    @BindView(R.id.tv_activity_main_yw)
    TextView tv_activity_main_yw;
    @BindView(R.id.tv_activity_main_ky)
    TextView tv_activity_main_ky;
    @BindView(R.id.tv_activity_main_msg)
    TextView tv_activity_main_msg;
    @BindView(R.id.tv_activity_main_me)
    TextView tv_activity_main_me;

    /**
     * Unread-message dot. response code 555 shows or hides it, and the user-exit event hides it.
     */
    @BindView(R.id.iv_fragment_me_msg_wd)
    ImageView iv_fragment_me_msg_wd;

    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;

    /**
     * Created in onCreate. Each asynchronous result it produces comes back through response() with
     * a request code.
     */
    private IMainAPresenter mIMainAPresenter;

    /**
     * Stored login, reread in onResume. Null means not logged in, and onClick then blocks page
     * indices 2, 3 and 4.
     */
    UserTokenInfoEntity userTokenInfoEntity;

    /**
     * Page order 0 to 4 is home, business, guest source, message, me, and it must match the
     * indices passed to setCurrentItem.
     */
    private Fragment[] fragments;
    private int index;

    /**
     * Starts at 0, so the first back press always shows the prompt: any current millisecond time
     * minus 0 is greater than 2000.
     */
    private long exitTime; //退出时间戳
    private PushAgent mPushAgent;//友盟推送
    /**
     * Preferences file "checkOne" holds the "firstDialog" flag that decides whether the privacy
     * dialog is shown.
     */
    private SharedPreferences sharepreferences;//存在文件里
    private SharedPreferences.Editor editor;//存在文件里

    UpdateAppEntity updateAppEntity;

    /**
     * One Intent shared by both link listeners. Each click overwrites the same extras before
     * starting WebViewActivity.
     */
    Intent intentZx;

    /**
     * Set by updateApp from forcedUpdating and passed to setForcedUpgrade. It keeps its earlier
     * value, false at first, when forcedUpdating is neither "1" nor "0".
     */
    public boolean isUpdate;
    public boolean flag=true;


    /**
     * Receives the result of the permission check started in getpermission. When permissions pass,
     * a new LocationClient is handed to HomeFragment2.startLocation; when they are refused, only a
     * toast is shown.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            //获取经纬度
            LocationClient mLocationClient = new LocationClient(MainActivity.this);
            //开启定位
            HomeFragment2.startLocation(mLocationClient);
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(MainActivity.this, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before getAppUpdate is called. The version check answer is
        // handled in response() case 1.
        mIMainAPresenter=new MainAPresenterImpl(this);
        //检查版本更新
        mIMainAPresenter.getAppUpdate("1");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEvent() {
        sharepreferences = getSharedPreferences("checkOne", MODE_PRIVATE);
        editor = sharepreferences.edit();
        intentZx=new Intent(mContext, WebViewActivity.class);
        // "firstDialog" defaults to true, so the dialog appears on every start until its button
        // writes false.
        if (sharepreferences.getBoolean("firstDialog",true)){
            showDialogPhone();
        }
        Log.e("mainActivity","-----------mainActivity----------initEvent");
        initViewPager();
        // Lets onEvent receive posted strings. onDestroy undoes the registration so the finished
        // activity is not kept as a subscriber.
        EventBus.getDefault().register(this);
        rl_activity_main_home.setOnClickListener(this);
        rl_activity_main_yw.setOnClickListener(this);
        rl_activity_main_ky.setOnClickListener(this);
        rl_activity_main_me.setOnClickListener(this);
        rl_activity_main_msg.setOnClickListener(this);
        PushAgent.getInstance(mContext).onAppStart();
        // Must be assigned before addTag, because addTag dereferences mPushAgent straight away.
        mPushAgent = PushAgent.getInstance(this);
        intentZx = new Intent(mContext, WebViewActivity.class);
        addTag();
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(getApplicationContext());

        // Permissions are requested only when the launching intent has no "firstDialog" extra.
        if (getIntent().getStringExtra("firstDialog")==null){
            getpermission();
        }
    }
    //获取权限

    private void getpermission() {
        // Fine location, external-storage write, camera and phone-call permissions. With
        // showSystemSetting true, PermissionsUtils may offer the system settings screen; the
        // outcome goes to permissionsResult.
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.CALL_PHONE};
        //是否支持显示系统设置权限设置窗口跳转
        PermissionsUtils.showSystemSetting = true;
        //设置权限并弹窗
        PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //实现onRequestPermissionsResult函数并传入PermissionUtils
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Makes the push tags on the server match the user's city id. If no address is stored, a
     * default address is saved first and its city id is used instead. The tag list arrives
     * asynchronously, so all deletes and adds happen inside the callback.
     */
    public void addTag() {
        UserAddress ua = Tool.getUserAddress(this);
        if (ua != null) {
            mPushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
                @Override
                public void onMessage(boolean isSuccess, List<String> result) {
                    // Each tag but the city's own is deleted, and on the last one the city tag is
                    // added; with an empty tag list the city tag is added after the loop instead.
                    for (int i = 0; i < result.size(); i++) {
                        Log.e("UmengAliasTag","服务器端所有的tag标签：" + result.get(i));
                        // The tag equal to the current city id is kept. Any other tag is deleted
                        // one request at a time, and the address is read again from Tool on each
                        // pass.
                        if (!result.get(i).equals(Tool.getUserAddress(mContext).getCityId())) {
                            mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                                @Override
                                public void onMessage(boolean isSuccess, ITagManager.Result result) {
                                    Log.e("UmengAliasDel","清空标签操作");
                                }
                            },result.get(i));
                        }
                        if (result.size() == 0 || i == result.size() - 1) {
                            mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                                @Override
                                public void onMessage(boolean isSuccess, ITagManager.Result result) {
                                    Log.e("UmengAlias", "Main初始城市别名是否成功：" + isSuccess + "----Main初始城市别名是否成功:" + JSON.toJSONString(result));
                                }
                            }, Tool.getUserAddress(mContext).getCityId());
                        }

                    }
                    if (result.size() == 0) {
                        mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                                Log.e("UmengAlias", "Main初始城市别名是否成功：" + isSuccess + "----Main初始城市别名是否成功:" + JSON.toJSONString(result));
                            }
                        }, Tool.getUserAddress(mContext).getCityId());
                    }
                }
            });
        } else {
            // Saved before the tags are fetched, so later calls to Tool.getUserAddress, including
            // the next addTag, find an address.
            UserAddress userAddress = new UserAddress("110000", "110100", "北京市");
            Tool.saveAddress(this, userAddress);
            mPushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
                @Override
                public void onMessage(boolean isSuccess, List<String> result) {
                    for (int i = 0; i < result.size(); i++) {
                        Log.e("UmengAliasTag","服务器端所有的tag标签：" + result.get(i));
                        if (!result.get(i).equals(userAddress.getCityId())) {
                            mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                                @Override
                                public void onMessage(boolean isSuccess, ITagManager.Result result) {
                                    Log.e("UmengAliasDel","清空标签操作");
                                }
                            },result.get(i));
                        }
                        // Same rule as the stored-address branch: the new tag is added only after
                        // the last delete request, or after the loop when the server returns no tags.
                        if (result.size() == 0 || i == result.size() - 1) {
                            mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                                @Override
                                public void onMessage(boolean isSuccess, ITagManager.Result result) {
                                    Log.e("UmengAlias", "Main初始默认城市别名是否成功：" + isSuccess + "----Main初始默认城市别名是否成功:" + JSON.toJSONString(result));
                                }
                            }, userAddress.getCityId());
                        }

                    }
                    if (result.size() == 0) {
                        mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                                Log.e("UmengAlias", "Main初始默认城市别名是否成功：" + isSuccess + "----Main初始默认城市别名是否成功:" + JSON.toJSONString(result));
                            }
                        }, userAddress.getCityId());
                    }
                }
            });

        }


    }

    @Override
    public <T> void response(T data, int requestCode) {
        // The request code picks how data is cast. Case 1 gets an UpdateAppEntity, cases 1022 and
        // 555 get a String, and other codes are ignored.
        switch (requestCode) {
            case 1:
                //检测版本成功,查看更新
                updateAppEntity = (UpdateAppEntity) data;
                // Integer.valueOf throws NumberFormatException when versionNum is not numeric.
                // Example: local version 12 and server "13" starts updateApp; local 13 and server
                // "13" does nothing.
                if (Tool.getLocalVersion(this) < Integer.valueOf(updateAppEntity.getData().getVersionNum())) {
                    updateApp(updateAppEntity);
                }
                break;
            case 1022: //未登录提示
                Toast.makeText(this, (String) data, Toast.LENGTH_LONG).show();
                // On not-logged-in, the business tab is hidden, the stored user is deleted and the
                // Retrofit helper is cleared before LoginActivity opens. The next onResume rereads
                // the user and stays logged out until a login is stored.
                rl_activity_main_yw.setVisibility(View.GONE);
                Tool.deleteUser(this);
                RetrofitHelper.clearRetrofitHelper();
                Intent intent1 = new Intent(this, LoginActivity.class);
                startActivity(intent1);
                break;
            case 555:
                // Only the exact string "1" shows the dot. Any other value hides it.
                if (((String) data).equals("1")) {
                    iv_fragment_me_msg_wd.setVisibility(View.VISIBLE);
                } else {
                    iv_fragment_me_msg_wd.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 更新app
     * @param entity
     */
    private void updateApp(UpdateAppEntity entity) {
        // forcedUpdating "1" makes the upgrade forced and "0" optional. The flag feeds
        // setForcedUpgrade below.
        if (entity.getData().getForcedUpdating().equals("1")){
            isUpdate=true;
        }else if (entity.getData().getForcedUpdating().equals("0")){
            isUpdate=false;
        }
        // This activity receives both the dialog button clicks (onButtonClick) and the download
        // progress callbacks (downloading, done, cancel, error).
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                .setBreakpointDownload(true)
                .setShowNotification(true)
                .setForcedUpgrade(isUpdate)
                //设置对话框按钮的点击监听
                .setButtonClickListener(MainActivity.this)
                //设置下载过程的监听
                .setOnDownloadListener(MainActivity.this);
        // The shared DownloadManager gets the APK name, URL, version data and size from the server
        // entity, then a save folder "mpbUpdate" under external storage, before download() starts
        // the process. The version code is parsed again and can throw, as above.
        DownloadManager manager = DownloadManager.getInstance(MainActivity.this);
        manager.setApkName("com.valroro.apk")
                .setApkUrl(entity.getData().getDownload())
                .setSmallIcon(R.mipmap.app_icon)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setDownloadPath(Environment.getExternalStorageDirectory() + "/mpbUpdate")
                //下载最新版本号
                .setApkVersionCode(Integer.valueOf(entity.getData().getVersionNum()))
                .setApkVersionName(entity.getData().getVersionName())
                .setApkSize(entity.getData().getSize())
                .setAuthorities("com.valroro.fileprovider")
                .setApkDescription( entity.getData().getUpgradeDesc())
                .download();
    }


    /**
     * 初始化viewPager
     */
    public void initViewPager() {
        fragments = new Fragment[5];
        fragments[0] = HomeFragment2.newInstance();
        fragments[1] = BusinessFragment.newInstance();
        fragments[2] = GuestSourceFragment.newInstance();
        fragments[3] = MessageFragment.newInstance();
        fragments[4] = MeFragment.newInstance();
        // Swiping is turned off, so the page changes only through tab clicks and the user-exit
        // event.
        viewPager.setSlide(false);
        // A limit of 4 keeps the current page plus the other four pages alive, so all five
        // fragments stay in memory.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        // The starting highlight matches page 0. onEvent restores this same state.
        tv_activity_main_home.setTextColor(getResources().getColor(R.color.tv_yzm));
        iv_activity_main_home.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Each case clears every tab through initIv, then highlights one tab and jumps to its page
        // without animation. Home and business check Tool.getUser before calling ifLocked; the
        // other three check the cached userTokenInfoEntity.
        switch (v.getId()) {
            //首页
            case R.id.rl_activity_main_home:
                initIv();
                tv_activity_main_home.setTextColor(getResources().getColor(R.color.tv_yzm));
                iv_activity_main_home.setSelected(true);
                viewPager.setCurrentItem(0, false);
                if (Tool.getUser(this) != null){
                    mIMainAPresenter.ifLocked();
                }
                break;
            //业务
            case R.id.rl_activity_main_yw:
                initIv();
                tv_activity_main_yw.setTextColor(getResources().getColor(R.color.tv_yzm));
                iv_activity_main_yw.setSelected(true);
                viewPager.setCurrentItem(1, false);
                if (Tool.getUser(this) != null){
                    mIMainAPresenter.ifLocked();
                }
                break;
            //客源
            case R.id.rl_activity_main_ky:
                // With no stored login, the guest-source tab opens LoginActivity, and the current
                // page and highlight stay as they were. The message and me cases below follow the
                // same rule.
                if (userTokenInfoEntity != null) {
                    initIv();
                    tv_activity_main_ky.setTextColor(getResources().getColor(R.color.tv_yzm));
                    iv_activity_main_ky.setSelected(true);
                    viewPager.setCurrentItem(2, false);
                    mIMainAPresenter.ifLocked();
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtils.showShort(this, "请先去登录");
                }
                break;
            //消息
            case R.id.rl_activity_main_msg:
                if (userTokenInfoEntity != null) {
                    initIv();
                    tv_activity_main_msg.setTextColor(getResources().getColor(R.color.tv_yzm));
                    iv_activity_main_msg.setSelected(true);
                    viewPager.setCurrentItem(3, false);
                    mIMainAPresenter.ifLocked();
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtils.showShort(this, "请先去登录");
                }
                break;
            //我
            case R.id.rl_activity_main_me:
                if (userTokenInfoEntity != null) {
                    initIv();
                    tv_activity_main_me.setTextColor(getResources().getColor(R.color.tv_yzm));
                    iv_activity_main_me.setSelected(true);
                    viewPager.setCurrentItem(4, false);
                    mIMainAPresenter.ifLocked();
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtils.showShort(this, "请先去登录");
                }
                break;
        }
    }

    /**
     * 初始化imageView
     */
    private void initIv() {
        // Clears the selection on all five icons and sets all five labels to font_gray, so the
        // caller can highlight exactly one tab.
        iv_activity_main_home.setSelected(false);
        iv_activity_main_ky.setSelected(false);
        iv_activity_main_me.setSelected(false);
        iv_activity_main_yw.setSelected(false);
        iv_activity_main_msg.setSelected(false);
        tv_activity_main_home.setTextColor(getResources().getColor(R.color.font_gray));
        tv_activity_main_ky.setTextColor(getResources().getColor(R.color.font_gray));
        tv_activity_main_me.setTextColor(getResources().getColor(R.color.font_gray));
        tv_activity_main_yw.setTextColor(getResources().getColor(R.color.font_gray));
        tv_activity_main_msg.setTextColor(getResources().getColor(R.color.font_gray));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("mainActivity","-----------mainActivity----------onResume");
        // Rereading here means a login finished in LoginActivity takes effect when this screen
        // comes back.
        userTokenInfoEntity = Tool.getUser(this);
        if (userTokenInfoEntity != null) {
            mIMainAPresenter.ifLocked();
            mIMainAPresenter.getWdMsg();
            Log.e("mainActivity","-----------mainActivity----------onResume");
            // The business tab is shown only when isProjectManager is "1". A logged-out user never
            // sees it.
            if (userTokenInfoEntity.getIsProjectManager().equals("1")) {
                rl_activity_main_yw.setVisibility(View.VISIBLE);
            } else {
                rl_activity_main_yw.setVisibility(View.GONE);
            }
        } else {
            rl_activity_main_yw.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String str) {
        // On the user-exit event the screen goes back to the home tab, and the unread dot is
        // hidden.
        if (str == EVENT_USER_EXIT) {
            initIv();
            tv_activity_main_home.setTextColor(getResources().getColor(R.color.tv_yzm));
            iv_activity_main_home.setSelected(true);
            viewPager.setCurrentItem(0);
            iv_fragment_me_msg_wd.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within 2000 ms exits the app. Example: with exitTime 0, a press
            // at 10000 shows the prompt and stores 10000; a press at 11500 gives 1500, so
            // Tool.exitApp runs and the key is then passed to super.onKeyDown.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort(this, "再按一次，退出程序");
                exitTime = System.currentTimeMillis();
                return true;
            } else {
                Tool.exitApp();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void downloading(int max, int progress) {
        // Puts max and progress into arg1 and arg2 and posts the message to handler. That handler
        // is bound to the looper of the thread that built the activity.
        Message m=new Message();
        m.arg1 = max;
        m.arg2 = progress;
        handler.sendMessage(m);
    }

    @Override
    public void done(File apk) {
    }

    @Override
    public void cancel() {

    }

    @Override
    public void error(Exception e) {

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message m) {
            super.handleMessage(m);
        }


    };

    @Override
    public void onButtonClick(int id) {
        // Logs the id of the update-dialog button that was pressed.
        LogUtil.e("TAG", id);
    }

    @Override
    protected void onDestroy() {
        // Guarded so that unregister runs only when initEvent actually registered this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

    }

    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    @Override
    public void start() {

    }

    /**
     * Opens WebViewActivity on the privacy-policy page with sharing off, reusing intentZx.
     */
    private View.OnClickListener ysClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            intentZx.putExtra("baseUrl", Constants.H5_FIRST_YS);
            intentZx.putExtra("title", "隐私政策");
            intentZx.putExtra("showShare", "false");
            startActivity(intentZx);
        }
    };

    /**
     * Same flow as ysClickListener, but for the software licence and service agreement page.
     */
    private View.OnClickListener ysClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            intentZx.putExtra("baseUrl", Constants.H5_FIRST_FW);
            intentZx.putExtra("title", "软件许可及服务协议");
            intentZx.putExtra("showShare", "false");
            startActivity(intentZx);
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void showDialogPhone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.DialogTheme);
        View dialogView = View.inflate(mContext, R.layout.dialog_first_ys, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        TextView tv_dialog_first_ys_text_1 = (TextView) dialogView.findViewById(R.id.tv_dialog_first_ys_text_1);
        Button btn_dialog_first_know = (Button) dialogView.findViewById(R.id.btn_dialog_first_know);
        // Without LinkMovementMethod, the clickable parts of this TextView would not respond to
        // taps.
        tv_dialog_first_ys_text_1.setMovementMethod(LinkMovementMethod.getInstance());
        // The same two substrings are the list entries and the keys of both maps below, which set
        // each one's color and click listener.
        List<String> splitSubStringTextList = new ArrayList<>();
        splitSubStringTextList.add("《隐私协议》");
        splitSubStringTextList.add("《注册协议》");
        Map<String, Integer> subStringTextColorList = new HashMap<>();
        subStringTextColorList.put("《隐私协议》", getResources().getColor(R.color.color_2f7af7));
        subStringTextColorList.put("《注册协议》", getResources().getColor(R.color.color_2f7af7));
        Map<String, View.OnClickListener> clickListeners = new HashMap<>();
        clickListeners.put("《隐私协议》", ysClickListener);
        clickListeners.put("《注册协议》", ysClickListener2);
        tv_dialog_first_ys_text_1.setText(RichTextUtil.getColorString("亲爱的用户，首先感谢您选择并使用卖房云，为了更好的保护您的个人信息安全，我们将通过《隐私协议》和《注册协议》帮助您了解我们收集、使用、存储和共享个人信息的情况。卖房云将严格保护您的个人信息，确保信息安全。", splitSubStringTextList, subStringTextColorList, clickListeners));

        btn_dialog_first_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes false so that initEvent skips the dialog on later starts. commit() saves
                // it synchronously.
                dialog.dismiss();
                editor.putBoolean("firstDialog",false);
                editor.commit();
            }
        });
        // The dialog cannot be cancelled, so only the button closes it, and that is the only place
        // the flag is written.
        dialog.setCancelable(false);
        dialog.show();
    }
}
