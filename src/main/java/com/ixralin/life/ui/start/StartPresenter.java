/*
 * Start-screen presenter with no behaviour of its own; it only passes the lifecycle provider up.
 */
package com.ixralin.life.ui.start;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;

public class StartPresenter extends BasePresenter<StartContract.View> implements StartContract.Presenter  {


    public StartPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }
}
