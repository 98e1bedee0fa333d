/*
 * Wraps a PopupWindow with four actions for an Event: edit, top, delete and fabuxg. Each action
 * forwards to IPopupWindowRenSheng when a callback is set. The constructor inflates the layout,
 * picks the top button's icon from the event, wires the clicks and builds the window. show places
 * the window and dismiss closes it. Clicking an action does not close the popup, so the owner of
 * the callback has to call dismiss.
 */
package com.ixralin.life.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ixralin.life.R;
import com.ixralin.life.bean.Event;

public class PopupWindowRenSheng {
    private Event mEvent;
    private PopupWindow popupWindow;
    private IPopupWindowRenSheng iPopupWindowRenSheng;

    /**
     * The event must be non-null because its flags are read here. The callback can be set after
     * construction, since each click reads the field when it happens.
     */
    public PopupWindowRenSheng(Context context, Event event) {
        this.mEvent = event;
        View mView = LayoutInflater.from(context).inflate(R.layout.popupwindow_rensheng, null);
        mView.findViewById(R.id.popupwindow_rensheng_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iPopupWindowRenSheng != null) {
                    iPopupWindowRenSheng.editOnClick();
                }
            }
        });
        ImageView view = mView.findViewById(R.id.popupwindow_rensheng_top);
        // Every branch below overwrites this value. With is_event_with true, e_top "1" gives
        // zhiding and anything else gives hdyc, and with it false the two are swapped. So zhiding
        // shows exactly when both conditions agree, and a null e_top counts as not "1".
        int iconRes=R.mipmap.icon_bianji_zhiding_44;
        if (mEvent.isIs_event_with()) {
            if ("1".equals(mEvent.getE_top())) {
                iconRes=R.mipmap.icon_bianji_zhiding_44;
            } else {
                iconRes=R.mipmap.icon_bianji_hdyc_44;
            }
        } else {
            if ("1".equals(mEvent.getE_top())) {
                iconRes=R.mipmap.icon_bianji_hdyc_44;
            } else {
                iconRes=R.mipmap.icon_bianji_zhiding_44;
            }
        }
        view.setImageResource(iconRes);
        mView.findViewById(R.id.popupwindow_rensheng_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iPopupWindowRenSheng != null) {
                    iPopupWindowRenSheng.topOnClick();
                }
            }
        });
        mView.findViewById(R.id.popupwindow_rensheng_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iPopupWindowRenSheng != null) {
                    iPopupWindowRenSheng.deleteOnClick();
                }
            }
        });
        mView.findViewById(R.id.popupwindow_rensheng_fabuxg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iPopupWindowRenSheng != null) {
                    iPopupWindowRenSheng.fabuxgOnClick();
                }
            }
        });
        // WRAP_CONTENT sizes the window to the view, which was inflated without a parent.
        popupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background drawable, so a touch outside the popup
        // or the back key closes it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(mView);
    }

    /**
     * x and y are offsets from the position that gravity picks within the parent's window.
     */
    public void show(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void setiPopupWindowRenSheng(IPopupWindowRenSheng iPopupWindowRenSheng) {
        this.iPopupWindowRenSheng = iPopupWindowRenSheng;
    }

    public interface IPopupWindowRenSheng {
        void editOnClick();

        void topOnClick();

        void deleteOnClick();

        void fabuxgOnClick();
    }

    public void dismiss(){
        popupWindow.dismiss();
    }
}
