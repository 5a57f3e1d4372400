/*
 * Drives a bank-card binding screen through four independent network calls, each sent via the
 * shared Retrofit service on the io scheduler and observed on the Android main thread. Every
 * success path reports to the same view method with a distinct integer tag, so the view can tell
 * the calls apart: 1 for the name list, 2 for a sent SMS code, 3 or 4 for the card check, and 5
 * for the bind result. Nothing here enforces an order among the calls. Every onError only logs, so
 * a failed request leaves the view without a response.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.BalanceUserInfo;
import com.valroro.model.entity.BankNameListEntity;
import com.valroro.model.impl.BalanceBindBankCardAModelImpl;
import com.valroro.model.inter.IBalanceBindBankCardAModel;
import com.valroro.presenter.inter.IBalanceBindBankCardAPresenter;
import com.valroro.view.inter.IBalanceBindBankCardAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class BalanceBindBankCardAPresenterImpl implements IBalanceBindBankCardAPresenter {
    /**
     * Receives every tagged result; it is set once in the constructor.
     */
    private IBalanceBindBankCardAView mIBalanceBindBankCardAView;
    private IBalanceBindBankCardAModel mIBalanceBindBankCardAModel;


    public BalanceBindBankCardAPresenterImpl(IBalanceBindBankCardAView iBalanceBindBankCardAView) {
        mIBalanceBindBankCardAView = iBalanceBindBankCardAView;
        mIBalanceBindBankCardAModel = new BalanceBindBankCardAModelImpl();
    }

    /**
     * Asks the service for the name list tied to userId and hands the parsed entity straight to
     * the view.
     */
    @Override
    public void getYhName(String userId) {
        Log.e("BalanceBindBankCardImpl","BalanceBindBankCardImpl-----40-->绑定银行卡页面，获取银行卡用户");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getYhNameList(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<BankNameListEntity>() {
            @Override
            public void onNext(BankNameListEntity bankNameListEntity) {
                // Unlike the other calls, no code is checked here: every emitted entity reaches
                // the view with tag 1, whatever it contains.
                mIBalanceBindBankCardAView.response(bankNameListEntity,1);
                Log.e("BalanceBindBankCardImpl","BalanceBindBankCardImpl--onNext---41-->json"+bankNameListEntity);

            }

            @Override
            public void onError(Throwable e) {

                Log.e("BalanceBindBankCardImpl","BalanceBindBankCardImpl--onError---46-->BalanceBindBankCardImpl"+e);
            }

            @Override
            public void onComplete() {
                Log.e("BalanceBindBankCardImpl","BalanceBindBankCardImpl--onComplete---41-->BalanceBindBankCardImpl");
            }
        });
    }

    /**
     * Requests a verification code for phone, and type is passed to the service unchanged. The raw
     * response string is parsed as JSON here rather than mapped to an entity.
     */
    @Override
    public void sendSms(String phone, int type) {
        Log.e("BalanceBindBankCardImpl","BalanceBindBankCardImpl-----40-->绑定银行卡页面，获取验证码");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getSendSms(phone,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<String>() {
            @Override
            public void onNext(String s) {
                JSONObject jsonObject = JSONObject.parseObject(s);
                String code = jsonObject.getString("code");
                // Only "101" notifies the view with tag 2. Any other code is logged below, and the
                // view is not told that the send failed.
                if (code.equals("101")){
                    mIBalanceBindBankCardAView.response( "发送验证码成功",2);
                }
                Log.e("BalanceBindBankCardImpl","BalanceBindBankCardImpl--onNext---41-->json"+s);

            }

            @Override
            public void onError(Throwable e) {

                Log.e("BalanceBindBankCardImpl","BalanceBindBankCardImpl--onError---46-->BalanceBindBankCardImpl"+e);
            }

            @Override
            public void onComplete() {
                Log.e("BalanceBindBankCardImpl","BalanceBindBankCardImpl--onComplete---41-->BalanceBindBankCardImpl");
            }
        });
    }

    /**
     * Checks cardNo and name with the service and reports the JSON "status" field rather than a
     * "code".
     */
    @Override
    public void validateCardNo(String cardNo, String name) {
        Log.e("BalanceBindBankCardImpl","BalanceBindBankCardImpl-----40-->绑定银行卡页面，银行卡是否绑定");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .validateCardNo(cardNo,name).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<String>() {
            @Override
            public void onNext(String cardResponseEntity) {
                Log.e("BalanceBindBankCardImpl","BalanceBindBankCardImpl--onNext---41-->银行卡是否绑定json"+cardResponseEntity);
                JSONObject jsonObject = JSONObject.parseObject(cardResponseEntity);
                String status = jsonObject.getString("status");
                // Status "true" maps to tag 3 and "false" to tag 4, both with an empty message.
                // For example, {"status":"false"} yields response("", 4). Any other status value
                // reaches no view call.
                if (status.equals("true")){
                    mIBalanceBindBankCardAView.response( "",3);
                }else if (status.equals("false")){
                    mIBalanceBindBankCardAView.response("",4);
                }
            }

            @Override
            public void onError(Throwable e) {

                Log.e("BalanceBindBankCardImpl","BalanceBindBankCardImpl--onError---46-->BalanceBindBankCardImpl"+e);
            }

            @Override
            public void onComplete() {
                Log.e("BalanceBindBankCardImpl","BalanceBindBankCardImpl--onComplete---41-->BalanceBindBankCardImpl");
            }
        });
    }

    /**
     * Sends all seven binding fields in one request. verification_code is passed as given, and
     * this class does not check that sendSms ran first.
     */
    @Override
    public void bindBankCard(String userId, String cardName, String cardNo, String phone, String verification_code,
                             String id_number, String bank_card_name) {
        Log.e("BalanceBindBankCardImpl","BalanceBindBankCardImpl-----40-->绑定银行卡页面，绑定银行卡");
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .addBindBankCard(userId,cardName,cardNo,phone,verification_code,id_number,bank_card_name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<BalanceUserInfo>() {
            @Override
            public void onNext(BalanceUserInfo balanceUserInfo) {
                Log.e("BalanceBindBankCardImpl","BalanceBindBankCardImpl--onNext---41-->json"+balanceUserInfo);

                // Codes "101" and "102" reach the view; every other outcome is only logged.
                if (balanceUserInfo.getCode().equals("101") || balanceUserInfo.getCode().equals("102")){
                    // The whole entity goes to the view under tag 5, so the view must read its
                    // code to tell 101 from 102.
                    mIBalanceBindBankCardAView.response(balanceUserInfo,5);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parse failures end here with only a log line, and the view receives
                // no tag 5.
                Log.e("BalanceBindBankCardImpl","BalanceBindBankCardImpl--onError---46-->BalanceBindBankCardImpl"+e);

            }

            @Override
            public void onComplete() {
                Log.e("BalanceBindBankCardImpl","BalanceBindBankCardImpl--onComplete---41-->BalanceBindBankCardImpl");

            }
        });
    }
}
