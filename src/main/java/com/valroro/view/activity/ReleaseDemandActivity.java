/*
 * Menu screen for publishing needs. initEvent sets up the title bar and registers this activity as
 * the click listener for the return area, the right text and three rows. onClick starts one screen
 * per view: return finishes the activity, the right text opens MyReleaseActivity, and the xs, zs
 * and pp rows open ReleaseSaleActivity, ReleaseInvestmentActivity and ReleaseBrandActivity.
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

public class ReleaseDemandActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.tv_activity_right_text)
    TextView tv_activity_right_text;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.iv_app_title_right)
    ImageView iv_app_title_right;
    @BindView(R.id.rl_activity_release_demand_xs)
    RelativeLayout rl_activity_release_demand_xs;
    @BindView(R.id.rl_activity_release_demand_zs)
    RelativeLayout rl_activity_release_demand_zs;
    @BindView(R.id.rl_activity_release_demand_pp)
    RelativeLayout rl_activity_release_demand_pp;
    /**
     * Reused by every click. Each branch overwrites it with a fresh Intent before starting, so no
     * extras carry over between launches.
     */
    Intent intent;

    @Override
    protected int getLayout() {
        return R.layout.activity_release_demand;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("需求发布");
        // The right text is emptied yet keeps the click listener set below, which still opens
        // MyReleaseActivity.
        tv_activity_right_text.setText("");
        // GONE takes the icon out of the layout as well as hiding it.
        iv_app_title_right.setVisibility(View.GONE);
        rl_app_return.setOnClickListener(this);
        tv_activity_right_text.setOnClickListener(this);
        rl_activity_release_demand_xs.setOnClickListener(this);
        rl_activity_release_demand_zs.setOnClickListener(this);
        rl_activity_release_demand_pp.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the five views registered in initEvent reach this method; any other id falls
        // through the switch and does nothing.
        switch (v.getId()) {
            case R.id.rl_app_return:
                this.finish();
                break;
            case R.id.tv_activity_right_text:
                intent = new Intent(this, MyReleaseActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_activity_release_demand_xs:
                intent = new Intent(this, ReleaseSaleActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_activity_release_demand_zs:
                intent = new Intent(this, ReleaseInvestmentActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_activity_release_demand_pp:
                intent = new Intent(this, ReleaseBrandActivity.class);
                startActivity(intent);
                break;
        }
    }
}
