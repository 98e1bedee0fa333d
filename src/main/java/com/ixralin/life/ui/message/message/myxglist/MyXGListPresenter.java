/*
 * Fetches one page of the XG list through an anonymous IndexMyXgListRequest and forwards a
 * successful result to the bound view.
 */
package com.ixralin.life.ui.message.message.myxglist;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.IndexMyXgListRequest;
import com.ixralin.life.result.IndexMyXgListResult;

import java.util.List;

public class MyXGListPresenter extends BasePresenter<MyXGListContract.View> implements MyXGListContract.Presenter {

    public MyXGListPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void IndexMyXgList(int page) {
        // The page number is sent as a decimal string, together with the lifecycle provider given
        // at construction.
        new IndexMyXgListRequest() {
            @Override
            public void onSuccessResult(List<IndexMyXgListResult> indexMyXgListResultList) {
                //先判断View是否存在
                if (getBaseView() != null && getBaseView().get() != null) {
                    // Only onSuccessResult is overridden, so the view is called here for
                    // successful responses alone.
                    getView().IndexMyXgListReturn(indexMyXgListResultList);
                }
            }
        }.IndexMyXgList(getProvider(), page + "");
    }
}
