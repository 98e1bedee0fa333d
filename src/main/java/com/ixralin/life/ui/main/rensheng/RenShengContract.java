/*
 * Pairs each request the events presenter can send with the view callback that gets its result.
 * These are a full list load, the image list for the add dialog, and add, delete, IndexTop and
 * IndexCancelTop on a single Event, each answered with an Event.
 */
package com.ixralin.life.ui.main.rensheng;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.bean.Event;
import com.ixralin.life.result.IndexEventimgResult;
import com.ixralin.life.result.IndexRenShengResult;

import java.util.List;

public class RenShengContract {

    interface View extends IView {
        void IndexRenshengReturn(IndexRenShengResult indexRenShengResult);

        void IndexEventimgReturn(List<IndexEventimgResult> indexEventimgResults);

        void IndexAddeventReturn(Event event);

        void IndexEventdelReturn(Event event);

        void IndexTopReturn(Event event);

        void IndexCancelTopReturn(Event event);
    }

    interface Presenter extends IPresenter<View> {
        void IndexRensheng();

        void IndexEventimg();

        void IndexAddevent(Event event);

        void IndexEventdel(Event event);

        void IndexTop(Event event);

        void IndexCancelTop( Event event);
    }

}
