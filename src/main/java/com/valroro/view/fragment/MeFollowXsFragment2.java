/*
 * A placeholder follow-list screen that never loads any rows. It plugs into BaseFragment through
 * getLayout, initEvent, initView and fetchData. initView starts a refresh spinner and turns off
 * pull-to-refresh. fetchData toasts, then after 1.5 seconds runs getData, which only shows the
 * empty-state panel.
 */
package com.valroro.view.fragment;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.RvMeFollowAdapter;
import com.valroro.base.BaseFragment;
import com.valroro.model.entity.MeFollowEntity;

import java.util.List;

public class MeFollowXsFragment2 extends BaseFragment {

    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;
    @BindView(R.id.type_item_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private List<MeFollowEntity> list;
    private Context context;
    private View parent;
    private Handler handler = new Handler();
    boolean isLoading;
    public static int j;
    LinearLayoutManager layoutManager;
    RvMeFollowAdapter adapter;
    int lastVisibleItem;

    @Override
    protected int getLayout() {
        return R.layout.fragment_me_follow_xs;
    }

    @Override
    protected void initEvent() {
        // The context is cached here, while the toast uses mActivity, which BaseFragment holds.
        context = getContext();
        Toast.makeText(mActivity,"加载中。。。",Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initView() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Posting defers setRefreshing until the view has been attached and laid out, so the
        // spinner shows even though initView runs before layout.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        // Disabling the layout blocks the user's pull gesture only; the spinner started above
        // keeps spinning.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    protected void fetchData() {
        Toast.makeText(mActivity,"数据加载中。。。",Toast.LENGTH_SHORT).show();
        // The Handler was built on the constructing thread, so the callback runs on that thread's
        // looper after 1500 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 1500);
    }

    public static MeFollowXsFragment2 newInstance() {
        return new MeFollowXsFragment2();
    }

    /**
     * The no-data panel is made visible; the RecyclerView and spinner are left as they are.
     */
    private void getData() {
        rl_app_no_data.setVisibility(View.VISIBLE);
    }
}
