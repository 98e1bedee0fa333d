/*
 * Fetches one page of system messages with IndexSysMessageRequest and hands successful results to
 * the view.
 */
package com.ixralin.life.ui.message.message.messagesys;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.IndexSysMessageRequest;
import com.ixralin.life.result.IndexMessageSysResult;

import java.util.List;

public class MessageSysListPresenter extends BasePresenter<MessageSysListContract.View> implements MessageSysListContract.Presenter {
    /**
     * provider is the activity itself, passed from bindPresenter.
     */
    public MessageSysListPresenter(LifecycleProvider provider) {
        super(provider);
    }

    @Override
    public void IndexSysMessage(int page) {
        new IndexSysMessageRequest() {
            @Override
            public void onSuccessResult(List<IndexMessageSysResult> indexMessageSysResultList) {
                // Forwards only while both the view reference and the view it holds are non-null.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexSysMessageReturn(indexMessageSysResultList);
                }
            }
        }.IndexSysMessage(getProvider(), page + "");
    }
}
