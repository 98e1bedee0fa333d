/*
 * Pairs the view callback that receives the hot list with the presenter call that requests it by a
 * type string.
 */
package com.ixralin.life.ui.main.xinghai.hot;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.result.IndexXinghaiResult;

import java.util.List;

public class HotContract {
    interface View extends IView {
        void IndexXingHaiReturn(List<IndexXinghaiResult> indexXinghaiResultList);
    }
    interface Presenter extends IPresenter<View> {
        /**
         * The type string goes unchanged into the request; the hot fragment passes "1" at both of
         * its call sites.
         */
        void IndexXingHai(String type);
    }
}
