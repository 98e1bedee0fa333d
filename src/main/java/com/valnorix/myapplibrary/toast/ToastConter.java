/*
 * Shows short, centered toasts with a custom inflated layout, white text and a fixed background
 * through one lazily created singleton. init builds and keeps a single Toast that every show call
 * reuses, changing only its text, so init must run before show and again after destroy.
 */
package com.valnorix.myapplibrary.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.valnorix.myapplibrary.R;

public class ToastConter {
    private Context mContext;
    @SuppressLint("StaticFieldLeak")

    private static ToastConter INSTANCE;

    private Toast mToast;

    /**
     * 私有构造器
     */
    private ToastConter() {
    }

    /**
     * 单例模式
     */
    public static ToastConter getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads from each creating one.
        if (INSTANCE == null) {
            synchronized (ToastConter.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ToastConter();
                }
            }
        }
        return INSTANCE;
    }

    @SuppressLint("ShowToast")
    public void init(Context context) {
        mContext = context;
        mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        mToast.setView(LayoutInflater.from(mContext).inflate(R.layout.toast_conter, null));
        mToast.setGravity(Gravity.CENTER,0,0);
        ((TextView) mToast.getView().findViewById(android.R.id.message)).setTextColor(Color.WHITE);
    }

    public void destroy() {
        mContext = null;
        mToast = null;
    }

    public void show(String content){
        mToast.setText(content);
        mToast.getView().setBackgroundResource(R.drawable.shape_50000000_4);
        mToast.show();
    }
}
