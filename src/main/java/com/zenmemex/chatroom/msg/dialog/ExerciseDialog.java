/*
 * Shows a banner popup built from a JSON remark string. The constructor parses banner_url and
 * h5_url, inflates and binds the layout, and then asks Glide for the banner. The dialog calls
 * show() on itself only when that image arrives, so an empty or unparsable banner_url means it
 * never appears unless a caller shows it. Tapping the banner opens h5_url in WebActivity, and the
 * close icon only dismisses.
 */
package com.zenmemex.chatroom.msg.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.msg.activity.WebActivity;
import com.zenmemex.chatroom.msg.share.ToastHelper;

import org.json.JSONObject;

/**
 * Description : 运营活动弹窗dialog
 */
public class ExerciseDialog extends BaseDialog {
    @Bind(R.id.exercise_thumb_iv_id)
    ImageView exerciseThumbIv;
    @Bind(R.id.exercise_close_iv_id)
    ImageView exerciseCloseIv;

    private View mView;
    /**
     * Both URLs start empty and stay empty if parsing fails; the constructor then skips the banner
     * request, and a tap on the banner gives a toast instead of opening a page.
     */
    private String banner_url = "";
    private String h5_url = "";

    public ExerciseDialog(@NonNull BaseActivity context, String remark) {
        super(context);
        // Parsing must come first, because the Glide request just below reads banner_url.
        initData(remark);
        mView = LayoutInflater.from(context).inflate(R.layout.msg_exercise_dialog, null);
        ButterKnife.bind(this, mView);

        if(!TextUtils.isEmpty(banner_url)){
            Glide.with(mContext).load(banner_url).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade().into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    // show() runs before the image is set, and the close icon is made visible only
                    // once the banner has loaded; any failure here is only logged.
                    try {
                        show();
                        exerciseThumbIv.setImageDrawable(resource);
                        exerciseCloseIv.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        exerciseThumbIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before navigating; an empty h5_url shows a toast instead of opening
                // the page.
                dismiss();
                if (TextUtils.isEmpty(h5_url)) {
                    ToastHelper.showToast(mContext, "跳转地址为空");
                } else {
                    Bundle parmas = new Bundle();
                    parmas.putString("url", h5_url);
                    mContext.launchActivity(WebActivity.class, parmas);
                }
            }
        });
        exerciseCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initData(String remark){
        try {
            // getString throws when a key is missing, so a remark without banner_url leaves h5_url
            // unread as well; the exception is only logged.
            JSONObject jsonObject = new JSONObject(remark);
            banner_url = jsonObject.getString("banner_url");
            h5_url = jsonObject.getString("h5_url");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the host activity has no window, no content view is set and the dialog has nothing to
        // show.
        if (mContext.getWindow() == null) {
            return;
        }

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mView);
    }

    @Override
    public void show() {
        super.show();

        Window mContextWindow = getWindow();
        mContextWindow.setGravity(Gravity.CENTER);
        mContextWindow.setWindowAnimations(R.style.dialog_scale_anim);

        // After super.show() the window is set to full width and content height, centred, with the
        // scale animation; clearing the two focus flags lets it take focus and interact with the
        // input method.
        mContextWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mContextWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mContextWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void initNetCallback() {

    }

}
