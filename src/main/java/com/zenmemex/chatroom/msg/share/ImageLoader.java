/*
 * Image loading contract: display a URL into an ImageView with placeholder and error resources,
 * optionally reporting to a listener; download without a view; clear the memory cache; cancel a
 * view's request. Because it extends Serializable, implementations can be serialized.
 */
package com.zenmemex.chatroom.msg.share;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable{
    void displayImage(final Context context, String imageUrl, ImageView imageView, int placeHolderResId, int errorResId);
    void displayImage(final Context context, String imageUrl, ImageView imageView, int placeHolderResId, int errorResId, GlideImageLoader.LoadListener listener);
    void clearMemoryCache();
    void downloadImage(Context context, String imageUrl,GlideImageLoader.LoadListener listener);
    void clearRequest(View view);
}
