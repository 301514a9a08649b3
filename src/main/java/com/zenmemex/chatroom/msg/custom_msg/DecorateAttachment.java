/*
 * Mutable holder for a room decoration: its ID, icon and animation name, all strings. Fields start
 * as null and setters store values unchecked.
 */
package com.zenmemex.chatroom.msg.custom_msg;

/**
 * 装饰房间主窗口
 */

public class DecorateAttachment  {
    private String decorateId;
    private String decorateIcon;
    private String animationName;

    /**
     * Each key string matches the name of the field it is declared beside, for example decorateId.
     */
    private static final String KEY_DECORATE_ID = "decorateId";
    private static final String KEY_DECORATE_ICON = "decorateIcon";
    private static final String KEY_ANIMATION_NAME = "animationName";

    public String getDecorateId() {
        return decorateId;
    }

    public String getDecorateIcon() {
        return decorateIcon;
    }

    public void setDecorateId(String decorateId) {
        this.decorateId = decorateId;
    }

    public void setDecorateIcon(String decorateIcon) {
        this.decorateIcon = decorateIcon;
    }

    public String getAnimationName() {
        return animationName;
    }

    public void setAnimationName(String animationName) {
        this.animationName = animationName;
    }
}
