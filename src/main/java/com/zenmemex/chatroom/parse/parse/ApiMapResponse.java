/*
 * Response wrapper that fastjson fills by binding the JSON "data" field to a map from integer keys
 * to items of type T.
 */
package com.zenmemex.chatroom.parse.parse;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;

public class ApiMapResponse<T> extends ResponseMessage {

    @JSONField(name = "data")
    private Map<Integer, T> result;

    public Map<Integer, T> getResult() {
        return result;
    }

    public void setResult(Map result) {
        this.result = result;
    }
}
