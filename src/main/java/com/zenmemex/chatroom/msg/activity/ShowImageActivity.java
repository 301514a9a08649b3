/*
 * Full-screen image viewer that closes on a single tap or a downward fling on the zoomable view,
 * or on a tap on the GIF view. initView binds the views. initValue creates a Handler, calls
 * registerObservers(true) and then getImageType, which fills mImageType. On download failure the
 * loading layout is hidden and a failure drawable goes into the view that mImageType selects. A
 * destroyed state is tracked so it can be checked on any API level.
 */
package com.zenmemex.chatroom.msg.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.msg.inter.ImageGestureListener;
import com.zenmemex.chatroom.msg.share.ImageUtil;
import com.zenmemex.chatroom.msg.share.ToastHelper;
import com.zenmemex.chatroom.msg.view.MultiTouchZoomableImageView;

public class ShowImageActivity extends BaseActivity {

    @Bind(R.id.loading_layout_id)
    LinearLayout mLoadingLayout;
    @Bind(R.id.zoom_image_view_id)
    MultiTouchZoomableImageView mMultiTouchZoomableIv;
    @Bind(R.id.gif_image_view_id)
    ImageView mGifIv;

    /**
     * These are the image type codes compared with mImageType. Any other value, including the
     * default 0, matches no branch in onDownloadFailed.
     */
    private static final int NORMAL = 1;

    private static final int GIF = 2;

    private int mImageType;

    private Handler mHandler;

    private boolean mDestroyed = false;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The flag is set before super.onDestroy, so checks made during teardown already see the
        // activity as destroyed. registerObservers(false) pairs with the true call in initImage.
        mDestroyed = true;
        registerObservers(false);
        super.onDestroy();
    }


    @Override
    public void initView() {
        setContentView(R.layout.msg_activity_show_image);
        ButterKnife.bind(this);
    }

    @Override
    public void initValue() {
        initImage();
    }

    @Override
    public void initListener() {
        mMultiTouchZoomableIv.setImageGestureListener(new ImageGestureListener() {
            @Override
            public void onImageGestureSingleTapConfirmed() {
                ShowImageActivity.this.finish();
            }

            @Override
            public void onImageGestureLongPress() {

            }

            @Override
            public void onImageGestureFlingDown() {
                ShowImageActivity.this.finish();
            }
        });
        mGifIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowImageActivity.this.finish();
            }
        });
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {

    }

    // 判断页面是否已销毁
    public boolean isDestroyedCompatible() {
        // Activity.isDestroyed exists only from API 17. Older versions fall back to the flag set
        // in onDestroy or to isFinishing, which also reports true while the activity is only
        // finishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyedCompatible17();
        } else {
            return mDestroyed || super.isFinishing();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isDestroyedCompatible17() {
        return super.isDestroyed();
    }

    private void onDownloadFailed() {
        // The loading layout is hidden whatever the image type. The failure drawable is then
        // turned into a bitmap for whichever view matches.
        mLoadingLayout.setVisibility(View.GONE);
        if (mImageType == NORMAL) {
            mMultiTouchZoomableIv.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(getImageResOnFailed()));
        } else if (mImageType == GIF) {
            mGifIv.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(getImageResOnFailed()));
        }

        ToastHelper.showToastLong(this, "图片下载失败");
    }

    private void initImage() {
        mHandler = new Handler();

        registerObservers(true);

        getImageType();

        switch (mImageType) {
            case NORMAL:
            case GIF:

                break;
            default:
                break;
        }
    }

    private int getImageResOnFailed() {
        return R.drawable.msg_nim_image_download_failed;
    }

    private int getImageResOnLoading() {
        return R.drawable.msg_loading;
    }


    private void getImageType() {

    }


    private void registerObservers(boolean register) {
    }
}
