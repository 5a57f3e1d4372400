/*
 * Lists the user's bound bank cards and lets them unbind several at once or go add a new one. The
 * presenter fetches the list with the user's token and hands the JSON back through response, which
 * rebuilds the adapter and resets the page to its normal mode. Edit mode is shared through static
 * state on RvUntieBankCardAdapter: the title button toggles it, and the bottom button's text
 * decides whether a tap adds a card or sends the selected card Ids for unbinding. The list is
 * requested on every resume, on pull-to-refresh and again whenever response gets disModel 2.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valroro.R;
import com.valroro.adapter.RvUntieBankCardAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.UntieBankCardListEntity;
import com.valroro.model.entity.UserTokenInfoEntity;
import com.valroro.presenter.impl.UntieBankCardAPresenterImpl;
import com.valroro.presenter.inter.IUntieBankCardAPresenter;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.inter.IUntieBankCardAView;

import java.util.List;
import java.util.Map;

/**
 * 解绑银行卡页面
 */

public class UntieBankCardActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IUntieBankCardAView {

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_right_text)
    TextView tv_activity_right_text;
    @BindView(R.id.rl_app_title_right)
    RelativeLayout rl_app_title_right;
    @BindView(R.id.iv_app_title_right)
    ImageView iv_app_title_right;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_bank_card_untie)
    Button btn_bank_card_untie;
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;


    /**
     * Reused for each navigation started from this page.
     */
    Intent intent;

    RvUntieBankCardAdapter adapter;
    LinearLayoutManager layoutManager;

    private IUntieBankCardAPresenter mIUntieBankCardAPresenter;
    UserTokenInfoEntity userTokenInfoEntity;
    /**
     * Cards parsed from the last list response; stays null until response first runs with disModel
     * 1.
     */
    List<UntieBankCardListEntity.DataBean.BankListBean> untieBankCardListEntity;
    private List<String> list;
    private Handler handler = new Handler();
    int lastVisibleItem;
    /**
     * True while the page is in normal mode; the title button flips it on each tap to enter or
     * leave edit mode.
     */
    boolean flag = true;
    /**
     * Comma-separated card Ids handed to the presenter; reset to empty and rebuilt on every
     * confirm tap.
     */
    String delId = "";


    @Override
    protected int getLayout() {
        return R.layout.activity_bank_card_untie;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here, with this activity as its view, so every later list or
        // unbind call goes through it.
        mIUntieBankCardAPresenter = new UntieBankCardAPresenterImpl(this);
    }

    @Override
    protected void initEvent() {
        // Every presenter call below reads its token from this cached user.
        userTokenInfoEntity = Tool.getUser(this);
        tv_activity_title.setText("银行卡管理");
        tv_activity_right_text.setText("解绑");
        rl_app_return.setOnClickListener(this);
        rl_app_title_right.setOnClickListener(this);
        btn_bank_card_untie.setOnClickListener(this);
        rl_app_title_right.setVisibility(View.VISIBLE);
        iv_app_title_right.setVisibility(View.GONE);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Posted so the spinner is turned on once the layout has been attached; response turns it
        // off after a list arrives.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });


        // This replaces the listener set just above, so a pull waits one second and then requests
        // the list directly rather than going through onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIUntieBankCardAPresenter.bindBankCardList(userTokenInfoEntity.getToken());
                }
            }, 1000);
        });
    }


    /**
     * Same one-second delayed list request as the pull lambda, reached through onRefresh.
     */
    private void initData() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIUntieBankCardAPresenter.bindBankCardList(userTokenInfoEntity.getToken());
            }
        }, 1000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_app_title_right:
                // Toggling does nothing when the list is empty, so edit mode can't be entered with
                // no card to select.
                if (untieBankCardListEntity != null && untieBankCardListEntity.size() > 0) {
                    if (flag) {
                        // The edit flag is static on the adapter, so notifyDataSetChanged is
                        // needed to redraw the rows with or without their selection controls.
                        RvUntieBankCardAdapter.setEdit(true);
                        btn_bank_card_untie.setText("确认解绑");
                        adapter.notifyDataSetChanged();
                        tv_activity_right_text.setText("完成");
                        flag = false;
                    } else {

                        RvUntieBankCardAdapter.setEdit(false);
                        btn_bank_card_untie.setText("添加银行卡");
                        adapter.notifyDataSetChanged();
                        tv_activity_right_text.setText("解绑");
                        flag = true;
                    }
                }

                break;
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.btn_bank_card_untie:
                // The button's label doubles as its mode: "添加银行卡" in normal mode opens the bind
                // page, "确认解绑" in edit mode sends the selection.
                if (btn_bank_card_untie.getText().equals("添加银行卡")) {

                    intent = new Intent(this, BalanceBindBankCardActivity.class);
                    intent.putExtra("type", "add");
                    startActivity(intent);

                } else if (btn_bank_card_untie.getText().equals("确认解绑")) {

                    RvUntieBankCardAdapter.setEdit(true);
                    // Each map in the adapter's selection list holds picked card Ids as its
                    // values; nothing is sent while that list is empty.
                    if (RvUntieBankCardAdapter.getMapList().size() > 0) {
                        // 只拼接本次选中的银行卡 Id
                        delId = "";
                        for (Map<Integer, Object> itemMap : RvUntieBankCardAdapter.getMapList()) {
                            for (Map.Entry<Integer, Object> entry : itemMap.entrySet()) {
                                Log.e("UntieBankCardActivity", "key:" + entry.getKey() + "------value:" + entry.getValue());
                                // Every value gets a trailing comma, e.g. Ids 12 and 34 build
                                // "12,34,", which the next step trims to "12,34".
                                delId = delId + entry.getValue() + ",";
                            }
                        }

                        if (delId.length() > 0) {
                            delId = delId.substring(0, delId.length() - 1);
                            mIUntieBankCardAPresenter.unbindBankCard(userTokenInfoEntity.getToken(), delId);
                            Log.e("UntieBankCardActivity", "拼接的Id：----》" + delId);
                            // The selection is cleared once the Ids are sent, so another tap finds
                            // it empty and shows the prompt instead of sending them again.
                            RvUntieBankCardAdapter.getMapList().clear();
                            adapter.notifyDataSetChanged();
                            tv_activity_right_text.setText("完成");
                        }
                    } else {
                        ToastUtils.showShort(this, "请选择要解绑的银行卡");
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public <T> T request(int disModel) {
        // Returns null; this view passes nothing to the presenter through this hook.
        return null;
    }

    @Override
    public <T> void response(T model, int disModel) {
        // disModel picks the kind of result: 1 carries the card list JSON, 2 only triggers a fresh
        // list request.
        switch (disModel) {
            case 1:
                // model must be a JSON string whose "bankList" field holds the card array; the
                // cast fails for any other type.
                untieBankCardListEntity = JSONArray.parseArray(JSONObject.parseObject((String) model).getString("bankList"), UntieBankCardListEntity.DataBean.BankListBean.class);
                // A new adapter is built on every load and attached to the RecyclerView below,
                // replacing the previous one.
                adapter = new RvUntieBankCardAdapter(this, untieBankCardListEntity);

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                adapter.changeState(3);
                // Null checks cover views that ButterKnife's unbind may already have cleared.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                adapter.notifyItemRemoved(adapter.getItemCount());
                layoutManager = new LinearLayoutManager(this);
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(layoutManager);
                }
                // Every load returns the page to normal mode: the edit flag goes off and both
                // labels are reset to their default text.
                RvUntieBankCardAdapter.setEdit(false);
                flag = true;
                recyclerView.setAdapter(adapter);
                tv_activity_right_text.setText("解绑");
                btn_bank_card_untie.setText("添加银行卡");
                // The empty-data view is made visible when the parsed list holds no cards, and
                // hidden otherwise.
                if (untieBankCardListEntity.size() <= 0) {
                    rl_app_no_data.setVisibility(View.VISIBLE);
                } else {
                    rl_app_no_data.setVisibility(View.GONE);
                }
                break;
            case 2:
                mIUntieBankCardAPresenter.bindBankCardList(userTokenInfoEntity.getToken());
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the page, so a card added on the bind page shows up when the
        // user comes back.
        mIUntieBankCardAPresenter.bindBankCardList(userTokenInfoEntity.getToken());
    }
}
