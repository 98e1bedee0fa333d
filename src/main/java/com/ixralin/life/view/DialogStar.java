/*
 * Shows a paged picker of IndexEventimgResult items, eight per page in a ViewPager, with one dot
 * per page marking the current page. getNewInstance stores the list both in the fragment arguments
 * and in static fields, and sets the initial selection. onCreateView splits the list into
 * DialogStarFragment pages and builds the dots. Confirm hands the static selection to the
 * listener, and cancel calls the listener's cancel(). Both then dismiss the dialog. ButterKnife
 * binds the views in onCreateView, and onDestroyView releases them.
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
import com.ixralin.life.result.IndexEventimgResult;
import com.ixralin.life.utils.DensityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分页选择图片的弹窗，每页8个
 */

public class DialogStar extends NoTitleDialogFragment {
    /**
     * Root of the inflated layout.
     */
    private View mContentView;

    /**
     * These are static, so opening a second DialogStar replaces the list and selection of any
     * earlier one; the confirm button sends whatever mIndexEventimgResult holds at click time. The
     * list is also in the arguments, from which onCreateView takes it, so a restored dialog has it.
     */
    public static IndexEventimgResult mIndexEventimgResult;
    /**
     * The full item list; onCreateView reloads it from the arguments, so the static value only
     * matters until then.
     */
    private static List<IndexEventimgResult> mIndexEventimgResultList;
    /**
     * Scratch list for the page being built; a new one is made on each loop pass.
     */
    private static List<IndexEventimgResult> thisIndexEventimgResultList;
    /**
     * Page fragments in order; index i is pager position i and indicator_imgs[i].
     */
    private List<Fragment> fragments;
    private Bundle mBundle;
    private DialogStarFragment dialogStarFragment;
    private ImageView imgView;
    /**
     * One dot view per page, reset and recolored on every page change.
     */
    private ImageView[] indicator_imgs;

    /**
     * The list must be Serializable at runtime, or the cast when building the arguments throws
     * ClassCastException.
     */
    public static DialogStar getNewInstance(List<IndexEventimgResult> indexEventimgResultList, IndexEventimgResult indexEventimgResult) {
        DialogStar dialogStar = new DialogStar();
        // With no selection given, the first item is preselected; an empty list leaves none.
        mIndexEventimgResult = (indexEventimgResult == null && indexEventimgResultList != null && !indexEventimgResultList.isEmpty()) ? indexEventimgResultList.get(0) : indexEventimgResult;
        mIndexEventimgResultList = indexEventimgResultList;
        Bundle bundle = new Bundle();
        bundle.putSerializable("IndexEventimgResultList", (Serializable) indexEventimgResultList);
        dialogStar.setArguments(bundle);
        return dialogStar;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_star, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, mContentView);
        mIndexEventimgResultList = (List<IndexEventimgResult>) getArguments().getSerializable("IndexEventimgResultList");

        dialogStarCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iDialogStar != null) iDialogStar.cancel();
                dismiss();
            }
        });
        // Sends the selection as it is at click time, which is null if the list was empty and no
        // selection was given.
        dialogStarConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iDialogStar != null) iDialogStar.confirm(mIndexEventimgResult);
                dismiss();
            }
        });

        fragments = new ArrayList<>();
        // Page count is the ceiling of size / 8: 17 items gives 17 / 8 = 2, remainder 1, so 3
        // pages; 16 items gives 2 pages; an empty list gives no pages and no dots.
        indicator_imgs = new ImageView[mIndexEventimgResultList.size() % 8 == 0 ? mIndexEventimgResultList.size() / 8 : (mIndexEventimgResultList.size() / 8 + 1)];

        for (int page = 0; page < (mIndexEventimgResultList.size() % 8 == 0 ? mIndexEventimgResultList.size() / 8 : (mIndexEventimgResultList.size() / 8 + 1)); page++) {
            thisIndexEventimgResultList = new ArrayList<>();
            // Page p covers indices p*8 to p*8+7, cut at the list end; with 17 items, page 2 gets
            // only index 16.
            for (int i = page * 8; i < (page + 1) * 8; i++) {
                if (i < mIndexEventimgResultList.size())
                    thisIndexEventimgResultList.add(mIndexEventimgResultList.get(i));
            }
            dialogStarFragment = new DialogStarFragment();
            mBundle = new Bundle();
            // The key "IndexEventimgResult" must match the one DialogStarFragment.setArguments
            // reads.
            mBundle.putSerializable("IndexEventimgResult", (Serializable) thisIndexEventimgResultList);
            dialogStarFragment.setArguments(mBundle);
            fragments.add(dialogStarFragment);

            // Each dot is a 5dp square with 5dp margins on its left and right.
            imgView = new ImageView(getActivity());
            LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(DensityUtil.dip2px(getActivity(), 5), DensityUtil.dip2px(getActivity(), 5));
            params_linear.setMargins(DensityUtil.dip2px(getActivity(), 5), 0, DensityUtil.dip2px(getActivity(), 5), 0);
            imgView.setLayoutParams(params_linear);
            indicator_imgs[page] = imgView;
            // Only the first dot starts highlighted, matching the pager's initial page 0.
            if (page == 0) {
                indicator_imgs[page].setBackgroundResource(R.drawable.dot_ff7a47ff);
            } else {
                indicator_imgs[page].setBackgroundResource(R.drawable.dot_ffe4e7ec);
            }
            dialogStarDot.addView(indicator_imgs[page]);
        }
        // Uses the child fragment manager because the pages are nested inside this dialog
        // fragment.
        CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(getChildFragmentManager(), fragments);

        dialogStarViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Clears every dot before highlighting the selected one, so exactly one dot stays
                // highlighted.
                for (int a = 0; a < indicator_imgs.length; a++) {
                    indicator_imgs[a].setBackgroundResource(R.drawable.dot_ffe4e7ec);
                }
                // A recreated dialog's pager shows the pages the system restored, not these new
                // ones, which were never added and have no adapter.
                if (fragments.get(i).isAdded()) ((DialogStarFragment) fragments.get(i)).notifyDataSetChanged();
                indicator_imgs[i].setBackgroundResource(R.drawable.dot_ff7a47ff);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The adapter is set last, after the dots and the page listener are ready.
        dialogStarViewpager.setAdapter(customPagerAdapter);
        return mContentView;
    }

    /**
     * Listener contract: cancel() on the cancel button, confirm() with the current selection on
     * the confirm button.
     */
    public interface IDialogStar {
        void cancel();

        void confirm(IndexEventimgResult indexEventimgResult);
    }

    /**
     * Optional; both buttons check it for null.
     */
    private IDialogStar iDialogStar;

    /**
     * Set in onCreateView and used in onDestroyView; it is package-private like the bound view
     * fields.
     */
    Unbinder unbinder;

    /**
     * Returns this so the call can be chained onto getNewInstance.
     */
    public DialogStar setiDialogStar(IDialogStar iDialogStar) {
        this.iDialogStar = iDialogStar;
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. A second unbind on the same Unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Filled in by DialogStar_ViewBinding, which writes these package-private fields directly.
     */
    @BindView(R.id.dialog_star_viewpager)
    ViewPager dialogStarViewpager;
    @BindView(R.id.dialog_star_dot)
    LinearLayout dialogStarDot;

    @BindView(R.id.dialog_star_cancel)
    TextView dialogStarCancel;
    @BindView(R.id.dialog_star_confirm)
    TextView dialogStarConfirm;
}
