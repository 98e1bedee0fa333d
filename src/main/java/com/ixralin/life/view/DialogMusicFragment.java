/*
 * Shows one page of songs in a four-column grid through MusicAdapter. The page's list is taken
 * from the arguments bundle under "IndexMusicResult" as soon as setArguments runs, and onViewInit
 * hands it to the adapter. There is no presenter, and sendRequest does nothing.
 */
package com.ixralin.life.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ixralin.life.R;
import com.ixralin.life.adapter.MusicAdapter;
import com.ixralin.life.base.BaseFragment;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.result.IndexMusicResult;

import java.util.List;

public class DialogMusicFragment extends BaseFragment {
    private MusicAdapter musicAdapter;
    private List<IndexMusicResult> indexMusicResultList;

    @BindView(R.id.fragment_dialogstar_recycler)
    RecyclerView fragmentDialogstarRecycler;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Reading the list here means it is ready before onViewInit runs. A bundle without the key
        // leaves the list null.
        indexMusicResultList = (List<IndexMusicResult>) args.getSerializable("IndexMusicResult");
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_dialogstar;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onViewInit() {
        fragmentDialogstarRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        musicAdapter = new MusicAdapter(getActivity());
        fragmentDialogstarRecycler.setAdapter(musicAdapter);
        musicAdapter.setNewData(indexMusicResultList);
    }

    @Override
    protected void sendRequest() {

    }

    /**
     * DialogMusic calls this on a page change to redraw the page. musicAdapter exists only after
     * onViewInit, so an earlier call throws NullPointerException.
     */
    public void notifyDataSetChanged() {
        musicAdapter.notifyDataSetChanged();
    }

}
