/*
 * Wraps a list of MusicModel items with a getter and setter and no checks.
 */
package com.zenmemex.chatroom.event;

import com.zenmemex.chatroom.model.MusicModel;

import java.util.List;

public class LocalNewMusicEvent {
    private List<MusicModel> localMusicList;

    /**
     * The constructor goes through the setter, so both paths store the list the same way, by
     * reference and with null allowed.
     */
    public LocalNewMusicEvent(List<MusicModel> localMusicList) {
        setLocalMusicList(localMusicList);
    }

    public List<MusicModel> getLocalMusicList() {
        return localMusicList;
    }

    public void setLocalMusicList(List<MusicModel> localMusicList) {
        this.localMusicList = localMusicList;
    }
}
