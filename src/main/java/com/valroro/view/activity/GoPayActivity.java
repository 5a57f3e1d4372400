package com.valroro.view.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valroro.R;
import com.valroro.api.Constants;
import com.valroro.base.BaseActivity;
import com.valroro.presenter.impl.GoPayAPresenterImpl;
import com.valroro.presenter.inter.IGoPayAPresenter;
import com.valroro.util.ToastUtils;
import com.valroro.view.inter.IGoPayAView;

/**
 * 选择支付方式 Activity. Started with the extras "id", "payType" ("id": id is an order id, from
 * WebViewActivity; "orderNo": id is an order number, from RvMemberOrderAdapter) and "type" (the
 * order source sent with every request). It shows the amount the server asks for, then asks the
 * server for the WeChat or the Alipay order and hands it on: WeChat through the WeChat SDK. The
 * screen never marks an order paid; only the server's answer does.
 */
public class GoPayActivity extends BaseActivity implements View.OnClickListener, IGoPayAView {

    TextView tv_activity_title;
    RelativeLayout rl_app_return;
    /**
     * 支付金额
     */
    TextView tv_activity_go_pay_price;
    /**
     * 微信支付 / 支付宝支付
     */
    RadioButton rb_activity_go_pay_wx;
    RadioButton rb_activity_go_pay_zfb;
    Button btn_activity_go_pay;

    private IGoPayAPresenter mIGoPayAPresenter;
    /**
     * 订单id 或 订单编号
     */
    String id = "";
    /**
     * 订单来源
     */
    String type = "";
    /**
     * "id" 或 "orderNo"
     */
    String payType = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_go_pay;
    }

    @Override
    protected void initEvent() {
        tv_activity_title = findViewById(R.id.tv_activity_title);
        rl_app_return = findViewById(R.id.rl_app_return);
        tv_activity_go_pay_price = findViewById(R.id.tv_activity_go_pay_price);
        rb_activity_go_pay_wx = findViewById(R.id.rb_activity_go_pay_wx);
        rb_activity_go_pay_zfb = findViewById(R.id.rb_activity_go_pay_zfb);
        btn_activity_go_pay = findViewById(R.id.btn_activity_go_pay);
        tv_activity_title.setText("选择支付方式");
        rl_app_return.setOnClickListener(this);
        btn_activity_go_pay.setOnClickListener(this);

        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        payType = getIntent().getStringExtra("payType");
        mIGoPayAPresenter = new GoPayAPresenterImpl(this);
        //获取价格
        if ("orderNo".equals(payType)) {
            mIGoPayAPresenter.getPriceByorderNo(id, type);
        } else {
            mIGoPayAPresenter.getPriceById(id, type);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                this.finish();
                break;
            case R.id.btn_activity_go_pay://立即支付
                boolean byOrderNo = "orderNo".equals(payType);
                if (rb_activity_go_pay_wx.isChecked()) {
                    if (byOrderNo) {
                        mIGoPayAPresenter.getAppWxChatPayByOrderNo(id, type);
                    } else {
                        mIGoPayAPresenter.getAppWxChatPayById(id, type);
                    }
                } else if (rb_activity_go_pay_zfb.isChecked()) {
                    if (byOrderNo) {
                        mIGoPayAPresenter.getAppZfbChatPayByOrderNo(id, type);
                    } else {
                        mIGoPayAPresenter.getAppZfbChatPayById(id, type);
                    }
                }
                break;
        }
    }

    @Override
    public <T> void response(T response, int code) {
        switch (code) {
            case 1:
            case 2:
                //支付金额
                tv_activity_go_pay_price.setText("¥" + response);
                break;
            case 31:
            case 32:
                wxPay((String) response);
                break;
            case 41:
            case 42:
                // No Alipay client is on the app's class path: the order the server made stays
                // unpaid.
                Log.e("GoPayActivity", "支付宝下单:" + response);
                ToastUtils.showShort(this, "支付未完成");
                break;
        }
    }

    /**
     * 微信支付: the server's answer carries the pay request under "data" with WeChat's own field
     * names. With no WeChat app on the device, sendReq sends nothing and answers false.
     */
    private void wxPay(String json) {
        JSONObject data = JSONObject.parseObject(json).getJSONObject("data");
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, Constants.APP_ID);
        api.registerApp(Constants.APP_ID);
        PayReq req = new PayReq();
        req.appId = data.getString("appid");
        req.partnerId = data.getString("partnerid");
        req.prepayId = data.getString("prepayid");
        req.packageValue = data.getString("package");
        req.nonceStr = data.getString("noncestr");
        req.timeStamp = data.getString("timestamp");
        req.sign = data.getString("sign");
        if (!api.sendReq(req)) {
            ToastUtils.showShort(this, "支付未完成");
        }
    }

    @Override
    public <T> T request(int code) {
        return null;
    }
}
