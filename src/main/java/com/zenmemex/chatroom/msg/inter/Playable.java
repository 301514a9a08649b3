/*
 * Audio item with a duration and a path that can be compared against another one.
 */
package com.zenmemex.chatroom.msg.inter;

public interface Playable {

    long getDuration();

    String getPath();

    boolean isAudioEqual(Playable playable);
}
