/*
 * Holds one process-wide IMyAppLibrary in a static field; the getter returns null until the setter
 * has stored one.
 */
package com.valnorix.myapplibrary.impl;

import com.valnorix.myapplibrary.http.IMyAppLibrary;

public final class MyAppLibraryImpl {

    private static IMyAppLibrary ihttpCallback;

    public static IMyAppLibrary getIhttpCallback() {
        return ihttpCallback;
    }

    public static void setIhttpCallback(IMyAppLibrary myAppLibrary) {
        MyAppLibraryImpl.ihttpCallback = myAppLibrary;
    }
}
