/*
 * Runs the music list request for the activity, tied to the lifecycle provider passed in. It hands
 * the result to the view only while the base view reference still holds a view.
 */
package com.ixralin.life.ui.main.music;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.IndexMusicRequest;
import com.ixralin.life.result.IndexMusicResult;

import java.util.List;

public class MusicPresenter extends BasePresenter<MusicContract.View> implements MusicContract.Presenter {

    public MusicPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void IndexMusic() {
        new IndexMusicRequest() {
            @Override
            public void onSuccessResult(List<IndexMusicResult> indexMusicResultList) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexMusicReturn(indexMusicResultList);
                }
            }
        }.IndexMusic(getProvider());
    }

}
