/*
 * Drives MainActivity under Robolectric against the Backend returned by AppRun.backend(). Each
 * test first registers a new phone number through the api calls and then logs it in. loginAs must
 * run before the activity is built, because it puts the user and the config on
 * ChatRoomApplication. Time is moved in three ways: AppRun.idle, the main looper's shadow for the
 * drawer and the Back key, and a real Thread.sleep for the double-Back window.
 */
package com.zenmemex.chatroom.main;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmemex.chatroom.AppRun;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.app.ChatRoomApplication;
import com.zenmemex.chatroom.model.config.ConfigModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.ui.activity.MainActivity;
import com.zenmemex.chatroom.ui.fragment.tab.TabNewWowoFragment;
import com.zenmemex.chatroom.utils.MD5Util;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

import backend.Backend;

import static com.zenmemex.chatroom.AppRun.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's presence heartbeat, tabs, drawer and back key. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    /**
     * Static counter shared by every test in the class. newPhone increments it before use, and
     * register then reads its current value for the nickname, so a phone number and its nickname
     * suffix come from the same count.
     */
    private static int phones;
    /**
     * Used both to read the SMS code during registration and to inspect the records the app writes
     * to the backend.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend();
        AppRun.grantAll();
    }

    // MainActivity reports presence at once, with the room id from ROOM_INFO, then every heart_rate_time s.
    @Test
    public void heartbeatReportsRoom() throws Exception {
        UserModel user = loginAs(register(newPhone()));
        // The user's wowo id is also used as the room id, so the user creates a room keyed by
        // their own id.
        String room = user.getWowo_id();
        api("URL_CREATE_ROOM", "room_id", room, "room_name", "心跳", "room_info", "", "room_theme", "");
        // The loop below polls this object without fetching it again, so the test expects the
        // backend to update this same object.
        JSONObject record = backend.user(room);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // ROOM_INFO is written after create() and before start(), so it is already stored when the
        // activity is started and resumed.
        SharedPreferencesUtils.setParam(controller.get(), "ROOM_INFO", "{\"room_id\":\"" + room + "\"}");
        controller.start().resume().visible();
        // Polls at most 50 times with AppRun.idle(100) between checks, which is about 5 s in all,
        // and stops early once in_room_id matches the room.
        for (int i = 0; i < 50 && !room.equals(record.getString("in_room_id")); i++) {
            AppRun.idle(100);
        }
        assertEquals(room, record.getString("in_room_id"));
        // The member set must contain the user's id, which is the same as the room id here.
        assertTrue(backend.members.get(room).contains(room));
        // Once the checks pass, sets is_online to 0 on the room's backend record.
        backend.rooms.get(room).put("is_online", 0);
    }

    // Four tabs; the home avatar opens the drawer (menu items with their action views); the header's
    // message button jumps to tab 2 and locks the drawer; Back there returns to tab 0 and unlocks it; on tab 0
    // two Backs within 800 ms close MainActivity.
    @Test
    public void tabsDrawerAndBack() throws Exception {
        loginAs(register(newPhone()));
        // setup() runs the whole create, start, resume and visible sequence in one call.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(500);
        assertTrue(AppRun.texts(main).containsAll(Arrays.asList("声泡", "发现", "消息", "我的")));
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        NavigationView nav = (NavigationView) main.findViewById(R.id.navigation_view);
        ViewPager pager = (ViewPager) main.findViewById(R.id.tabmain_viewPager);

        // Only the TabNewWowoFragment avatar is clicked. Its view id comes from the separate
        // com.zenmemex.chatroom.wwyy.R class, not from the app's own R.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabNewWowoFragment) {
                f.getView().findViewById(com.zenmemex.chatroom.wwyy.R.id.iv_icon).performClick();
            }
        }
        // Robolectric draws no frames, so the drawer counts as open only after frames has stepped
        // its slide.
        frames(drawer);
        assertTrue(drawer.isDrawerOpen(nav));
        // A new account shows 0 coins. The value is read from the menu item's action view, not
        // from its title.
        assertEquals("0金币", ((TextView) nav.getMenu().findItem(R.id.tv_jinbi_num).getActionView()).getText().toString());

        nav.getHeaderView(0).findViewById(R.id.i_message).performClick();
        AppRun.idle(500);
        frames(drawer);
        assertFalse(drawer.isDrawerOpen(nav));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.START));

        // On tab 2 the first Back only returns to tab 0 and unlocks the drawer; it does not finish
        // the activity.
        back(main);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.START));
        // The first Back on tab 0 leaves the activity running. Then 500 ms of real time pass,
        // which is inside the 800 ms window, so the second Back finishes it.
        back(main);
        assertFalse(main.isFinishing());
        Thread.sleep(500);
        back(main);
        assertTrue(main.isFinishing());
    }

    // ---- helpers

    /** Runs the drawer's slide animation as frames would (Robolectric draws none). */
    private static void frames(DrawerLayout drawer) {
        // Ten steps of 100 ms move the main looper 1 s in all. Calling computeScroll after each
        // step lets the drawer's scroller advance, as it would on a drawn frame.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawer.computeScroll();
        }
    }

    private static void back(MainActivity main) {
        // Calls onKeyDown directly with an ACTION_DOWN event, then idles the main looper so that
        // anything the handler posts runs before the assertions.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String newPhone() {
        // The time in 10 ms units is added to the counter, reduced modulo 100000000 and
        // zero-padded to 8 digits. For example, a sum that leaves 12345 gives "13500012345", an
        // 11-digit number.
        return "135" + String.format("%08d", (System.currentTimeMillis() / 10 + (++phones)) % 100000000);
    }

    private String register(String phone) throws Exception {
        api("URL_GET_CODE", "phone", phone, "type", "register");
        // The check-code call needs the SMS code the backend created for this phone. Its data
        // field is the token that the register call takes.
        String token = api("URL_CHECK_CODE", "phone", phone, "type", "register", "code", backend.smsCode(phone)).getString("data");
        // The password is sent as the MD5 of "123456", the same value loginAs sends as psd.
        api("URL_USER_REGISTER", "phone", phone, "token", token, "nickname", "主" + phones, "sex", "2",
                "password", MD5Util.MD5("123456"));
        return phone;
    }

    /** Logs in at the backend and stores the user and the config as the app does. */
    private UserModel loginAs(String phone) throws Exception {
        // Logs in with the psd field and takes the data object, which becomes the UserModel stored
        // on the application.
        JSONObject data = api("URL_USER_LOGIN", "phone", phone, "psd", MD5Util.MD5("123456")).getJSONObject("data");
        UserModel user = JSON.parseObject(data.toJSONString(), UserModel.class);
        ChatRoomApplication app = (ChatRoomApplication) RuntimeEnvironment.getApplication();
        app.setUser(user);
        // The config comes from a separate URL_GET_CONFIG call and is stored next to the user.
        app.setConfig(JSON.parseObject(api("URL_GET_CONFIG").getString("data"), ConfigModel.class));
        return user;
    }

}
