/*
 * Callback fired after the message input text changes, passing the edited text with two integers.
 */
package com.netease.nim.uikit.business.session.module.input;

import android.text.Editable;

public interface MessageEditWatcher {
    void afterTextChanged(Editable s, int a,int b);
}
