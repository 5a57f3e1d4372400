/*
 * Loads a brand's details and, separately, the brand contact's phone number for a view.
 * getBrandDetails forwards the typed BrandDetailsEntity with tag 1. getBrandContact reads code,
 * flag and memberLevel from the raw JSON reply and picks one of three outcomes: the mobile number
 * with tag 2, a membership prompt with tag 4, or a message that the day's attempts are used up
 * with tag 3. Requests run on an IO thread and results arrive on the main thread. Nothing reaches
 * the view unless the code is "101", and errors are only logged.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.BrandDetailsEntity;
import com.valroro.model.impl.BrandDetailsAModelImpl;
import com.valroro.model.inter.IBrandDetailsAModel;
import com.valroro.presenter.inter.IBrandDetailsAPresenter;
import com.valroro.view.inter.IBrandDetailsAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class BrandDetailsAPresenterImpl implements IBrandDetailsAPresenter {
    private IBrandDetailsAView mIBrandDetailsAView;
    private IBrandDetailsAModel mIBrandDetailsAModel;

    public BrandDetailsAPresenterImpl(IBrandDetailsAView mIBrandDetailsAView) {
        this.mIBrandDetailsAView = mIBrandDetailsAView;
        mIBrandDetailsAModel = new BrandDetailsAModelImpl();
    }

    /**
     * Fetches details for brandId. The reply arrives typed, and on code "101" the whole entity is
     * handed to the view with tag 1.
     */
    @Override
    public void getBrandDetails(String brandId) {
        Log.e("BrandDetailsImpl", "getBrandDetails-----40-->品牌详情");
        RetrofitHelper.getInstance().getRetrofitService()
                .getBrandDetails(brandId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BrandDetailsEntity>() {
                    @Override
                    public void onNext(BrandDetailsEntity entity) {
                        Log.e("BrandDetailsImpl", "getBrandDetails--onNext---41-->获取总的数据:" + entity);
                        // A null code throws from this String switch, and codes other than "101"
                        // produce no view call.
                        switch (entity.getCode()) {
                            case "101":
                                mIBrandDetailsAView.response(entity, 1);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BrandDetailsImpl", "getBrandDetails--onError---46-->getBrandDetails" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BrandDetailsImpl", "getBrandDetails--onComplete---41-->getBrandDetails");
                    }
                });
    }

    /**
     * Asks the server for the contact of brandId. The reply is raw JSON text, and its fields
     * decide which of tags 2, 3 or 4 the view receives.
     */
    @Override
    public void getBrandContact(String brandId) {
        Log.e("BrandDetailsImpl", "getBrandContact-----40-->品牌详情--》获取联系人手机号");
        RetrofitHelper.getInstance().getRetrofitService()
                .getBrandContact(brandId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String entity) {
                        Log.e("BrandDetailsImpl", "getBrandContact--onNext---41-->获取总的数据:" + entity);
                        // Each parseObject call parses the whole reply again. The code key must be
                        // present, because equals on a null code throws.
                        String code = JSONObject.parseObject(entity).getString("code");
                        if (code.equals("101")) {
                            String flag = JSONObject.parseObject(entity).getString("flag");
                            // memberLevel is read on every "101" reply, but only the default
                            // branch below uses it.
                            String memberLevel = JSONObject.parseObject(entity).getString("memberLevel");
                            // Only flag "1" leads to showing a number; every other value goes to
                            // the default branch. A missing flag throws from this String switch.
                            switch (flag) {
                                case "1":
                                    // The mobile field is read only in this branch and is passed
                                    // as is, possibly null, with tag 2.
                                    String mobile = JSONObject.parseObject(entity).getString("mobile");
                                    mIBrandDetailsAView.response(mobile, 2);
                                    break;
                                default:
                                    // Checked only when flag is not "1". For example, flag "0"
                                    // with memberLevel "4" gives tag 4 and the membership prompt,
                                    // while flag "0" with memberLevel "2" gives tag 3 and the
                                    // used-up message. A missing memberLevel throws here.
                                    if (memberLevel.equals("0") || memberLevel.equals("4")) {
                                        mIBrandDetailsAView.response("去开通会员", 4);
                                    } else {
                                        mIBrandDetailsAView.response("今日次数已用完，请您明天再来~", 3);
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BrandDetailsImpl", "getBrandContact--onError---46-->getBrandContact" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BrandDetailsImpl", "getBrandContact--onComplete---41-->getBrandContact");
                    }
                });
    }
}
