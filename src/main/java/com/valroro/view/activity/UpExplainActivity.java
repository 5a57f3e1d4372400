/*
 * Shows one of two explanation texts under a matching title, picked by the "type" extra of the
 * starting intent, with a back button that closes the page.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.base.BaseActivity;

/**
 * 说明页面
 */

public class UpExplainActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_up_explain_msg)
    TextView tv_activity_up_explain_msg;

    Intent intent;

    @Override
    protected int getLayout() {
        return R.layout.activity_up_explain;
    }

    @Override
    protected void initEvent() {
        intent = getIntent();
        // The intent must carry a "type" extra; "1" shows the bank card binding notes, "2" the
        // income settlement and withdrawal rules, and any other value leaves the layout's own
        // title and text.
        if (intent.getStringExtra("type").equals("1")) {
            tv_activity_title.setText("绑定银行卡说明");
            tv_activity_up_explain_msg.setText("        绑定银行卡说明，欢迎您进入到示例平台，这里面将提供给您多种服务欢迎您进入到示例平台，这里面将提供给您多种服务，满足您的需求。很高兴通知您现在示例项目要开盘啦。\n");
        } else if (intent.getStringExtra("type").equals("2")) {
            tv_activity_title.setText("收入结算及提现规则");
            tv_activity_up_explain_msg.setText("        收入及提现规则欢迎您进入到示例平台，这里面将提供给您多种服务欢迎您进入到示例平台，这里面将提供给您多种服务，满足您的需求。很高兴通知您现在示例项目要开盘啦。\n");
        }
        rl_app_return.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener.
        switch (view.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
        }
    }
}
