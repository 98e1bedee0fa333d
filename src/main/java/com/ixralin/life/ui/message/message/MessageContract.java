/*
 * Pairs the message screen's view and presenter: each presenter call starts one request, and the
 * matching view callback receives its result. IndexChatList takes the comma-joined contact ids of
 * one page.
 */
package com.ixralin.life.ui.message.message;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.result.IndexChatListResult;
import com.ixralin.life.result.IndexInformationResult;

import java.util.List;

public class MessageContract {
    interface View extends IView {
        void IndexInformationReturn(IndexInformationResult indexInformationResult);
        void IndexIgnoreReturn(String result);
        void IndexChatListReturn(List<IndexChatListResult> indexChatListResults);
    }
    interface Presenter extends IPresenter<MessageContract.View> {
        void IndexInformation();
        void IndexIgnore();
        void IndexChatList(String yxuser);
    }
}
