/*
 * Fetches one customer's details by id and passes them to a view. getUserDetails requests a
 * GuestSourceInfoListEntity through the shared Retrofit service on the io scheduler and switches
 * to the Android main thread. It logs the entity both through toString and as fastjson JSON. It
 * calls the view with tag 1 only when the code is "101".
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.GuestSourceInfoListEntity;
import com.valroro.model.impl.GuestSourceListAModelImpl;
import com.valroro.model.inter.IGuestSourceListAModel;
import com.valroro.presenter.inter.IGuestSourceListAPresenter;
import com.valroro.view.inter.IGuestSourceListAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class GuestSourceListAPresenterImpl implements
		IGuestSourceListAPresenter {

	private IGuestSourceListAModel mIGuestSourceListAModel;
	private IGuestSourceListAView mIGuestSourceListAView;

	public GuestSourceListAPresenterImpl(
            IGuestSourceListAView mIGuestSourceListAView) {
		this.mIGuestSourceListAView = mIGuestSourceListAView;
		this.mIGuestSourceListAModel = new GuestSourceListAModelImpl();
	}

	@Override
	public void getUserDetails(String id) {
		Log.e("GuestSourceListAImpl", "getUserDetails-----40-->获取客户详细信息");
		// observeOn(mainThread) makes the view callback in onNext run on the UI thread, and
		// subscribeOn(io) keeps the network call off it.
		RetrofitHelper.getInstance().getRetrofitService()
				.getUserDetails(id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<GuestSourceInfoListEntity>() {

					@Override
					public void onNext(GuestSourceInfoListEntity info) {
						Log.e("GuestSourceFImpl",
								"getUserDetails--onNext---41-->获取总的数据:"
										+ info);
						Log.e("GuestSourceFImpl",
								"getUserDetails--onNext---41-->获取总的数据JSON:"
										+ JSON.toJSONString(info));
						// Other codes and onError both end in a log line only, so the view gets no
						// reply in those cases and should not wait for one.
						if (info.getCode().equals("101")) {
							mIGuestSourceListAView.response(info, 1);
						}
					}

					@Override
					public void onError(Throwable e) {
						Log.e("GuestSourceListAImpl",
								"getUserDetails--onError---46-->getUserDetails"
										+ e);
					}

					@Override
					public void onComplete() {
						Log.e("GuestSourceListAImpl",
								"getUserDetails--onComplete---41-->getUserDetails");
					}
				});
	}

}
