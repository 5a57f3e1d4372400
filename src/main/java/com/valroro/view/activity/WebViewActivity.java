/*
 * Shows a web page whose URL, title and mode come from intent extras, and drives a custom top
 * progress bar that animates either to completion or to a bad-network message. initEvent reads the
 * extras, adjusts the load URL and the share URL, then calls initView, which configures the
 * WebView, installs the progress and error clients, and registers one JavaScript bridge object.
 * The showShare mode is shared state read by the click handler, the bridge registration and the
 * bridge method. "yes" enables sharing through OnekeyShare with a Glide-loaded thumbnail. "exit"
 * turns the right-hand text into a logout action and makes the bridge open the dialer.
 */
package com.valroro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valroro.R;
import com.valroro.api.Constants;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.base.BaseActivity;
import com.valroro.base.BaseApplication;
import com.valroro.util.MyUtils;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.diy.progress.HProgressBarLoading;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    String baseUrl;
    /**
     * Set true once the bar's run to 100 has started, so later progress callbacks at 80 or above
     * do not start it again; the end listener clears it.
     */
    boolean isContinue =false; //判断网页是否加载，是否继续执行动画
    String type = "";
    @BindView(R.id.iv_app_title_right)
    ImageView iv_app_title_right;
    Intent intent;
    /**
     * Stays empty unless the extra is given; only the values "yes" and "exit" change behaviour
     * anywhere in the class.
     */
    String showShare="";
    String title="";
    String teamId="";
    /**
     * Link handed to the share dialog for ordinary pages; it is the raw baseUrl extra, possibly
     * with a trailing move marker removed in initEvent.
     */
    String shareUrl="";
    String shareImg="";
    /**
     * Share body text; shareNameAndUrl replaces it for the two invite titles, and onShare reads it
     * only when a platform is picked.
     */
    String shareMsg="卖房云资讯";
    /**
     * Thumbnail written by the Glide callbacks in onClick; it can still be null, or an earlier
     * image, if the load has not finished when the share parameters are built.
     */
    Bitmap wxBitMap;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.tv_activity_right_text)
    TextView tv_activity_right_text;
    @BindView(R.id.rl_app_title_right)
    RelativeLayout rl_app_title_right;
    @BindView(R.id.wv_activity_webview)
    WebView wv_activity_webview;
    @BindView(R.id.top_progress)
    HProgressBarLoading mTopProgress;
    @BindView(R.id.tv_center_badnet)
    TextView mTvCenterBadnet;
    @Override
    protected int getLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initEvent() {
        // The baseUrl extra is required: if it is missing, the substring call below throws
        // NullPointerException.
        baseUrl = this.getIntent().getStringExtra("baseUrl");
        // Captured before the move marker is appended, so the shared link does not carry it.
        shareUrl=baseUrl;
        // Math.min keeps the substring in range: a 10-character URL is compared whole against the
        // fixed 24-character prefix and cannot match.
        String strSubString=baseUrl.substring(0,Math.min(24,baseUrl.length()));
        if (strSubString.equals("http://m.webhost.example")){
            // Appended with '&', so the marker becomes an extra query parameter on a URL that
            // already has one.
            baseUrl=baseUrl+"&move=android";
        }
        Log.e("strSubString","str:"+strSubString);
        Log.e("strSubString","baseUrl:"+baseUrl);
        Log.e("strSubString","有些不需要分享，所以带着没问题分享shareUrl:"+shareUrl);
        tv_activity_title.setText(this.getIntent().getStringExtra("title"));
        if(tv_activity_title.getText().toString().equals("邀请朋友")){
        }
        if(tv_activity_title.getText().toString().equals("发展团队")){

        }
        title=this.getIntent().getStringExtra("title");
        rl_app_return.setOnClickListener(this);
        tv_activity_right_text.setOnClickListener(this);
        rl_app_title_right.setOnClickListener(this);
        // Stays empty unless supplied; the bridge forwards it to GoPayActivity.
        if (getIntent().getStringExtra("type")!=null){
            type = this.getIntent().getStringExtra("type");
        }

        if (getIntent().getStringExtra("showShare")!=null){ //如果share不为空，显示隐藏的分享
            // showShare为yes时显示右上角的分享按钮；为exit时右边文字用作退出登录。
            showShare= getIntent().getStringExtra("showShare");
            if (showShare.equals("yes")){
                rl_app_title_right.setVisibility(View.VISIBLE);
                iv_app_title_right.setImageResource(R.mipmap.iv_details_fx);
                // Takes the last 13 characters, the length of the move marker; Math.max avoids a
                // negative index on shorter URLs. For "...?a=1&move=android", the tail matches and
                // shareUrl loses those 13 characters.
                String shareUrlSubString=baseUrl.substring(Math.max(0,baseUrl.length()-13));
                if (shareUrlSubString.equals("&move=android")||shareUrlSubString.equals("?move=android")){
                    shareUrl=baseUrl.substring(0,baseUrl.length()-13);
                }
            }else if (showShare.equals("exit")){
                tv_activity_right_text.setText("退出登录");
            }
        }
        if (getIntent().getStringExtra("teamId")!=null){ //判断是否是邀请团队
            teamId= this.getIntent().getStringExtra("teamId");
        }
        // Must run after showShare is read, because initView chooses the bridge name from it.
        initView();
        // One Intent is reused by every bridge call in non-exit mode; its extras are overwritten
        // on each call.
        intent=new Intent(WebViewActivity.this,GoPayActivity.class);
    }

    private void initView() {
        WebSettings webSettings = wv_activity_webview.getSettings();
        // Overview mode with a wide viewport fits the page to the screen width; DOM storage lets
        // pages use localStorage.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        wv_activity_webview.getSettings().setBlockNetworkImage(false);
        JavaScriptInterface javaScriptInterface = new JavaScriptInterface(this);
        WebSettings websetting = wv_activity_webview.getSettings();
        wv_activity_webview.getSettings().setLightTouchEnabled(true);
        websetting.setJavaScriptEnabled(true);
        wv_activity_webview.getSettings().setAllowFileAccessFromFileURLs(true);

         /*
        如果是5.0以上，需要加以下代码
         */
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            // From API 21 the WebView blocks http resources on https pages by default, and this
            // setting allows them.
            wv_activity_webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        wv_activity_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Without network the bar is left alone, and only errorOperation drives it.
                if (!MyUtils.isNetworkAvailable(WebViewActivity.this)) {
                    return;
                }
                if (mTopProgress != null) {
                    if (View.INVISIBLE == mTopProgress.getVisibility()) {
                        mTopProgress.setVisibility(View.VISIBLE);
                    }
                    //已经加载完成的情况
                    if (newProgress >= 80) {
                        if (isContinue)
                            return;
                        mTopProgress.setCurProgress(100, 3000, new HProgressBarLoading.OnEndListener() {
                            @Override
                            public void onEnd() {
                                finishOperation(true);
                                isContinue = false;
                            }
                        });
                        isContinue = true;
                    } else {
                        // 未加载完成的情况
                        mTopProgress.setNormalProgress(newProgress);
                    }
                }
            }
        });
        wv_activity_webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Hides the WebView and runs the failure animation, which ends by showing the
                // bad-network text.
                errorOperation();
            }
        });

        // The same object is exposed as AndroidDial in exit mode and as AndroidBuy otherwise, so
        // page script must call the matching name.
        if (showShare.equals("exit")) {
            wv_activity_webview.addJavascriptInterface(javaScriptInterface, "AndroidDial");
        }else{
            wv_activity_webview.addJavascriptInterface(javaScriptInterface, "AndroidBuy");
        }
        wv_activity_webview.loadUrl(baseUrl);
        Log.e("baseUrl","baseUrl--------->:"+baseUrl);

    }
    /**
     * Runs two 3500 ms steps, to 80 and then to 100, before finishOperation(false). The WebView
     * stays invisible until the fade in hideProgressWithAnim ends.
     */
    private void errorOperation() {
        if (wv_activity_webview != null) {
            wv_activity_webview.setVisibility(View.INVISIBLE);
        }
        if (mTopProgress != null) {
            if (View.INVISIBLE == mTopProgress.getVisibility()) {
                mTopProgress.setVisibility(View.VISIBLE);
            }
            mTopProgress.setCurProgress(80, 3500,
                    new HProgressBarLoading.OnEndListener() {
                        @Override
                        public void onEnd() {
                            if (mTopProgress != null) {
                                mTopProgress.setCurProgress(100, 3500, new HProgressBarLoading.OnEndListener() {
                                    @Override
                                    public void onEnd() {
                                        finishOperation(false);
                                    }
                                });
                            }
                        }
                    });
        }
    }

    /**
     * The bad-network text is shown only on failure; tapping it hides the text and reloads the
     * page, which restarts the progress callbacks.
     */
    private void finishOperation(boolean isSuccess) {
        if (mTopProgress != null) {
            mTopProgress.setNormalProgress(100);
            mTvCenterBadnet.setVisibility(isSuccess ? View.INVISIBLE : View.VISIBLE);
            mTvCenterBadnet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvCenterBadnet.setVisibility(View.INVISIBLE);
                    wv_activity_webview.reload();
                }
            });
            hideProgressWithAnim();
        }
    }
    /**
     * At the end of the fade the bar is removed from layout and the WebView is made visible again,
     * on success or failure.
     */
    private void hideProgressWithAnim() {
        if (mTopProgress != null) {
            AnimationSet animationSet = getDismissAnim(WebViewActivity.this);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mTopProgress.setVisibility(View.GONE);
                    wv_activity_webview.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mTopProgress.startAnimation(animationSet);
        }
    }

    private AnimationSet getDismissAnim(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        // Fades the bar from fully opaque to transparent over 1000 ms.
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.f);
        aa.setDuration(1000);
        animationSet.addAnimation(aa);
        return animationSet;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                // Clears the activity list that the bridge adds this activity to on the purchase
                // path, then closes.
                if (BaseApplication.list!=null){
                    BaseApplication.list.clear();
                }
                WebViewActivity.this.finish();
                break;
            case R.id.tv_activity_right_text:
                // Only in exit mode: deletes the stored user, resets the Retrofit helper, posts
                // "hideYw" on EventBus and closes. With no stored user it only shows a toast.
                if(showShare.equals("exit")){
                    if (Tool.getUser(WebViewActivity.this) != null) {
                        Tool.deleteUser(this);
                        RetrofitHelper.clearRetrofitHelper();
                        EventBus.getDefault().post("hideYw");
                        this.finish();
                    } else {
                        ToastUtils.showShort(WebViewActivity.this, "暂时没有要退出的用户");
                    }
                }
                break;
            case R.id.rl_app_title_right: //右上角的点击，分享链接
                if(showShare.equals("yes")){
                    // Empties Glide's memory cache so the thumbnail is loaded afresh.
                    Glide.get(this).clearMemory();
                    if (getIntent().getStringExtra("shareImg")!=null) {
                        shareImg = this.getIntent().getStringExtra("shareImg");
                    }
                    // Falls back to the app icon when no share image was passed.
                    if(TextUtils.isEmpty(shareImg)){
                        Glide.with(this).load(R.mipmap.app_icon).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                Bitmap bitmap = Tool.createBitmapThumbnail(((BitmapDrawable) resource).getBitmap(), false);
                                wxBitMap=bitmap;
                            }
                        });
                    }else{
                        Glide.with(this).load(shareImg).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                Bitmap bitmap = Tool.createBitmapThumbnail(((BitmapDrawable) resource).getBitmap(), false);
                                wxBitMap=bitmap;
                            }
                        });
                    }
                    // Called right away, without waiting for the Glide callback to set wxBitMap.
                    shareNameAndUrl();
                }
                break;

        }
    }

    /**
     * The two invite titles build a link from a Constants base, the user's referrerId, the stored
     * cityId and the move marker, and need a stored user. Any other title shares the page title
     * with shareUrl. shareMsg is set after showShare, but onShare reads it later, so the new text
     * applies.
     */
    private void shareNameAndUrl() {
        if(title.equals("发展团队")){
            String shareUrlTeam=Constants.TEAM_CODE_URL_FX
                    +"?referrerId="+Tool.getUser(WebViewActivity.this).getReferrerId()
                    +"&teamId="+teamId+"&cityId="+ Tool.getUserAddress(WebViewActivity.this).getCityId()+"&move=android";
            showShare("卖房云", shareUrlTeam);
            shareMsg="邀请朋友";
        }else if(title.equals("邀请朋友")){
            String shareUrlInviting=Constants.TG_URL_FX
                    +"?referrerId="+Tool.getUser(WebViewActivity.this).getReferrerId()
                    +"&cityId="+ Tool.getUserAddress(WebViewActivity.this).getCityId()+"&move=android";
            showShare("卖房云", shareUrlInviting);
            shareMsg="邀请朋友";
        }else{
            showShare(title, shareUrl);
        }
    }

    /**
     * 捕获返回键，网页可后退时在WebView内后退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_activity_webview.canGoBack()) {
            wv_activity_webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Customises content only for the Wechat and WechatMoments platforms, setting title, link,
     * text, thumbnail and share type 4; other platforms keep OnekeyShare's defaults.
     */
    private void showShare(final String name, final String url) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                Log.e("platform.getName()","platform.getName():--------------------:"+platform.getName());
                //判断具体平台,用以设置分享文本内容类型
                if ("Wechat".equals(platform.getName())) {//微信好友
                    paramsToShare.setTitle(name);
                    paramsToShare.setUrl(url);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageData(wxBitMap);
                    paramsToShare.setShareType(4);
                }
                if ("WechatMoments".equals(platform.getName())) {//微信朋友圈
                    paramsToShare.setTitle(name);
                    paramsToShare.setUrl(url);
                    paramsToShare.setText(shareMsg);
                    paramsToShare.setImageData(wxBitMap);
                    paramsToShare.setShareType(4);
                }
            }
        });
        // Each outcome (success, error or cancel) shows a toast, and errors also log the
        // throwable's message.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                //分享完成
                Log.d("ShareLogin", "onComplete ---->  分享成功");
                Toast.makeText(WebViewActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                platform.getName();
            }
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                //分享错误
                Toast.makeText(WebViewActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onError ----> " + " 失败" + (throwable.getStackTrace().toString()));
                Log.d("ShareLogin", "onError ----> " + " 失败" + (throwable.getMessage()));
            }
            @Override
            public void onCancel(Platform platform, int i) {
                //分享取消
                Toast.makeText(WebViewActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
                Log.d("ShareLogin", "onCancel ----> " + " 分享取消");
            }
        });
        oks.show(this);
    }
    public class JavaScriptInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        JavaScriptInterface(Context c) {
            mContext = c;
        }
        @JavascriptInterface
        public void showToast(String msgToast) {
            Log.e("toast","msgToast:"+msgToast);
            // In exit mode the argument is treated as a phone number and opens the dialer with it,
            // which needs no call permission. Otherwise it is sent to GoPayActivity as "id", with
            // payType "id", and this activity is registered in BaseApplication's list.
            if(showShare.equals("exit")){
                Intent intentToast = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + msgToast));
                startActivity(intentToast);
            }else{
                intent.putExtra("type", type);
                intent.putExtra("id", msgToast);
                intent.putExtra("payType", "id");
                startActivity(intent);
                BaseApplication.addActivity(WebViewActivity.this);
            }


        }
    }
}
