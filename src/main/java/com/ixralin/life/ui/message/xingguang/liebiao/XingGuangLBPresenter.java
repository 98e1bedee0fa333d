/*
 * Sends a page request for the list and passes its successful result to the view only if no newer
 * request has been sent since.
 */
package com.ixralin.life.ui.message.xingguang.liebiao;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.IndexXGSortRequest;
import com.ixralin.life.result.IndexXGViewResult;

import java.util.List;

public class XingGuangLBPresenter extends BasePresenter<XingGuangLBContract.View> implements XingGuangLBContract.Presenter {
    public XingGuangLBPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    /** Number of the last page request; a reply to an earlier one is dropped. */
    private int sent;

    @Override
    public void IndexXGSort(int page) {
        // For example, page 2 gets request 2, then a refresh gets request 3; when the page-2 reply
        // arrives it finds sent at 3 and is dropped.
        final int request = ++sent;
        new IndexXGSortRequest() {

            @Override
            public void onSuccessResult(List<IndexXGViewResult> indexXGViewResults) {
                if (request == sent) getView().IndexXGSortReturn(indexXGViewResults);
            }
        }.IndexXGSort(getProvider(), page + "");
    }
}
