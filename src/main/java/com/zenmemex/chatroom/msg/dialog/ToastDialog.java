/*
 * Shows a gift announcement at the top of the screen that closes itself after five seconds. The
 * constructor parses the JSON content into coloured rich text and keeps room_id. It makes the look
 * button post a ReadyJoinRoomEvent for that room, and it schedules the automatic dismiss. It
 * extends Dialog directly and keeps its own activity reference, which it uses as the context and
 * for the window check.
 */
package com.zenmemex.chatroom.msg.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.event.chatroom.ReadyJoinRoomEvent;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.msg.share.ChatUtils;
import com.zenmemex.chatroom.msg.share.ToastHelper;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;

import org.json.JSONObject;

public class ToastDialog extends Dialog {

    private BaseActivity mContext;
    private View mView;
    /**
     * Set only by setContentText; it stays null if parsing fails before room_id is read, and the
     * button then shows a toast instead of joining.
     */
    private String mRoomId;

    /**
     * Five seconds in milliseconds, the delay passed to postDelayed.
     */
    private static final int CLOSE_DIALOG_TIME = 5 * 1000;//关闭时间

    public ToastDialog(@NonNull BaseActivity context, String content) {
        super(context, R.style.msg_theme_audio_record_button);
        mContext = context;
        mView = LayoutInflater.from(mContext).inflate(R.layout.msg_toast_layout, null);
        ButterKnife.bind(this, mView);

        //内容
        TextView toastTitleTv = (TextView) mView.findViewById(R.id.toast_title_id);
        setContentText(toastTitleTv, content);
        ImageView gotoTv = (ImageView) mView.findViewById(R.id.goto_look_id);
        gotoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no room id the dialog stays open and only a toast is shown.
                if(TextUtils.isEmpty(mRoomId)){
                    ToastHelper.showToast(mContext,"房间为空");
                    return;
                }
                // The event carries a RoomModel serialized to JSON that holds only the room id,
                // and the dialog closes after posting it.
                RoomModel roomModel = new RoomModel();
                roomModel.setRoom_id(mRoomId);
                EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(roomModel)));
                dismiss();
            }
        });

        closeTd();
    }

    private void closeTd() {
        try {
            // new Handler() binds to the calling thread's Looper, so the dismiss runs on that
            // thread after CLOSE_DIALOG_TIME. On a thread without a Looper it throws, the catch
            // only logs it, and the dialog never closes by itself.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, CLOSE_DIALOG_TIME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //==============
    // 富文本内容
    //==============
    private void setContentText(TextView contentTv, String remark) {
        try {
            JSONObject jSONObject = new JSONObject(remark);
            // Every key is read with getString, which throws on a missing key and skips the rest,
            // including room_id, so no text is set.
            String userName = jSONObject.getString("nickname");
            String roomName = jSONObject.getString("room_name");
            String quantity = jSONObject.getString("quantity");
            String giftName = jSONObject.getString("gift_name");
            mRoomId = jSONObject.getString("room_id");

            StringBuffer mGiftStringBuffer = new StringBuffer();
            mGiftStringBuffer.append(userName);
            mGiftStringBuffer.append("在");
            mGiftStringBuffer.append(roomName);
            mGiftStringBuffer.append("送出");
            mGiftStringBuffer.append(giftName);
            // The count is added only when it is non-empty; for example, quantity "3" appends
            // "X3".
            if(!TextUtils.isEmpty(quantity)){
                mGiftStringBuffer.append("X" + quantity);
            }

            // For example, with userName "abc" and roomName "room1", the first span covers 0–3,
            // the one-character 在 sits at 3, and the second span covers 4–9, so only the two names
            // are coloured.
            int userNameLen = userName == null ? 0 : userName.length();
            int giftLen = "在" == null ? 0 : "在".length();
            int nextNameLen = roomName == null ? 0 : roomName.length();
            final SpannableStringBuilder style = new SpannableStringBuilder(mGiftStringBuffer.toString());
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FEF23D")), 0, userNameLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FEF23D")), userNameLen + giftLen, userNameLen + giftLen + nextNameLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentTv.setText(style);

            ViewGroup.LayoutParams itemViewParams = contentTv.getLayoutParams();
            // Texts of 25 characters or more get the width ChatUtils.dip2px returns for 290 and a
            // wrapping height; shorter texts keep the layout's own size.
            if(mGiftStringBuffer.length() >= 25){
                itemViewParams.width = ChatUtils.dip2px(mContext, 290);
                itemViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                contentTv.setLayoutParams(itemViewParams);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext.getWindow() == null) {
            return;
        }

        // A touch outside does not close it, but the back key still does.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        setContentView(mView);
    }

    @Override
    public void show() {
        super.show();

        Window mContextWindow = getWindow();
        mContextWindow.setGravity(Gravity.TOP);
        // The window is pinned to the top; FLAG_NOT_TOUCH_MODAL, which the clearFlags call below
        // leaves set, lets touches outside its bounds reach the windows behind.
        mContextWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        mContextWindow.setWindowAnimations(R.style.dialog_scale_anim);
        mContextWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mContextWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mContextWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

}
