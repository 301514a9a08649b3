/*
 * Builds and attaches input filters to an EditText so that typed spaces and a set of ASCII and
 * full-width punctuation are rejected and the text stays within a length cap.
 */
package com.zenmemex.chatroom.utils.update;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputFilterUtils {

    public static void setEditTextInhibitInputSpaChat(EditText editText, int length) {
        editText.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
                        // This only drops an insertion that is exactly one space, so a pasted "a
                        // b" passes this filter.
                        if (charSequence.equals(" ")) return "";
                        return null;
                    }
                }, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                Pattern p = Pattern.compile("[`~!@#_$%^&*()+=|{\\-}':;',\\[\\].<>/?~！@#￥%……&*（）— +|{}【】‘；：”“’。，、？]");
                Matcher m = p.matcher(source.toString());
                // Returning an empty string discards the whole insertion if any listed character
                // appears in it, while null keeps the input unchanged for the next filter.
                if (m.find()) return "";// 删除特殊字符
                return null;
            }
        }, new InputFilter.LengthFilter(length)});
    }
}
