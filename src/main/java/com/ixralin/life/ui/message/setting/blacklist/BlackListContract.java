/*
 * Pairs the blocked-list presenter calls with the view callbacks that receive their results: a
 * page of entries, or a message after unblocking.
 */
package com.ixralin.life.ui.message.setting.blacklist;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.result.BlackListResult;

import java.util.List;

public class BlackListContract {
	interface Presenter extends IPresenter<View> {
		void UserBlackList(int page);

		void UserBlackDel(String bid);
	}

	interface View extends IView {
		void UserBlackListReturn(List<BlackListResult> blackListResultList);

		void UserBlackDelReturn(String message);
	}
}
