/*
 * Collects the chat-message module's shared constants as static fields: storage keys, notification
 * switch names, local login storage names, request and result codes, extra names, image picker
 * limits and integer message-type codes. Nothing is computed here. Other code reads these values
 * so that the side writing a key or code and the side reading it agree.
 */
package com.zenmemex.chatroom.msg.share;

public class Constant {


   public static  final  String WOWO_SCHEMES="wowo_dp://";
    //sp文件key
    public static final String MEDAL_PAGE = "medal";
    public static final String HOT_TASK = "hot_task";
    public static final String QUICK_TASK = "quick_task";
    public static final String FIRST_CASH = "first_cash";
    public static final String BIND_MOBILE = "bind_mobile";
    public static final String COMMIT_INVITE_CODE = "invite_code";
    public static final String DECORATE_PAGE = "decorate";
    public static final String INVITE_FRIEND = "invite_friend";
    public static final String MINI_PROGRAM = "mini_program";

    //加好友信息
    public static String FILTER_MSG="我通过了你的好友申请，一起尬聊吧";

    public static  final String SWITCH_MSG_SOUND_NOTICE="msg_sound_notice";
    public static  final String SWITCH_MSG_VIBRATE_NOTICE="msg_vibrate_notice";
    public static  final String SWITCH_SIGN_NOTICE="sign_notice";
    public static  final String SWITCH_FRIEND_APPLY_NOTICE="friend_apply_notice";
    public static  final String SWITCH_STARANGER_NOTICE="staranger_notice";


    //本地文件
    public static final String LOCAL_LOGIN_TABLE = "LOGIN_INFO";
    public static final String LOCAL_USER_ACCOUNT = "USER_ACOUNT";
    public static final String LOCAL_USER_TOKEN = "USER_TOKEN";


    /**
     * The request codes (1001–1003) and result codes (1006–1009) do not overlap, so code comparing
     * an incoming code can tell them apart. New codes should avoid both ranges.
     */
    public static  final int RESULT_CODE_RECORD_VIDEO = 1006;
    public static final int REQUEST_PERMISSION_STORAGE = 0x01;
    public static final int REQUEST_PERMISSION_CAMERA = 0x02;
    public static final int REQUEST_CODE_TAKE = 1001;
    public static final int REQUEST_CODE_CROP = 1002;
    public static final int REQUEST_CODE_PREVIEW = 1003;


    /**
     * These are key names for extras. Any two places exchanging a value must use the same
     * constant.
     */
    public static final String IS_ORIGIN = "isOrigin";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_ORIGIN_FEED = "extra_origin_feed";
    public static final String EXTRA_TARGET_FEED = "extra_target_feed";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_IMAGE_PREVIEW_FROM_PICKER = "extra_image_preview_from_picker";


    //适配最大选择的类型
    public static final int MAX_SELECT_NUM=99;
    public static final int GRIDVIEW_COLUMN=4;
    public static final int PORTRAIT_IMAGE_WIDTH=720;
    public static final String RESULT_EXTRA_CONFIRM_IMAGES = "RESULT_EXTRA_CONFIRM_IMAGES";
    public static final int RESULT_CODE_CONFIRM_IMAGE =1009;

    //选择图片的类型
    public static final int RESULT_CODE_CONFIRM_VIDEO =1008;
    public static final int PICK_IMAGE_COUNT=5;
    public static final int RESULT_CODE_CHOOSE_VIDEO =1007;


    /**
     * The message-type codes 1, 2, 4–10 and 20 are all distinct, so each value names exactly one
     * kind of message. The value 3 is not assigned here, and a new type must avoid every value
     * already taken.
     */
    public static final int SYS_MSG=1;//系统消息
    public static final int WOWO_MSG=2;//圈买消息
    public static final int CHAT_MSG=20;//聊天消息模拟控制

    public static final int GIVE_GIFT_MSG=9;//赠送礼物


    public static final int GIVE_BIG_BUBBLES_MSG=10;//钓友任务

    public static final int GIFT_PUSH=4;//小蜜蜂通知

    public static final int FAN_PUSH=5;//粉丝通知

    public static final int VISIT_PUSH=6;//访客通知

    public static final int SERVICE_CLOSE_ROOM=7;//手机官方关闭房间

    public static final int UPGRADE_REWARD=8;//升级奖励通知

}
