/*
 * Shows a one-line banner at the top of the screen announcing a gift event, built from a JSON
 * string with nickname, room_name, quantity, gift_name and room_id fields. The constructor
 * inflates the layout, binds the views, fills the text through one of two formatters chosen by
 * type, wires the image button and starts a ten-second auto-dismiss timer. onCreate later sizes
 * and positions the window. Both formatters also store the room id that the button's click handler
 * reads to post a join-room event.
 */
package com.zenmemex.chatroom.ui.dialog;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.event.chatroom.ReadyJoinRoomEvent;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.msg.share.ChatUtils;
import com.zenmemex.chatroom.msg.share.ToastHelper;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;

import org.json.JSONObject;

public class BigGiftNewDialog extends BaseDialog {
    private final View mView;
    /**
     * Delay in milliseconds (10000 = 10 seconds) before the task scheduled by closeTd dismisses
     * the dialog.
     */
    private static final int CLOSE_DIALOG_TIME = 10000;
    @Bind(R.id.toast_title_id)
    TextView mContentTv;
    @Bind(R.id.goto_look_id)
    ImageView mGoToIv;
    /**
     * Set only by the formatters from the JSON room_id. It stays null if parsing fails before that
     * key is read, and the click handler then shows a toast instead of posting an event.
     */
    private String mRoomId;
    private String mDataJson;
    /**
     * A value of 1 selects setBubblesContentText; every other value selects setContentText.
     */
    private int type;

    /**
     * The layout is inflated here rather than in onCreate, so the bound views exist before the
     * text is filled. The timer also starts here, so the ten seconds count from construction, not
     * from show().
     */
    public BigGiftNewDialog(@NonNull BaseActivity context, String datajson, int type) {
        super(context);
        this.mDataJson = datajson;
        this.type = type;
        mView = LayoutInflater.from(context).inflate(R.layout.msg_toast_layout, null);
        ButterKnife.bind(this, mView);
        if (type == 1) {
            setBubblesContentText(mContentTv, mDataJson);
        } else {
            setContentText(mContentTv, mDataJson);
        }
        mGoToIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null room id returns before dismiss, leaving the banner up until the
                // timer closes it.
                if (TextUtils.isEmpty(mRoomId) == true) {
                    ToastHelper.showToast(mContext, "房间为空");
                    return;
                } else {
                    RoomModel model = new RoomModel();
                    model.setRoom_id(mRoomId);
                    // The event carries only a RoomModel serialized to JSON, with just the room id
                    // set.
                    ReadyJoinRoomEvent event = new ReadyJoinRoomEvent(mContext, BaseJson.toJson(model));
                    EventUtil.post(event);
                }
                BigGiftNewDialog.this.dismiss();
            }
        });
        closeTd();
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setDimAmount(0f);
        window.setWindowAnimations(R.style.DialogAnimations);
        // Not focusable plus not touch modal sends key input and touches outside the banner to the
        // window behind it.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = ChatUtils.dip2px(mContext, 33);
        final int statusHeight = ChatUtils.getStatusHeight(mContext);
        // Places the banner just below the status bar; a zero or negative reported height leaves
        // it at the top edge.
        layoutParams.y = statusHeight <= 0 ? 0 : statusHeight;
        window.setAttributes(layoutParams);
        setContentView(mView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    // Dismisses the dialog automatically after CLOSE_DIALOG_TIME milliseconds.
    private void closeTd() {
        try {
            // Handler() binds to the calling thread's Looper. On a thread without one it throws,
            // the outer catch swallows the exception, and no auto-dismiss is scheduled.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Runs even if the button has already dismissed the dialog; any failure is
                        // only printed.
                        BigGiftNewDialog.this.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, CLOSE_DIALOG_TIME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setContentText(TextView textView, String data) {
        try {
            // A missing key makes getString throw JSONException. The catch then leaves the text
            // view unchanged and may leave mRoomId unset.
            JSONObject object = new JSONObject(data);
            String sendName = object.getString("nickname");
            String hosrName = object.getString("room_name");
            String sendNumber = object.getString("quantity");
            String ganfName = object.getString("gift_name");
            this.mRoomId = object.getString("room_id");
            StringBuffer sb = new StringBuffer();
            sb.append(sendName);
            sb.append("在");
            sb.append(hosrName);
            sb.append("送出");
            sb.append(ganfName);
            // The X-quantity suffix is appended only when quantity is non-empty.
            if (!TextUtils.isEmpty(sendNumber)) {
                sb.append("X" + sendNumber);
            }
            int sendNameLength = sendName == null ? 0 : sendName.length();
            int inLength = "在" == null ? 0 : "在".length();
            int hosrLength = hosrName == null ? 0 : hosrName.length();
            SpannableStringBuilder builderText = new SpannableStringBuilder(sb.toString());
            // Worked example: nickname Amy (length 3) and room Lounge (length 6) give spans [0,3)
            // on the nickname and [4,10) on the room name, skipping the one-character connector at
            // index 3.
            builderText.setSpan(new ForegroundColorSpan(Color.parseColor("#FEF23D")), 0, sendNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builderText.setSpan(new ForegroundColorSpan(Color.parseColor("#FEF23D")), sendNameLength + inLength, sendNameLength + inLength + hosrLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builderText);
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            // Text of 25 characters or more widens the view to 290 dp with wrapping height;
            // shorter text keeps the layout's own size.
            if (sb.length() >= 25) {
                layoutParams.width = ChatUtils.dip2px(mContext, 290);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                textView.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same parsing, highlighting and width rule as setContentText, differing only in the
     * connector inserted before the gift name.
     */
    private void setBubblesContentText(TextView textView, String data) {
        try {
            JSONObject object = new JSONObject(data);
            String sendName = object.getString("nickname");
            String hosrName = object.getString("room_name");
            String ganfNumber = object.getString("quantity");
            String ganfName = object.getString("gift_name");
            this.mRoomId = object.getString("room_id");
            StringBuffer sb = new StringBuffer();
            sb.append(sendName);
            sb.append("在");
            sb.append(hosrName);
            sb.append("打中了");
            sb.append(ganfName);
            if (!TextUtils.isEmpty(ganfNumber)) {
                sb.append("X" + ganfNumber);
            }

            int sendNameLength = sendName == null ? 0 : sendName.length();
            int inLength = "在" == null ? 0 : "在".length();
            int hosrLength = hosrName == null ? 0 : hosrName.length();
            SpannableStringBuilder builderText = new SpannableStringBuilder(sb.toString());
            builderText.setSpan(new ForegroundColorSpan(Color.parseColor("#FEF23D")), 0, sendNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builderText.setSpan(new ForegroundColorSpan(Color.parseColor("#FEF23D")), sendNameLength + inLength, sendNameLength + inLength + hosrLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builderText);
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            if (sb.length() >= 25) {
                layoutParams.width = ChatUtils.dip2px(mContext, 290);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                textView.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
