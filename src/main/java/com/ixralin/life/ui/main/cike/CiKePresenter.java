/*
 * Turns each action of the cike page into a one-off network request and hands the parsed result
 * back to the view through the matching Return method. Every call builds an anonymous request
 * subclass and starts it with the lifecycle provider given to the constructor. Its success
 * callback first checks that the view is still attached, then forwards the result. Only success is
 * forwarded; nothing here handles a failed request.
 */
package com.ixralin.life.ui.main.cike;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.bean.Event;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.request.IndexAddEventRequest;
import com.ixralin.life.request.IndexEventDelRequest;
import com.ixralin.life.request.IndexEventimgRequest;
import com.ixralin.life.request.IndexMoreEventRequest;
import com.ixralin.life.request.IndexNowRequest;
import com.ixralin.life.request.IndexXGLatelyMoreRequest;
import com.ixralin.life.request.IndexXGMoreRequest;
import com.ixralin.life.request.UserJoinEventRequest;
import com.ixralin.life.result.IndexEventimgResult;
import com.ixralin.life.result.IndexNowResult;

import java.util.List;

public class CiKePresenter extends BasePresenter<CiKeContract.View> implements CiKeContract.Presenter {
    /**
     * The provider is kept by the base class and passed to every request started here.
     */
    public CiKePresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    //每日一刻事件、积分、病症数据
    @Override
    public void IndexNow() {
        new IndexNowRequest() {
            @Override
            public void onSuccessResult(IndexNowResult data) {
                // Both checks are needed: the holder itself may be null, and the view it refers to
                // may be gone once the screen has closed. In either case the result is dropped
                // silently.
                if (getBaseView() == null || getBaseView().get() == null) {
                    return;
                }
                getView().IndexNowReturn(data);
            }
        }.IndexNow(getProvider());
    }

    //获取当前事件提醒图片
    @Override
    public void IndexEventimg() {
        new IndexEventimgRequest() {
            @Override
            public void onSuccessResult(List<IndexEventimgResult> data) {
                if (getBaseView() == null || getBaseView().get() == null) {
                    return;
                }
                getView().IndexEventimgReturn(data);
            }
        }.IndexEventimg(getProvider());
    }

    //添加事件提醒
    @Override
    public void IndexAddevent(final Event mEvent) {
        // The view receives the Event parsed from the server's response, not the object passed in,
        // unlike IndexEventdel below.
        new IndexAddEventRequest() {
            @Override
            public void onSuccessResult(Event data) {
                if (getBaseView() == null || getBaseView().get() == null) {
                    return;
                }
                getView().IndexAddeventReturn(data);
            }
        }.IndexAddEvent(getProvider(), mEvent);
    }

    //删除事件提醒
    @Override
    public void IndexEventdel(final Event mEvent) {
        // The server's string reply is ignored. The view gets back the same Event the caller
        // passed in, captured as final, so mEvent must be non-null because getE_id is read before
        // the request starts.
        new IndexEventDelRequest() {
            @Override
            public void onSuccessResult(String data) {
                if (getBaseView() == null || getBaseView().get() == null) {
                    return;
                }
                getView().IndexEventdelReturn(mEvent);
            }
        }.IndexEventDel(getProvider(), mEvent.getE_id());
    }

    //查看更多事件
    @Override
    public void IndexMoreEvent(int page, final int flag) {
        // flag is captured per call rather than read from a shared field, so with several of these
        // in flight each callback reports the flag of its own request.
        new IndexMoreEventRequest() {
            @Override
            public void onSuccessResult(List<Event> data) {
                if (getBaseView() == null || getBaseView().get() == null) {
                    return;
                }
                getView().IndexMoreEventReturn(flag, data);
            }
        }.IndexMoreEvent(getProvider(), page + "", flag + "");
    }

    //查看更多病症
    @Override
    public void IndexXGMore(int page, final int type) {
        new IndexXGMoreRequest() {
            @Override
            public void onSuccessResult(List<IndexXGView> data) {
                if (getBaseView() == null || getBaseView().get() == null) {
                    return;
                }
                getView().IndexXGMoreReturn(type, data);
            }
        }.IndexXGMore(getProvider(), page + "", type + "");
    }

    //查看参与的活动
    @Override
    public void UserJoinEvent(int page) {
        // No flag or page travels back with the result, so the view receives only the list.
        new UserJoinEventRequest() {
            @Override
            public void onSuccessResult(List<Event> data) {
                if (getBaseView() == null || getBaseView().get() == null) {
                    return;
                }
                getView().UserJoinEventReturn(data);
            }
        }.UserJoinEvent(getProvider(), page + "");
    }

    //查看最近发生病症更多
    @Override
    public void IndexXGLatelyMore(int page) {
        new IndexXGLatelyMoreRequest() {
            @Override
            public void onSuccessResult(List<IndexXGView> data) {
                if (getBaseView() == null || getBaseView().get() == null) {
                    return;
                }
                getView().IndexXGLatelyMoreReturn(data);
            }
        }.IndexXGLatelyMore(getProvider(), page + "");
    }

}
