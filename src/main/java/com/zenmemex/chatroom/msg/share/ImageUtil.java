package com.zenmemex.chatroom.msg.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.zenmemex.chatroom.utils.FileDigest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers for showing and sending images.
 */
public class ImageUtil {

    private static final int THUMB_SIZE = 270;

    /**
     * The drawable as a bitmap (drawn at its own size when it is not a bitmap); null without a
     * context.
     */
    public static Bitmap getBitmapFromDrawableRes(int resId) {
        Context context = NimUIKit.getContext();
        if (context == null) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Writes a small copy (longest side THUMB_SIZE) of the image under the thumbnail folder with
     * the same name; null when the image cannot be read or written.
     */
    public static File makeThumbnail(Context context, File imageFile) {
        String thumbPath = FileUtil.getWritePath(context, imageFile.getName(), StorageType.TYPE_THUMB_IMAGE);
        return scaleTo(imageFile, thumbPath, THUMB_SIZE);
    }

    /**
     * Copy of the image scaled to at most PORTRAIT_IMAGE_WIDTH on its longest side, saved under
     * the image folder as MD5-of-content.ext; null when the MD5 or the image cannot be had.
     */
    public static File getScaledImageFileWithMD5(Context context, File imageFile, String ext) {
        String md5 = FileDigest.getFileMD5(imageFile);
        if (md5 == null || md5.length() == 0) {
            return null;
        }
        String path = FileUtil.getWritePath(context, md5 + "." + ext, StorageType.TYPE_IMAGE);
        return scaleTo(imageFile, path, Constant.PORTRAIT_IMAGE_WIDTH);
    }

    private static File scaleTo(File src, String dstPath, int maxSide) {
        if (dstPath == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int longest = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longest / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, maxSide / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        boolean png = dstPath.toLowerCase().endsWith(".png");
        File dst = new File(dstPath);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dst);
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 80, out);
            return dst;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
