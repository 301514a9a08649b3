package com.zenmemex.chatroom.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * ImageSpan showing a remote image of width x height px: level 0 of its drawable is an empty
 * placeholder, level 1 the image once Glide has loaded it; the text is then set again to redraw.
 */
public class UrlImageSpan extends ImageSpan {

    public UrlImageSpan(Context context, String url, final TextView tv, final int width, final int height) {
        this(context, url, tv, width, height, new LevelListDrawable());
    }

    private UrlImageSpan(Context context, String url, final TextView tv, final int width, final int height,
                         final LevelListDrawable drawable) {
        super(drawable);
        drawable.addLevel(0, 0, new ColorDrawable(Color.TRANSPARENT));
        drawable.setBounds(0, 0, width, height);
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                drawable.addLevel(1, 1, new BitmapDrawable(tv.getResources(), resource));
                drawable.setLevel(1);
                drawable.setBounds(0, 0, width, height);
                tv.setText(tv.getText());
            }
        });
    }
}
