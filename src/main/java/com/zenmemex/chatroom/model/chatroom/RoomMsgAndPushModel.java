/*
 * Carries one chat-room event, either a room message or a server push, in a single object whose
 * msg_type holds one of the int constants below. The same value is returned by getItemType, so one
 * number both names the event and picks its row layout in a multi-item list adapter. The other
 * fields form a union of payloads for every event kind: users, mic seats, admin changes, likes,
 * lineup, gifts and draws. The class never checks which fields belong to which type, and every
 * member is a plain getter or setter, so a reader must know which fields were filled for a given
 * msg_type.
 */
package com.zenmemex.chatroom.model.chatroom;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenmemex.chatroom.base.BaseModel;
import com.zenmemex.chatroom.model.user.UserModel;

import java.util.List;

/**
 * MultiItemEntity is implemented only through getItemType, which ties each instance to the layout
 * registered for its msg_type.
 */
public class RoomMsgAndPushModel extends BaseModel implements MultiItemEntity {
    /**
     * These constants share one int space with msg_type. ROOM_DEFAULT, ROOM_SENMESSAGER_NULL and
     * ROOM_SENMESSAGER sit far above the 0–48 run and do not collide with it.
     */
    public static final int ROOM_DEFAULT = 9999;

    public static final int ROOM_SENMESSAGER_NULL = 11111;
    public static final int ROOM_SENMESSAGER = 88888; // 不用刷新界面，但是要更新数据（如：财富等级）

    /**
     * Zero is also Java's default for the int msg_type, so an instance whose type was never set
     * reads as ROOM_GREEN_NOTICE.
     */
    public static final int ROOM_GREEN_NOTICE = 0; /// 公告消息

    public static final int ROOM_NOTICE = 1; /// 通知信息
    public static final int ROOM_COMEING = 2; /// 进场消息
    public static final int ROOM_LEAVE = 3; /// 离场消息
    public static final int ROOM_FOLLOW_COMEING = 4; /// 跟进进场消息（发礼物的时候头像也滚动）

    public static final int ROOM_GIFT = 5; /// 礼品消息
    public static final int ATTENT_ROOM = 6; /// 喜欢直播间
    public static final int ROOM_ATTENT_OVER = 7; //   喜欢直播间动画已经结束
    public static final int ROOM_MANAGER_GETOUT = 8; //   管理员踢人
    public static final int ROOM_MANAGER_SET_ADMIN = 9; //   设置管理员
    public static final int ROOM_MANAGER_SET_NORMAL = 10; //   设置普通
    public static final int ROOM_MANAGER_CANCEL_ADMIN = 11; //   取消管理员

    public static final int ROOM_MIC_UP = 12; //   上麦
    public static final int ROOM_MIC_DOWN = 13; //   下麦
    public static final int ROOM_NORMAL_MSG = 14;  // 普通聊天消息
    public static final int ROOM_WELCOME_MSG = 15;  // 欢迎信息

    public static final int PUSH_TELL_ME_MIC_PLACE_INFO = 16;  // 告诉我麦序信息（我刚进来的时候）
    public static final int PUSH_TELL_YOU_MIC_PLACE_INFO = 17;  // 告诉你们麦序信息
    public static final int PUSH_SYNC_MIC_PLACE_INFO = 18;  // 同步麦序信息
    /**
     * Codes are not sequential: this update variant is 188 and the microphone sync is 199, while
     * their neighbours run 18–20. A new code must be checked against every existing value, because
     * two events sharing a value would get the same item type.
     */
    public static final int PUSH_SYNC_MIC_PLACE_INFO_UPDATE = 188;  // 同步麦序信息（更新）
    public static final int PUSH_SYNC_MIC_MICROPHONE = 199;  // 同步麦克风状态
    public static final int PUSH_TELL_YOU_DOWN_MIC = 19;  // 告诉你们有人下麦了
    public static final int PUSH_TELL_YOU_UP_MIC = 20;  // 告诉你们有人上麦了
    public static final int PUSH_ALL_SET_ADMIN = 21;  // 告诉你们有人被设置了管理员

    public static final int PUSH_ALL_GET_OUT = 22;  // 告诉你们有人被踢出房间

    public static final int PUSH_SHUTDOWN = 23;  // 告诉你们直播间以及被关闭了

    public static final int PUSH_LIKE = 24;  // 告诉你们有个喜欢了


    public static final int PUSH_NO_LIKE = 25;  // 告诉你们有个取消喜欢了

    public static final int PUSH_XDZ_TURN_ON_OFF = 26;  // 告诉你们xdz的开关切换了

    public static final int PUSH_CLEAN_ALL_XDZ = 27;  // 告诉你们，全部清除了飘屏

    public static final int PUSH_CLEAN_ONE_XDZ = 28;  // 告诉你们，清除了某人的飘屏

    public static final int PUSH_CHANGE_ROOMINFO = 29;

    public static final int PUSH_INVITE_MIC = 30;  // 某人被邀请上麦


    public static final int PUSH_MIC_LINEUP = 31;  // 某人排麦状态 = 1 小于0代表取消排麦

    public static final int PUSH_MIC_LINEUP_TO_TOP = 32;  // 某人置顶状态

    public static final int PUSH_ZJ_ANIM = 33;

    public static final int PUSH_TELL_YOU_RELOGOIN_MIC_INFO = 34;  // 断网重连md这是 服务器端推过来的麦信息（有上麦或下麦而引起，下麦时切记回复极光is_pull为did）

    public static final int PUSH_TELL_ME_RELOGOIN_MIC_PLACE_INFO = 35;  // 断网重连，服务器端推过来的整座麦情况

    /// 主持人的信息，主持人状态变更
    public static final int PUSH_MASTER_COMEIN_INFO = 36;

    public static final int PUSH_MIC_FACE = 37; //更新麦位置静止头像状态

    public static final int PUSH_TELL_YOU_LINEUP_INFO = 38;

    public static final int PUSH_LOCK_MIC = 39; // 更新麦位的锁麦状态

    public static final int PUSH_LOCK_APPLY_MIC = 40; // 用户申请/取消申请锁麦

    public static final int PUSH_MIC_LINEUP_EMBRACE = 41; // 更新排麦拥抱信息

    public static final int PUSH_MIC_LINEUP_EMBRACE_ATTRIBUTES = 42; // 更新拥抱信息 及 邀请拥抱上麦

    public static final int NEW_ROOM_MANAGER_SET_ADMIN = 43; //   设置管理员 用于弹出框并提示


    public static final int NEW_ROOM_MANAGER_CANCEL_ADMIN = 44; //   取消管理员 用于弹出框并提示

    public static final int ROOM_EXPRESSION_MESSAGE = 45; // 表情消息

    public static final int ROOM_LUCKY_DRAW_MESSAGE = 46; // 抽奖消息

    public static final int ROOM_LUCKY_DRAW_SCREEN_MESSAGE = 47; // 抽奖飘屏消息

    /**
     * 48 ends the contiguous 0–48 run; 49 is not used by any constant here.
     */
    public static final int PUSH_UNLOCK_MIC = 48; // 更新麦位的解锁麦状态

    /**
     * Set through setMsg_type and read back unchanged by both getMsg_type and getItemType; nothing
     * limits it to the declared constants.
     */
    int msg_type;
    String room_name;
    String roomid;
    String who_can_see; // 是只有管理员可见还是所有人可见
    /**
     * who_can_see is null by default and then matches neither of these two strings. Nothing in
     * this class compares against them.
     */
    public static final String ADMIN_CAN_SEE = "ADMIN_CAN_SEE";
    public static final String ALL_CAN_SEE = "ALL_CAN_SEE";
    String msg;
    /**
     * As a primitive it starts false, so an instance built without setting it counts as a normal,
     * non-screen message.
     */
    boolean is_screen_msg;//true:飘屏;false:普通

    /**
     * The three UserModel references start null, and which of them are filled depends on msg_type.
     * Null-check them before reading them for a type that does not use them.
     */
    UserModel m_user_info;  // 提供用户信息
    UserModel to_user_info; // to的用户信息
    UserModel follow_user_info;
    String old_admin; // 之前的管理员
    String admin_list; // 全部管理员（有逗号连接）
    String the_new_admin; // 管理员被做什么 流程是 先取消管理员然后再设置管理员

    String old_like_room_token;
    String the_new_like_room_token;

    String old_like_wowoid;

    String micFace_wowo_id;//头像上移的用户wowoid
    /**
     * Defaults to 0, so a like event that carries no mic number cannot be told apart from an
     * explicit 0.
     */
    int old_like_micnum;


    String room_notice; // 房间的公告

    /**
     * Same default-0 rule as old_like_micnum: an unset seat number reads as 0.
     */
    int mic_num;
    MicNewPlaceModel master_micPlaceInfo;

    String attent_wowoid;//被喜欢的人的wowoid

    ///md这是 服务器端推过来的麦信息（有上麦或下麦而引起，下麦时切记回复极光is_pull为did）
    List<MicNewPlaceModel> mic1_8PlaceModels;

    //数据同步麦位那索赔变化的某一个麦位
    MicNewPlaceModel change_micplace_info;

    boolean xdz_turnonoff; // 刷飘屏的开关

    /**
     * Null until setLineup_list runs. The getter hands back the stored list itself, so a caller's
     * edits change this model's list.
     */
    List<LineNewUpModel> lineup_list; // 排麦列表
    boolean isLineUp;//自己是否排上麦了 lineup_list会有数据
    SendNewGiftModelAll sendNewGiftModelAll;

    /// 周星上榜
    String zj_id;

    /**
     * The accessors for drawGiftModel, drawBigGiftName and drawBigUserName sit above their field
     * declarations. Java resolves fields anywhere in the class body, so this order has no effect.
     */
    public DrawGiftModel getDrawGiftModel() {
        return drawGiftModel;
    }

    public void setDrawGiftModel(DrawGiftModel drawGiftModel) {
        this.drawGiftModel = drawGiftModel;
    }

    DrawGiftModel drawGiftModel;

    public String getDrawBigGiftName() {
        return drawBigGiftName;
    }

    public void setDrawBigGiftName(String drawBigGiftName) {
        this.drawBigGiftName = drawBigGiftName;
    }

    String drawBigGiftName;

    public String getDrawBigUserName() {
        return drawBigUserName;
    }

    public void setDrawBigUserName(String drawBigUserName) {
        this.drawBigUserName = drawBigUserName;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    String drawBigUserName;

    /**
     * An int defaulting to 0; nothing here reads it except its getter.
     */
    int to_index;
    ///麦上表情
    MicNewFaceModel micNewFaceModel;

    public LineNewUpModel getLineNewUpModel() {
        return lineNewUpModel;
    }

    public void setLineNewUpModel(LineNewUpModel lineNewUpModel) {
        this.lineNewUpModel = lineNewUpModel;
    }

    LineNewUpModel lineNewUpModel;

    public String getMicFace_wowo_id() {
        return micFace_wowo_id;
    }

    public void setMicFace_wowo_id(String micFace_wowo_id) {
        this.micFace_wowo_id = micFace_wowo_id;
    }

    public MicNewFaceModel getMicNewFaceModel() {
        return micNewFaceModel;
    }

    public void setMicNewFaceModel(MicNewFaceModel micNewFaceModel) {
        this.micNewFaceModel = micNewFaceModel;
    }

    public SendNewGiftModelAll getSendNewGiftModelAll() {
        return sendNewGiftModelAll;
    }

    public void setSendNewGiftModelAll(SendNewGiftModelAll sendNewGiftModelAll) {
        this.sendNewGiftModelAll = sendNewGiftModelAll;
    }



    public String getAttent_wowoid() {
        return attent_wowoid;
    }

    public void setAttent_wowoid(String attent_wowoid) {
        this.attent_wowoid = attent_wowoid;
    }
    public String getZj_id() {
        return zj_id;
    }

    public void setZj_id(String zj_id) {
        this.zj_id = zj_id;
    }

    /**
     * Under JavaBeans naming these accessors describe a property called lineUp, not isLineUp. A
     * mapper working through accessors therefore uses a different name than one reading the field.
     */
    public boolean isLineUp() {
        return isLineUp;
    }

    public void setLineUp(boolean lineUp) {
        isLineUp = lineUp;
    }

    public List<LineNewUpModel> getLineup_list() {
        return lineup_list;
    }

    public void setLineup_list(List<LineNewUpModel> lineup_list) {
        this.lineup_list = lineup_list;
    }

    public RoomModel getRoom_info() {
        return room_info;
    }

    public void setRoom_info(RoomModel room_info) {
        this.room_info = room_info;
    }

    RoomModel room_info; //  关闭直播间的时候会给room_info


    public boolean isXdz_turnonoff() {
        return xdz_turnonoff;
    }

    public void setXdz_turnonoff(boolean xdz_turnonoff) {
        this.xdz_turnonoff = xdz_turnonoff;
    }

    public String getOld_like_room_token() {
        return old_like_room_token;
    }

    public void setOld_like_room_token(String old_like_room_token) {
        this.old_like_room_token = old_like_room_token;
    }

    public String getThe_new_like_room_token() {
        return the_new_like_room_token;
    }

    public void setThe_new_like_room_token(String the_new_like_room_token) {
        this.the_new_like_room_token = the_new_like_room_token;
    }

    public String getOld_like_wowoid() {
        return old_like_wowoid;
    }

    public void setOld_like_wowoid(String old_like_wowoid) {
        this.old_like_wowoid = old_like_wowoid;
    }


    public int getOld_like_micnum() {
        return old_like_micnum;
    }

    public void setOld_like_micnum(int old_like_micnum) {
        this.old_like_micnum = old_like_micnum;
    }


    public String getOld_admin() {
        return old_admin;
    }

    public void setOld_admin(String old_admin) {
        this.old_admin = old_admin;
    }

    public String getAdmin_list() {
        return admin_list;
    }

    public void setAdmin_list(String admin_list) {
        this.admin_list = admin_list;
    }

    public String getThe_new_admin() {
        return the_new_admin;
    }

    public void setThe_new_admin(String the_new_admin) {
        this.the_new_admin = the_new_admin;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }


    /**
     * Holds one changed seat, while mic1_8PlaceModels holds a whole list. The two are independent,
     * and setting one never touches the other.
     */
    public MicNewPlaceModel getChange_micplace_info() {
        return change_micplace_info;
    }

    public void setChange_micplace_info(MicNewPlaceModel change_micplace_info) {
        this.change_micplace_info = change_micplace_info;
    }

    /**
     * Returns the stored list reference without copying; it is null until setMic1_8PlaceModels
     * runs.
     */
    public List<MicNewPlaceModel> getMic1_8PlaceModels() {
        return mic1_8PlaceModels;
    }

    public void setMic1_8PlaceModels(List<MicNewPlaceModel> mic1_8PlaceModels) {
        this.mic1_8PlaceModels = mic1_8PlaceModels;
    }

    public MicNewPlaceModel getMaster_micPlaceInfo() {
        return master_micPlaceInfo;
    }

    public void setMaster_micPlaceInfo(MicNewPlaceModel master_micPlaceInfo) {
        this.master_micPlaceInfo = master_micPlaceInfo;
    }


    public int getMic_num() {
        return mic_num;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }


    public String getRoom_notice() {
        return room_notice;
    }

    public void setRoom_notice(String room_notice) {
        this.room_notice = room_notice;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getWho_can_see() {
        return who_can_see;
    }

    public void setWho_can_see(String who_can_see) {
        this.who_can_see = who_can_see;
    }

    public UserModel getM_user_info() {
        return m_user_info;
    }

    public void setM_user_info(UserModel m_user_info) {
        this.m_user_info = m_user_info;
    }

    public UserModel getTo_user_info() {
        return to_user_info;
    }

    public void setTo_user_info(UserModel to_user_info) {
        this.to_user_info = to_user_info;
    }

    public UserModel getFollow_user_info() {
        return follow_user_info;
    }

    public void setFollow_user_info(UserModel follow_user_info) {
        this.follow_user_info = follow_user_info;
    }

    public int getTo_index() {
        return to_index;
    }

    public void setTo_index(int to_index) {
        this.to_index = to_index;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns msg_type as is, so setMsg_type alone decides the item type, with no mapping or
     * fallback here.
     */
    @Override
    public int getItemType() {
        return msg_type;
    }

    /**
     * The boolean getter is built on the field name is_screen_msg, which gives the doubled "is"
     * prefix.
     */
    public boolean isIs_screen_msg() {
        return is_screen_msg;
    }

    public void setIs_screen_msg(boolean is_screen_msg) {
        this.is_screen_msg = is_screen_msg;
    }
}
