/*
 * Starts one request per presenter call, UserRandomNameRequest, UserUsedNameRequest or
 * IndexChatRequest, each tied to the lifecycle provider given to the constructor. It passes the
 * success result to the matching view method. Every callback first checks that the view is still
 * attached and drops the result otherwise. Only success callbacks are overridden here, so a failed
 * request makes no view call.
 */
package com.ixralin.life.ui.chatsetname;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.IndexChatRequest;
import com.ixralin.life.request.UserRandomNameRequest;
import com.ixralin.life.request.UserUsedNameRequest;
import com.ixralin.life.result.IndexChatResult;
import com.ixralin.life.result.UserUsedNameResult;

import java.util.List;

public class ChatSetNamePresenter extends BasePresenter<ChatSetNameContract.View> implements ChatSetNameContract.Presenter {

    public ChatSetNamePresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void UserRandomname() {
        new UserRandomNameRequest() {
            @Override
            public void onSuccessResult(String s) {
                // Drops a random name that arrives after the screen is gone or its view reference
                // is cleared.
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().UserRandomnameReturn(s);
            }
        }.UserRandomName(getProvider());
    }

    @Override
    public void UserUsedname() {
        new UserUsedNameRequest() {
            @Override
            public void onSuccessResult(List<UserUsedNameResult> userUsedNameResultList) {
                // The same guard applies, so the name dialog never opens for a closed screen.
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().UserUsednameReturn(userUsedNameResultList);
            }
        }.UserUsedName(getProvider());
    }

    @Override
    public void IndexChat(String username, String yxuser, String tpid, String gid) {
        // The four strings pass straight through in the order the view gave them. The reply goes
        // to IndexChatReturn only if the view is still attached.
        new IndexChatRequest() {
            @Override
            public void onSuccessResult(IndexChatResult indexChatResult) {
                if (getBaseView() == null || getBaseView().get() == null) return;
                getView().IndexChatReturn(indexChatResult);
            }
        }.IndexChat(getProvider(), username, yxuser, tpid, gid);
    }
}
