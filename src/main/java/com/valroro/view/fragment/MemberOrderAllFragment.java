/*
 * Lists the member's orders of every status in a RecyclerView and swaps in a no-data view when
 * there are none. The presenter is built in onCreate and asked for the list with type "0" on
 * fetchData, on pull-to-refresh and on every onResume. Each reply comes back through response with
 * type 1. initDataViewBind then builds a fresh adapter, keeps a single swipe-row touch listener
 * registered and toggles the empty view.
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
import butterknife.Unbinder;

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
 * 个人中心 全部订单
 */

public class MemberOrderAllFragment extends BaseFragment implements IMemberOrderAllFView {

    private Context context;
    private Handler handler = new Handler();
    /**
     * Created in onCreate, before the base fragment's view setup, so initView's refresh handler
     * can use it.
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
    Unbinder unbinder;
    /**
     * Built once on the first non-empty load and reused across reloads.
     */
    private SwipeItemLayout.OnSwipeItemTouchListener swipeTouchListener;
    private String type = "0";//0全部 1待付款 2已支付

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
                // The indicator closes at once, before the new data arrives; the list is replaced
                // later in response.
                refreshlayout.finishRefresh();
                fetchData();
            }
        });
        // Load-more is off; each request returns the whole list for this status.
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

    public static MemberOrderAllFragment newInstance() {
        MemberOrderAllFragment fragment = new MemberOrderAllFragment();
        return fragment;
    }


    private void getData() {
        mIMemberOrderAllFPresenter.getOrderList(type);
    }

    @Override
    public <T> void response(T response, int type) {
        // Type 1 is the only reply handled; anything else leaves the list as it is.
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
        // getOrderList must not be null. An empty list clears the rows and shows the no-data view.
        if (memberOrderEntity.getOrderList().size() != 0) {
            // A new adapter is made on every load, so rows always mirror the latest list.
            adapter = new RvMemberOrderAdapter(getActivity(), memberOrderEntity.getOrderList());
            adapter.changeState(3);
            adapter.notifyItemRemoved(adapter.getItemCount());
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            if (swipeTouchListener == null) {
                swipeTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(getContext());
            }
            // Removing before adding keeps exactly one registration. RecyclerView would otherwise
            // keep a duplicate of the same listener on each reload.
            recyclerView.removeOnItemTouchListener(swipeTouchListener);
            recyclerView.addOnItemTouchListener(swipeTouchListener);
            recyclerView.setAdapter(adapter);
            rl_app_no_data.setVisibility(View.GONE);
        } else {
            // Detaching the adapter removes rows left over from an earlier non-empty load.
            recyclerView.setAdapter(null);
            rl_app_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so orders changed on another screen show up when
        // the user comes back.
        getData();
    }
}
