/*
 * Represents one task with its reward and progress, and defines the integer codes used for
 * task_type and task_status. The setters accept any integer, so a value outside the defined codes
 * is stored as given. task_process is a string, so progress is kept as text rather than as a
 * count.
 */
package com.zenmemex.chatroom.model.tab_mine;

import com.zenmemex.chatroom.base.BaseModel;

public class TaskModel extends BaseModel {


    //任务状态 0 未完成 1 已完成 可领取 2 已领取不可再领取
    //任务类型 (0绑定手机号 1创建一个新的房间 2关注公众号 3送完1次礼物 4加好友)

    public static final int TASK_TYPE_BIND_PHONE = 0;//绑定手机号
    public static final int TASK_TYPE_CREATE_ROOM = 1;//创建一个新的房间
    public static final int TASK_TYPE_LOOK_GZH = 2;//关注公众号
    public static final int TASK_TYPE_GIFT = 3;//送完1次礼物
    public static final int TASK_TYPE_ADD_FRIEND = 4;//加好友
    /**
     * Codes 5 to 8 extend the type list in the comment above, which stops at 4.
     */
    public static final int TASK_TYPE_SEND_MSG = 5;//发送公屏消息
    public static final int TASK_TYPE_CHATROOM = 6;//每日进入聊天室
    public static final int TASK_TYPE_ROOM_GIFT = 7;//房间送出一次礼物
    public static final int TASK_TYPE_SHARE = 8;//分享

    /**
     * An unset task_status reads 0, which equals TASK_STATUS_NO, and an unset task_type reads 0,
     * which equals TASK_TYPE_BIND_PHONE, so a freshly built instance looks like an unfinished
     * bind-phone task.
     */
    public static final int TASK_STATUS_NO = 0;//未完成
    public static final int TASK_STATUS_GET = 1;//可领取
    public static final int TASK_STATUS_OVER = 2;//已领完

    String task_id;
    String task_name;
    String money_desc;
    /**
     * task_money and money_type are ints while money_desc is text, and nothing here keeps the
     * description in step with the number.
     */
    int task_money;
    int money_type;
    String task_process;
    int task_status;
    int task_type;

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getMoney_desc() {
        return money_desc;
    }

    public void setMoney_desc(String money_desc) {
        this.money_desc = money_desc;
    }

    public int getTask_money() {
        return task_money;
    }

    public void setTask_money(int task_money) {
        this.task_money = task_money;
    }

    public int getMoney_type() {
        return money_type;
    }

    public void setMoney_type(int money_type) {
        this.money_type = money_type;
    }

    public String getTask_process() {
        return task_process;
    }

    public void setTask_process(String task_process) {
        this.task_process = task_process;
    }

    public int getTask_status() {
        return task_status;
    }

    public void setTask_status(int task_status) {
        this.task_status = task_status;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }
}
