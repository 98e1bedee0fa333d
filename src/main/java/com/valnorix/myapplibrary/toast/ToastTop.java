/*
 * Shows short toasts stretched across the top of the screen, colored by level, through a lazily
 * created singleton. init keeps the context and one Toast with a custom layout; both show
 * overloads reuse that Toast, the resource overload resolving its string through the stored
 * context, then setLevel picks the background before display. init must run before either show.
 */
package com.valnorix.myapplibrary.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valnorix.myapplibrary.R;

public class ToastTop {
    private Context mContext;

    public static final int ERR = 0;
    public static final int OK = 1;

    @SuppressLint("StaticFieldLeak")

    private static ToastTop INSTANCE;

    private Toast mToast;

    /**
     * 私有构造器
     */
    private ToastTop() {
    }

    /**
     * 单例模式
     */
    public static ToastTop getInstance() {
        if (INSTANCE == null) {
            synchronized (ToastTop.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ToastTop();
                }
            }
        }
        return INSTANCE;
    }

    @SuppressLint("ShowToast")
    public void init(Context context) {
        mContext = context;
        mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        mToast.setView(LayoutInflater.from(mContext).inflate(R.layout.toast_top, null));
        // Asks the toast view to lay out as if the status bar were hidden.
        mToast.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        mToast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL,0,0);
        ((TextView) mToast.getView().findViewById(android.R.id.message)).setTextColor(Color.WHITE);
    }

    public void show(@StringRes int content,int level){
        show(mContext.getString(content),level);
    }

    public void show(String content,int level){
            mToast.setText(content);
            setLevel(level);
        mToast.show();
    }

    /**
     * Only ERR and OK change the background; any other level keeps the color the previous show
     * set, so level 2 after an ERR toast still shows the ERR color.
     */
    private void setLevel(int level) {
        if (level == ERR) {
            mToast.getView().setBackgroundResource(R.color.c_fb435b);
        }
        if (level == OK) {
            mToast.getView().setBackgroundResource(R.color.c_333434);
        }
    }
}
