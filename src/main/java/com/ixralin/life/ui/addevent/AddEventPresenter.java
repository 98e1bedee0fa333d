/*
 * Runs the four add-event network requests, each as an anonymous request subclass handed the
 * lifecycle provider, and forwards successful results to the view. Every callback checks the view
 * reference before forwarding, so a reply that arrives after the view is gone is dropped. Only
 * onSuccessResult is overridden, so failures are left to the request classes.
 */
package com.ixralin.life.ui.addevent;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.bean.Event;
import com.ixralin.life.request.IndexAddEventRequest;
import com.ixralin.life.request.IndexEventDelRequest;
import com.ixralin.life.request.IndexEventListRequest;
import com.ixralin.life.request.IndexEventimgRequest;
import com.ixralin.life.result.IndexEventimgResult;

import java.util.List;

public class AddEventPresenter extends BasePresenter<AddEventContract.View> implements AddEventContract.Presenter {

    /**
     * The provider (the activity, in AddEventActivity) is passed to every request through
     * getProvider().
     */
    public AddEventPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void IndexEventlist() {
        new IndexEventListRequest() {
            @Override
            public void onSuccessResult(List<Event> eventList) {
                // getBaseView() gives a reference whose get() can be null; both checks must pass
                // before getView() is used.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexEventlistReturn(eventList);
                }
            }
        }.IndexEventList(getProvider());
    }

    @Override
    public void IndexEventimg() {
        new IndexEventimgRequest() {
            @Override
            public void onSuccessResult(List<IndexEventimgResult> indexEventimgResults) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexEventimgReturn(indexEventimgResults);
                }
            }
        }.IndexEventimg(getProvider());
    }

    @Override
    public void IndexAddevent(Event event) {
        new IndexAddEventRequest() {
            @Override
            public void onSuccessResult(Event event) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexAddeventReturn(event);
                }
            }
        }.IndexAddEvent(getProvider(), event);
    }

    @Override
    public void IndexEventdel(Event event) {
        new IndexEventDelRequest() {
            @Override
            public void onSuccessResult(String ret) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexEventdelReturn(event);
                }
            }
        }.IndexEventDel(getProvider(), event.getE_id());
    }
}
