package com.zenmemex.chatroom.parse.parse;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ApiListResponse<T> extends ResponseMessage {

    @JSONField(name = "data")
    private List<T> result;

    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }
}
