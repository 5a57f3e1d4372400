/*
 * Shows one order's details and, depending on managerType, offers the next step for that order.
 * initEvent reads orderNo, managerType and projectType from the launching intent, sets the title,
 * configures which buttons and rows are visible, and asks the presenter for the order details. The
 * presenter calls back through response: type 1 delivers the BusinessManagerDetailsEntity, which
 * initDataViewBind copies into the views, the track list and the progress bar. onClick then reads
 * that stored entity to fill the extras for the next screen. The approval path for managerType "1"
 * opens a dialog whose confirm button calls approve; response type 2 closes it, broadcasts a tab
 * update and finishes.
 */
package com.valroro.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.adapter.BusinessManagerDetailsJyjzAdapter;
import com.valroro.base.BaseActivity;
import com.valroro.base.BaseApplication;
import com.valroro.model.entity.BusinessManagerDetailsEntity;
import com.valroro.model.entity.GuestSourceInfoListJylcEntitys;
import com.valroro.presenter.impl.BusinessManagerDetailsAPresenterImpl;
import com.valroro.presenter.inter.IBusinessManagerDetailsAPresenter;
import com.valroro.util.Tool;
import com.valroro.view.diy.listview.MYListView;
import com.valroro.view.inter.IBusinessManagerDetailsAView;

import java.util.List;

public class BusinessManagerDetailsActivity extends BaseActivity implements View.OnClickListener, IBusinessManagerDetailsAView {
    /**
     * Main action button; initEvent sets its label from managerType, and onClick uses the same
     * managerType to pick what it does.
     */
    @BindView(R.id.btn_activity_business_manager_details_lqy)

    Button btn_activity_business_manager_details_lqy;
    /**
     * Opens StopTransactionActivity; hidden for managerType "5" and "6".
     */
    @BindView(R.id.btn_activity_business_manager_details_stop)
    Button btn_activity_business_manager_details_stop;
    /**
     * Opens ManageSparePartActivity; hidden for managerType "1" and "2".
     */
    @BindView(R.id.btn_activity_business_manager_details_glbj)
    Button btn_activity_business_manager_details_glbj;
    /**
     * Notes button, made visible in initEvent only for managerType "2"; it passes orderTrackId on
     * to VisitNotesActivity.
     */
    @BindView(R.id.btn_activity_business_manager_details_bj)
    Button btn_activity_business_manager_details_bj;
    /**
     * Tapping this row opens a phone dialog for the agent's mobile number.
     */
    @BindView(R.id.ll_b_m_d_bbrxx_qlx)
    LinearLayout ll_b_m_d_bbrxx_qlx;
    /**
     * Tapping this row opens a phone dialog for the customer's mobile number; made visible for
     * managerType "4" to "6".
     */
    @BindView(R.id.ll_b_m_d_bbrxx_user_qlx)
    LinearLayout ll_b_m_d_bbrxx_user_qlx;

    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.tv_b_m_d_bbxm_v)
    TextView tv_b_m_d_bbxm_v;

    @BindView(R.id.tv_b_m_d_khxx_name_v)
    TextView tv_b_m_d_khxx_name_v;
    @BindView(R.id.tv_b_m_d_khxx_lxsf_v)
    TextView tv_b_m_d_khxx_lxsf_v;
    @BindView(R.id.tv_b_m_d_khxx_ppmc_v)
    TextView tv_b_m_d_khxx_ppmc_v;
    @BindView(R.id.tv_b_m_d_khxx_yjdfsj_v)
    TextView tv_b_m_d_khxx_yjdfsj_v;

    @BindView(R.id.tv_b_m_d_bbrxx_name_v)
    TextView tv_b_m_d_bbrxx_name_v;
    @BindView(R.id.tv_b_m_d_bbrxx_lxfs_v)
    TextView tv_b_m_d_bbrxx_lxfs_v;
    @BindView(R.id.tv_b_m_d_bbrxx_yhlx_v)
    TextView tv_b_m_d_bbrxx_yhlx_v;
    @BindView(R.id.tv_b_m_d_bbrxx_name_v_qdry)
    TextView tv_b_m_d_bbrxx_name_v_qdry;
    @BindView(R.id.tv_b_m_d_bbrxx_lxfs_v_qdry)
    TextView tv_b_m_d_bbrxx_lxfs_v_qdry;
    @BindView(R.id.tv_b_m_d_bbrxx_yhlx_v_qdry)
    TextView tv_b_m_d_bbrxx_yhlx_v_qdry;
    /**
     * Tapping this row opens a phone dialog for the number returned by getP_mobile.
     */
    @BindView(R.id.ll_b_m_d_bbrxx_qlx_qdry)
    LinearLayout ll_b_m_d_bbrxx_qlx_qdry;
    /**
     * Lists the order's track entries through BusinessManagerDetailsJyjzAdapter.
     */
    @BindView(R.id.mlv_llx)
    MYListView mlv_llx;
    @BindView(R.id.tv_zw_namee)
    TextView tv_zw_namee;
    @BindView(R.id.tv_gongsi_namee)
    TextView tv_gongsi_namee;
    /**
     * Set from the order's last status in initDataViewBind.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.srl_activity_me_swipfreshlayout)
    SwipeRefreshLayout srl_activity_me_swipfreshlayout;
    /**
     * Row holding the appointment time; hidden for managerType "3" to "6".
     */
    @BindView(R.id.rl_details_yjdfsj)
    RelativeLayout rl_details_yjdfsj;

    /**
     * Replaced in initEvent by the intent extras; managerType ("1" to "6") selects the visible
     * buttons and the main button's action, and projectType "1" selects the 认购 flow rather than
     * the 意向 flow.
     */
    private String orderNo = "";
    private String managerType = "";
    private String projectType = "";
    private IBusinessManagerDetailsAPresenter mIBusinessManagerDetailsAPresenter;
    private List<GuestSourceInfoListJylcEntitys> list;
    /**
     * Assigned only when response receives type 1; every onClick branch except return and notes
     * reads order fields from it.
     */
    BusinessManagerDetailsEntity businessManagerDetailsEntity;
    BusinessManagerActivity businessManagerActivity;
    /**
     * Kept so that response type 2 can dismiss the approval dialog built in showBbDialog.
     */
    AlertDialog dialog;
    /**
     * Track id of the entry whose status id is "2", found in initDataViewBind; stays null if no
     * such entry exists.
     */
    private String orderTrackId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (businessManagerDetailsEntity == null && v.getId() != R.id.rl_app_return && v.getId() != R.id.btn_activity_business_manager_details_bj) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.btn_activity_business_manager_details_bj://备注
                Intent intent = new Intent(BusinessManagerDetailsActivity.this, VisitNotesActivity.class);
                intent.putExtra("orderTrackId", orderTrackId);
                startActivity(intent);
                break;
            case R.id.ll_b_m_d_bbrxx_qlx://备案联系方式
                // The three phone rows each pass a different number from the loaded order detail
                // to Tool.showPhoneDialog.
                Tool.showPhoneDialog(BusinessManagerDetailsActivity.this, businessManagerDetailsEntity.getOrderDetail().getAgent_mobile());

                break;
            case R.id.ll_b_m_d_bbrxx_user_qlx://客户电话
                Tool.showPhoneDialog(BusinessManagerDetailsActivity.this, businessManagerDetailsEntity.getOrderDetail().getCustomer_mobile());
                break;
            case R.id.ll_b_m_d_bbrxx_qlx_qdry://确定人员电话
                Tool.showPhoneDialog(BusinessManagerDetailsActivity.this, businessManagerDetailsEntity.getOrderDetail().getP_mobile());
                break;
            // The main button's action follows the same managerType codes that set its label in
            // initEvent.
            case R.id.btn_activity_business_manager_details_lqy:
                switch (managerType) {
                    case "1":
                        //弹出弹框，批准报备
                        showBbDialog(BusinessManagerDetailsActivity.this);
                        break;
                    case "2":
                            BaseApplication.addActivity(BusinessManagerDetailsActivity.this);
                            Intent intent1 = new Intent(BusinessManagerDetailsActivity.this, EntryVoucherActivity.class);
                            intent1.putExtra("orderStatus", "录到访");
                            intent1.putExtra("orderStatusNum", "3");
                            intent1.putExtra("orderNo", businessManagerDetailsEntity.getOrderDetail().getOrder_no());
                            intent1.putExtra("name", businessManagerDetailsEntity.getOrderDetail().getCustomer_name());
                            intent1.putExtra("phone", businessManagerDetailsEntity.getOrderDetail().getCustomer_mobile());
                            startActivity(intent1);

                        break;
                    case "3":
                            BaseApplication.addActivity(BusinessManagerDetailsActivity.this);
                            Intent intent2 = new Intent(BusinessManagerDetailsActivity.this, NewLrgActivity.class);
                            // For example, projectType "1" labels the button 录认购 and sends flag
                            // "2"; any other value labels it 录意向 and sends flag "1". Both cases
                            // send orderStatusNum "4".
                            if (projectType.equals("1")) {
                                btn_activity_business_manager_details_lqy.setText("录认购");
                                intent2.putExtra("orderStatus", "录认购");
                                intent2.putExtra("flag", "2");
                            } else {
                                btn_activity_business_manager_details_lqy.setText("录意向");
                                intent2.putExtra("orderStatus", "录意向");
                                intent2.putExtra("flag", "1");
                            }
                            intent2.putExtra("orderStatusNum", "4");
                            intent2.putExtra("projectName",businessManagerDetailsEntity.getOrderDetail().getProject_name());
                            intent2.putExtra("orderNo", businessManagerDetailsEntity.getOrderDetail().getOrder_no());
                            intent2.putExtra("name", businessManagerDetailsEntity.getOrderDetail().getCustomer_name());
                            intent2.putExtra("customer_mobile", businessManagerDetailsEntity.getOrderDetail().getCustomer_mobile());
                            intent2.putExtra("brand_name", businessManagerDetailsEntity.getOrderDetail().getBrand_name());
                            startActivity(intent2);

                        break;
                    case "4":
                        Intent intent3 = new Intent(BusinessManagerDetailsActivity.this, NewLqyActivity.class);
                        // Here projectType "1" sends flag "1"; otherwise it sends flag "0" plus
                        // the project name. orderNo is sent on both paths.
                        if (projectType.equals("1")) {
                            intent3.putExtra("flag", "1");
                        } else {
                            intent3.putExtra("flag", "0");
                            intent3.putExtra("projectName", businessManagerDetailsEntity.getOrderDetail().getProject_name());
                            intent3.putExtra("orderNo", businessManagerDetailsEntity.getOrderDetail().getOrder_no());
                        }
                        intent3.putExtra("orderNo", businessManagerDetailsEntity.getOrderDetail().getOrder_no());
                        startActivity(intent3);
                        BaseApplication.addActivity(BusinessManagerDetailsActivity.this);

                        break;
                    case "5":
                            // managerType "5" only views the contract details, so only the order
                            // number is passed.
                            Intent intent4 = new Intent(BusinessManagerDetailsActivity.this, QyInfoDetailsActivity.class);
                            intent4.putExtra("orderNo", businessManagerDetailsEntity.getOrderDetail().getOrder_no());
                            startActivity(intent4);
                        break;
                }

                break;
            case R.id.btn_activity_business_manager_details_stop:
                Intent intent5 = new Intent(BusinessManagerDetailsActivity.this, StopTransactionActivity.class);
                intent5.putExtra("orderNo", businessManagerDetailsEntity.getOrderDetail().getOrder_no());
                intent5.putExtra("brandName", businessManagerDetailsEntity.getOrderDetail().getBrand_name());
                intent5.putExtra("customerName", businessManagerDetailsEntity.getOrderDetail().getCustomer_name());
                intent5.putExtra("mobile", businessManagerDetailsEntity.getOrderDetail().getCustomer_mobile());
                // The jz extra is the status of the first track entry, so the track list must hold
                // at least one entry.
                intent5.putExtra("jz", businessManagerDetailsEntity.getOrderDetail().getOrderTrackList().get(0).getOrderStatus());
                // Forwards managerType as the tab index for the stop screen.
                intent5.putExtra("tabIndex",managerType);
                startActivity(intent5);
                BaseApplication.addActivity(BusinessManagerDetailsActivity.this);
                break;
            case R.id.btn_activity_business_manager_details_glbj:
                Intent intent6 = new Intent(BusinessManagerDetailsActivity.this, ManageSparePartActivity.class);
                intent6.putExtra("orderNo", businessManagerDetailsEntity.getOrderDetail().getOrder_no());
                // Sends the project type from the loaded order rather than the projectType extra
                // this screen received.
                intent6.putExtra("projectType", businessManagerDetailsEntity.getOrderDetail().getProject_type());
                intent6.putExtra("managerType", managerType);
                startActivity(intent6);
                break;
        }
    }


    @Override
    protected void initEvent() {
        rl_app_return.setOnClickListener(this);
        tv_activity_title.setText("详情");
        // Pull-to-refresh is turned off; the details load once, from initEvent.
        srl_activity_me_swipfreshlayout.setEnabled(false);
        orderNo = getIntent().getStringExtra("orderNo");
        managerType = getIntent().getStringExtra("managerType");
        projectType = getIntent().getStringExtra("projectType");
        Log.e("managerType", "managerType----------------managerType:" + managerType);
        // Each code adjusts only the controls listed in its case. Code "6" hides both the main and
        // stop buttons, leaving no next step. Any code outside "1" to "6" leaves the layout's
        // default visibility and labels.
        switch (managerType) {
            case "1":
                btn_activity_business_manager_details_glbj.setVisibility(View.GONE);
                btn_activity_business_manager_details_lqy.setText("审核报备");
                break;
            case "2":
                btn_activity_business_manager_details_glbj.setVisibility(View.GONE);
                btn_activity_business_manager_details_lqy.setText("录到访");
                btn_activity_business_manager_details_bj.setVisibility(View.VISIBLE);
                break;
            case "3":
                rl_details_yjdfsj.setVisibility(View.GONE);
                if (projectType.equals("1")) {
                    btn_activity_business_manager_details_lqy.setText("录认购");
                } else {
                    btn_activity_business_manager_details_lqy.setText("录意向");
                }
                break;
            case "4":
                rl_details_yjdfsj.setVisibility(View.GONE);
                btn_activity_business_manager_details_lqy.setText("录签约");
                ll_b_m_d_bbrxx_user_qlx.setVisibility(View.VISIBLE);
                break;
            case "5":
                rl_details_yjdfsj.setVisibility(View.GONE);
                btn_activity_business_manager_details_lqy.setVisibility(View.VISIBLE);
                btn_activity_business_manager_details_lqy.setText("签约详情");
                btn_activity_business_manager_details_stop.setVisibility(View.GONE);
                ll_b_m_d_bbrxx_user_qlx.setVisibility(View.VISIBLE);
                break;
            case "6":
                rl_details_yjdfsj.setVisibility(View.GONE);
                btn_activity_business_manager_details_lqy.setVisibility(View.GONE);
                btn_activity_business_manager_details_stop.setVisibility(View.GONE);
                ll_b_m_d_bbrxx_user_qlx.setVisibility(View.VISIBLE);
                break;
        }
        // The presenter must exist before getOrderDetails is called; it reports back to this view
        // through response.
        mIBusinessManagerDetailsAPresenter = new BusinessManagerDetailsAPresenterImpl(this);
        mIBusinessManagerDetailsAPresenter.getOrderDetails(orderNo);
        // Listeners are attached after the detail request is issued, but every branch that needs
        // order data reads it from businessManagerDetailsEntity.
        btn_activity_business_manager_details_lqy.setOnClickListener(this);
        btn_activity_business_manager_details_stop.setOnClickListener(this);
        btn_activity_business_manager_details_glbj.setOnClickListener(this);
        ll_b_m_d_bbrxx_qlx.setOnClickListener(this);
        ll_b_m_d_bbrxx_qlx_qdry.setOnClickListener(this);
        ll_b_m_d_bbrxx_user_qlx.setOnClickListener(this);
        btn_activity_business_manager_details_bj.setOnClickListener(this);
    }

    /**
     * Replaces the list's adapter each time details are bound, so a repeated load shows the new
     * track list rather than appending to it.
     */
    private void initJyjz(List<BusinessManagerDetailsEntity.OrderDetailBean.OrderTrackListBean> list) {
        BusinessManagerDetailsJyjzAdapter adapter = new BusinessManagerDetailsJyjzAdapter(this, list);
        mlv_llx.setAdapter(adapter);
    }

    @Override
    public <T> T request(int type) {
        return null;
    }

    @Override
    public <T> void response(T data, int type) {
        // Type 1 is the order detail load; type 2 is the approve result started from showBbDialog.
        switch (type) {
            case 1:
                businessManagerDetailsEntity = (BusinessManagerDetailsEntity) data;
                initDataViewBind(businessManagerDetailsEntity);
                break;
            case 2:
                // dialog is set only by showBbDialog, so it can be null if no approval dialog was
                // opened.
                if (dialog != null) {
                    dialog.dismiss();
                }
                Intent intent = new Intent();
                // Tells any receiver registered for "activity.update.tab" to show tab "1" before
                // this screen closes.
                intent.setAction("activity.update.tab");
                intent.putExtra("tabIndex", "1");
                sendBroadcast(intent);
                finish();
                break;
        }
    }

    private void initDataViewBind(BusinessManagerDetailsEntity businessManagerDetailsEntity) {
        // Scans every track entry and keeps the id of the last one whose status id is "2". If none
        // matches, orderTrackId keeps its previous value.
        for (int i = 0; i < businessManagerDetailsEntity.getOrderDetail().getOrderTrackList().size(); i++) {
            if (businessManagerDetailsEntity.getOrderDetail().getOrderTrackList().get(i).getOrderStatus_id().equals("2")) {
                orderTrackId = businessManagerDetailsEntity.getOrderDetail().getOrderTrackList().get(i).getOrderTrackId();
            }
        }
        tv_b_m_d_bbxm_v.setText(businessManagerDetailsEntity.getOrderDetail().getProject_name());

        tv_b_m_d_khxx_name_v.setText(businessManagerDetailsEntity.getOrderDetail().getCustomer_name());
        tv_b_m_d_khxx_lxsf_v.setText(businessManagerDetailsEntity.getOrderDetail().getCustomer_mobile());
        tv_b_m_d_khxx_ppmc_v.setText(businessManagerDetailsEntity.getOrderDetail().getBrand_name());
        tv_b_m_d_khxx_yjdfsj_v.setText(businessManagerDetailsEntity.getOrderDetail().getAppointment_time());

        tv_b_m_d_bbrxx_name_v.setText(businessManagerDetailsEntity.getOrderDetail().getAgent_name());
        tv_b_m_d_bbrxx_lxfs_v.setText(businessManagerDetailsEntity.getOrderDetail().getAgent_mobile());
        tv_b_m_d_bbrxx_yhlx_v.setText(businessManagerDetailsEntity.getOrderDetail().getMember_type());

        tv_b_m_d_bbrxx_name_v_qdry.setText(businessManagerDetailsEntity.getOrderDetail().getP_user_name());
        tv_b_m_d_bbrxx_lxfs_v_qdry.setText(businessManagerDetailsEntity.getOrderDetail().getP_mobile());
        tv_b_m_d_bbrxx_yhlx_v_qdry.setText(businessManagerDetailsEntity.getOrderDetail().getP_team_name());
        tv_zw_namee.setText(businessManagerDetailsEntity.getOrderDetail().getPosition());
        tv_gongsi_namee.setText(businessManagerDetailsEntity.getOrderDetail().getTeamname());
        // The track list feeds both the orderTrackId scan above and the list adapter.
        initJyjz(businessManagerDetailsEntity.getOrderDetail().getOrderTrackList());
        //----------progressBar---------------
        switch (businessManagerDetailsEntity.getOrderDetail().getLastOrderStatus()) {
            case "1":
                progressBar.setProgress(0);//待报备
                break;
            case "2":
                progressBar.setProgress(25);//待带看
                break;
            case "3":
                progressBar.setProgress(43);//待认购
                break;
            case "4":
                progressBar.setProgress(60);//待签约
                break;
            case "5":
                progressBar.setProgress(78);//待办理
                break;
            case "6":
                progressBar.setProgress(100);//完成
                break;
        }
    }

    /**
     * Builds the non-cancelable approval dialog, so only its two buttons can close it.
     */
    public void showBbDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        // The dialog is created before its view is set and stored in the field so response type 2
        // can dismiss it.
        dialog = builder.create();
        View rootView = View.inflate(context, R.layout.dialog_bb, null);
        // Zero spacing makes the inflated dialog_bb layout fill the dialog without the default
        // inset.
        dialog.setView(rootView, 0, 0, 0, 0);
        TextView tv_cancel = rootView.findViewById(R.id.tv_dialog_phone_cancel);
        TextView tv_gophone = rootView.findViewById(R.id.tv_dialog_phone_go_phone);
        // Cancelling both closes the dialog and leaves this screen without approving.
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        // Confirm leaves the dialog open; it closes only when the presenter answers with response
        // type 2.
        tv_gophone.setOnClickListener(v -> {
            //访问接口
            mIBusinessManagerDetailsAPresenter.approve(businessManagerDetailsEntity.getOrderDetail().getOrder_no(), 2);
        });
        dialog.show();
    }

    @Override
    protected int getLayout() {
        // Layout resource id this activity supplies through the BaseActivity override.
        return R.layout.activity_business_manager_details;
    }
}
