/*
 * Fetches the hot list through an IndexXingHaiRequest bound to the fragment's lifecycle provider
 * and forwards each successful result to the attached view.
 */
package com.ixralin.life.ui.main.xinghai.hot;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.IndexXingHaiRequest;
import com.ixralin.life.result.IndexXinghaiResult;

import java.util.List;

public class HotPresenter extends BasePresenter<HotContract.View> implements HotContract.Presenter {
    public HotPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void IndexXingHai(String type) {
        new IndexXingHaiRequest() {

            @Override
            public void onSuccessResult(List<IndexXinghaiResult> indexXinghaiResultList) {
                // Drops the result when no view holder exists or it holds no view, so getView() is
                // only reached while a view is attached.
                if (getBaseView() == null || getBaseView().get() == null) {
                    return;
                }
                getView().IndexXingHaiReturn(indexXinghaiResultList);
            }
        }.IndexXingHai(getProvider(), type);
    }
}
