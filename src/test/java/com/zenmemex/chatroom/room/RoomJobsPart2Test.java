/*
 * Robolectric tests drive room features of the chat app end to end. Each test logs a user in and
 * opens a ChatRoomDialog, either as its master through myRoom or as a visitor who follows the
 * master through visitRoom. It then taps real views and asserts on the screen and on the backend
 * state from AppRun.backend(), which is also written directly through AppRun.post. Other devices
 * in the room are played by Peer, which joins the same RTM channel, sends messages built by
 * RoomMsgUtil and records every message it receives in got, so tests can check what the room
 * broadcast. Buttons, sheet items and texts are found by their visible labels through recursive
 * view walks, and private fields of the room and the voice engine are read by reflection.
 */
package com.zenmemex.chatroom.room;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmemex.chatroom.AppRun;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.model.chatroom.GiftNewModel;
import com.zenmemex.chatroom.model.chatroom.MicNewPlaceModel;
import com.zenmemex.chatroom.model.chatroom.RoomMsgAndPushModel;
import com.zenmemex.chatroom.model.chatroom.SendGiftToUserModel;
import com.zenmemex.chatroom.model.chatroom.SendNewGiftModelAll;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.utils.ACache;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;
import com.zenmemex.chatroom.utils.UtilsHelper;
import com.zenmemex.chatroom.utils.msg.RoomMsgUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.suke.widget.SwitchButton;

import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import com.zenmemex.chatroom.ui.activity.MainActivity;
import com.zenmemex.chatroom.ui.dialog.replace_activity.ChatRoomDialog;
import com.zenmemex.chatroom.ui.fragment.tab.TabNewWowoFragment;
import com.zenmemex.chatroom.ui.fragment.tab_wowo.HomeNewAttentFanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.List;

import static com.zenmemex.chatroom.AppRun.post;
import static com.zenmemex.chatroom.AppRun.loggedIn;
import static com.zenmemex.chatroom.AppRun.fragment;
import static com.zenmemex.chatroom.AppRun.lastToast;
import static com.zenmemex.chatroom.AppRun.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Room jobs, run inside ChatRoomDialog entered from the home tab ("my room" or a room card). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class RoomJobsPart2Test {

    // Heart value: the master turns it on from the admin menu, a gift raises it, the ranking comes from the
    // backend (5 givers: 3 top slots + 2 rows), clear one seat and all, turn it off
    @Test
    public void heartValue() throws Exception {
        // Two fresh accounts: me owns the room and guest acts from a simulated second device.
        JSONObject me = newUser(), guest = newUser();
        MainActivity main = myRoom(me);
        ChatRoomDialog room = main.chatRoomDialog;
        // The guest joins the room's channel and takes seat 0 by broadcasting a seat sync, so seat
        // row 0 below belongs to the guest.
        Peer peer = new Peer(guest, room.room_id);
        peer.takeSeat(0);
        AppRun.tap(room.findViewById(R.id.iv_admin_menu));
        // Turning the heart value on must set the room's XDZ_Turn_OnOff flag and make the lvXdz
        // counter visible.
        tapButton(ShadowDialog.getLatestDialog(), "打开心动值");
        assertTrue(room.XDZ_Turn_OnOff);
        View heart = field(room, "lvXdz");
        assertEquals(View.VISIBLE, heart.getVisibility());
        // Five givers each get 100 coins and post a gift of id 2 straight to the backend with
        // quantities 1 to 5, so the backend holds five gift records for the ranking; the counters
        // checked on screen come from the Peer gift messages below instead.
        for (int i = 0; i < 5; i++) {
            JSONObject giver = newUser();
            AppRun.backend().users.get(giver.getString("wowo_id")).put("coin_num", 100);
            post("URL_SENT_GIFT", "wowo_id", giver.getString("wowo_id"), "to_wowo_ids", me.getString("wowo_id"), "quantity", String.valueOf(i + 1),
                    "gift_id", "2", "status", "1", "room_id", room.room_id);
        }
        // A gift priced 3 to the master seat must make tvXdz read 3, and one priced 7 to seat 0
        // must make that seat's tv_xdz read 7.
        peer.gift(UserModel.MIC_MASTER, 3);
        peer.gift(0, 7);
        assertEquals("3", this.<TextView>field(room, "tvXdz").getText().toString());
        assertEquals("7", seatText(room, 0, R.id.tv_xdz));
        // Opening the ranking loads it from the backend, and the 800 ms idle lets the reply arrive
        // before the dialog is read.
        heart.performClick();
        AppRun.idle(800);
        Dialog ranking = ShadowDialog.getLatestDialog();
        // The top slot must show the nickname of the sender named by the backend's first gift
        // record, with value 25; five givers fill three top slots, so rv_cardiac holds the other 5
        // - 3 = 2 rows.
        String fifth = AppRun.backend().giftRecords.get(0).getString("from");
        assertEquals(AppRun.backend().users.get(fifth).getString("nickname"), ((TextView) ranking.findViewById(R.id.tv_ont)).getText().toString());
        assertEquals("25", ((TextView) ranking.findViewById(R.id.tv_xdz1)).getText().toString());
        assertEquals(2, ((RecyclerView) ranking.findViewById(R.id.rv_cardiac)).getAdapter().getItemCount());
        ranking.dismiss();

        // Clearing from the seat card resets only seat 0; the admin menu's clear is checked
        // separately against the master counter.
        seatIcon(room, 0).performClick();
        tapButton(ShadowDialog.getLatestDialog(), "清空心动值");
        assertEquals("0", seatText(room, 0, R.id.tv_xdz));
        AppRun.tap(room.findViewById(R.id.iv_admin_menu));
        tapButton(ShadowDialog.getLatestDialog(), "清空心动值");
        assertEquals("0", this.<TextView>field(room, "tvXdz").getText().toString());
        AppRun.tap(room.findViewById(R.id.iv_admin_menu));
        tapButton(ShadowDialog.getLatestDialog(), "关闭心动值");
        // Turning off hides the counter as INVISIBLE, and the last message the guest received must
        // be the on/off push, so other devices follow the switch.
        assertFalse(room.XDZ_Turn_OnOff);
        assertEquals(View.INVISIBLE, heart.getVisibility());
        assertEquals(RoomMsgAndPushModel.PUSH_XDZ_TURN_ON_OFF, peer.got.get(peer.got.size() - 1).getMsg_type());
    }

    // Like and unlike a seat: one like per user and room session, kept in ROOM_LIKE_INFO_<room>
    @Test
    public void likeSeat() throws Exception {
        JSONObject me = newUser(), guest = newUser();
        MainActivity main = myRoom(me);
        ChatRoomDialog room = main.chatRoomDialog;
        Peer peer = new Peer(guest, room.room_id);
        // The guest sits on seat 2, so the stored like record and the seat row both use index 2.
        peer.takeSeat(2);
        seatIcon(room, 2).performClick();
        tapButton(ShadowDialog.getLatestDialog(), "喜欢Ta");
        // The like record joins the guest's id, the seat number and the room's begin_time with
        // ###; tying it to begin_time limits it to one like per room session.
        String begin = AppRun.backend().rooms.get(room.room_id).getString("begin_time");
        assertEquals(guest.getString("wowo_id") + "###2###" + begin, SharedPreferencesUtils.getParam(main, "ROOM_LIKE_INFO_" + room.room_id, ""));
        assertEquals("1", seatText(room, 2, R.id.tv_like));
        assertEquals(RoomMsgAndPushModel.PUSH_LIKE, peer.got.get(peer.got.size() - 1).getMsg_type());
        // A second tap on the same seat must offer the unlike action, which empties the stored
        // record and hides the seat's like badge with GONE.
        seatIcon(room, 2).performClick();
        tapButton(ShadowDialog.getLatestDialog(), "取消喜欢");
        assertEquals("", SharedPreferencesUtils.getParam(main, "ROOM_LIKE_INFO_" + room.room_id, ""));
        assertEquals(View.GONE, seatView(room, 2, R.id.ll_like).getVisibility());
    }

    // Lucky draw: counts in steps of 10 within 1-200, the draw spends diamonds at the backend, prizes go to
    // the backpack and show in the box and in the room, the button works again when the animation ends
    @Test
    public void luckyDraw() throws Exception {
        JSONObject me = newUser(), owner = newUser();
        // Diamonds are set at the backend and in the local user JSON alike, so the app's local
        // balance check and the backend's draw both start from 50.
        AppRun.backend().users.get(me.getString("wowo_id")).put("diamond_num", 50);
        me.put("diamond_num", 50);
        MainActivity main = visitRoom(me, owner);
        ChatRoomDialog room = main.chatRoomDialog;
        room.findViewById(R.id.iv_draw_show).performClick();
        Dialog draw = ShadowDialog.getLatestDialog();
        TextView count = (TextView) draw.findViewById(R.id.ev_number);
        // The count starts at 1 and moves in steps of 10: two adds give 21, and one reduction
        // gives 11.
        assertEquals("1", count.getText().toString());
        draw.findViewById(R.id.iv_add).performClick();
        draw.findViewById(R.id.iv_add).performClick();
        assertEquals("21", count.getText().toString());
        draw.findViewById(R.id.iv_reduction).performClick();
        assertEquals("11", count.getText().toString());
        // Typing 250, above the cap of 200, must leave the field empty; at 200 an add must keep
        // 200.
        count.setText("250");
        assertEquals("", count.getText().toString());
        count.setText("200");
        draw.findViewById(R.id.iv_add).performClick();
        assertEquals("200", count.getText().toString());
        // A count of 10 costs 10 diamonds in the draw below.
        count.setText("10");

        View start = draw.findViewById(R.id.bv_start);
        start.performClick();
        // While the draw runs the start button is not clickable, which blocks a second draw; the
        // 1500 ms idle covers the request and the animation.
        assertFalse(start.isClickable());
        AppRun.idle(1500);
        JSONObject user = AppRun.backend().users.get(me.getString("wowo_id"));
        // The balance must drop from 50 to 50 - 10 = 40 at the backend and on the dialog's balance
        // label.
        assertEquals(40, user.getIntValue("diamond_num"));
        assertEquals("40", ((TextView) draw.findViewById(R.id.tv_diamond_num)).getText().toString());
        int prizes = 0;
        // Summing the counts over every prize kind in the backpack must give one prize per drawn
        // unit, 10.
        for (int n : AppRun.backend().backpacks.get(me.getString("wowo_id")).values()) prizes += n;
        assertEquals(10, prizes);
        assertTrue(start.isClickable());
        assertEquals(View.VISIBLE, draw.findViewById(R.id.im_1_hezi_liwu).getVisibility());
        RecyclerView.Adapter rows = ((RecyclerView) room.findViewById(R.id.rv_msg)).getAdapter();
        int drawRows = 0;
        // The room must show one lucky-draw row per distinct prize kind in the backpack, not one
        // per prize.
        for (int i = 0; i < rows.getItemCount(); i++) if (rows.getItemViewType(i) == RoomMsgAndPushModel.ROOM_LUCKY_DRAW_MESSAGE) drawRows++;
        assertEquals(AppRun.backend().backpacks.get(me.getString("wowo_id")).size(), drawRows);
    }

    // Rules: the balance must exceed the count ("你的钻石余额不足" prompt, no request); the backend's refusal
    // is shown and the button works again
    @Test
    public void luckyDrawRefused() throws Exception {
        JSONObject me = newUser(), owner = newUser();
        // With a balance of 10 and a count of 10 the local check fails, because the balance must
        // be strictly greater than the count, so the prompt opens and no request is sent.
        me.put("diamond_num", 10);
        AppRun.backend().users.get(me.getString("wowo_id")).put("diamond_num", 10);
        MainActivity main = visitRoom(me, owner);
        main.chatRoomDialog.findViewById(R.id.iv_draw_show).performClick();
        Dialog draw = ShadowDialog.getLatestDialog();
        ((TextView) draw.findViewById(R.id.ev_number)).setText("10");
        draw.findViewById(R.id.bv_start).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("你的钻石余额不足", ((TextView) prompt.findViewById(R.id.tv_notice)).getText().toString());
        prompt.dismiss();
        // Only the backend drops to 3 while the app still holds 10, so a count of 5 passes the
        // local check and reaches the backend; its refusal must come back as a toast, with the
        // button clickable again and the backend balance still 3.
        AppRun.backend().users.get(me.getString("wowo_id")).put("diamond_num", 3);
        ((TextView) draw.findViewById(R.id.ev_number)).setText("5");
        draw.findViewById(R.id.bv_start).performClick();
        AppRun.idle(1000);
        assertEquals("你的钻石余额不足", lastToast());
        assertTrue(draw.findViewById(R.id.bv_start).isClickable());
        assertEquals(3, AppRun.backend().users.get(me.getString("wowo_id")).getIntValue("diamond_num"));
    }

    // Background music: import songs from the device's media (none chosen → "请选择歌曲"), play and pause,
    // next and previous, the loop mode, music and voice volume
    @Test
    public void backgroundMusic() throws Exception {
        // Registers Songs under the media authority, so the app's MediaStore audio queries return
        // its three rows.
        Robolectric.setupContentProvider(Songs.class, "media");
        MainActivity main = myRoom(newUser());
        ChatRoomDialog room = main.chatRoomDialog;
        AppRun.tap(room.findViewById(R.id.iv_admin_menu));
        tapButton(ShadowDialog.getLatestDialog(), "音乐");
        Dialog music = ShadowDialog.getLatestDialog();
        // With no imported songs the music panel shows its empty-state text.
        assertEquals(View.VISIBLE, music.findViewById(R.id.default_no_data_tv_id).getVisibility());
        music.findViewById(R.id.iv_importmusic).performClick();
        // The import screen is the next activity started from main; it must list all three
        // provider rows and hide its empty view.
        Activity local = AppRun.next(main, 2000);
        AppRun.idle(200);
        RecyclerView songs = (RecyclerView) local.findViewById(R.id.friend_online_rv_id);
        assertEquals(3, songs.getAdapter().getItemCount());
        assertEquals(View.GONE, local.findViewById(R.id.default_no_data_linear_id).getVisibility());
        // Confirming with nothing selected must toast and keep the screen open.
        local.findViewById(R.id.give_friend_gift_tv_id).performClick();
        assertEquals("请选择歌曲", lastToast());
        assertFalse(local.isFinishing());
        // Selecting the first two rows and confirming must close the screen, after which the
        // panel's list holds exactly those 2 songs.
        songs.getChildAt(0).findViewById(com.zenmemex.chatroom.wwyy.R.id.rl_all).performClick();
        songs.getChildAt(1).findViewById(com.zenmemex.chatroom.wwyy.R.id.rl_all).performClick();
        local.findViewById(R.id.give_friend_gift_tv_id).performClick();
        assertTrue(local.isFinishing());
        AppRun.idle(200);
        RecyclerView list = (RecyclerView) music.findViewById(R.id.friend_online_rv_id);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());

        // The assertions below read private fields of this engine object, so they hold only if it
        // is the engine the music panel drives.
        RtcEngine engine = RtcEngine.create(main, "", null);
        for (int i = 0; i < 2; i++) {   // the device's media knows each song's length
            ShadowMediaMetadataRetriever.addMetadata("/sdcard/Music/song" + i + ".mp3",
                    android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        }
        // The play button toggles: the first click starts song0, the second pauses and the third
        // resumes. The 1000 ms durations registered above match the 1000 ms idles further down, so
        // a song can end inside each idle and the loop mode picks what plays next.
        music.findViewById(R.id.iv_play).performClick();
        assertEquals("/sdcard/Music/song0.mp3", field(engine, "mMixingFile"));
        music.findViewById(R.id.iv_play).performClick();
        assertEquals(true, field(engine, "mMixingPaused"));
        music.findViewById(R.id.iv_play).performClick();
        assertEquals(false, field(engine, "mMixingPaused"));
        // With two songs, next from song0 gives song1 and next again wraps to song0; previous from
        // song0 wraps back to song1.
        music.findViewById(R.id.iv_next).performClick();
        assertEquals("/sdcard/Music/song1.mp3", field(engine, "mMixingFile"));
        music.findViewById(R.id.iv_next).performClick();
        assertEquals("/sdcard/Music/song0.mp3", field(engine, "mMixingFile"));
        music.findViewById(R.id.iv_up).performClick();
        assertEquals("/sdcard/Music/song1.mp3", field(engine, "mMixingFile"));
        ImageView loop = (ImageView) music.findViewById(R.id.iv_play_type);
        // The first click switches to single loop, shown by drawable dq; the second click switches
        // to list loop.
        loop.performClick();
        assertEquals(R.drawable.dq, shadowOf(loop.getDrawable()).getCreatedFromResId());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertEquals("/sdcard/Music/song1.mp3", field(engine, "mMixingFile"));   // single loop: the same song again
        loop.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertEquals("/sdcard/Music/song0.mp3", field(engine, "mMixingFile"));   // list loop: the next one
        SeekBar volume = (SeekBar) music.findViewById(R.id.timeline);
        // A programmatic setProgress produces no touch events, so the stop-tracking callback is
        // fired by hand to apply the value 60.
        volume.setProgress(60);
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        assertEquals(60, (int) this.<Integer>field(engine, "mMixingVolume"));
        music.dismiss();

        AppRun.tap(room.findViewById(R.id.iv_admin_menu));
        // The voice volume bar lives in the admin menu; after the same manual callback its value
        // must be stored in ACache as the string 40.
        SeekBar voice = (SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.timelines);
        voice.setProgress(40);
        shadowOf(voice).getOnSeekBarChangeListener().onStopTrackingTouch(voice);
        assertEquals("40", ACache.get(main).getAsString("figure_volume_size"));
    }

    // Room settings: name, notice, theme, a preset background and a password; saving closes the screen and
    // the room and a member show the change; reopened, the lock is on and a save keeps it
    @Test
    public void roomSettings() throws Exception {
        MainActivity main = myRoom(newUser());
        ChatRoomDialog room = main.chatRoomDialog;
        // A second member listens on the channel so the settings broadcast can be checked.
        Peer guest = new Peer(newUser(), room.room_id);
        room.findViewById(R.id.iv_setting).performClick();
        Activity set = AppRun.next(main, 2000);
        AppRun.idle(300);
        ((TextView) set.findViewById(R.id.et_roomname)).setText("夜聊");
        ((TextView) set.findViewById(R.id.et_roomnotice)).setText("欢迎来玩");
        RecyclerView themes = (RecyclerView) set.findViewById(R.id.rv_theme);
        // The second theme row is chosen and its label kept, because the saved theme must equal
        // the shown text.
        TextView theme = (TextView) themes.getChildAt(1).findViewById(R.id.tv_theme);
        String themeName = theme.getText().toString();
        theme.performClick();
        set.findViewById(R.id.fangjiangeng).performClick();
        Activity backgrounds = AppRun.next(set, 2000);
        AppRun.idle(300);
        ((RecyclerView) backgrounds.findViewById(com.zenmemex.chatroom.wwyy.R.id.rv_list)).getChildAt(2).findViewById(R.id.ll_all).performClick();
        backgrounds.findViewById(R.id.iv_back_btn).performClick();
        assertTrue(backgrounds.isFinishing());
        ((SwitchButton) set.findViewById(R.id.switch_button)).setChecked(true);
        AppRun.idle(500);
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((TextView) pwd.findViewById(R.id.et_pwd)).setText("12");
        pwd.findViewById(R.id.rl_ok).performClick();
        assertEquals("请输入房间密码", lastToast());
        ((TextView) pwd.findViewById(R.id.et_pwd)).setText("1234");
        pwd.findViewById(R.id.rl_ok).performClick();
        // Saving must send every change and close the screen once the reply arrives within the
        // 1000 ms idle.
        set.findViewById(R.id.tv_save).performClick();
        AppRun.idle(1000);
        assertTrue(set.isFinishing());
        JSONObject stored = AppRun.backend().rooms.get(room.room_id);
        assertEquals("夜聊", stored.getString("room_name"));
        assertEquals("欢迎来玩", stored.getString("room_info"));
        assertEquals(themeName, stored.getString("room_theme"));
        assertTrue(stored.getString("room_bg").contains("room_bg_3"));
        assertEquals("1234", stored.getString("password"));
        assertEquals("夜聊", ((TextView) room.findViewById(R.id.tv_roomname)).getText().toString());
        assertEquals(themeName, ((TextView) room.findViewById(R.id.tv_theme)).getText().toString());
        // The room must show the new name, theme and lock icon and keep the name in the ROOM_INFO
        // preference, and the member's change push must carry is_lock 2 for a locked room.
        assertEquals(View.VISIBLE, room.findViewById(R.id.iv_lock).getVisibility());
        assertTrue(SharedPreferencesUtils.getParam(main, "ROOM_INFO", "").toString().contains("夜聊"));
        assertEquals(2, lastOfType(guest.got, RoomMsgAndPushModel.PUSH_CHANGE_ROOMINFO).getRoom_info().getIs_lock());

        // Reopened with the lock on, the switch must already be checked, and a plain save must
        // keep password 1234 and is_lock 2 rather than clear them.
        room.findViewById(R.id.iv_setting).performClick();
        set = AppRun.next(main, 2000);
        AppRun.idle(300);
        assertTrue(((SwitchButton) set.findViewById(R.id.switch_button)).isChecked());
        set.findViewById(R.id.tv_save).performClick();
        AppRun.idle(1000);
        assertEquals("1234", stored.getString("password"));
        assertEquals(2, stored.getIntValue("is_lock"));
    }

    // Rules and the other setting screens: an empty name is refused; the admin list (long press removes an
    // admin from the room, whose line names them, and the list opened again agrees); room data for a range of at most seven days
    @Test
    public void roomSettingRules() throws Exception {
        JSONObject me = newUser(), admin = newUser(), giver = newUser();
        // The room is created at the backend before login, with admin seeded into
        // admin_new_wowo_id, so the room must load that admin into adminHashMap on entry.
        post("URL_CREATE_ROOM", "room_id", me.getString("wowo_id"), "user_id", me.getString("user_id"));
        AppRun.backend().rooms.get(me.getString("wowo_id")).getJSONArray("admin_new_wowo_id").add(new JSONObject().fluentPut("admin_id", admin.getString("wowo_id")));
        // One gift from giver gives the room a gift record before it opens.
        AppRun.backend().users.get(giver.getString("wowo_id")).put("coin_num", 10);
        post("URL_SENT_GIFT", "wowo_id", giver.getString("wowo_id"), "to_wowo_ids", me.getString("wowo_id"), "quantity", "1",
                "gift_id", "1", "status", "1", "room_id", me.getString("wowo_id"));
        MainActivity main = myRoom(me);
        ChatRoomDialog room = main.chatRoomDialog;
        Map<String, Integer> admins = field(room, "adminHashMap");
        assertTrue(admins.containsKey(admin.getString("wowo_id")));
        Peer seen = new Peer(admin, room.room_id);
        // The admin sends a coming message to the room before the removal; the cancel line checked
        // later must name that admin by nickname.
        seen.send(RoomMsgUtil.GetRoomMsgBean_Coming(seen.user));
        room.findViewById(R.id.iv_setting).performClick();
        Activity set = AppRun.next(main, 2000);
        ((TextView) set.findViewById(R.id.et_roomname)).setText(" ");
        set.findViewById(R.id.tv_save).performClick();
        assertEquals("房间名不能为空", lastToast());
        assertFalse(set.isFinishing());

        set.findViewById(R.id.fangjiangengguanli).performClick();
        Activity list = AppRun.next(set, 2000);
        AppRun.idle(500);
        RecyclerView rows = (RecyclerView) list.findViewById(com.zenmemex.chatroom.wwyy.R.id.rv_list);
        assertEquals(1, rows.getAdapter().getItemCount());
        // A long press on the only admin row plus the sheet's delete must remove the admin from
        // the room's map at once, add a cancel-admin line to the room's message list, empty the
        // list and set the counter label to 0.
        rows.getChildAt(0).performLongClick();
        tapSheetItem("删除");
        assertFalse(admins.containsKey(admin.getString("wowo_id")));
        RoomMsgAndPushModel line = lastOfType(this.<List<RoomMsgAndPushModel>>field(room, "mMsgList"), RoomMsgAndPushModel.ROOM_MANAGER_CANCEL_ADMIN);
        assertEquals(admin.getString("nickname"), line.getTo_user_info().getNickname());   // the room's line names them
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals("当前管理员(0)", ((TextView) list.findViewById(R.id.tv_number)).getText().toString());
        list.finish();
        // Reopening the admin list reloads it, and it must still be empty, so the removal reached
        // the backend.
        set.findViewById(R.id.fangjiangengguanli).performClick();
        list = AppRun.next(set, 2000);
        AppRun.idle(500);
        assertEquals(0, ((RecyclerView) list.findViewById(com.zenmemex.chatroom.wwyy.R.id.rv_list)).getAdapter().getItemCount());
        list.finish();

        set.findViewById(R.id.rv_dow).performClick();
        Activity data = AppRun.next(set, 2000);
        // Picking the end date first is refused until a start date exists.
        data.findViewById(R.id.tv_birthday1).performClick();
        assertEquals("请先选择开始时间", lastToast());
        data.findViewById(R.id.tv_birthday).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        DatePicker day = findView(picker.getWindow().getDecorView(), DatePicker.class);
        // DatePicker months start at 0, so this is 2000-01-01, far outside the allowed range;
        // after 完成 the start field must show UtilsHelper.getSevendate(today) instead.
        day.updateDate(2000, 0, 1);
        withText(picker.getWindow().getDecorView(), "完成").performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(UtilsHelper.getSevendate(today), ((TextView) data.findViewById(R.id.tv_birthday)).getText().toString());
        // Confirming the end picker unchanged and saving must end in a dialog whose texts include
        // the 下载地址： label.
        data.findViewById(R.id.tv_birthday1).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成").performClick();
        data.findViewById(R.id.tv_save).performClick();
        AppRun.idle(1000);
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("下载地址："));
    }

    // Online users and moderation by the master: the online list from the backend, kick with minutes (the
    // backend refuses that user's entry for that long) from the list and by the card's 踢出, mute, set and cancel
    // admin (kept at the backend); a touch on a seated face opens the card, whose actions show their images whole
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp")
    public void moderation() throws Exception {
        // The smaller 360x740 screen and native graphics make the whole-icon checks in tapButton
        // bite on the card and menu grids here.
        JSONObject me = newUser(), guest = newUser();
        MainActivity main = myRoom(me);
        ChatRoomDialog room = main.chatRoomDialog;
        Peer peer = new Peer(guest, room.room_id);
        peer.takeSeat(1);
        // The online count covers the master plus the guest, 2.
        assertEquals("2", ((TextView) room.findViewById(R.id.tv_online)).getText().toString());
        room.findViewById(R.id.ll_onlineuser).performClick();
        Activity users = AppRun.next(main, 2000);
        AppRun.idle(800);
        RecyclerView rows = (RecyclerView) users.findViewById(com.zenmemex.chatroom.wwyy.R.id.rv_list);
        assertEquals(2, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
        // withText finds the nickname view inside a row; climbing parents until the RecyclerView
        // is the parent yields the row, whose t_baomai button starts a kick.
        View guestRow = withText(rows, guest.getString("nickname"));
        while (guestRow.getParent() != rows) guestRow = (View) guestRow.getParent();
        guestRow.findViewById(R.id.t_baomai).performClick();
        // The kick from the list must close the users screen and ask for minutes in a dialog.
        assertTrue(users.isFinishing());
        Dialog minutes = ShadowDialog.getLatestDialog();
        ((TextView) minutes.findViewById(R.id.et_pwd)).setText("5");
        // Confirming must broadcast both a kick push and a room line naming the guest.
        minutes.findViewById(R.id.rl_ok).performClick();
        AppRun.idle(300);
        assertEquals(guest.getString("wowo_id"), lastOfType(peer.got, RoomMsgAndPushModel.PUSH_ALL_GET_OUT).getTo_user_info().getWowo_id());
        assertEquals(guest.getString("wowo_id"), lastOfType(peer.got, RoomMsgAndPushModel.ROOM_MANAGER_GETOUT).getTo_user_info().getWowo_id());
        // 5 minutes must become a backend kick expiring 5 x 60000 = 300000 ms later; the lower
        // bound 295000 leaves 5 s for the steps in between.
        long left = AppRun.backend().kicks.get(room.room_id + ">" + guest.getString("wowo_id")) - System.currentTimeMillis();
        assertTrue(left > 295000 && left <= 300000);
        // The kicked guest must be refused with the backend's message, while a new user gets data
        // 1.
        assertEquals("你已被踢出房间，请稍后再来", post("URL_CHECK_USER_CAN_JOIN", "wowo_id", guest.getString("wowo_id"), "room_id", room.room_id).getString("msg"));
        assertEquals("1", post("URL_CHECK_USER_CAN_JOIN", "wowo_id", newUser().getString("wowo_id"), "room_id", room.room_id).getString("data"));

        // The seat card's mute action must broadcast a shutdown push naming the guest.
        seatIcon(room, 1).performClick();
        tapButton(ShadowDialog.getLatestDialog(), "禁言");
        assertEquals(guest.getString("wowo_id"), lastOfType(peer.got, RoomMsgAndPushModel.PUSH_SHUTDOWN).getTo_user_info().getWowo_id());
        Map<String, Integer> admins = field(room, "adminHashMap");
        JSONObject stored = AppRun.backend().rooms.get(room.room_id);
        stored.put("password", "1234");   // locked meanwhile from another admin's settings screen
        stored.put("is_lock", 2);
        // Setting admin must add the guest to adminHashMap and broadcast an admin list with the
        // guest. After the idle, the backend must hold the guest as the only admin and keep the
        // password and lock set just before.
        AppRun.tap(seatIcon(room, 1));
        tapButton(ShadowDialog.getLatestDialog(), "设置管理员");
        assertTrue(admins.containsKey(guest.getString("wowo_id")));
        assertTrue(lastOfType(peer.got, RoomMsgAndPushModel.PUSH_ALL_SET_ADMIN).getAdmin_list().contains(guest.getString("wowo_id")));
        AppRun.idle(500);
        assertEquals(guest.getString("wowo_id"), stored.getJSONArray("admin_new_wowo_id").getJSONObject(0).getString("admin_id"));
        assertEquals("1234", stored.getString("password"));
        assertEquals(2, stored.getIntValue("is_lock"));
        // Cancelling must remove the guest from the map and, after the idle, empty the backend
        // admin list.
        seatIcon(room, 1).performClick();
        tapButton(ShadowDialog.getLatestDialog(), "取消管理员");
        assertFalse(admins.containsKey(guest.getString("wowo_id")));
        AppRun.idle(500);
        assertTrue(stored.getJSONArray("admin_new_wowo_id").isEmpty());
        // Clearing got makes sure the kick push found below came from this second kick.
        peer.got.clear();
        AppRun.tap(seatIcon(room, 1));
        tapButton(ShadowDialog.getLatestDialog(), "踢出");
        minutes = ShadowDialog.getLatestDialog();
        // The card's kick reuses the minutes dialog, told apart by its hint; 2 minutes is 120000
        // ms, checked with the same 5 s tolerance.
        assertEquals("踢出时长（分钟）", ((TextView) minutes.findViewById(R.id.et_pwd)).getHint().toString());
        ((TextView) minutes.findViewById(R.id.et_pwd)).setText("2");
        minutes.findViewById(R.id.rl_ok).performClick();
        AppRun.idle(300);
        assertEquals(guest.getString("wowo_id"), lastOfType(peer.got, RoomMsgAndPushModel.PUSH_ALL_GET_OUT).getTo_user_info().getWowo_id());
        left = AppRun.backend().kicks.get(room.room_id + ">" + guest.getString("wowo_id")) - System.currentTimeMillis();
        assertTrue(left > 115000 && left <= 120000);
    }

    // The other side: a muted user cannot send text; one made admin gets the settings button at once; a kicked
    // user leaves the room (bar hidden, ROOM_INFO cleared, leave reported) and cannot enter again yet
    @Test
    public void mutedAndKicked() throws Exception {
        JSONObject me = newUser(), owner = newUser();
        MainActivity main = visitRoom(me, owner);
        ChatRoomDialog room = main.chatRoomDialog;
        Peer master = new Peer(owner, room.room_id);
        // The visitor as a UserModel, so pushes built by RoomMsgUtil can target this user.
        UserModel mine = JSON.parseObject(me.toJSONString(), UserModel.class);
        // A shutdown push from the master must toast at once; later sends are blocked on this
        // device, so the master must receive no normal message.
        master.send(RoomMsgUtil.PushShutdown(mine, room.room_id));
        assertEquals("你已被禁言", lastToast());
        room.findViewById(R.id.iv_msg).performClick();
        ((TextView) room.findViewById(R.id.et_msg)).setText("你好");
        room.findViewById(R.id.btn_send).performClick();
        assertEquals("你已被禁言", lastToast());
        for (RoomMsgAndPushModel m : master.got) assertFalse(m.getMsg_type() == RoomMsgAndPushModel.ROOM_NORMAL_MSG);
        // The settings button is hidden for a plain visitor and must appear as soon as an admin
        // push lists this user with value 1.
        assertEquals(View.GONE, room.findViewById(R.id.iv_setting).getVisibility());
        java.util.HashMap<String, Integer> admins = new java.util.HashMap<String, Integer>();
        admins.put(me.getString("wowo_id"), 1);
        master.send(RoomMsgUtil.NewPushAllSetAdmin(admins));
        assertEquals(View.VISIBLE, room.findViewById(R.id.iv_setting).getVisibility());
        assertTrue(texts(room).contains("设置"));
        post("URL_ROOM_USER_GET_OUT", "room_id", room.room_id, "to_wowo_id", me.getString("wowo_id"), "time", "300");   // the master's app
        // The kick push must close the dialog, clear ROOM_INFO and report the leave, so the
        // backend member list no longer has the visitor.
        master.send(RoomMsgUtil.PushAllGetOut(mine));
        AppRun.idle(800);
        assertEquals("你已被踢出房间", lastToast());
        assertFalse(room.isShowing());
        assertEquals("", SharedPreferencesUtils.getParam(main, "ROOM_INFO", ""));
        assertFalse(AppRun.backend().members.get(room.room_id).contains(me.getString("wowo_id")));
        // Trying again from the follow card must fail with the backend's kick message after a
        // prefix and leave chatRoomDialog null.
        fragment(main, HomeNewAttentFanFragment.class).getView().findViewById(R.id.iv_in_room).performClick();
        AppRun.idle(1500);
        assertEquals("加入房间失败：你已被踢出房间，请稍后再来", lastToast());
        assertNull(main.chatRoomDialog);
    }

    // The user card in the room: a visitor taps the master's seat: profile, follow state from the backend,
    // unfollow, block and report, send a gift, message; the buttons a visitor and the master see
    @Test
    public void userCard() throws Exception {
        JSONObject me = newUser(), owner = newUser();
        MainActivity main = visitRoom(me, owner);
        ChatRoomDialog room = main.chatRoomDialog;
        Peer master = new Peer(owner, room.room_id);
        // The master announces its seat, so the master seat shows the owner and its icon opens the
        // owner's card.
        MicNewPlaceModel seat = master.seat(UserModel.MIC_MASTER);
        master.send(RoomMsgUtil.PushMaterComingInfo(seat));
        room.findViewById(com.zenmemex.chatroom.wwyy.R.id.iv_icon).performClick();
        AppRun.idle(1000);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals(owner.getString("nickname"), ((TextView) card.findViewById(R.id.tv_nickname)).getText().toString());
        // visitRoom stored a follow, so the card must show 已关注; a visitor sees exactly one button
        // in rv_btn.
        assertEquals("已关注", ((TextView) card.findViewById(R.id.tv_attent)).getText().toString());
        assertNotNull(withText(card.getWindow().getDecorView(), "喜欢Ta"));
        assertEquals(1, ((RecyclerView) card.findViewById(R.id.rv_btn)).getAdapter().getItemCount());
        // Tapping the follow label unfollows and removes the backend follow entry; the card opened
        // again afterwards must show +关注.
        card.findViewById(R.id.tv_attent).performClick();
        AppRun.idle(800);
        assertFalse(AppRun.backend().follows.contains(me.getString("wowo_id") + ">" + owner.getString("wowo_id")));

        room.findViewById(com.zenmemex.chatroom.wwyy.R.id.iv_icon).performClick();
        AppRun.idle(1000);
        card = ShadowDialog.getLatestDialog();
        assertEquals("+关注", ((TextView) card.findViewById(R.id.tv_attent)).getText().toString());
        // The report item must start an activity with the owner's id in the towowoid extra, and
        // the blacklist item must add a backend entry and close the card.
        card.findViewById(R.id.rl_jb_lh).performClick();
        tapSheetItem("举报");
        assertEquals(owner.getString("wowo_id"), shadowOf(main).getNextStartedActivity().getStringExtra("towowoid"));
        card.findViewById(R.id.rl_jb_lh).performClick();
        tapSheetItem("加入黑名单");
        AppRun.idle(800);
        assertTrue(AppRun.backend().blacks.contains(me.getString("wowo_id") + ">" + owner.getString("wowo_id")));
        assertFalse(card.isShowing());

        room.findViewById(com.zenmemex.chatroom.wwyy.R.id.iv_icon).performClick();
        AppRun.idle(1000);
        // The card's gift button must open a fragment tagged tag.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gift).performClick();
        AppRun.idle(800);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("tag"));
    }

    // The master's own seat opens the card of the own profile
    @Test
    public void ownCard() throws Exception {
        JSONObject me = newUser();
        MainActivity main = myRoom(me);
        // On the master's own seat the card must be a UserMyselfInfoDialog showing the user's own
        // nickname.
        main.chatRoomDialog.findViewById(com.zenmemex.chatroom.wwyy.R.id.iv_icon).performClick();
        AppRun.idle(800);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("UserMyselfInfoDialog", card.getClass().getSimpleName());
        assertEquals(me.getString("nickname"), ((TextView) card.findViewById(R.id.tv_nickname)).getText().toString());
    }

    // The admin menu by role, sharing the room (in-app friends with none chosen, WeChat, QQ), effects off
    // and on, the admin messages panel
    @Test
    public void adminMenuAndMessages() throws Exception {
        JSONObject me = newUser(), owner = newUser();
        MainActivity main = visitRoom(me, owner);
        ChatRoomDialog room = main.chatRoomDialog;
        AppRun.tap(room.findViewById(R.id.iv_admin_menu));
        Dialog menu = ShadowDialog.getLatestDialog();
        // A visitor's admin menu holds exactly two buttons.
        assertEquals(2, ((RecyclerView) menu.findViewById(R.id.rv_btn)).getAdapter().getItemCount());
        // With effects off a gift message leaves svga_gift without a drawable; after effects are
        // turned on the same gift must set one.
        tapButton(menu, "关闭特效");
        Peer master = new Peer(owner, room.room_id);
        master.gift(UserModel.MIC_MASTER, 1);
        ImageView animation = (ImageView) room.findViewById(R.id.svga_gift);
        assertNull(animation.getDrawable());
        AppRun.tap(room.findViewById(R.id.iv_admin_menu));
        tapButton(ShadowDialog.getLatestDialog(), "开启特效");
        master.gift(UserModel.MIC_MASTER, 1);
        assertNotNull(animation.getDrawable());

        AppRun.tap(room.findViewById(R.id.iv_admin_menu));
        tapButton(ShadowDialog.getLatestDialog(), "分享房间");
        Dialog share = ShadowDialog.getLatestDialog();
        // In-app sharing opens FriendToShareActivity, which must refuse to send without a chosen
        // friend.
        share.findViewById(R.id.ll_share_wowo).performClick();
        Activity friends = AppRun.next(main, 2000);
        assertEquals("FriendToShareActivity", friends.getClass().getSimpleName());
        friends.findViewById(R.id.give_friend_gift_tv_id).performClick();
        assertEquals("请先选择好友", lastToast());
        // The second share target must end with the 取消分享 toast and still count a task: the backend
        // counter keyed by user_id, #8# and today's date must read 1.
        share.findViewById(R.id.ll_share_qq).performClick();
        AppRun.idle(500);
        assertEquals("取消分享", lastToast());
        assertEquals(Integer.valueOf(1), AppRun.backend().tasks.get(me.getString("user_id") + "#8#" + new SimpleDateFormat("yyyy-MM-dd").format(new Date())));

        // The messages button must open a fragment tagged msg.
        AppRun.tap(room.findViewById(R.id.iv_admin_messager));
        AppRun.idle(500);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("msg"));
    }

    // Read the room notice
    @Test
    public void roomNotice() throws Exception {
        JSONObject me = newUser(), owner = newUser();
        // The notice is stored at the backend before the visitor enters, so the notice dialog must
        // show that exact text.
        post("URL_CREATE_ROOM", "room_id", owner.getString("wowo_id"), "user_id", owner.getString("user_id"));
        post("URL_SET_ROOM_INFO", "room_id", owner.getString("wowo_id"), "room_info", "每晚八点开唱");
        MainActivity main = visitRoom(me, owner);
        main.chatRoomDialog.findViewById(R.id.btn_room_notice).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("每晚八点开唱", ((TextView) notice.findViewById(R.id.tv_notice)).getText().toString());
    }

    /** The device's media: three songs. */
    public static class Songs extends ContentProvider {
        /**
         * Nothing to set up; returning true marks the provider as ready.
         */
        public boolean onCreate() {
            return true;
        }

        /**
         * Returns the same three songs for any query, ignoring projection, selection and sort
         * order; row i has id i + 1, path /sdcard/Music/song<i>.mp3, a 180000 ms duration and size
         * 4000000.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE});
            for (int i = 0; i < 3; i++) cursor.addRow(new Object[]{i + 1, "歌" + i, "/sdcard/Music/song" + i + ".mp3", "专辑", "歌手", 180000, 4000000});
            return cursor;
        }

        /**
         * The remaining operations do nothing: no type, no inserted uri, and zero rows changed.
         */
        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ---- helpers

    /** The owner opens their room; the user, following the owner, joins it from the home tab's 关注 card. */
    private MainActivity visitRoom(JSONObject user, JSONObject owner) throws Exception {
        // The owner creates the room and joins it, so a master is present before the visitor
        // arrives.
        post("URL_CREATE_ROOM", "room_id", owner.getString("wowo_id"), "user_id", owner.getString("user_id"));
        post("URL_ROOM_USER_COMING_LEAVE", "wowo_id", owner.getString("wowo_id"), "room_id", owner.getString("wowo_id"), "status", "join");
        // The follow is stored before login, so the follow tab loaded after login can show the
        // owner's room.
        AppRun.backend().follows.add(user.getString("wowo_id") + ">" + owner.getString("wowo_id"));
        MainActivity main = loggedIn(user);
        fragment(main, HomeNewAttentFanFragment.class).getView().findViewById(R.id.iv_in_room).performClick();
        // The 1500 ms idle covers the join requests; the test stops here if the room did not open.
        AppRun.idle(1500);
        assertTrue(main.chatRoomDialog.isShowing());
        return main;
    }

    /** Another user's device in the same room: joins the room's channel and sends room messages. */
    private static class Peer implements RtmChannelListener {
        final UserModel user;
        final RtmClient client;
        final RtmChannel channel;
        /**
         * Every message this device receives, in arrival order; tests search it with lastOfType.
         */
        final List<RoomMsgAndPushModel> got = new ArrayList<RoomMsgAndPushModel>();

        Peer(JSONObject json, String roomId) throws Exception {
            user = JSON.parseObject(json.toJSONString(), UserModel.class);
            // Each Peer has its own RTM client, logged in under the user's wowo_id, and joins the
            // channel named by the room id, so its messages reach the room.
            client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "", null);
            client.login(null, user.getWowo_id(), null);
            channel = client.createChannel(roomId, this);
            channel.join(null);
            AppRun.idle(100);
        }

        void send(RoomMsgAndPushModel msg) throws Exception {
            // Messages are serialized with BaseJson, the form onMessageReceived parses back; the
            // 200 ms idle lets the room handle the message before the test goes on.
            channel.sendMessage(client.createMessage(BaseJson.toJson(msg)), null);
            AppRun.idle(200);
        }

        MicNewPlaceModel seat(int mic) {
            MicNewPlaceModel seat = new MicNewPlaceModel();
            // is_null 0 marks the seat as taken; the seat copies the user's id, nickname and sex.
            seat.setIs_null(0);
            seat.setMic_num(mic);
            seat.setMic_wowo_id(user.getWowo_id());
            seat.setMic_nickname(user.getNickname());
            seat.setSex(user.getSex());
            return seat;
        }

        void takeSeat(int mic) throws Exception {
            // The seat number goes both into the seat model and into the push as the target
            // position.
            send(RoomMsgUtil.PushSyncMicPlaceInfo(seat(mic), mic));
        }

        /** A gift of `price` coins sent from this device to seat `mic`. */
        void gift(int mic, int price) throws Exception {
            // In heartValue a gift of price 3 raises the target's counter by 3; the gift goes once
            // to a single seat.
            GiftNewModel gift = new GiftNewModel();
            gift.setGift_name("棒棒糖");
            gift.setPrice(price);
            gift.setGift_img("http://localhost/gift.svga");
            SendGiftToUserModel to = new SendGiftToUserModel();
            to.setMicnum(mic);
            SendNewGiftModelAll all = new SendNewGiftModelAll();
            all.setM_wowoid(user.getWowo_id());
            all.setM_nickname(user.getNickname());
            all.setGiftnum(1);
            all.setGiftNewModel(gift);
            all.setSendGiftToUserModels(java.util.Collections.singletonList(to));
            send(RoomMsgUtil.PushSendGift(all));
        }

        /**
         * Channel callbacks other than messages are ignored.
         */
        public void onMemberCountUpdated(int memberCount) {
        }

        public void onAttributesUpdated(List<RtmChannelAttribute> attributes) {
        }

        public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
            // Every received text is parsed into a RoomMsgAndPushModel and appended to got.
            got.add(BaseJson.parserObject(RoomMsgAndPushModel.class, message.getText()));
        }

        public void onMemberJoined(RtmChannelMember member) {
        }

        public void onMemberLeft(RtmChannelMember member) {
        }
    }

    /** Taps the action button with this label in a dialog's button grid (BtnUserNewDialogAdapter rows). */
    private static void tapButton(Dialog dialog, String label) throws Exception {
        // Waits for the dialog, then requires it to be showing and to contain the label, with the
        // label as the failure message.
        AppRun.idle(100);
        assertTrue(label, dialog.isShowing());
        View text = withText(dialog.getWindow().getDecorView(), label);
        assertNotNull(label, text);
        View v = text;
        while (v.getId() != com.zenmemex.chatroom.wwyy.R.id.rl_all) v = (View) v.getParent();
        View icon = v.findViewById(com.zenmemex.chatroom.wwyy.R.id.iv_icon);
        android.graphics.Rect shown = new android.graphics.Rect();
        // The row's icon must be visible at its full width and have a drawable, so a clipped or
        // blank button fails the test.
        assertTrue(label, icon.getGlobalVisibleRect(shown) && shown.width() == icon.getWidth());
        assertNotNull(label, ((android.widget.ImageView) icon).getDrawable());
        v.performClick();
        AppRun.idle(300);
    }

    private static RoomMsgAndPushModel lastOfType(List<RoomMsgAndPushModel> msgs, int type) {
        RoomMsgAndPushModel last = null;
        // Scans every message and keeps the last match, so a later message of the same type wins;
        // with no match it fails with the type number.
        for (RoomMsgAndPushModel m : msgs) if (m.getMsg_type() == type) last = m;
        assertNotNull("type " + type, last);
        return last;
    }

    /** Taps an item of the open BottomDialog sheet. */
    private static void tapSheetItem(String label) throws Exception {
        // The item is looked up in the latest dialog, and the 300 ms idle lets its action run.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label).performClick();
        AppRun.idle(300);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T findView(View v, Class<T> type) {
        // Depth-first, parent before children; the first match wins, and null is returned if none.
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = findView(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View seatView(ChatRoomDialog room, int mic, int id) {
        // The seat number is the child position in rv_mic_place, so it holds only while every seat
        // is laid out as a child.
        return ((RecyclerView) room.findViewById(R.id.rv_mic_place)).getChildAt(mic).findViewById(id);
    }

    private static View seatIcon(ChatRoomDialog room, int mic) {
        return seatView(room, mic, com.zenmemex.chatroom.wwyy.R.id.iv_icon);
    }

    private static String seatText(ChatRoomDialog room, int mic, int id) {
        return ((TextView) seatView(room, mic, id)).getText().toString();
    }

    /** The visible texts of a dialog, in layout order. */
    private static List<String> texts(Dialog dialog) {
        List<String> out = new ArrayList<String>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view hides its whole subtree; texts are trimmed and blank ones
        // skipped.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) out.add(((TextView) v).getText().toString().trim());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static View withText(View v, String text) {
        // Matches the whole text exactly and untrimmed, returning the first match in depth-first
        // order, or null when none.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A bound view of the room (the seats reuse the master seat's ids, so the room's own field is read). */
    @SuppressWarnings("unchecked")
    private <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own runtime class, not superclasses; the
        // unchecked cast fails at the caller's assignment if the type is wrong.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /** Logs the user in, opens their room from the home tab's "my room" button; returns MainActivity. */
    private MainActivity myRoom(JSONObject user) throws Exception {
        // The room id is the user's wowo_id; the room is created at the backend before login so
        // the my-room button opens it.
        post("URL_CREATE_ROOM", "room_id", user.getString("wowo_id"), "user_id", user.getString("user_id"));
        MainActivity main = loggedIn(user);
        // The button press and idle are not checked here; callers read main.chatRoomDialog.
        fragment(main, TabNewWowoFragment.class).getView().findViewById(R.id.ll_createroom).performClick();
        AppRun.idle(1500);
        return main;
    }
}
