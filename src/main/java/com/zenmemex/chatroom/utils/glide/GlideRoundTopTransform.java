package com.zenmemex.chatroom.utils.glide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Glide 3 transformation: only the two top corners rounded by radius px.
 */
public class GlideRoundTopTransform extends GlideRoundTransform {

    public GlideRoundTopTransform(Context context, int radius) {
        super(context, radius);
    }

    @Override
    protected void drawShape(Canvas canvas, RectF rect, Paint paint) {
        canvas.drawRoundRect(rect, radius, radius, paint);
        // square off the bottom corners
        canvas.drawRect(rect.left, rect.bottom - Math.min(radius, rect.height()), rect.right, rect.bottom, paint);
    }
}
