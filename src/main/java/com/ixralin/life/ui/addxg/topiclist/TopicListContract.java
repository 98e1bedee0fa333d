/*
 * Pairs the topic list presenter, which loads topics for an eid, with its view, which receives
 * either the loaded list or a bare error callback.
 */
package com.ixralin.life.ui.addxg.topiclist;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.bean.Topic;

import java.util.List;

public class TopicListContract {
    interface Presenter extends IPresenter<TopicListContract.View> {

        void IndexTopicList(String eid);
    }

    interface View extends IView {

        void IndexTopicListReturn(List<Topic> topicList);

        /**
         * Called when the request fails, after its message is shown.
         */
        void IndexTopicListError();
    }
}
