/*
 * Shows a vertical list of results that JoinPresenter fetches with type "3", and opens the tapped
 * event's screen only for signed-in users. onViewInit builds the list and adapter and installs a
 * reload callback, and sendRequest issues the first request. IndexXingHaiReturn refills the
 * adapter, stops an optional loading animation and shows an empty view when nothing came back. The
 * fragment also registers with the default EventBus in onCreate, reloads the list whenever an
 * Event is posted, and unregisters in onDestroy.
 */
package com.ixralin.life.ui.main.xinghai.join;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JoinFragment extends BaseFragment<JoinContract.View, JoinPresenter> implements JoinContract.View {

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
    protected JoinPresenter bindPresenter() {
        // The fragment passes itself as the LifecycleProvider, which the presenter hands to each
        // request.
        return new JoinPresenter(this);
    }

    @Override
    protected void onViewInit() {
        fragmentXinghaiList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        indexXingHaiAdapter = new IndexXingHaiAdapter(getActivity());
        indexXingHaiAdapter.setIndexXingHaiAdapter(new IndexXingHaiAdapter.IIndexXingHaiAdapter() {
            @Override
            public void OnClickListener(Event event) {
                // A uid of 0 or an empty token counts as signed out: a dialog offers login (left)
                // or new-user sign-up (right), and the tap does not open the event.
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
        // the same type "3" request.
        setiNotifyDataSetChanged(new INotifyDataSetChanged() {
            @Override
            public void notifyDataSetChanged() {
                indexXingHaiAdapter.notifyDataSetChanged();
            }

            @Override
            public void setNewData() {
                getPresenter().IndexXingHai("3");
            }
        });
    }

    @Override
    protected void sendRequest() {
        // Skipped while the fragment is hidden, so a hidden tab does not fetch.
        if (!isHidden() && isFirstShow) {
            getPresenter().IndexXingHai("3");
        }
    }

    @Override
    public void IndexXingHaiReturn(List<IndexXinghaiResult> indexXinghaiResultList) {

        // Data is replaced before the animation stops; a null or empty list then also gets an
        // EmptyView of type "1".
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering a class with no @Subscribe method, so this call depends on
        // onEventEvent below.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventEvent(Event event) {
        // Any posted Event triggers a fresh type "3" request, whatever the event holds; with no
        // threadMode given, this runs on the posting thread.
        getPresenter().IndexXingHai("3");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check means unregister runs only while the registration from onCreate is still in
        // place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
