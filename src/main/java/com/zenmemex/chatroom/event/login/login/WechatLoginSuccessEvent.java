package com.zenmemex.chatroom.event.login.login;

import com.zenmemex.chatroom.model.user.WechatInfo;

/**
 * The type Wechat login success event.
 */
public class WechatLoginSuccessEvent {

    /**
     * Holds whatever was passed to the constructor. The setter can replace it later, so readers
     * see the last value set, which may be null.
     */
    private WechatInfo.WxUserInfoObj wxUserInfoObj;

    /**
     * 构造函数.
     *
     * @param wxUserInfoObj the wx user info obj
     */
    public WechatLoginSuccessEvent(WechatInfo.WxUserInfoObj wxUserInfoObj) {
        this.wxUserInfoObj = wxUserInfoObj;
    }

    /**
     * 获取getWxUserInfoObj.
     *
     * @return the wx user info obj
     */
    public WechatInfo.WxUserInfoObj getWxUserInfoObj() {
        return wxUserInfoObj;
    }

    /**
     * 设置WxUserInfoObj.
     *
     * @param wxUserInfoObj the wx user info obj
     */
    public void setWxUserInfoObj(WechatInfo.WxUserInfoObj wxUserInfoObj) {
        this.wxUserInfoObj = wxUserInfoObj;
    }
}
