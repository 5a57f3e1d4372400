/*
 * Feeds the map-based house search screen with project data for a city. Both methods call the same
 * getSaleProjectData service with city and startId passed through. They run the request on the IO
 * scheduler and deliver the result on the main thread. They differ only in the tag handed to the
 * view: 1 from getSaleProjectData and 2 from getInvestProjectData, which lets the screen tell
 * which list a MapSeekHouseEntity belongs to. Replies whose code is not 101, and any request
 * failure, are logged and otherwise ignored.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.MapSeekHouseEntity;
import com.valroro.model.impl.MapSeekHouseAModelImpl;
import com.valroro.model.inter.IMapSeekHouseAModel;
import com.valroro.presenter.inter.IMapSeekHouseAPresenter;
import com.valroro.view.inter.IMapSeekHouseAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MapSeekHouseAPresenterImpl implements IMapSeekHouseAPresenter {
    private IMapSeekHouseAView mIMapSeekHouseAView;
    private IMapSeekHouseAModel mIMapSeekHouseAModel;

    public MapSeekHouseAPresenterImpl(IMapSeekHouseAView IMapSeekHouseAView) {
        mIMapSeekHouseAView = IMapSeekHouseAView;
        mIMapSeekHouseAModel = new MapSeekHouseAModelImpl();
    }

    /**
     * startId is forwarded as is; the presenter keeps no position of its own, so the caller
     * decides which id to ask for next.
     */
    @Override
    public void getSaleProjectData(String city, int startId) {
        Log.e("MapSeekHouseImpl", "getSaleProjectData-----40-->地图找房，销售数据");
        RetrofitHelper
                .getInstance()
                .getRetrofitService()
                .getSaleProjectData(city, startId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MapSeekHouseEntity>() {
                    @Override
                    public void onNext(MapSeekHouseEntity mapSeekHouse) {
                        Log.e("MapSeekHouseImpl", "getSaleProjectData--onNext---41-->json" + mapSeekHouse);
                        // Only code 101 reaches the view, with tag 1; any other code leaves the
                        // map as it was.
                        if(mapSeekHouse.getCode().equals("101")){
                            mIMapSeekHouseAView.response(mapSeekHouse, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MapSeekHouseImpl", "getSaleProjectData--onError---46-->MapSeekHouseImpl" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MapSeekHouseImpl", "getSaleProjectData--onComplete---41-->getSaleProjectData");
                    }
                });

    }

    /**
     * Request and handling mirror getSaleProjectData line for line; only the tag passed to the
     * view differs.
     */
    @Override
    public void getInvestProjectData(String city, int startId) {
        Log.e("MapSeekHouseImpl", "getInvestProjectData-----40-->地图找房，招商数据");
        RetrofitHelper
                .getInstance()
                .getRetrofitService()
                .getSaleProjectData(city, startId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MapSeekHouseEntity>() {
                    @Override
                    public void onNext(MapSeekHouseEntity mapSeekHouse) {
                        Log.e("MapSeekHouseImpl", "getInvestProjectData--onNext---41-->json" + mapSeekHouse);
                        if(mapSeekHouse.getCode().equals("101")){
                            // Tag 2 is what marks this entity as the result of
                            // getInvestProjectData for the view.
                            mIMapSeekHouseAView.response(mapSeekHouse, 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is logged only; the view gets no callback.
                        Log.e("MapSeekHouseImpl", "getInvestProjectData--onError---46-->getInvestProjectData" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MapSeekHouseImpl", "getInvestProjectData--onComplete---41-->getInvestProjectData");
                    }
                });
    }

}
