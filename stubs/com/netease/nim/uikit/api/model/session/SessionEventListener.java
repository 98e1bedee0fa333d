// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), the classes the project carries no copy of:
// the chat screen's actions, as this project defines them (implemented in wangyi/SessionHelper).
package com.netease.nim.uikit.api.model.session;

import android.app.Activity;

import java.util.ArrayList;

public interface SessionEventListener {
    void UserAddBlack(String buid);

    void IndexMyXgList(Activity activity, String yxuser);

    void choosePic(Activity activity, ArrayList<String> list);

    void StartXGDetailActivity(Activity activity, String tpid, int state);
}
