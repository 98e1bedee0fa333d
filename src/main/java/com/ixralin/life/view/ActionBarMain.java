/*
 * A main-screen title bar with three text tabs and left and right image buttons, inflated from
 * R.layout.actionbar_main and bound to the fields in the constructor. Every tap goes through
 * onViewClicked, which first checks the stored uid and token in Preferences. When the user is
 * logged out, it only calls the listener's noLogin(); otherwise it maps the tapped view to a type
 * number and calls setActionBar. setActionBar highlights the tab for types 0 to 2 and forwards
 * every type to the registered IActionBarMain. setActionBarText swaps the tab captions between two
 * label sets without changing which tab is highlighted.
 */
package com.ixralin.life.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixralin.life.R;
import com.ixralin.life.utils.Preferences;

public class ActionBarMain extends FrameLayout {

    @BindView(R.id.actionbar_main_bg)
    View actionbarMainBg;
    @BindView(R.id.actionbar_main_left)
    ImageView actionbarMainLeft;
    @BindView(R.id.actionbar_main_rensheng)
    TextView actionbarMainRensheng;
    @BindView(R.id.actionbar_main_cike)
    TextView actionbarMainCike;
    @BindView(R.id.actionbar_main_xinghai)
    TextView actionbarMainXinghai;
    @BindView(R.id.actionbar_main_right)
    ImageView actionbarMainRight;

    /**
     * Callback for the host. noLogin() fires on a tap while logged out; onClick(type) receives 0
     * to 2 for the three tabs, 3 for the right image and 4 for the left image.
     */
    public interface IActionBarMain {
        void noLogin();

        void onClick(int type);
    }

    private IActionBarMain iActionBarMain;

    public ActionBarMain(@NonNull Context context) {
        this(context, null);
    }

    public ActionBarMain(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarMain(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.actionbar_main, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    @OnClick({R.id.actionbar_main_cike, R.id.actionbar_main_xinghai, R.id.actionbar_main_left, R.id.actionbar_main_right, R.id.actionbar_main_rensheng})
    public void onViewClicked(View view) {
        // A uid of 0 or an empty token counts as logged out. No tab is then restyled and only
        // noLogin() is sent, so with no listener set the tap does nothing.
        if (Preferences.getInstance().getUid() == 0 || "".equals(Preferences.getInstance().getToken())) {
            if (iActionBarMain != null) {
                iActionBarMain.noLogin();
            }
        } else {
            switch (view.getId()) {
                case R.id.actionbar_main_left:
                    setActionBar(4);
                    break;
                case R.id.actionbar_main_right:
                    setActionBar(3);
                    break;
                case R.id.actionbar_main_rensheng:
                    setActionBar(0);
                    break;
                case R.id.actionbar_main_cike:
                    setActionBar(1);
                    break;
                case R.id.actionbar_main_xinghai:
                    setActionBar(2);
                    break;
            }
        }
    }


    /**
     * 初始化ActionBar字体
     */
    public void initActionBar() {
        // Size 14 is in sp, the TextView default unit; every tab returns to the same small,
        // translucent look before one is highlighted.
        actionbarMainRensheng.setTextSize(14);
        actionbarMainRensheng.setAlpha(0.6f);
        actionbarMainCike.setTextSize(14);
        actionbarMainCike.setAlpha(0.6f);
        actionbarMainXinghai.setTextSize(14);
        actionbarMainXinghai.setAlpha(0.6f);
    }

    /**
     * type 1 人生/此刻/星海，其他 星光/消息/设置
     */
    public void setActionBarText(int type) {
        // Only type 1 picks the first label set; any other value, 0 included, picks the second.
        actionbarMainRensheng.setText(type == 1 ? "人生" : "星光");
        actionbarMainCike.setText(type == 1 ? "此刻" : "消息");
        actionbarMainXinghai.setText(type == 1 ? "星海" : "设置");

    }

    /**
     * Example: setActionBar(1) sets all three tabs to size 14 and alpha 0.6, then sets cike to 18
     * and alpha 1.0, then calls onClick(1). Types 3 and 4, or any other number, change no styling
     * but are still forwarded, so calling this directly also notifies the listener.
     */
    public void setActionBar(int typeFonts) {
        switch (typeFonts) {
            case 0:
                initActionBar();
                actionbarMainRensheng.setTextSize(18);
                actionbarMainRensheng.setAlpha(1.0f);
                break;
            case 1:
                initActionBar();
                actionbarMainCike.setTextSize(18);
                actionbarMainCike.setAlpha(1.0f);
                break;
            case 2:
                initActionBar();
                actionbarMainXinghai.setTextSize(18);
                actionbarMainXinghai.setAlpha(1.0f);
                break;
        }

        if (iActionBarMain != null) {
            iActionBarMain.onClick(typeFonts);
        }
    }

    /**
     * May be set any time after construction; until then, taps and setActionBar calls run without
     * notifying anyone.
     */
    public void setiActionBarMain(IActionBarMain iActionBarMain) {
        this.iActionBarMain = iActionBarMain;

    }

    /*--------------------------------------view-------------------------------------------*/

    public View getActionbarMainBg() {
        return actionbarMainBg;
    }

    /**
     * Exposed for callers that set the image or attach extra behaviour, since this class sets no
     * drawable on either image button.
     */
    public ImageView getActionbarMainLeft() {
        return actionbarMainLeft;
    }

    public ImageView getActionbarMainRight() {
        return actionbarMainRight;
    }
}
