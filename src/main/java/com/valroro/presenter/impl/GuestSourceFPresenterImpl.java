/*
 * Loads customer lists for a view through the shared RetrofitHelper service. getUserList fetches
 * the list for an access token, and getSearchUserList fetches a list filtered by a search word.
 * Each request runs on the io scheduler and is delivered on the Android main thread. There the
 * observer passes the entity to the view with tag 1 for the full list or tag 2 for the search
 * result. Responses whose code is not "101" and all errors are only logged, so the view gets no
 * callback for them.
 */
package com.valroro.presenter.impl;

import android.util.Log;

import com.valroro.api.manager.RetrofitHelper;
import com.valroro.model.entity.CustomerPreparationEntity;
import com.valroro.model.impl.GuestSourceFModelImpl;
import com.valroro.model.inter.IGuestSourceFModel;
import com.valroro.presenter.inter.IGuestSourceFPresenter;
import com.valroro.view.inter.IGuestSourceFView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class GuestSourceFPresenterImpl implements IGuestSourceFPresenter {

	private IGuestSourceFModel mIGuestSourceFModel;
	private IGuestSourceFView mIGuestSourceFView;

	/**
	 * Keeps the view that receives every result. No per-request state is held, so overlapping
	 * calls each report on their own.
	 */
	public GuestSourceFPresenterImpl(IGuestSourceFView mIGuestSourceFView) {
		this.mIGuestSourceFView = mIGuestSourceFView;
		mIGuestSourceFModel = new GuestSourceFModelImpl();
	}

	@Override
	public void getUserList(String accessToken) {
		Log.e("GuestSourceFImpl", "orderStatusCount-----40-->客户报备客户列表");
		RetrofitHelper.getInstance().getRetrofitService()
				.getUserList2(accessToken)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<CustomerPreparationEntity>() {
					@Override
					public void onNext(CustomerPreparationEntity s) {
						Log.e("GuestSourceFImpl", "getUserList--onNext---41-->获取总的数据:"
								+ s);
						// The code is compared as a string. For example, a code of "101" reaches
						// the view as response(s, 1), while any other code ends here with only the
						// log line above.
						if (s.getCode().equals("101")) {
							mIGuestSourceFView.response(s, 1);
						}
					}

					@Override
					public void onError(Throwable e) {
						Log.e("GuestSourceFImpl",
								"getUserList--onError---46-->getUserList" + e);
					}

					@Override
					public void onComplete() {
						Log.e("GuestSourceFImpl",
								"getUserList--onComplete---41-->getUserList");
					}
				});
	}

	@Override
	public void getSearchUserList(String word) {
		RetrofitHelper.getInstance().getRetrofitService()
				.getSearchUserList(word).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DefaultObserver<CustomerPreparationEntity>() {
					@Override
					public void onNext(CustomerPreparationEntity s) {
						Log.e("GuestSourceFImpl", "getUserList--onNext---41-->筛选数据:"
								+ s);
						// Tag 2 rather than 1 lets the same view callback tell search results
						// apart from the full list.
						if (s.getCode().equals("101")) {
							mIGuestSourceFView.response(s, 2);
						}
					}

					@Override
					public void onError(Throwable e) {
						Log.e("GuestSourceFImpl",
								"getUserList--onError---46-->getUserList" + e);
					}

					@Override
					public void onComplete() {
						Log.e("GuestSourceFImpl",
								"getUserList--onComplete---41-->getUserList");
					}
				});
	}
}
