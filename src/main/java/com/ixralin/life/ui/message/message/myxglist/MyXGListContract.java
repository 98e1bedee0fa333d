/*
 * Pairs the XG list screen's view callback, which receives one page of results, with the presenter
 * call that requests a page by number.
 */
package com.ixralin.life.ui.message.message.myxglist;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.result.IndexMyXgListResult;

import java.util.List;

public class MyXGListContract {

    interface View extends IView {
        void IndexMyXgListReturn(List<IndexMyXgListResult> indexMyXgListResultList);
    }

    interface Presenter extends IPresenter<View> {
        void IndexMyXgList(int page);
    }

}
