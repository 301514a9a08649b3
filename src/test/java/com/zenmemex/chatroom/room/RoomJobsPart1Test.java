/*
 * Robolectric tests drive the voice chat room end to end: each test creates users and a room at
 * the backend through AppRun, logs a user into MainActivity, enters the ChatRoomDialog from a
 * home-tab card or by posting a ReadyJoinRoomEvent, then taps controls and checks the views, the
 * backend's records and the room channel. Other members are Peer objects that join the same RTM
 * channel named after the room id, keep every message they receive in arrival order, and can send
 * RoomMsgUtil messages into the room. Helpers find views by their visible text or by adapter
 * position in the seat grid, chat list and queue list. Most interactions are followed by
 * AppRun.idle, so that posted work and backend replies run before the next assertion.
 */
package com.zenmemex.chatroom.room;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmemex.chatroom.AppRun;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.event.chatroom.ReadyJoinRoomEvent;
import com.zenmemex.chatroom.model.chatroom.LineNewUpModel;
import com.zenmemex.chatroom.model.chatroom.MicNewPlaceModel;
import com.zenmemex.chatroom.model.chatroom.RoomMsgAndPushModel;
import com.zenmemex.chatroom.utils.msg.RoomMsgUtil;
import com.zenmemex.chatroom.model.user.UserModel;
import com.igexin.sdk.message.GTTransmitMessage;
import com.zenmemex.chatroom.service.PushIntentService;
import com.zenmemex.chatroom.ui.activity.MainActivity;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.zenmemex.chatroom.model.chatroom.SendNewGiftModelAll;
import com.zenmemex.chatroom.ui.dialog.GiftSendNewDialog;
import com.zenmemex.chatroom.ui.dialog.MicFaceNewDialog;
import com.zenmemex.chatroom.ui.dialog.UserInfoNewDialog;
import com.zenmemex.chatroom.ui.dialog.replace_activity.ChatRoomDialog;
import com.zenmemex.chatroom.ui.fragment.tab_wowo.RoomNewListFragment;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

import static com.zenmemex.chatroom.AppRun.post;
import static com.zenmemex.chatroom.AppRun.lastToast;
import static com.zenmemex.chatroom.AppRun.loggedIn;
import static com.zenmemex.chatroom.AppRun.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Room jobs, run inside ChatRoomDialog entered from MainActivity; other members are RTM peers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class RoomJobsPart1Test {

    // Enter a room from its card on the home tab: header, seats, messages, join reported, ROOM_INFO stored, no 设置 for a
    // visitor, who follows the room from the title
    @Test
    public void enterAndSeeRoom() throws Exception {
        // The owner's wowo_id is used as the room id, so each room and its RTM channel are tied to
        // that owner.
        JSONObject owner = newUser(), me = newUser();
        String roomId = owner.getString("wowo_id");
        // The room gets a name, intro and theme so the header and welcome text can be checked; the
        // name includes the room id so the card found below belongs to this room.
        post("URL_CREATE_ROOM", "room_id", roomId, "user_id", owner.getString("user_id"), "room_name", "夜聊" + roomId,
                "room_info", "欢迎来玩", "room_theme", "交友");
        // The host Peer joins the channel before the visitor enters, so its received list includes
        // the visitor's entry message.
        Peer host = new Peer(owner, roomId);
        MainActivity main = loggedIn(me);
        // hotList searches the fragment tree for the room list; find returns the TextView showing
        // the room name, not the clickable card.
        View card = find(hotList(main.getSupportFragmentManager().getFragments()).getView(), "夜聊" + roomId);
        assertNotNull(card);
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        card.performClick();
        // Entering calls the backend and joins the channel; idling 1.5 s lets that finish before
        // the dialog is read.
        AppRun.idle(1500);

        // MainActivity keeps the open room dialog in this field, and the quit test expects it to
        // become null.
        ChatRoomDialog room = main.chatRoomDialog;
        assertTrue(room.isShowing());
        assertEquals("夜聊" + roomId, text(room, R.id.tv_roomname));
        assertEquals("ID:" + owner.getString("alias_user_id"), text(room, R.id.tv_room_id));
        assertEquals("交友", text(room, R.id.tv_theme));
        assertEquals("0", text(room, R.id.tv_roomhot));
        assertEquals("2", text(room, R.id.tv_online));
        assertEquals(View.GONE, room.findViewById(R.id.iv_lock).getVisibility());
        assertEquals("房主暂离", text(room, R.id.tv_nickname));
        assertNotNull(((android.widget.ImageView) room.findViewById(R.id.room_theme_background)).getDrawable());
        // The grid has eight seats; their labels count from 1 ("1号麦位" to "8号麦位") while the seat
        // helper indexes them 0 to 7.
        assertEquals(8, ((RecyclerView) room.findViewById(R.id.rv_mic_place)).getAdapter().getItemCount());
        // texts collects only visible, non-blank TextViews, so hidden labels cannot satisfy these
        // checks.
        List<String> texts = texts(room.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("1号麦位") && texts.contains("8号麦位"));
        assertTrue(texts.toString(), texts.contains("欢迎来玩") && texts.contains(me.getString("nickname")));
        // host.last() is the latest message of any type, so the entry notice must be the last
        // thing the visitor sent.
        assertEquals(RoomMsgAndPushModel.ROOM_COMEING, host.last().getMsg_type());
        assertTrue(AppRun.backend().members.get(roomId).contains(me.getString("wowo_id")));
        // ROOM_INFO holds the room as a JSON string in shared preferences; the leave tests expect
        // it written back as an empty string.
        String stored = SharedPreferencesUtils.getParam(main, "ROOM_INFO", "").toString();
        assertEquals(roomId, JSON.parseObject(stored).getString("room_id"));
        // Only visible texts are checked, so a visitor passes as long as no visible "设置" label is
        // shown.
        assertFalse(texts.contains("设置"));

        AppRun.tap(room.findViewById(R.id.iv_guanzhu));
        AppRun.idle(500);
        // Follows are stored as "follower>room" strings.
        assertTrue(AppRun.backend().follows.contains(me.getString("wowo_id") + ">" + roomId));
        assertEquals(RoomMsgAndPushModel.ROOM_ATTENT_OVER, host.last().getMsg_type());
        // After following, the title bar's follow label is no longer visible, so it drops out of
        // that bar's texts.
        assertFalse(texts(room.findViewById(R.id.rl_title)).contains("关注"));
    }

    // Leave: minimise to the bar and back, then quit from the room menu (leave reported, channel left, ROOM_INFO cleared)
    @Test
    public void minimiseAndQuit() throws Exception {
        JSONObject owner = newUser(), me = newUser();
        // openRoom creates the room and also posts the owner's join, unlike the direct create in
        // enterAndSeeRoom.
        String roomId = openRoom(owner);
        Peer host = new Peer(owner, roomId);
        MainActivity main = loggedIn(me);
        ChatRoomDialog room = enter(main, roomId);
        // The back button only minimises: the dialog hides and MainActivity's small room bar
        // appears, showing the room's alias ID.
        room.findViewById(R.id.btn_back).performClick();
        AppRun.idle(300);
        assertFalse(room.isShowing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_small_room).getVisibility());
        assertEquals("ID:" + owner.getString("alias_user_id"), ((TextView) main.findViewById(R.id.tv_room_id)).getText().toString());
        // Tapping the bar shows the same dialog object again and hides the bar.
        main.findViewById(R.id.rl_small_room).performClick();
        AppRun.idle(300);
        assertTrue(room.isShowing());
        assertEquals(View.GONE, main.findViewById(R.id.rl_small_room).getVisibility());

        // open taps the menu icon and returns the menu dialog; click then taps its "退出房间" entry.
        click(open(room.findViewById(R.id.iv_room_menu)), "退出房间");
        AppRun.idle(1000);
        assertFalse(room.isShowing());
        // A full quit also clears MainActivity's dialog reference, which minimising does not.
        assertNull(main.chatRoomDialog);
        assertEquals(RoomMsgAndPushModel.ROOM_LEAVE, host.last().getMsg_type());
        assertFalse(AppRun.backend().members.get(roomId).contains(me.getString("wowo_id")));
        // With "x" as the default, the check proves the key was written as "", not just left
        // absent.
        assertEquals("", SharedPreferencesUtils.getParam(main, "ROOM_INFO", "x"));
        // -1 is the mic identity of a user with no seat, the same value checked after leaving a
        // seat below.
        assertEquals(-1, main.getUser_2().getMic_identity());
    }

    // The bar's close button quits a minimised room
    @Test
    public void closeFromBar() throws Exception {
        JSONObject owner = newUser(), me = newUser();
        String roomId = openRoom(owner);
        MainActivity main = loggedIn(me);
        ChatRoomDialog room = enter(main, roomId);
        // Back press minimises the same way as the back button, which brings up the bar whose
        // close button is tapped next.
        room.onBackPressed();
        AppRun.idle(300);
        // The bar's close button quits without showing the dialog again: membership ends and
        // ROOM_INFO is cleared.
        main.findViewById(R.id.rl_close_room).performClick();
        AppRun.idle(1000);
        assertEquals(View.GONE, main.findViewById(R.id.rl_small_room).getVisibility());
        assertFalse(AppRun.backend().members.get(roomId).contains(me.getString("wowo_id")));
        assertEquals("", SharedPreferencesUtils.getParam(main, "ROOM_INFO", "x"));
    }

    // Closed by the server: push type 7 for this room closes it and MainActivity shows the dissolved notice
    @Test
    public void closedByServer() throws Exception {
        JSONObject owner = newUser(), me = newUser();
        String roomId = openRoom(owner);
        MainActivity main = loggedIn(me);
        ChatRoomDialog room = enter(main, roomId);
        // setupService builds the push service through its lifecycle so its message handler can be
        // called directly.
        PushIntentService push = Robolectric.setupService(PushIntentService.class);
        GTTransmitMessage msg = new GTTransmitMessage();
        // The payload is the push JSON: msg_type 7 with extra naming this room id.
        msg.setPayload(("{\"msgid\":\"c" + roomId + "\",\"msg_type\":7,\"extra\":\"" + roomId + "\"}").getBytes("UTF-8"));
        // The service is handed MainActivity as its context, and the payload is passed as bytes in
        // the same way the push SDK delivers it.
        push.onReceiveMessageData(main, msg);
        AppRun.idle(1000);
        assertFalse(room.isShowing());
        // After the room closes, the newest dialog is the notice that the room was dissolved.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("房间违规，已被管理员解散！"));
        assertEquals(View.GONE, main.findViewById(R.id.rl_small_room).getVisibility());
        assertEquals("", SharedPreferencesUtils.getParam(main, "ROOM_INFO", "x"));
    }

    // Mic on/off on a seat (seat state sent to the room) and sound on/off; another member's closed mic shows on their seat;
    // the master's speaking ring stays off while a seated member speaks
    @Test
    public void micAndSound() throws Exception {
        JSONObject owner = newUser(), me = newUser(), other = newUser();
        String roomId = openRoom(owner);
        Peer host = new Peer(owner, roomId), guest = new Peer(other, roomId);
        MainActivity main = loggedIn(me);
        ChatRoomDialog room = enter(main, roomId);
        CheckBox mic = (CheckBox) room.findViewById(R.id.cb_mic_onoff), sound = (CheckBox) room.findViewById(R.id.cb_sound_onoff);
        // The mic switch stays disabled until the user holds a seat.
        assertFalse(mic.isEnabled());
        // A visitor tapping an empty seat's icon sits at once; the mic switch then becomes enabled
        // and checked.
        seat(room, 0).findViewById(com.zenmemex.chatroom.wwyy.R.id.iv_icon).performClick();
        AppRun.idle(300);
        assertTrue(mic.isEnabled() && mic.isChecked());
        // Turning the mic off checks the seat's own mic indicator and sends mic_state 1, so 1
        // marks a closed mic and 0 an open one.
        mic.performClick();
        AppRun.idle(300);
        assertTrue(((CheckBox) seat(room, 0).findViewById(R.id.cb_micplace_onoff)).isChecked());
        // last(type) scans back for the newest message of that type, so later messages of other
        // types do not affect the check.
        RoomMsgAndPushModel state = host.last(RoomMsgAndPushModel.PUSH_SYNC_MIC_MICROPHONE);
        assertEquals(1, state.getChange_micplace_info().getMic_state());
        mic.performClick();
        AppRun.idle(300);
        // Here last() takes any type, so the mic state message must be the newest one the host
        // received.
        assertEquals(0, host.last().getChange_micplace_info().getMic_state());
        sound.performClick();
        // The sound switch is only checked locally; no room message is expected for it.
        assertFalse(sound.isChecked());

        MicNewPlaceModel seat = seatOf(guest.user, 1);
        // The guest first fills seat 1 with place info, then reports mic_state 1 for it; the seat
        // then shows the guest's name and a closed mic.
        guest.send(RoomMsgUtil.PushSyncMicPlaceInfo(seat, 1));
        seat.setMic_state(1);
        guest.send(RoomMsgUtil.pushSyncMicMicrophone(seat, 1));
        assertEquals(guest.user.getNickname(), ((TextView) seat(room, 1).findViewById(R.id.tv_nickname)).getText().toString());
        assertTrue(((CheckBox) seat(room, 1).findViewById(R.id.cb_micplace_onoff)).isChecked());
        // idleFor advances the main looper clock by one second so timed speaking checks run before
        // the ring is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, room.findViewById(R.id.iv_speak_cricle).getVisibility());
    }

    // The speaking ring: the master speaks in their own room with a member listening; mic off is silence and
    // stops it, mic on starts it again, the app going to the background stops it
    @Test
    public void speakingRing() throws Exception {
        JSONObject me = newUser(), other = newUser();
        String roomId = openRoom(me);
        // The peer is not used later; it only has to be in the channel while the master speaks.
        new Peer(other, roomId);
        MainActivity main = loggedIn(me);
        ChatRoomDialog room = enter(main, roomId);
        View ring = room.findViewById(R.id.iv_speak_cricle), mic = room.findViewById(R.id.cb_mic_onoff);
        org.robolectric.shadows.ShadowLooper voice = shadowOf(android.os.Looper.getMainLooper());
        // After one second of simulated time with the mic open, the master's ring is shown.
        voice.idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, ring.getVisibility());
        // Muting counts as silence: one more second later the ring is hidden; unmuting shows it
        // again.
        mic.performClick();
        voice.idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, ring.getVisibility());
        mic.performClick();
        voice.idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, ring.getVisibility());
        // Called directly, this stops the ring at once without the clock being advanced.
        room.initSpeakers_anim_isrun();
        assertEquals(View.INVISIBLE, ring.getVisibility());
    }

    // Take a seat and leave it; a locked seat and a second seat are refused
    @Test
    public void takeAndLeaveSeat() throws Exception {
        JSONObject owner = newUser(), me = newUser();
        String roomId = openRoom(owner);
        Peer host = new Peer(owner, roomId);
        MainActivity main = loggedIn(me);
        ChatRoomDialog room = enter(main, roomId);
        // Position 2 is the seat labelled "3号麦位", as the empty label checked after leaving shows.
        seat(room, 2).findViewById(com.zenmemex.chatroom.wwyy.R.id.iv_icon).performClick();
        AppRun.idle(300);
        assertEquals(me.getString("nickname"), ((TextView) seat(room, 2).findViewById(R.id.tv_nickname)).getText().toString());
        // The mic identity equals the seat's adapter position, here 2.
        assertEquals(2, main.getUser_2().getMic_identity());
        assertEquals(me.getString("wowo_id"), host.last(RoomMsgAndPushModel.PUSH_SYNC_MIC_PLACE_INFO).getChange_micplace_info().getMic_wowo_id());
        // The mic-up notice must come after the place info, because last() reads the newest
        // message.
        assertEquals(RoomMsgAndPushModel.ROOM_MIC_UP, host.last().getMsg_type());
        assertTrue(texts(room.getWindow().getDecorView()).contains("已成功上麦"));
        // A seated user tapping another seat gets no seat; open only waits and returns whatever
        // dialog is newest, and the toast is checked.
        open(seat(room, 3).findViewById(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
        assertEquals("您已在麦上,请下麦", toast());

        // Tapping one's own seat opens a menu whose "下麦" entry leaves the seat.
        click(open(seat(room, 2).findViewById(com.zenmemex.chatroom.wwyy.R.id.iv_icon)), "下麦");
        AppRun.idle(300);
        assertEquals("3号麦位", ((TextView) seat(room, 2).findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals(-1, main.getUser_2().getMic_identity());
        assertEquals(RoomMsgAndPushModel.ROOM_MIC_DOWN, host.last().getMsg_type());

        // Lock number 4 refers to adapter position 4, the same numbering the master's lock
        // messages use.
        host.send(RoomMsgUtil.PushLockMic(4));
        open(seat(room, 4).findViewById(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
        assertEquals("麦位已上锁", toast());
        assertEquals(-1, main.getUser_2().getMic_identity());
    }

    // Join and leave the seat queue through LineUpMicNewDialog
    @Test
    public void joinAndLeaveQueue() throws Exception {
        JSONObject owner = newUser(), me = newUser();
        String roomId = openRoom(owner);
        Peer host = new Peer(owner, roomId);
        MainActivity main = loggedIn(me);
        ChatRoomDialog room = enter(main, roomId);
        // With nobody queued the queue dialog shows its no-data view.
        Dialog line = open(room.findViewById(R.id.btn_mic_lineup));
        assertEquals(View.VISIBLE, line.findViewById(R.id.ll_no_data).getVisibility());
        click(line, "马上排队");
        // The queue button's counter goes from empty to "1" as soon as the user joins.
        assertEquals("1", text(room, R.id.tv_mic_lineup));
        // Joining and leaving the queue are both line-up messages; isLineUp is true for a join and
        // false for a leave.
        assertTrue(host.last(RoomMsgAndPushModel.PUSH_MIC_LINEUP).isLineUp());
        assertEquals(me.getString("wowo_id"), host.last().getLineNewUpModel().getWowo_id());
        // The queue dialog is opened again to read the current list, which now holds the user's
        // own entry.
        line = open(room.findViewById(R.id.btn_mic_lineup));
        assertTrue(texts(line.getWindow().getDecorView()).contains(me.getString("nickname")));
        click(line, "取消排队");
        assertEquals("0", text(room, R.id.tv_mic_lineup));
        assertFalse(host.last().isLineUp());
    }

    // The master, in their own room (opened by 创建房间), locks and unlocks a seat, invites a member from the user list and takes them down
    @Test
    public void masterManagesSeats() throws Exception {
        JSONObject me = newUser(), other = newUser();
        String roomId = openRoom(me);
        Peer guest = new Peer(other, roomId);
        MainActivity main = loggedIn(me);
        // The create-room button takes the owner into the room openRoom already made, with the
        // owner's name on the host seat.
        main.findViewById(R.id.ll_createroom).performClick();
        AppRun.idle(1500);
        ChatRoomDialog room = main.chatRoomDialog;
        assertEquals(me.getString("nickname"), text(room, R.id.tv_nickname));
        assertEquals("master", main.getUser_2().getIdentity());

        // For the master, tapping a seat opens a management menu instead of taking the seat.
        click(open(seat(room, 1).findViewById(com.zenmemex.chatroom.wwyy.R.id.iv_icon)), "锁定麦位");
        assertEquals(1, guest.last(RoomMsgAndPushModel.PUSH_LOCK_MIC).getMic_num());
        // The same seat's menu now offers unlock, and the unlock message carries the same seat
        // number 1.
        click(open(seat(room, 1).findViewById(com.zenmemex.chatroom.wwyy.R.id.iv_icon)), "解锁麦位");
        assertEquals(1, guest.last(RoomMsgAndPushModel.PUSH_UNLOCK_MIC).getMic_num());

        click(open(seat(room, 2).findViewById(com.zenmemex.chatroom.wwyy.R.id.iv_icon)), "抱Ta上麦");
        // The invite screen's intent is only recorded by Robolectric, so AppRun.start launches it
        // by hand.
        android.content.Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("invite_mic", intent.getStringExtra("action"));
        Activity list = AppRun.start(intent);
        AppRun.idle(1000);
        View row = find(list.getWindow().getDecorView(), other.getString("nickname"));
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        AppRun.idle(300);
        // Choosing a member closes the list and sends an invite naming that member and seat 2.
        assertTrue(list.isFinishing());
        RoomMsgAndPushModel invite = guest.last(RoomMsgAndPushModel.PUSH_INVITE_MIC);
        assertEquals(2, invite.getMic_num());
        assertEquals(other.getString("wowo_id"), invite.getTo_user_info().getWowo_id());

        // The guest reports taking seat 2, as the invited member's app would, so the seat shows
        // their name.
        guest.send(RoomMsgUtil.PushSyncMicPlaceInfo(seatOf(guest.user, 2), 2));
        assertEquals(other.getString("nickname"), ((TextView) seat(room, 2).findViewById(R.id.tv_nickname)).getText().toString());
        click(open(seat(room, 2).findViewById(com.zenmemex.chatroom.wwyy.R.id.iv_icon)), "下麦");
        // The master's "下麦" on another member's seat sends that member a message telling them to
        // step down.
        assertEquals(other.getString("wowo_id"), guest.last(RoomMsgAndPushModel.PUSH_TELL_YOU_DOWN_MIC).getTo_user_info().getWowo_id());
    }

    // The master moves a queued member to the top of the seat queue and removes one
    @Test
    public void masterManagesQueue() throws Exception {
        JSONObject me = newUser(), a = newUser(), b = newUser();
        String roomId = openRoom(me);
        MainActivity main = loggedIn(me);
        ChatRoomDialog room = enter(main, roomId);
        // Both peers join after the master is in the room, so their queue messages reach the open
        // dialog.
        Peer pa = new Peer(a, roomId), pb = new Peer(b, roomId);
        // a queues first and b second, so b is in row 1.
        pa.send(RoomMsgUtil.PushMicLineUp(true, line(pa.user)));
        pb.send(RoomMsgUtil.PushMicLineUp(true, line(pb.user)));
        assertEquals("2", text(room, R.id.tv_mic_lineup));
        Dialog queue = open(room.findViewById(R.id.btn_mic_lineup));
        // Moving b to the top is announced to the room, so peer a receives it.
        queueRow(queue, 1).findViewById(R.id.tv_totop).performClick();
        AppRun.idle(200);
        assertEquals(b.getString("wowo_id"), pa.last(RoomMsgAndPushModel.PUSH_MIC_LINEUP_TO_TOP).getLineNewUpModel().getWowo_id());
        // The queue is reopened to read the new order, with b now in row 0.
        queue = open(room.findViewById(R.id.btn_mic_lineup));
        assertEquals(b.getString("nickname"), ((TextView) queueRow(queue, 0).findViewById(R.id.tv_nickname)).getText().toString());
        // Removing b lowers the counter from 2 to 1 and sends b a line-up message with isLineUp
        // false.
        queueRow(queue, 0).findViewById(R.id.tv_remove).performClick();
        AppRun.idle(200);
        assertEquals("1", text(room, R.id.tv_mic_lineup));
        assertFalse(pb.last(RoomMsgAndPushModel.PUSH_MIC_LINEUP).isLineUp());
    }

    // Room chat: an empty line refused, a line sent and shown, a member's entry welcomed, their line shown, their name opens the user card, the
    // follow-the-room line a visitor who does not follow gets (it follows as the title's 关注 does), their leave line (no 新人/欢迎)
    @Test
    public void roomChat() throws Exception {
        JSONObject owner = newUser(), me = newUser(), other = newUser();
        String roomId = openRoom(owner);
        Peer host = new Peer(owner, roomId);
        MainActivity main = loggedIn(me);
        ChatRoomDialog room = enter(main, roomId);
        RecyclerView rows = (RecyclerView) room.findViewById(R.id.rv_msg);
        int prompt = 0;
        while (rows.getAdapter().getItemViewType(prompt) != RoomMsgAndPushModel.ATTENT_ROOM) prompt++;
        // findViewHolderForAdapterPosition returns a holder only for laid-out rows; the tall
        // screen in the class config keeps these rows laid out.
        rows.findViewHolderForAdapterPosition(prompt).itemView.findViewById(R.id.iv_attent).performClick();
        AppRun.idle(500);
        assertTrue(AppRun.backend().follows.contains(me.getString("wowo_id") + ">" + roomId));
        assertEquals(RoomMsgAndPushModel.ROOM_ATTENT_OVER, host.last().getMsg_type());
        assertTrue(shows(room, "关注了房间"));
        assertFalse(texts(room.findViewById(R.id.rl_title)).contains("关注"));
        room.findViewById(R.id.iv_msg).performClick();
        assertEquals(View.VISIBLE, room.findViewById(R.id.rl_input).getVisibility());
        // Sending an empty line is refused with a toast and nothing is sent.
        room.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入内容", toast());
        ((android.widget.EditText) room.findViewById(R.id.et_msg)).setText("大家好");
        room.findViewById(R.id.btn_send).performClick();
        AppRun.idle(200);
        // A sent line closes the input bar, reaches the host as a normal message and shows in the
        // chat.
        assertEquals(View.GONE, room.findViewById(R.id.rl_input).getVisibility());
        assertEquals("大家好", host.last(RoomMsgAndPushModel.ROOM_NORMAL_MSG).getMsg());
        assertTrue(shows(room, "大家好"));

        Peer guest = new Peer(other, roomId);
        // The guest's entry message raises the online count from 2 to 3 and adds a row with a
        // welcome button.
        guest.send(RoomMsgUtil.GetRoomMsgBean_Coming(guest.user));
        assertEquals("3", text(room, R.id.tv_online));
        lastRow(room).findViewById(R.id.iv_welcome).performClick();
        AppRun.idle(200);
        // The welcome goes to the room as a welcome message naming the guest as its recipient.
        assertEquals(other.getString("wowo_id"), host.last(RoomMsgAndPushModel.ROOM_WELCOME_MSG).getTo_user_info().getWowo_id());

        guest.send(RoomMsgUtil.GetRoomMsgBean_Normal(guest.user, "晚上好"));
        assertTrue(shows(room, "晚上好"));
        // Tapping the sender part of the guest's row opens their user card dialog.
        Dialog card = open(lastRow(room).findViewById(com.zenmemex.chatroom.wwyy.R.id.rl_all));
        AppRun.idle(500);
        assertTrue(card instanceof UserInfoNewDialog);
        assertTrue(texts(card.getWindow().getDecorView()).contains(other.getString("nickname")));
        card.dismiss();

        // The leave line is the entry message with its type switched to ROOM_LEAVE, which the row
        // draws with "离开了房间" and no welcome.
        RoomMsgAndPushModel leave = RoomMsgUtil.GetRoomMsgBean_Coming(guest.user);
        leave.setMsg_type(RoomMsgAndPushModel.ROOM_LEAVE);
        guest.send(leave);
        List<String> line = texts(lastRow(room));
        assertTrue(line.contains("离开了房间") && !line.contains("新人") && !line.contains("欢迎"));
        assertTrue(line.toString(), line.contains(other.getString("nickname")));
    }

    // A store gift to chosen seats: the sheet opens on the gift tab; no gift refused, the coin check for 10 each, then one each sent (coins moved at the backend, a row per recipient, the room told)
    @Test
    public void sendStoreGift() throws Exception {
        JSONObject owner = newUser(), me = newUser(), a = newUser(), b = newUser();
        String roomId = openRoom(owner);
        // Worked numbers: with 50 coins, ten of a 10-coin gift to each of two seats would cost 200
        // and is refused; one each costs 20, leaving the 30 checked below.
        AppRun.backend().users.get(me.getString("wowo_id")).put("coin_num", 50);
        MainActivity main = loggedIn(me);
        ChatRoomDialog room = enter(main, roomId);
        // Peers seated at positions 0 and 1 show in the gift sheet as "1麦" and "2麦".
        Peer pa = seated(a, roomId, 0), pb = seated(b, roomId, 1);
        Dialog gift = openGifts(main, room);
        // Eight store gifts fit on a single page of the gift pager.
        assertEquals(1, ((android.support.v4.view.ViewPager) gift.findViewById(R.id.vp_gift)).getAdapter().getCount());   // 8 gifts: one page
        assertFalse(gift.findViewById(R.id.ll_status2).isShown() || shows(gift, "背包是空的"));
        gift.findViewById(R.id.iv_send).performClick();
        assertEquals("请选择要赠送的礼物", toast());
        click(gift, "啤酒");
        click(gift, "1麦");
        click(gift, "2麦");
        // giftCount opens the count popup and picks the option with the given id, here ten.
        giftCount(gift, R.id.tv_10);
        AppRun.idle(600);
        assertTrue(texts(open(gift.findViewById(R.id.iv_send)).getWindow().getDecorView()).contains("你的金币不足"));
        // The coin prompt is dismissed so the next newest dialog is not mistaken for it.
        ShadowDialog.getLatestDialog().dismiss();
        giftCount(gift, R.id.tv_1);
        // The row count is taken before sending so exactly one new chat row per recipient can be
        // counted.
        int rows = ((RecyclerView) room.findViewById(R.id.rv_msg)).getAdapter().getItemCount();
        AppRun.idle(600);
        gift.findViewById(R.id.iv_send).performClick();
        AppRun.idle(1000);
        assertEquals(30, AppRun.backend().users.get(me.getString("wowo_id")).getIntValue("coin_num"));
        // The backend records the gift to seat 2 before the gift to seat 1.
        assertEquals(b.getString("wowo_id"), AppRun.backend().giftRecords.get(0).getString("to"));
        assertEquals(a.getString("wowo_id"), AppRun.backend().giftRecords.get(1).getString("to"));
        assertEquals(rows + 2, ((RecyclerView) room.findViewById(R.id.rv_msg)).getAdapter().getItemCount());
        RoomMsgAndPushModel told = pb.last(RoomMsgAndPushModel.ROOM_GIFT);
        assertEquals("啤酒", told.getSendNewGiftModelAll().getGiftNewModel().getGift_name());
        assertEquals(2, told.getSendNewGiftModelAll().getSendGiftToUserModels().size());
    }

    // A backpack gift: the quantity check for two seats, then one sent from the bag; a member's animated gift plays through the SVGA stand-in
    @Test
    public void sendBackpackGift() throws Exception {
        JSONObject owner = newUser(), me = newUser(), a = newUser(), b = newUser();
        String roomId = openRoom(owner);
        java.util.Map<String, Integer> bag = new java.util.LinkedHashMap<String, Integer>();
        // The bag holds one of gift 7, the gift the sheet shows as "跑车"; the backend reads and
        // updates this same map.
        bag.put("7", 1);
        AppRun.backend().backpacks.put(me.getString("wowo_id"), bag);
        MainActivity main = loggedIn(me);
        ChatRoomDialog room = enter(main, roomId);
        Peer pa = seated(a, roomId, 0), pb = seated(b, roomId, 1);
        Dialog gift = openGifts(main, room);
        // This switches the sheet from the store list to the backpack list.
        AppRun.tap(gift.findViewById(R.id.iv_s1_bag));
        click(gift, "跑车");
        click(gift, "1麦");
        click(gift, "2麦");
        // Two seats need two of the gift but the bag holds one, so sending is refused.
        assertTrue(texts(open(gift.findViewById(R.id.iv_send)).getWindow().getDecorView()).contains("该礼物数量不足"));
        ShadowDialog.getLatestDialog().dismiss();
        // Clicking "2麦" again deselects it, leaving one recipient.
        click(gift, "2麦");
        AppRun.idle(600);
        gift.findViewById(R.id.iv_send).performClick();
        AppRun.idle(1000);
        // The backend changed the map the test holds, so the count read here is the one left after
        // sending.
        assertEquals(Integer.valueOf(0), bag.get("7"));
        assertEquals(a.getString("wowo_id"), AppRun.backend().giftRecords.get(0).getString("to"));
        assertEquals(1, pb.last(RoomMsgAndPushModel.ROOM_GIFT).getSendNewGiftModelAll().getSendGiftToUserModels().size());

        SendNewGiftModelAll all = pa.last(RoomMsgAndPushModel.ROOM_GIFT).getSendNewGiftModelAll();
        // The image is changed to an .svga address so the received gift plays as an SVGA
        // animation.
        all.getGiftNewModel().setGift_img("http://localhost/anim/car.svga");
        all.setM_wowoid(b.getString("wowo_id"));
        all.setM_nickname(b.getString("nickname"));
        pb.send(RoomMsgUtil.PushSendGift(all));
        SVGAImageView anim = (SVGAImageView) room.findViewById(R.id.svga_gift);
        assertTrue(anim.getDrawable() instanceof SVGADrawable);
        // The animation view ends up hidden while still holding the SVGA drawable.
        assertEquals(View.GONE, anim.getVisibility());
    }

    // Mic faces: the master throws the dice: the picker closes, the face shows on the host seat for a while, a row is added and the room told;
    // a member's face shows on their seat (4) for as long, also when the seats are drawn again
    @Test
    public void micFace() throws Exception {
        JSONObject me = newUser(), other = newUser();
        String roomId = openRoom(me);
        Peer guest = new Peer(other, roomId);
        MainActivity main = loggedIn(me);
        ChatRoomDialog room = enter(main, roomId);
        AppRun.tap(room.findViewById(R.id.iv_face));
        AppRun.idle(500);
        // The face picker is a dialog fragment added under the tag "face".
        MicFaceNewDialog faces = (MicFaceNewDialog) main.getSupportFragmentManager().findFragmentByTag("face");
        int rows = ((RecyclerView) room.findViewById(R.id.rv_msg)).getAdapter().getItemCount();
        click(faces.getDialog(), "骰子");
        // Picking a face removes the picker fragment.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("face"));
        RoomMsgAndPushModel thrown = guest.last(RoomMsgAndPushModel.PUSH_MIC_FACE);
        // The master's face is sent with UserModel.MIC_MASTER as its seat number rather than a
        // grid position.
        assertEquals(UserModel.MIC_MASTER, thrown.getMic_num());
        assertEquals("骰子", thrown.getMicNewFaceModel().getFace_name());
        // The dice result must fall between 0 and 5.
        assertTrue(thrown.getMicNewFaceModel().getNumber() >= 0 && thrown.getMicNewFaceModel().getNumber() < 6);
        // Besides the seat face, an expression chat message is sent and one chat row is added.
        assertEquals("骰子", guest.last(RoomMsgAndPushModel.ROOM_EXPRESSION_MESSAGE).getMicNewFaceModel().getFace_name());
        assertEquals(rows + 1, ((RecyclerView) room.findViewById(R.id.rv_msg)).getAdapter().getItemCount());
        // The master's face shows in the room view; it stays visible until three seconds of
        // simulated time have passed.
        View shown = room.findViewById(R.id.svga_mic_biaoqing);
        assertEquals(View.VISIBLE, shown.getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(View.GONE, shown.getVisibility());

        MicNewPlaceModel seat = seatOf(guest.user, 3);
        guest.send(RoomMsgUtil.PushSyncMicPlaceInfo(seat, 3));
        // The guest's face for seat 3 (label 4) arrives after the guest has filled that seat.
        guest.send(RoomMsgUtil.PushMicFace(roomId, thrown.getMicNewFaceModel(), 3, guest.user.getWowo_id()));
        seat.setMic_state(1);
        // This mic update makes the seat grid redraw while the face is still showing, and the face
        // must stay visible.
        guest.send(RoomMsgUtil.pushSyncMicMicrophone(seat, 3));   // the seats are drawn again
        shown = seat(room, 3).findViewById(R.id.svga_mic_biaoqing);
        assertEquals(View.VISIBLE, shown.getVisibility());
        // Only the seat that sent the face shows it; seat 0 stays hidden.
        assertEquals(View.GONE, seat(room, 0).findViewById(R.id.svga_mic_biaoqing).getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(View.GONE, shown.getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** A member who joined the room and took seat mic. */
    private static Peer seated(JSONObject user, String roomId, int mic) throws Exception {
        // The peer joins first, then announces its seat, so the room sees a member on that seat.
        Peer p = new Peer(user, roomId);
        p.send(RoomMsgUtil.PushSyncMicPlaceInfo(seatOf(p.user, mic), mic));
        return p;
    }

    /** Taps 礼物 in the room and returns the gift sheet once its lists have loaded. */
    private static Dialog openGifts(MainActivity main, ChatRoomDialog room) throws Exception {
        // After a one-second wait, the gift lists are read from the dialog fragment that
        // MainActivity added under the tag "gift".
        AppRun.tap(room.findViewById(R.id.iv_gift));
        AppRun.idle(1000);
        return ((GiftSendNewDialog) main.getSupportFragmentManager().findFragmentByTag("gift")).getDialog();
    }

    /** Picks a count in the gift sheet's count popup. */
    private static void giftCount(Dialog gift, int id) throws Exception {
        gift.findViewById(R.id.iv_num).performClick();
        // The count options are in a popup window, found as the application's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        AppRun.idle(100);
    }

    /** Whether a visible text of the dialog contains this text. */
    private static boolean shows(Dialog d, String text) {
        // Unlike find, this matches any visible text that contains the given text, not only exact
        // matches.
        for (String t : texts(d.getWindow().getDecorView())) if (t.contains(text)) return true;
        return false;
    }

    private static View lastRow(ChatRoomDialog room) {
        RecyclerView list = (RecyclerView) room.findViewById(R.id.rv_msg);
        // The newest chat row; the adapter's last item must be laid out for its holder to exist.
        return list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
    }

    /** The latest toast's text, once the toast is posted. */
    private static String toast() throws Exception {
        // Toasts are posted, so the looper runs briefly before the latest toast is read.
        AppRun.idle(100);
        return lastToast();
    }

    private static View queueRow(Dialog queue, int i) {
        // The queue rows come from the list view in the wwyy resources, read by adapter position.
        return ((RecyclerView) queue.findViewById(com.zenmemex.chatroom.wwyy.R.id.rv_list)).findViewHolderForAdapterPosition(i).itemView;
    }

    /** The queue entry a member's own app builds from its user. */
    private static LineNewUpModel line(UserModel user) {
        // Only id, nickname and sex are filled, the fields these queue tests show or compare.
        LineNewUpModel line = new LineNewUpModel();
        line.setWowo_id(user.getWowo_id());
        line.setNickname(user.getNickname());
        line.setSex(user.getSex());
        return line;
    }

    /** The item view of seat i (0-7) in the room's seat grid. */
    private static View seat(ChatRoomDialog room, int i) {
        // Seat positions run 0 to 7, one below the "N号麦位" labels.
        return ((RecyclerView) room.findViewById(R.id.rv_mic_place)).findViewHolderForAdapterPosition(i).itemView;
    }

    /** A seat holding this user, as the user's own app fills it. */
    private static MicNewPlaceModel seatOf(UserModel user, int mic) {
        MicNewPlaceModel seat = new MicNewPlaceModel();
        // is_null 0 marks the seat as occupied by the given user.
        seat.setIs_null(0);
        seat.setMic_num(mic);
        seat.setMic_wowo_id(user.getWowo_id());
        seat.setMic_user_id(user.getUser_id());
        seat.setMic_nickname(user.getNickname());
        seat.setSex(user.getSex());
        return seat;
    }

    /** The owner opens their room (created at the backend, joined); returns its id. */
    private String openRoom(JSONObject owner) throws Exception {
        String id = owner.getString("wowo_id");
        // The room id is the owner's wowo_id, created with no name or theme.
        post("URL_CREATE_ROOM", "room_id", id, "user_id", owner.getString("user_id"));
        // The owner's join is posted too, so the owner counts as a room member.
        post("URL_ROOM_USER_COMING_LEAVE", "wowo_id", id, "room_id", id, "status", "join");
        return id;
    }

    /** Clicks a control and returns the dialog it opens. */
    private static Dialog open(View control) throws Exception {
        // Returns the newest dialog after the click, which is an older dialog if the click opens
        // none.
        control.performClick();
        AppRun.idle(300);
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view showing this text in the dialog (or its clickable parent). */
    private static void click(Dialog d, String text) throws Exception {
        // find matches the exact label, and the climb then reaches the clickable view as for
        // cards.
        View v = find(d.getWindow().getDecorView(), text);
        // The message names the missing text if no visible view shows it.
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        AppRun.idle(200);
    }

    /** Another member's app on another device: joined to the room's RTM channel, sending RoomMsgUtil messages. */
    private static class Peer {
        final UserModel user;
        final RtmClient client;
        final RtmChannel channel;
        final List<RoomMsgAndPushModel> got = new ArrayList<RoomMsgAndPushModel>();

        Peer(JSONObject u, String roomId) {
            // A JSON round trip turns the backend's user object into the app's UserModel.
            user = JSON.parseObject(u.toJSONString(), UserModel.class);
            client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "", null);
            // The peer logs in to RTM under its wowo_id, the id the room uses for members.
            client.login(null, user.getWowo_id(), null);
            channel = client.createChannel(roomId, new RtmChannelListener() {
                public void onMemberCountUpdated(int count) {
                }

                public void onAttributesUpdated(List<RtmChannelAttribute> list) {
                }

                public void onMessageReceived(RtmMessage message, RtmChannelMember from) {
                    // Every channel message is parsed into a room message and kept in arrival
                    // order for last().
                    got.add(BaseJson.parserObject(RoomMsgAndPushModel.class, message.getText()));
                }

                public void onMemberJoined(RtmChannelMember member) {
                }

                public void onMemberLeft(RtmChannelMember member) {
                }
            });
            // Joining makes the peer a channel member, so it receives the room's messages and its
            // sends reach the room.
            channel.join(null);
        }

        void send(RoomMsgAndPushModel msg) throws Exception {
            // After sending, the looper runs 100 ms so the app handles the message before checks.
            channel.sendMessage(client.createMessage(BaseJson.toJson(msg)), null);
            AppRun.idle(100);
        }

        RoomMsgAndPushModel last() {
            // The newest message of any type; it throws if nothing has arrived.
            return got.get(got.size() - 1);
        }

        RoomMsgAndPushModel last(int type) {
            // Returns the newest message of the given type, or null if none has come.
            for (int i = got.size() - 1; i >= 0; i--) if (got.get(i).getMsg_type() == type) return got.get(i);
            return null;
        }
    }

    /** Posts the event a room card posts, then waits for the room to open. */
    private ChatRoomDialog enter(MainActivity main, String roomId) throws Exception {
        // The event holds only the room id as JSON; MainActivity opens the room from it.
        EventUtil.post(new ReadyJoinRoomEvent(main, "{\"room_id\":\"" + roomId + "\"}"));
        AppRun.idle(1500);
        return main.chatRoomDialog;
    }

    private static RoomNewListFragment hotList(List<android.support.v4.app.Fragment> fragments) {
        for (android.support.v4.app.Fragment f : fragments) {
            // Depth-first: a fragment that is not the list has its child fragments searched, and
            // the first list found wins.
            RoomNewListFragment in = f instanceof RoomNewListFragment ? (RoomNewListFragment) f : hotList(f.getChildFragmentManager().getFragments());
            if (in != null) return in;
        }
        return null;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The visible texts under a view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Views that are invisible or gone are skipped, together with everything under them.
        if (view.getVisibility() != View.VISIBLE) return;
        // Texts are trimmed, and blank ones are left out.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0)
            out.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** The visible TextView under root showing exactly this text. */
    private static View find(View root, String text) {
        // Depth-first, returning the first visible TextView whose whole text equals the given
        // text, or null.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }
}
