package com.zenmemex.chatroom.model.user;

import com.zenmemex.chatroom.base.BaseModel;

/**
 * WeChat sign-in answers: the oauth2/access_token reply and the sns/userinfo reply.
 */
public class WechatInfo extends BaseModel {

    public static class WxAccessTokenObj extends BaseModel {
        String access_token;
        String openid;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }
    }

    public static class WxUserInfoObj extends BaseModel {
        String openid;
        String unionid;
        String nickname;
        String headimgurl;
        int sex;

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
