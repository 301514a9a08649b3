package com.zenmemex.chatroom.event.pay;

/**
 * WeChat pay failed or cancelled for this order.
 */
public class WxPayFailEvent {
    String orderid;

    public WxPayFailEvent(String orderid) {
        this.orderid = orderid;
    }

    public String getOrderid() {
        return orderid;
    }
}
