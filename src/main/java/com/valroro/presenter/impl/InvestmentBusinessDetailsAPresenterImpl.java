/*
 * Loads the details of one project and lets the user follow or stop following it, sending each
 * request through Retrofit on the IO scheduler and delivering callbacks on the Android main
 * thread. Each reply is checked for the code "101" before the view hears anything. The detail
 * entity comes back with tag 1, a successful follow with tag 2 and a successful cancel with tag 3,
 * all through the view's single response callback. The methods share no state apart from the view
 * reference, so they can be called in any order.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.ProjectDetailsEntity;
import com.valroro.model.impl.InvestmentBusinessDetailsAModelImpl;
import com.valroro.model.inter.IInvestmentBusinessDetailsAModel;
import com.valroro.presenter.inter.IInvestmentBusinessDetailsAPresenter;
import com.valroro.view.inter.IInvestmentBusinessDetailsAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class InvestmentBusinessDetailsAPresenterImpl implements IInvestmentBusinessDetailsAPresenter {

    /**
     * Receives the detail entity and both status messages, always on the main thread.
     */
    private IInvestmentBusinessDetailsAView mIInvestmentBusinessDetailsAView;
    private IInvestmentBusinessDetailsAModel mIInvestmentBusinessDetailsAModel;

    /**
     * Stores the view and creates the model. Requests start only when a method is called.
     */
    public InvestmentBusinessDetailsAPresenterImpl(IInvestmentBusinessDetailsAView mIInvestmentBusinessDetailsAView) {
        this.mIInvestmentBusinessDetailsAView = mIInvestmentBusinessDetailsAView;
        mIInvestmentBusinessDetailsAModel = new InvestmentBusinessDetailsAModelImpl();
    }


    /**
     * 招商详情
     */
    @Override
    public void getSaleBusinessDetails(String userId, String projectId, String userAppId, String deviceId) {
        Log.e("SaleBgDetailsImpl", "getSaleBusinessDetails------招商销售详情" );
        // The four identifiers go unchanged to getDetails, and Retrofit converts the reply into a
        // ProjectDetailsEntity before onNext sees it.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getDetails(userId, projectId, userAppId, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ProjectDetailsEntity>() {
                    @Override
                    public void onNext(ProjectDetailsEntity entity) {
                        Log.e("SaleBgDetailsImpl", "getSaleBusinessDetails--onNext---41-->json" + entity);
                        // Only code "101" forwards the entity. Any other code leaves the view
                        // untouched for this request.
                        if (entity.getCode().equals("101")) {
                            mIInvestmentBusinessDetailsAView.response(entity, 1);
                        }
                    }

                    // Errors are logged and nothing is sent to the view.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("SaleBgDetailsImpl", "getSaleBusinessDetails--onError---46-->getSaleBusinessDetails" + e);

                    }

                    @Override
                    public void onComplete() {
                        Log.e("SaleBgDetailsImpl", "getSaleBusinessDetails--onComplete---41-->getSaleBusinessDetails");
                    }
                });

    }

    /**
     * 关注
     */
    @Override
    public void favorite(String userId, String projectId) {
        Log.e("SaleZzDetailsImpl", "getSaleBusinessDetails------招商销售详情关注" );
        // userId and projectId are all the follow request needs. The reply is a raw String parsed
        // only to read its code.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .favorite(userId, projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("SaleBgDetailsImpl", "favorite--onNext---41-->json" + json);
                        String code = JSONObject.parseObject(json).getString("code");
                        // On success the view receives a fixed message tagged 2. It is not the
                        // server's text.
                        if (code.equals("101")) {
                            mIInvestmentBusinessDetailsAView.response("关注成功", 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("SaleBgDetailsImpl", "favorite--onError---46-->favorite" + e);

                    }

                    @Override
                    public void onComplete() {
                        Log.e("SaleBgDetailsImpl", "favorite--onComplete---41-->favorite");
                    }
                });
    }

    /**
     * 取消关注
     */
    @Override
    public void cancelFavorite(String userId, String projectId) {
        Log.e("SaleBgDetailsImpl", "getSaleBusinessDetails------招商销售详情取消关注" );
        // Same shape as favorite, sent to cancelFavorite. The two are told apart only by their
        // tags, 2 and 3.
        RetrofitHelper.getInstance()
                .getRetrofitService()
                .cancelFavorite(userId, projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        Log.e("SaleBgDetailsImpl", "cancelFavorite--onNext---41-->json" + json);
                        String code = JSONObject.parseObject(json).getString("code");
                        // A "101" reply sends a fixed message with tag 3. Other codes are ignored.
                        if (code.equals("101")) {
                            mIInvestmentBusinessDetailsAView.response("取消关注", 3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("SaleBgDetailsImpl", "cancelFavorite--onError---46-->cancelFavorite" + e);

                    }

                    @Override
                    public void onComplete() {
                        Log.e("SaleBgDetailsImpl", "cancelFavorite--onComplete---41-->cancelFavorite");
                    }
                });
    }

}
