/*
 * Shows a vertical list of results that HotPresenter fetches with type "1", and opens the tapped
 * event's screen only for signed-in users. onViewInit builds the list and adapter and installs a
 * callback whose setNewData repeats the same request, while sendRequest issues the first request.
 * Results return through IndexXingHaiReturn, which refills the adapter, stops an optional loading
 * animation and shows an empty view when nothing came back. Two public callback fields connect the
 * fragment to whoever sets them.
 */
package com.ixralin.life.ui.main.xinghai.hot;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ixralin.life.R;
import com.ixralin.life.adapter.IndexXingHaiAdapter;
import com.ixralin.life.base.BaseFragment;
import com.ixralin.life.bean.Event;
import com.ixralin.life.result.IndexXinghaiResult;
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.view.DialogTowChoose;
import com.valnorix.myapplibrary.view.EmptyView;

import java.util.List;

public class HotFragment extends BaseFragment<HotContract.View, HotPresenter> implements HotContract.View {

    @BindView(R.id.fragment_xinghai_list)
    RecyclerView fragmentXinghaiList;

    private IndexXingHaiAdapter indexXingHaiAdapter;

    /**
     * Read only in sendRequest, together with isHidden, to decide whether the request goes out.
     */
    private boolean isFirstShow = true;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_xinghai_list;
    }

    @Override
    protected HotPresenter bindPresenter() {
        // The fragment passes itself as the LifecycleProvider, which the presenter hands to each
        // request it starts.
        return new HotPresenter(this);
    }

    @Override
    protected void onViewInit() {
        fragmentXinghaiList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        indexXingHaiAdapter = new IndexXingHaiAdapter(getActivity());
        indexXingHaiAdapter.setIndexXingHaiAdapter(new IndexXingHaiAdapter.IIndexXingHaiAdapter() {
            @Override
            public void OnClickListener(Event event) {
                // A uid of 0 or an empty token counts as signed out: a two-button dialog then
                // offers login (left) or new-user sign-up (right), and the tap goes no further.
                if (Preferences.getInstance().getUid() == 0 || "".equals(Preferences.getInstance().getToken())) {
                    DialogTowChoose.getNewInstance("为避免你的数据丢失，请登录信标；" +
                            "\n新人请注册", "登录信标", "新人注册")
                            .setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                                @Override
                                public void leftClickListener() {
                                    IntentUtil.StartLoginActivity(getActivity());
                                }

                                @Override
                                public void rightClickListener() {
                                    IntentUtil.StartRookieActivity(getActivity());
                                }
                            }).show(getFragmentManager(), null);
                    return;
                }
                // Signed-in path: opens the event screen with the event's id plus the fixed "" and
                // "0" arguments.
                IntentUtil.StartEventActivity(getActivity(), event.getE_id(), "", "0");
            }
        });
        fragmentXinghaiList.setAdapter(indexXingHaiAdapter);

        // Public holders of iNotifyDataSetChanged can redraw the current rows, or reload them with
        // the same type "1" request used by sendRequest.
        setiNotifyDataSetChanged(new INotifyDataSetChanged() {
            @Override
            public void notifyDataSetChanged() {
                indexXingHaiAdapter.notifyDataSetChanged();
            }

            @Override
            public void setNewData() {
                getPresenter().IndexXingHai("1");
            }
        });
    }

    @Override
    protected void sendRequest() {
        // Skipped while the fragment is hidden, so a hidden tab does not fetch.
        if (!isHidden() && isFirstShow) {
            getPresenter().IndexXingHai("1");
        }
    }

    @Override
    public void IndexXingHaiReturn(List<IndexXinghaiResult> indexXinghaiResultList) {

        // Data is replaced before the animation stops, so the rows are in place when loading ends;
        // a null or empty list then also gets an EmptyView of type "1".
        indexXingHaiAdapter.setNewData(indexXinghaiResultList);
        if (iAnimationDrawableStop != null) {
            iAnimationDrawableStop.AnimationDrawableStop();
        }

        if (indexXinghaiResultList == null || indexXinghaiResultList.size() == 0) {
            indexXingHaiAdapter.setEmptyView(new EmptyView(getActivity()).setType("1"));
        }
    }

    public INotifyDataSetChanged iNotifyDataSetChanged;

    public interface INotifyDataSetChanged {
        void notifyDataSetChanged();

        void setNewData();
    }

    public void setiNotifyDataSetChanged(INotifyDataSetChanged iNotifyDataSetChanged) {
        this.iNotifyDataSetChanged = iNotifyDataSetChanged;
    }

    /**
     * Not assigned in this class; it stays null unless setiAnimationDrawableStop is called, hence
     * the null check in IndexXingHaiReturn.
     */
    public IAnimationDrawableStop iAnimationDrawableStop;

    public interface IAnimationDrawableStop {
        void AnimationDrawableStop();
    }

    public void setiAnimationDrawableStop(IAnimationDrawableStop iAnimationDrawableStop) {
        this.iAnimationDrawableStop = iAnimationDrawableStop;
    }
}
