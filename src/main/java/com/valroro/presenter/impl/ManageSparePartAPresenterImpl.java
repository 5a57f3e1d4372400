/*
 * Loads the spare-parts management data for a token and hands it to its screen. getPicManager
 * sends the token through the shared RetrofitHelper service and runs the request on the IO
 * scheduler. It switches to the main thread before touching the view. A reply with code 101 is
 * forwarded whole with tag 1; other codes and failures are only logged.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.ManageSparePartEntity;
import com.valroro.model.impl.ManageSparePartAModelImpl;
import com.valroro.model.inter.IManageSparePartAModel;
import com.valroro.presenter.inter.IManageSparePartAPresenter;
import com.valroro.view.inter.IManageSparePartAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class ManageSparePartAPresenterImpl implements IManageSparePartAPresenter {
    private IManageSparePartAView mIManageSparePartAView;
    private IManageSparePartAModel mIManageSparePartAModel;

    public ManageSparePartAPresenterImpl(IManageSparePartAView iManageSparePartAView) {
        mIManageSparePartAView = iManageSparePartAView;
        mIManageSparePartAModel = new ManageSparePartAModelImpl();
    }

    /**
     * The token is passed to the endpoint unchanged, without any check here.
     */
    @Override
    public void getPicManager(String token) {
        Log.e("ManageSparePartImpl", "getPicManager-----40-->管理备件获取信息");
        RetrofitHelper
                .getInstance()
                .getRetrofitService()
                .getPicManager(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ManageSparePartEntity>() {
                    @Override
                    public void onNext(ManageSparePartEntity manageSparePartEntity) {
                        Log.e("ManageSparePartImpl", "getPicManager--onNext---41-->JSON:"+manageSparePartEntity);
                        // The entity is logged twice, once through its toString and once
                        // serialized to JSON by fastjson, so its field values appear in the log.
                        Log.e("ManageSparePartImpl", "getPicManager--onNext---41-->JSON:"+JSON.toJSONString(manageSparePartEntity));
                        if(manageSparePartEntity.getCode().equals("101")){
                            mIManageSparePartAView.response(manageSparePartEntity, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach only the log, and the screen keeps whatever it showed
                        // before.
                        Log.e("ManageSparePartImpl", "getPicManager--onError---46-->getPicManager"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("ManageSparePartImpl", "getPicManager--onComplete---41-->getPicManager");
                    }
                });
    }
}
