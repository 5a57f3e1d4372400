/*
 * Lets the user edit a position name passed in the positionName extra and hands the edited text
 * back. onClick handles only the return button: it puts the current text under the same
 * positionName key, sets result code 3 and finishes. The caller therefore reads the result with
 * the key it sent and checks for code 3.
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

public class PositionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.et_activity_position_name)
    EditText et_activity_position_name;

    @Override
    protected int getLayout() {
        return R.layout.activity_position;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("信息编辑");
        rl_app_return.setOnClickListener(this);
        // A missing extra yields null, which setText shows as empty text.
        et_activity_position_name.setText(getIntent().getStringExtra("positionName"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                Intent intent = new Intent();
                intent.putExtra("positionName",et_activity_position_name.getText().toString());
                setResult(3,intent);
                finish();
                break;

        }
    }

}
