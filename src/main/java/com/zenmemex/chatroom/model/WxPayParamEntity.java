/*
 * Plain mutable holder of six string fields, each with a getter and a setter and no checks or
 * conversion. Values go out exactly as they were set.
 */
package com.zenmemex.chatroom.model;

import com.zenmemex.chatroom.base.BaseModel;

/**
 * WeChat pay parameters of an order (fills a PayReq).
 */
public class WxPayParamEntity extends BaseModel {
    String noncestr;
    String packagebody;
    String partnerid;
    String prepayid;
    /**
     * sign is stored as given; nothing here computes or verifies it.
     */
    String sign;
    /**
     * timestamp is a String, so it is passed on as received, with no numeric parsing or range
     * check.
     */
    String timestamp;

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPackagebody() {
        return packagebody;
    }

    public void setPackagebody(String packagebody) {
        this.packagebody = packagebody;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
