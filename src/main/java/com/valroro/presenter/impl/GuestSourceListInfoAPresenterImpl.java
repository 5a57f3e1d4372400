/*
 * Requests the trade track records for an id and code and forwards the raw JSON text to a view.
 * Unlike the entity-based presenters, this service call yields a String. onNext parses it with
 * fastjson only to read its code field, then passes the unparsed text on with tag 1.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.impl.GuestSourceListInfoAModelImpl;
import com.valroro.model.inter.IGuestSourceListInfoAModel;
import com.valroro.presenter.inter.IGuestSourceListInfoAPresenter;
import com.valroro.view.inter.IGuestSourceListInfoAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class GuestSourceListInfoAPresenterImpl implements
		IGuestSourceListInfoAPresenter {

	private IGuestSourceListInfoAModel mIGuestSourceListInfoAModel;
	private IGuestSourceListInfoAView mIGuestSourceListInfoAView;

	public GuestSourceListInfoAPresenterImpl(
            IGuestSourceListInfoAView mIGuestSourceListInfoAView) {
		this.mIGuestSourceListInfoAView = mIGuestSourceListInfoAView;
		mIGuestSourceListInfoAModel = new GuestSourceListInfoAModelImpl();
	}

	@Override
	public void getProjectOrderTrackList(String id, String code) {
		Log.e("GuestSourceListAImpl", "getUserDetails-----40-->客源，客户交易，详情，交易记录");
		RetrofitHelper.getInstance().getRetrofitService()
				.getProjectOrderTrackList(id, code)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<String>() {

					// Runs on the main thread because of observeOn, so the view may be touched
					// directly here.
					@Override
					public void onNext(String json) {
						Log.e("GuestSourceFImpl",
								"getUserDetails--onNext---41-->获取总的数据:"
										+ json);
						JSONObject object = JSONObject.parseObject(json);
						// This local shadows the method's code parameter. It holds the code field
						// of the response, so the request argument is no longer reachable by that
						// name inside onNext.
						String code = object.getString("code");
						// The view receives the original json string, not the parsed object, so it
						// must parse again to read anything beyond the code.
						if (code.equals("101")) {
							mIGuestSourceListInfoAView.response(json, 1);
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
