/*
 * Pairs the view callback that receives the joined list with the presenter call that requests it
 * by a type string.
 */
package com.ixralin.life.ui.main.xinghai.join;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.result.IndexXinghaiResult;

import java.util.List;

public class JoinContract {
    interface View extends IView {
        void IndexXingHaiReturn(List<IndexXinghaiResult> indexXinghaiResultList);
    }
    interface Presenter extends IPresenter<View> {
        /**
         * The type string goes unchanged into the request; the join fragment passes "3" at every
         * call site.
         */
        void IndexXingHai(String type);
    }
}
