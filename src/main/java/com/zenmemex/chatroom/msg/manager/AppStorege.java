/*
 * Resolves and caches the chat file root directory, then answers whether it can be written to and
 * how much space remains. The root is computed by initAppStorege or lazily by getMsgRootPath and
 * kept in mAppStoregePath. The readiness and free-space checks read that field, so they reflect
 * the real directory only after one of those two has run.
 */
package com.zenmemex.chatroom.msg.manager;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.zenmemex.chatroom.msg.share.NimUIKit;

import java.io.IOException;

public class AppStorege {
    private static String WOWO_FOLDER = "wowo_chat";
    private static String mAppStoregePath = "";

    /**
     * Minimum free space for writing: 20 * 1024 * 1024 = 20,971,520 bytes.
     */
    public static final long THRESHOLD_MIN_SPCAE = 20 * 1024 * 1024;
    public static final long THRESHOLD_WARNING_SPACE = 100 * 1024 * 1024;

    public static final long K = 1024;
    public static final long M = 1024 * 1024;

    public static void initAppStorege(Context context) {
        getAppCacheDir(context);
    }

    /**
     * 获取存储路径：手机存储
     *
     * @return
     */
    private static String getAppCacheDir(Context context) {
        String directoryPath = null;
        try {
            if (context.getExternalCacheDir() != null) {
                directoryPath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Falls back to a package-named folder under external storage when the cache dir is
        // missing or failed to resolve.
        if (TextUtils.isEmpty(directoryPath)) {
            directoryPath = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
        }
        mAppStoregePath = directoryPath + "/" + WOWO_FOLDER;
        return mAppStoregePath;
    }

    /**
     * 获取文件存储基本路径
     *
     * @return
     */
    public static String getMsgRootPath(Context context) {
        // Recomputes only while the cached path is empty, preferring NimUIKit's context over the
        // caller's when it is set.
        if (TextUtils.isEmpty(mAppStoregePath)) {
            if (NimUIKit.getContext() == null) {
                return getAppCacheDir(context);
            } else {
                return getAppCacheDir(NimUIKit.getContext());
            }
        } else {
            return mAppStoregePath;
        }
    }

    public static boolean isSdkStorageReady() {
        String extStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // An empty path, or one outside external storage, counts as ready; only a path under
        // external storage depends on the mount state.
        if (!TextUtils.isEmpty(mAppStoregePath)) {
            if (mAppStoregePath.startsWith(extStoragePath)) {
                return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            }
        }
        return true;
    }

    public static boolean hasEnoughSpaceForWrite(Context context) {
        if (!isSdkStorageReady()) {
            return false;
        }
        return getAvailableExternalSize() >= THRESHOLD_MIN_SPCAE;
    }

    public static long getAvailableExternalSize() {
        return getResidualSpace(mAppStoregePath);
    }

    /***
     * 获取存储卡或内部存储剩余空间
     *
     * @param path
     * @return 返回0表示读取异常
     */
    private static long getResidualSpace(String path) {
        long availableSpare = 0;
        try {
            android.os.StatFs statFs = new android.os.StatFs(path);
            long blockSize = statFs.getBlockSize();
            long availableBlocks = statFs.getAvailableBlocks();
            // Free bytes = available blocks x block size, e.g. 10,000 x 4096 = 40,960,000, which
            // clears the 20 MB minimum; any exception leaves 0.
            availableSpare = availableBlocks * blockSize;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return availableSpare;
    }
}
