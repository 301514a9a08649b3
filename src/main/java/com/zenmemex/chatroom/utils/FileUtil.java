package com.zenmemex.chatroom.utils;

import java.io.File;

/**
 * Recursive delete of old APK downloads; single files go through msg.share.FileUtil.delete.
 */
public class FileUtil {

    public static void delectDirs(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delectDirs(child.getPath());
                }
            }
            file.delete();
        } else {
            com.zenmemex.chatroom.msg.share.FileUtil.delete(path);
        }
    }
}
