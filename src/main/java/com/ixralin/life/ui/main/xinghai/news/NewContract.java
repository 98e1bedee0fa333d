/*
 * Pairs the view callback that receives a list of IndexXinghaiResult with the presenter request
 * that fetches that list for a given type string.
 */
package com.ixralin.life.ui.main.xinghai.news;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.result.IndexXinghaiResult;

import java.util.List;

public class NewContract {

    interface View extends IView{

        void IndexXingHaiReturn(List<IndexXinghaiResult> indexXinghaiResultList);

    }

    interface Presenter extends IPresenter<View>{
        void IndexXingHai(String type);

    }

}
