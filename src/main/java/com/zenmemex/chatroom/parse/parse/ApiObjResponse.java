package com.zenmemex.chatroom.parse.parse;

import com.alibaba.fastjson.annotation.JSONField;

public class ApiObjResponse<T> extends ResponseMessage {

    @JSONField(name = "data")
    private T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
