// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), the classes the project carries no copy of:
// where the kit writes files: the "nim" folder of external storage.
package com.netease.nim.uikit.common.util.storage;

import android.os.Environment;

import java.io.File;

public class StorageUtil {

    public static boolean isExternalStorageExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The path of fileName in type's folder (the folder may not exist yet). */
    public static String getWritePath(String fileName, StorageType type) {
        return new File(Environment.getExternalStorageDirectory(), "nim/" + type.directory + fileName).getPath();
    }
}
