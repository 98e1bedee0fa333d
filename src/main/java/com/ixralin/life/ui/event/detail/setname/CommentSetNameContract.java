/*
 * Defines the view and presenter interfaces for the name-picking screen; each of the three
 * presenter calls reports success through the View method of the same name plus Return.
 */
package com.ixralin.life.ui.event.detail.setname;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.result.UserUsedNameResult;

import java.util.List;

public class CommentSetNameContract {
    interface View extends IView{
        void UserRandomnameReturn(String res);
        void UserUsednameReturn(List<UserUsedNameResult> list);
        void IndexAddCommentReturn(String res);
    }
    interface Presenter extends IPresenter<CommentSetNameContract.View>{
        void UserRandomname();
        void UserUsedname();
        void IndexAddComment(String tpid,String username,String content,String replyid);
    }
}
