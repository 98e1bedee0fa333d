// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), the classes the project carries no copy of:
// the kinds of file the kit writes, each with its folder under StorageUtil's root.
package com.netease.nim.uikit.common.util.storage;

public enum StorageType {
    TYPE_LOG("log/");

    final String directory;

    StorageType(String directory) {
        this.directory = directory;
    }
}
