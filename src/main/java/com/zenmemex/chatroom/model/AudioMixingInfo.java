/*
 * A Serializable holder of public audio-mixing settings; with no constructor, every field starts
 * at null, 0 or false.
 */
package com.zenmemex.chatroom.model;

import java.io.Serializable;

public class AudioMixingInfo implements Serializable {
    public String path;
    public float volume;
    public boolean replace;//替换麦音
    public boolean loop;
    public int cycle;//播放次数
}
