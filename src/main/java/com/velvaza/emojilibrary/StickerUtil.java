package com.velvaza.emojilibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class StickerUtil {

    /**
     * Returns null when the asset cannot be opened, so callers must check.
     */
    private static InputStream makeFileInputStream(Context context, String str) {
        try {
            return context.getResources().getAssets().open(EmojiConstant.FOLDER_NAME + "/" + str);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getStickerUri(String category,String stickerName) {
        String url = "collect/"+category+"/"+(stickerName.contains(".png")?stickerName:stickerName+".png");
        return "file:///" + "android_asset" + "/" + url;
    }

    public static Bitmap decode(InputStream in) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565 ;
        BitmapFactory.decodeStream(in, null, options);
        Log.e("xxx","optionsoptions1="+options.outWidth +"options="+options.outHeight);
        try {
            if (in.markSupported())
                in.reset();
        } catch (IOException localIOException1) {
            localIOException1.printStackTrace();
        }
        // A sample size of 4 decodes at a quarter of the width and height: 400x400 becomes
        // 100x100.
        options.inSampleSize = 4;
        options.inJustDecodeBounds = false;
        Log.e("xxx","optionsoptions2="+options.outWidth +"options="+options.outHeight);
        return BitmapFactory.decodeStream(in, null, options);
    }
    
    /**
     * Returns null when the stream cannot be opened or reading fails; the stream is closed after
     * decoding.
     */
    public static Bitmap getBitMap(Context context, String str1, String str2) {
        try {
            InputStream localInputStream = getCoverNormalInputStream(context, str1, str2);
            if (localInputStream != null) {
                Bitmap localBitmap = decode(localInputStream);
                localInputStream.close();
                return localBitmap;
            }
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        }
        return null;
    }
    
    public static InputStream getCoverNormalInputStream(Context context, String category, String name) {
        return makeFileInputStream(context, category + "/" + name);
    }
    
}
