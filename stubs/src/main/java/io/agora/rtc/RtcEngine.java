// Stand-in for the Agora RTC SDK (io.agora.rtc.RtcEngine): voice joins, leaves, changes role
// and mutes with no audio at all; join and leave are reported by posted callbacks. Audio mixing
// keeps what it was asked to play (file, paused, volume) and plays nothing; a track whose length the
// device's media metadata gives is reported finished when that time has passed unpaused. With
// volume indication on, the local user (uid 0) is reported every interval while in a channel: an
// unmuted broadcaster at full volume (there is no microphone to measure), anyone else as silence.
package io.agora.rtc;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class RtcEngine {

    private static RtcEngine sInstance;

    private final IRtcEngineEventHandler mEventHandler;
    private String mChannel;
    private int mRole = Constants.CLIENT_ROLE_BROADCASTER;
    private boolean mLocalMuted;
    private int mVolumeInterval;
    private String mMixingFile;
    private boolean mMixingPaused;
    private int mMixingVolume = 100;
    private long mMixingLeft;
    private long mMixingSince;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mMixingFinished = new Runnable() {
        @Override
        public void run() {
            mMixingFile = null;
            if (mEventHandler != null) {
                mEventHandler.onAudioMixingFinished();
            }
        }
    };

    private final Runnable mVolumeIndication = new Runnable() {
        @Override
        public void run() {
            if (mChannel != null && mEventHandler != null) {
                IRtcEngineEventHandler.AudioVolumeInfo local = new IRtcEngineEventHandler.AudioVolumeInfo();
                local.volume = mRole == Constants.CLIENT_ROLE_BROADCASTER && !mLocalMuted ? 255 : 0;
                mEventHandler.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{local}, local.volume);
            }
            mHandler.postDelayed(this, mVolumeInterval);
        }
    };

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
            sInstance.enableAudioVolumeIndication(0, 3, false);
            sInstance.leaveChannel();
            sInstance = null;
        }
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        mRole = role;
        return 0;
    }

    /** interval in ms; 0 or less turns the reports off. */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        mVolumeInterval = interval;
        mHandler.removeCallbacks(mVolumeIndication);
        if (interval > 0) {
            mHandler.postDelayed(mVolumeIndication, interval);
        }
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
        mLocalMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        mHandler.removeCallbacks(mMixingFinished);
        mMixingFile = filePath;
        mMixingPaused = false;
        mMixingLeft = duration(filePath);
        resumeAudioMixing();
        return 0;
    }

    public int pauseAudioMixing() {
        if (!mMixingPaused && mMixingFile != null && mMixingLeft > 0) {
            mHandler.removeCallbacks(mMixingFinished);
            mMixingLeft -= SystemClock.uptimeMillis() - mMixingSince;
        }
        mMixingPaused = true;
        return 0;
    }

    public int resumeAudioMixing() {
        mMixingPaused = false;
        if (mMixingFile != null && mMixingLeft > 0) {
            mMixingSince = SystemClock.uptimeMillis();
            mHandler.postDelayed(mMixingFinished, mMixingLeft);
        }
        return 0;
    }

    public int stopAudioMixing() {
        mHandler.removeCallbacks(mMixingFinished);
        mMixingFile = null;
        mMixingPaused = false;
        return 0;
    }

    /** The track's length in ms from the device's media metadata; 0 when unknown (never reported finished). */
    private static long duration(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing to release
            }
        }
    }

    public int adjustAudioMixingVolume(int volume) {
        mMixingVolume = volume;
        return 0;
    }
}
