/*
 * Fetches the user's published entries page by page from the getMyPush endpoint and passes each
 * page to the view. getMyPush and loadMyReleaseList issue the same request with the same paging
 * arguments. The only difference is the tag handed to the view: 1 for getMyPush and 2 for
 * loadMyReleaseList, which lets the view tell the two calls apart. Both run the request on the IO
 * scheduler and call the view on the Android main thread. Only replies with code "101" reach the
 * view, and errors are only logged.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.MyReleaseEntity;
import com.valroro.model.impl.MyReleaseAModelImpl;
import com.valroro.model.inter.IMyReleaseAModel;
import com.valroro.presenter.inter.IMyReleaseAPresenter;
import com.valroro.view.inter.IMyReleaseAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MyReleaseAPresenterImpl implements IMyReleaseAPresenter {
    private IMyReleaseAView mIMyReleaseAView;
    private IMyReleaseAModel mIMyReleaseAModel;

    public MyReleaseAPresenterImpl(IMyReleaseAView mIMyReleaseAView) {
        this.mIMyReleaseAView = mIMyReleaseAView;
        mIMyReleaseAModel = new MyReleaseAModelImpl();
    }

    @Override
    public void getMyPush(int currentPage, int pageSize) {
        Log.e("MyReleaseAPresenterImpl", "getMyPush-----40-->我的团队--获取我的发布信息列表");
        RetrofitHelper.getInstance().getRetrofitService()
                .getMyPush(currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyReleaseEntity>() {
                    @Override
                    public void onNext(MyReleaseEntity entity) {
                        // The entity is logged twice here, once through toString and once
                        // serialized by fastjson.
                        Log.e("MyReleaseAPresenterImpl", "getMyPush--onNext---41-->发布信息列表" + entity + "--------json:" + JSON.toJSONString(entity));
                        // Replies with any other code are dropped without a view callback.
                        if (entity.getCode().equals("101")) {
                            mIMyReleaseAView.response(entity, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is logged only; the view is not told that the request failed.
                        Log.e("MyReleaseAPresenterImpl", "getMyPush--onError---46-->getMyPush" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MyReleaseAPresenterImpl", "getMyPush--onComplete---41-->getMyPush");
                    }
                });
    }

    @Override
    public void loadMyReleaseList(int currentPage, int pageSize) {
        Log.e("MyReleaseAPresenterImpl", "loadMyReleaseList-----40-->我的团队--发布信息获取更多");
        RetrofitHelper.getInstance().getRetrofitService()
                .getMyPush(currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyReleaseEntity>() {
                    @Override
                    public void onNext(MyReleaseEntity entity) {
                        Log.e("MyReleaseAPresenterImpl", "loadMyReleaseList--onNext---41-->发布信息列表发布信息获取更多" + entity);
                        if (entity.getCode().equals("101")) {
                            // Tag 2 marks results of loadMyReleaseList, and any other code
                            // produces no callback.
                            mIMyReleaseAView.response(entity, 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more is only logged, so the view gets no signal to stop
                        // waiting for the next page.
                        Log.e("MyReleaseAPresenterImpl", "loadMyReleaseList--onError---46-->getMyPush" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MyReleaseAPresenterImpl", "loadMyReleaseList--onComplete---41-->getMyPush");
                    }
                });
    }
}
