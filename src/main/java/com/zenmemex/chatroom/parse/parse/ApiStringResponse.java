package com.zenmemex.chatroom.parse.parse;

import com.alibaba.fastjson.annotation.JSONField;

public class ApiStringResponse extends ResponseMessage {

    @JSONField(name = "data")
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
