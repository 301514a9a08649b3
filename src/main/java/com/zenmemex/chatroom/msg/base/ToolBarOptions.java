/*
 * Plain container of public toolbar settings with no logic.
 */
package com.zenmemex.chatroom.msg.base;

public class ToolBarOptions {
    public int titleId;
    public int navigateId;
    public boolean isNeedNavigate;
    public int logoId;
    public String titleString;
}
