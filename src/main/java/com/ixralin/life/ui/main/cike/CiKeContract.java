package com.ixralin.life.ui.main.cike;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.bean.Event;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.result.IndexEventimgResult;
import com.ixralin.life.result.IndexNowResult;

import java.util.List;

/**
 * Pairs the view callbacks with the presenter requests; each presenter call ends, on success, in
 * the matching Return method on the view.
 */
public class CiKeContract {
    interface View extends IView {


        //每日一刻事件、积分、病症数据
        void IndexNowReturn(IndexNowResult mIndexNowResult);

        //获取当前事件提醒图片
        void IndexEventimgReturn(List<IndexEventimgResult> mLists);

        //添加事件提醒
        void IndexAddeventReturn(Event mEvent);

        //删除事件提醒
        void IndexEventdelReturn(Event mEvent);

        //查看更多事件
        void IndexMoreEventReturn(int flag, List<Event> mEventList);

        //查看更多病症
        void IndexXGMoreReturn(int flag, List<IndexXGView> mList);

        //查看参与的活动
        void UserJoinEventReturn(List<Event> mEventList);

        //查看最近发生病症更多
        void IndexXGLatelyMoreReturn(List<IndexXGView> mList);

    }

    /**
     * Numeric arguments are sent to the server as decimal strings; flag and type come back unchanged
     * in the matching Return call.
     */
    interface Presenter extends IPresenter<View> {


        void IndexNow();

        void IndexEventimg();

        void IndexAddevent(Event mEvent);

        void IndexEventdel(Event mEvent);

        /**
         * flag is passed through to IndexMoreEventReturn so the view can tell which list the page
         * belongs to.
         */
        void IndexMoreEvent(int page, int flag);

        void IndexXGMore(int page, int type);

        void UserJoinEvent(int page);

        void IndexXGLatelyMore(int page);
    }
}
