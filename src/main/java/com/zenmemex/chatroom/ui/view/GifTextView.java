package com.zenmemex.chatroom.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenmemex.chatroom.utils.FaceData;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView that shows the emoticon tokens of FaceData (e.g. "[:金币]") as icons inside the text.
 */
public class GifTextView extends TextView {
    private static final Pattern FACE_PATTERN = Pattern.compile("\\[:[^\\]]+\\]");

    public GifTextView(Context context) {
        super(context);
    }

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets text, replacing every known token by its icon sized to the text. The icons of FaceData are
     * still images, so they are drawn the same way whether isGif is set or not, and nothing has to be
     * refreshed through the handler.
     */
    public void setSpanText(Handler handler, String text, boolean isGif) {
        if (text == null) {
            setText("");
            return;
        }
        SpannableString spannable = new SpannableString(text);
        int size = (int) (getTextSize() * 1.2f);
        Matcher matcher = FACE_PATTERN.matcher(text);
        while (matcher.find()) {
            Integer resId = FaceData.gifFaceInfo.get(matcher.group());
            if (resId == null) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
    }
}
