/*
 * Prepares both toast singletons with one context; call once before showing either toast.
 */
package com.valnorix.myapplibrary.toast;

import android.content.Context;

public class ToastBase {

    public static void  init(Context context){
        ToastTop.getInstance().init(context);
        ToastConter.getInstance().init(context);
    }
}
