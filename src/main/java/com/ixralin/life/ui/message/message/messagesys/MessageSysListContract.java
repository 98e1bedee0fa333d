/*
 * Declares the two sides of the system-message list: the presenter takes a page number and the
 * view receives that page's results.
 */
package com.ixralin.life.ui.message.message.messagesys;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.result.IndexMessageSysResult;

import java.util.List;

public class MessageSysListContract {
    interface Presenter extends IPresenter<View> {
        /**
         * page counts from 1; the activity treats 1 as a refresh.
         */
        void IndexSysMessage(int page);
    }

    interface View extends IView {
        void IndexSysMessageReturn(List<IndexMessageSysResult> indexMessageSysResultList);
    }
}
