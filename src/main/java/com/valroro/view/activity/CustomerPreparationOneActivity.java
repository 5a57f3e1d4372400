/*
 * Lets the user pick one customer from a list and opens the visit-details screen with that
 * customer's id and the projectId this screen was given. onResume asks the presenter for the full
 * list, and the presenter answers through response, which hands the entity to initDataBindView to
 * fill the ListView and record taps in userId. The search screen (request 1, result 6) and the
 * add-customer screen (request 110, result 111) report back through onActivityResult. The stored
 * request and result codes and the type flag then decide whether the list is reloaded and whether
 * a newly added customer is forwarded automatically.
 */
package com.valroro.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.CustomerPreparationOneListAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.base.BaseApplication;
import com.valroro.model.entity.CustomerPreparationEntity;
import com.valroro.presenter.impl.CustomerPreparationOneAPresenterImpl;
import com.valroro.presenter.inter.ICustomerPreparationOneAPresenter;
import com.valroro.util.ToastUtils;
import com.valroro.view.inter.ICustomerPreparationOneAView;

import java.util.ArrayList;

/**
 * 客户报备——客户选择界面
 */
public class CustomerPreparationOneActivity extends BaseActivity implements View.OnClickListener, ICustomerPreparationOneAView {

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.rl_app_title_right)
    RelativeLayout rl_app_title_right;
    @BindView(R.id.srl_activity_me_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lv_khbb)
    ListView lv_khbb;
    @BindView(R.id.iv_khlr)
    ImageView iv_khlr;
    @BindView(R.id.btn_khlr_cancel)
    Button btn_khlr_cancel;
    @BindView(R.id.btn_khlr_next)
    Button btn_khlr_next;
    @BindView(R.id.rl_app_no_data)
    LinearLayout rl_app_no_data;

    private ICustomerPreparationOneAPresenter mICustomerPreparationOneAPresenter;
    /**
     * Id of the tapped customer. Empty means nothing is picked, which blocks the next button, and
     * it is reset to empty after each launch of the second screen.
     */
    private String userId = "";
    private String projectId = "";

    Activity activity;
    AlertDialog dialog;
    Intent intent;
    /**
     * Only the code-1 answer is kept here; search results are shown but never stored.
     */
    CustomerPreparationEntity customerPreparationEntity;//所有用户列表
    /**
     * Last codes seen by onActivityResult, read by initDataBindView to detect a just-added
     * customer and reset to 0 after that jump so it happens only once.
     */
    int requestCode;
    int resultCode;
    /**
     * While "all", onResume reloads the whole list; a search result switches it to "search" so
     * returning to the screen keeps the filtered list.
     */
    String type = "all";
    String search = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_preparation_one;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("客户报备");
        projectId = getIntent().getStringExtra("projectId");
        rl_app_title_right.setVisibility(View.VISIBLE);
        rl_app_return.setOnClickListener(this);
        rl_app_title_right.setOnClickListener(this);
        iv_khlr.setOnClickListener(this);
        btn_khlr_cancel.setOnClickListener(this);
        btn_khlr_next.setOnClickListener(this);
        activity = this;
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mICustomerPreparationOneAPresenter = new CustomerPreparationOneAPresenterImpl(this);
    }

    private void initData() {
        mICustomerPreparationOneAPresenter.getUserList();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            // Opens the search screen under request code 1; onActivityResult reacts only when it
            // comes back with result code 6 and a "search" extra.
            case R.id.rl_app_title_right:
                Intent intentSearch = new Intent(this, SearchAll.class);
                intentSearch.putExtra("laiyuan", "customerPreparationOneActivity");
                startActivityForResult(intentSearch, 1);
                break;

            case R.id.iv_khlr:
                intent = new Intent(this, CustomerPreparationAddActivity.class);
                startActivityForResult(intent, 110);
                break;

            case R.id.btn_khlr_cancel:
                showBbDialog(this);
                break;
            case R.id.btn_khlr_next:
                if (TextUtils.isEmpty(userId)) {
                    ToastUtils.showShort(this, "请选择报备客户");
                    return;
                }
                // Clearing before adding leaves this screen as the only entry in
                // BaseApplication.list, which the second screen hands to finishActivity when the
                // report ends.
                BaseApplication.list.clear();
                BaseApplication.addActivity(this);
                intent = new Intent(this, CustomerPreparationTwoActivity.class);
                intent.putExtra("customerId", userId);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                userId = "";
                break;
        }
    }


    @Override
    public <T> void response(T response, int requestCode) {
        // Code 1 carries the full list and is cached; code 2 carries search results and is
        // displayed without replacing the cache.
        switch (requestCode) {
            case 1:
                customerPreparationEntity = (CustomerPreparationEntity) response;
                initDataBindView(customerPreparationEntity);
                break;
            case 2:
                initDataBindView((CustomerPreparationEntity) response);
                break;
        }
    }

    private void initDataBindView(CustomerPreparationEntity entity) {

        // Reads the fields stored by onActivityResult, not response's parameter. After an add, the
        // first customer in the list is sent straight to the second screen, so the list must be
        // non-empty here or get(0) throws.
        if (requestCode == 110 && resultCode == 111 && entity == customerPreparationEntity) {
            intent = new Intent(this, CustomerPreparationTwoActivity.class);
            intent.putExtra("customerId", entity.getCustomerList().get(0).getId());
            intent.putExtra("projectId", projectId);
            startActivity(intent);
            overridePendingTransition(0, 0);
            requestCode = 0;
            resultCode = 0;

        }
        CustomerPreparationOneListAdapter adapter = new CustomerPreparationOneListAdapter((ArrayList) entity.getCustomerList(), this);
        lv_khbb.setAdapter(adapter);
        swipeRefreshLayout.setEnabled(false);
        lv_khbb.setOnItemClickListener((parent, view, position, id) -> {
            // The tapped position drives both the adapter's norifyDataSelector and userId, and the
            // lambda captures this same entity, so the position always indexes the list currently
            // shown.
            adapter.norifyDataSelector(position);
            userId = entity.getCustomerList().get(position).getId();
        });

        if (entity.getCustomerList().size() == 0) {
            rl_app_no_data.setVisibility(View.VISIBLE);
        } else {
            rl_app_no_data.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped after a search so the filtered list is not replaced; onActivityResult runs
        // before onResume, so type is already "search" by the time this is checked.
        if (type.equals("all")) {
            // Posting queues the work on the view's message loop, so the refresh indicator is set
            // and the request sent only once the view is attached.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    initData();
                }
            });
        }
    }

    /**
     * 取消报备确认弹框
     */
    public void showBbDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        dialog = builder.create();
        View dialogView = View.inflate(context, R.layout.dialog_bb, null);
        dialog.setView(dialogView, 0, 0, 0, 0);
        TextView tview_Cancel = (TextView) dialogView.findViewById(R.id.tv_dialog_phone_cancel);
        tview_Cancel.setText("确定离开");
        TextView tview_Call = (TextView) dialogView.findViewById(R.id.tv_dialog_phone_go_phone);
        tview_Call.setText("继续报备");
        TextView tview_Phone = (TextView) dialogView.findViewById(R.id.tv_dialog_phone_phone);
        tview_Phone.setVisibility(View.GONE);
        TextView tview_Phone2 = (TextView) dialogView.findViewById(R.id.tv_dialog_phone_phone2);
        tview_Phone2.setText("确定要取消报备吗？");
        tview_Cancel.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        tview_Call.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 6) {
            type = "search";
            search = data.getStringExtra("search");
            Log.e("laiyuan", "-----------客户报备---------search:" + search);
            mICustomerPreparationOneAPresenter.getSearchUserList(search);
        }

        // Stored for every result, since initDataBindView compares them on the next response.
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        // A customer was added: the list is reset to hold only this screen, both lists are
        // requested and this screen finishes. The full-list response reaching initDataBindView sees
        // the stored 110/111 and forwards the first customer.
        if (requestCode == 110 && resultCode == 111) {
            BaseApplication.list.clear();
            BaseApplication.addActivity(this);
            initData();
            mICustomerPreparationOneAPresenter.getSearchUserList(search);
            finish();
        }
    }

    @Override
    public <T> T request(int requestCode) {
        return null;
    }
}
