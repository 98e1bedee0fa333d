/*
 * Turns each contract call into one network request and passes a successful result to the view,
 * but only while the view held by getBaseView() still exists. Chat-list requests carry a sequence
 * number, so a reply to an earlier IndexChatList call is dropped once a newer call has started.
 */
package com.ixralin.life.ui.message.message;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.IndexChatListRequest;
import com.ixralin.life.request.IndexIgnoreRequest;
import com.ixralin.life.request.IndexInformationRequest;
import com.ixralin.life.result.IndexChatListResult;
import com.ixralin.life.result.IndexInformationResult;

import java.util.List;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter{
    /**
     * The provider is handed to every request through getProvider().
     */
    public MessagePresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void IndexInformation() {
        new IndexInformationRequest(){
            @Override
            public void onSuccessResult(IndexInformationResult indexInformationResult) {
                if(getBaseView()!=null&&getBaseView().get()!=null){
                    getView().IndexInformationReturn(indexInformationResult);
                }
            }
        }.IndexInformation(getProvider());
    }

    @Override
    public void IndexIgnore() {
        new IndexIgnoreRequest(){
            @Override
            public void onSuccessResult(String result) {
                if(getBaseView()!=null&&getBaseView().get()!=null){
                    getView().IndexIgnoreReturn(result);
                }
            }
        }.IndexIgnore(getProvider());
    }

    /** Number of the last IndexChatList request; a reply to an earlier one is dropped. */
    private int chatListSent;

    @Override
    public void IndexChatList(String yxuser) {
        // Example: calls 1 and 2 are in flight; the reply to call 1 sees sent 1 against
        // chatListSent 2 and is dropped, so a restarted paging chain in the fragment never mixes
        // with an older one.
        final int sent = ++chatListSent;
        new IndexChatListRequest(){
            @Override
            public void onSuccessResult(List<IndexChatListResult> indexChatListResults) {
                if(sent==chatListSent&&getBaseView()!=null&&getBaseView().get()!=null){
                    getView().IndexChatListReturn(indexChatListResults);
                }
            }
        }.IndexChatList(getProvider(),yxuser);
    }
}
