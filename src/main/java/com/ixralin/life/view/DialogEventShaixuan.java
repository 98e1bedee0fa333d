/*
 * Shows a dialog with two single-choice groups, one for sex and one for age, and hands the chosen
 * pair of codes to a listener on confirm. getNewInstance stores the starting codes in static
 * fields. onCreateView binds the views and calls initView, which resets every option to white and
 * unmarked and then highlights the option that matches each current code. Each option click
 * overwrites one code and calls initView again to redraw. Confirm passes both codes to the
 * IDialogEventShaixuan listener, if one is set, and then dismisses. Codes are strings: empty for
 * the no-choice option, "1" or "2" for sex, and "1" to "7" for age.
 */
package com.ixralin.life.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixralin.life.R;

public class DialogEventShaixuan extends NoTitleDialogFragment {
    /**
     * Holds the binding made in onCreateView and released in onDestroyView, so it is non-null only
     * between those two calls.
     */
    Unbinder unbinder;
    /**
     * These are static, so every instance of this dialog shares the current codes and they outlast
     * a single showing. getNewInstance and the option clicks write them; initView and confirm read
     * them.
     */
    private static String sex, age;
    /**
     * Each option is a pair: an ImageView marker and a TextView label. initView shows the marker
     * and recolors the label of the selected option only.
     */
    @BindView(R.id.dialog_event_shaixuan_sex_null_image)
    ImageView dialogEventShaixuanSexNullImage;
    @BindView(R.id.dialog_event_shaixuan_sex_null_value)
    TextView dialogEventShaixuanSexNullValue;
    @BindView(R.id.dialog_event_shaixuan_sex_gay_image)
    ImageView dialogEventShaixuanSexGayImage;
    @BindView(R.id.dialog_event_shaixuan_sex_gay_value)
    TextView dialogEventShaixuanSexGayValue;
    @BindView(R.id.dialog_event_shaixuan_sex_isomerism_image)
    ImageView dialogEventShaixuanSexIsomerismImage;
    @BindView(R.id.dialog_event_shaixuan_sex_isomerism_value)
    TextView dialogEventShaixuanSexIsomerismValue;
    @BindView(R.id.dialog_event_shaixuan_age_null_image)
    ImageView dialogEventShaixuanAgeNullImage;
    @BindView(R.id.dialog_event_shaixuan_age_null_value)
    TextView dialogEventShaixuanAgeNullValue;
    @BindView(R.id.dialog_event_shaixuan_age_79_image)
    ImageView dialogEventShaixuanAge79Image;
    @BindView(R.id.dialog_event_shaixuan_age_79_value)
    TextView dialogEventShaixuanAge79Value;
    @BindView(R.id.dialog_event_shaixuan_age_80_image)
    ImageView dialogEventShaixuanAge80Image;
    @BindView(R.id.dialog_event_shaixuan_age_80_value)
    TextView dialogEventShaixuanAge80Value;
    @BindView(R.id.dialog_event_shaixuan_age_85_image)
    ImageView dialogEventShaixuanAge85Image;
    @BindView(R.id.dialog_event_shaixuan_age_85_value)
    TextView dialogEventShaixuanAge85Value;
    @BindView(R.id.dialog_event_shaixuan_age_90_image)
    ImageView dialogEventShaixuanAge90Image;
    @BindView(R.id.dialog_event_shaixuan_age_90_value)
    TextView dialogEventShaixuanAge90Value;
    @BindView(R.id.dialog_event_shaixuan_age_95_image)
    ImageView dialogEventShaixuanAge95Image;
    @BindView(R.id.dialog_event_shaixuan_age_95_value)
    TextView dialogEventShaixuanAge95Value;
    @BindView(R.id.dialog_event_shaixuan_age_00_image)
    ImageView dialogEventShaixuanAge00Image;
    @BindView(R.id.dialog_event_shaixuan_age_00_value)
    TextView dialogEventShaixuanAge00Value;
    @BindView(R.id.dialog_event_shaixuan_age_05_image)
    ImageView dialogEventShaixuanAge05Image;
    @BindView(R.id.dialog_event_shaixuan_age_05_value)
    TextView dialogEventShaixuanAge05Value;

    /**
     * Set through setiDialogEventShaixuan. If it is never set, confirm only dismisses.
     */
    private IDialogEventShaixuan iDialogEventShaixuan;

    /**
     * Receives the codes in the same form as the static fields: an empty string or a digit string.
     */
    public interface IDialogEventShaixuan {
        void onConfirm(String sex, String age);
    }

    /**
     * Writes the codes before the dialog is shown. Because they are static, a second call also
     * changes what an instance already showing reads. A null code matches no branch in initView,
     * so that group starts with nothing highlighted.
     */
    public static DialogEventShaixuan getNewInstance(String mSex, String mAge) {
        DialogEventShaixuan dialogEventShaixuan = new DialogEventShaixuan();
        sex = mSex;
        age = mAge;
        return dialogEventShaixuan;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mContentView = inflater.inflate(R.layout.dialog_event_shaixuan, container, false);
        // initView reads the bound views, so it has to run after ButterKnife.bind.
        unbinder = ButterKnife.bind(this, mContentView);
        initView();
        return mContentView;
    }

    /**
     * Clears every option first and then highlights at most one per group, so after a click no
     * earlier selection stays marked.
     */
    public void initView() {
        // White is the unselected color for every label; the c_ff13f5d2 color below marks the
        // selected one.
        dialogEventShaixuanSexNullValue.setTextColor(getResources().getColor(R.color.c_ffffff));
        dialogEventShaixuanSexGayValue.setTextColor(getResources().getColor(R.color.c_ffffff));
        dialogEventShaixuanSexIsomerismValue.setTextColor(getResources().getColor(R.color.c_ffffff));
        dialogEventShaixuanAgeNullValue.setTextColor(getResources().getColor(R.color.c_ffffff));
        dialogEventShaixuanAge05Value.setTextColor(getResources().getColor(R.color.c_ffffff));
        dialogEventShaixuanAge00Value.setTextColor(getResources().getColor(R.color.c_ffffff));
        dialogEventShaixuanAge95Value.setTextColor(getResources().getColor(R.color.c_ffffff));
        dialogEventShaixuanAge90Value.setTextColor(getResources().getColor(R.color.c_ffffff));
        dialogEventShaixuanAge85Value.setTextColor(getResources().getColor(R.color.c_ffffff));
        dialogEventShaixuanAge80Value.setTextColor(getResources().getColor(R.color.c_ffffff));
        dialogEventShaixuanAge79Value.setTextColor(getResources().getColor(R.color.c_ffffff));
        // INVISIBLE, unlike GONE, keeps each marker's space in the layout, so the rows don't shift
        // when the selection moves.
        dialogEventShaixuanSexNullImage.setVisibility(View.INVISIBLE);
        dialogEventShaixuanSexGayImage.setVisibility(View.INVISIBLE);
        dialogEventShaixuanSexIsomerismImage.setVisibility(View.INVISIBLE);
        dialogEventShaixuanAgeNullImage.setVisibility(View.INVISIBLE);
        dialogEventShaixuanAge05Image.setVisibility(View.INVISIBLE);
        dialogEventShaixuanAge00Image.setVisibility(View.INVISIBLE);
        dialogEventShaixuanAge95Image.setVisibility(View.INVISIBLE);
        dialogEventShaixuanAge90Image.setVisibility(View.INVISIBLE);
        dialogEventShaixuanAge85Image.setVisibility(View.INVISIBLE);
        dialogEventShaixuanAge80Image.setVisibility(View.INVISIBLE);
        dialogEventShaixuanAge79Image.setVisibility(View.INVISIBLE);
        // Only "", "1" and "2" are matched; any other sex code, null included, leaves every sex
        // option unmarked. For example, sex "2" recolors the isomerism label and shows its marker.
        if ("".equals(sex)) {
            dialogEventShaixuanSexNullValue.setTextColor(getResources().getColor(R.color.c_ff13f5d2));
            dialogEventShaixuanSexNullImage.setVisibility(View.VISIBLE);
        } else if ("1".equals(sex)) {
            dialogEventShaixuanSexGayValue.setTextColor(getResources().getColor(R.color.c_ff13f5d2));
            dialogEventShaixuanSexGayImage.setVisibility(View.VISIBLE);
        } else if ("2".equals(sex)) {
            dialogEventShaixuanSexIsomerismValue.setTextColor(getResources().getColor(R.color.c_ff13f5d2));
            dialogEventShaixuanSexIsomerismImage.setVisibility(View.VISIBLE);
        }
        // Age codes map in order: "1" to the 79 option, up through "7" to the 05 option. For
        // example, age "4" highlights the 90 option and leaves the other seven plain.
        if ("".equals(age)) {
            dialogEventShaixuanAgeNullValue.setTextColor(getResources().getColor(R.color.c_ff13f5d2));
            dialogEventShaixuanAgeNullImage.setVisibility(View.VISIBLE);
        } else if ("1".equals(age)) {
            dialogEventShaixuanAge79Value.setTextColor(getResources().getColor(R.color.c_ff13f5d2));
            dialogEventShaixuanAge79Image.setVisibility(View.VISIBLE);
        } else if ("2".equals(age)) {
            dialogEventShaixuanAge80Value.setTextColor(getResources().getColor(R.color.c_ff13f5d2));
            dialogEventShaixuanAge80Image.setVisibility(View.VISIBLE);
        } else if ("3".equals(age)) {
            dialogEventShaixuanAge85Value.setTextColor(getResources().getColor(R.color.c_ff13f5d2));
            dialogEventShaixuanAge85Image.setVisibility(View.VISIBLE);
        } else if ("4".equals(age)) {
            dialogEventShaixuanAge90Value.setTextColor(getResources().getColor(R.color.c_ff13f5d2));
            dialogEventShaixuanAge90Image.setVisibility(View.VISIBLE);
        } else if ("5".equals(age)) {
            dialogEventShaixuanAge95Value.setTextColor(getResources().getColor(R.color.c_ff13f5d2));
            dialogEventShaixuanAge95Image.setVisibility(View.VISIBLE);
        } else if ("6".equals(age)) {
            dialogEventShaixuanAge00Value.setTextColor(getResources().getColor(R.color.c_ff13f5d2));
            dialogEventShaixuanAge00Image.setVisibility(View.VISIBLE);
        } else if ("7".equals(age)) {
            dialogEventShaixuanAge05Value.setTextColor(getResources().getColor(R.color.c_ff13f5d2));
            dialogEventShaixuanAge05Image.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base teardown so the bound fields are cleared once the view is gone.
        unbinder.unbind();
    }

    /**
     * One handler covers every id in the annotation, and the switch dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.dialog_event_shaixuan_cancel, R.id.dialog_event_shaixuan_confirm, R.id.dialog_event_shaixuan_sex_null, R.id.dialog_event_shaixuan_sex_gay, R.id.dialog_event_shaixuan_sex_isomerism, R.id.dialog_event_shaixuan_age_null, R.id.dialog_event_shaixuan_age_79, R.id.dialog_event_shaixuan_age_80, R.id.dialog_event_shaixuan_age_85, R.id.dialog_event_shaixuan_age_90, R.id.dialog_event_shaixuan_age_95, R.id.dialog_event_shaixuan_age_00, R.id.dialog_event_shaixuan_age_05})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel only dismisses. The static codes keep any option clicked before it, so
            // getNewInstance is what sets them again.
            case R.id.dialog_event_shaixuan_cancel:
                dismiss();
                break;
            // The listener gets the codes as they stand at confirm time, including changes made by
            // clicks in this showing.
            case R.id.dialog_event_shaixuan_confirm:
                if (this.iDialogEventShaixuan != null) {
                    this.iDialogEventShaixuan.onConfirm(sex, age);
                }
                dismiss();
                break;
            // Each option click stores its code in the shared field and redraws through initView.
            // The new code is reported only on confirm.
            case R.id.dialog_event_shaixuan_sex_null:
                sex = "";
                initView();
                break;
            case R.id.dialog_event_shaixuan_sex_gay:
                sex = "1";
                initView();
                break;
            case R.id.dialog_event_shaixuan_sex_isomerism:
                sex = "2";
                initView();
                break;
            case R.id.dialog_event_shaixuan_age_null:
                age = "";
                initView();
                break;
            // Age ids map to codes in ascending order, 79 to "1" through 05 to "7", matching the
            // branches in initView.
            case R.id.dialog_event_shaixuan_age_79:
                age = "1";
                initView();
                break;
            case R.id.dialog_event_shaixuan_age_80:
                age = "2";
                initView();
                break;
            case R.id.dialog_event_shaixuan_age_85:
                age = "3";
                initView();
                break;
            case R.id.dialog_event_shaixuan_age_90:
                age = "4";
                initView();
                break;
            case R.id.dialog_event_shaixuan_age_95:
                age = "5";
                initView();
                break;
            case R.id.dialog_event_shaixuan_age_00:
                age = "6";
                initView();
                break;
            case R.id.dialog_event_shaixuan_age_05:
                age = "7";
                initView();
                break;
        }
    }

    /**
     * Returns this so it can be chained after getNewInstance.
     */
    public DialogEventShaixuan setiDialogEventShaixuan(IDialogEventShaixuan iDialogEventShaixuan) {
        this.iDialogEventShaixuan = iDialogEventShaixuan;
        return this;
    }
}
