package com.zenmemex.chatroom.utils;

import java.io.File;

/**
 * Empties the APK download folder of old downloads; the folder itself stays, the callers write the new APK into it.
 */
public class FileUtil {

    public static void delectDirs(String path) {
        File[] children = path == null ? null : new File(path).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            delectDirs(child.getPath());
            child.delete();
        }
    }
}
