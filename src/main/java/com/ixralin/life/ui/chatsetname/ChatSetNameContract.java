/*
 * Declares the name screen's three presenter calls, for a random name, the UserUsedname list and
 * starting the chat, each answered by the matching Return method on the view.
 */
package com.ixralin.life.ui.chatsetname;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.result.IndexChatResult;
import com.ixralin.life.result.UserUsedNameResult;

import java.util.List;

public class ChatSetNameContract {
    interface Presenter extends IPresenter<ChatSetNameContract.View> {

        void UserRandomname();

        void UserUsedname();

        /**
         * Takes the trimmed name, the peer account and two optional ids, which the view sends as
         * empty strings when absent.
         */
        void IndexChat(String username, String yxuser, String tpid, String gid);
    }

    interface View extends IView {

        void UserRandomnameReturn(String name);

        void UserUsednameReturn(List<UserUsedNameResult> userUsedNameResultList);

        void IndexChatReturn(IndexChatResult indexChatResult);
    }
}
