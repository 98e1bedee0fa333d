/*
 * Defines the calls between the list screen and its presenter. There are two paged list loads
 * taking a page number, a delete and a like taking an item's tp id, and a reply method on the view
 * for each.
 */
package com.ixralin.life.ui.message.setting.xglike;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.result.IndexXGLikeResult;

import java.util.List;

public class XGLikeContract {

    interface Presenter extends IPresenter<View>{

        void UserXGLike(int page);

        void UserXGComment(int page);

        void IndexXGDel(String tpid);

        void IndexXGLike(String TPid);
    }

    interface View extends IView{

        void UserXGLikeReturn(List<IndexXGView> indexXGViewList);

        void UserXGCommentReturn(List<IndexXGView> indexXGViewList);

        void IndexXGDelReturn(String info);

        void IndexXGLikeReturn(IndexXGLikeResult indexXGLikeResult);
    }
}
