/*
 * Requests the city list from the service's getOpenedCityList endpoint and passes it to the view.
 * The method takes no input. The request runs on the RxJava IO scheduler, and the view is called
 * on the Android main thread.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.OpenedCityListEntity;
import com.valroro.model.impl.OpenedCityListAModelImpl;
import com.valroro.model.inter.IOpenedCityListAModel;
import com.valroro.presenter.inter.IOpenedCityListAPresenter;
import com.valroro.view.inter.IOpenedCityListAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class OpenedCityListAPresenterImpl implements IOpenedCityListAPresenter {
    private IOpenedCityListAView mIOpenedCityListAView;
    private IOpenedCityListAModel mIOpenedCityListAModel;

    public OpenedCityListAPresenterImpl(IOpenedCityListAView mIOpenedCityListAView) {
        this.mIOpenedCityListAView = mIOpenedCityListAView;
        mIOpenedCityListAModel = new OpenedCityListAModelImpl();
    }

    @Override
    public void getOpenedCityList() {
        Log.e("OpenedCityListImpl", "getOpenedCityList-----40-->获取城市列表");
        RetrofitHelper.getInstance().getRetrofitService()
                .getOpenedCityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OpenedCityListEntity>() {
                    @Override
                    public void onNext(OpenedCityListEntity entity) {
                        Log.e("OpenedCityListImpl", "getOpenedCityList--onNext---41-->获取城市列表JSON" + entity);
                        // Only a "101" reply reaches the view, tagged 1. Other codes produce no
                        // callback, so the view cannot learn that the load failed.
                        if (entity.getCode().equals("101")) {
                            mIOpenedCityListAView.response(entity, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged only.
                        Log.e("OpenedCityListImpl", "getOpenedCityList--onError---46-->getOpenedCityList" + e);
                    }

                    @Override
                    public void onComplete() {
                        // For the single reply, onComplete runs after onNext and does nothing for
                        // the view.
                        Log.e("OpenedCityListImpl", "getOpenedCityList--onComplete---41-->getOpenedCityList");
                    }
                });
    }

}
