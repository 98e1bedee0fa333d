/*
 * Connects the RenSheng view to the request layer: each method starts one request with the
 * lifecycle provider from BasePresenter and, on success, hands a result back to the matching view
 * method. Every callback first checks that the view reference exists and still holds a view, so a
 * response that arrives after the view is gone is dropped. Only success callbacks are overridden
 * here, so a failed request never reaches any view method from this class.
 */
package com.ixralin.life.ui.main.rensheng;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.bean.Event;
import com.ixralin.life.request.IndexAddEventRequest;
import com.ixralin.life.request.IndexCancelTopRequest;
import com.ixralin.life.request.IndexEventDelRequest;
import com.ixralin.life.request.IndexEventimgRequest;
import com.ixralin.life.request.IndexRenShengRequest;
import com.ixralin.life.request.IndexTopRequest;
import com.ixralin.life.result.IndexEventimgResult;
import com.ixralin.life.result.IndexRenShengResult;

import java.util.List;

public class RenShengPresenter extends BasePresenter<RenShengContract.View> implements RenShengContract.Presenter {
    public RenShengPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void IndexRensheng() {
        new IndexRenShengRequest() {
            @Override
            public void onSuccessResult(IndexRenShengResult indexRenShengResult) {
                // Both checks are needed: getBaseView() may be null, and so may the object it
                // refers to, before getView() is used.
                if (getBaseView() != null&&getBaseView().get()!=null) {
                    getView().IndexRenshengReturn(indexRenShengResult);
                }
            }
        }.IndexRenSheng(getProvider());
    }

    @Override
    public void IndexEventimg() {
        new IndexEventimgRequest() {
            @Override
            public void onSuccessResult(List<IndexEventimgResult> indexEventimgResults) {
                if (getBaseView() != null&&getBaseView().get()!=null) {
                    getView().IndexEventimgReturn(indexEventimgResults);
                }
            }
        }.IndexEventimg(getProvider());
    }

    @Override
    public void IndexAddevent(final Event event) {
        // The whole event is sent, and the view receives the Event returned by the request rather
        // than the one passed in, so it gets any values the server filled in.
        new IndexAddEventRequest() {
            @Override
            public void onSuccessResult(Event event_new) {
                if (getBaseView() != null&&getBaseView().get()!=null) {
                    getView().IndexAddeventReturn(event_new);
                }
            }
        }.IndexAddEvent(getProvider(), event);
    }

    @Override
    public void IndexEventdel(final Event event) {
        // Only the event id is sent; the String reply is ignored and the original event is passed
        // back so the view can find the item it already holds.
        new IndexEventDelRequest() {
            @Override
            public void onSuccessResult(String s) {
                if (getBaseView() != null&&getBaseView().get()!=null) {
                    getView().IndexEventdelReturn(event);
                }
            }
        }.IndexEventDel(getProvider(), event.getE_id());
    }

    @Override
    public void IndexTop(final Event event) {
        // Same pattern as deletion: the id is sent and, on success, the original event is echoed
        // back to the view.
        new IndexTopRequest() {
            @Override
            public void onSuccessResult(String s) {
                if (getBaseView() != null&&getBaseView().get()!=null) {
                    getView().IndexTopReturn(event);
                }
            }
        }.IndexTop(getProvider(), event.getE_id());
    }

    @Override
    public void IndexCancelTop(final Event event) {
        // Same pattern again, reporting the original event once the top mark is removed.
        new IndexCancelTopRequest() {
            @Override
            public void onSuccessResult(String s) {
                if (getBaseView() != null&&getBaseView().get()!=null) {
                    getView().IndexCancelTopReturn(event);
                }
            }
        }.IndexCancelTop(getProvider(), event.getE_id());
    }
}
