/*
 * Paints the whole source, at its own size, through a clamped BitmapShader onto a pooled or new
 * ARGB_8888 bitmap. Subclasses change only the outline by overriding drawShape, and getId adds the
 * radius so different radii are cached apart.
 */
package com.zenmemex.chatroom.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 3 transformation: all four corners rounded by radius px.
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Corner radius in pixels, protected so a subclass's drawShape uses the same value.
     */
    protected final float radius;

    public GlideRoundTransform(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; the output always matches the source size.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // The rect covers the full bitmap, so the shader maps source pixels one to one.
        drawShape(canvas, new RectF(0f, 0f, source.getWidth(), source.getHeight()), paint);
        return result;
    }

    protected void drawShape(Canvas canvas, RectF rect, Paint paint) {
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public String getId() {
        // For example, radius 12 gives the class name followed by "12". A subclass such as the
        // top-only variant has a different class name, so its results never collide with these.
        return getClass().getName() + Math.round(radius);
    }
}
