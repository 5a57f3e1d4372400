/*
 * Drives a form that binds a bank card to the user's balance account. Every network call goes
 * through a presenter, and each result comes back in response under a request id. On start,
 * initEvent loads the user token and asks for the bank-name list. When that list arrives (id 1),
 * the bottom popup for picking a bank is built, and tapping the bank row opens it. Submitting runs
 * local checks and then asks the server to validate the card number; only a valid reply (id 3)
 * starts the bind call, and the bind reply (id 5) closes the screen.
 */
package com.valroro.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.BindBankCardBankNameAdapter;
import com.valroro.api.Constants;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.BalanceUserInfo;
import com.valroro.model.entity.BankNameListEntity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.BalanceBindBankCardAPresenterImpl;
import com.valroro.presenter.inter.IBalanceBindBankCardAPresenter;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.diy.popup.CommonPopupWindow;
import com.valroro.view.diy.timer.MyCountDownTimer;
import com.valroro.view.inter.IBalanceBindBankCardAView;

/**
 * Serves as the view of the presenter, so the presenter reports results through response and this
 * class turns them into toasts, popups and navigation.
 */
public class BalanceBindBankCardActivity extends BaseActivity implements View.OnClickListener, IBalanceBindBankCardAView {

    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.tv_activity_user_balance_bindcard_explain)
    TextView tv_activity_user_balance_bindcard_explain;
    @BindView(R.id.btn_activity_user_balance_bindcard_commit)
    Button btn_activity_user_balance_bindcard_commit;
    @BindView(R.id.tv_activity_balance_bindcard_yh_name)
    TextView tv_activity_balance_bindcard_yh_name;
    @BindView(R.id.ll_activity_user_balance_bindcard_yhmc)
    LinearLayout ll_activity_user_balance_bindcard_yhmc;
    @BindView(R.id.activity_popup)
    View activityPopup;
    @BindView(R.id.et_activity_user_balance_bindcard_zhmc)
    TextView et_activity_user_balance_bindcard_zhmc;
    @BindView(R.id.et_activity_user_balance_bindcard_yhzh)
    TextView et_activity_user_balance_bindcard_yhzh;
    @BindView(R.id.et_activity_user_balance_bindcard_khhmc)
    TextView et_activity_user_balance_bindcard_khhmc;
    @BindView(R.id.et_activity_user_balance_bindcard_phone)
    TextView et_activity_user_balance_bindcard_phone;
    @BindView(R.id.et_activity_user_balance_bindcard_yzm)
    TextView et_activity_user_balance_bindcard_yzm;
    @BindView(R.id.tv_activity_user_balance_bindcard_get_yzm)
    TextView tv_activity_user_balance_bindcard_get_yzm;

    /**
     * Found inside the popup's content view when the popup is built, not by view binding, so it is
     * null until the bank list has arrived.
     */
    ListView lv_popup_balance_bind_bank_card_name;

    /**
     * The PopupWindow wrapped by window, cached here when the popup opens so that a list item
     * click can dismiss it.
     */
    PopupWindow win;
    /**
     * Built only in initPopupWindowBankCard, that is after response id 1, so opening the bank
     * picker depends on the list having loaded.
     */
    CommonPopupWindow window;
    UserTokenInfoEntity userTokenInfoEntity;
    /**
     * Holds the bank list from response id 1; the popup's click handler reads names and values
     * from it by position.
     */
    BankNameListEntity bankNameListEntity;


    private IBalanceBindBankCardAPresenter mIBalanceBindBankCardAPresenter;
    BindBankCardBankNameAdapter bindBankCardBankNameAdapter;
    Dialog dialog;
    BalanceUserInfo balanceUserInfo;
    MyCountDownTimer countDownTimer;
    /**
     * Value of the chosen bank from the popup, sent to the bind call; it stays null until a bank
     * is picked.
     */
    String tv_activity_balance_bindcard_yh_name_id;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_balance_bind_bankcard;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this activity as its view, so its results return through response and
        // request.
        mIBalanceBindBankCardAPresenter = new BalanceBindBankCardAPresenterImpl(this);
    }

    /**
     * Reads the token from userTokenInfoEntity, so it must run after initEvent has loaded the
     * user.
     */
    private void initData() {
        //获取银行名称
        mIBalanceBindBankCardAPresenter.getYhName(userTokenInfoEntity.getToken());

    }

    @Override
    protected void initEvent() {
        userTokenInfoEntity = Tool.getUser(this);
        mIBalanceBindBankCardAPresenter = new BalanceBindBankCardAPresenterImpl(this);
        // The type extra picks the title: "bind" or "add"; any other value or a missing extra
        // leaves the layout's title. The same extra later decides where to go after a successful
        // bind.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("bind")) {
                tv_activity_title.setText("绑定银行卡");
            } else if (getIntent().getStringExtra("type").equals("add")) {
                tv_activity_title.setText("添加银行卡");
            }
        }


        rl_app_return.setOnClickListener(this);
        btn_activity_user_balance_bindcard_commit.setOnClickListener(this);
        tv_activity_user_balance_bindcard_explain.setOnClickListener(this);
        ll_activity_user_balance_bindcard_yhmc.setOnClickListener(this);
        tv_activity_user_balance_bindcard_get_yzm.setOnClickListener(this);
        // Runs last, after the user and listeners are set, so the bank list request always has a
        // token.
        initData();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.ll_activity_user_balance_bindcard_yhmc:
                openPopupWindowBrandTzqy();
                break;
            case R.id.tv_activity_user_balance_bindcard_get_yzm:
                //60 s 验证码时间
                if (!Tool.isPhoneNum(et_activity_user_balance_bindcard_phone.getText().toString())) {
                    ToastUtils.showShort(this, "请输入正确的手机号");
                    return;
                }
                mIBalanceBindBankCardAPresenter.sendSms(et_activity_user_balance_bindcard_phone.getText().toString(), 2);

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // A 60 * 1000 ms total with a 1000 ms tick gives 60 one-second updates, shown on
                // the get-code view.
                countDownTimer = new MyCountDownTimer(60 * 1000, 1000, tv_activity_user_balance_bindcard_get_yzm);
                countDownTimer.start();
                break;
            case R.id.tv_activity_user_balance_bindcard_explain:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("baseUrl", Constants.XY_BDYHK);
                intent.putExtra("title", "绑定银行卡说明");
                intent.putExtra("showShare", "no");
                startActivity(intent);
                break;
            // Checks run in order and stop at the first failure, showing one toast and sending
            // nothing.
            case R.id.btn_activity_user_balance_bindcard_commit:
                if (TextUtils.isEmpty(et_activity_user_balance_bindcard_zhmc.getText())) {
                    ToastUtils.showShort(this, "请输入账户名称");
                    return;
                }
                if (TextUtils.isEmpty(et_activity_user_balance_bindcard_yhzh.getText())) {
                    ToastUtils.showShort(this, "请输入银行账号");
                    return;
                }
                // The bank row still shows its prompt text until a bank is chosen in the popup, so
                // matching that text means no bank has been picked.
                if (tv_activity_balance_bindcard_yh_name.getText().equals("请选择银行名称")) {
                    ToastUtils.showShort(this, "请选择银行名称");
                    return;
                }
                if (TextUtils.isEmpty(et_activity_user_balance_bindcard_khhmc.getText())) {
                    ToastUtils.showShort(this, "请输入开户行名称");
                    return;
                }
                if (TextUtils.isEmpty(et_activity_user_balance_bindcard_phone.getText())) {
                    ToastUtils.showShort(this, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(et_activity_user_balance_bindcard_yzm.getText())) {
                    ToastUtils.showShort(this, "请输入验证码");
                    return;
                }
                // The Luhn checksum is applied only when the account number has 19 characters or
                // fewer.
                if (et_activity_user_balance_bindcard_yhzh.getText().length() <= 19 && !Tool.matchLuhn(et_activity_user_balance_bindcard_yhzh.getText().toString())) {
                    ToastUtils.showShort(this, "请输入正确的银行账号");
                    return;
                }
                if (!Tool.isPhoneNum(et_activity_user_balance_bindcard_phone.getText().toString())) {
                    ToastUtils.showShort(this, "请输入正确的手机号");
                    return;
                }
                // Accepts any code of six or more characters; only shorter input is rejected here.
                if (et_activity_user_balance_bindcard_yzm.getText().length() < 6) {
                    ToastUtils.showShort(this, "请输入正确的验证码");
                    return;
                }

                //校验银行卡号是否正确
                mIBalanceBindBankCardAPresenter.validateCardNo(userTokenInfoEntity.getToken(), et_activity_user_balance_bindcard_yhzh.getText().toString());

                break;
        }
    }


    /**
     * Shows the bank popup at the bottom, anchored on activityPopup, and dims the activity window
     * to alpha 0.3. The dismiss listener set in initWindow restores alpha 1 and clears the dim
     * flag.
     */
    private void openPopupWindowBrandTzqy() {
        Tool.hideKeyboard(this);
        if (window == null) {
            return;
        }
        win = window.getPopupWindow();
        win.setAnimationStyle(R.style.animTranslate);
        window.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    //创建银行卡弹窗
    public void initPopupWindowBankCard(final BankNameListEntity bankNameListEntity) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        window = new CommonPopupWindow(this, R.layout.popup_balance_bind_bank_card_yhk_name, ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * 0.5)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_bind_bank_card_name = (ListView) view.findViewById(R.id.lv_popup_balance_bind_bank_card_name);
                bindBankCardBankNameAdapter = new BindBankCardBankNameAdapter(BalanceBindBankCardActivity.this, bankNameListEntity.getBankList());
                lv_popup_balance_bind_bank_card_name.setAdapter(bindBankCardBankNameAdapter);
            }

            @Override
            protected void initEvent() {

                lv_popup_balance_bind_bank_card_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Marks the tapped row in the adapter, shows its d_name on the bank row
                        // and keeps its d_value for the bind request, then dismisses the popup.
                        bindBankCardBankNameAdapter.norifyDataSelector(position);
                        tv_activity_balance_bindcard_yh_name.setText(((BankNameListEntity.BankListBean) bankNameListEntity.getBankList().get(position)).getD_name());
                        tv_activity_balance_bindcard_yh_name_id = ((BankNameListEntity.BankListBean) bankNameListEntity.getBankList().get(position)).getD_value();
                        // Dismissing triggers the listener below, which undoes the dimming applied
                        // when the popup opened.
                        win.dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = BalanceBindBankCardActivity.this.getWindow().getAttributes();
                        params.alpha = 1f;
                        BalanceBindBankCardActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        BalanceBindBankCardActivity.this.getWindow().setAttributes(params);
                    }
                });

            }
        };

    }


    @Override
    public <T> void response(T result, int requestId) {
        switch (requestId) {
            case 1:
                // Id 1 delivers the bank list, which is kept and used to build the picker popup.
                bankNameListEntity = (BankNameListEntity) result;
                initPopupWindowBankCard(bankNameListEntity);
                break;
            case 2:
                ToastUtils.showShort(this, "发送验证码成功");
                break;
            case 3:
                // Id 3 means the card number passed validation; a loading dialog is created and
                // the bind request is sent with the current form values and the chosen bank value.
                dialog = DialogUtil.createLoadingDialog(this, "提交中...");
                mIBalanceBindBankCardAPresenter.bindBankCard(userTokenInfoEntity.getToken(), et_activity_user_balance_bindcard_khhmc.getText().toString(), et_activity_user_balance_bindcard_yhzh.getText().toString(), et_activity_user_balance_bindcard_zhmc.getText().toString(),
                        tv_activity_balance_bindcard_yh_name_id, et_activity_user_balance_bindcard_yzm.getText().toString(), et_activity_user_balance_bindcard_phone.getText().toString());

                break;
            case 4:
                // Id 4 means the card is already bound; the loading dialog is made only at id 3,
                // so on a first try there is none to dismiss.
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils.showShort(this, "该卡已经绑定，请换卡");
                break;
            case 5:
                balanceUserInfo = (BalanceUserInfo) result;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Code "102" from the bind reply shows the verification-code error.
                if (balanceUserInfo.getCode().equals("102")) {
                    ToastUtils.showShort(this, "请输入正确的验证码");
                } else {
                    if (balanceUserInfo.getCode().equals("101")) {
                        // After a "bind" the card screen opens before this one finishes; after an
                        // "add" this screen only finishes.
                        if (getIntent().getStringExtra("type").equals("bind")) {
                            startActivity(new Intent(this, UntieBankCardActivity.class));
                            finish();
                        } else if (getIntent().getStringExtra("type").equals("add")) {
                            finish();
                        }
                    }
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public <T> T request(int requestId) {
        // Returns null for every id; this class supplies no data through it.
        return null;
    }
}
