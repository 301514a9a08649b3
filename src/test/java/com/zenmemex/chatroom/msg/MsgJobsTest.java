/*
 * Tests the messages tab, friend list, friend requests, people search and private-chat entry
 * against the Backend from AppRun. setUp seeds the user "我" and puts it on ChatRoomApplication
 * before any activity is built. Where the backend is changed after MainActivity was set up, the
 * tests build a new MainActivity before asserting. pull drives a PtrFrameLayout refresh until it
 * ends. collect finds rows and labels by the text of their TextViews, which texts, clickText and
 * rowOf all use.
 */
package com.zenmemex.chatroom.msg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.message.GTTransmitMessage;
import com.zenmemex.chatroom.AppRun;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.app.ChatRoomApplication;
import com.zenmemex.chatroom.model.PushMsgModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.msg.activity.ChatActivity;
import com.zenmemex.chatroom.msg.activity.FriendApplyListActivity;
import com.zenmemex.chatroom.msg.activity.SearchFriendActivity;
import com.zenmemex.chatroom.msg.activity.SystemMsgDetailActivity;
import com.zenmemex.chatroom.msg.fragment.FriendFragment;
import com.zenmemex.chatroom.msg.fragment.MsgFragment;
import com.zenmemex.chatroom.service.PushIntentService;
import com.zenmemex.chatroom.ui.activity.MainActivity;
import com.zenmemex.chatroom.ui.activity.mine.UserNewPageActivity;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.time.Duration;

import backend.Backend;
import in.srain.cube.views.ptr.PtrFrameLayout;

import static com.zenmemex.chatroom.AppRun.fragment;
import static com.zenmemex.chatroom.AppRun.seededUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab, friends, friend requests, finding people, private chat. */
@RunWith(RobolectricTestRunner.class)
public class MsgJobsTest {

    /**
     * Static counter for friend request ids. Each request() call increments it first, so the ids
     * run "r710001", "r710002" and so on.
     */
    private static int seq = 710000;
    private Backend b;
    private JSONObject me;

    @Before
    public void setUp() throws Exception {
        b = AppRun.backend();
        AppRun.grantAll();
        // The user is set on the application here, before any activity is built, so every test
        // starts already logged in.
        me = seededUser("我");
        ((ChatRoomApplication) RuntimeEnvironment.getApplication())
                .setUser(BaseJson.parserObject(UserModel.class, me.toJSONString()));
    }

    /** A system push shows on the 系统消息 row with its count; tap opens the details; long-press deletes. */
    @Test
    public void systemMessages() throws Exception {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(500);
        GTTransmitMessage push = new GTTransmitMessage();
        // Builds a push with a JSON payload encoded as UTF-8 bytes and hands it to a
        // PushIntentService built by Robolectric. This reaches the same path as a real incoming
        // push.
        push.setPayload("{\"msgid\":\"m1\",\"msg_type\":1,\"content\":\"hello\"}".getBytes("UTF-8"));
        Robolectric.buildService(PushIntentService.class).create().get().onReceiveMessageData(main, push);
        AppRun.idle(300);
        MsgFragment msg = fragment(main, MsgFragment.class);
        View row = ((RecyclerView) msg.getView().findViewById(R.id.sys_msg_rv_id)).getChildAt(0);
        assertEquals("hello", text(row, R.id.tv_recent_content));
        // One push gives an unread count of "1" on the system row.
        assertEquals("1", text(row, R.id.unread_number_tip));
        assertEquals(View.VISIBLE, main.findViewById(R.id.msg_red_point_id).getVisibility());

        row.performClick();
        Activity detail = AppRun.next(main, 3000);
        assertTrue(detail instanceof SystemMsgDetailActivity);
        assertTrue(AppRun.texts(detail).contains("hello"));
        // Opening the detail resets SYS_MSG_NUM to 0. The default of -1 would show a missing key.
        assertEquals(0, SharedPreferencesUtils.getParam(main, "SYS_MSG_NUM", -1));

        // 600 ms of real time, not looper time, pass before the long-press.
        Thread.sleep(600);
        ((RecyclerView) msg.getView().findViewById(R.id.sys_msg_rv_id)).getChildAt(0).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("要删除系统消息的记录?", text(confirm.getWindow().getDecorView(), R.id.tv_notice));
        confirm.findViewById(R.id.delete_msg_ok).performClick();
        AppRun.idle(800);
        // The system message must be removed from the DAO store, not only from the list.
        assertEquals(0, ((ChatRoomApplication) main.getApplication()).getDaoSession()
                .queryBuilder(PushMsgModel.class).list().size());

        // Nothing stored any more: deleting again tells so.
        Thread.sleep(600);
        ((RecyclerView) msg.getView().findViewById(R.id.sys_msg_rv_id)).getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_msg_ok).performClick();
        AppRun.idle(800);
        assertEquals("还没有收到消息哦~", ShadowToast.getTextOfLatestToast());

        PtrFrameLayout frame = (PtrFrameLayout) msg.getView().findViewById(R.id.store_house_ptr_frame);
        pull(frame);   // a pull-to-refresh ends
        assertFalse(frame.isRefreshing());
    }

    /** A friend in a room shows on the strip; a tap asks for that room. */
    @Test
    public void friendsRoomsStrip() throws Exception {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(1000);
        MsgFragment msg = fragment(main, MsgFragment.class);
        // With no friends seeded yet, both the strip and its container are hidden.
        assertEquals(View.GONE, msg.getView().findViewById(R.id.online_users_room).getVisibility());
        assertEquals(View.GONE, msg.getView().findViewById(R.id.open_room_people_linear_id).getVisibility());

        JSONObject friend = seededUser("房里的朋友");
        befriend(friend);
        // The friend is given a heartbeat, added to room 100002's members and tagged with
        // in_room_id.
        inRoom(friend, "100002");
        // A new MainActivity is built so that the strip loads after the friend was seeded.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(1000);
        // chatRoomDialog is read straight from the activity's field. It is null until a room is
        // opened.
        assertEquals(null, ((MainActivity) main).chatRoomDialog);
        msg = fragment(main, MsgFragment.class);
        RecyclerView strip = (RecyclerView) msg.getView().findViewById(R.id.online_users_room);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals("房里的朋友", text(strip.getChildAt(0), R.id.tv_nickname));
        strip.getChildAt(0).findViewById(com.zenmemex.chatroom.wwyy.R.id.rl_all).performClick();
        AppRun.idle(1500);
        // The join check passed and the room was opened by MainActivity.
        assertNotNull(((MainActivity) main).chatRoomDialog);
    }

    /** The friend list puts an online friend under the online title; a tap opens the profile. */
    @Test
    public void friendList() throws Exception {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(1000);
        View page = fragment(main, FriendFragment.class).getView();
        // The empty view shows while there are no friends.
        assertEquals(View.VISIBLE, page.findViewById(R.id.default_no_data_linear_id).getVisibility());

        JSONObject friend = seededUser("在线朋友");
        befriend(friend);
        // Sets a heartbeat at the current time for the friend, which places them under the online
        // title.
        b.beats.put(friend.getString("wowo_id"), System.currentTimeMillis());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(1000);
        page = fragment(main, FriendFragment.class).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.online_friend_title_linear_id).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.offline_friend_title_linear_id).getVisibility());
        View row = ((RecyclerView) page.findViewById(R.id.friend_online_rv_id)).getChildAt(0);
        assertTrue(texts(row).contains("在线朋友"));
        // The friend has no room, so the in-room tag stays hidden.
        assertEquals(View.GONE, row.findViewById(R.id.tv_in_room).getVisibility());
        clickable(row).performClick();
        Activity profile = AppRun.next(main, 3000);
        assertTrue(profile instanceof UserNewPageActivity);
        assertEquals(friend.getString("wowo_id"), profile.getIntent().getStringExtra("wowoid"));
    }

    /** Requests are passed, ignored and cleared with the app's messages; opening clears the badge. */
    @Test
    public void friendRequests() throws Exception {
        JSONObject a = seededUser("申请人甲"), c = seededUser("申请人乙");
        // Both requests are inserted at index 0, so 申请人乙 comes before 申请人甲 in the backend list.
        b.friendRequests.add(0, request(a));
        b.friendRequests.add(0, request(c));
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "ADD_FRIEND_MSG_NUM", 2);
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(1000);
        fragment(main, FriendFragment.class).getView().findViewById(R.id.friend_apply_liear_id).performClick();
        Activity list = AppRun.next(main, 3000);
        assertTrue(list instanceof FriendApplyListActivity);
        AppRun.idle(1000);
        assertEquals(0, SharedPreferencesUtils.getParam(list, "ADD_FRIEND_MSG_NUM", -1));
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.apply_friend_msg_rv_id);
        // Finds rows by their text rather than by position.
        rowOf(rv, "申请人甲").findViewById(R.id.pass_apply_friend_tv_id).performClick();
        AppRun.idle(1000);
        assertEquals("已通过", ShadowToast.getTextOfLatestToast());
        assertTrue(b.friends.contains(me.getString("wowo_id") + ">" + a.getString("wowo_id")));
        // The same row then shows 已通过 in its status view.
        assertEquals("已通过", text(rowOf(rv, "申请人甲"), R.id.pass_friend_tv_id));
        rowOf(rv, "申请人乙").findViewById(R.id.cancel_apply_friend_tv_id).performClick();
        AppRun.idle(1000);
        assertEquals("已忽略", ShadowToast.getTextOfLatestToast());

        list.findViewById(R.id.clear_apply_msg_tv_id).performClick();
        AppRun.idle(1000);
        assertEquals("已清空", ShadowToast.getTextOfLatestToast());
        assertEquals("暂无好友申请", ((TextView) list.findViewById(R.id.default_no_data_tv_id)).getText().toString());
        // After clearing, no request addressed to me may remain in the backend.
        for (JSONObject r : b.friendRequests) assertFalse(r.getString("to").equals(me.getString("wowo_id")));

        b.friendRequests.add(0, request(c));   // a pull-to-refresh shows a new request, and drops it once it is gone
        pull(list.findViewById(R.id.store_house_ptr_frame));
        // One new request brings one row after the refresh. Removing it and refreshing again
        // brings the count down to 0.
        assertEquals(1, rv.getAdapter().getItemCount());
        b.friendRequests.remove(0);
        pull(list.findViewById(R.id.store_house_ptr_frame));
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    /** Search people by name from the 加好友 button; blank input and no result are told. */
    @Test
    public void findPeople() throws Exception {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(500);
        main.findViewById(R.id.add_friend_liear_id).performClick();
        Activity search = AppRun.next(main, 3000);
        assertTrue(search instanceof SearchFriendActivity);
        EditText edit = (EditText) search.findViewById(R.id.searchEditText);
        // Whitespace alone counts as blank. The toast is checked without idling because it appears
        // at once.
        edit.setText("  ");
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        edit.setText("没有这个人xyz");
        search.findViewById(R.id.tv_search).performClick();
        AppRun.idle(1000);
        assertEquals("未搜索到相关数据", ShadowToast.getTextOfLatestToast());

        JSONObject other = seededUser("找得到的人");
        edit.setText("找得到的人");
        search.findViewById(R.id.tv_search).performClick();
        AppRun.idle(1000);
        RecyclerView result = (RecyclerView) search.findViewById(R.id.rv_user_request);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_page_request).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ll_no_data).getVisibility());
        result.getChildAt(0).performClick();
        Activity profile = AppRun.next(search, 3000);
        assertEquals(other.getString("wowo_id"), profile.getIntent().getStringExtra("wowoid"));
    }

    /** 私聊 on a profile reaches the send manager (an empty id is refused); ChatActivity gates non-friends. */
    @Test
    public void privateChat() throws Exception {
        JSONObject other = seededUser("聊天对象");
        other.put("yunxin_accid", "");
        // yunxin_accid is set to "" before the page loads, so 私聊 is refused with a toast.
        Activity profile = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), UserNewPageActivity.class)
                .putExtra("wowoid", other.getString("wowo_id")));
        AppRun.idle(1000);
        profile.findViewById(R.id.iv_gochat).performClick();
        assertEquals("id为空无法发送消息", ShadowToast.getTextOfLatestToast());

        // ChatActivity is started with no extras.
        Activity chat = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class));
        AppRun.idle(300);
        clickText(chat.getWindow().getDecorView(), "更多");
        clickText(chat.getWindow().getDecorView(), "相册");
        Dialog tip = ShadowDialog.getLatestDialog();
        assertNotNull(tip);
        // The tip dialog must contain the friends-only notice.
        assertTrue(texts(tip.getWindow().getDecorView()).contains("添加好友才能使用该功能哦"));
    }

    // ---- helpers

    private void befriend(JSONObject friend) {
        // A friendship is seeded as two edges, one in each direction.
        b.friends.add(me.getString("wowo_id") + ">" + friend.getString("wowo_id"));
        b.friends.add(friend.getString("wowo_id") + ">" + me.getString("wowo_id"));
    }

    private void inRoom(JSONObject u, String roomId) {
        b.beats.put(u.getString("wowo_id"), System.currentTimeMillis());
        // Room roomId must already have a member set in the backend, as this adds to it directly.
        b.members.get(roomId).add(u.getString("wowo_id"));
        // in_room_id is also set on the seeded user, so the user record names the room.
        u.put("in_room_id", roomId);
    }

    private JSONObject request(JSONObject from) {
        JSONObject r = new JSONObject();
        // A new id from seq for each request. status "1" and empty msg and time fill the remaining
        // fields of the record.
        r.put("id", "r" + (++seq));
        r.put("from", from.getString("wowo_id"));
        r.put("to", me.getString("wowo_id"));
        r.put("msg", "");
        r.put("status", "1");
        r.put("time", "");
        return r;
    }

    /** A pull-to-refresh of the frame, given the time of its reload and of its header (shown at least 1.5 s); its
     *  scrolls take no time, as the looper's clock stands still while they repost themselves. */
    private static void pull(View view) throws InterruptedException {
        PtrFrameLayout frame = (PtrFrameLayout) view;
        // Both close durations are set to 0 so that closing does not wait on an animation.
        frame.setDurationToClose(0);
        frame.setDurationToCloseHeader(0);
        frame.autoRefresh(true, 0);
        // Four rounds of 600 ms of looper time plus AppRun.idle(300) give 2400 ms of looper time,
        // which is more than the header's 1.5 s minimum.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            AppRun.idle(300);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View rowOf(RecyclerView rv, String text) {
        // Only attached children are searched. If no row contains the text, an AssertionError
        // naming it is thrown.
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        throw new AssertionError("no row " + text);
    }

    private static View clickable(View v) {
        // Returns the view unchanged, so the row itself takes the click.
        return v;
    }

    private static java.util.List<String> texts(View v) {
        java.util.List<String> out = new java.util.ArrayList<String>();
        // Passes null for hit, so this only gathers texts.
        collect(v, out, null);
        return out;
    }

    private static void clickText(View root, String text) {
        java.util.List<View> hit = new java.util.ArrayList<View>();
        collect(root, new java.util.ArrayList<String>(), hit, text);
        // If no TextView under root has exactly this text, hit.get(0) throws
        // IndexOutOfBoundsException.
        hit.get(0).performClick();
    }

    private static void collect(View v, java.util.List<String> out, java.util.List<View> hit) {
        // Searches for null, which never matches, because t.equals(null) is false.
        collect(v, out, hit, null);
    }

    /**
     * Depth-first walk in pre-order that adds each TextView's text to out. When hit is given,
     * views whose text equals want are also added to hit, in the order visited.
     */
    private static void collect(View v, java.util.List<String> out, java.util.List<View> hit, String want) {
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            out.add(t);
            if (hit != null && t.equals(want)) hit.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, hit, want);
        }
    }
}
