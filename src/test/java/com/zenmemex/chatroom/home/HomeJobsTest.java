/*
 * Robolectric tests that drive the app's home-screen flows end to end against the Backend object
 * returned by AppRun.backend(). The flows are browsing the home tabs, joining rooms from banners,
 * cards, follow badges, search results and the newly opened list, creating one's own room,
 * auto-entering a default room, the minimised-room bar, search history and chips, and the discover
 * tab. Each test sets up users and rooms by posting requests through post or by writing into
 * Backend's maps (rooms, follows, members, users, defaultRoom). It then logs in with loggedIn,
 * clicks views and checks views, toasts, dialogs, started intents and backend state. Expected
 * counts are computed from the backend's rooms rather than fixed, and the one test that swaps
 * defaultRoom restores it in a finally block.
 */
package com.zenmemex.chatroom.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zenmemex.chatroom.AppRun;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.app.ChatRoomApplication;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.ui.activity.MainActivity;
import com.zenmemex.chatroom.ui.activity.ToNewWebActivity;
import com.zenmemex.chatroom.event.chatroom.CloseRoomEvent;
import com.zenmemex.chatroom.event.chatroom.ShowSmallRoomEvent;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.ui.activity.SearchNewActivity;
import com.zenmemex.chatroom.ui.dialog.CreateNewRoomDialog;
import com.zenmemex.chatroom.ui.dialog.replace_activity.ChatRoomDialog;
import com.zenmemex.chatroom.ui.adapter.search.SearchUserRequestAdapter;
import com.zenmemex.chatroom.ui.fragment.search.SearchPeopleFragment;
import com.zenmemex.chatroom.ui.fragment.search.SearchRoomFragment;
import com.zenmemex.chatroom.ui.fragment.tab.TabNewFindFragment;
import com.zenmemex.chatroom.ui.fragment.tab.TabNewWowoFragment;
import com.zenmemex.chatroom.ui.fragment.tab_wowo.HomeNewAttentFanFragment;
import com.zenmemex.chatroom.ui.fragment.tab_wowo.RoomNewListFragment;
import com.zenmemex.chatroom.utils.ACache;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;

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

/**
 * Each test makes fresh accounts with newUser, so the wowo_id values it compares are its own;
 * rooms are keyed by their owner's wowo_id throughout.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    // Home page: banners, rank strip, category tabs, 关注 page (empty, then a followed user after a pull), room pages
    @Test
    public void browseHomePage() throws Exception {
        // Two separate accounts; friend opens a room before me logs in, so that room already
        // exists when the home page first loads.
        JSONObject me = newUser(), friend = newUser();
        openRoom(friend);
        MainActivity main = loggedIn(me);
        TabNewWowoFragment home = fragment(main, TabNewWowoFragment.class);
        View root = home.getView();
        Backend b = AppRun.backend();
        int open = 0;
        // Counts the backend's rooms flagged is_online == 1 to derive the expected banner size.
        for (JSONObject r : b.rooms.values()) if (r.getIntValue("is_online") == 1) open++;
        // The Banner's first child is its ViewPager, and the expected page count is min(3, open):
        // with five open rooms it must be 3, with two it must be 2.
        assertEquals(Math.min(3, open), ((ViewPager) ((Banner) root.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        List<String> texts = AppRun.texts(main);
        // The two rank labels and the five category tab titles must all appear among the texts
        // collected from the main activity.
        assertTrue(texts.containsAll(java.util.Arrays.asList("财富榜", "魅力榜", "关注", "热门", "交友", "唱歌", "游戏")));
        ViewPager pager = (ViewPager) root.findViewById(R.id.id_stickynavlayout_viewpager);
        // Five pager pages, one for each category tab checked above (关注, 热门, 交友, 唱歌, 游戏).
        assertEquals(5, pager.getAdapter().getCount());
        HomeNewAttentFanFragment follows = fragment(main, HomeNewAttentFanFragment.class);
        // me follows nobody yet, so the follow page shows its empty placeholder.
        assertEquals(View.VISIBLE, follows.getView().findViewById(R.id.ll_no_data).getVisibility());
        RoomNewListFragment hot = fragment(main, RoomNewListFragment.class);
        // The hot page's top row lists at least one room, since friend's room is open.
        assertTrue(((RecyclerView) hot.getView().findViewById(R.id.rv_top4)).getAdapter().getItemCount() > 0);
        assertEquals("新开房间", ((TextView) hot.getView().findViewById(R.id.tv_title)).getText().toString());
        // Tapping the 新开房间 title row must move the category pager to page 1.
        hot.getView().findViewById(R.id.rl_title).performClick();
        assertEquals(1, pager.getCurrentItem());

        // A follow is stored as "followerId>followedId"; writing it straight into the backend
        // changes nothing on screen until the page reloads.
        b.follows.add(me.getString("wowo_id") + ">" + friend.getString("wowo_id"));
        SmartRefreshLayout refresh = (SmartRefreshLayout) root.findViewById(R.id.srl_refresh_layout);
        // autoRefresh starts the pull-to-refresh without a touch gesture; after the wait the
        // follow page must have reloaded with the new follow.
        refresh.autoRefresh();
        AppRun.idle(1000);
        assertEquals(View.GONE, follows.getView().findViewById(R.id.ll_no_data).getVisibility());
        // The room created by openRoom shows up as "<nickname>的房间", proving the followed user's
        // room is now listed.
        assertTrue(AppRun.texts(main).contains(friend.getString("nickname") + "的房间"));
        // Advancing the main looper by 1.5 s lets the refresh layout's delayed work run, after
        // which it must no longer report refreshing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        assertFalse(refresh.isRefreshing());
    }

    // Open a home banner: a room link joins that room
    @Test
    public void bannerJoinsRoom() throws Exception {
        MainActivity main = loggedIn(newUser());
        // The banner's ViewPager is the Banner's first child, and its first child is the page that
        // gets clicked.
        Banner banner = (Banner) fragment(main, TabNewWowoFragment.class).getView().findViewById(R.id.banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        // The wait lets the join finish; joining a room opens it as MainActivity's chatRoomDialog.
        AppRun.idle(1500);
        // chatRoomDialog stays null until a room is joined, so a non-null value shows the banner
        // click led into a room.
        assertNotNull(main.chatRoomDialog);
        assertTrue(main.chatRoomDialog.isShowing());
    }

    // A banner whose link is no room opens the web page 活动详情
    @Test
    public void bannerOpensWebPage() throws Exception {
        JSONObject me = newUser();
        MainActivity main = loggedIn(me);
        // The first MainActivity is finished and a fresh one is started after the config change,
        // so the home page is built from the edited banner list.
        main.finish();
        com.zenmemex.chatroom.model.config.ConfigModel config = ((ChatRoomApplication) RuntimeEnvironment.getApplication()).getConfig();
        // banner_list is a JSON string; its single entry's h5_url is not a room, so the click
        // should open a web page instead of joining.
        config.setBanner_list("[{\"banner_url\":\"http://x/b.png\",\"h5_url\":\"http://x/a\"}]");
        ((ChatRoomApplication) RuntimeEnvironment.getApplication()).setConfig(config);
        main = (MainActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRun.idle(500);
        Banner banner = (Banner) fragment(main, TabNewWowoFragment.class).getView().findViewById(R.id.banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        // getNextStartedActivity returns the intent that Robolectric recorded for the click's
        // startActivity call.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(ToNewWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://x/a", web.getStringExtra("url"));
        // The title is fixed to 活动详情, while the url is taken from the banner's h5_url.
        assertEquals("活动详情", web.getStringExtra("title"));
    }

    // Join from a room card; in another room the confirmation leaves it first
    @Test
    public void joinFromRoomCard() throws Exception {
        JSONObject me = newUser(), other = newUser();
        openRoom(other);
        MainActivity main = loggedIn(me);
        Backend b = AppRun.backend();
        // me joins other's room on the backend first, and the ROOM_INFO preference below marks it
        // as the room the app is in, so a card tap must ask before switching rooms.
        post("URL_ROOM_USER_COMING_LEAVE", "wowo_id", me.getString("wowo_id"), "room_id", other.getString("wowo_id"), "status", "join");
        SharedPreferencesUtils.setParam(main, "ROOM_INFO", "{\"room_id\":\"" + other.getString("wowo_id") + "\"}");
        RoomNewListFragment hot = fragment(main, RoomNewListFragment.class);
        RecyclerView top = (RecyclerView) hot.getView().findViewById(R.id.rv_top4);
        // rl_all comes from the wwyy R class, a resource package separate from the app's own R.
        top.getChildAt(0).findViewById(com.zenmemex.chatroom.wwyy.R.id.rl_all).performClick();
        AppRun.idle(300);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation dialog's notice warns that entering will leave the current room.
        assertEquals("进入该房间，并退出当前房间", ((TextView) confirm.findViewById(R.id.tv_notice)).getText().toString());
        confirm.findViewById(R.id.rl_ok).performClick();
        AppRun.idle(1500);
        // members maps a room id to its member ids; after OK, me must be gone from other's room,
        // and a room dialog must be open.
        assertFalse(b.members.get(other.getString("wowo_id")).contains(me.getString("wowo_id")));
        assertTrue(main.chatRoomDialog.isShowing());
    }

    // Rules: a locked room asks for its password (short, wrong, right); a closed room is refused
    @Test
    public void joinLockedAndClosedRooms() throws Exception {
        JSONObject me = newUser(), owner = newUser();
        openRoom(owner);
        Backend b = AppRun.backend();
        // The follow puts owner on me's follow page, whose in-room badge iv_in_room is the join
        // entry used below.
        b.follows.add(me.getString("wowo_id") + ">" + owner.getString("wowo_id"));
        // A non-empty password on the backend room locks it.
        b.rooms.get(owner.getString("wowo_id")).put("password", "1234");
        MainActivity main = loggedIn(me);
        View badge = fragment(main, HomeNewAttentFanFragment.class).getView().findViewById(R.id.iv_in_room);
        // typed and toasts are parallel arrays: "12" is too short, "0000" is wrong, and "1234"
        // matches and shows no toast (null).
        String[] typed = {"12", "0000", "1234"};
        String[] toasts = {"密码不得小于4位数", "密码错误！", null};
        for (int i = 0; i < typed.length; i++) {
            // The toast count before each attempt shows whether the attempt added a new toast.
            int before = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
            badge.performClick();
            AppRun.idle(1000);
            Dialog pwd = ShadowDialog.getLatestDialog();
            ((EditText) pwd.findViewById(R.id.et_pwd)).setText(typed[i]);
            pwd.findViewById(R.id.iv_ok).performClick();
            AppRun.idle(1000);
            // Worked case: with 3 toasts before, the attempts with "12" and "0000" must end with
            // 4, and the one with "1234" must stay at 3.
            assertEquals(toasts[i] == null ? before : before + 1, shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size());
            if (toasts[i] != null) assertEquals(toasts[i], lastToast());
            // Only the dialog from the short-password attempt is dismissed here before the badge
            // is tapped again.
            if (i == 0) pwd.dismiss();
        }
        // After the right password the room is open.
        assertTrue(main.chatRoomDialog.isShowing());

        // The user must leave first; otherwise the next tap would be a join from inside a room.
        leaveRoom(main);
        // Clearing the password and marking the room offline makes the next tap hit the
        // closed-room refusal instead of the password dialog.
        b.rooms.get(owner.getString("wowo_id")).put("password", "");
        b.rooms.get(owner.getString("wowo_id")).put("is_online", 0);
        badge.performClick();
        AppRun.idle(1500);
        assertEquals("加入房间失败：房间已关闭", lastToast());
        // The refused join opens no room, and after leaving none is held either.
        assertNull(main.chatRoomDialog);
    }

    // Create my own room: the dialog on first creation (theme preselected), then it opens; later it opens directly
    @Test
    public void createOwnRoom() throws Exception {
        JSONObject me = newUser();
        MainActivity main = loggedIn(me);
        // ll_createroom is the create-room entry on the home tab; the same view is tapped again
        // later.
        View create = fragment(main, TabNewWowoFragment.class).getView().findViewById(R.id.ll_createroom);
        create.performClick();
        AppRun.idle(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CreateNewRoomDialog);
        // Saving with an empty name and notice is refused with a toast and creates nothing.
        dialog.findViewById(R.id.tv_save).performClick();
        assertEquals("必选信息不能为空", lastToast());
        ((EditText) dialog.findViewById(R.id.et_roomname)).setText("测试房");
        ((EditText) dialog.findViewById(R.id.et_roomnotice)).setText("欢迎");
        dialog.findViewById(R.id.tv_save).performClick();
        AppRun.idle(1500);
        JSONObject room = AppRun.backend().rooms.get(me.getString("wowo_id"));
        assertEquals("测试房", room.getString("room_name"));
        assertEquals("欢迎", room.getString("room_info"));
        // The theme field is never set by the test, yet 聊天 is stored, so it is the preselected
        // theme.
        assertEquals("聊天", room.getString("room_theme"));
        // The first dialog is kept so the second opening can be shown to be a new instance.
        ChatRoomDialog first = main.chatRoomDialog;
        assertTrue(first.isShowing());

        leaveRoom(main);
        // The room now exists on the backend, so this tap opens it directly without the creation
        // dialog.
        create.performClick();
        AppRun.idle(1500);
        assertTrue(main.chatRoomDialog != first && main.chatRoomDialog.isShowing());
    }

    // Gate: an empty user_identity is told to call support; identity 3 (staff) cannot create rooms
    @Test
    public void createRoomGate() throws Exception {
        JSONObject me = newUser();
        // Identity 3 is written to the backend before login, so the loaded user carries it.
        AppRun.backend().users.get(me.getString("wowo_id")).put("user_identity", "3");
        MainActivity main = loggedIn(me);
        View create = fragment(main, TabNewWowoFragment.class).getView().findViewById(R.id.ll_createroom);
        // The shown-dialog count is snapshotted so the tap can be shown to open no dialog at all.
        int dialogs = ShadowDialog.getShownDialogs().size();
        create.performClick();
        AppRun.idle(1000);
        // For identity 3 the tap opens neither a dialog nor a room.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertNull(main.chatRoomDialog);

        // Here the identity is cleared on the in-memory user handed to the application, not on the
        // backend, and there is no new login.
        UserModel user = main.getUser_2();
        user.setUser_identity("");
        ((ChatRoomApplication) RuntimeEnvironment.getApplication()).setUser(user);
        create.performClick();
        assertEquals("账号身份出现问题，联系客服", lastToast());
    }

    // Auto-enter the default room once: under the quota it joins and counts; the next start that day does not
    @Test
    public void autoEnterDefaultRoom() throws Exception {
        JSONObject me = newUser(), owner = newUser();
        openRoom(owner);
        Backend b = AppRun.backend();
        // The previous defaultRoom is kept and put back in finally, even if an assertion fails.
        JSONObject before = b.defaultRoom;
        b.defaultRoom = new JSONObject();
        b.defaultRoom.put("state", 1);
        // room_id points at owner's open room; state, user_level and room_number are the other
        // values the auto-enter reads.
        b.defaultRoom.put("room_id", owner.getString("wowo_id"));
        b.defaultRoom.put("user_level", 10);
        b.defaultRoom.put("room_number", 0);
        try {
            // isEnter is a static flag on MainActivity, set before each login to ask for an
            // auto-enter on that start.
            MainActivity.isEnter = true;
            MainActivity main = loggedIn(me);
            assertTrue(main.chatRoomDialog.isShowing());
            // The first auto-enter records the count "1" under room_number in ACache.
            assertEquals("1", ACache.get(main).getAsString("room_number"));
            main.finish();
            // The second start sets the flag again, yet no room opens and the flag comes back
            // false.
            MainActivity.isEnter = true;
            main = loggedIn(me);
            assertNull(main.chatRoomDialog);
            assertFalse(MainActivity.isEnter);
        } finally {
            b.defaultRoom = before;
        }
    }

    // Minimised-room bar: shown from the room and restored on resume; tap reopens the room, × closes it
    @Test
    public void minimisedRoomBar() throws Exception {
        MainActivity main = loggedIn(newUser());
        Banner banner = (Banner) fragment(main, TabNewWowoFragment.class).getView().findViewById(R.id.banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        // Joining through the banner gives a real ChatRoomDialog whose instance is checked again
        // when the bar is tapped.
        AppRun.idle(1500);
        ChatRoomDialog room = main.chatRoomDialog;
        // The dialog is dismissed so the room can be shown as the minimised bar.
        room.dismiss();
        String json = "{\"room_id\":\"5\",\"room_name\":\"夜聊\",\"nickname_room_id\":\"1005\"}";
        // ROOM_INFO holds the room that the bar shows again on resume; the same JSON feeds the
        // event below.
        SharedPreferencesUtils.setParam(main, "ROOM_INFO", json);
        EventUtil.post(new ShowSmallRoomEvent(JSON.parseObject(json, RoomModel.class)));
        View bar = main.findViewById(R.id.rl_small_room);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Hiding the bar by hand means its visibility after pause and resume can only come from
        // onResume reading ROOM_INFO.
        bar.setVisibility(View.GONE);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("夜聊", ((TextView) bar.findViewById(R.id.tv_room_name)).getText().toString());
        // The bar shows room_name and "ID:" plus nickname_room_id, here "ID:1005".
        assertEquals("ID:1005", ((TextView) bar.findViewById(R.id.tv_room_id)).getText().toString());

        // Tapping the bar reshows the same dialog instance and hides the bar.
        bar.performClick();
        assertTrue(room.isShowing());
        assertEquals(View.GONE, bar.getVisibility());

        room.dismiss();
        EventUtil.post(new ShowSmallRoomEvent(JSON.parseObject(json, RoomModel.class)));
        // Closes is registered only around the × tap, so n counts exactly the CloseRoomEvents that
        // tap posts.
        Closes closes = new Closes();
        EventUtil.register(closes);
        main.findViewById(R.id.rl_close_room).performClick();
        EventUtil.unregister(closes);
        assertEquals(View.GONE, bar.getVisibility());
        // Exactly one CloseRoomEvent, the bar hidden and no room dialog left.
        assertEquals(1, closes.n);
        assertNull(main.chatRoomDialog);
    }

    // Search rooms and users: results in both tabs; a room result closes the search and joins the room
    @Test
    public void searchRoomsAndUsers() throws Exception {
        JSONObject owner = newUser();
        openRoom(owner);
        MainActivity main = loggedIn(newUser());
        fragment(main, TabNewWowoFragment.class).getView().findViewById(R.id.view_search_bar_container_rl).performClick();
        // The search bar starts SearchNewActivity; next waits up to 3000 for the activity that
        // follows main.
        SearchNewActivity search = (SearchNewActivity) AppRun.next(main, 3000);
        AppRun.idle(1000);
        // Before any keyword, both result tabs already have data, so their no-data placeholders
        // are hidden.
        assertEquals(View.GONE, fragment(search, SearchPeopleFragment.class).getView().findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(View.GONE, fragment(search, SearchRoomFragment.class).getView().findViewById(R.id.ll_no_data).getVisibility());
        search(search, owner.getString("nickname"));
        View rooms = fragment(search, SearchRoomFragment.class).getView(), users = fragment(search, SearchPeopleFragment.class).getView();
        RecyclerView roomList = (RecyclerView) rooms.findViewById(R.id.rv_room_request);
        // owner's nickname matches exactly one room ("<nickname>的房间") and one user.
        assertEquals(1, roomList.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) users.findViewById(R.id.rv_user_request)).getAdapter().getItemCount());
        assertTrue(AppRun.texts(search).containsAll(java.util.Arrays.asList(owner.getString("nickname") + "的房间",
                owner.getString("nickname"))));

        // Tapping the room result must finish the search page and join the room in main.
        roomList.getChildAt(0).findViewById(R.id.ll_all).performClick();
        AppRun.idle(1500);
        assertTrue(search.isFinishing());
        assertTrue(main.chatRoomDialog.isShowing());
    }

    // Rules: empty keyword, five-keyword history (tap to search again, delete one / all), theme and user tag chips, no result
    @Test
    public void searchHistoryAndChips() throws Exception {
        openRoom(newUser());
        MainActivity main = loggedIn(newUser());
        fragment(main, TabNewWowoFragment.class).getView().findViewById(R.id.view_search_bar_container_rl).performClick();
        SearchNewActivity search = (SearchNewActivity) AppRun.next(main, 3000);
        AppRun.idle(500);
        // Searching with the box empty is refused with a toast.
        search.findViewById(R.id.rl_search).performClick();
        assertEquals("关键词不得为空", lastToast());
        // Five searches fill the history.
        for (String k : new String[]{"a", "b", "c", "d", "e"}) search(search, k);
        EditText box = (EditText) search.findViewById(R.id.searchEditText);
        box.setText("无此房间");
        // The sixth keyword goes through the keyboard's search action instead of the rl_search
        // button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.idle(500);
        List<JSONObject> history = JSON.parseArray(SharedPreferencesUtils.getParam(search, "SEARCH_HISTORY_JSON", "").toString(), JSONObject.class);
        assertEquals(5, history.size());
        // The history stays at five, oldest first: after a, b, c, d, e and 无此房间, "a" is dropped
        // and "b" leads.
        assertEquals("b", history.get(0).getString("search_key"));
        View rooms = fragment(search, SearchRoomFragment.class).getView();
        // 无此房间 matches no room, so the room tab shows its placeholder.
        assertEquals(View.VISIBLE, rooms.findViewById(R.id.ll_no_data).getVisibility());

        RecyclerView historyList = (RecyclerView) search.findViewById(com.zenmemex.chatroom.wwyy.R.id.rv_list);
        // The first history row is "b"; tapping it refills the box with that keyword.
        historyList.getChildAt(0).findViewById(com.zenmemex.chatroom.wwyy.R.id.rl_all).performClick();
        AppRun.idle(500);
        assertEquals("b", ((EditText) search.findViewById(R.id.searchEditText)).getText().toString());
        historyList.getChildAt(0).findViewById(R.id.rl_delete).performClick();
        // Deleting that row leaves 4 of the 5 entries.
        assertEquals(4, JSON.parseArray(SharedPreferencesUtils.getParam(search, "SEARCH_HISTORY_JSON", "").toString()).size());
        search.findViewById(R.id.tv_delete_all).performClick();
        // Delete-all stores an empty string; the default "x" would come back only if the key were
        // missing.
        assertEquals("", SharedPreferencesUtils.getParam(search, "SEARCH_HISTORY_JSON", "x"));

        ((EditText) search.findViewById(R.id.searchEditText)).setText("");
        AppRun.idle(300);
        RecyclerView themes = (RecyclerView) rooms.findViewById(R.id.rv_theme);
        ((ViewGroup) themes.getChildAt(0)).getChildAt(0).performClick();
        AppRun.idle(500);
        assertEquals("聊天", ((EditText) search.findViewById(R.id.searchEditText)).getText().toString());
        assertTrue(((RecyclerView) rooms.findViewById(R.id.rv_room_request)).getAdapter().getItemCount() > 0);

        JSONObject tagged = newUser();
        // The tag is set on the backend user before the tag search runs.
        AppRun.backend().users.get(tagged.getString("wowo_id")).put("tags", "御姐");
        ((EditText) search.findViewById(R.id.searchEditText)).setText("");
        AppRun.idle(300);
        View users = fragment(search, SearchPeopleFragment.class).getView();
        RecyclerView tags = (RecyclerView) users.findViewById(R.id.rv_user_tag);
        // Five user tag chips; the one at index 2 must be 御姐.
        assertEquals(5, tags.getAdapter().getItemCount());
        ((ViewGroup) tags.getChildAt(2)).getChildAt(0).performClick();
        AppRun.idle(500);
        assertEquals("御姐", ((EditText) search.findViewById(R.id.searchEditText)).getText().toString());
        boolean found = false;
        // Scans the result adapter's data for the tagged user, since its position in the list is
        // not fixed.
        for (UserModel u : ((SearchUserRequestAdapter) ((RecyclerView) users.findViewById(R.id.rv_user_request)).getAdapter()).getData())
            found |= tagged.getString("wowo_id").equals(u.getWowo_id());
        assertTrue(found);
    }

    // Newly opened rooms: the list from the search page shows each room's ID; a row closes it and joins
    @Test
    public void newlyOpenedRooms() throws Exception {
        MainActivity main = loggedIn(newUser());
        fragment(main, TabNewWowoFragment.class).getView().findViewById(R.id.view_search_bar_container_rl).performClick();
        SearchNewActivity search = (SearchNewActivity) AppRun.next(main, 3000);
        AppRun.idle(1000);
        fragment(search, SearchRoomFragment.class).getView().findViewById(R.id.rl_new_open_room).performClick();
        Activity list = AppRun.next(search, 3000);
        AppRun.idle(1000);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rv_newopen_roomlist);
        int open = 0;
        String newest = null;
        // Counts open rooms and tracks the one with the greatest begin_time, compared as strings
        // with compareTo.
        for (JSONObject r : AppRun.backend().rooms.values()) {
            if (r.getIntValue("is_online") == 1) {
                open++;
                if (newest == null || r.getString("begin_time").compareTo(AppRun.backend().rooms.get(newest).getString("begin_time")) > 0) newest = r.getString("room_id");
            }
        }
        // The list shows every open room, and its first row must be the newest one, shown as "ID:"
        // plus nickname_room_id.
        assertEquals(open, rows.getAdapter().getItemCount());
        assertEquals("ID:" + AppRun.backend().rooms.get(newest).getString("nickname_room_id"),
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_room_id)).getText().toString());
        // Tapping a row finishes the list page and joins that room in main.
        rows.getChildAt(0).findViewById(R.id.ll_all).performClick();
        AppRun.idle(1500);
        assertTrue(list.isFinishing());
        assertTrue(main.chatRoomDialog.isShowing());
    }

    // Discover tab: rank boards open their page without a title bar, activities under 活动; taps too fast are refused
    @Test
    public void discoverBoardsAndActivities() throws Exception {
        MainActivity main = loggedIn(newUser());
        View find = fragment(main, TabNewFindFragment.class).getView();
        RecyclerView ranks = (RecyclerView) find.findViewById(R.id.rv_find_rank);
        // Exactly two rank boards; the first opens ToNewWebActivity titled 财富榜.
        assertEquals(2, ranks.getAdapter().getItemCount());
        ranks.getChildAt(0).findViewById(R.id.ll_all).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(ToNewWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("财富榜", web.getStringExtra("title"));
        // need_title false asks the web page to show no title bar; the default true would make a
        // missing extra fail.
        assertFalse(web.getBooleanExtra("need_title", true));
        // Only 300 ms pass before the second tap, which counts as too fast: a 点击过快 toast and no
        // activity started.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        ranks.getChildAt(1).findViewById(R.id.ll_all).performClick();
        assertEquals("点击过快", lastToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        RecyclerView actives = (RecyclerView) find.findViewById(R.id.rv_find_active);
        // The activity row uses the wwyy resources and opens the web page titled 活动 on the
        // lucky-draw instructions URL.
        actives.getChildAt(0).findViewById(com.zenmemex.chatroom.wwyy.R.id.rl_all).performClick();
        web = shadowOf(main).getNextStartedActivity();
        assertEquals("活动", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/h5/URL_LUCKY_DRAW_INSTRUCTIONS"));
    }

    // ---- helpers

    /** Counts CloseRoomEvents. */
    public static class Closes {
        /**
         * Number of CloseRoomEvents received while registered.
         */
        public int n;

        /**
         * EventBus delivers each posted CloseRoomEvent to this method while the instance is
         * registered through EventUtil.
         */
        @Subscribe
        public void on(CloseRoomEvent event) {
            n++;
        }
    }

    /** Leaves the room as the user does: 返回 minimises it to the bar, whose × closes it (CloseRoomEvent). */
    private void leaveRoom(MainActivity main) throws Exception {
        // 返回 must come first; only after minimising does the bar's × exist to close the room.
        main.chatRoomDialog.findViewById(R.id.btn_back).performClick();
        main.findViewById(R.id.rl_close_room).performClick();
        AppRun.idle(500);
    }

    /** Types the keyword and taps 搜索. */
    private void search(Activity search, String keyword) throws Exception {
        ((EditText) search.findViewById(R.id.searchEditText)).setText(keyword);
        search.findViewById(R.id.rl_search).performClick();
        // A short wait so the results and history are updated before the caller reads them.
        AppRun.idle(400);
    }

    /** The user creates their room and enters it. */
    private void openRoom(JSONObject user) throws Exception {
        // The room is created with room_id equal to the owner's wowo_id, which is why tests look
        // rooms up by that id.
        post("URL_CREATE_ROOM", "room_id", user.getString("wowo_id"), "user_id", user.getString("user_id"));
        // The owner then joins their own room with status join, the state the tests rely on to
        // find the room open.
        post("URL_ROOM_USER_COMING_LEAVE", "wowo_id", user.getString("wowo_id"), "room_id", user.getString("wowo_id"), "status", "join");
    }
}
