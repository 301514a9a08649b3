package com.zenmemex.chatroom.event.chatroom;

/**
 * Background music control for the room: type (play/pause/next/... , 5 = volume), volume size 0-100,
 * the previous track, whether it was playing, and the index of the track to play.
 */
public class MusicPlayControlEvent {
    int type;
    int size;
    String oldPath;
    boolean playing;
    int playIndex;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getOldPath() {
        return oldPath;
    }

    public void setOldPath(String oldPath) {
        this.oldPath = oldPath;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }
}
