/*
 * Mutable holder for a sticker's category and name, both strings that start as null and are stored
 * unchecked.
 */
package com.zenmemex.chatroom.msg.custom_msg;

/**
 * 贴图信息类
 */

public class StickerAttachment {
    private String stickerCategory;
    private String stickerName;

    /**
     * These keys are instance fields rather than static ones as in the sibling classes, so each
     * object carries its own copy.
     */
    private final String KEY_STICKER_CATEGORY = "stickerCategory";
    private final String KEY_STICKER_NAME = "stickerName";

    public void setStickerCategory(String stickerCategory) {
        this.stickerCategory = stickerCategory;
    }

    public void setStickerName(String stickerName) {
        this.stickerName = stickerName;
    }

    public String getStickerCategory() {
        return stickerCategory;
    }

    public String getStickerName() {
        return stickerName;
    }
}
