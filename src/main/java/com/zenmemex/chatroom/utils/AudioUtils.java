package com.zenmemex.chatroom.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * Holder of the system AudioManager (the admin menu keeps one; no member of it is called yet).
 */
public class AudioUtils {

    private final AudioManager mAudioManager;

    public AudioUtils(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
