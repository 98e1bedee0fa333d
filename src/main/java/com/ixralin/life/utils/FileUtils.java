/*
 * Removes files and directory trees and totals their bytes, both by recursing through listFiles
 * until they reach entries that have no listing.
 */
package com.ixralin.life.utils;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * 删除一个文件
     */
    public static void deleteFile(String path) {
        new File(path).delete();
    }

    /**
     * 删除文件夹里的全部内容，deleteThisPath 为 true 时连同文件夹本身一起删除
     */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        File file = new File(path);
        File[] children = file.listFiles();
        // listFiles gives null for a plain file or for an unreadable or missing path, so such a
        // path goes straight to the delete step.
        if (children != null) {
            for (File child : children) {
                deleteFolderFile(child.getPath(), true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }

    /**
     * 文件或文件夹的总字节数
     */
    public static long getFolderSize(File file) {
        File[] children = file.listFiles();
        // A null listing means a file, whose length is its size, or a missing path, which yields
        // 0; an empty folder lists nothing and so sums to 0.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }
}
