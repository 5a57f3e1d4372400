/*
 * Shows the about screen, whose title bar has a back control and a right-hand text action that
 * logs the current user out; initEvent wires both, and onClick either closes the screen or clears
 * the stored user and broadcasts so the main page can refresh.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.base.BaseActivity;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;

public class AboutUpActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.tv_activity_right_text)
    TextView tv_activity_right_text;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.rl_app_title_right)
    RelativeLayout rl_app_title_right;
    @BindView(R.id.iv_app_title_right)
    ImageView iv_app_title_right;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_aboutup;// 显示此Activity的视图布局XML文件
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("关于我们");
        tv_activity_right_text.setText("退出登录");
        rl_app_return.setOnClickListener(this);
        // Only the back area and the right text get listeners; rl_app_title_right and
        // iv_app_title_right are bound but not wired here.
        tv_activity_right_text.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.tv_activity_right_text://退出登录
                // Logout runs only when Tool.getUser finds a stored user; otherwise a toast says
                // there is nothing to log out and the screen stays open.
                if (Tool.getUser(AboutUpActivity.this) != null) {
                    Tool.deleteUser(AboutUpActivity.this);
                    // The helper is cleared right after the user is deleted, so both are gone
                    // before the broadcast reaches the main page.
                    RetrofitHelper.clearRetrofitHelper();
                    // 发送广播到主页面进行更新
                    Intent mIntent = new Intent();
                    mIntent.setAction("activity.update.main.select");
                    sendBroadcast(mIntent);
                    finish();
                } else {
                    ToastUtils.showShort(this, "暂时没有要退出的用户");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
