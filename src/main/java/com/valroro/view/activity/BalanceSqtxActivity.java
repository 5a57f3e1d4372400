/*
 * Shows the withdrawal request screen: it loads the user's withdrawable items and bank cards, lets
 * the user pick a card from a bottom popup, and submits the selected items with the chosen card.
 * onCreate builds the presenter, initEvent reads the stored user and wires the clicks, and every
 * onResume asks the presenter for the list using the user's token. The presenter answers through
 * response: code 1 fills the card labels, builds the card popup and fills the item list, and code
 * 2 reports the submit result and closes the screen. The selected items live in a static list
 * inside UserSqtxItemAdapter, which submit reads and onDestroy clears.
 */
package com.valroro.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.SqtxBankCardBankAdapter;
import com.valroro.adapter.UserSqtxItemAdapter;
import com.valroro.api.Constants;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.UntieBankCardListEntity;
import com.valroro.model.entity.UserSqtxItemEntity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.BalanceSqtxAPresenterImpl;
import com.valroro.presenter.inter.IBalanceSqtxAPresenter;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.diy.dialog.DialogUtil;
import com.valroro.view.diy.popup.CommonPopupWindow;
import com.valroro.view.inter.IBalanceSqtxAView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 申请提现页面
 */
public class BalanceSqtxActivity extends BaseActivity implements View.OnClickListener, IBalanceSqtxAView {
    /**
     * 标题头控件显示的文本内容
     */
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    /**
     * 标题头左侧返回键
     */
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    /**
     * 标题头右侧文本内容
     */
    @BindView(R.id.tv_activity_right_text)
    TextView tv_activity_right_text;

    /**
     * 选择银行卡PopupWindow
     */
    CommonPopupWindow window;
    /**
     * 底部弹出窗主界面
     */
    @BindView(R.id.activity_popup)
    View activityPopup;
    /**
     * Popup taken from window when it is opened; the card list's item click dismisses it through
     * this field, which is always set before the popup is shown.
     */
    PopupWindow win;
    @BindView(R.id.rl_activity_user_balance_sqtx_xzyhk)
    RelativeLayout rl_activity_user_balance_sqtx_xzyhk;
    /**
     * List view inside the card popup, looked up in the popup's initView.
     */
    ListView lv_popup_balance_bind_bank_card_name;

    /**
     * d_value of the chosen bank card, sent as the third argument of encashment; set to the first
     * card when the popup is built and replaced on each card click.
     */
    String bankId="";

    @BindView(R.id.lv_activity_user_balance_sqtx_pro)
    ListView lv_activity_user_balance_sqtx_pro;
    /**
     * 提交按钮
     */
    @BindView(R.id.btn_activity_user_info_commit)
    Button btn_activity_user_info_commit;
    /**
     * Loading dialog shown on submit; response code 2 dismisses it, so it must exist before
     * encashment is called.
     */
    Dialog dialog;

    @BindView(R.id.tv_txzje)
    public TextView tv_txzje;
    @BindView(R.id.tv_fpks)
    public TextView tv_fpks;
    @BindView(R.id.tv_sjtx)
    public TextView tv_sjtx;

    @BindView(R.id.tv_activity_user_balance_sqtx_dzyhk_name)
    TextView tv_activity_user_balance_sqtx_dzyhk_name;

    @BindView(R.id.tv_activity_user_balance_sqtx_dzyhk_txd)
    TextView tv_activity_user_balance_sqtx_dzyhk_txd;

    private IBalanceSqtxAPresenter mIBalanceSqtxAPresenter;

    List<UserSqtxItemEntity> list;

    UserSqtxItemAdapter sqtxItemAdapter;

    SqtxBankCardBankAdapter sqtxBankCardBankAdapter;

    /**
     * Stored user read in initEvent; its token goes with both the list request and the submit.
     */
    UserTokenInfoEntity userTokenInfoEntity;

    /**
     * Most recent list result; the card labels and the popup read their bank list from it.
     */
    UntieBankCardListEntity untieBankCardListEntity;
    @Override
    protected int getLayout() {
        return R.layout.activity_user_balance_sqtx;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this activity as its view so it can call back response.
        mIBalanceSqtxAPresenter = new BalanceSqtxAPresenterImpl(this);
    }
    @Override
    protected void initEvent() {
        tv_activity_title.setText("申请提现");
        tv_activity_right_text.setText("提现规则");
        userTokenInfoEntity = Tool.getUser(this);
        tv_activity_right_text.setTextColor(getResources().getColor(R.color.tv_yzm));
        rl_app_return.setOnClickListener(this);
        rl_activity_user_balance_sqtx_xzyhk.setOnClickListener(this);
        tv_activity_right_text.setOnClickListener(this);
        btn_activity_user_info_commit.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_return://返回键按钮监听
                finish();
                break;
            case R.id.tv_activity_right_text://跳转到提现规则
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("baseUrl", Constants.XY_TXGZ);
                intent.putExtra("title", "收入结算及提现规则");
                intent.putExtra("showShare", "no");
                startActivity(intent);
                break;
            case R.id.btn_activity_user_info_commit://提交按钮监听
                // Joins every key and value of each selection map as key-value pairs ending in
                // commas; for maps {a=true} and {b=false} the loop gives "a-true,b-false," and the
                // substring below drops the final comma, giving "a-true,b-false".
                String moneyAll = "";
                for (HashMap<String, Boolean> item : UserSqtxItemAdapter.getAllList()) {
                    for (Map.Entry<String, Boolean> entry : item.entrySet()) {
                        Log.e("moneyAll", "key:" + entry.getKey() + "------value:" + entry.getValue());
                        moneyAll += entry.getKey() + "-" + entry.getValue() + ",";
                    }
                }
                // Checked after the loop but before the substring: with no selections moneyAll is
                // empty and substring(0, -1) would throw, so the method returns with a toast
                // instead.
                if(UserSqtxItemAdapter.getAllList().size()==0){
                    ToastUtils.showLong(this,"请选择要提现的项目");
                    return;
                }
                String sss = moneyAll.substring(0, moneyAll.length() - 1);
                Log.e("moneyAll", "----------------------最终拼接的数据：" + sss);
                dialog = DialogUtil.createLoadingDialog(this, "正在提交申请...");
                // bankId is whichever card is selected at this moment; the outcome arrives later
                // as response code 2.
                mIBalanceSqtxAPresenter.encashment(userTokenInfoEntity.getToken(),sss,bankId);

                break;
            case R.id.rl_activity_user_balance_sqtx_xzyhk:
                // Relies on window, which is built only by response code 1, so the list must have
                // loaded first.
                openPopupWindow();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The selection list is static and outlives this activity, so it is emptied here and the
        // next visit does not submit earlier choices.
        UserSqtxItemAdapter.getAllList().clear();
    }

    //跳转到收益转入规则显示的dialog
    private void dialogSdsmShow() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // 得到加载view
        View v = inflater.inflate(R.layout.dialog_balance_sqtx_sdsm, null);
        // 加载布局
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_loading_view);
        RelativeLayout rl_dialog_fb_all_typ1 = (RelativeLayout) v.findViewById(R.id.rl_dialog_fb_all_typ1);
        // 创建自定义样式dialog
        final Dialog loadingDialog = new Dialog(this, R.style.MyDialogStyle);
        loadingDialog.setCancelable(true);//点击回退键可关闭
        loadingDialog.setCanceledOnTouchOutside(false);//设置点击屏幕 页面不会消失
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        rl_dialog_fb_all_typ1.setVisibility(View.VISIBLE);// 设置布局
        RelativeLayout rl_dialog_fb_all_type1_close = (RelativeLayout) v.findViewById(R.id.rl_dialog_fb_all_type1_close);
        rl_dialog_fb_all_type1_close.setOnClickListener(view -> loadingDialog.dismiss());
        // 得到加载框
        Window dialogWindow = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 高度
        dialogWindow.setGravity(Gravity.CENTER);
        // 将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.PopWindowAnimStyle);
        loadingDialog.show();// 显示dialog
    }

    /**
     * Called from onResume, so the list and the card popup are fetched and rebuilt every time the
     * screen comes back to the front.
     */
    public void initData() {
        mIBalanceSqtxAPresenter.getEncashmentList(userTokenInfoEntity.getToken());

    }
    //选择银行卡
    public void initPopupWindowBankCard(UntieBankCardListEntity untieBankCardListEntity) {
        //以下两行的功能是得到屏幕的高度
        DisplayMetrics metric = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int Height = metric.heightPixels;
        // A new full-width, content-high popup is built each time a list arrives; the overrides
        // below use the bank list passed in, not the field.
        window = new CommonPopupWindow(this, R.layout.popup_balance_bind_bank_card_yhk_name, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_popup_balance_bind_bank_card_name = (ListView) view.findViewById(R.id.lv_popup_balance_bind_bank_card_name);
                sqtxBankCardBankAdapter = new SqtxBankCardBankAdapter(BalanceSqtxActivity.this, untieBankCardListEntity.getData().getBankList());
                lv_popup_balance_bind_bank_card_name.setAdapter(sqtxBankCardBankAdapter);
                // Defaults the selection to the first card, so bankId and the highlighted row
                // match the labels set in response code 1.
                bankId=untieBankCardListEntity.getData().getBankList().get(0).getD_value();
                sqtxBankCardBankAdapter.norifyDataSelector(0);


            }

            @Override
            protected void initEvent() {
                lv_popup_balance_bind_bank_card_name.setOnItemClickListener((parent, view, position, id) -> {
                    // Moves the highlight, takes the clicked card's d_value as bankId, and
                    // rewrites both labels in the same name (short card number) and withdraw-to
                    // formats used in response code 1.
                    sqtxBankCardBankAdapter.norifyDataSelector(position);
                    bankId=untieBankCardListEntity.getData().getBankList().get(position).getD_value();
                    tv_activity_user_balance_sqtx_dzyhk_name.setText(untieBankCardListEntity.getData().getBankList().get(position).getD_name()+"("+untieBankCardListEntity.getData().getBankList().get(position).getCardNoShort()+")");
                    tv_activity_user_balance_sqtx_dzyhk_txd.setText("提现到"+untieBankCardListEntity.getData().getBankList().get(position).getD_name());
                    // Closing the popup fires the dismiss listener below, which undoes the
                    // dimming.
                    win.dismiss();

                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Restores full opacity and clears the dim flag whenever the popup closes, by item
                // click or otherwise, reversing what openPopupWindow applied.
                getPopupWindow().setOnDismissListener(() -> {
                    WindowManager.LayoutParams params = BalanceSqtxActivity.this.getWindow().getAttributes();
                    params.alpha = 1f;
                    BalanceSqtxActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    BalanceSqtxActivity.this.getWindow().setAttributes(params);
                });
            }
        };

    }

    private void openPopupWindow() {
        if (window == null) {
            return;
        }
        win = window.getPopupWindow();
        // The popup slides in with this animation and is anchored to activityPopup at the bottom
        // with no offset.
        win.setAnimationStyle(R.style.animTranslate);
        //设置弹出窗体显示的位置，在底部位置
        window.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        //可以使窗口之外的界面颜色有所变化
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity to 30% opacity while the popup is open; it stays dim until the dismiss
        // listener resets alpha to 1.
        params.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    @Override
    public <T> void response(T entity, int what) {
        // Code 1 carries an UntieBankCardListEntity with the cards and items; code 2 carries the
        // submit message as a String.
        switch (what) {
            case 1:
                untieBankCardListEntity = (UntieBankCardListEntity) entity;
                // Both labels start on the first card: its name followed by its short card number
                // in parentheses, and the withdraw-to text with its name.
                if (!untieBankCardListEntity.getData().getBankList().isEmpty()) {
                    tv_activity_user_balance_sqtx_dzyhk_name.setText(untieBankCardListEntity.getData().getBankList().get(0).getD_name()+"("+untieBankCardListEntity.getData().getBankList().get(0).getCardNoShort()+")");
                    tv_activity_user_balance_sqtx_dzyhk_txd.setText("提现到"+untieBankCardListEntity.getData().getBankList().get(0).getD_name());
                    initPopupWindowBankCard(untieBankCardListEntity);
                }
                // A new item adapter is made on every load, so each resume replaces the list; it
                // also receives this activity.
                sqtxItemAdapter = new UserSqtxItemAdapter((ArrayList) untieBankCardListEntity.getData().getEncashmentList(), this);
                lv_activity_user_balance_sqtx_pro.setAdapter(sqtxItemAdapter);
                break;
            case 2:
                // Dismisses the loading dialog from submit, shows the returned message and closes
                // the screen.
                dialog.dismiss();
                ToastUtils.showShort(this, (String) entity);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public <T> T request(int what) {
        // This view never supplies data to the presenter; every request gets null.
        return null;
    }
}
