/*
 * Shows a vertical list of IndexXinghaiResult items fetched through NewPresenter. sendRequest
 * calls IndexXingHai("2"), and the reply comes back to IndexXingHaiReturn, which fills the
 * adapter. Tapping an item opens its event when a login is stored; otherwise a dialog offers login
 * or sign-up. A host can register IAnimationDrawableStop to learn when data has arrived. The host
 * can also read iNotifyDataSetChanged, which onViewInit sets, to redraw or reload the list.
 */
package com.ixralin.life.ui.main.xinghai.news;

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

public class NewFragment extends BaseFragment<NewContract.View,NewPresenter> implements NewContract.View{

    @BindView(R.id.fragment_xinghai_list)
    RecyclerView fragmentXinghaiList;

    private IndexXingHaiAdapter indexXingHaiAdapter;

    /**
     * Gate that sendRequest checks together with isHidden().
     */
    private boolean isFirstShow = true;

    //数据加载完成后停止动画
    public IAnimationDrawableStop iAnimationDrawableStop;

    /**
     * Set by onViewInit to a callback bound to this fragment's adapter and presenter; it is null
     * until then, so callers check it first.
     */
    public INotifyDataSetChanged iNotifyDataSetChanged;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_xinghai_list;
    }

    @Override
    protected NewPresenter bindPresenter() {
        return new NewPresenter(this);
    }

    @Override
    protected void onViewInit() {

        fragmentXinghaiList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        indexXingHaiAdapter = new IndexXingHaiAdapter(getActivity());
        indexXingHaiAdapter.setIndexXingHaiAdapter(new IndexXingHaiAdapter.IIndexXingHaiAdapter() {
            @Override
            public void OnClickListener(Event event) {
                // A uid of 0 or an empty token counts as logged out; the dialog's left button
                // opens login and its right button opens sign-up.
                if (Preferences.getInstance().getUid() == 0 || "".equals(Preferences.getInstance().getToken())){
                    DialogTowChoose.getNewInstance("为避免你的数据丢失，请登录信标；\n" + "新人请注册", "登录信标", "新人注册").setiDialogTowChoose(new DialogTowChoose.IDialogTowChoose() {
                        @Override
                        public void leftClickListener() {
                            IntentUtil.StartLoginActivity(getActivity());
                        }

                        @Override
                        public void rightClickListener() {
                            IntentUtil.StartRookieActivity(getActivity());
                        }
                    }).show(getFragmentManager(),null);
                }else {

                    IntentUtil.StartEventActivity(getActivity(),event.getE_id(),"","0");
                }
            }
        });
        fragmentXinghaiList.setAdapter(indexXingHaiAdapter);

        setiNotifyDataSetChanged(new INotifyDataSetChanged() {
            @Override
            public void notifyDataSetChanged() {
                indexXingHaiAdapter.notifyDataSetChanged();
            }

            @Override
            public void setNewData() {
                // A reload reissues the same type "2" request as sendRequest, so the reply again
                // goes through IndexXingHaiReturn.
                getPresenter().IndexXingHai("2");
            }
        });

    }

    @Override
    protected void sendRequest() {
        if (!isHidden() && isFirstShow){
            getPresenter().IndexXingHai("2");
        }
    }

    @Override
    public void IndexXingHaiReturn(List<IndexXinghaiResult> indexXinghaiResultList) {
        // The adapter gets the list first, even when it is null or empty; the loading animation is
        // then stopped, and an empty result also installs a type "1" EmptyView.
        indexXingHaiAdapter.setNewData(indexXinghaiResultList);
        if (iAnimationDrawableStop != null){
            iAnimationDrawableStop.AnimationDrawableStop();
        }
        if (indexXinghaiResultList == null || indexXinghaiResultList.size() == 0){
            indexXingHaiAdapter.setEmptyView(new EmptyView(getActivity()).setType("1"));
        }
    }

    public void setiNotifyDataSetChanged(INotifyDataSetChanged iNotifyDataSetChanged) {
        this.iNotifyDataSetChanged = iNotifyDataSetChanged;
    }

    public void setiAnimationDrawableStop(IAnimationDrawableStop iAnimationDrawableStop) {
        this.iAnimationDrawableStop = iAnimationDrawableStop;
    }

    /**
     * Implemented by the host to stop its loading animation; it is called once for each result
     * delivered to IndexXingHaiReturn.
     */
    public interface IAnimationDrawableStop{
        void AnimationDrawableStop();
    }

    public interface INotifyDataSetChanged{
        void notifyDataSetChanged();
        void setNewData();
    }

}
