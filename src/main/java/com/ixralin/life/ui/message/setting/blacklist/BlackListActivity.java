/*
 * Shows the user's blocked people in a paged, pull-to-refresh list and lets a long-press unblock
 * an entry. Requests go through BlackListPresenter, and results come back to UserBlackListReturn
 * and UserBlackDelReturn. The page field is shared state: sendRequest resets it to 1, load-more
 * pre-increments it, and the return handler reads it to choose between replacing and appending.
 * While a list request runs, the refresh indicator is shown and swiping is disabled; both are
 * restored when results arrive.
 */
package com.ixralin.life.ui.message.setting.blacklist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixralin.life.R;
import com.ixralin.life.adapter.BlackListAdapter;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.result.BlackListResult;
import com.ixralin.life.view.ActionBarLogin;
import com.ixralin.life.view.DialogTowChoose;
import com.valnorix.myapplibrary.toast.ToastConter;

import java.util.List;

public class BlackListActivity extends BaseActivity<BlackListContract.View, BlackListPresenter>
		implements BlackListContract.View {

	@BindView(R.id.actionbar)
	ActionBarLogin actionbar;
	@BindView(R.id.activity_list_recycler)
	RecyclerView activityListRecycler;
	@BindView(R.id.activity_list_swiperefresh)
	SwipeRefreshLayout activityListSwiperefresh;
	private BlackListAdapter blackListAdapter;
	private View HeaderView;
	/**
	 * Current page number; while it is 1, the next list result replaces the adapter contents
	 * instead of extending them.
	 */
	private int page;
	/**
	 * Entry picked for unblocking, kept so UserBlackDelReturn knows which row to remove once the
	 * server replies.
	 */
	private BlackListResult mBlackListResult;

	@Override
	protected int bindLayout() {
		return R.layout.activity_list;
	}

	@Override
	protected BlackListPresenter bindPresenter() {
		return new BlackListPresenter(this);
	}

	@Override
	protected void onViewInit() {
		actionbar.reset().setTitle("屏蔽的人").setBackImage(R.mipmap.icon_nav_left_24).addBackImageListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		activityListRecycler.setLayoutManager(new LinearLayoutManager(this));
		blackListAdapter = new BlackListAdapter(this);
		blackListAdapter.setBlackListAdapter(new BlackListAdapter.IBlackListAdapter() {
			@Override
			public void OnLongClickListener(BlackListResult blackListResult) {
				DialogTowChoose.getNewInstance("确定要解除对此人的屏蔽吗？", "解除屏蔽", "取消").setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
					@Override
					public void leftClickListener() {
						// Stored before the request because the delete callback only carries a
						// message, not the item.
						mBlackListResult = blackListResult;
						getPresenter().UserBlackDel(mBlackListResult.getB_id());
					}

					@Override
					public void rightClickListener() {

					}
				}).show(getSupportFragmentManager(), null);
			}
		});
		blackListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				activityListSwiperefresh.setRefreshing(true);
				activityListSwiperefresh.setEnabled(false);
				// Pre-increment, so after a refresh has set page to 1 the first load-more asks for
				// page 2.
				getPresenter().UserBlackList(++page);
			}
		});
		activityListSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				sendRequest();
			}
		});
		HeaderView = LayoutInflater.from(this).inflate(R.layout.header_blacklist, null);
		blackListAdapter.addHeaderView(HeaderView);
		activityListRecycler.setAdapter(blackListAdapter);
	}

	@Override
	protected void sendRequest() {
		activityListSwiperefresh.setRefreshing(true);
		activityListSwiperefresh.setEnabled(false);
		getPresenter().UserBlackList(page = 1);
	}

	@Override
	public void UserBlackListReturn(List<BlackListResult> blackListResultList) {
		// Page 1 replaces the data even when the list is null; later pages append only non-null
		// lists.
		if (page == 1) {
			blackListAdapter.setNewData(blackListResultList);
		} else if (blackListResultList != null) {
			blackListAdapter.addData(blackListResultList);
		}
		// A null or empty page ends load-more so no further pages are requested; any other page
		// marks loading done and leaves room for the next one.
		if (blackListResultList == null || blackListResultList.size() == 0) {
			blackListAdapter.loadMoreEnd();
		} else {
			blackListAdapter.loadMoreComplete();
		}
		activityListSwiperefresh.setRefreshing(false);
		activityListSwiperefresh.setEnabled(true);
	}

	@Override
	public void UserBlackDelReturn(String message) {
		blackListAdapter.removeUser(mBlackListResult);
		ToastConter.getInstance().show(message);
	}

}
