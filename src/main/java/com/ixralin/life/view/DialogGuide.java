/*
 * Shows a guide dialog with up to three panels, picking which panel to show from flags read
 * through PreferencesJPush. onCreateView makes visible the first panel whose flag is true,
 * checking one, then two, then three. Each panel's acknowledge button sets its flag to false so
 * that panel is not picked again. Acknowledging panel one moves on to panel two if its flag is
 * still set; panels two and three dismiss directly.
 */
package com.ixralin.life.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixralin.life.R;
import com.ixralin.life.utils.PreferencesJPush;

public class DialogGuide extends NoTitleDialogFragment {
    Unbinder unbinder;
    @BindView(R.id.dialog_guide_one)
    RelativeLayout dialogGuideOne;
    @BindView(R.id.dialog_guide_two)
    RelativeLayout dialogGuideTwo;
    @BindView(R.id.dialog_guide_three)
    RelativeLayout dialogGuideThree;

    public static DialogGuide getNewInstance() {
        return new DialogGuide();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mContentView = inflater.inflate(R.layout.dialog_guide, container, false);
        unbinder = ButterKnife.bind(this, mContentView);
        // At most one panel is made visible here. If no flag is true, no panel is made visible.
        if (PreferencesJPush.getInstance().getGuide_one()) {
            dialogGuideOne.setVisibility(View.VISIBLE);
        } else if (PreferencesJPush.getInstance().getGuide_two()) {
            dialogGuideTwo.setVisibility(View.VISIBLE);
        } else if (PreferencesJPush.getInstance().getGuide_three()) {
            dialogGuideThree.setVisibility(View.VISIBLE);
        }
        // Back presses and outside touches don't close it, so only the acknowledge buttons lead to
        // dismiss.
        setCancelable(false);
        return mContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.dialog_guide_one_iknow, R.id.dialog_guide_two_iknow, R.id.dialog_guide_three_iknoe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_guide_one_iknow:
                // The flag is saved as false before moving on, so later showings skip panel one.
                PreferencesJPush.getInstance().saveGuide_one(false);
                dialogGuideOne.setVisibility(View.GONE);
                if (PreferencesJPush.getInstance().getGuide_two()) {
                    dialogGuideTwo.setVisibility(View.VISIBLE);
                } else {
                    dismiss();
                }
                break;
            case R.id.dialog_guide_two_iknow:
                dialogGuideTwo.setVisibility(View.GONE);
                PreferencesJPush.getInstance().saveGuide_two(false);
                dismiss();
                break;
            // The id is spelled iknoe as it stands and has to match the layout.
            case R.id.dialog_guide_three_iknoe:
                dialogGuideThree.setVisibility(View.GONE);
                PreferencesJPush.getInstance().saveGuide_three(false);
                dismiss();
                break;
        }
    }
}
