/*
 * Declares the event screen's contract. Each Presenter method sends one request, and
 * EventPresenter passes a successful result to the View method with the same name plus "Return".
 * IndexEventimg takes no input.
 */
package com.ixralin.life.ui.event;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.bean.Event;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.result.IndexEventResult;
import com.ixralin.life.result.IndexEventimgResult;
import com.ixralin.life.result.IndexXGLikeResult;

import java.util.List;

public class EventContract {
    interface View extends IView {
        void IndexEventReturn(IndexEventResult data);

        void IndexXGListReturn(List<IndexXGView> data);

        void IndexAddJoinReturn(String data);

        void IndexSetEventReturn(Event data);

        void IndexEventimgReturn(List<IndexEventimgResult> data);

        void IndexAddeventReturn(Event data);

        /**
         * Gets the Event that was passed to IndexEventdel, not data from the server response.
         */
        void IndexEventdelReturn(Event event);

        void IndexXGDelReturn(String data);

        void IndexXGLikeReturn(IndexXGLikeResult data);
    }

    interface Presenter extends IPresenter<View> {
        void IndexEvent(String eid);

        /**
         * Page is an int here. EventPresenter turns it into a string before the request is sent.
         */
        void IndexXGList(int page, String eid, String sex, String age, String tid, String type);

        void IndexAddJoin(String eid);

        void IndexSetEvent(String eid);

        void IndexEventimg();

        void IndexAddevent(Event event);

        void IndexEventdel(Event event);

        void IndexXGDel(String tpid);

        void IndexXGLike(String tpid);

    }
}
