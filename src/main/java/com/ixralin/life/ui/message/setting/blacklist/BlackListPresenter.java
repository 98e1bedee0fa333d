/*
 * Turns each view request into a one-off network request object bound to the lifecycle provider.
 * Only onSuccessResult is overridden here, and it forwards the result to the matching view
 * callback.
 */
package com.ixralin.life.ui.message.setting.blacklist;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.UserBlackDelRequest;
import com.ixralin.life.request.UserBlackListRequest;
import com.ixralin.life.result.BlackListResult;

import java.util.List;

public class BlackListPresenter extends BasePresenter<BlackListContract.View> implements BlackListContract.Presenter {
	public BlackListPresenter(LifecycleProvider mProvider) {
		super(mProvider);
	}

	@Override
	public void UserBlackList(int page) {
		// The page number is sent as a decimal string, so 2 becomes "2".
		new UserBlackListRequest() {

			@Override
			public void onSuccessResult(List<BlackListResult> blackListResultList) {
				// Skips delivery when the view holder or the object it holds is null.
				if (getBaseView() == null || getBaseView().get() == null)
					return;
				getView().UserBlackListReturn(blackListResultList);
			}

		}.UserBlackList(getProvider(), page + "");
	}

	@Override
	public void UserBlackDel(String bid) {
		new UserBlackDelRequest() {
			@Override
			public void onSuccessResult(String s) {
				if (getBaseView() == null || getBaseView().get() == null)
					return;
				getView().UserBlackDelReturn(s);
			}
		}.UserBlackDel(getProvider(), bid);
	}

}
