package com.zenmemex.chatroom.msg.module;

import java.io.Serializable;

/**
 * An image picked from the device or taken by the camera. Lists of it travel as the Serializable
 * extra "extra_result_items"; two items are the same image when their paths match.
 */
public class GLImage implements Serializable {

    private String path;//本地文件路径

    public GLImage() {
    }

    public GLImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GLImage)) {
            return false;
        }
        String other = ((GLImage) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
