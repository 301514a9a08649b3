/*
 * Builds its whole view tree in code: a horizontal bar above two panels that start hidden. Click
 * and touch listeners swap which bar controls are visible and report actions to an optional
 * listener, which every call checks for null. A hold-to-talk recording keeps its state in
 * mRecorder, mAudioFile and mRecordStart, from the touch-down that calls startRecord to the
 * touch-up or cancel that calls stopRecord. bindInputLayout supplies the activity and the message
 * list. Without it, keyboard detection falls back to the root view and list scrolling is skipped.
 */
package com.zenmemex.chatroom.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.velvaza.emojilibrary.StickerBean;
import com.velvaza.emojilibrary.StickerLayout;

import java.io.File;

/**
 * Input bar of the private chat: voice/keyboard switch, text box or hold-to-talk button, sticker
 * button, more button (album, camera, my room) and send button; the sticker and more panels open
 * under the bar. Everything the user does is reported to the OnInputLayoutListener.
 */
public class ChatInputLayout extends LinearLayout {
    /**
     * Recordings shorter than this many milliseconds are deleted and reported as too short.
     */
    private static final long MIN_AUDIO_LEN = 1000;

    private OnInputLayoutListener mListener;
    private Activity mActivity;
    /**
     * Null until bindInputLayout is called; scrollListToEnd does nothing while it is null.
     */
    private MsgRecyclerView mMsgList;

    private TextView mVoiceBtn;
    private EditText mEditText;
    private TextView mRecordBtn;
    private TextView mMoreBtn;
    private TextView mSendBtn;
    private StickerLayout mStickerLayout;
    private LinearLayout mMoreLayout;

    /**
     * Non-null only while a recording runs; stopRecord uses that to ignore a touch-up after a
     * failed start.
     */
    private MediaRecorder mRecorder;
    private File mAudioFile;
    private long mRecordStart;

    public ChatInputLayout(Context context) {
        // Delegates with no attributes, so code-built instances get the same layout.
        this(context, null);
    }

    public ChatInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F5F5"));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = SizeUtils.dp2px(4);
        bar.setPadding(pad, pad, pad, pad);
        // Added first, so in the vertical layout the bar sits above both panels.
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mVoiceBtn = addButton(bar, "语音");
        mEditText = new EditText(context);
        mEditText.setMaxLines(4);
        // Width 0 with weight 1 gives the text box the space the buttons leave. The record button
        // uses the same weighting, and only one of the two is visible at a time.
        bar.addView(mEditText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mRecordBtn = new TextView(context);
        mRecordBtn.setText("按住 说话");
        mRecordBtn.setGravity(Gravity.CENTER);
        mRecordBtn.setBackgroundColor(Color.WHITE);
        mRecordBtn.setVisibility(GONE);
        bar.addView(mRecordBtn, new LayoutParams(0, SizeUtils.dp2px(40), 1));
        TextView emojiBtn = addButton(bar, "表情");
        mMoreBtn = addButton(bar, "更多");
        mSendBtn = addButton(bar, "发送");
        // Hidden until there is text; the text watcher swaps it with the more button.
        mSendBtn.setVisibility(GONE);

        mStickerLayout = new StickerLayout(context);
        mStickerLayout.setVisibility(GONE);
        // Both panels start GONE and are shown only by togglePanel; hidePanels closes them again.
        addView(mStickerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mMoreLayout = new LinearLayout(context);
        mMoreLayout.setOrientation(HORIZONTAL);
        mMoreLayout.setVisibility(GONE);
        addView(mMoreLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView photoBtn = addButton(mMoreLayout, "相册");
        TextView cameraBtn = addButton(mMoreLayout, "拍照");
        TextView roomBtn = addButton(mMoreLayout, "房间");

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing one character shows send and hides more. Emptying the box, including the
                // setText("") after sending, brings more back.
                boolean hasText = s.length() > 0;
                mSendBtn.setVisibility(hasText ? VISIBLE : GONE);
                mMoreBtn.setVisibility(hasText ? GONE : VISIBLE);
            }
        });
        mEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the text box closes the panels so a panel and the keyboard are not both
                // open. Returning false lets the EditText still take focus and place the cursor.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hidePanels();
                }
                return false;
            }
        });
        mSendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEditText.getText().toString();
                // Whitespace-only input is ignored and left in the box; otherwise the untrimmed
                // text is what gets sent.
                if (TextUtils.isEmpty(content.trim())) {
                    return;
                }
                // Cleared before the callback, which also fires the watcher and swaps send back to
                // more.
                mEditText.setText("");
                if (mListener != null) {
                    mListener.sendBtnClick(content);
                }
            }
        });
        mVoiceBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // toVoice is true when the record button is hidden. The first click shows it and
                // relabels this button; the next click restores the text box. The keyboard is
                // hidden only when entering voice mode and is not reopened on leaving it.
                boolean toVoice = mRecordBtn.getVisibility() != VISIBLE;
                mRecordBtn.setVisibility(toVoice ? VISIBLE : GONE);
                mEditText.setVisibility(toVoice ? GONE : VISIBLE);
                mVoiceBtn.setText(toVoice ? "键盘" : "语音");
                hidePanels();
                if (toVoice) {
                    exitSoftInput();
                }
            }
        });
        emojiBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the sticker panel closes the more panel, and the more button does the
                // reverse.
                togglePanel(mStickerLayout, mMoreLayout);
            }
        });
        mMoreBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel(mMoreLayout, mStickerLayout);
            }
        });
        mStickerLayout.setSelectListener(new StickerLayout.OnChartletSelectListener() {
            @Override
            public void chartletSelect(StickerBean stickerBean) {
                if (mListener != null) {
                    mListener.createSticker(stickerBean);
                }
            }
        });
        photoBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.photoBtnClick();
                }
            }
        });
        cameraBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.cameraBtnClick();
                }
            }
        });
        roomBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.createRoomClick();
                }
            }
        });
        mRecordBtn.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down starts a recording, up keeps it, and cancel, when the gesture is taken
                // away, discards it.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startRecord();
                        break;
                    case MotionEvent.ACTION_UP:
                        stopRecord(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        stopRecord(true);
                        break;
                }
                // Consuming every event is what delivers the later UP or CANCEL to this listener.
                return true;
            }
        });
    }

    /**
     * Creates a padded, wrap-content label, appends it to parent and returns it so the caller can
     * attach a click listener.
     */
    private TextView addButton(LinearLayout parent, String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int pad = SizeUtils.dp2px(8);
        tv.setPadding(pad, pad, pad, pad);
        parent.addView(tv, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    /**
     * Every click is reported first, and the other panel is always closed. If the target panel is
     * already open, it is just closed. Otherwise the keyboard is hidden, the panel is shown, the
     * list scrolls to its end and exLayoutShow is sent.
     */
    private void togglePanel(View show, View other) {
        if (mListener != null) {
            mListener.clickEmojiOrMoreBtn();
        }
        other.setVisibility(GONE);
        if (show.getVisibility() == VISIBLE) {
            show.setVisibility(GONE);
            return;
        }
        exitSoftInput();
        show.setVisibility(VISIBLE);
        scrollListToEnd();
        if (mListener != null) {
            mListener.exLayoutShow();
        }
    }

    private void hidePanels() {
        mStickerLayout.setVisibility(GONE);
        mMoreLayout.setVisibility(GONE);
    }

    private void scrollListToEnd() {
        if (mMsgList != null) {
            RecyclerView.Adapter adapter = mMsgList.getAdapter();
            // An empty adapter is skipped, since getItemCount() - 1 would be -1.
            if (adapter != null && adapter.getItemCount() > 0) {
                mMsgList.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    private void startRecord() {
        try {
            // Each press gets a new file in the app cache dir, named by the current millisecond.
            mAudioFile = new File(getContext().getCacheDir(), "audio_" + System.currentTimeMillis() + ".aac");
            mRecorder = new MediaRecorder();
            // MediaRecorder needs this order: source, output format, encoder, output file,
            // prepare, start. Setting them out of order throws IllegalStateException.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mAudioFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            // Timed only after start succeeds, so the measured length excludes setup.
            mRecordStart = SystemClock.elapsedRealtime();
            mRecordBtn.setText("松开 结束");
        } catch (Exception e) {
            // Any failure, such as a refused microphone, releases and nulls the recorder so the
            // coming touch-up returns early. String.valueOf turns a null message into "null".
            releaseRecorder();
            if (mListener != null) {
                mListener.audioRecordError(String.valueOf(e.getMessage()));
            }
        }
    }

    private void stopRecord(boolean cancel) {
        if (mRecorder == null) {
            return;
        }
        mRecordBtn.setText("按住 说话");
        // Measured before stopping. A hold of 800 ms is under MIN_AUDIO_LEN, so the file is
        // deleted and "too short" is reported.
        long audioLen = SystemClock.elapsedRealtime() - mRecordStart;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured. That
            // case is treated as a cancel, so the file is deleted without a message.
            mRecorder.stop();
        } catch (Exception e) {
            cancel = true;
        }
        releaseRecorder();
        // A cancel deletes the file silently; only a completed but short recording reports an
        // error.
        if (cancel || audioLen < MIN_AUDIO_LEN) {
            mAudioFile.delete();
            if (!cancel && mListener != null) {
                mListener.audioRecordError("录音时间太短");
            }
            return;
        }
        if (mListener != null) {
            // The path and the length in milliseconds go to the listener. The file stays in the
            // cache dir, and this class does not delete it afterwards.
            mListener.audioRecordFinish(mAudioFile.getAbsolutePath(), audioLen);
        }
    }

    /**
     * Nulling the field after release is the flag stopRecord relies on.
     */
    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    public void setLayoutListener(OnInputLayoutListener listener) {
        // May be null; each callback site checks before calling.
        mListener = listener;
    }

    /**
     * Binds the bar to its screen (for the keyboard) and to the message list it scrolls to the end.
     */
    public void bindInputLayout(Activity activity, MsgRecyclerView msgList) {
        mActivity = activity;
        mMsgList = msgList;
    }

    /**
     * True while the soft keyboard covers more than a fifth of the window.
     */
    public boolean isSoftInputShow() {
        // Before bindInputLayout, the view's own root view is measured instead of the activity's
        // decor view.
        View decor = mActivity != null ? mActivity.getWindow().getDecorView() : getRootView();
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        int height = decor.getHeight();
        // With a 2000 px window and a visible bottom of 1200, the 800 px gap exceeds 400, so this
        // is true. A gap of 50 px, such as a navigation bar, stays false. height > 0 keeps a view
        // not yet laid out at false.
        return height > 0 && height - rect.bottom > height / 5;
    }

    public void exitSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    /**
     * Closes the sticker and more panels and the keyboard.
     */
    public void hideOverView() {
        hidePanels();
        exitSoftInput();
    }

    /**
     * Called from the click and touch handlers above, so on the UI thread. clickEmojiOrMoreBtn
     * comes before each panel toggle; exLayoutShow comes only after a panel opens.
     */
    public interface OnInputLayoutListener {
        void exLayoutShow();

        void sendBtnClick(String content);

        void photoBtnClick();

        void cameraBtnClick();

        void clickEmojiOrMoreBtn();

        void createRoomClick();

        void createSticker(StickerBean sticker);

        void audioRecordFinish(String filePath, long audioLen);

        void audioRecordError(String msg);
    }
}
