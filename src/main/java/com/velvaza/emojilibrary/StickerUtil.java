/*
 * Helpers that turn a sticker's category and name into an asset location, either as a file URI for
 * image loaders or as an opened stream decoded into a Bitmap. getBitMap opens the stream through
 * getCoverNormalInputStream, decodes it with decode and closes it, returning null when the asset
 * cannot be opened.
 */
package com.velvaza.emojilibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class StickerUtil {

    private static InputStream makeFileInputStream(Context context, String path) {
        try {
            return context.getResources().getAssets().open(EmojiConstant.FOLDER_NAME + "/" + path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when opening the asset threw, so callers must check for null.
        return null;
    }

    public static String getStickerUri(String category,String stickerName) {
        String url = "collect/"+category+"/"+(stickerName.contains(".png")?stickerName:stickerName+".png");
        return "file:///" + "android_asset" + "/" + url;
    }

    public static Bitmap decode(InputStream in) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size into outWidth and outHeight without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565 ;
        BitmapFactory.decodeStream(in, null, options);
        Log.e("xxx","optionsoptions1="+options.outWidth +"options="+options.outHeight);
        try {
            // The first pass consumed the stream, so it is rewound only when the stream supports
            // marks.
            if (in.markSupported())
                in.reset();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A sample size of 4 divides width and height by 4, so a 400x400 image decodes to 100x100;
        // RGB_565 uses two bytes per pixel and no alpha.
        options.inSampleSize = 4;
        options.inJustDecodeBounds = false;
        Log.e("xxx","optionsoptions2="+options.outWidth +"options="+options.outHeight);
        return BitmapFactory.decodeStream(in, null, options);
    }
    
    public static Bitmap getBitMap(Context context, String category, String name) {
        try {
            InputStream in = getCoverNormalInputStream(context, category, name);
            if (in != null) {
                Bitmap bitmap = decode(in);
                in.close();
                return bitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    public static InputStream getCoverNormalInputStream(Context context, String category, String name) {
        return makeFileInputStream(context, category + "/" + name);
    }
    
}
