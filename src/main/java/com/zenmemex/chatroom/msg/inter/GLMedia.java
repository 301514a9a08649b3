/*
 * Read-only view of a media item: path, type, dimensions, size, add time and duration.
 */
package com.zenmemex.chatroom.msg.inter;

public interface GLMedia {
    String getPath();

    String getMimeType();

    int getWidth();

    int getHeight();

    long getSize();

    long getAddTime();

    public long getDuration();
}
