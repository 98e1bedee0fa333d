/*
 * Shows one page of DialogStar as a four-column grid through StarAdapter. setArguments stores the
 * page's item list as soon as it is called. Later, onViewInit builds the grid and hands that list
 * to the adapter.
 */
package com.ixralin.life.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ixralin.life.R;
import com.ixralin.life.adapter.StarAdapter;
import com.ixralin.life.base.BaseFragment;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.result.IndexEventimgResult;

import java.util.List;

/**
 * DialogStar 中的一页，四列网格
 */

public class DialogStarFragment extends BaseFragment {
    @BindView(R.id.fragment_dialogstar_recycler)
    RecyclerView fragmentDialogstarRecycler;
    private StarAdapter starAdapter;
    /**
     * This page's slice of at most eight items, taken from the arguments.
     */
    private List<IndexEventimgResult> indexEventimgResultList;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // The bundle must hold the list under "IndexEventimgResult", the key DialogStar writes; a
        // null bundle would throw here.
        indexEventimgResultList = (List<IndexEventimgResult>) args.getSerializable("IndexEventimgResult");
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_dialogstar;
    }

    @Override
    protected BasePresenter bindPresenter() {
        // No presenter is used; this page shows data only.
        return null;
    }

    @Override
    protected void onViewInit() {
        // Four columns, so a full page of eight items fills two rows.
        fragmentDialogstarRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        starAdapter = new StarAdapter(getActivity());
        fragmentDialogstarRecycler.setAdapter(starAdapter);
        starAdapter.setNewData(indexEventimgResultList);
    }

    @Override
    protected void sendRequest() {

    }

    /**
     * Only works after onViewInit has run, because starAdapter is created there.
     */
    public void notifyDataSetChanged() {
        starAdapter.notifyDataSetChanged();
    }
}
