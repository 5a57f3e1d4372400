/*
 * Edits the user's name on its own screen. It shows the name passed in the userName extra, and
 * when the back row is tapped it returns the edited text under the same key with result code 1,
 * which is the code UserInfoActivity accepts for request 1.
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
 * 姓名编辑界面
 */

public class UserInfoNameEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 标题
     */
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;

    /**
     * 返回按钮
     */
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;

    /**
     * 获取编辑姓名
     */
    @BindView(R.id.et_activity_user_info_name)
    EditText et_activity_user_info_name;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_info_name;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("信息编辑");
        // 返回按钮
        rl_app_return.setOnClickListener(this);
        // A missing extra gives null, which leaves the field empty.
        et_activity_user_info_name.setText(getIntent().getStringExtra("userName"));
    }

    @Override
    public void onClick(View v) {
        // Only the back row returns the text. Leaving with the system back key finishes without
        // result code 1, so the caller keeps its old name.
        if(v.getId() == R.id.rl_app_return) {
            Intent intent = new Intent();
            intent.putExtra("userName", et_activity_user_info_name.getText().toString());
            setResult(1, intent);
            // 返回信息修改界面
            finish();
        }
    }
}
