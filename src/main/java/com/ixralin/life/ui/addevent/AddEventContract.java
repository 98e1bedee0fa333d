/*
 * Pairs the add-event screen's presenter requests with the view callbacks that receive their
 * results. Each Presenter method issues one request, and its success is delivered to the matching
 * View method; for example, IndexEventimg leads to IndexEventimgReturn.
 */
package com.ixralin.life.ui.addevent;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.bean.Event;
import com.ixralin.life.result.IndexEventimgResult;

import java.util.List;

public class AddEventContract {
    interface View extends IView {
        void IndexEventlistReturn(List<Event> eventList);
        void IndexEventimgReturn(List<IndexEventimgResult> indexEventimgResults);
        void IndexAddeventReturn(Event event);
        /**
         * Receives the event that was asked to be deleted, not data from the server.
         */
        void IndexEventdelReturn(Event event);
    }
    interface Presenter extends IPresenter<View> {
        void IndexEventlist();
        void IndexEventimg();
        void IndexAddevent(Event event);
        void IndexEventdel(Event event);
    }
}
