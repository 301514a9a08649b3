package com.zenmemex.chatroom.msg.share;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * The picker's image loader, on Glide. The two int arguments of displayImage are used as the
 * target size of the load (the only caller, LocalImagePageAdapter, passes the screen size); 0
 * keeps the view's own size.
 */
public class GlideImageLoader implements ImageLoader {

    public interface LoadListener {
        void onLoadFailed();

        void onLoadSuccess();
    }

    @Override
    public void displayImage(Context context, String imageUrl, ImageView imageView, int width, int height) {
        displayImage(context, imageUrl, imageView, width, height, null);
    }

    @Override
    public void displayImage(Context context, String imageUrl, ImageView imageView, int width, int height, final LoadListener listener) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        if (listener != null) {
            request = request.listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    listener.onLoadFailed();
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    listener.onLoadSuccess();
                    return false;
                }
            });
        }
        request.into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        if (NimUIKit.getContext() != null) {
            Glide.get(NimUIKit.getContext()).clearMemory();
        }
    }

    @Override
    public void downloadImage(Context context, String imageUrl, final LoadListener listener) {
        Glide.with(context).load(imageUrl).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                if (listener != null) {
                    listener.onLoadSuccess();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        });
    }

    @Override
    public void clearRequest(View view) {
        Glide.clear(view);
    }
}
