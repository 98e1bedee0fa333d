/*
 * Turns a page request from the event list into an IndexEventSortRequest call, with the page sent
 * as a decimal string. A success result is forwarded to the view only if no later request was
 * started since, so an overtaken reply never reaches the list.
 */
package com.ixralin.life.ui.message.xingguang.event;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.IndexEventSortRequest;
import com.ixralin.life.result.IndexXGViewResult;

import java.util.List;

public class XingGuangEVENTPresenter extends BasePresenter<XingGuangEVENTContract.View> implements XingGuangEVENTContract.Presenter {

    public XingGuangEVENTPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    /** Number of the last page request; a reply to an earlier one is dropped. */
    private int sent;

    @Override
    public void IndexEventSort(int page) {
        // Requests are numbered per presenter; for example, a load-more numbered 4 followed by a
        // refresh numbered 5 makes the reply to 4 fail the check, since sent is 5 by then.
        final int request = ++sent;
        new IndexEventSortRequest() {
            @Override
            public void onSuccessResult(List<IndexXGViewResult> indexXGViewResultList) {
                if (request == sent) getView().IndexEventSortReturn(indexXGViewResultList);
            }
        }.IndexEventSort(getProvider(),page+"");
    }
}
