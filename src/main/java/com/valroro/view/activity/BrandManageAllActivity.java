/*
 * Shows a brand-joining entry screen with two image choices, each opening BrandManageActivity with
 * a "type" extra of "zy" or "jm". initEvent wires every clickable view to this activity's onClick,
 * sets the title, blanks the right-hand text and builds the one Intent that both choices share.
 * onClick then dispatches on the clicked view's id.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.base.BaseActivity;

public class BrandManageAllActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.tv_activity_right_text)
    TextView tv_activity_right_text;

    @BindView(R.id.iv_activity_brand_zypp)
    ImageView iv_activity_brand_zypp;
    @BindView(R.id.iv_activity_brand_jmpp)
    ImageView iv_activity_brand_jmpp;

    Intent intent;
    Intent intentall;


    @Override
    protected void initEvent() {
        rl_app_return.setOnClickListener(this);
        tv_activity_right_text.setOnClickListener(this);
        iv_activity_brand_zypp.setOnClickListener(this);
        iv_activity_brand_jmpp.setOnClickListener(this);
        tv_activity_title.setText("品牌加盟");
        tv_activity_right_text.setText("");
        tv_activity_right_text.setTextColor(getResources().getColor(R.color.white));

        // One Intent is built here and reused for both image clicks. putExtra replaces the earlier
        // "type" value, so each start carries only the choice just tapped, for example "jm" after
        // tapping the second image even if "zy" was sent before.
        intentall = new Intent(this, BrandManageActivity.class);

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_brand_all;
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id; the back area closes the screen with finish.
        switch (view.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.tv_activity_right_text:
                if (intent != null) {
                    startActivity(intent);
                }
                break;
            case R.id.iv_activity_brand_zypp:
                intentall.putExtra("type", "zy");
                startActivity(intentall);
                break;
            case R.id.iv_activity_brand_jmpp:
                intentall.putExtra("type", "jm");
                startActivity(intentall);
                break;
        }
    }
}
