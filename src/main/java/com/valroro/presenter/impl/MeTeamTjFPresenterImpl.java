/*
 * Loads MyTeamTjEntity data through teamRelationTj and hands it to the view given in the
 * constructor. The request runs on an RxJava IO thread and its callbacks run on the Android main
 * thread, so the view can update widgets directly. Only a response whose code is "101" reaches the
 * view, as the entity with tag 1. Errors and other codes are only logged.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.MyTeamTjEntity;
import com.valroro.model.impl.MeTeamTjFModelImpl;
import com.valroro.model.inter.IMeTeamTjFModel;
import com.valroro.presenter.inter.IMeTeamTjFPresenter;
import com.valroro.view.inter.IMeTeamTjFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MeTeamTjFPresenterImpl implements IMeTeamTjFPresenter {

    private IMeTeamTjFModel mIMeTeamTjFModel;
    private IMeTeamTjFView mIMeTeamTjFView;

    public MeTeamTjFPresenterImpl(IMeTeamTjFView mIMeTeamTjFView) {
        this.mIMeTeamTjFView = mIMeTeamTjFView;
        this.mIMeTeamTjFModel = new MeTeamTjFModelImpl();
    }

    @Override
    public void teamRelation(String id,String type) {
        Log.e("MeTeamTjFPresenterImpl","selectTeamLevel-----40-->我的团队--我的推荐");
        // The id and type are forwarded unchanged. The reply arrives already mapped to
        // MyTeamTjEntity.
        RetrofitHelper.getInstance().getRetrofitService().teamRelationTj(id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MyTeamTjEntity>() {
                    @Override
                    public void onNext(MyTeamTjEntity json) {
                        Log.e("MeTeamTjFPresenterImpl","teamRelation--onNext---41-->2击状态"+json);
                        // With any code other than "101" the view receives nothing; only the log
                        // above records the response.
                        if(json.getCode().equals("101")){
                            mIMeTeamTjFView.response(json,1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MeTeamTjFPresenterImpl","teamRelation--onError---46-->teamRelation"+e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MeTeamTjFPresenterImpl","teamRelation--onComplete---41-->teamRelation");
                    }
                });

    }
}
