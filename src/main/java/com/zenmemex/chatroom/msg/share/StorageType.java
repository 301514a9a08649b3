package com.zenmemex.chatroom.msg.share;

/**
 * Sub-directories of the message storage root (AppStorege.getMsgRootPath). FileUtil appends file
 * names right after the path, so each ends with "/".
 */
public enum StorageType {
    TYPE_IMAGE("image/"),
    TYPE_THUMB_IMAGE("thumb/");

    private String storagePath;

    StorageType(String storagePath) {
        this.storagePath = storagePath;
    }

    public String getStoragePath() {
        return storagePath;
    }
}
