/*
 * Pairs the presenter call that asks for a page by number with the view callback that receives
 * that page's result list.
 */
package com.ixralin.life.ui.message.xingguang.liebiao;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.result.IndexXGViewResult;

import java.util.List;

public class XingGuangLBContract {
    interface Presenter extends IPresenter<View> {
        void IndexXGSort(int page);
    }

    interface View extends IView {
        void IndexXGSortReturn(List<IndexXGViewResult> indexXinghaiResultList);
    }
}
