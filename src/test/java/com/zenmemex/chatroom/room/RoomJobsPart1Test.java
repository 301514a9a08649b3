package com.zenmemex.chatroom.room;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmemex.chatroom.AppRun;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.app.ChatRoomApplication;
import com.zenmemex.chatroom.event.chatroom.ReadyJoinRoomEvent;
import com.zenmemex.chatroom.model.chatroom.RoomMsgAndPushModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.igexin.sdk.message.GTTransmitMessage;
import com.zenmemex.chatroom.service.PushIntentService;
import com.zenmemex.chatroom.ui.activity.MainActivity;
import com.zenmemex.chatroom.ui.activity.SplashActivity;
import com.zenmemex.chatroom.ui.dialog.replace_activity.ChatRoomDialog;
import com.zenmemex.chatroom.ui.fragment.tab_wowo.RoomNewListFragment;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Room jobs R01-R08, run inside ChatRoomDialog entered from MainActivity; other members are RTM peers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class RoomJobsPart1Test {

    private static int phones = 0;

    /** Screens of earlier tests are never destroyed: a fresh default EventBus keeps them from handling this test's events. */
    @Before
    @After
    public void freshEventBus() throws Exception {
        java.lang.reflect.Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    // R01 enter a room from its card on the home tab: header, seats, messages, join reported, ROOM_INFO stored
    @Test
    public void enterAndSeeRoom() throws Exception {
        JSONObject owner = newUser(), me = newUser();
        String roomId = owner.getString("wowo_id");
        post("URL_CREATE_ROOM", "room_id", roomId, "user_id", owner.getString("user_id"), "room_name", "夜聊" + roomId,
                "room_info", "欢迎来玩", "room_theme", "交友");
        Peer host = new Peer(owner, roomId);
        MainActivity main = loggedIn(me);
        View card = find(hotList(main.getSupportFragmentManager().getFragments()).getView(), "夜聊" + roomId);
        assertNotNull(card);
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        card.performClick();
        AppRun.idle(1500);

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
        assertEquals(8, ((RecyclerView) room.findViewById(R.id.rv_mic_place)).getAdapter().getItemCount());
        List<String> texts = texts(room.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("1号麦位") && texts.contains("8号麦位"));
        assertTrue(texts.toString(), texts.contains("欢迎来玩") && texts.contains(me.getString("nickname")));
        assertEquals(RoomMsgAndPushModel.ROOM_COMEING, host.last().getMsg_type());
        assertTrue(AppRun.backend().members.get(roomId).contains(me.getString("wowo_id")));
        String stored = SharedPreferencesUtils.getParam(main, "ROOM_INFO", "").toString();
        assertEquals(roomId, JSON.parseObject(stored).getString("room_id"));
    }

    // R02 leave: minimise to the bar and back, then quit from the room menu (leave reported, channel left, ROOM_INFO cleared)
    @Test
    public void minimiseAndQuit() throws Exception {
        JSONObject owner = newUser(), me = newUser();
        String roomId = openRoom(owner);
        Peer host = new Peer(owner, roomId);
        MainActivity main = loggedIn(me);
        ChatRoomDialog room = enter(main, roomId);
        room.findViewById(R.id.btn_back).performClick();
        AppRun.idle(300);
        assertFalse(room.isShowing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_small_room).getVisibility());
        assertEquals("ID:" + owner.getString("alias_user_id"), ((TextView) main.findViewById(R.id.tv_room_id)).getText().toString());
        main.findViewById(R.id.rl_small_room).performClick();
        AppRun.idle(300);
        assertTrue(room.isShowing());
        assertEquals(View.GONE, main.findViewById(R.id.rl_small_room).getVisibility());

        room.findViewById(R.id.iv_room_menu).performClick();
        click(ShadowDialog.getLatestDialog(), "退出房间");
        AppRun.idle(1000);
        assertFalse(room.isShowing());
        assertNull(main.chatRoomDialog);
        assertEquals(RoomMsgAndPushModel.ROOM_LEAVE, host.last().getMsg_type());
        assertFalse(AppRun.backend().members.get(roomId).contains(me.getString("wowo_id")));
        assertEquals("", SharedPreferencesUtils.getParam(main, "ROOM_INFO", "x"));
        assertEquals(-1, main.getUser_2().getMic_identity());
    }

    // R02 the bar's close button quits a minimised room
    @Test
    public void closeFromBar() throws Exception {
        JSONObject owner = newUser(), me = newUser();
        String roomId = openRoom(owner);
        MainActivity main = loggedIn(me);
        ChatRoomDialog room = enter(main, roomId);
        room.onBackPressed();
        AppRun.idle(300);
        main.findViewById(R.id.rl_close_room).performClick();
        AppRun.idle(1000);
        assertEquals(View.GONE, main.findViewById(R.id.rl_small_room).getVisibility());
        assertFalse(AppRun.backend().members.get(roomId).contains(me.getString("wowo_id")));
        assertEquals("", SharedPreferencesUtils.getParam(main, "ROOM_INFO", "x"));
    }

    // R02 closed by the server: push type 7 for this room closes it and MainActivity shows the dissolved notice
    @Test
    public void closedByServer() throws Exception {
        JSONObject owner = newUser(), me = newUser();
        String roomId = openRoom(owner);
        MainActivity main = loggedIn(me);
        ChatRoomDialog room = enter(main, roomId);
        PushIntentService push = Robolectric.setupService(PushIntentService.class);
        GTTransmitMessage msg = new GTTransmitMessage();
        msg.setPayload(("{\"msgid\":\"c" + roomId + "\",\"msg_type\":7,\"extra\":\"" + roomId + "\"}").getBytes("UTF-8"));
        push.onReceiveMessageData(main, msg);
        AppRun.idle(1000);
        assertFalse(room.isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("房间违规，已被管理员解散！"));
        assertEquals(View.GONE, main.findViewById(R.id.rl_small_room).getVisibility());
        assertEquals("", SharedPreferencesUtils.getParam(main, "ROOM_INFO", "x"));
    }

    // ---------------------------------------------------------------- helpers

    /** The owner opens their room (created at the backend, joined); returns its id. */
    private String openRoom(JSONObject owner) throws Exception {
        String id = owner.getString("wowo_id");
        post("URL_CREATE_ROOM", "room_id", id, "user_id", owner.getString("user_id"));
        post("URL_ROOM_USER_COMING_LEAVE", "wowo_id", id, "room_id", id, "status", "join");
        return id;
    }

    /** Clicks the view showing this text in the dialog (or its clickable parent). */
    private static void click(Dialog d, String text) throws Exception {
        View v = find(d.getWindow().getDecorView(), text);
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
            user = JSON.parseObject(u.toJSONString(), UserModel.class);
            client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "", null);
            client.login(null, user.getWowo_id(), null);
            channel = client.createChannel(roomId, new RtmChannelListener() {
                public void onMemberCountUpdated(int count) {
                }

                public void onAttributesUpdated(List<RtmChannelAttribute> list) {
                }

                public void onMessageReceived(RtmMessage message, RtmChannelMember from) {
                    got.add(BaseJson.parserObject(RoomMsgAndPushModel.class, message.getText()));
                }

                public void onMemberJoined(RtmChannelMember member) {
                }

                public void onMemberLeft(RtmChannelMember member) {
                }
            });
            channel.join(null);
        }

        void send(RoomMsgAndPushModel msg) throws Exception {
            channel.sendMessage(client.createMessage(BaseJson.toJson(msg)), null);
            AppRun.idle(100);
        }

        RoomMsgAndPushModel last() {
            return got.get(got.size() - 1);
        }

        RoomMsgAndPushModel last(int type) {
            for (int i = got.size() - 1; i >= 0; i--) if (got.get(i).getMsg_type() == type) return got.get(i);
            return null;
        }
    }

    /** Posts the event a room card posts, then waits for the room to open. */
    private ChatRoomDialog enter(MainActivity main, String roomId) throws Exception {
        EventUtil.post(new ReadyJoinRoomEvent(main, "{\"room_id\":\"" + roomId + "\"}"));
        AppRun.idle(1500);
        return main.chatRoomDialog;
    }

    private JSONObject newUser() throws Exception {
        String phone = "137" + String.format("%08d", (System.nanoTime() / 1000 + ++phones) % 100000000);
        post("URL_GET_CODE", "phone", phone, "type", "register");
        String token = post("URL_CHECK_CODE", "phone", phone, "type", "register", "code", AppRun.backend().smsCode(phone)).getString("data");
        return post("URL_USER_REGISTER", "phone", phone, "token", token, "nickname", "友" + phone.substring(6),
                "sex", "1", "password", "e10adc3949ba59abbe56e057f20f883e", "age_group", "90后").getJSONObject("data");
    }

    private JSONObject post(String api, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.backend().base() + "/api/" + api).openConnection();
        c.setDoOutput(true);
        OutputStream os = c.getOutputStream();
        os.write(body.toString().getBytes("UTF-8"));
        os.close();
        return JSON.parseObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /** Stores the user as the app does and starts from the launcher; returns MainActivity. */
    private MainActivity loggedIn(JSONObject user) throws Exception {
        AppRun.backend();
        AppRun.grantAll();
        ((ChatRoomApplication) RuntimeEnvironment.getApplication()).setUser(JSON.parseObject(user.toJSONString(), UserModel.class));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = (MainActivity) AppRun.next(splash, 10000);
        AppRun.idle(1000);
        return main;
    }

    private static RoomNewListFragment hotList(List<android.support.v4.app.Fragment> fragments) {
        for (android.support.v4.app.Fragment f : fragments) {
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
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0)
            out.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** The visible TextView under root showing exactly this text. */
    private static View find(View root, String text) {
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
