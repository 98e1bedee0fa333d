/*
 * Lists IndexXGView items chosen by the "type" extra and lets the user open, like, report or
 * delete each row. Type "1" loads through UserXGLike and "2" through UserXGComment; any other
 * value sends no request. Paging shares one counter: page 1 rebuilds the list and later pages
 * append to it. Each row action first stores its item in mIndexXGView, so the delete reply, like
 * reply and detail result know which row to change.
 */
package com.ixralin.life.ui.message.setting.xglike;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixralin.life.R;
import com.ixralin.life.adapter.IndexXGListAdapter;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.result.IndexXGLikeResult;
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.view.ActionBarLogin;
import com.ixralin.life.view.DialogTowChoose;
import com.valnorix.myapplibrary.toast.ToastConter;
import com.valnorix.myapplibrary.view.EmptyView;

import java.util.List;

public class XGLikeActivity extends BaseActivity<XGLikeContract.View, XGLikePresenter> implements XGLikeContract.View{

    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.activity_list_recycler)
    RecyclerView activityListRecycler;
    @BindView(R.id.activity_list_swiperefresh)
    SwipeRefreshLayout activityListSwiperefresh;
    private IndexXGListAdapter indexXGListAdapter;
    /**
     * Page number of the latest request; it is 1 for a rebuild and higher for appended pages, and
     * both reply methods read it.
     */
    private int page;
    /**
     * Read once from the intent in onViewInit; it selects the title and which request pages the
     * list.
     */
    private String type;
    /**
     * The row last opened, liked or confirmed for deletion. Only the newest one is kept, so every
     * reply is applied to whichever row was stored last.
     */
    private IndexXGView mIndexXGView;

    @Override
    protected int bindLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected XGLikePresenter bindPresenter() {
        return new XGLikePresenter(this);
    }

    @Override
    protected void onViewInit() {
        // Must be read before the title and before sendRequest, since both branch on it.
        type = getIntent().getStringExtra("type");
        // "1" and "2" each get their own title; any other type leaves the title empty.
        actionbar.reset()
                .setTitle("1".equals(type) ? "我喜欢的星光"
                        : "2".equals(type) ? "我评论过的星光" : "")
                .setBackImage(R.mipmap.icon_nav_left_24)
                .addBackImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        activityListRecycler.setLayoutManager(new LinearLayoutManager(this));
        indexXGListAdapter = new IndexXGListAdapter(this);
        indexXGListAdapter.setiIndexXGListAdapter(new IndexXGListAdapter.IIndexXGListAdapter() {
            @Override
            public void OnClickListener(final IndexXGView indexXGView) {
                mIndexXGView = indexXGView;
                // Storing the item first lets onActivityResult remove it if the detail screen
                // reports back with code 1.
                IntentUtil.StartXGDetailActivity(XGLikeActivity.this, indexXGView.getE_id(), indexXGView.getTp_id(), 1);
            }

            @Override
            public void OnMoreListener(final IndexXGView indexXGView) {
                //当不是用户自己的动弹的时候
                if(!(Preferences.getInstance().getUid() + "").equals(indexXGView.getTp_uid())) {
                    IntentUtil.StartReportActivity(XGLikeActivity.this , indexXGView, null);
                }else {
                    // For the user's own item a confirm dialog opens. The left button deletes the
                    // item and the right one does nothing beyond closing.
                    DialogTowChoose.getNewInstance("星光删除后将无法恢复，确定要删除吗？", "删除", "取消")
                            .setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                                @Override
                                public void leftClickListener() {
                                    // Stored only on confirmation, so cancelling keeps the
                                    // previous stored row.
                                    mIndexXGView = indexXGView;
                                    getPresenter().IndexXGDel(indexXGView.getTp_id());
                                }

                                @Override
                                public void rightClickListener() {

                                }
                            }).show(getSupportFragmentManager(), null);
                }
            }

            @Override
            public void OnLikeListener(IndexXGView indexXGView) {
                // Stored before the request so that IndexXGLikeReturn updates this row.
                mIndexXGView = indexXGView;
                getPresenter().IndexXGLike(indexXGView.getTp_id());
            }

        });
        indexXGListAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Same paging as sendRequest, with page raised before the call. With an unknown
                // type neither the spinner nor the counter changes.
                if("1".equals(type)) {
                    activityListSwiperefresh.setRefreshing(true);
                    activityListSwiperefresh.setEnabled(false);
                    getPresenter().UserXGLike( ++ page );
                }else
                if("2".equals(type)) {
                    activityListSwiperefresh.setRefreshing(true);
                    activityListSwiperefresh.setEnabled(false);
                    getPresenter().UserXGComment( ++ page );
                }
            }
        });
        activityListSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendRequest();
            }
        });
        activityListRecycler.setAdapter(indexXGListAdapter);
    }

    @Override
    protected void sendRequest() {
        activityListSwiperefresh.setRefreshing(true);
        activityListSwiperefresh.setEnabled(false);
        if("1".equals(type)) {
            // Resets the counter and passes 1 at once, so the reply rebuilds the list.
            getPresenter().UserXGLike( page = 1 );
        }else
        if("2".equals(type)) {
            getPresenter().UserXGComment( page = 1 );
        }
    }

    @Override
    public void UserXGLikeReturn(List<IndexXGView> indexXGViewList) {
        // Page 1 replaces all rows, even with null, and a null or empty first page shows the empty
        // view. Later pages append only non-null lists.
        if(page == 1) {
            indexXGListAdapter.setNewData(indexXGViewList);

            if(indexXGViewList == null
                    || indexXGViewList.size() == 0) {
                indexXGListAdapter.setEmptyView(
                        new EmptyView(this).setType("2")
                );
            }

        }else if (indexXGViewList != null) {
            indexXGListAdapter.addData(indexXGViewList);
        }

        // A null or empty page ends load-more; otherwise the current load is marked complete so
        // the next can fire.
        if (indexXGViewList == null
                || indexXGViewList.size() == 0) {
            indexXGListAdapter.loadMoreEnd();
        }else {
            indexXGListAdapter.loadMoreComplete();
        }

        // Clears the busy state set before the request.
        activityListSwiperefresh.setRefreshing(false);
        activityListSwiperefresh.setEnabled(true);

    }

    @Override
    public void UserXGCommentReturn(List<IndexXGView> indexXGViewList) {
        // Handles the commented list exactly as UserXGLikeReturn does: replace on page 1, append
        // later, end load-more on an empty page.
        if(page == 1) {
            indexXGListAdapter.setNewData(indexXGViewList);

            if(indexXGViewList == null
                    || indexXGViewList.size() == 0) {
                indexXGListAdapter.setEmptyView(
                        new EmptyView(this).setType("2")
                );
            }

        }else if (indexXGViewList != null) {
            indexXGListAdapter.addData(indexXGViewList);
        }

        if (indexXGViewList == null
                || indexXGViewList.size() == 0) {
            indexXGListAdapter.loadMoreEnd();
        }else {
            indexXGListAdapter.loadMoreComplete();
        }

        activityListSwiperefresh.setRefreshing(false);
        activityListSwiperefresh.setEnabled(true);
    }

    @Override
    public void IndexXGDelReturn(String info) {
        // Shows the server's message, then removes the row stored when deletion was confirmed.
        ToastConter.getInstance().show(info);
        indexXGListAdapter.removeXG(mIndexXGView);
    }

    @Override
    public void IndexXGLikeReturn(IndexXGLikeResult indexXGLikeResult) {
        // Applies the like result to the row stored when its like button was tapped.
        indexXGListAdapter.updataXGLike(mIndexXGView, indexXGLikeResult);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode 1 together with resultCode 1 removes the stored row; any other result
        // leaves the list unchanged.
        if(requestCode == 1
                && resultCode == 1) {
            indexXGListAdapter.removeXG(mIndexXGView);
        }
    }
}
