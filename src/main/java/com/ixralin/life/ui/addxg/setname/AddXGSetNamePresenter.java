/*
 * Turns each contract request into a request object whose success hook forwards the result to the
 * view. Each method builds an anonymous request subclass, overrides only onSuccessResult, and
 * starts it with the lifecycle provider from the base class. No failure hook is overridden here,
 * so a failed call gets no view callback from this class.
 */
package com.ixralin.life.ui.addxg.setname;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.request.IndexAddDynamicRequest;
import com.ixralin.life.request.UserRandomNameRequest;
import com.ixralin.life.request.UserUsedNameRequest;
import com.ixralin.life.result.UserUsedNameResult;

import java.util.List;

public class AddXGSetNamePresenter extends BasePresenter<AddXGSetNameContract.View> implements AddXGSetNameContract.Presenter {

    public AddXGSetNamePresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void IndexAddDynamic(String eid, String isopen, String content, String imgs, String tid, String name) {
        new IndexAddDynamicRequest(){
            @Override
            public void onSuccessResult(IndexXGView indexXGView) {
                // The result is delivered only while the base view reference and the object it
                // holds are both non-null, so a callback arriving after the view is gone is
                // dropped; the same guard is used in the two methods below.
                if (getBaseView()!=null && getBaseView().get()!=null){
                    getView().IndexAddDynamicReturn(indexXGView);
                }
            }
        }.IndexAddDynamic(getProvider(), eid, isopen, content, imgs, tid, name);
    }

    @Override
    public void UserRandomname() {
        new UserRandomNameRequest(){
            @Override
            public void onSuccessResult(String name) {
                if (getBaseView()!=null && getBaseView().get()!=null){
                    getView().UserRandomnameReturn(name);
                }
            }
        }.UserRandomName(getProvider());
    }

    @Override
    public void UserUsedname() {
        new UserUsedNameRequest(){
            @Override
            public void onSuccessResult(List<UserUsedNameResult> userUsedNameResultList) {
                if (getBaseView()!=null && getBaseView().get()!=null){
                    getView().UserUsednameReturn(userUsedNameResultList);
                }
            }
        }.UserUsedName(getProvider());
    }
}
