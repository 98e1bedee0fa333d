/*
 * Implements the name-picking presenter: each method starts one request with getProvider() and, on
 * success, passes the result to the matching View method only while a view is still held.
 * UserRandomname and UserUsedname take no arguments, while IndexAddComment sends the chosen name
 * together with the ids from the caller.
 */
package com.ixralin.life.ui.event.detail.setname;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.IndexAddCommentRequest;
import com.ixralin.life.request.UserRandomNameRequest;
import com.ixralin.life.request.UserUsedNameRequest;
import com.ixralin.life.result.UserUsedNameResult;

import java.util.List;

public class CommentSetNamePresenter extends BasePresenter<CommentSetNameContract.View> implements CommentSetNameContract.Presenter{

    public CommentSetNamePresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void UserRandomname() {
        new UserRandomNameRequest() {
            @Override
            public void onSuccessResult(String res) {
                // Both the holder and the view it contains are checked, so a late result after the
                // screen is gone is dropped.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().UserRandomnameReturn(res);
                }
            }
        }.UserRandomName(getProvider());
    }

    @Override
    public void UserUsedname() {
        new UserUsedNameRequest() {
            @Override
            public void onSuccessResult(List<UserUsedNameResult> list) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().UserUsednameReturn(list);
                }
            }
        }.UserUsedName(getProvider());
    }

    /**
     * Same request and forwarding as XGDetailPresenter.IndexAddComment, but the result goes to
     * this screen's View.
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
