package com.zenmemex.chatroom.event.pay;

/**
 * WeChat pay succeeded for this order.
 */
public class WxPaySuccessEvent {
    String orderid;

    public WxPaySuccessEvent(String orderid) {
        this.orderid = orderid;
    }

    public String getOrderid() {
        return orderid;
    }
}
