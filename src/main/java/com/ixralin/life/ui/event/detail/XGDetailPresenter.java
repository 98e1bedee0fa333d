/*
 * Implements the detail-screen presenter by wrapping each call in an anonymous request subclass
 * whose success callback forwards the result to the matching View method. Every method follows the
 * same order: build the request, override onSuccessResult, then start it with getProvider() and
 * the arguments. If no view is held when a result arrives, the guard in each callback drops it.
 * Only success is handled in this class.
 */
package com.ixralin.life.ui.event.detail;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.request.IndexAddCommentRequest;
import com.ixralin.life.request.IndexCommentDelRequest;
import com.ixralin.life.request.IndexGuestListRequest;
import com.ixralin.life.request.IndexXGDelRequest;
import com.ixralin.life.request.IndexXGLikeRequest;
import com.ixralin.life.request.IndexXGViewRequest;
import com.ixralin.life.result.IndexGuestListResult;
import com.ixralin.life.result.IndexXGLikeResult;

import java.util.List;

public class XGDetailPresenter extends BasePresenter<XGDetailContract.View> implements XGDetailContract.Presenter {

    /**
     * Passes the LifecycleProvider to BasePresenter; each request below is started with
     * getProvider().
     */
    public XGDetailPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }


    @Override
    public void IndexXGView(String tpid) {
        new IndexXGViewRequest() {
            @Override
            public void onSuccessResult(IndexXGView iv) {
                // Checks both the holder and the view inside it, because a result can come back
                // after the screen is gone; only then is getView() called.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexXGViewReturn(iv);
                }
            }
        }.IndexXGView(getProvider(), tpid);
    }

    @Override
    public void IndexGuestList(String tpid, int page) {
        new IndexGuestListRequest() {
            @Override
            public void onSuccessResult(List<IndexGuestListResult> list) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexGuestListReturn(list);
                }
            }
        }.IndexGuestList(getProvider(), tpid,page+"");
    }

    @Override
    public void IndexXGDel(String tpid) {
        new IndexXGDelRequest() {
            @Override
            public void onSuccessResult(String res) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexXGDelReturn(res);
                }
            }
        }.IndexXGDel(getProvider(),tpid);
    }

    @Override
    public void IndexXGLike(String tpid) {
        new IndexXGLikeRequest() {
            @Override
            public void onSuccessResult(IndexXGLikeResult res) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexXGLikeReturn(res);
                }
            }
        }.IndexXGLike(getProvider(),tpid);
    }

    /**
     * Unlike the other calls, this one is keyed by tpgid rather than tpid.
     */
    @Override
    public void IndexCommentDel(String tpgid) {
        new IndexCommentDelRequest() {
            @Override
            public void onSuccessResult(String res) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexCommentDelReturn(res);
                }
            }
        }.IndexCommentDel(getProvider(),tpgid);
    }

    /**
     * Sends the same four values that CommentSetNamePresenter.IndexAddComment sends; replyid is
     * passed through unchanged.
     */
    @Override
    public void IndexAddComment(String tpid, String username, String content, String replyid) {
        new IndexAddCommentRequest() {
            @Override
            public void onSuccessResult(String res) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexAddCommentReturn(res);
                }
            }
        }.IndexAddComment(getProvider(),tpid,username,content,replyid);
    }
}
