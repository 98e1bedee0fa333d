/*
 * Declares both sides of the music screen: the presenter's IndexMusic request and the view
 * callback that receives the track list.
 */
package com.ixralin.life.ui.main.music;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.result.IndexMusicResult;

import java.util.List;

public class MusicContract {

    interface View extends IView {
        void IndexMusicReturn(List<IndexMusicResult> indexMusicResultList);
    }

    interface Presenter extends IPresenter<View> {
        void IndexMusic();
    }

}
