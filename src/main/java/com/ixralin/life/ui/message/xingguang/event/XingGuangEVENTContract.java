/*
 * Pairs the view and presenter interfaces for the paged event-sort list: the presenter takes a
 * page number, and the view receives that page's results, which the fragment accepts even when
 * null or empty.
 */
package com.ixralin.life.ui.message.xingguang.event;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.result.IndexXGViewResult;

import java.util.List;

public class XingGuangEVENTContract {

    interface View extends IView{
        /**
         * 事件排序
         * @param indexXinghaiResultList
         */
        void IndexEventSortReturn(List<IndexXGViewResult> indexXinghaiResultList);
    }

    interface Presenter extends IPresenter<View>{

        /**
         * 事件排序
         * @param page
         */
        void IndexEventSort(int page);
    }
}
