package com.velvaza.emojilibrary;

/**
 * One sticker: its category folder and its file name.
 */
public class StickerBean {
    private String category;
    private String name;

    public StickerBean(String category, String name) {
        this.category = category;
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }
}
