/*
 * Stores five payment-request strings, each set to empty by the constructor so none starts as
 * null, and offers Jsons for reading a JSON text.
 */
package com.zenmemex.chatroom.model.pay;

import com.zenmemex.chatroom.base.BaseModel;

import org.json.JSONObject;

public class PayWeChatAppletModel extends BaseModel {
    String timeStamp;
    String nonceStr;
    /**
     * Named packages because package is a reserved word in Java; Jsons reads the key "package".
     */
    String packages;
    String signType;
    String paySign;

    public PayWeChatAppletModel(){
        super();
        timeStamp= "";
        nonceStr="";
        packages="";
        signType="";
        paySign="";
    }

    public void Jsons(String jsonText){
        // Only reads the keys; the values are not stored in the fields
        try{
            // Malformed text, or a missing key that makes getString throw, is caught and ignored,
            // so this method never throws.
            JSONObject json=new JSONObject(jsonText);
            json.getString("timeStamp");
            json.getString("nonceStr");
            json.getString("package");
            json.getString("signType");
            json.getString("paySign");
        } catch (Exception e) {

        }
    }

}
