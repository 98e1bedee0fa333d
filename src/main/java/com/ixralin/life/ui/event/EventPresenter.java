/*
 * Runs the event screen's server calls and sends each result to the view. Each method makes an
 * anonymous request subclass, overrides only onSuccessResult, and starts the call with
 * getProvider(). getProvider() gives back the LifecycleProvider that was passed to the
 * constructor. Failures are not sent to the view from here. Each success callback checks the view
 * reference first and drops the result if no view is present. The methods share no state except
 * the base presenter's view and provider, so they can be called in any order.
 */
package com.ixralin.life.ui.event;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.bean.Event;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.request.IndexAddEventRequest;
import com.ixralin.life.request.IndexAddJoinRequest;
import com.ixralin.life.request.IndexEventDelRequest;
import com.ixralin.life.request.IndexEventRequest;
import com.ixralin.life.request.IndexEventimgRequest;
import com.ixralin.life.request.IndexSetEventRequest;
import com.ixralin.life.request.IndexXGDelRequest;
import com.ixralin.life.request.IndexXGLikeRequest;
import com.ixralin.life.request.IndexXGListRequest;
import com.ixralin.life.result.IndexEventResult;
import com.ixralin.life.result.IndexEventimgResult;
import com.ixralin.life.result.IndexXGLikeResult;

import java.util.List;

public class EventPresenter extends BasePresenter<EventContract.View> implements EventContract.Presenter {
    /**
     * The provider is kept by BasePresenter. Each request gets it again through getProvider().
     */
    public EventPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void IndexEvent(String eid) {
        new IndexEventRequest() {
            @Override
            public void onSuccessResult(IndexEventResult indexEventResult) {
                // This returns early when there is no reference or it has been cleared. A response
                // that arrives after the view is gone is then discarded. The same guard is
                // repeated in every callback below.
                if (getBaseView() == null || getBaseView().get() == null)
                    return;

                getView().IndexEventReturn(indexEventResult);
            }
        }.IndexEvent(getProvider(), eid);
    }

    @Override
    public void IndexXGList(int page, String eid, String sex, String age, String tid, String type) {
        new IndexXGListRequest() {
            @Override
            public void onSuccessResult(List<IndexXGView> indexXGViewList) {
                if (getBaseView() == null || getBaseView().get() == null)
                    return;

                getView().IndexXGListReturn(indexXGViewList);
            }
        }.IndexXGList(getProvider(), page + "", eid, sex, age, tid, type);
    }

    @Override
    public void IndexAddJoin(String eid) {
        new IndexAddJoinRequest() {
            @Override
            public void onSuccessResult(String s) {
                if (getBaseView() == null || getBaseView().get() == null)
                    return;

                getView().IndexAddJoinReturn(s);
            }
        }.IndexAddJoin(getProvider(), eid);
    }

    @Override
    public void IndexSetEvent(String eid) {
        new IndexSetEventRequest() {
            @Override
            public void onSuccessResult(Event indexSetEventResults) {
                if (getBaseView() == null || getBaseView().get() == null)
                    return;

                getView().IndexSetEventReturn(indexSetEventResults);
            }
        }.IndexSetEvent(getProvider(), eid);
    }

    @Override
    public void IndexEventimg() {
        new IndexEventimgRequest() {
            @Override
            public void onSuccessResult(List<IndexEventimgResult> indexEventimgResults) {
                if (getBaseView() == null || getBaseView().get() == null)
                    return;

                getView().IndexEventimgReturn(indexEventimgResults);
            }
        }.IndexEventimg(getProvider());
    }

    @Override
    public void IndexAddevent(Event event) {
        new IndexAddEventRequest() {
            // This parameter hides the outer event. The view gets the Event from the response, not
            // the one that was sent.
            @Override
            public void onSuccessResult(Event event) {
                if (getBaseView() == null || getBaseView().get() == null)
                    return;

                getView().IndexAddeventReturn(event);
            }
        }.IndexAddEvent(getProvider(), event);
    }

    @Override
    public void IndexEventdel(Event event) {
        // event must not be null. event.getE_id() runs while the request is built, before any
        // callback.
        new IndexEventDelRequest() {
            @Override
            public void onSuccessResult(String s) {
                if (getBaseView() == null || getBaseView().get() == null)
                    return;

                // The string in s is ignored. The view gets the same Event object the caller
                // passed in, captured from the enclosing method.
                getView().IndexEventdelReturn(event);
            }
        }.IndexEventDel(getProvider(), event.getE_id());
    }

    @Override
    public void IndexXGDel(String tpid) {
        new IndexXGDelRequest() {
            @Override
            public void onSuccessResult(String message) {
                if (getBaseView() == null || getBaseView().get() == null)
                    return;

                // The server's message goes to the view as it is, with no check on its content.
                getView().IndexXGDelReturn(message);
            }
        }.IndexXGDel(getProvider(), tpid);
    }

    @Override
    public void IndexXGLike(String tpid) {
        new IndexXGLikeRequest() {
            @Override
            public void onSuccessResult(IndexXGLikeResult data) {
                if (getBaseView() == null || getBaseView().get() == null)
                    return;

                // The like result is passed on whole. Any reading of its fields is left to the
                // view.
                getView().IndexXGLikeReturn(data);
            }
        }.IndexXGLike(getProvider(), tpid);
    }


}
