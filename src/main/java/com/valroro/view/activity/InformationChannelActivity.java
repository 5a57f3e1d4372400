/*
 * Shows a paged news list for the user's city. initEvent sets the title, creates the presenter and
 * wires the back button, then initView shows the spinner and requests page pageNum of pageSize
 * items after 200 ms. The presenter calls response: type 1 is a first page or a refresh and builds
 * a new list and adapter, while type 2 is a following page and is appended. A scroll listener asks
 * for the next page when the list comes to rest on its last item, and the isLoading flag keeps
 * those requests from overlapping.
 */
package com.valroro.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.RvInforMationChannelAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.InforMationChannelEntity;
import com.valroro.presenter.impl.InformationChannelAPresenterImpl;
import com.valroro.presenter.inter.IInformationChannelAPresenter;
import com.valroro.util.Tool;
import com.valroro.view.inter.IInformationChannelAView;

import java.util.List;

/**
 * Description    : 资讯频道
 */
public class InformationChannelActivity extends BaseActivity implements View.OnClickListener, IInformationChannelAView {
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.srl_activity_user_balance_yemx)
    SwipeRefreshLayout srl_activity_user_balance_yemx;
    @BindView(R.id.rcv_activity_user_balance_yemx)
    RecyclerView rcv_activity_user_balance_yemx;
    private RvInforMationChannelAdapter adapter;
    private IInformationChannelAPresenter mIInformationChannelAPresenter;
    LinearLayoutManager layoutManager;
    /**
     * When true, scroll-triggered loads are blocked. It is set while a page request is pending and
     * after a page shorter than pageSize arrives.
     */
    boolean isLoading;
    private List<InforMationChannelEntity.InformationListBean> list;
    /**
     * Pages are numbered from 1; refresh resets pageNum to 1 and each scroll load adds one to it.
     */
    int pageSize = 10;
    int pageNum = 1;
    /**
     * Updated in onScrolled and read when scrolling stops to decide whether the end was reached.
     */
    int lastVisibleItem;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_infomation_channel;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("资讯频道");
        mIInformationChannelAPresenter = new InformationChannelAPresenterImpl(this);
        rl_app_return.setOnClickListener(this);
        initView();
    }

    /**
     * 显示刷新状态并延迟加载第一页数据
     */
    protected void initView() {
        srl_activity_user_balance_yemx.setRefreshing(true);
        // The first request runs 200 ms after the spinner is turned on.
        srl_activity_user_balance_yemx.postDelayed(new Runnable() {

            @Override
            public void run() {
                getData();
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return: // 返回按钮
                finish();
                break;
            default:
                break;
        }
    }

    private void getData() {
        // The city id comes from Tool.getUserAddress each time, so a changed address affects the
        // next request.
        mIInformationChannelAPresenter.getInfomationList(Tool.getUserAddress(this).getCityId(), pageNum, pageSize);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public <T> T request(int type) {
        return null;
    }

    @Override
    public <T> void response(T mResponse, int type) {

        switch (type) {
            case 1:
                // Starts at 3 and keeps that value only when the list is null. Otherwise a page of
                // 7 with pageSize 10 gives 2 (last page), and a full page of 10 gives 1 (more may
                // follow).
                int sate = 3;
                InforMationChannelEntity mInforMationChannelEntity = (InforMationChannelEntity) mResponse;
                list = mInforMationChannelEntity.getInformationList();
                adapter = new RvInforMationChannelAdapter(this, list);
                if (adapter != null && list != null) {
                    if (list.size() < pageSize) {
                        isLoading = true;
                        sate = 2;
                    } else {
                        isLoading = false;
                        sate = 1;
                    }
                }

                initViewDataBind(list, sate, adapter);
                break;
            case 2:
                InforMationChannelEntity nInforMationChannelEntity = (InforMationChannelEntity) mResponse;
                List<InforMationChannelEntity.InformationListBean> nList = nInforMationChannelEntity.getInformationList();
                // New items are appended to the existing list, so the first page must have arrived
                // before any type 2 result.
                list.addAll(nList);
                // This is the same end-of-data rule as for the first page: fewer than pageSize
                // items means no further page is requested.
                if (nList.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(1);
                    isLoading = false;
                }
                break;
        }

    }

    /**
     * The sate value is passed straight to the adapter as its footer state, and then the list view
     * is attached.
     */
    private void initViewDataBind(List<InforMationChannelEntity.InformationListBean> list, int sate, RvInforMationChannelAdapter adapter) {
        isLoading = sate != 1;
        switch (sate) {
            case 1:
                adapter.changeState(1);
                break;
            case 2:
                adapter.changeState(2);
                break;
            case 3:
                adapter.changeState(3);
                break;
        }
        if (srl_activity_user_balance_yemx != null) {
            srl_activity_user_balance_yemx.setRefreshing(false);
        }
        adapter.notifyItemRemoved(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(this);
        if (rcv_activity_user_balance_yemx != null) {
            rcv_activity_user_balance_yemx.setLayoutManager(layoutManager);
        }
        rcv_activity_user_balance_yemx.setAdapter(adapter);
        initSwipeRefreshLayout();
    }

    private void initSwipeRefreshLayout() {
        rcv_activity_user_balance_yemx.clearOnScrollListeners();
        rcv_activity_user_balance_yemx.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads only when scrolling has stopped and the last visible position is the
                // adapter's final one. For example, lastVisibleItem 10 with getItemCount 11 gives
                // 10 + 1 == 11, and a load starts.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()
                        && isLoading == false) {
                    Log.e("duanlian", "onScrollStateChanged: 进来了");
                    // Set before the delayed request so that idle events during the 1000 ms wait
                    // do not queue more loads.
                    isLoading = true;
                    adapter.changeState(1);
                    Log.e("duanlian", "type: true");
                    new Handler().postDelayed(() -> {
                        // pageNum is only increased when the delayed request actually runs; its
                        // result comes back through response.
                        pageNum = pageNum + 1;
                        mIInformationChannelAPresenter.loadSaleData(Tool.getUserAddress(InformationChannelActivity.this).getCityId(), pageNum, pageSize);
                    }, 1000);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The last visible position is cached on every scroll step for use in
                // onScrollStateChanged.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        srl_activity_user_balance_yemx.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 with the same call as the first load, so its result
                // rebuilds the list and adapter.
                pageNum = 1;
                mIInformationChannelAPresenter.getInfomationList(Tool.getUserAddress(InformationChannelActivity.this).getCityId(), pageNum, pageSize);
            }
        });


    }

}
