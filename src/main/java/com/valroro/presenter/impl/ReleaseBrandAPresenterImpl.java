/*
 * Drives the brand-publishing screen with two independent requests through the shared Retrofit
 * service. One loads the data the form starts with, and the other submits the filled form. Both
 * subscribe on an IO thread and deliver on the Android main thread. The view gets response with
 * flag 1 and the loaded BrandInitDataEntity, or flag 2 and a fixed confirmation text after a
 * submit. Only code "101" reaches the view in either method; other codes, errors and completion
 * are only logged, so the view gets no callback in those cases.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.BrandInitDataEntity;
import com.valroro.model.impl.ReleaseBrandAModelImpl;
import com.valroro.model.inter.IReleaseBrandAModel;
import com.valroro.presenter.inter.IReleaseBrandAPresenter;
import com.valroro.view.inter.IReleaseBrandAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class ReleaseBrandAPresenterImpl implements IReleaseBrandAPresenter {

    private IReleaseBrandAView mIReleaseBrandAView;
    private IReleaseBrandAModel mIReleaseBrandAModel;

    /**
     * Keeps the view for both requests; this class holds no other request state.
     */
    public ReleaseBrandAPresenterImpl(IReleaseBrandAView mIReleaseBrandAView) {
        this.mIReleaseBrandAView = mIReleaseBrandAView;
        this.mIReleaseBrandAModel = new ReleaseBrandAModelImpl();
    }

    /**
     * The service maps the reply straight to BrandInitDataEntity, so no JSON parsing happens here
     * and the view receives the whole entity.
     */
    @Override
    public void brandReleasedPage() {
        Log.e("ReleaseBrandImpl","brandReleasedPage-----40-->发布品牌--》获取区域和职务信息--》");
        //获取区域和职务信息
        RetrofitHelper.getInstance().getRetrofitService()
                .brandReleasedPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BrandInitDataEntity>() {
                    @Override
                    public void onNext(BrandInitDataEntity entity) {
                        Log.e("ReleaseBrandImpl","brandReleasedPage--onNext---41-->获取总的数据:" + entity);
                        // A code other than "101" drops the entity without any call to the view.
                        if (entity.getCode().equals("101")) {
                            mIReleaseBrandAView.response(entity, 1);
                        }
                    }

                    // A failed load is only logged, and the view gets no callback for it.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("ReleaseBrandImpl","brandReleasedPage--onError---46-->brandReleasedPage"+ e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("ReleaseBrandImpl","brandReleasedPage--onComplete---41-->brandReleasedPage");
                    }
                });
    }

    /**
     * Forwards its sixteen strings to the service in the declared order. The service method's
     * parameter order must match this order, because every argument is a String and a swapped pair
     * would still compile.
     */
    @Override
    public void brandReleased(String brandName, String brandType, String introduction, String brandIntroduction,
                              String minInvest, String maxInvest, String areas, String stores,
                              String details, String source, String invitesName, String invitesPhone,
                              String invitesAddress,String invitesDeposit, String invitesCode,String brandJmxz) {
        // Of the submitted fields, only brandJmxz is written to the log.
        Log.e("ReleaseBrandImpl","brandReleasedPage-----40-->发布品牌--》品牌发布信息提交--》" + "brandJmxz:"+ brandJmxz);
        //提交品牌发布信息
        RetrofitHelper.getInstance().getRetrofitService()
                .brandReleased(brandName, brandType, introduction, brandIntroduction,
                               minInvest, maxInvest, areas, stores,
                               details, source, invitesName, invitesPhone,
                               invitesAddress,invitesDeposit,invitesCode,brandJmxz)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("ReleaseBrandImpl","brandReleasedPage--onNext---41-->获取总的数据:" + json);
                        // The reply is parsed only for "code". On success the view gets a fixed
                        // confirmation text with flag 2, not the reply itself.
                        String  code  = JSONObject.parseObject(json).getString("code");
                        if (code.equals("101")) {
                            mIReleaseBrandAView.response("提交成功，请耐心等待审核", 2);
                        }
                    }

                    // A failed submit is only logged, so the view gets no flag for it.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("ReleaseBrandImpl","brandReleasedPage--onError---46-->brandReleasedPage"+ e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("ReleaseBrandImpl","brandReleasedPage--onComplete---41-->brandReleasedPage");
                    }
                });
    }

}
