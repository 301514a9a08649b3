// Stand-in for the Agora RTC SDK (io.agora.rtc.RtcEngine): voice joins, leaves, changes role
// and mutes with no audio at all; join and leave are reported by posted callbacks. Audio mixing
// keeps what it was asked to play (file, paused, volume) and plays nothing.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RtcEngine {

    private static RtcEngine sInstance;

    private final IRtcEngineEventHandler mEventHandler;
    private String mChannel;
    private String mMixingFile;
    private boolean mMixingPaused;
    private int mMixingVolume = 100;

    private RtcEngine(IRtcEngineEventHandler handler) {
        mEventHandler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (sInstance == null) {
            sInstance = new RtcEngine(handler);
        }
        return sInstance;
    }

    public static synchronized void destroy() {
        if (sInstance != null) {
            sInstance.leaveChannel();
            sInstance = null;
        }
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int joinChannel(String token, final String channelName, String optionalInfo, final int uid) {
        mChannel = channelName;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mEventHandler != null) {
                    mEventHandler.onJoinChannelSuccess(channelName, uid, 0);
                }
            }
        });
        return 0;
    }

    public int leaveChannel() {
        if (mChannel == null) {
            return 0;
        }
        mChannel = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mEventHandler != null) {
                    mEventHandler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
                }
            }
        });
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        mMixingFile = filePath;
        mMixingPaused = false;
        return 0;
    }

    public int pauseAudioMixing() {
        mMixingPaused = true;
        return 0;
    }

    public int resumeAudioMixing() {
        mMixingPaused = false;
        return 0;
    }

    public int stopAudioMixing() {
        mMixingFile = null;
        mMixingPaused = false;
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        mMixingVolume = volume;
        return 0;
    }
}
