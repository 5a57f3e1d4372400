/*
 * Lists only the member's paid orders (type "2") in a RecyclerView, or shows the no-data view when
 * there are none. onCreate builds the presenter, and initView wires pull-to-refresh with load-more
 * turned off. The list is requested on fetchData, on refresh and on each onResume. A type 1 reply
 * goes to initDataViewBind, which rebuilds the adapter, replaces the swipe-row touch listener and
 * toggles the empty view.
 */
package com.valroro.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.RvMemberOrderAdapter;
import com.valroro.base.BaseFragment;
import com.valroro.model.entity.MemberOrderEntity;
import com.valroro.presenter.impl.MemberOrderAllFPresenterImpl;
import com.valroro.presenter.inter.IMemberOrderAllFPresenter;
import com.valroro.view.diy.leftdeleterecyclerview.SwipeItemLayout;
import com.valroro.view.inter.IMemberOrderAllFView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 个人中心 已支付完的订单
 */

public class MemberOrderYzfFragment extends BaseFragment implements IMemberOrderAllFView {
    private Context context;
    private Handler handler = new Handler();
    /**
     * Built in onCreate; getData relies on it, so onCreate must run before any fetch.
     */
    private IMemberOrderAllFPresenter mIMemberOrderAllFPresenter;
    MemberOrderEntity memberOrderEntity;
    @BindView(R.id.type_item_swipfreshlayout)
    SmartRefreshLayout typeItemSwipfreshlayout;
    @BindView(R.id.type_item_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;

    private View parent;
    public static int j = 0;
    LinearLayoutManager layoutManager;
    RvMemberOrderAdapter adapter;
    int lastVisibleItem;
    boolean isLoading;
    private List<MemberOrderEntity> list;
    /**
     * Holds the listener from the latest non-empty load; it is removed and replaced on the next
     * one.
     */
    private SwipeItemLayout.OnSwipeItemTouchListener swipeTouchListener;
    private String type = "2";//0全部 1待付款 2已支付

    @Override
    protected void initEvent() {
        context = getContext();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIMemberOrderAllFPresenter = new MemberOrderAllFPresenterImpl(this);
    }

    @Override
    protected void initView() {
        typeItemSwipfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The indicator closes right away and the list updates when the presenter answers.
                refreshlayout.finishRefresh();
                fetchData();
            }
        });
        // Load-more is off; the whole paid list comes back in one reply.
        typeItemSwipfreshlayout.setEnableLoadMore(false);
    }

    @Override
    protected void fetchData() {
        getData();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_me_follow_xs;
    }

    public static MemberOrderYzfFragment newInstance() {
        MemberOrderYzfFragment fragment = new MemberOrderYzfFragment();
        return fragment;
    }

    private void getData() {
        mIMemberOrderAllFPresenter.getOrderList(type);
    }

    @Override
    public <T> void response(T response, int type) {
        // Only type 1 replies reach initDataViewBind; other types are ignored.
        if (type == 1) {
            memberOrderEntity = (MemberOrderEntity) response;
            initDataViewBind(memberOrderEntity);
        }
    }

    @Override
    public <T> T request(int type) {
        return null;
    }

    private void initDataViewBind(MemberOrderEntity memberOrderEntity) {
        // getOrderList must be non-null. An empty list clears the rows and shows the no-data view.
        if (memberOrderEntity.getOrderList().size() != 0) {
            // A fresh adapter per reply keeps the rows in step with the latest list.
            adapter = new RvMemberOrderAdapter(getActivity(), memberOrderEntity.getOrderList());
            adapter.changeState(3);
            adapter.notifyItemRemoved(adapter.getItemCount());
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            // Removing the old listener before adding a new one leaves exactly one registered
            // after each reload.
            if (swipeTouchListener != null) {
                recyclerView.removeOnItemTouchListener(swipeTouchListener);
            }
            swipeTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(getContext());
            recyclerView.addOnItemTouchListener(swipeTouchListener);
            recyclerView.setAdapter(adapter);
            rl_app_no_data.setVisibility(View.GONE);
        } else {
            // Dropping the adapter clears rows from an earlier load when no paid orders remain.
            recyclerView.setAdapter(null);
            rl_app_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so orders paid on another screen appear here when the user
        // returns.
        getData();
    }
}
