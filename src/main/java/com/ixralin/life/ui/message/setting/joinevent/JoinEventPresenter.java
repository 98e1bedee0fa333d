/*
 * Fetches one page of the user's joined events through a request object and hands the result to
 * the view. It skips the hand-off when the screen's view is gone.
 */
package com.ixralin.life.ui.message.setting.joinevent;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.bean.Event;
import com.ixralin.life.request.UserJoinEventRequest;

import java.util.List;

public class JoinEventPresenter extends BasePresenter<JoinEventContract.View> implements JoinEventContract.Presenter{

    public JoinEventPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void UserJoinEvent(int page) {

        // The page number is sent as text, built with page + "", together with the lifecycle
        // provider.
        new UserJoinEventRequest(){

            @Override
            public void onSuccessResult(List<Event> eventList) {
                // Drops the result when the view holder is null or holds nothing, so a closed
                // screen is not touched. Otherwise the list, null included, goes to
                // UserJoinEventReturn.
                if(getBaseView() == null
                        || getBaseView().get() == null) {
                    return ;
                }

                getView().UserJoinEventReturn(eventList);

            }
        }.UserJoinEvent(getProvider(), page + "");

    }
}
