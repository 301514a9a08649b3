/*
 * Prepares an image for sending off the UI thread and hands the resulting file to a
 * SendImageCallBack on the UI thread. In original mode the source is copied into the image storage
 * area; otherwise a scaled copy is produced. A null result skips the callback.
 */
package com.zenmemex.chatroom.msg.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.zenmemex.chatroom.msg.inter.SendImageCallBack;
import com.zenmemex.chatroom.msg.module.GLImage;
import com.zenmemex.chatroom.msg.share.FileUtil;
import com.zenmemex.chatroom.msg.share.ImageUtil;
import com.zenmemex.chatroom.msg.share.StorageType;
import com.zenmemex.chatroom.msg.share.ToastHelper;
import com.zenmemex.chatroom.utils.MD5Util;

import java.io.File;

/**
 * 在后台线程中准备待发送的图片文件
 */
public class SendImageTask extends AsyncTask<Void, Void, File> {
    private SendImageCallBack callback;
    private Context context;
    private boolean isOrig;
    private GLImage info;

    public SendImageTask(Context context, boolean isOrig, GLImage info, SendImageCallBack callback) {
        this.context = context;
        this.isOrig = isOrig;
        this.info = info;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected File doInBackground(Void... params) {

        String originPath = info.getPath();
        if (TextUtils.isEmpty(originPath)) {
            return null;
        }
        String ext = FileUtil.getExtensionName(originPath);
        boolean isGif = FileUtil.isGif(ext);
        // A GIF always goes as original, and this widened flag is what the callback later
        // receives.
        isOrig |= isGif;

        // 把原始图片拷贝到SDK图片保存目录。
        if (isOrig) {
            // The copy is named from the MD5 of the path string, so the same source path always
            // maps to the same target name.
            String md5 = MD5Util.MD5(originPath);
            String newPath = FileUtil.getWritePath(context, md5 + "." + ext, StorageType.TYPE_IMAGE);
            FileUtil.copy(originPath, newPath);
            // Thumbnails are made only for non-GIF copies.
            if (!isGif) {
                File file = new File(newPath);
                ImageUtil.makeThumbnail(context, file);
            }
            return new File(newPath);
        } else {
            File file = new File(originPath);
            String extension = FileUtil.getExtensionName(originPath);
            File imageFile = ImageUtil.getScaledImageFileWithMD5(
                    context, file, extension);

            if (imageFile == null) { // 异常情况：获取不到MD5值时，取消发送
                // doInBackground runs off the main thread, so the toast is posted to the main
                // looper.
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToastLong(context, "获取图片出错");
                    }
                });
                return null;
            }
            return imageFile;
        }
    }

    @Override
    protected void onPostExecute(File imageFile) {
        super.onPostExecute(imageFile);
        // Nothing is sent when preparation failed or no callback was given.
        if (imageFile != null&&callback!=null) {
            callback.sendImage(imageFile, isOrig);
        }
    }
}
