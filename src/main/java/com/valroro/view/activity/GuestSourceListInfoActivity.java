/*
 * Shows the tracking steps of one order on a MYListView. initEvent picks a background from the
 * "type" extra, reads orderNo and projectType, and asks the presenter for the track list once. The
 * presenter returns raw JSON text through response, which reads lastOrderStatus, orderTrackList
 * and isEnd. It turns the track list into beans and hands the list and isEnd to a
 * BusinessManagerDetailsJyjzAdapter. Pull-to-refresh is disabled as soon as the first response
 * arrives.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valroro.R;
import com.valroro.adapter.BusinessManagerDetailsJyjzAdapter;
import com.valroro.adapter.RvGuestSourceInfoListJylcAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.BusinessManagerDetailsEntity;
import com.valroro.presenter.impl.GuestSourceListInfoAPresenterImpl;
import com.valroro.presenter.inter.IGuestSourceListInfoAPresenter;
import com.valroro.view.diy.listview.MYListView;
import com.valroro.view.inter.IGuestSourceListInfoAView;

import java.util.List;

public class GuestSourceListInfoActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IGuestSourceListInfoAView {


    @BindView(R.id.rl_activity_guest_source_list_info_bg)
    RelativeLayout rl_activity_guest_source_list_info_bg;

    @Override
    protected int getLayout() {
        return R.layout.activity_guest_source_list_info;
    }


    @BindView(R.id.ll_activity_sale_business_details_return)
    LinearLayout ll_activity_sale_business_details_return;

    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private Handler handler = new Handler();
    @BindView(R.id.mlv_llx)
    MYListView mlv_llx;
    /**
     * Filled from the latest response; initDataViewBind receives this same list.
     */
    private List<BusinessManagerDetailsEntity.OrderDetailBean.OrderTrackListBean> list;
    RvGuestSourceInfoListJylcAdapter adapter;

    /**
     * Both start empty and are replaced by the intent extras in initEvent before the request is
     * made.
     */
    String orderNo = "";
    String projectType = "";

    Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_activity_sale_business_details_return:
                finish();
                break;

        }
    }

    private IGuestSourceListInfoAPresenter mIGuestSourceListInfoAPresenter;

    @Override
    protected void initEvent() {
        mIGuestSourceListInfoAPresenter = new GuestSourceListInfoAPresenterImpl(this);

        // "0" selects the iv_list_info_bg_true background; any other value selects
        // iv_list_info_bg_false.
        if (getIntent().getStringExtra("type").equals("0")) {
            rl_activity_guest_source_list_info_bg.setBackgroundResource(R.mipmap.iv_list_info_bg_true);
        } else {
            rl_activity_guest_source_list_info_bg.setBackgroundResource(R.mipmap.iv_list_info_bg_false);
        }

        ll_activity_sale_business_details_return.setOnClickListener(this);
        orderNo = getIntent().getStringExtra("orderNo");
        projectType = getIntent().getStringExtra("projectType");
        // The request is sent at once with no spinner shown; its result arrives later through
        // response.
        mIGuestSourceListInfoAPresenter.getProjectOrderTrackList(orderNo, projectType);

    }

    @Override
    public void onRefresh() {
        initData();
    }

    private void initData() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 1000);
    }

    @Override
    public <T> T request(int type) {
        return null;
    }

    private void getData() {

    }

    @Override
    public <T> void response(T response, int type) {
        // The type argument is ignored, so every callback is treated as one JSON object given as a
        // string.
        String mResponse = (String) response;
        // Disabled on the first response so the layout cannot start another load afterwards.
        mSwipeRefreshLayout.setEnabled(false);
        // Each of these three lines parses the whole response string again and reads one top-level
        // key as text.
        String lastOrderStatus = JSONObject.parseObject(mResponse).getString("lastOrderStatus");
        String orderTrackList = JSONObject.parseObject(mResponse).getString("orderTrackList");
        String isEnd = JSONObject.parseObject(mResponse).getString("isEnd");
        // The nested array is kept as text above and parsed here into OrderTrackListBean objects.
        list = JSONArray.parseArray(orderTrackList, BusinessManagerDetailsEntity.OrderDetailBean.OrderTrackListBean.class);
        initDataViewBind(lastOrderStatus, list, isEnd);
    }

    private void initDataViewBind(String lastOrderStatus, List<BusinessManagerDetailsEntity.OrderDetailBean.OrderTrackListBean> list, String isEnd) {

        // When parsing gives no list, the adapter is left as it was and nothing new is shown.
        if (list != null) {
            BusinessManagerDetailsJyjzAdapter adapter = new BusinessManagerDetailsJyjzAdapter(GuestSourceListInfoActivity.this, list, isEnd);
            mlv_llx.setAdapter(adapter);
        }
    }
}
