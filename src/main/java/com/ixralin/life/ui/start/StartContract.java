/*
 * Empty view and presenter contracts for the start screen.
 */
package com.ixralin.life.ui.start;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;

public class StartContract {

    interface View extends IView {
    }

    interface Presenter extends IPresenter<View> {
    }
}
