/*
 * Runs IndexTopicListRequest for the given eid with the constructor's lifecycle provider. It
 * forwards a success to IndexTopicListReturn and a failure to IndexTopicListError.
 */
package com.ixralin.life.ui.addxg.topiclist;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.bean.Topic;
import com.ixralin.life.request.IndexTopicListRequest;

import java.util.List;

public class TopicListPresenter extends BasePresenter<TopicListContract.View> implements TopicListContract.Presenter {

    public TopicListPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void IndexTopicList(String eid) {
        new IndexTopicListRequest() {
            @Override
            public void onSuccessResult(List<Topic> topicList) {
                // A reply that arrives after the view is gone, or after its reference is cleared,
                // is dropped rather than sent to a missing screen.
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().IndexTopicListReturn(topicList);
            }

            @Override
            public void onErrorResult(String error) {
                // The error text is not forwarded; the view only learns that the load failed.
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().IndexTopicListError();
            }
        }.IndexTopicList(getProvider(), eid);
    }
}
