package com.valnorix.myapplibrary.exception;

import android.util.Log;

/**
 * Runtime exception that only logs its message at info level; the message is not passed to the
 * superclass, so getMessage returns null.
 */
public class NullViewException extends RuntimeException{

    public NullViewException(String message) {
        Log.i("NullViewException",message);
    }

}
