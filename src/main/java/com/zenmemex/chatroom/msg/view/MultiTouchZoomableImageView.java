package com.zenmemex.chatroom.msg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.zenmemex.chatroom.msg.inter.ImageGestureListener;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pinch-zoom image view (PhotoView) that reports a single tap, a long press and, while not zoomed
 * in, a downward fling to its ImageGestureListener.
 */
public class MultiTouchZoomableImageView extends PhotoView {

    private ImageGestureListener gestureListener;
    private GestureDetector flingDetector;

    public MultiTouchZoomableImageView(Context context) {
        this(context, null);
    }

    public MultiTouchZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (gestureListener != null && getScale() <= getMinimumScale()
                        && velocityY > 0 && Math.abs(velocityY) > Math.abs(velocityX)) {
                    gestureListener.onImageGestureFlingDown();
                    return true;
                }
                return false;
            }
        });
        setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (gestureListener != null) {
                    gestureListener.onImageGestureSingleTapConfirmed();
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (gestureListener != null) {
                    gestureListener.onImageGestureLongPress();
                }
                return true;
            }
        });
    }

    public void setImageGestureListener(ImageGestureListener listener) {
        this.gestureListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        flingDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
}
