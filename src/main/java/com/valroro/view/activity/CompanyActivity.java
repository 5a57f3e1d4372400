/*
 * Lets the user edit a company name and hands the edited text back to the caller. The incoming
 * name arrives in the "companyName" extra and fills the edit field. Tapping return puts the
 * field's current text in the same extra, sets result code 2 and finishes.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.base.BaseActivity;

/**
 *@描述: 编辑企业名词.
 * activity_company  CompanyActivity
 */
public class CompanyActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;

    /*资料修改*/
    @BindView(R.id.et_activity_company_name)
    EditText et_activity_company_name;

    @Override
    protected int getLayout() {
        // The layout must contain all three ids bound above, or binding fails before initEvent
        // runs.
        return R.layout.activity_company;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("信息编辑");
        rl_app_return.setOnClickListener(this);
        // If the caller passed no "companyName" extra, the field starts empty.
        et_activity_company_name.setText(getIntent().getStringExtra("companyName"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return://返回

                Intent intent=new Intent();
                intent.putExtra("companyName", et_activity_company_name.getText().toString());
                // The result code is 2, not RESULT_OK, so the caller must test for 2 to read the
                // name.
                setResult(2,intent);
                this.finish();

                break;
            default: {
            }
            break;
        }
    }

}
