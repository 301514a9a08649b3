/*
 * Gives RecyclerView adapters built on BaseQuickAdapter helpers that work through the owning
 * BaseActivity: starting activities, showing short toasts and loading images. Plain and circular
 * loads go to Glide with the adapter's mContext, while rounded loads are passed to the activity's
 * own loadRoundImage. Each helper that calls Glide directly skips a null ImageView and catches any
 * exception by printing its stack trace. showAgeThumb turns an age label into the visibility of
 * two ImageViews and a background drawable.
 */
package com.zenmemex.chatroom.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.utils.glide.GlideCircleTransform;

import java.util.List;

public abstract class BaseMyQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

  /**
   * Serves as the Context for launched Intents and as the target of rounded-image loads; either
   * constructor sets it once.
   */
  protected BaseActivity mBaseActivity;

  public BaseMyQuickAdapter(BaseActivity baseActivity, int layoutResId, @Nullable List<T> data) {
    super(layoutResId, data);
    this.mBaseActivity = baseActivity;
  }

  public BaseMyQuickAdapter(BaseActivity baseActivity, @Nullable List<T> data) {
    super(data);
    this.mBaseActivity = baseActivity;
  }

  protected void launchActivity(Class<?> cls) {
    launchActivity(cls, null);
  }

  /**
   * With a null Bundle the activity starts without extras; otherwise the Bundle's extras are put
   * on the Intent before mBaseActivity starts it.
   */
  protected void launchActivity(Class<?> cls, Bundle b) {
    Intent in = new Intent(mBaseActivity, cls);
    if (b != null) {
      in.putExtras(b);
    }
    launchActivity(in);
  }

  protected void launchActivity(Intent in) {
    mBaseActivity.startActivity(in);
  }

  /**
   * Null and empty messages are dropped, so a caller can pass a message that may be missing
   * without checking it first.
   */
  protected void showToast(String msg) {
    if (!TextUtils.isEmpty(msg)) {
      ToastUtils.showShort(msg);
    }
  }

  /**
   * Rounding is done by the activity; the radius is passed on unchanged.
   */
  protected void loadRoundImage(String url, ImageView view, int radius) {
    mBaseActivity.loadRoundImage(url, view, radius);
  }

  protected void loadRoundImage(int resId, ImageView view, int radius) {
    mBaseActivity.loadRoundImage(resId, view, radius);
  }

  /***
   * 加载图片
   */
  public void loadImage(String url, ImageView ithumb) {
    // Uses R.drawable.morentup as the placeholder shown while the image loads.
    loadImage(url, ithumb, R.drawable.morentup);
  }

  /***
   * 通过本地图片加载
   */
  public void loadImage(int resourceId, ImageView ithumb) {
    if (ithumb != null) {
      try {
        // A local resource gets no placeholder; DiskCacheStrategy.ALL caches both the source and
        // the transformed result.
        Glide.with(mContext).load(resourceId).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(ithumb);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /***
   * 显示图片通用方法
   *
   * @param url
   * @param ithumb
   * @param nullthumb
   */
  public void loadImage(String url, ImageView ithumb, int nullthumb) {
    if (ithumb != null) {
      try {
        // Only a non-empty url ending in "gif" is loaded as an animated GIF. The test looks at the
        // suffix only, so "a.GIF" or "a.gif?x=1" takes the static branch.
        if (!TextUtils.isEmpty(url) && url.endsWith("gif")) {
          // For GIFs only the source data is cached (DiskCacheStrategy.SOURCE), not transformed
          // results.
          Glide.with(mContext).load(url).asGif().placeholder(nullthumb).diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().into(ithumb);
        } else {
          Glide.with(mContext).load(url).placeholder(nullthumb).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(ithumb);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /***
   * 显示圆形图片
   *
   * @param url
   * @param ithumb
   * @param nullthumb
   */
  public void loadCircleImage(String url, ImageView ithumb, int nullthumb) {
    if (ithumb != null) {
      try {
        // A new GlideCircleTransform is built on each call and applied to the loaded image, and
        // nullthumb is shown until the result is ready.
        Glide
                .with(mContext)
                .load(url)
                .transform(new GlideCircleTransform(mContext))
                .crossFade()
                .placeholder(nullthumb)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ithumb);
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }

  /***
   * 显示圆形图片
   *
   * @param url
   * @param ithumb
   */
  public void loadCircleImage(String url, ImageView ithumb) {
    loadCircleImage(url, ithumb, R.drawable.morentup);
  }

  /***
   * 加载圆形图片
   */
  public void loadCircleImage(int resId, ImageView ithumb) {
    if (ithumb != null) {
      try {
        Glide.with(mContext).load(resId).transform(new GlideCircleTransform(mContext)).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(ithumb);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }


  /**
   * 设置年龄小图标
   *
   * @param age   获取到的年龄值
   * @param ageThumb 显示年龄的背景图
   */
  public void showAgeThumb(String age, ImageView ageThumb, ImageView hideAgeThumb) {
    // A null or empty age leaves both views untouched. "老年人" shows ageThumb and hides
    // hideAgeThumb. Any other value does the reverse and then picks hideAgeThumb's background from
    // the listed labels. For example, "95后" shows hideAgeThumb with the after95 drawable. An
    // unlisted label such as "70后" still shows hideAgeThumb, but keeps whatever background it
    // already had. Both views must be non-null whenever age is non-empty.
    if (!TextUtils.isEmpty(age)) {
      if ("老年人".equals(age)) {
        ageThumb.setVisibility(View.VISIBLE);
        hideAgeThumb.setVisibility(View.GONE);
        ageThumb.setBackgroundResource(R.drawable.msg_ic_chatroom_age_aged);
      } else {
        ageThumb.setVisibility(View.GONE);
        hideAgeThumb.setVisibility(View.VISIBLE);
        if ("90后".equals(age)) {
          hideAgeThumb.setBackgroundResource(R.drawable.msg_ic_chatroom_age_after90);
        } else if ("00后".equals(age)) {
          hideAgeThumb.setBackgroundResource(R.drawable.msg_ic_chatroom_age_after00);
        } else if ("80后".equals(age)) {
          hideAgeThumb.setBackgroundResource(R.drawable.msg_ic_chatroom_age_after80);
        } else if ("85后".equals(age)) {
          hideAgeThumb.setBackgroundResource(R.drawable.msg_ic_chatroom_age_after85);
        } else if ("90后".equals(age)) {
          hideAgeThumb.setBackgroundResource(R.drawable.msg_ic_chatroom_age_after90);
        } else if ("95后".equals(age)) {
          hideAgeThumb.setBackgroundResource(R.drawable.msg_ic_chatroom_age_after95);
        } else if ("保密".equals(age)) {
          hideAgeThumb.setBackgroundResource(R.drawable.msg_ic_chatroom_age_secrecy);
        }
      }
    }
  }

}
