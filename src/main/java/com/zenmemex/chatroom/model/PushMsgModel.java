/*
 * A push-message record persisted by PushMsgModelDao, where each field is one column and msgid is
 * the key. It also serves as a list item through MultiItemEntity.
 */
package com.zenmemex.chatroom.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenmemex.chatroom.base.BaseModel;

public class PushMsgModel extends BaseModel implements MultiItemEntity {


    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_PIC = 1;

    int msg_type;
    /**
     * The table's primary key, declared NOT NULL there, so it must be set before any insert; the
     * DAO's hasKey is true only when it is non-null.
     */
    String msgid;

    int push_type = 0;
    int push_event;
    String title;
    String content;
    String img;
    String url;
    String extra;
    String datetime;

    /**
     * Leaves every field at its default (null, or 0 for ints); the DAO's in-place readEntity fills
     * such an instance through the setters.
     */
    public PushMsgModel() {
    }


    /**
     * Argument order follows the DAO's column order rather than field order: msg_type is fourth
     * here but declared first above. Swapping the three int arguments would compile and silently
     * mix up push_type, push_event and msg_type.
     */
    public PushMsgModel(String msgid, int push_type, int push_event, int msg_type, String title, String content, String img, String url, String extra, String datetime) {
        this.msgid = msgid;
        this.push_type = push_type;
        this.push_event = push_event;
        this.msg_type = msg_type;
        this.title = title;
        this.content = content;
        this.img = img;
        this.url = url;
        this.extra = extra;
        this.datetime = datetime;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getMsgid() {
        return msgid;
    }

    public int getPush_type() {
        return push_type;
    }

    public int getPush_event() {
        return push_event;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getExtra() {
        return extra;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setPush_type(int push_type) {
        this.push_type = push_type;
    }

    public void setPush_event(int push_event) {
        this.push_event = push_event;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    /**
     * Reports item type 0 for every instance, whatever msg_type holds.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
