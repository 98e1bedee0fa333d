// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served in-process by LocalIm: login.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    /** Makes info's account the current one; there is no server here to check the token. */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    /** Ends the current account's session. */
    void logout();
}
