// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served in-process by LocalIm: the pending result of a login.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
}
