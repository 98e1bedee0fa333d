/*
 * Fetches one page of interaction messages with IndexMessageRequest and hands successful results
 * to the view.
 */
package com.ixralin.life.ui.message.message.message;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.IndexMessageRequest;
import com.ixralin.life.result.IndexMessageResult;

import java.util.List;

public class MessageListPresenter extends BasePresenter<MessageListContract.View> implements MessageListContract.Presenter{
    /**
     * provider is the activity itself, passed from bindPresenter.
     */
    public MessageListPresenter(LifecycleProvider provider){
        super(provider);
    }

    @Override
    public void IndexMessage(int page){
        new IndexMessageRequest() {
            @Override
            public void onSuccessResult(List<IndexMessageResult> indexMessageResultList) {
                // Forwards only while both the view reference and the view it holds are non-null.
                if (getBaseView()!=null && getBaseView().get()!=null) {
                    getView().IndexMessageReturn(indexMessageResultList);
                }
            }
        }.IndexMessage(getProvider(), page+"");
    }
}
