/*
 * Describes one action button aimed at a target user and mic number: the target's id and nickname,
 * an image resource id, a display label and an action type code from the constants below. setType
 * keeps the label in step with the type for codes 0 through 7 only; any other code leaves the
 * current label as it was. Because setText and setType both write text, whichever runs last
 * decides the label.
 */
package com.zenmemex.chatroom.model.chatroom;

import com.zenmemex.chatroom.base.BaseModel;

public class BtnInfoModel extends BaseModel{
    String to_nickname;
    String to_wowoid;
    int mic_num;

    /**
     * Takes the id first and then the nickname, the reverse of the field order, so swapped
     * arguments store the nickname as the id without any error. type stays 0 and text keeps its
     * default until they are set.
     */
    public BtnInfoModel(String to_wowoid,String to_nickname,int mic_num) {
        this.to_nickname=to_nickname;
        this.to_wowoid=to_wowoid;
        this.mic_num=mic_num;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public String getTo_wowoid() {
        return to_wowoid;
    }

    public void setTo_wowoid(String to_wowoid) {
        this.to_wowoid = to_wowoid;
    }

    public int getMic_num() {
        return mic_num;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

    /**
     * Stays 0 until setResid is called.
     */
    int resid=0;
    /**
     * The default label stays until setType maps a known code or setText overrides it, so a new
     * instance with type 0 shows this text rather than the code 0 label.
     */
    String text="按钮";

    public int getResid() {
        return resid;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public final static int DOWN_MIC=0;//下麦
    public final static int SHUT_DOWN=1;//禁言
    public final static int GET_OUT=2;//踢出
    public final static int I_LIKE=3;//喜欢
    public final static int NO_LIKE=4;//取消喜欢
    public final static int CLEAR_XDZ=5;//清空心动值
    public final static int SET_ADMIN=6;//设置管理员
    public final static int CANCLE_ADMIN=7;//取消管理员

    /**
     * Codes 8 to 14 have no case in setType, so a button with one of these types keeps its old
     * label unless setText is called.
     */
    public final static int ADMIN_SHARE=8;//分享
    public final static int ADMIN_OPEN_XDZ=9;//管理员开启心动值
    public final static int ADMIN_CLOSE_XDZ=10;//管理员关闭心动值
    public final static int ADMIN_CLEAR_ALL_XDZ=11;//管理员清空心动值

    public final static int IMPORT_LOCAL_MUSIC=12;//本地歌曲导入
    public final static int COLOSE_GIFT=13;//关闭礼物特效
    public final static int OPEN_GIFT=14;//打开礼物特效

    int type;

    public int getType() {
        return type;
    }

    /**
     * Stores the code first, then picks a label. Example: setType(3) stores 3 and sets text to the
     * code 3 label, while setType(12) stores 12 and keeps whatever text held before.
     */
    public void setType(int type) {
        this.type = type;
        switch (type){
            case 0:
                //下麦
                text="下麦";
                break;
            case 1:
                //禁言
                text="禁言";
                break;
            case 2:
                //踢出
                text="踢出";
                break;
            case 3:
                //喜欢
                text="喜欢ta";
                break;
            case 4:
                //取消喜欢
                text="取消喜欢";
                break;
            case 5:
                //清空心动值
                text="清空心动值";
                break;
            case 6:
                //设置管理员
                text="设置管理员";
                break;
            case 7:
                //取消管理员
                text="取消管理员";
                break;
        }
    }
}
