/*
 * Defines both sides of the set-name screen. The Presenter makes three requests: publish with a
 * name, fetch a random name, and fetch the names used before. The View has one callback for each
 * request to receive its result.
 */
package com.ixralin.life.ui.addxg.setname;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.result.UserUsedNameResult;

import java.util.List;

public class AddXGSetNameContract {

    interface View extends IView {

        /**
         * 发布星光成功
         *
         * @param mIndexXGView
         */
        void IndexAddDynamicReturn(IndexXGView mIndexXGView);

        /**
         * 得到随机名字
         *
         * @param name
         */
        void UserRandomnameReturn(String name);

        /**
         * 以前用过的名字
         *
         * @param userUsedNameResultList
         */
        void UserUsednameReturn(List<UserUsedNameResult> userUsedNameResultList);
    }

    interface Presenter extends IPresenter<View> {

        /**
         * name is the chosen post name; the other five values pass through unchanged from the
         * activity's intent extras.
         */
        void IndexAddDynamic(String eid, String isopen, String content, String imgs, String tid, String name);

        void UserRandomname();

        void UserUsedname();
    }
}
