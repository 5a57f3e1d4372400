/*
 * Loads a paged project list and a sorted search of it, and delivers the parsed MyBusinesEntity
 * results to a view. Each method sends one Retrofit request on the io scheduler and observes it on
 * the main thread. On code "101" the entity goes to response(data, tag) with a tag naming the
 * call: 1 and 3333333 for the plain list, 77 and 78 for the search. Only getProjectList also
 * reports code "201", with a fixed text and tag 201; other codes and all errors reach only the
 * log.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.MyBusinesEntity;
import com.valroro.model.impl.BusinessFModelImpl;
import com.valroro.model.inter.IBusinessFModel;
import com.valroro.presenter.inter.IBusinessFPresenter;
import com.valroro.view.inter.IBusinessFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class BusinessFPresenterImpl implements IBusinessFPresenter {

    private IBusinessFView mIBusinessFView;
    private IBusinessFModel mIBusinessFModel;

    public BusinessFPresenterImpl(IBusinessFView iBusinessFView) {
        this.mIBusinessFView = iBusinessFView;
        this.mIBusinessFModel = new BusinessFModelImpl();
    }

    @Override
    public void getProjectList(int pageNum, int pageSize) {
        Log.e("BusinessFPresenterImpl", "brandReleasedPage-----40-->" + "我的项目--》首页数据获取--》");

        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getProjectList(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyBusinesEntity>() {
                    @Override
                    public void onNext(MyBusinesEntity myBusinesEntity) {


                        if (myBusinesEntity.getCode().equals("101")) {
                            mIBusinessFView.response(myBusinesEntity, 1);
                            // Runs after the view call returns, so it logs the project list once
                            // the view has already handled the entity.
                            Log.e("------------",myBusinesEntity.getProjectList().toString() );
                        }else if(myBusinesEntity.getCode().equals("201")){
                            mIBusinessFView.response("未登录", 201);

                        }
                    }

                    // A failed request leaves the view without a callback; this log line is the
                    // only record, and the same holds in all four methods.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("BusinessFPresenterImpl", "getProjectList--onError---46-->getProjectList" + e);
                    }

                    @Override
                    public void onComplete() {

                        Log.e("BusinessFPresenterImpl", "getProjectList--onComplete---41-->getProjectList");
                    }
                });

    }

    @Override
    public void loadSaleData(int pageNum, int pageSize) {

        Log.e("BusinessFPresenterImpl", "brandReleasedPage-----40-->" + "我的项目--》加载更多--》");

        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getProjectList(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyBusinesEntity>() {
                    @Override
                    public void onNext(MyBusinesEntity myBusinesEntity) {
                        Log.e("BusinessFPresenterImpl", "getProjectList--onNext---41-->加载更多数据:" + myBusinesEntity);
                        // Serializes the entity back to JSON with fastjson, for the log only, in
                        // addition to its toString output above.
                        Log.e("BusinessFPresenterImpl", "getProjectList--onNext---41-->加载更多数据Json:" + JSON.toJSONString(myBusinesEntity));

                        if (myBusinesEntity.getCode().equals("101")) {
                            mIBusinessFView.response(myBusinesEntity, 3333333);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BusinessFPresenterImpl", "getProjectList--onError---46-->getProjectList" + e);
                    }

                    @Override
                    public void onComplete() {

                        Log.e("BusinessFPresenterImpl", "getProjectList--onComplete---41-->getProjectList");

                    }
                });

    }

    @Override
    public void getSearchBusinessList(int pageNum, int pageSize, String sort) {
        Log.e("BusinessFPresenterImpl", "brandReleasedPage-----40-->" + "我的项目--》首页数据获取--》");

        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getSearchProjectList(pageNum, pageSize, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyBusinesEntity>() {
                    @Override
                    public void onNext(MyBusinesEntity myBusinesEntity) {

                        Log.e("BusinessFPresenterImpl", "getProjectList--onNext---41-->获取总的数据:" + myBusinesEntity);

                        if (myBusinesEntity.getCode().equals("101")) {
                            mIBusinessFView.response(myBusinesEntity, 77);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BusinessFPresenterImpl", "getProjectList--onError---46-->getProjectList" + e);
                    }

                    @Override
                    public void onComplete() {

                        Log.e("BusinessFPresenterImpl", "getProjectList--onComplete---41-->getProjectList");

                    }
                });
    }

    @Override
    public void loadSearchSaleData(int pageNum, int pageSize, String sort) {

        Log.e("BusinessFPresenterImpl", "brandReleasedPage-----40-->" + "我的项目--》首页数据获取--》");

        RetrofitHelper.getInstance()
                .getRetrofitService()
                .getSearchProjectList(pageNum, pageSize, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyBusinesEntity>() {
                    @Override
                    public void onNext(MyBusinesEntity myBusinesEntity) {

                        Log.e("BusinessFPresenterImpl", "getProjectList--onNext---41-->获取总的数据:" + myBusinesEntity);

                        if (myBusinesEntity.getCode().equals("101")) {
                            mIBusinessFView.response(myBusinesEntity, 78);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BusinessFPresenterImpl", "getProjectList--onError---46-->getProjectList" + e);
                    }

                    @Override
                    public void onComplete() {

                        Log.e("BusinessFPresenterImpl", "getProjectList--onComplete---41-->getProjectList");

                    }
                });
    }


}
