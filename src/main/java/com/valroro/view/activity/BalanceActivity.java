/*
 * Shows the user's account balance and routes to the withdrawal, balance-detail and bank-card
 * screens. The stored token is read in initEvent, and each onResume asks the presenter for the
 * balance with that token. The answer arrives through response, which stores a BalanceUserInfo in
 * userEntity and fills in the balance text and the card row. Click handling then reads
 * userEntity's account, flag and member type to decide which screen to open.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.BalanceUserInfo;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.BalanceAPresenterImpl;
import com.valroro.presenter.inter.IBalanceAPresenter;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.inter.IBalanceAView;

public class BalanceActivity extends BaseActivity implements View.OnClickListener, IBalanceAView {
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.tv_activity_right_text)
    TextView tv_activity_right_text;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.rl_activity_user_info_balance_sqtx)
    RelativeLayout rl_activity_user_info_balance_sqtx;
    @BindView(R.id.rl_activity_user_info_balance_yhk)
    RelativeLayout rl_activity_user_info_balance_yhk;
    @BindView(R.id.iv_activity_user_balance_yhk)
    ImageView iv_activity_user_balance_yhk;
    @BindView(R.id.tv_activity_user_balance_yhk)
    TextView tv_activity_user_balance_yhk;
    @BindView(R.id.tv_activity_balance_kyye_v)
    TextView tv_activity_balance_kyye_v;

    Intent intent;
    private IBalanceAPresenter mIBalanceAPresenter;

    UserTokenInfoEntity userTokenInfoEntity;
    /**
     * The last balance answer. It stays null until a response with status 1 arrives, and the
     * withdrawal and card-row clicks read from it.
     */
    BalanceUserInfo userEntity;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passes this activity as the view, so the presenter's results come back through response.
        mIBalanceAPresenter = new BalanceAPresenterImpl(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_balance;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("账户余额");
        tv_activity_right_text.setText("余额明细");
        tv_activity_right_text.setOnClickListener(this);

        rl_app_return.setOnClickListener(this);
        rl_activity_user_info_balance_sqtx.setOnClickListener(this);
        rl_activity_user_info_balance_yhk.setOnClickListener(this);
        //获取用户身份凭证
        userTokenInfoEntity = Tool.getUser(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.tv_activity_right_text://余额明细
                intent = new Intent(this, BalanceYemxActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_activity_user_info_balance_sqtx://申请提现
                if (userEntity == null) break;
                // Parses the account string as a double and truncates it to int: "99.99" becomes
                // 99 and is refused below, while "100.5" becomes 100 and passes.
                int mAccount= Double.valueOf(userEntity.getAccount()).intValue();
                Log.e("getAccount", "-----------------getAccount:" + userEntity.getAccount());
                // Withdrawal needs at least 100 and a flag other than "0" or "1"; flags "0" and
                // "1" are also the ones the card row shows as not yet bound.
                if(mAccount<100){
                    ToastUtils.showShort(this,"最低提现金额100元");
                }else{
                    //判断用户是否绑定银行卡
                    if ((userEntity.getFlag().equals("0") || userEntity.getFlag().equals("1"))) {
                        ToastUtils.showShort(this, "请先绑定银行卡");
                    } else {
                        intent = new Intent(this, BalanceSqtxActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rl_activity_user_info_balance_yhk:
                // Flag "0" opens identity authentication: the personal screen when member type is
                // "1", the company screen otherwise. Flag "1" opens card binding with the extra
                // type=bind, "3" shows the server's message, and any other value opens card
                // management.
                if (userEntity == null) break;
                switch (userEntity.getFlag()) {
                    case "0"://认证鉴权
                        if (userEntity.getMemberType().equals("1")) {
                            intent = new Intent(this, UserAuthenticationActivity.class);
                        } else {
                            intent = new Intent(this, CompanyAuthenticationActivity.class);
                        }
                        startActivity(intent);
                        break;
                    case "1"://自动跳转到绑卡界面
                        intent = new Intent(this, BalanceBindBankCardActivity.class);
                        intent.putExtra("type", "bind");
                        startActivity(intent);
                        break;
                    case "3":
                        ToastUtils.showShort(this, "" + userEntity.getMessage());
                        break;
                    default: //管理银行卡
                        intent = new Intent(this, UntieBankCardActivity.class);
                        startActivity(intent);
                        break;
                }


                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs every time the screen comes back to the front, so the balance and card state are
        // refreshed after the withdrawal or binding screens close.
        initUserBalance();
    }


    private void initUserBalance() {
        // A null token means no stored user; nothing is requested, and userEntity keeps its
        // earlier value.
        if (userTokenInfoEntity != null) {
            mIBalanceAPresenter.getUserBalance(userTokenInfoEntity.getToken());
        } else {
            ToastUtils.showShort(this, "用户身份失效，请重新登录");
        }
    }

    @Override
    public <T> T request(int CallbackStatus) {
        // Returns null; this view supplies nothing to the presenter.
        return null;
    }

    @Override
    public <T> void response(T infoEntity, int CallbackStatus) {
        // Only status 1 is handled; any other status is ignored and leaves the screen unchanged.
        if (1 == CallbackStatus) {
            userEntity = (BalanceUserInfo) infoEntity;
            initBindDataView(userEntity);
        }
    }

    private void initBindDataView(BalanceUserInfo userEntity) {

        // The account string is shown exactly as received, with no number formatting.
        tv_activity_balance_kyye_v.setText(userEntity.getAccount());

        Log.e("initBindDataView", "---------------->getFlag():" + userEntity.getFlag());
        // Same flag test as the withdrawal check: "0" or "1" shows the bind-card icon and text,
        // and any other value shows the manage-card ones.
        if (userEntity.getFlag().equals("0") || userEntity.getFlag().equals("1")) {
            iv_activity_user_balance_yhk.setImageResource(R.mipmap.activity_user_balance_bdyhk);
            tv_activity_user_balance_yhk.setText("绑定银行卡");

        } else {
            iv_activity_user_balance_yhk.setImageResource(R.mipmap.activity_user_balance_yhkgl);
            tv_activity_user_balance_yhk.setText("管理银行卡");
        }

    }
}
