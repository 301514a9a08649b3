// Stand-in for the Agora RTC SDK (io.agora.rtc.IRtcEngineEventHandler): voice channel events,
// called on the main thread.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public static class RtcStats {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onAudioMixingFinished() {
    }
}
