/*
 * Shows one customer's details and that customer's order list. initEvent reads the "customerId"
 * extra, creates the presenter with this activity as its view, and posts the first load onto the
 * refresh layout. The presenter answers through response; a type 1 result holds the entity, and
 * initDataViewBind fills the name, mobile, time and sex icon and attaches a new order adapter.
 * customerId is read once and reused by every reload. Pull-to-refresh is turned off as soon as
 * data is bound, so the first successful response is the last one the layout can trigger.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.RvGuestSourceInfoListAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.GuestSourceInfoListEntity;
import com.valroro.presenter.impl.GuestSourceListAPresenterImpl;
import com.valroro.presenter.inter.IGuestSourceListAPresenter;
import com.valroro.view.inter.IGuestSourceListAView;

import java.util.List;

/**
 * 客源信息详情
 */
public class GuestSourceListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IGuestSourceListAView {

    @BindView(R.id.ll_activity_sale_business_details_return)
    LinearLayout ll_activity_sale_business_details_return;
    @BindView(R.id.tv_g_s_i_name)
    TextView tv_g_s_i_name;
    @BindView(R.id.tv_g_s_i_mobile)
    TextView tv_g_s_i_mobile;
    @BindView(R.id.tv_g_s_i_time)
    TextView tv_g_s_i_time;
    @BindView(R.id.iv_g_s_sex)
    ImageView iv_g_s_sex;
    /**
     * Holds the latest type 1 result; it is replaced on each response and never cleared.
     */
    GuestSourceInfoListEntity guestSourceInfoListEntity;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    RvGuestSourceInfoListAdapter adapter;
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;
    private List<GuestSourceInfoListEntity> list;
    /**
     * Created while the activity is constructed, so delayed reloads posted through it run on the
     * main thread and may touch views.
     */
    private Handler handler = new Handler();
    int lastVisibleItem;

    // 声明URL请求对象
    private IGuestSourceListAPresenter mIGuestSourceListAPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_guest_source_info;
    }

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

    private String customerId = "";

    @Override
    protected void initEvent() {

        // Read once here; a missing extra leaves customerId null, and getData passes it on
        // unchanged.
        customerId = getIntent().getStringExtra("customerId");

        ll_activity_sale_business_details_return.setOnClickListener(this);
        mIGuestSourceListAPresenter = new GuestSourceListAPresenterImpl(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimaryDark);
        mSwipeRefreshLayout.setOnRefreshListener(
                this
        );
        // Posting waits until the layout is attached, so setRefreshing(true) shows the spinner
        // before the request starts.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                getData();
            }
        });

        // This lambda replaces the listener set a few lines above. A pull gesture therefore waits
        // 1000 ms and calls getData directly, and it does not go through onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(() -> handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 1000));

    }

    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * Waits 1000 ms before reloading, so the spinner stays visible for at least that long.
     */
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
        mIGuestSourceListAPresenter.getUserDetails(customerId);
    }

    @Override
    public <T> void response(T response, int type) {
        switch (type) {
            // Only type 1 is handled; any other type is ignored and leaves the screen unchanged.
            case 1:

                guestSourceInfoListEntity = (GuestSourceInfoListEntity) response;
                initDataViewBind(guestSourceInfoListEntity);
                break;
            default:

                break;
        }
    }

    private void initDataViewBind(GuestSourceInfoListEntity guestSourceInfoListEntity) {
        Log.e("GuestSourceList", "---------------initDataViewBind:");
        tv_g_s_i_name.setText(guestSourceInfoListEntity.getCustomerDetail().getCustomerName());
        tv_g_s_i_mobile.setText(guestSourceInfoListEntity.getCustomerDetail().getMobile());
        tv_g_s_i_time.setText(guestSourceInfoListEntity.getCustomerDetail().getCreateTime());
        // Only the exact string "1" picks the sex_m icon; every other value shows sex_w.
        if (guestSourceInfoListEntity.getCustomerDetail().getSex().equals("1")) {
            iv_g_s_sex.setImageResource(R.mipmap.sex_m);
        } else {
            iv_g_s_sex.setImageResource(R.mipmap.sex_w);
        }
        // Disabled once data is shown, so a later pull cannot start another load.
        mSwipeRefreshLayout.setEnabled(false);

        // A new adapter is built on every response rather than refreshing an existing one.
        adapter = new RvGuestSourceInfoListAdapter(GuestSourceListActivity.this, guestSourceInfoListEntity.getCustomerOrders());
        adapter.changeState(100);

        layoutManager = new LinearLayoutManager(GuestSourceListActivity.this);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);

        // The no-data view is only ever made visible here, never hidden, so it follows the first
        // empty order list it sees.
        if (guestSourceInfoListEntity.getCustomerOrders().size() == 0) {
            rl_app_no_data.setVisibility(View.VISIBLE);
        }


    }


}
