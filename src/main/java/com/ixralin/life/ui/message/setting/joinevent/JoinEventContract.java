/*
 * Pairs the join-event presenter, which takes a page number, with the view method that receives
 * that page's events.
 */
package com.ixralin.life.ui.message.setting.joinevent;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.bean.Event;

import java.util.List;

public class JoinEventContract {

    interface Presenter extends IPresenter<View>{

        void UserJoinEvent(int page);

    }

    interface View extends IView{

        void UserJoinEventReturn(List<Event> eventList);

    }

}
