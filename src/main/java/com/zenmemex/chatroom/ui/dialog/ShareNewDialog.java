/*
 * Shows a bottom-anchored dialog that shares a live-room invitation to WeChat chat, WeChat
 * Moments, QQ, Qzone or in-app friends. The constructor inflates the layout, binds its views,
 * creates the QQ and WeChat API clients and attaches one click listener per target. onCreate then
 * installs the inflated view, and show() sizes and places the window. Each external share builds a
 * request from the shared title and description, hands it to the platform SDK, dismisses the
 * dialog and posts a task report through SendTask. The in-app option instead opens
 * FriendToShareActivity with the room model.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.msg.activity.FriendToShareActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 新款 分享
 */
public class ShareNewDialog extends BaseDialog {
    /**
     * Request code handed to startHttp together with the task report in SendTask.
     */
    private static final int URL_SEND_TASK = 191919;
    private View mView;

    IWXAPI mApi;
    private String mWxAppid;
    private String mRegisterPackageName;
    Tencent mTencent;
    @Bind(R.id.ll_share_wechat)
    LinearLayout llShareWechat;
    @Bind(R.id.ll_share_wechat_circle)
    LinearLayout llShareWechatCircle;
    @Bind(R.id.ll_share_qq)
    LinearLayout llShareQq;
    @Bind(R.id.ll_share_qqzone)
    LinearLayout llShareQqzone;
    @Bind(R.id.ll_share_wowo)
    LinearLayout llShareWowo;
    @Bind(R.id.rl_cancel)
    RelativeLayout rlCancel;

    boolean isShowWowoShare;
    private String title = "我开播啦";
    /**
     * Field initializers run after super(context) returns and before the constructor body, so this
     * reads mContext as the base dialog left it; the text embeds the app_name string resource.
     */
    private String description = "我正在" + mContext.getResources().getString(R.string.app_name) + "直播，快来和我一起聊天吧";

    //直播间转发  roomData
    public ShareNewDialog(@NonNull BaseActivity context, boolean isShowWowoShare, RoomModel roomData) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        ButterKnife.bind(this, mView);
        this.isShowWowoShare = isShowWowoShare;
        // The friend option is only hidden, so its view and the listener set below stay in place
        // either way.
        if (!isShowWowoShare) {
            llShareWowo.setVisibility(View.GONE);
        }
        try {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext());
        } catch (Exception e) {

        }
        mWxAppid = "YOUR_WX_APP_ID";
        mRegisterPackageName = AppUtils.getAppPackageName();

        //绑定APP
        mApi = WXAPIFactory.createWXAPI(mContext, mWxAppid);
        // registerApp uses the same id given to createWXAPI and runs here, before any click
        // listener can call sendReq.
        mApi.registerApp(mWxAppid);

        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //站内好友分享
        llShareWowo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // roomData is captured from the constructor argument; when it is null the user
                // only sees a toast, and the dialog is dismissed in both cases.
                if (roomData != null) {
                    Intent intent = new Intent(mContext, FriendToShareActivity.class);
                    intent.putExtra("roomData", roomData);
                    mContext.launchActivity(intent);
                } else {
                    showToast("房间信息为空！");
                }
                dismiss();
            }
        });

        //微信分享
        llShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launcher icon is read from resources on every click and becomes the link
                // card's thumbnail.
                Bitmap bitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
                String url = "https://www.chatroom-site.example/";
                WXWebpageObject webPage = new WXWebpageObject();
                webPage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webPage);
                msg.title = title;
                msg.description = description;
                msg.setThumbImage(bitmap);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction tag is "webpage" plus the current time in milliseconds, so
                // shares made in different milliseconds get distinct tags.
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // WXSceneSession sends the card to a WeChat chat; the Moments listener below
                // differs by using WXSceneTimeline and putting the description in the title as
                // well.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                mApi.sendReq(req);

                // sendReq only hands the request to WeChat, so the dialog closes and the task is
                // reported without waiting for any share result.
                dismiss();
                SendTask();
            }
        });

        //朋友圈分享
        llShareWechatCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //图标资源
                Bitmap bitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
                String url = "https://chatroom-site.example/";
                WXWebpageObject webPage = new WXWebpageObject();
                webPage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webPage);
                msg.title = description;
                msg.description = description;
                msg.setThumbImage(bitmap);

                SendMessageToWX.Req req1 = new SendMessageToWX.Req();
                req1.transaction = buildTransaction("webpage");
                req1.message = msg;
                req1.scene = SendMessageToWX.Req.WXSceneTimeline;
                mApi.sendReq(req1);

                dismiss();
                SendTask();
            }
        });
        //QQ分享
        llShareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                // The default type shares a link card built from a title, summary, target URL and
                // a remote image URL rather than a local bitmap.
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, description);
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "https://chatroom-site.example/");
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://oss.media-host.example/share/201911/15749067472776.png");
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, mContext.getResources().getString(R.string.app_name));
                params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 6);
                // QQ reports the outcome through this listener, which only shows a toast; SendTask
                // below is called right after shareToQQ, without waiting for any of these
                // callbacks.
                mTencent.shareToQQ(mContext, params, new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        showToast("分享成功");
                    }

                    @Override
                    public void onError(UiError uiError) {
                        showToast("分享失败");
                    }

                    @Override
                    public void onCancel() {
                        showToast("取消分享");
                    }
                });

                dismiss();
                SendTask();
            }
        });

        //Qzone 分享
        llShareQqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                // The image-text type takes its image URLs as a string list, unlike the single URL
                // string in the QQ share.
                params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
                params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
                params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, description);
                params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, "http://oss.media-host.example/share/201911/15749067472776.png");
                ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.add("http://oss.media-host.example/share/201911/15749067472776.png");
                params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imageUrls);
                mTencent.shareToQzone(mContext, params, new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        showToast("分享成功");
                    }

                    @Override
                    public void onError(UiError uiError) {
                        showToast("分享失败");
                    }

                    @Override
                    public void onCancel() {
                        showToast("取消分享");
                    }
                });

                dismiss();
                SendTask();
            }
        });
    }

    /**
     * 发送完成分享任务
     */
    private void SendTask() {
        // Starts from the common parameters returned by getBaseParams, adds the current user's id
        // with fixed task and update types, then posts them with URL_SEND_TASK as the request
        // code.
        HashMap params = getBaseParams();
        params.put("user_id", mContext.getUser_2().getUser_id());
        params.put("task_type", "8");
        params.put("update_type", "1");
        startHttp("POST", InterfaceAddress.URL_SEND_TASK, params, URL_SEND_TASK);
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the host activity has no window, the method returns before the cancel behaviour and
        // content view are set.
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
        Window dialogWindow = this.getWindow();
        // These window settings run after super.show(), on the displayed window. Left-bottom
        // gravity, full width and content height make the dialog a sheet across the bottom of the
        // screen, animated with ActionSheetDialogAnimation.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation); //添加动画
        dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); //设置窗口高度为包裹内容
    }

    private String buildTransaction(final String type) {
        // A null type yields only the millisecond timestamp; otherwise the type is put in front,
        // so "webpage" at time 12345 gives "webpage12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
