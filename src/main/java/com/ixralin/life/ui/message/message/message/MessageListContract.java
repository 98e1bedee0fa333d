/*
 * Declares the two sides of the interaction-message list: the presenter takes a page number and
 * the view receives that page's results.
 */
package com.ixralin.life.ui.message.message.message;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.result.IndexMessageResult;

import java.util.List;

public class MessageListContract {
    interface Presenter extends IPresenter<View>{
        /**
         * page counts from 1; the activity treats 1 as a refresh.
         */
        void IndexMessage(int page);
    }
    interface View extends IView{
        void IndexMessageReturn(List<IndexMessageResult> indexMessageResultList);
    }
}
