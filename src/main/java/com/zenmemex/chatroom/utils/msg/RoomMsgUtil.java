/*
 * Builds the RoomMsgAndPushModel messages a chat room exchanges, and merges incoming seat changes
 * into seat state read from an Agora RTM channel attribute. Most static methods create a fresh
 * model, fill only the fields their message type needs, stamp a msg_type constant from
 * RoomMsgAndPushModel and return it, leaving all other fields at the model's defaults. The
 * Attribute* methods instead parse the attribute's JSON value with BaseJson, change the parsed
 * seat list (mic1_8PlaceModels) and return that parsed model. getImgeResources turns a face name,
 * a result number and a sex flag into a drawable id, with 0 meaning no image.
 */
package com.zenmemex.chatroom.utils.msg;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.model.chatroom.DrawGiftModel;
import com.zenmemex.chatroom.model.chatroom.LineNewUpModel;
import com.zenmemex.chatroom.model.chatroom.MicNewFaceModel;
import com.zenmemex.chatroom.model.chatroom.MicNewPlaceModel;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.model.chatroom.RoomMsgAndPushModel;
import com.zenmemex.chatroom.model.chatroom.SendNewGiftModelAll;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.utils.BaseJson;

import io.agora.rtm.RtmChannelAttribute;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Has no fields, so its methods share nothing between calls and can be called in any order.
 */
public class RoomMsgUtil {

    //麦位表情
    public static RoomMsgAndPushModel PushMicFace(String roomid, MicNewFaceModel micNewFaceModel, int mic_num, String MicFace_wowo_id) {

        // Seat-face message: carries the face model together with the seat index and the room id.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setMicNewFaceModel(micNewFaceModel);
        roomMsgAndPushModel.setMic_num(mic_num);
        roomMsgAndPushModel.setRoomid(roomid);
        // The sender id is set only when non-empty, so null or "" leaves that field at whatever
        // default the model has.
        if (!TextUtils.isEmpty(MicFace_wowo_id)) {
            roomMsgAndPushModel.setMicFace_wowo_id(MicFace_wowo_id);
        }
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_MIC_FACE);
        return roomMsgAndPushModel;
    }
    //聊天框表情
    public static RoomMsgAndPushModel RoomMessageMicFace(String roomid, MicNewFaceModel micNewFaceModel,UserModel user_info) {

        // Unlike PushMicFace, this changes the caller's micNewFaceModel in place before wrapping
        // it, so the drawn number travels inside the message and the caller's object holds the
        // same number afterwards.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        // The face name must be non-null, since equals is called on it. nextInt(6) yields 0 to 5,
        // which getImgeResources uses as an index into its dice table: a draw of 2 is later shown
        // as emoji_dice_result_3.
        if (micNewFaceModel.getFace_name().equals("骰子")){
            micNewFaceModel.setNumber(new Random().nextInt(6));
        }
        // nextInt(3) yields 0 to 2, matching the three-entry table in getImgeResources (0 gives
        // my_jiandao, 2 gives my_bu). Any other face name keeps whatever number it arrived with.
        if (micNewFaceModel.getFace_name().equals("猜拳")){
            micNewFaceModel.setNumber(new Random().nextInt(3));
        }
        roomMsgAndPushModel.setRoomid(roomid);
        roomMsgAndPushModel.setMicNewFaceModel(micNewFaceModel);
        roomMsgAndPushModel.setM_user_info(user_info);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.ROOM_EXPRESSION_MESSAGE);
        return roomMsgAndPushModel;
    }

    //礼物消息
    public static RoomMsgAndPushModel GetGiftMSG(SendNewGiftModelAll sendNewGiftModelAll, int to_index) {

        // Shares ROOM_GIFT with PushSendGift; this one also records to_index, which PushSendGift
        // leaves unset.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();

        roomMsgAndPushModel.setSendNewGiftModelAll(sendNewGiftModelAll);
        roomMsgAndPushModel.setTo_index(to_index);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.ROOM_GIFT);
        return roomMsgAndPushModel;
    }

    //发送礼物信息
    public static RoomMsgAndPushModel PushSendGift(SendNewGiftModelAll sendNewGiftModelAll) {

        // Same message type as GetGiftMSG, but with no target index.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();

        roomMsgAndPushModel.setSendNewGiftModelAll(sendNewGiftModelAll);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.ROOM_GIFT);
        return roomMsgAndPushModel;
    }

    //专门把这条给麦位中的用户
    public static RoomMsgAndPushModel PushMaterComingInfo(MicNewPlaceModel micNewPlaceModel) {
        // Carries only the master seat model; no room id or seat index is set.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setMaster_micPlaceInfo(micNewPlaceModel);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_MASTER_COMEIN_INFO);
        return roomMsgAndPushModel;
    }

    public static RoomMsgAndPushModel PushZjAnim(String zjid) {
        // Only the zj id and the type are filled.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setZj_id(zjid);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_ZJ_ANIM);
        return roomMsgAndPushModel;
    }

    //告诉你麦位的信息，把你的麦的位置告诉你一下
    public static RoomMsgAndPushModel PushMicLineUpToTop(LineNewUpModel lineNewUpModel) {
        // Wraps only the queue entry. The seat index stays inside lineNewUpModel and is not copied
        // to mic_num, unlike PushMicLineEmbrace.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setLineNewUpModel(lineNewUpModel);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_MIC_LINEUP_TO_TOP);
        return roomMsgAndPushModel;
    }

    //气泡效果Comeing
    public static RoomMsgAndPushModel PushMicLineFollowComeing(String m_user_info_wowo_id, String m_user_info_nickName, int m_user_info_sex, String to_user_info_nickName, int to_user_info_sex) {
        // Builds two fresh UserModel objects from plain values instead of taking existing ones.
        // The sender gets id, nickname and sex, while the target gets only nickname and sex, so
        // the target's wowo_id stays unset.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        UserModel userModel = new UserModel();
        userModel.setWowo_id(m_user_info_wowo_id);
        userModel.setNickname(m_user_info_nickName);
        userModel.setSex(m_user_info_sex);
        roomMsgAndPushModel.setM_user_info(userModel);

        UserModel toUserModel = new UserModel();
        toUserModel.setNickname(to_user_info_nickName);
        toUserModel.setSex(to_user_info_sex);
        roomMsgAndPushModel.setTo_user_info(toUserModel);

        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.ROOM_FOLLOW_COMEING);
        return roomMsgAndPushModel;
    }

    //拥抱
    public static RoomMsgAndPushModel PushMicLineEmbrace(LineNewUpModel lineNewUpModel, String roomID, boolean lineUp) {
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        // lineNewUpModel must be non-null, because its seat index is read here. Copying it to the
        // top-level mic_num lets a reader get the seat without opening the nested model.
        roomMsgAndPushModel.setMic_num(lineNewUpModel.getMic_num());//麦下标
        roomMsgAndPushModel.setRoomid(roomID);//房间号
        roomMsgAndPushModel.setLineNewUpModel(lineNewUpModel);
        roomMsgAndPushModel.setLineUp(lineUp);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_MIC_LINEUP_EMBRACE);
        return roomMsgAndPushModel;
    }


    //请求上麦or下麦
    public static RoomMsgAndPushModel PushMicLineUp(boolean line_up, LineNewUpModel lineNewUpModel) {
        // The same PUSH_MIC_LINEUP type serves both directions, so line_up is the only field that
        // tells an up request from a down request.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setLineUp(line_up);
        roomMsgAndPushModel.setLineNewUpModel(lineNewUpModel);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_MIC_LINEUP);
        return roomMsgAndPushModel;
    }

    //强行上麦,上麦下麦只需要mic_num字段。(主播或管理员操作)
    public static RoomMsgAndPushModel PushInviteMic(int mic_num, String roomID) {
        // Needs only the seat index and the room id; no user is attached.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setRoomid(roomID);
        roomMsgAndPushModel.setMic_num(mic_num);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_INVITE_MIC);
        return roomMsgAndPushModel;
    }

    //修改房间信息
    public static RoomMsgAndPushModel PushChangeRoomInfo(RoomModel roomInfoModel) {
        // The whole room model is the payload.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setRoom_info(roomInfoModel);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_CHANGE_ROOMINFO);
        return roomMsgAndPushModel;
    }
    //清空一个麦位的信动座效果(可以是主播,可以是管理员)
    public static RoomMsgAndPushModel PushCleanOneXdz(int micNum) {
        // Targets one seat by index; PushCleanAllXdz is the variant that takes no index.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setMic_num(micNum);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_CLEAN_ONE_XDZ);
        return roomMsgAndPushModel;
    }

    //凊空所有麦位信动座效果(可以是主播,可以是管理员)
    public static RoomMsgAndPushModel PushCleanAllXdz() {

        // Carries no data beyond its type.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_CLEAN_ALL_XDZ);
        return roomMsgAndPushModel;
    }

    //开关心动值(可以是主播,可以是管理员)
    public static RoomMsgAndPushModel PushXdzTurnOnOff(boolean xdz_turnonoff) {

        // The on/off flag is the only payload.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setXdz_turnonoff(xdz_turnonoff);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_XDZ_TURN_ON_OFF);
        return roomMsgAndPushModel;
    }

    //取消点赞(任何人)
    public static RoomMsgAndPushModel PushNoLike(UserModel userModel, int mic_num) {
        // Same target and seat fields as PushLike, but none of the previous-like fields.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setTo_user_info(userModel);
        roomMsgAndPushModel.setMic_num(mic_num);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_NO_LIKE);
        return roomMsgAndPushModel;
    }

    //点赞(任何人)
    public static RoomMsgAndPushModel PushLike(UserModel userModel, int mic_num, String old_like_token, int old_like_micNum, String old_like_room_token, String the_new_like_room_token) {
        // Besides the new target and seat, records the previous like: its id, seat and room token.
        // The old_like_token argument is stored in the old_like_wowoid field.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setTo_user_info(userModel);
        roomMsgAndPushModel.setMic_num(mic_num);
        roomMsgAndPushModel.setOld_like_wowoid(old_like_token);
        roomMsgAndPushModel.setOld_like_micnum(old_like_micNum);
            roomMsgAndPushModel.setOld_like_room_token(old_like_room_token);
        roomMsgAndPushModel.setThe_new_like_room_token(the_new_like_room_token);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_LIKE);
        return roomMsgAndPushModel;
    }

    //抽奖广播
    public static RoomMsgAndPushModel roomLuckyDrawMessage(UserModel userModel, DrawGiftModel drawGiftModel) {
        // Pairs the drawing user with the prize model.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setM_user_info(userModel);
        roomMsgAndPushModel.setDrawGiftModel(drawGiftModel);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.ROOM_LUCKY_DRAW_MESSAGE);
        return roomMsgAndPushModel;
    }

    //取消关注
    public static RoomMsgAndPushModel PushAttentOver(UserModel m_user_info) {
        // Only the acting user is set.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setM_user_info(m_user_info);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.ROOM_ATTENT_OVER);
        return roomMsgAndPushModel;
    }

    //关闭直播(对着自己try的)
    public static RoomMsgAndPushModel PushShutdown(UserModel to_user_info, String roomid) {
        // Carries the target user and the room id.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setTo_user_info(to_user_info);
        roomMsgAndPushModel.setRoomid(roomid);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_SHUTDOWN);
        return roomMsgAndPushModel;
    }

    //type_up
    public static RoomMsgAndPushModel PushUpMicNotice(UserModel to_user_info) {
        // ROOM_MIC_DOWN in PushButtonMicNotice is built with the same single field under the
        // opposite type.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setTo_user_info(to_user_info);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.ROOM_MIC_UP);
        return roomMsgAndPushModel;
    }

    //被下麦的消息
    public static RoomMsgAndPushModel PushButtonMicNotice(UserModel to_user_info) {
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setTo_user_info(to_user_info);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.ROOM_MIC_DOWN);
        return roomMsgAndPushModel;
    }

    //所有人都踢出房间
    public static RoomMsgAndPushModel PushAllGetOut(UserModel to_user_info) {
        // Takes a single user, the same field GetRoomMsgBean_Getout uses for the removed user, but
        // under PUSH_ALL_GET_OUT.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setTo_user_info(to_user_info);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_ALL_GET_OUT);
        return roomMsgAndPushModel;
    }

    //把该人踢出房间,(对着管理员和该人)
    public static RoomMsgAndPushModel GetRoomMsgBean_Getout(UserModel to_user_info, UserModel user_info) {
        // Records both the removed user and the acting user.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();

        roomMsgAndPushModel.setTo_user_info(to_user_info);
        roomMsgAndPushModel.setM_user_info(user_info);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.ROOM_MANAGER_GETOUT);
        // The only factory here that sets who_can_see; every other message leaves it at the model
        // default.
        roomMsgAndPushModel.setWho_can_see("ADMIN_CAN_SEE");
        return roomMsgAndPushModel;
    }

    //同步管理员信息,把管理员换一下,管理员只能有一个,所以直接拖换。
    public static RoomMsgAndPushModel PushAllSetAdmin(String old_admin, String the_new_admin) {
        // Carries the replaced admin id and the replacing admin id as two strings.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setOld_admin(old_admin);
        roomMsgAndPushModel.setThe_new_admin(the_new_admin);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_ALL_SET_ADMIN);
        return roomMsgAndPushModel;
    }

    //换管理员权限的新方法
    public static RoomMsgAndPushModel NewPushAllSetAdmin(HashMap<String, Integer> map) {
        // Shares PUSH_ALL_SET_ADMIN with PushAllSetAdmin but sends a whole map instead of a pair,
        // leaving old_admin and the_new_admin unset.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        // Gson turns the map into a JSON object string: a map with key u1 and value 1 becomes
        // {"u1":1}, and an empty map gives {}. A HashMap gives no fixed key order.
        roomMsgAndPushModel.setAdmin_list(new Gson().toJson(map));
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_ALL_SET_ADMIN);
        return roomMsgAndPushModel;
    }

    //管理员告诉你注册
    public static RoomMsgAndPushModel roomManagerSetAdmin(UserModel to_user_info, String roomid) {
        // A notice aimed at one user in one room; roomManagerCancelAdmin builds the same shape
        // under the cancel type.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();

        roomMsgAndPushModel.setTo_user_info(to_user_info);
        roomMsgAndPushModel.setRoomid(roomid);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.ROOM_MANAGER_SET_ADMIN);
        return roomMsgAndPushModel;
    }

    //管理员告诉你取消管理
    public static RoomMsgAndPushModel roomManagerCancelAdmin(UserModel to_user_info, String roomid) {
        // Same two fields as roomManagerSetAdmin.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setTo_user_info(to_user_info);
        roomMsgAndPushModel.setRoomid(roomid);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.ROOM_MANAGER_CANCEL_ADMIN);
        return roomMsgAndPushModel;
    }

    //设置管理员注册
    public static RoomMsgAndPushModel setManagerSetAdmin(String the_new_admin, String roomid) {
        // Names the user by id string rather than by UserModel, stored in the_new_admin.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setRoomid(roomid);
        roomMsgAndPushModel.setThe_new_admin(the_new_admin);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.NEW_ROOM_MANAGER_SET_ADMIN);
        return roomMsgAndPushModel;
    }

    //设置管理员取消注册
    public static RoomMsgAndPushModel setManagerCancelAdmin(String the_new_admin, String roomid) {
        // Even for cancellation, the id goes into the_new_admin, the same field setManagerSetAdmin
        // uses.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setRoomid(roomid);
        roomMsgAndPushModel.setThe_new_admin(the_new_admin);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.NEW_ROOM_MANAGER_CANCEL_ADMIN);
        return roomMsgAndPushModel;
    }

    //告诉你被取消麦位了
    public static RoomMsgAndPushModel PushTellYouDownMic(UserModel to_user_info, String roomid) {
        // Carries the target user and the room id.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setTo_user_info(to_user_info);
        roomMsgAndPushModel.setRoomid(roomid);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_TELL_YOU_DOWN_MIC);
        return roomMsgAndPushModel;
    }

    //上锁麦位的申请,管理员申请上锁麦位，主播不许;起码i保证为了主持人压根不用把自己的麦锁起来
    public static RoomMsgAndPushModel PushLockApplyMic(MicNewPlaceModel change_micplace_info, int mic_num) {
        // Carries the full seat model and its index.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setChange_micplace_info(change_micplace_info);
        roomMsgAndPushModel.setMic_num(mic_num);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_LOCK_APPLY_MIC);
        return roomMsgAndPushModel;
    }

    //锁麦
    public static RoomMsgAndPushModel PushLockMic(int mic_num) {
        // Sends only the index, while PushUnlockMic also carries the seat model. On the attribute
        // side, AttributePushLockMic treats index -1 as every seat.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();

        roomMsgAndPushModel.setMic_num(mic_num);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_LOCK_MIC);
        return roomMsgAndPushModel;
    }

    //解锁
    public static RoomMsgAndPushModel PushUnlockMic(MicNewPlaceModel change_micplace_info, int mic_num) {
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();

        roomMsgAndPushModel.setChange_micplace_info(change_micplace_info);
        roomMsgAndPushModel.setMic_num(mic_num);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_UNLOCK_MIC);
        return roomMsgAndPushModel;
    }

    //活动场开始消息
    public static RoomMsgAndPushModel roomSenmessager() {

        // A message with no data beyond its type; roomSenmessagerNull is the matching message for
        // the close.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.ROOM_SENMESSAGER);
        return roomMsgAndPushModel;
    }
    //活动场关闭消息
    public static RoomMsgAndPushModel roomSenmessagerNull() {

        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.ROOM_SENMESSAGER_NULL);
        return roomMsgAndPushModel;
    }


    public static RoomMsgAndPushModel AttributesetHeartNum(RtmChannelAttribute notice, String mic_place_MODELS) {
        // Parses the seat list from its own JSON string and replaces the attribute model's list
        // wholesale, so any seats in the attribute value are dropped in favour of
        // mic_place_MODELS.
        List<MicNewPlaceModel> micPlacesModel = BaseJson.parserArray(MicNewPlaceModel.class, mic_place_MODELS);
        // notice.getValue() is the attribute's JSON string, so the model parsed from it is a new
        // object and changing it does not alter notice.
        RoomMsgAndPushModel roomMsgAndPushMode_ATTRIBUTE = BaseJson.parserObject(RoomMsgAndPushModel.class, notice.getValue());
        roomMsgAndPushMode_ATTRIBUTE.setMic1_8PlaceModels(micPlacesModel);
        return roomMsgAndPushMode_ATTRIBUTE;
    }

    public static RoomMsgAndPushModel AttributesetHeartNumClear(RtmChannelAttribute notice, String mic_num) {
        // Parses the attribute value and sets heart_num to 0 on each seat; it assumes the parsed
        // value contains a seat list. With eight seats holding 5, 0, 12 and so on, all eight end
        // at 0.
        RoomMsgAndPushModel roomMsgAndPushMode_ATTRIBUTE = BaseJson.parserObject(RoomMsgAndPushModel.class, notice.getValue());
        List<MicNewPlaceModel> micPlacesModel = roomMsgAndPushMode_ATTRIBUTE.getMic1_8PlaceModels();
        for (MicNewPlaceModel item : micPlacesModel) {
            item.setHeart_num(0);
        }

        //mic_num这个可以直接过
        return roomMsgAndPushMode_ATTRIBUTE;
    }

    public static RoomMsgAndPushModel AttributePushLockMic(RtmChannelAttribute notice, String AttributePushLockMic) {

        // The second argument is message JSON; only its mic_num is used, as the seat to lock.
        RoomMsgAndPushModel AttributePushLockMic_Json = BaseJson.parserObject(RoomMsgAndPushModel.class, AttributePushLockMic);

        // The seat list comes from the attribute value and is assumed to be present.
        RoomMsgAndPushModel roomMsgAndPushMode_ATTRIBUTE = BaseJson.parserObject(RoomMsgAndPushModel.class, notice.getValue());
        List<MicNewPlaceModel> micPlacesModel = roomMsgAndPushMode_ATTRIBUTE.getMic1_8PlaceModels();
        int place = AttributePushLockMic_Json.getMic_num();


        // -1 locks every seat: with eight seats, all eight get is_lock 1.
        if (place == -1) {
            for (int i = 0; i < micPlacesModel.size(); i++) {
                micPlacesModel.get(i).setIs_lock(1);
            }

        } else if (place >= 0 && micPlacesModel.size() > place) {
            // Any other index is locked only when it is in range. With eight seats, 7 locks the
            // last seat, while 8 or -2 leave the list unchanged and raise no error.
            micPlacesModel.get(place).setIs_lock(1);//锁定
        }

        //mic_num这个可以直接过

        return roomMsgAndPushMode_ATTRIBUTE;
    }

    public static RoomMsgAndPushModel AttributePushSyncStateMicPlaceInfo(RtmChannelAttribute notice, String roomMsgBean) {
        // Parses the stored state first, then the incoming message; the result is the stored state
        // updated from the message.
        RoomMsgAndPushModel roomMsgAndPushMode_ATTRIBUTE = BaseJson.parserObject(RoomMsgAndPushModel.class, notice.getValue());

        RoomMsgAndPushModel roomMsgBean_Json = BaseJson.parserObject(RoomMsgAndPushModel.class, roomMsgBean);


        // mic_num is copied even when the index check below fails, so the returned model always
        // carries the message's seat index.
        roomMsgAndPushMode_ATTRIBUTE.setMic_num(roomMsgBean_Json.getMic_num());

        List<MicNewPlaceModel> micPlacesModel = roomMsgAndPushMode_ATTRIBUTE.getMic1_8PlaceModels();
        int place = roomMsgBean_Json.getMic_num();
        // Guards against a null list and an out-of-range index. With eight seats, index 3 replaces
        // seat 3 with the message's seat model, while 8 or -1 leave the list as parsed. The stored
        // replacement is null if the message had no seat model.
        if (micPlacesModel != null && place >= 0 && micPlacesModel.size() > place) {
            micPlacesModel.set(place, roomMsgBean_Json.getChange_micplace_info());
        }


        return roomMsgAndPushMode_ATTRIBUTE;
    }

    /**
     * Like AttributePushSyncStateMicPlaceInfo, but before placing the incoming seat it marks as
     * empty every seat already held by the same wowo_id. This keeps a user who changes seats from
     * showing on two seats.
     */
    @NonNull
    public static RoomMsgAndPushModel AttributePushSyncMicPlaceInfo(RtmChannelAttribute notice, String roomMsgBean) {

        RoomMsgAndPushModel roomMsgAndPushMode_ATTRIBUTE = BaseJson.parserObject(RoomMsgAndPushModel.class, notice.getValue());

        RoomMsgAndPushModel roomMsgBean_Json = BaseJson.parserObject(RoomMsgAndPushModel.class, roomMsgBean);

            // With no seat model in the message, the clearing pass is skipped and only the
            // placement below runs.
            if (roomMsgBean_Json.getChange_micplace_info()!=null) {
                // In either branch, for an is_null of 0 or any other value, the same clearing runs
                // on the stored seats. The incoming seat's own is_null is kept as sent.
                if (roomMsgBean_Json.getChange_micplace_info().getIs_null() == 0) {
                    roomMsgBean_Json.getChange_micplace_info().getMic_num();
                    String mic_wowo_id = roomMsgBean_Json.getChange_micplace_info().getMic_wowo_id();
                    // Empty ids are skipped, so empty seats are never matched by id.
                    if (!TextUtils.isEmpty(mic_wowo_id)){
                        // 清空该用户原来所在的麦位
                        for (MicNewPlaceModel item : roomMsgAndPushMode_ATTRIBUTE.getMic1_8PlaceModels()) {
                            // Each matching seat gets is_null 1 and an empty gift_icon. The loop
                            // assumes the attribute holds a seat list.
                            if (!TextUtils.isEmpty(item.getMic_wowo_id()) &&item.getMic_wowo_id().equals(mic_wowo_id)) {
                                item.setIs_null(1);
                                item.setGift_icon("");//清除礼物动画
                            }
                        }
                    }

                } else {//下麦
                    roomMsgBean_Json.getChange_micplace_info().getMic_num();
                    String mic_wowo_id = roomMsgBean_Json.getChange_micplace_info().getMic_wowo_id();
                    // Taking a user down uses the same match: every seat holding this id, wherever
                    // it is, is emptied.
                    if (!TextUtils.isEmpty(mic_wowo_id)) {
                        for (MicNewPlaceModel item : roomMsgAndPushMode_ATTRIBUTE.getMic1_8PlaceModels()) {
                            if (!TextUtils.isEmpty(item.getMic_wowo_id()) && item.getMic_wowo_id().equals(mic_wowo_id)) {
                                item.setIs_null(1);
                                item.setGift_icon("");//清除礼物动画
                            }
                        }
                    }

                }
            }

            // Placement must come after clearing. A user moving from seat 2 to seat 5 first has
            // seat 2 marked empty, then seat 5 replaced. In the other order, the clearing pass
            // would find the newly placed seat by its id and empty it too.
            roomMsgAndPushMode_ATTRIBUTE.setMic_num(roomMsgBean_Json.getMic_num());
            List<MicNewPlaceModel> micPlacesModel = roomMsgAndPushMode_ATTRIBUTE.getMic1_8PlaceModels();
            int place = roomMsgBean_Json.getMic_num();
            // A negative or too-large index leaves the list as cleared; mic_num has still been
            // copied just above.
            if (micPlacesModel != null && place >= 0 && micPlacesModel.size() > place) {
                micPlacesModel.set(place, roomMsgBean_Json.getChange_micplace_info());
            }
            return roomMsgAndPushMode_ATTRIBUTE;
    }


    //同步麦位,把你的坐位统一一下
    public static RoomMsgAndPushModel PushSyncMicPlaceInfo(MicNewPlaceModel change_micplace_info, int mic_num) {
        // Fills exactly the two fields, change_micplace_info and mic_num, that the
        // AttributePushSync methods read from their message argument.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setChange_micplace_info(change_micplace_info);
        roomMsgAndPushModel.setMic_num(mic_num);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_SYNC_MIC_PLACE_INFO);
        return roomMsgAndPushModel;
    }

    //同步麦位,把你的坐位统一一下
    public static RoomMsgAndPushModel pushSyncMicMicrophone(MicNewPlaceModel change_micplace_info, int mic_num) {
        // Same fields as PushSyncMicPlaceInfo, under PUSH_SYNC_MIC_MICROPHONE.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setChange_micplace_info(change_micplace_info);
        roomMsgAndPushModel.setMic_num(mic_num);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_SYNC_MIC_MICROPHONE);
        return roomMsgAndPushModel;
    }

    //告诉我，麦位详情（你的麦位，你的上麦申请id）
    public static RoomMsgAndPushModel PushTellMeMicPlaceInfo(UserModel m_user_info, UserModel to_user_info, String roomid) {
        // Names the asking user and the target user plus the room, but carries no seat data
        // itself.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setM_user_info(m_user_info);
        roomMsgAndPushModel.setTo_user_info(to_user_info);
        roomMsgAndPushModel.setRoomid(roomid);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_TELL_ME_MIC_PLACE_INFO);
        return roomMsgAndPushModel;
    }

    //直接告诉我的麦位详情
    public static RoomMsgAndPushModel PushTellYouMicPlaceInfo(MicNewPlaceModel master_micPlaceInfo, List<MicNewPlaceModel> mic1_8PlaceModels,Boolean xdz_turnonoff, String roomid) {
        // A full seat snapshot: the master seat, the seat list and the heart-value switch, sent
        // with the room id.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setXdz_turnonoff(xdz_turnonoff);
        roomMsgAndPushModel.setMaster_micPlaceInfo(master_micPlaceInfo);
        roomMsgAndPushModel.setRoomid(roomid);
        roomMsgAndPushModel.setMic1_8PlaceModels(mic1_8PlaceModels);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_TELL_YOU_MIC_PLACE_INFO);
        return roomMsgAndPushModel;
    }

    //把麦位信息告诉你
    public static RoomMsgAndPushModel PushTellYouLineUPInfo(List<LineNewUpModel> lineup_list, String roomid) {
        // Carries the whole queue list with the room id.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setRoomid(roomid);
        roomMsgAndPushModel.setLineup_list(lineup_list);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.PUSH_TELL_YOU_LINEUP_INFO);
        return roomMsgAndPushModel;
    }

    //礼物的大abao
    public static RoomMsgAndPushModel GetRoomMsgLuckyGift(String drawBigUserName, String room_name, String drawBigGiftName) {
        // Uses plain strings for the user name, room name and prize name rather than models.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setRoom_name(room_name);
        roomMsgAndPushModel.setDrawBigUserName(drawBigUserName);
        roomMsgAndPushModel.setDrawBigGiftName(drawBigGiftName);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.ROOM_LUCKY_DRAW_SCREEN_MESSAGE);
        return roomMsgAndPushModel;
    }


    //发送绿色公告
    public static RoomMsgAndPushModel GetRoomMsgBean_Green_Notice(UserModel user_info) {
        // Only the user is set, with no notice text, unlike GetRoomMsgBean_Notice.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setM_user_info(user_info);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.ROOM_GREEN_NOTICE);
        return roomMsgAndPushModel;
    }

    //发送公告
    public static RoomMsgAndPushModel GetRoomMsgBean_Notice(UserModel user_info, String room_notice) {
        // Pairs the notice text with the posting user.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setRoom_notice(room_notice);
        roomMsgAndPushModel.setM_user_info(user_info);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.ROOM_NOTICE);

        return roomMsgAndPushModel;

    }

    //发送普通文本消息
    public static RoomMsgAndPushModel GetRoomMsgBean_Normal(UserModel user_info, String msg) {
        // Plain chat text together with its sender.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setMsg(msg);
        roomMsgAndPushModel.setM_user_info(user_info);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.ROOM_NORMAL_MSG);
        return roomMsgAndPushModel;
    }

    //告诉房间，我进来了(别人看)
    public static RoomMsgAndPushModel GetRoomMsgBean_Coming(UserModel m_user_info) {
        // Only the arriving user is set.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setM_user_info(m_user_info);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.ROOM_COMEING);
        return roomMsgAndPushModel;
    }

    //欢迎某人进入房间
    public static RoomMsgAndPushModel GetRoomMsgBean_Welcome(UserModel m_user_info, UserModel to_user_info) {
        // Names both the greeting user and the greeted user.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setM_user_info(m_user_info);
        roomMsgAndPushModel.setTo_user_info(to_user_info);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.ROOM_WELCOME_MSG);
        return roomMsgAndPushModel;
    }

    //关注
    public static RoomMsgAndPushModel GetRoomMsgBean_Attent(String wowoid) {

        // Carries only the followed id.
        RoomMsgAndPushModel roomMsgAndPushModel = new RoomMsgAndPushModel();
        roomMsgAndPushModel.setAttent_wowoid(wowoid);
        roomMsgAndPushModel.setMsg_type(RoomMsgAndPushModel.ATTENT_ROOM);
        return roomMsgAndPushModel;
    }

    //用来判断麦位上是否有 表情动画
    public static int getImgeResources(String faceName,int dice_number,int head_sex) {

        // Returns 0 for a null or empty name. 0 is the no-image result throughout, and it is also
        // returned when nothing below matches.
        if (TextUtils.isEmpty(faceName)) {
            return 0;
        }
        // Dice images indexed by the number drawn in RoomMessageMicFace: 0 to 5 map to result_1 to
        // result_6.
        int[] diceResults = new int[]{
                R.drawable.emoji_dice_result_1,
                R.drawable.emoji_dice_result_2,
                R.drawable.emoji_dice_result_3,
                R.drawable.emoji_dice_result_4,
                R.drawable.emoji_dice_result_5,
                R.drawable.emoji_dice_result_6};
        if (faceName.equals("骰子")) {//麦位骰子图片结果
            // An out-of-range number falls through. Because "骰子" matches none of the later names,
            // the method then returns 0.
            if (dice_number>=0 && dice_number <diceResults.length) {
                return diceResults[dice_number];
            }
        }

        int[] win_imgs = new int[]{
                R.drawable.my_jiandao,
                R.drawable.my_shitou,
                R.drawable.my_bu};
        // Same range rule for the three-entry table: 0 gives my_jiandao, 1 my_shitou and 2 my_bu;
        // any other number ends at 0.
        if (faceName.equals("猜拳")) {//麦位猜拳的图片结果
            if (dice_number>=0 && dice_number <win_imgs.length) {
                return win_imgs[dice_number];
            }
        }
        try {
            // Index 0 of both arrays is emoji_cover_dice; the name lookups below use indices 1 to
            // 10.
            int[] maleAnima = new int[]{R.drawable.emoji_cover_dice,
                    R.drawable.my_nan_1,
                    R.drawable.my_nan_2,
                    R.drawable.my_nan_3,
                    R.drawable.my_nan_4,
                    R.drawable.my_nan_5,
                    R.drawable.my_nan_6,
                    R.drawable.my_nan_7,
                    R.drawable.my_nan_8,
                    R.drawable.my_nan_9,
                    R.drawable.my_nan_10};

            int[] femaleAnima = new int[]{R.drawable.emoji_cover_dice,
                    R.drawable.my_nv_1,
                    R.drawable.my_nv_2,
                    R.drawable.my_nv_3,
                    R.drawable.my_nv_4,
                    R.drawable.my_nv_5,
                    R.drawable.my_nv_6,
                    R.drawable.my_nv_7,
                    R.drawable.my_nv_8,
                    R.drawable.my_nv_9,
                    R.drawable.my_nv_10};

            // head_sex 1 picks maleAnima, and any other value, including 0 or 2, picks
            // femaleAnima. For example, "亲亲" returns my_nan_8 with head_sex 1 and my_nv_8 with
            // head_sex 2.
            int[] AnimaTemp = (head_sex == 1 ? maleAnima : femaleAnima);
            if (AnimaTemp.length > 0) {
                //普通的表情动画
                if (faceName.equals("我错了")) {
                    // Each name maps to a fixed index, so both arrays must keep eleven entries in
                    // this order. Removing one would shift every later image or throw
                    // ArrayIndexOutOfBoundsException, which the catch prints before returning 0.
                    return AnimaTemp[1];
                }
                if (faceName.equals("爆灯")) {
                    return AnimaTemp[2];
                }
                if (faceName.equals("拜拜")) {
                    return AnimaTemp[3];
                }
                if (faceName.equals("哇！")) {
                    return AnimaTemp[4];
                }
                if (faceName.equals("哈哈哈")) {
                    return AnimaTemp[5];
                } else if (faceName.equals("求礼物")) {
                    return AnimaTemp[6];
                } else if (faceName.equals("爱你呦")) {
                    return AnimaTemp[7];
                } else if (faceName.equals("亲亲")) {
                    return AnimaTemp[8];
                } else if (faceName.equals("欢迎")) {
                    return AnimaTemp[9];
                } else if (faceName.equals("谢谢")) {
                    return AnimaTemp[10];
                }

            }

        } catch (Exception e) {
            // Any exception is printed through the desugar runtime's ThrowableExtension, and the
            // method then returns 0.
            ThrowableExtension.printStackTrace(e);
        }
        return 0;
    }





}
