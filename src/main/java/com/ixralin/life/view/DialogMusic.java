/*
 * Shows a paged music picker. The song list given to getNewInstance is split into pages of up to
 * eight songs, and each page is a DialogMusicFragment in a ViewPager with a row of indicator dots.
 * getNewInstance stores the list and the current selection in static fields, and defaults the
 * selection to the first song when none is given. Cancel and confirm call the optional
 * IDialogMusic listener and then dismiss; confirm passes mIndexMusicResult, which is public and
 * static. Selecting a page resets the dots, refreshes that page's adapter and highlights its dot.
 */
package com.ixralin.life.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixralin.life.R;
import com.ixralin.life.adapter.CustomPagerAdapter;
import com.ixralin.life.result.IndexMusicResult;
import com.ixralin.life.utils.DensityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DialogMusic extends NoTitleDialogFragment {
    Unbinder unbinder;
    /**
     * Static, so the full list and the per-page working list are shared by all instances.
     * onCreateView reads mIndexMusicResultList, so getNewInstance must run first.
     */
    private static List<IndexMusicResult> mIndexMusicResultList, thisIndexMusicResultList;
    public static IndexMusicResult mIndexMusicResult;
    private View mContentView;

    @BindView(R.id.dialog_music_cancel)
    TextView dialogmusicCancel;
    @BindView(R.id.dialog_music_confirm)
    TextView dialogmusicConfirm;
    @BindView(R.id.dialog_music_dot)
    LinearLayout dialogmusicDot;
    @BindView(R.id.dialog_music_viewpager)
    ViewPager dialogmusicViewpager;

    private IDialogMusic iDialogMusic;
    private Bundle mBundle;
    private List<Fragment> fragments;
    private ImageView[] indicator_imgs;
    private DialogMusicFragment dialogMusicFragment;
    private ImageView imgView;

    public static DialogMusic getNewInstance(List<IndexMusicResult> indexMusicResultList, IndexMusicResult indexMusicResult) {
        DialogMusic dialogMusic = new DialogMusic();
        mIndexMusicResultList = indexMusicResultList;
        // With no selection given, the first song is used; get(0) throws on an empty list. A null
        // list leaves the selection null, and onCreateView later needs the list to be non-null.
        if (indexMusicResult == null && indexMusicResultList != null)
            indexMusicResult = indexMusicResultList.get(0);
        mIndexMusicResult = indexMusicResult;
        return dialogMusic;
    }

    public interface IDialogMusic {
        void cancel();

        void confirm(IndexMusicResult musicResult);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_music, container, false);
        unbinder = ButterKnife.bind(this, mContentView);

        dialogmusicCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogMusic != null) {
                    iDialogMusic.cancel();
                }
                dismiss();
            }
        });
        dialogmusicConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogMusic != null) {
                    iDialogMusic.confirm(mIndexMusicResult);
                }
                dismiss();
            }
        });
        fragments = new ArrayList<>();
        // One page per 8 songs, each with its own indicator dot
        indicator_imgs = new ImageView[mIndexMusicResultList.size() % 8 == 0 ? mIndexMusicResultList.size() / 8 : mIndexMusicResultList.size() / 8 + 1];
        // The page count is the ceiling of size / 8. For example, 17 songs give 17 / 8 = 2 with
        // remainder 1, so 3 pages and 3 dots. An empty list gives 0 pages.
        for (int page = 0; page < (mIndexMusicResultList.size() % 8 == 0 ? mIndexMusicResultList.size() / 8 : mIndexMusicResultList.size() / 8 + 1); page++) {
            // Each page gets a new list because each fragment keeps the list it receives.
            thisIndexMusicResultList = new ArrayList<>();
            // Collects indexes page*8 up to page*8+7 and skips any past the end. With 17 songs,
            // page 2 holds only index 16.
            for (int i = page * 8; i < (page + 1) * 8; i++) {
                if (i < mIndexMusicResultList.size())
                    thisIndexMusicResultList.add(mIndexMusicResultList.get(i));
            }
            dialogMusicFragment = new DialogMusicFragment();
            mBundle = new Bundle();
            // Passed under the key "IndexMusicResult", which DialogMusicFragment.setArguments
            // reads back. The Serializable cast works because the list is an ArrayList.
            mBundle.putSerializable("IndexMusicResult", (Serializable) thisIndexMusicResultList);
            dialogMusicFragment.setArguments(mBundle);
            fragments.add(dialogMusicFragment);
            imgView = new ImageView(getActivity());
            // Each dot is 5 dp square with 5 dp margins on the left and right, converted to pixels
            // by DensityUtil.
            LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(DensityUtil.dip2px(getActivity(), 5.0F), DensityUtil.dip2px(getActivity(), 5.0F));
            params_linear.setMargins(DensityUtil.dip2px(getActivity(), 5.0F), 0, DensityUtil.dip2px(getActivity(), 5.0F), 0);
            imgView.setLayoutParams(params_linear);
            indicator_imgs[page] = imgView;
            // The first page is shown first, so only its dot starts in the highlight drawable.
            if (page == 0) {
                indicator_imgs[page].setBackgroundResource(R.drawable.dot_ff7a47ff);
            } else {
                indicator_imgs[page].setBackgroundResource(R.drawable.dot_ffe4e7ec);
            }
            dialogmusicDot.addView(indicator_imgs[page]);
        }
        // Uses the child fragment manager, so the page fragments belong to this dialog fragment
        // rather than to the activity.
        CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(getChildFragmentManager(), fragments);
        dialogmusicViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicator_imgs.length; i++) {
                    indicator_imgs[i].setBackgroundResource(R.drawable.dot_ffe4e7ec);
                }
                ((DialogMusicFragment) fragments.get(position)).notifyDataSetChanged();
                indicator_imgs[position].setBackgroundResource(R.drawable.dot_ff7a47ff);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is added before the adapter is set.
        dialogmusicViewpager.setAdapter(customPagerAdapter);
        return mContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Returns this so it can be chained after getNewInstance. Without a listener, cancel and
     * confirm only dismiss.
     */
    public DialogMusic setiDialogMusic(IDialogMusic iDialogMusic) {
        this.iDialogMusic = iDialogMusic;
        return this;
    }
}
