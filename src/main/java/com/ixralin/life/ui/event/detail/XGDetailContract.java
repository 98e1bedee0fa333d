/*
 * Declares the view and presenter interfaces for the detail screen as a pair. Each Presenter
 * method sends one request keyed by an id, and its success result is delivered to the View method
 * with the same name plus Return.
 */
package com.ixralin.life.ui.event.detail;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.result.IndexGuestListResult;
import com.ixralin.life.result.IndexXGLikeResult;

import java.util.List;

public class XGDetailContract {
    interface View extends IView {
        void IndexXGViewReturn(IndexXGView iv);

        void IndexGuestListReturn(List<IndexGuestListResult> list);

        void IndexXGDelReturn(String res);

        void IndexXGLikeReturn(IndexXGLikeResult res);

        void IndexCommentDelReturn(String res);

        void IndexAddCommentReturn(String res);
    }

    interface Presenter extends IPresenter<View> {
        void IndexXGView(String tpid);

        /**
         * page is an int here; the presenter converts it to a string before it reaches the
         * request.
         */
        void IndexGuestList(String tpid,int page);

        void IndexXGDel(String tpid);

        void IndexXGLike(String tpid);

        void IndexCommentDel(String tpgid);

        void IndexAddComment(String tpid, String username, String content, String replyid);
    }
}
