package com.valnorix.myapplibrary.exception;

import android.util.Log;

/**
 * Runtime exception that logs its message at info level and passes it to the superclass, so
 * getMessage returns it.
 */
public class NullViewException extends RuntimeException{

    public NullViewException(String message) {
        super(message);
        Log.i("NullViewException",message);
    }

}
