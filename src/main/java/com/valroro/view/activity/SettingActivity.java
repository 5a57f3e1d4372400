/*
 * A settings screen showing the app version and rows for privacy policy, service agreement and
 * contact. The two policy rows reuse one WebViewActivity intent, setting the page address, title
 * and a share flag before each launch. The contact row opens a non-cancelable dialog whose confirm
 * button hands a phone number to the dialer.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.api.Constants;
import com.valroro.base.BaseActivity;
import com.valroro.util.MyDialog;
import com.valroro.util.Tool;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_activity_setting_ys)
    LinearLayout rl_activity_setting_ys;

    @BindView(R.id.rl_activity_setting_fw)
    LinearLayout rl_activity_setting_fw;

    @BindView(R.id.rl_activity_setting_lx)
    LinearLayout rlActivitySettingLx;

    @BindView(R.id.tv_fragment_me_version)
    TextView tv_fragment_me_version;

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;

    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;

    /**
     * A single intent is created in initEvent and reused by both policy rows. Each click
     * overwrites the same three extras, so no value from an earlier click carries over.
     */
    Intent intentZx;
    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initEvent() {
        rl_app_return.setOnClickListener(this);
        rl_activity_setting_ys.setOnClickListener(this);
        rl_activity_setting_fw.setOnClickListener(this);
        rlActivitySettingLx.setOnClickListener(this);
        intentZx = new Intent(mContext, WebViewActivity.class);
        // Shows the version name with a "V" prefix, e.g. "1.2.0" becomes "V1.2.0".
        tv_fragment_me_version.setText("V"+ Tool.getLocalVersionName(this));
        tv_activity_title.setText("设置");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_app_return:
                finish();
                break;
            // The contact row asks for confirmation in a dialog before dialling.
            case R.id.rl_activity_setting_lx:
                showTwo();
                break;
            case R.id.rl_activity_setting_ys:
                intentZx.putExtra("baseUrl", Constants.H5_FIRST_YS);
                intentZx.putExtra("title", "隐私政策");
                // The share flag is passed as the string "false", not as a boolean.
                intentZx.putExtra("showShare","false");
                startActivity(intentZx);
                break;
            case R.id.rl_activity_setting_fw:
                intentZx.putExtra("baseUrl", Constants.H5_FIRST_FW);
                intentZx.putExtra("title", "软件许可及服务协议");
                intentZx.putExtra("showShare","false");
                startActivity(intentZx);
                break;
        }
    }

    /**
     * Builds the contact dialog from dialog_layoutlx. Since it cannot be cancelled, only its two
     * buttons can close it.
     */
    private void showTwo() {
        final MyDialog dialog=new MyDialog(this);
        final View v2=dialog.createView(this,R.layout.dialog_layoutlx);
        dialog.show();
        dialog.setCancelable(false);
        TextView tvQuxiao = v2.findViewById(R.id.tvQuxiao);
        TextView tvXianshi = v2.findViewById(R.id.tvXianshi);

        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvXianshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //用intent启动拨打电话
                Intent intent=new Intent("android.intent.action.DIAL", Uri.parse("tel:010-55501234"));
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }
}
