package com.zenmemex.chatroom.parse.parse;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Server envelope {"status": "...", "msg": "...", "data": ...}; the subclasses bind "data".
 */
public class ResponseMessage {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @JSONField(serialize = false)
    public boolean isSuccessed() {
        return "ok".equals(status);
    }
}
