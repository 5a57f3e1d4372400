/*
 * Shows the team-development agreement, lets the user toggle agreement and pick one of two team
 * types, and submits a team name through the presenter. All clicks go through onClick, and commit
 * checks the agreement flag and then a non-empty name before calling createTeam. The presenter's
 * answer comes back through response with request type 1. A result flag of "1" opens a web view on
 * a team code URL built from the user's referrer id, the new team id and the city id, then closes
 * this screen. A result flag of "0" opens the individual or company authentication screen, chosen
 * by the selected team type.
 */
package com.valroro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valroro.R;
import com.valroro.api.Constants;
import com.valroro.base.BaseActivity;
import com.valroro.model.entity.CreateTeamUserTypeEntity;
import com.valroro.presenter.impl.CreateTeamUserTypeXyAPresenterImpl;
import com.valroro.presenter.inter.ICreateTeamUserTypeXyAPresenter;
import com.valroro.util.ToastUtils;
import com.valroro.util.Tool;
import com.valroro.view.inter.ICreateTeamUserTypeXyAView;

public class CreateTeamUserTypeXy extends BaseActivity implements View.OnClickListener, ICreateTeamUserTypeXyAView {

    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.tv_activity_create_team_user_type_xy)
    TextView tv_activity_create_team_user_type_xy;
    @BindView(R.id.ll_ctu_read_xy)
    LinearLayout ll_ctu_read_xy;
    @BindView(R.id.ll_khlr_sex_m)
    LinearLayout ll_khlr_sex_m;
    @BindView(R.id.ll_khlr_sex_w)
    LinearLayout ll_khlr_sex_w;
    @BindView(R.id.btn_ctu_commit)
    Button btn_ctu_commit;
    @BindView(R.id.iv_activity_release_brand_agree)
    ImageView iv_activity_release_brand_agree;
    @BindView(R.id.iv_khlr_sex_m)
    ImageView iv_khlr_sex_m;
    @BindView(R.id.iv_khlr_sex_w)
    ImageView iv_khlr_sex_w;
    @BindView(R.id.et_team_name)
    EditText et_team_name;

    /**
     * Built in onCreate and used only by the commit branch of onClick.
     */
    private ICreateTeamUserTypeXyAPresenter mICreateTeamUserTypeXyAPresenter;

    /**
     * True means the agreement is accepted. It starts true, so commit passes the agreement check
     * unless the user has toggled it off.
     */
    boolean flag = true;
    /**
     * Holds "1" or "2", set by the two option rows. It is sent to createTeam and read again in
     * response to pick the authentication screen.
     */
    private String teamType = "1";

    /**
     * Holds the last entity received in response for request type 1.
     */
    CreateTeamUserTypeEntity createTeamUserTypeEntity;

    @Override
    protected int getLayout() {
        return R.layout.activity_create_team_user_type_xy;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate. Click handling runs only once onCreate has returned, so
        // the presenter is set before commit can use it.
        mICreateTeamUserTypeXyAPresenter = new CreateTeamUserTypeXyAPresenterImpl(this);
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("发展团队协议");
        rl_app_return.setOnClickListener(this);
        ll_ctu_read_xy.setOnClickListener(this);
        ll_khlr_sex_m.setOnClickListener(this);
        ll_khlr_sex_w.setOnClickListener(this);
        btn_ctu_commit.setOnClickListener(this);

        // Fills the agreement text once all listeners are attached.
        initViewText();
    }

    private void initViewText() {

        tv_activity_create_team_user_type_xy.setText("发展团队协议\n" +
                "特别提示：(只适用于同城市的团队发展)" +
                "\n" +
                "在发展团队之前，用户（以下简称“您”）应当认真阅读并遵守《发展团队电子签协议》（以下简称“本协议”），请您务必审慎阅读、充分理解本协议内容，特别是免除或限制责任的条款、争议解决及法律适用条款。\n" +
                "一、协议范围\n" +
                "1.\u00A0\u00A0\u00A0\u00A0 示例企业（以下简称“卖房云平台”）及其关联公司提供的互联网相关服务，均受本协议约束。如果您不同意本协议的约定，您应立即停止使用发展团队电子签服务。\n" +
                "2.\u00A0\u00A0\u00A0\u00A0 本协议内容包括协议正文及卖房云将要发布的关于发展团队的各类规则、公告或通知（以下合称“发展团队规则”）。所有规则均为本协议不可分割的组成部分，和协议正文具有同等法律效力。\n" +
                "3.\u00A0\u00A0\u00A0\u00A0 卖房云平台有权根据发展需要制定、修改本协议的各类规则，并以包括但不限于卖房云平台公示的方式进行变更告知，无需另行通知您。变更后的协议一经公布后即生效。若您在变更后未对变更内容提出疑义，即表示您已经阅读、理解并接受经修订的协议。\n" +
                "二、准入条件和权利义务\n" +
                "1.\u00A0\u00A0\u00A0\u00A0 承诺您不是卖房云平台合作公司一级人员下的团队人员，不损害第三方利益。\n" +
                "2.\u00A0\u00A0\u00A0\u00A0 团队发展人数不低于2人（含），以卖房云APP更新数据为准。\n" +
                "3.\u00A0\u00A0\u00A0\u00A0 积极参加卖房云业务例会\n" +
                "三、发展团队操作流程\n" +
                "1.\u00A0\u00A0\u00A0\u00A0\u00A0 点击同意本协议后，APP内生成您个人的发展二维码，新用户扫描您的发展二维码注册登录，可成功绑定到您的名下，变成您的团队成员。\n" +
                "2.\u00A0\u00A0\u00A0\u00A0\u00A0 已注册登录的用户，当用户无其他团队关系时，可通过扫描您的发展二维码绑定到您发展的团队。\n" +
                "3.\u00A0\u00A0\u00A0\u00A0\u00A0 已与您建立团队关系的二级人员，无法再加入其他团队，除非你同意其解绑，或主动将其移除您的团队。\n" +
                "四、发展团队福利说明\n" +
                "成功发展一名用户，被发展人在卖房云平台成交，发展人即可获得卖房云平台奖励的1000元。\n" +
                "五、协议终止\n" +
                "1.\u00A0\u00A0\u00A0\u00A0\u00A0 卖房云有权自行决定不经事先通知的中止、终止向您提供的服务，且无须为此您或任何第三方承担任何责任。\n" +
                "2.\u00A0\u00A0\u00A0\u00A0\u00A0 出现以下情况时，卖房云有权直接以注销账号ID的方式终止本协议。\n" +
                "a)\u00A0\u00A0\u00A0\u00A0\u00A0 您提供的用户信息内容不真实\n" +
                "b)\u00A0\u00A0\u00A0\u00A0\u00A0 本协议内容变更时，您明确通知卖房云平台不接受协议内容\n" +
                "c)\u00A0\u00A0\u00A0\u00A0\u00A0 其它卖房云认为应当终止服务的情况。\n" +
                "3.\u00A0\u00A0\u00A0\u00A0\u00A0 您同意，您与卖房云的协议关系终止后，卖房云仍享有下列权利：\n" +
                "继续保存您的用户信息及您在使用卖房云平台产品期间的所有交易信息。\n" +
                "六、争议解决及法律适用条款\n" +
                "1.\u00A0\u00A0\u00A0\u00A0\u00A0 本协议的成立、生效、履行、解释及纠纷解决，适用中华人民共和国大陆地区法律（不包括冲突法）。\n" +
                "因本协议而产生的一切争议，卖房云平台将与您通过友好协商解决。协商不成的，您同意将纠纷或争议协议签订选择城市的人民法院管辖。");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            // Each tap flips flag and swaps the check image: the selected image when flag becomes
            // true, the unselected image when it becomes false.
            case R.id.ll_ctu_read_xy:
                if (flag) {
                    iv_activity_release_brand_agree.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_unsel);
                    flag = false;
                } else {
                    iv_activity_release_brand_agree.setImageResource(R.mipmap.activity_user_balance_sqtx_tgfp_sel);
                    flag = true;
                }
                break;
            // The two rows act as a radio pair: choosing one sets teamType and marks only its own
            // image as selected.
            case R.id.ll_khlr_sex_m:
                teamType = "1";
                iv_khlr_sex_m.setImageResource(R.mipmap.iv_xy_sel);
                iv_khlr_sex_w.setImageResource(R.mipmap.iv_xy_unsel);
                break;
            case R.id.ll_khlr_sex_w:
                teamType = "2";
                iv_khlr_sex_m.setImageResource(R.mipmap.iv_xy_unsel);
                iv_khlr_sex_w.setImageResource(R.mipmap.iv_xy_sel);
                break;
            case R.id.btn_ctu_commit:
                // Checks run in order, agreement first and name second. A name of only spaces
                // passes, because TextUtils.isEmpty tests only for null or zero length.
                if (!flag) {
                    ToastUtils.showShort(this, "请阅读并同意协议");
                    return;
                }
                if (TextUtils.isEmpty(et_team_name.getText().toString())) {
                    ToastUtils.showShort(this, "请输入团队名称");
                    return;
                }
                // The trimmed name is not used; the raw text is sent along with the current
                // teamType.
                mICreateTeamUserTypeXyAPresenter.createTeam(et_team_name.getText().toString(), teamType);

                break;
            default:
                break;
        }
    }

    @Override
    public <T> T request(int requestType) {
        // Returns null for every request type.
        return null;
    }

    @Override
    public <T> void response(T entity, int requestType) {
        // Only request type 1 is handled; any other type is ignored.
        switch (requestType) {
            case 1:
                createTeamUserTypeEntity = (CreateTeamUserTypeEntity) entity;

                // Any flag other than "1" or "0" gives no toast and no navigation, and the screen
                // stays as it is.
                if (createTeamUserTypeEntity.getFlag().equals("1")) {
                    ToastUtils.showShort(this, "创建团队成功");

                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("title", "发展团队");
                    intent.putExtra("showShare", "yes");
                    intent.putExtra("teamId", createTeamUserTypeEntity.getTeamId());
                    // Parts are joined without encoding. For example, referrerId 5, team id 9 and
                    // city id 3 give TEAM_CODE_URL?referrerId=5&teamId=9&cityId=3&move=android.
                    intent.putExtra("baseUrl", Constants.TEAM_CODE_URL + "?referrerId=" + Tool.getUser(this).getReferrerId() + "&teamId=" + createTeamUserTypeEntity.getTeamId() + "&cityId=" + Tool.getUserAddress(this).getCityId() + "&move=android");
                    Log.e("baseUrl", "url--------->:" + Constants.TEAM_CODE_URL + "?referrerId=" + Tool.getUser(this).getReferrerId() + "&teamId=" + createTeamUserTypeEntity.getTeamId() + "&cityId=" + Tool.getUserAddress(this).getCityId() + "&move=android");
                    startActivity(intent);
                    // Closing here means going back from the web view skips this screen.
                    finish();
                } else if (createTeamUserTypeEntity.getFlag().equals("0")) {
                    // Team type "1" leads to the individual authentication screen and "2" to the
                    // company one. This screen is not finished, so the user returns to it
                    // afterwards.
                    if (teamType.equals("1")) {
                        startActivity(new Intent(this, UserAuthenticationActivity.class));
                    } else {
                        startActivity(new Intent(this, CompanyAuthenticationActivity.class));
                    }
                }
                break;
        }
    }

}
