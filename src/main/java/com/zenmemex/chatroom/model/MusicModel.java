/*
 * Mutable bean with one getter and one setter per field and no other logic, so a JSON or cursor
 * mapper can fill and read it field by field. No setter checks its value, and nothing links one
 * field to another.
 */
package com.zenmemex.chatroom.model;

import com.zenmemex.chatroom.base.BaseModel;

/**
 * A local audio file (MediaStore row); play is the list's play state. Stored as JSON by the music screens.
 */
public class MusicModel extends BaseModel {
    /**
     * Fields are package-private, so code in the same package can also set them directly,
     * bypassing the setters.
     */
    long id;
    String title;
    String data;
    String album;
    String artist;
    /**
     * duration is an int while size is a long, so very large sizes still fit; the setters do no
     * range checks.
     */
    int duration;
    long size;
    /**
     * play defaults to false and changes only through setPlay or direct field access.
     */
    boolean play;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
