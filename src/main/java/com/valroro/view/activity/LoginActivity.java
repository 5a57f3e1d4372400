/*
 * Login screen that sends an SMS code and then logs in through ILoginAPresenter, receiving results
 * in response. onClick validates input, then calls sendSms, or calls login one second later. The
 * presenter answers with code 1 for a sent SMS, 2 with a UserEntity on login, and 3 with a String
 * message. On success the token is saved and RetrofitHelper is reset. The screen then returns
 * result 1 to a caller that passed type "details", or otherwise finishes after an optional
 * EventBus post.
 */
package com.valroro.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.UserEntity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.LoginAPresenterImpl;
import com.valroro.presenter.inter.ILoginAPresenter;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.diy.timer.MyCountDownTimer;
import com.valroro.view.inter.ILoginAView;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements View.OnClickListener, ILoginAView {
    @BindView(R.id.rl_login_close)
    RelativeLayout rl_login_close;
    @BindView(R.id.tv_login_yzm)
    TextView tv_login_yzm;
    @BindView(R.id.et_activity_login_phone)
    EditText et_activity_login_phone;
    @BindView(R.id.et_activity_login_code)
    EditText et_activity_login_code;
    @BindView(R.id.btn_activity_login_login)
    Button btn_activity_login_login;
    /**
     * Recreated on every tap of the code button; it counts 60 s in 1 s steps on tv_login_yzm.
     */
    MyCountDownTimer countDownTimer;
    Intent intentZx;
    Dialog mDialog;
    private ILoginAPresenter mILoginAPresenter;
    UserEntity userEntity;
    /**
     * Stays empty unless the launching intent carries a "type" extra, so the equals check in
     * response never sees null.
     */
    private String type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mILoginAPresenter = new LoginAPresenterImpl(this);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_login_close:
                finish();//消失
                break;
            case R.id.tv_login_yzm:
                // Under 11 characters is rejected before the pattern check; both failures show the
                // same "enter a correct phone number" toast.
                if (et_activity_login_phone.getText().length() < 11) {
                    ToastUtils.showShort(this, "请输入正确手机号");
                    return;
                }
                if (!Tool.isPhoneNum(et_activity_login_phone.getText().toString())) {
                    ToastUtils.showShort(this, "请输入正确手机号");
                    return;
                }
                //发送验证码
                mILoginAPresenter.sendSms(et_activity_login_phone.getText().toString(), 1);
                //倒计时
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new MyCountDownTimer(60000, 1000, tv_login_yzm);
                // The countdown starts whether or not response later reports code 1.
                countDownTimer.start();
                break;
            case R.id.btn_activity_login_login:
                // Only the length is checked: a code of 6 or more characters passes, and 5 shows
                // the toast.
                if (et_activity_login_code.getText().length() < 6) {
                    ToastUtils.showShort(this, "请输入验证码");
                    return;
                }
                // The loading dialog is shown before the delayed login; response dismisses it on
                // code 2 or 3.
                mDialog = DialogUtil.createLoadingDialog(this, "登录中...");
                //开始延迟计时器
                new Handler().postDelayed(new Runnable() {

                    // Runs about 1000 ms after the tap and reads the phone and code fields at that
                    // moment, so edits made during that second are what get sent, along with
                    // province and city ids from the stored address.
                    @Override
                    public void run() {
                        //登录
                        mILoginAPresenter.login(et_activity_login_phone.getText().toString(), et_activity_login_code.getText().toString(), Tool.getUserAddress(LoginActivity.this).getProvinceId(), Tool.getUserAddress(LoginActivity.this).getCityId(), "1");
                    }
                }, 1000);
                break;
            default:
                break;
        }
    }

    //含有Butterkit的控件点击事件
    @Override
    protected void initEvent() {
        rl_login_close.setOnClickListener(this);
        tv_login_yzm.setOnClickListener(this);
        btn_activity_login_login.setOnClickListener(this);
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    //请求
    @Override
    public <T> T request(int i) {
        return null;
    }

    @Override
    public <T> void response(T t, int i) {
        switch (i) {
            case 1:
                ToastUtils.showShort(this, "验证码发送成功");
                break;
            case 3:
                // mDialog is null until login is tapped, so this check covers a code 3 that
                // arrives before that.
                if (mDialog != null) {
                    mDialog.dismiss();
                }


                ToastUtils.showShort(this, "" + (String) t);
                break;
            case 2:
                mDialog.dismiss();
                userEntity = (UserEntity) t;
                com.valroro.model.entity.UserTokenInfoEntity userTokenInfoEntity = new UserTokenInfoEntity(userEntity.getAccesstoken(), userEntity.getMemberInfo().getMobile(), userEntity.getMemberInfo().getId(), userEntity.getMemberInfo().getIsProjectManager());
                Tool.saveUser(this, userTokenInfoEntity);
                // RetrofitHelper is cleared and re-obtained only after saveUser, so the new
                // instance is created once the new user data is stored.
                RetrofitHelper.clearRetrofitHelper();
                RetrofitHelper.getInstance();
                // A caller that passed type "details" gets result code 1 with an empty Intent.
                // Otherwise the screen simply closes, after posting "222" on EventBus when the
                // project-manager flag equals "1".
                if (type.equals("details")) {
                    setResult(1, new Intent());
                    finish();
                } else {
                    if (userTokenInfoEntity.getIsProjectManager().equals("1")) {
                        EventBus.getDefault().post("222");
                    }
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
