/*
 * Loads balance detail records on each call and passes them to the view on the Android main
 * thread. The request runs on an IO thread. Only a reply whose code is "101" reaches the view,
 * with tag 1, and failures are only logged.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.YemxEntity;
import com.valroro.model.impl.BalanceYemxAModelImpl;
import com.valroro.model.inter.IBalanceYemxAModel;
import com.valroro.presenter.inter.IBalanceYemxAPresenter;
import com.valroro.view.inter.IBalanceYemxAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class BalanceYemxAPresenterImpl implements IBalanceYemxAPresenter {
    private IBalanceYemxAModel mIBalanceYemxAModel;
    private IBalanceYemxAView mIBalanceYemxAView;

    public BalanceYemxAPresenterImpl(IBalanceYemxAView mIBalanceYemxAView) {
        this.mIBalanceYemxAView = mIBalanceYemxAView;
        mIBalanceYemxAModel = new BalanceYemxAModelImpl();
    }


    /**
     * Takes no arguments. The reply reaches onNext already typed as YemxEntity, so no JSON parsing
     * happens in this class.
     */
    @Override
    public void getYemxData() {
        Log.e("BalanceYemxImpl", "BalanceYemxImpl-----40-->余额明细数据获取");
        //获取总的数据
        RetrofitHelper.getInstance().getRetrofitService()
                .getBillDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<YemxEntity>() {
                    @Override
                    public void onNext(YemxEntity reposne) {
                        Log.e("BalanceYemxImpl", "getYemxData--onNext---41-->json" + reposne);
                        String code = reposne.getCode();
                        // A null code throws from this String switch. Codes other than "101" fall
                        // through with no view call, so the view sees nothing for them.
                        switch (code) {
                            case "101":
                                mIBalanceYemxAView.response(reposne, 1);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BalanceYemxImpl", "BalanceYemxImpl--onError---46-->getYemxData" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("BalanceYemxImpl", "BalanceYemxImpl--onComplete---41-->getYemxData");
                    }
                });
    }
}
