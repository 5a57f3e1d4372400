/*
 * Collects an expected visit time and two free-text fields for the customer chosen on the previous
 * screen, and submits them with the customer and project ids through the presenter. A wheel
 * date-time picker built once in initEvent writes its choice into the visit-time label, and the
 * next button refuses to submit while that label still shows its prompt. The presenter answers
 * through response. Code 1 means success: this screen is registered in BaseApplication.list,
 * finishActivity is called and the list is emptied. Code 2 only shows a message. Cancelling after
 * confirmation runs the same closing steps.
 */
package com.valroro.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valroro.R;
import com.valroro.base.BaseActivity;
import com.valroro.base.BaseApplication;
import com.valroro.presenter.impl.CustomerPreparationTwoAPresenterImpl;
import com.valroro.presenter.inter.ICustomerPreparationTwoAPresenter;
import com.valroro.util.ToastUtils;
import com.valroro.view.inter.ICustomerPreparationOneAView;
import com.valroro.view.inter.ICustomerPreparationTwoAView;

import dc.timeselector.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 客户报备——到访信息填写界面
 */
public class CustomerPreparationTwoActivity extends BaseActivity implements View.OnClickListener, ICustomerPreparationTwoAView, ICustomerPreparationOneAView {

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.rl_app_title_right)
    RelativeLayout rl_app_title_right;
    @BindView(R.id.btn_khlr_cancel)
    Button btn_khlr_cancel;
    @BindView(R.id.btn_khlr_next)
    Button btn_khlr_next;
    @BindView(R.id.tv_activity_customer_preparation_two_yjdfsj)
    TextView tv_activity_customer_preparation_two_yjdfsj;
    @BindView(R.id.rl_activity_customer_preparation_two_yjdfsj)
    RelativeLayout rl_activity_customer_preparation_two_yjdfsj;
    @BindView(R.id.et_activity_customer_preparation_two_brand_name)
    EditText et_activity_customer_preparation_two_brand_name;
    @BindView(R.id.et_activity_customer_preparation_two_brand_de)
    EditText et_activity_customer_preparation_two_brand_de;

    private ICustomerPreparationTwoAPresenter mICustomerPreparationTwoAPresenter;
    /**
     * Customer id from the "customerId" extra put there by the selection screen.
     */
    private String userId = "";
    private String projectId = "";
    private String description = "";

    AlertDialog dialog;
    private TimePickerView pvTime;
    private TimeSelector timeSelector;
    private TimePickerView pvCustomTime;
    /**
     * Built by initLunarPicker and reused for every tap on the time row.
     */
    private TimePickerView pvCustomLunar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created right after super.onCreate; its answers come back through
        // response.
        mICustomerPreparationTwoAPresenter = new CustomerPreparationTwoAPresenterImpl(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_preparation_two;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("客户报备");
        userId = getIntent().getStringExtra("customerId");
        projectId = getIntent().getStringExtra("projectId");
        rl_app_title_right.setVisibility(View.GONE);
        rl_app_return.setOnClickListener(this);
        rl_app_title_right.setOnClickListener(this);
        btn_khlr_cancel.setOnClickListener(this);
        btn_khlr_next.setOnClickListener(this);
        rl_activity_customer_preparation_two_yjdfsj.setOnClickListener(this);

        initLunarPicker();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.btn_khlr_cancel:
                showBbDialog(this);
                break;

            case R.id.btn_khlr_next:
                // The label is compared with the exact prompt string that the toast also shows, so
                // a time must be picked first; the two text boxes may stay empty.
                if (tv_activity_customer_preparation_two_yjdfsj.getText().equals("请选择到访时间")) {
                    ToastUtils.showShort(this, "请选择到访时间");
                    return;
                }
                // Arguments go in this order: project id, customer id, formatted visit time, then
                // the contents of the two text boxes.
                mICustomerPreparationTwoAPresenter.projectReported(projectId, userId, tv_activity_customer_preparation_two_yjdfsj.getText().toString(),
                        et_activity_customer_preparation_two_brand_name.getText().toString(),
                        et_activity_customer_preparation_two_brand_de.getText().toString());
                break;
            case R.id.rl_activity_customer_preparation_two_yjdfsj:
                // Hides the soft keyboard that one of the text boxes may have opened, so it does
                // not cover the picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (v != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                timeShow();
                break;
        }
    }

    @Override
    public <T> void response(T response, int requestCode) {
        switch (requestCode) {
            case 1:
                // Success: the message is shown, and this screen joins the selection screen
                // registered before launch. finishActivity then runs on that list, and the list is
                // emptied for the next report.
                ToastUtils.showShort(this, (String) response);
                BaseApplication.addActivity(this);
                BaseApplication.finishActivity();
                BaseApplication.list.clear();
                break;
            case 2:
                // Uses toString, so the answer is shown even when it is not a String.
                Toast.makeText(this, response.toString(), Toast.LENGTH_SHORT).show();
                break;
        }
    }


    private void timeShow() {
        pvCustomLunar.show();
    }

    /**
     * Two-digit 24-hour hour and minute, so 2:05 pm ends in "14:05". Seconds are dropped, matching
     * the hidden seconds wheel.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);

    }

    private void initLunarPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 1 and 2 here select the second and third months. set
        // keeps the current time of day for both range bounds.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override

            public void onTimeSelect(Date date, View v) {
                tv_activity_customer_preparation_two_yjdfsj.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {

                            @Override

                            public void onClick(View v) {

                                // returnData pushes the selected wheels into onTimeSelect, which
                                // writes the label; the picker is dismissed only after the value
                                // is stored.
                                pvCustomLunar.returnData();

                                pvCustomLunar.dismiss();

                            }

                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {

                            @Override

                            public void onClick(View v) {

                                // Closes without returnData, so the label keeps its previous
                                // value.
                                pvCustomLunar.dismiss();

                            }

                        });
                        CheckBox cb_lunar = (CheckBox) v.findViewById(R.id.cb_lunar);
                        cb_lunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Flips the picker's own lunar flag rather than reading isChecked,
                                // so checkbox and picker agree only as long as nothing else
                                // toggles lunar mode.
                                pvCustomLunar.setLunarCalendar(!pvCustomLunar.isLunarCalendar());
                                // Lunar mode gives the year column weight 0.8 against 1.0 for each
                                // other column; solar mode gives 1.0 against 1.1. The year column
                                // is therefore narrower in both modes, about 0.8 and 0.91 of the
                                // others' width.
                                setTimePickerChildWeight(v, isChecked ? 0.8f : 1.0f, isChecked ? 1.0f : 1.1f);
                            }
                        });
                    }

                    // Child 0 of the timepicker container is treated as the year column and gets
                    // weight, and every later child gets weight2. Each cast requires LinearLayout
                    // params.
                    private void setTimePickerChildWeight(View v, float weight, float weight2) {
                        ViewGroup timePicker = (ViewGroup) v.findViewById(R.id.timepicker);
                        View year = timePicker.getChildAt(0);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) year.getLayoutParams();
                        params.weight = weight;
                        year.setLayoutParams(params);
                        for (int i = 1; i < timePicker.getChildCount(); i++) {
                            View childAt = timePicker.getChildAt(i);
                            params = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                            params.weight = weight2;
                            childAt.setLayoutParams(params);
                        }
                    }

                })

                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分，不显示秒

                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。

                .setDividerColor(Color.RED)
                .setOutSideCancelable(false)
                .build();
    }

    /**
     * 取消报备确认弹框
     */
    public void showBbDialog(Context context) {
        // Same dialog layout and texts as the selection screen; only the leave action differs.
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


        // Leaving here registers this screen, runs finishActivity on BaseApplication.list and then
        // empties it, rather than finishing only this screen.
        tview_Cancel.setOnClickListener(v -> {
            dialog.dismiss();
            BaseApplication.addActivity(this);
            BaseApplication.finishActivity();
            BaseApplication.list.clear();
        });
        tview_Call.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public <T> T request(int requestCode) {
        return null;
    }
}
