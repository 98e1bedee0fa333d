// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served in-process by LocalIm: the pending result of a call.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
