/*
 * Fetches IndexXinghaiResult items for a type through an IndexXingHaiRequest bound to the
 * presenter's lifecycle provider, and passes the success result to the view's IndexXingHaiReturn.
 */
package com.ixralin.life.ui.main.xinghai.news;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.IndexXingHaiRequest;
import com.ixralin.life.result.IndexXinghaiResult;

import java.util.List;

public class NewPresenter extends BasePresenter<NewContract.View> implements NewContract.Presenter {

    public NewPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void IndexXingHai(String type) {
        new IndexXingHaiRequest() {
            @Override
            public void onSuccessResult(List<IndexXinghaiResult> indexXinghaiResultList) {
                // The reply arrives later, so it is delivered only if getBaseView() and its get()
                // both still yield a view.
                if (getBaseView() != null) {
                    NewContract.View view = getBaseView().get();
                    if (view != null)
                        getView().IndexXingHaiReturn(indexXinghaiResultList);
                }
            }
        }.IndexXingHai(getProvider(), type);
    }

}
