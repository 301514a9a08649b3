/*
 * Wraps one boolean switch, xdz_trun_on_off, given at construction and readable or replaceable
 * through its accessors.
 */
package com.zenmemex.chatroom.event.chatroom;

public class AdminMenuTurnOnOffXDZEvent {


    /**
     * Package-private, so code in the same package can also read it directly.
     */
    boolean xdz_trun_on_off;

    public AdminMenuTurnOnOffXDZEvent(boolean xdz_trun_on_off){
        this.xdz_trun_on_off = xdz_trun_on_off;
    }

    public boolean isXdz_trun_on_off() {
        return xdz_trun_on_off;
    }

    public void setXdz_trun_on_off(boolean xdz_trun_on_off) {
        this.xdz_trun_on_off = xdz_trun_on_off;
    }
}
