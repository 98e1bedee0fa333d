// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served in-process by LocalIm: an event listener, called on the main thread.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
