package com.velvaza.emojilibrary;

/**
 * Asset folders of the stickers: assets/FOLDER_NAME/STICKER_FOLDER_NAME/*.png.
 */
public final class EmojiConstant {
    /** Root asset folder of all sticker packs (StickerUtil.getStickerUri builds "collect/..."). */
    public static final String FOLDER_NAME = "collect";
    /** The sticker category that is loaded. */
    public static final String STICKER_FOLDER_NAME = "sticker";

    private EmojiConstant() {
    }
}
