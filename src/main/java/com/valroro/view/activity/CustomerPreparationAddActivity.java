/*
 * Screen for entering a customer: a name, a choice stored as sex (1 or 0), and a phone number
 * given either as its first 3 and last 4 digits or in full. onClick validates the inputs in order
 * and, when they pass, hands name, phone and sex to the presenter's addUser. response() handles
 * codes 1 and 2; code 1 shows the message, returns result code 111 to the caller and closes the
 * screen. The fields sex and is34 are the only state shared between the toggle clicks and the
 * submit path.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.base.BaseActivity;
import com.valroro.presenter.impl.CustomerPreparationAddAPresenterImpl;
import com.valroro.presenter.inter.ICustomerPreparationAddAPresenter;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.inter.ICustomerPreparationAddAView;

public class CustomerPreparationAddActivity extends BaseActivity implements View.OnClickListener, ICustomerPreparationAddAView {


    @BindView(R.id.rl_app_return) RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title) TextView tv_activity_title;
    @BindView(R.id.ll_khlr_sex_m) LinearLayout ll_khlr_sex_m;
    @BindView(R.id.iv_khlr_sex_m) ImageView iv_khlr_sex_m;
    @BindView(R.id.iv_khlr_sex_w) ImageView iv_khlr_sex_w;
    @BindView(R.id.ll_khlr_sex_w) LinearLayout ll_khlr_sex_w;
    @BindView(R.id.et_activity_customer_preparation_add_user_name) EditText et_activity_customer_preparation_add_user_name;
    @BindView(R.id.et_activity_customer_preparation_add_user_mobile_all) EditText et_activity_customer_preparation_add_user_mobile;
    @BindView(R.id.btn_khlr_next_next) Button btn_khlr_next_next;
    @BindView(R.id.ll_khlr_phone_m) LinearLayout ll_khlr_phone_m;
    @BindView(R.id.ll_a_c_p_a_phoen_34) LinearLayout ll_a_c_p_a_phoen_34;
    @BindView(R.id.iv_khlr_phone_34) ImageView iv_khlr_phone_34;
    @BindView(R.id.ll_khlr_phone_w) LinearLayout ll_khlr_phone_w;
    @BindView(R.id.ll_a_c_p_a_phoen_all) LinearLayout ll_a_c_p_a_phoen_all;
    @BindView(R.id.iv_khlr_phone_all) ImageView iv_khlr_phone_all;
    @BindView(R.id.et_activity_opera_function_new_phone_3) EditText et_activity_opera_function_new_phone_3;
    @BindView(R.id.et_activity_opera_function_new_phone_4) EditText et_activity_opera_function_new_phone_4;

    /**
     * Set by the two choice rows in onClick: 1 for ll_khlr_sex_m (also the default) and 0 for
     * ll_khlr_sex_w. It is sent unchanged to addUser.
     */
    int sex = 1;
    private ICustomerPreparationAddAPresenter mICustomerPreparationAddAPresenter;
    /**
     * True selects the masked entry (3 + 4 digits) and false the full-number entry. It starts
     * true, so the masked rules apply until ll_khlr_phone_w is tapped.
     */
    private boolean is34 = true;

    @Override protected int getLayout() {
        return R.layout.activity_customer_preparation_add;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate and held for the screen's lifetime; the submit branch of
        // onClick calls addUser on it.
        mICustomerPreparationAddAPresenter = new CustomerPreparationAddAPresenterImpl(this);
    }

    /**
     * Only these six views get this activity as click listener, and onClick ignores ids it has no
     * case for.
     */
    @Override protected void initEvent() {
        tv_activity_title.setText("客户录入");
        rl_app_return.setOnClickListener(this);
        ll_khlr_sex_m.setOnClickListener(this);
        ll_khlr_sex_w.setOnClickListener(this);
        btn_khlr_next_next.setOnClickListener(this);
        ll_khlr_phone_m.setOnClickListener(this);
        ll_khlr_phone_w.setOnClickListener(this);

    }

    /**
     * Always returns null for any request code.
     */
    @Override public <T> T request(int requestCode) {
        return null;
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.ll_khlr_sex_m:
                iv_khlr_sex_m.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
                iv_khlr_sex_w.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                sex = 1;
                break;
            case R.id.ll_khlr_sex_w:
                iv_khlr_sex_w.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
                iv_khlr_sex_m.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                sex = 0;
                break;
            case R.id.btn_khlr_next_next:
                // Worked cases: "138" gives true and "238" gives false. A single "1" also gives
                // false, because the length must exceed 1 before the first character is checked.
                boolean phoneIs11;
                if (et_activity_opera_function_new_phone_3.getText().length() > 1) {
                    phoneIs11 = et_activity_opera_function_new_phone_3.getText().toString().substring(0, 1).equals("1");
                } else {
                    phoneIs11 = false;
                }
                // The name is checked first, so no phone message appears until a name has been
                // typed.
                if (TextUtils.isEmpty(et_activity_customer_preparation_add_user_name.getText())) {
                    ToastUtils.showShort(this, "请填写客户姓名");
                } else {
                    if (is34) {
                        // Fails unless the 3-digit box starts with 1 and holds at least 3
                        // characters. The return leaves onClick at once, so the later checks and
                        // addUser are skipped.
                        if (!phoneIs11 || !(et_activity_opera_function_new_phone_3.getText().length() >= 3)) {
                            Toast.makeText(mContext, "请输入正确的手机号前3位", 0).show();
                            return;
                        }
                        if (!(et_activity_opera_function_new_phone_4.getText().length() >= 4)) {
                            Toast.makeText(mContext, "请输入正确的手机号后4位", 0).show();
                            return;
                        }
                        // Example: "138" and "5678" give "138****5678". Longer inputs are joined
                        // as typed, since only minimum lengths are checked.
                        String phone = et_activity_opera_function_new_phone_3.getText().toString() + "****" + et_activity_opera_function_new_phone_4.getText().toString();
                        mICustomerPreparationAddAPresenter.addUser(et_activity_customer_preparation_add_user_name.getText().toString(), phone, sex);
                    } else {
                        // Full-number mode reads the _mobile field, which is bound to the
                        // _mobile_all view, and accepts whatever Tool.isPhoneNum accepts.
                        if (!Tool.isPhoneNum(et_activity_customer_preparation_add_user_mobile.getText().toString())) {
                            ToastUtils.showShort(this, "请输入正确的联系方式");
                        } else {
                            mICustomerPreparationAddAPresenter.addUser(et_activity_customer_preparation_add_user_name.getText().toString(), et_activity_customer_preparation_add_user_mobile.getText().toString(), sex);
                        }
                    }
                }
                break;
            case R.id.ll_khlr_phone_m:
                // Both phone toggles swap the two indicator images and show exactly one of the two
                // entry panels, keeping is34 in step with what is visible.
                iv_khlr_phone_34.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
                iv_khlr_phone_all.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                is34 = true;
                ll_a_c_p_a_phoen_34.setVisibility(View.VISIBLE);
                ll_a_c_p_a_phoen_all.setVisibility(View.GONE);
                break;
            case R.id.ll_khlr_phone_w:
                iv_khlr_phone_all.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
                iv_khlr_phone_34.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                is34 = false;
                ll_a_c_p_a_phoen_34.setVisibility(View.GONE);
                ll_a_c_p_a_phoen_all.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Codes other than 1 and 2 are ignored. Code 1 casts data to String, so a non-String payload
     * there throws ClassCastException.
     */
    @Override public <T> void response(T data, int requestCode) {
        switch (requestCode) {
            case 1:
                ToastUtils.showShort(this, (String) data);
                Intent intent = new Intent();
                /* 通过intent的putExtra()方法添加返回的数据，第一个参数为数据的key，第二参数为数据本身 */
                intent.putExtra("extra_data", "Hello Activity01");
                /* 调用setResult()方法，告诉转发器返回的状态码和含有返回数据的intent */
                setResult(111, intent);
                // The result set above (code 111 with the extra_data extra) reaches the caller
                // when this activity finishes. overridePendingTransition(0, 0) right after
                // finish() suppresses the exit animation.
                finish();
                overridePendingTransition(0, 0);
                break;
            case 2:
                Toast.makeText(this, data.toString(), Toast.LENGTH_SHORT).show();
                break;
        }


    }
}
