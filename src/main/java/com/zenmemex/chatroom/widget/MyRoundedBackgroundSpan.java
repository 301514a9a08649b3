package com.zenmemex.chatroom.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Medal badge in a chat line: draws the medal icon over a rounded rectangle of the medal colour.
 * The span takes the icon's width in the line; its background reaches on to the right far enough
 * to lie under the medal name, which the line draws next as ordinary 10dp text.
 * The icon is loaded from its URL; the TextView is redrawn when it arrives.
 */
public class MyRoundedBackgroundSpan extends ReplacementSpan {
    private int backgroundColor;
    private String text;
    private int iconWidth;
    private int iconHeight;
    private int padding;
    private Bitmap icon;

    public MyRoundedBackgroundSpan(Context context, String iconUrl, final TextView textView, int backgroundColor,
                                   String text, int iconWidth, int iconHeight) {
        this.backgroundColor = backgroundColor;
        this.text = text;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.padding = SizeUtils.dp2px(4);
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).asBitmap().into(new SimpleTarget<Bitmap>(iconWidth, iconHeight) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    icon = resource;
                    textView.invalidate();
                }
            });
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return iconWidth + padding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Paint p = new Paint(paint);
        p.setTextSize(SizeUtils.dp2px(10));
        float nameWidth = TextUtils.isEmpty(this.text) ? 0 : p.measureText(this.text);
        float centerY = (top + bottom) / 2f;
        RectF rect = new RectF(x, centerY - iconHeight / 2f, x + iconWidth + padding + nameWidth + padding,
                centerY + iconHeight / 2f);
        p.setColor(backgroundColor);
        p.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, iconHeight / 2f, iconHeight / 2f, p);
        if (icon != null && !icon.isRecycled()) {
            Rect dst = new Rect((int) x, (int) rect.top, (int) x + iconWidth, (int) rect.bottom);
            canvas.drawBitmap(icon, null, dst, p);
        }
    }
}
