package com.zenmemex.chatroom.event;

/**
 * Drawer control: type 0 toggles the drawer, type 1 goes back to tab 0 and unlocks it.
 */
public class DrawerLayoutEvent {
    int type;

    public DrawerLayoutEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
