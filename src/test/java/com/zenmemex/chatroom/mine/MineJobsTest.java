/*
 * Checks the Mine area screens (drawer header, Mine tab, user pages, blacklist, report, profile
 * editing and the fan, visitor and gift lists) against the Backend from AppRun. Each test seeds
 * its own user in me, may change its JSON fields, and then calls login(). login() turns the
 * current JSON text into the application's UserModel, so any field changes must come before it.
 * Relations are seeded straight into the backend's collections as "from>to" id strings. The view
 * helpers at the end walk view trees to read texts and click rows in dialogs by their label.
 */
package com.zenmemex.chatroom.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zenmemex.chatroom.AppRun;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.app.ChatRoomApplication;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.msg.module.GLImage;
import com.zenmemex.chatroom.ui.activity.MainActivity;
import com.zenmemex.chatroom.ui.activity.chatroom.JuNewBaoActivity;
import com.zenmemex.chatroom.ui.activity.mine.AttentNewFanActivity;
import com.zenmemex.chatroom.ui.activity.mine.GiftNewRecordActivity;
import com.zenmemex.chatroom.ui.activity.mine.GiftNewRecordListActivity;
import com.zenmemex.chatroom.ui.activity.mine.SetNewNicknameAndSignActivity;
import com.zenmemex.chatroom.ui.activity.mine.SetNewUserActivity;
import com.zenmemex.chatroom.ui.activity.mine.UserNewPageActivity;
import com.zenmemex.chatroom.ui.activity.mine.VistNewListActivity;
import com.zenmemex.chatroom.ui.activity.setting.BlackNewActivity;
import com.zenmemex.chatroom.ui.fragment.tab.TabNewMineFragment;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static com.zenmemex.chatroom.AppRun.fragment;
import static com.zenmemex.chatroom.AppRun.lastToast;
import static com.zenmemex.chatroom.AppRun.seededUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Own account, profiles, relations, profile editing and the lists of the Mine area. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * The backend handle. Its follows, friends, blacks, visits, giftRecords, reports and forbids
     * collections are both seeded and checked by the tests.
     */
    private Backend b;
    /**
     * The seeded account that acts as the current user. login() reads it, and the backend's
     * changes to the account can be read back from it, as editProfile does with sex.
     */
    private JSONObject me;

    @Before
    public void setUp() throws Exception {
        b = AppRun.backend();
        AppRun.grantAll();
        // A new seeded user for each test, so relations built in one test do not reach another.
        me = seededUser("本人");
    }

    /** Drawer and Mine tab show the account's balances; 复制 copies the shown id. */
    @Test
    public void accountSummary() throws Exception {
        // The balances are set before login() because login() takes a snapshot of me's JSON at
        // that moment.
        me.put("diamond_num", 5);
        me.put("points_num", 1.5f);
        me.put("room_points", 2.7f);
        me.put("coin_num", 9);
        me.put("is_certification", 1);
        login();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(1000);
        NavigationView nav = (NavigationView) main.findViewById(R.id.navigation_view);
        assertEquals("5钻石", menuText(nav, R.id.tv_zuanshi_num));
        // The drawer shows 4水晶 although points_num is 1.5, while the Mine tab below shows 1.5水晶,
        // so the two places are checked against different figures from the same account.
        assertEquals("4水晶", menuText(nav, R.id.tv_jifen_num));
        assertEquals("9金币", menuText(nav, R.id.tv_jinbi_num));
        assertEquals("已认证", menuText(nav, R.id.tv_is_shiming));
        View head = nav.getHeaderView(0);
        assertEquals("本人", text(head, R.id.tv_nickname));
        // The "ID:" label and the id value are separate views. The clipboard check below compares
        // against the id shown on screen, not against a value built here.
        assertEquals("ID:", text(head, R.id.tv_id));
        String shown = text(head, R.id.tv_user_id);
        assertEquals(me.getString("alias_user_id"), shown);
        head.findViewById(R.id.tv_copy_userid).performClick();
        assertEquals("复制成功", toast());
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, cm.getPrimaryClip().getItemAt(0).getText().toString());

        View mine = fragment(main, TabNewMineFragment.class).getView();
        // The Mine tab's crystal figure is 1.5, taken from points_num alone.
        assertEquals("1.5水晶", text(mine, R.id.tv_jifen_num));
        assertEquals("本人", text(mine, R.id.tv_nickname));
        assertEquals(View.GONE, mine.findViewById(R.id.rl_huizhang).getVisibility());
    }

    /** Another user's profile with fans, gifts received, no room and no operator buttons; own page has 编辑; avatar enlarges. */
    @Test
    public void profilePage() throws Exception {
        login();
        JSONObject other = seededUser("别人");
        // Two seeded gifts of 3 and 10 give the "(13)" total asserted below.
        gift(other, "3");
        gift(other, "10");
        // A single follow edge from me to other gives the "粉丝：1" fan count.
        b.follows.add(me.getString("wowo_id") + ">" + other.getString("wowo_id"));
        Activity page = profile(other);
        assertEquals("别人", text(page, R.id.tv_nickname));
        assertEquals("(13)", text(page, R.id.tv_get_gift_num));
        assertEquals("粉丝：1", text(page, R.id.tv_fan_num));
        assertEquals(View.GONE, page.findViewById(R.id.iv_in_room).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_edit).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.linlayout2).getVisibility());
        // "更多" must occur exactly once among all the TextView texts on the page.
        assertEquals(1, java.util.Collections.frequency(AppRun.texts(page), "更多"));
        page.findViewById(com.zenmemex.chatroom.wwyy.R.id.iv_icon).performClick();
        assertEquals("HeadBigDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
        // The profile visit is expected to be recorded as the newest entry, at index 0 of visits.
        assertTrue(b.visits.get(0).getString("to").equals(other.getString("wowo_id")));

        Activity own = profile(me);
        assertEquals(View.VISIBLE, own.findViewById(R.id.iv_edit).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.ll_otheruser).getVisibility());
    }

    /** Follow then unfollow from the profile; the backend records both. */
    @Test
    public void followUnfollow() throws Exception {
        login();
        JSONObject other = seededUser("被关注的人");
        String rel = me.getString("wowo_id") + ">" + other.getString("wowo_id");
        Activity page = profile(other);
        // The same iv_attent button follows and then unfollows. The backend's follows set must
        // gain the edge and then lose it.
        AppRun.tap(page.findViewById(R.id.iv_attent));
        AppRun.idle(800);
        assertEquals("关注成功", toast());
        assertTrue(b.follows.contains(rel));
        AppRun.tap(page.findViewById(R.id.iv_attent));
        AppRun.idle(800);
        assertEquals("取消关注成功", toast());
        assertFalse(b.follows.contains(rel));
    }

    /** Add a friend from the profile; delete a friend from the ⋯ sheet, the bar goes back to 加好友. */
    @Test
    public void addDeleteFriend() throws Exception {
        login();
        JSONObject other = seededUser("新朋友");
        Activity page = profile(other);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_bottom).getVisibility());
        page.findViewById(R.id.iv_addfriend).performClick();
        AppRun.idle(800);
        assertEquals("请求添加好友成功", toast());
        // The newest friend request, at index 0, must come from me.
        assertEquals(me.getString("wowo_id"), b.friendRequests.get(0).getString("from"));

        JSONObject friend = seededUser("老朋友");
        // A friendship is seeded as two edges, one in each direction.
        b.friends.add(me.getString("wowo_id") + ">" + friend.getString("wowo_id"));
        b.friends.add(friend.getString("wowo_id") + ">" + me.getString("wowo_id"));
        page = profile(friend);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_bottom_big).getVisibility());
        AppRun.tap(page.findViewById(R.id.iv_more));
        // Chooses the sheet entry by its text. clickText clicks the first TextView whose text is
        // exactly "删除好友".
        clickText(ShadowDialog.getLatestDialog(), "删除好友");
        AppRun.idle(1500);
        assertEquals("删除好友成功", toast());
        assertFalse(b.friends.contains(me.getString("wowo_id") + ">" + friend.getString("wowo_id")));
        // After the delete, the same page switches back to the ll_bottom bar without being opened
        // again.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_bottom).getVisibility());
    }

    /** Block from the profile sheet; the blacklist screen lists the user, empty otherwise. */
    @Test
    public void blockAndBlacklist() throws Exception {
        login();
        // Opened before any block, so the empty view must be showing.
        Activity black = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), BlackNewActivity.class));
        AppRun.idle(800);
        assertEquals(View.VISIBLE, black.findViewById(R.id.tv_empty).getVisibility());

        JSONObject other = seededUser("讨厌的人");
        Activity page = profile(other);
        AppRun.tap(page.findViewById(R.id.iv_more));
        clickText(ShadowDialog.getLatestDialog(), "加入黑名单");
        AppRun.idle(800);
        assertEquals("拉黑成功", toast());
        assertTrue(b.blacks.contains(me.getString("wowo_id") + ">" + other.getString("wowo_id")));

        // A new BlacklistActivity is started so that it loads the list again after the block.
        black = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), BlackNewActivity.class));
        AppRun.idle(800);
        assertEquals(View.GONE, black.findViewById(R.id.tv_empty).getVisibility());
        assertTrue(texts(black.findViewById(com.zenmemex.chatroom.wwyy.R.id.rv_list)).contains("讨厌的人"));

        // The profile is opened again so the sheet offers 移出黑名单 for the user who is now blocked.
        page = profile(other);
        AppRun.tap(page.findViewById(R.id.iv_more));
        clickText(ShadowDialog.getLatestDialog(), "移出黑名单");
        AppRun.idle(800);
        assertEquals("移出黑名单成功", toast());
        assertFalse(b.blacks.contains(me.getString("wowo_id") + ">" + other.getString("wowo_id")));
    }

    /** Report a user from the profile sheet with one uploaded image. */
    @Test
    public void report() throws Exception {
        login();
        JSONObject other = seededUser("被举报的人");
        Activity page = profile(other);
        AppRun.tap(page.findViewById(R.id.iv_more));
        clickText(ShadowDialog.getLatestDialog(), "举报");
        Activity report = AppRun.next(page, 3000);
        assertTrue(report instanceof JuNewBaoActivity);
        assertEquals("0/300", text(report, R.id.tv_text_num));
        ((EditText) report.findViewById(R.id.et_info)).setText(new String(new char[313]).replace('\0', '字'));
        assertEquals("300/300", text(report, R.id.tv_text_num));
        report.findViewById(R.id.iv_up_1).performClick();
        // Takes the pick intent that the upload tile started, so the result can be delivered back
        // to it.
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        // Writes a small file named a.png in the cache dir. The report only needs the recorded
        // image name to end with ".png".
        File png = new File(report.getCacheDir(), "a.png");
        FileOutputStream out = new FileOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        out.close();
        GLImage image = new GLImage();
        image.setPath(png.getAbsolutePath());
        ArrayList<GLImage> images = new ArrayList<GLImage>();
        images.add(image);
        // Sends the picked image back as a list of GLImage under "extra_result_items", as if the
        // picker had returned it.
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", images));
        AppRun.idle(1000);
        ((EditText) report.findViewById(R.id.et_info)).setText("骚扰");
        report.findViewById(R.id.tv_ok).performClick();
        AppRun.idle(800);
        assertEquals("举报成功！", toast());
        JSONObject r = b.reports.get(b.reports.size() - 1);
        assertEquals(other.getString("wowo_id"), r.getString("r_wowo_id"));
        // The test never picks a cause, yet it expects 淫秽色情 to be recorded.
        assertEquals("淫秽色情", r.getString("cause"));
        assertEquals("骚扰", r.getString("info"));
        assertTrue(r.getString("imgs").endsWith(".png"));
    }

    /** An operator (identity 3) sees the forbid buttons; 禁言 is recorded and its message shown. */
    @Test
    public void operatorForbid() throws Exception {
        // user_identity "3" is set before login() so that the UserModel carries it and the
        // operator buttons appear.
        me.put("user_identity", "3");
        login();
        JSONObject other = seededUser("被禁言的人");
        Activity page = profile(other);
        assertEquals(View.VISIBLE, page.findViewById(R.id.linlayout2).getVisibility());
        page.findViewById(R.id.buuton1).performClick();
        AppRun.idle(800);
        assertEquals("禁言成功", toast());
        // The backend's forbid entries for the target must contain "3".
        assertTrue(b.forbids.get(other.getString("wowo_id")).contains("3"));
    }

    /** Edit my profile from my page: sex 女; nickname held to 12; blank nickname refused; signature counter. */
    @Test
    public void editProfile() throws Exception {
        // age_group "1990-05" has no day part, which is the case the birthday step below opens.
        me.put("age_group", "1990-05");
        login();
        Activity page = profile(me);
        page.findViewById(R.id.iv_edit).performClick();
        Activity edit = AppRun.next(page, 3000);
        assertTrue(edit instanceof SetNewUserActivity);
        AppRun.idle(800);
        edit.findViewById(R.id.rl_sex).performClick();
        clickText(ShadowDialog.getLatestDialog(), "女");
        AppRun.idle(800);
        assertEquals("女", text(edit, R.id.tv_sex));
        assertEquals("设置成功", toast());
        // Reads me again after the edit: the backend's change is visible through this same object.
        assertEquals(2, me.getIntValue("sex"));
        edit.findViewById(R.id.rl_birthday).performClick();   // "1990-05", no day: the picker opens on today
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        edit.findViewById(R.id.rl_nickname).performClick();
        Activity nick = AppRun.next(edit, 3000);
        assertTrue(nick instanceof SetNewNicknameAndSignActivity);
        assertEquals("0/12", text(nick, R.id.tv_textnum));
        ((EditText) nick.findViewById(R.id.et_info)).setText("一二三四五六七八九十一二三四五");
        assertEquals("12/12", text(nick, R.id.tv_textnum));
        ((EditText) nick.findViewById(R.id.et_info)).setText(" ");
        nick.findViewById(R.id.rl_save).performClick();
        assertEquals("输入内容不能为空", toast());

        edit.findViewById(R.id.rl_sign).performClick();
        Activity sign = AppRun.next(edit, 3000);
        assertEquals("0/21", text(sign, R.id.tv_textnum));
    }

    /** Fans list from the drawer (tab 我的粉丝), visitors list, received gifts with the total. */
    @Test
    public void lists() throws Exception {
        JSONObject fan = seededUser("粉丝甲");
        // One follow edge from the fan to me gives the single entry on the fans tab.
        b.follows.add(fan.getString("wowo_id") + ">" + me.getString("wowo_id"));
        JSONObject visitor = seededUser("访客乙");
        JSONObject v = new JSONObject();
        v.put("from", visitor.getString("wowo_id"));
        v.put("to", me.getString("wowo_id"));
        v.put("time", "2024-01-01 10:00:00");
        // Inserted at index 0 so that this visit is the newest.
        b.visits.add(0, v);
        // Gifts of 3 and 2 give the "(5)" total on the gift record screen.
        gift(me, "3");
        gift(me, "2");
        login();
        // The unread counters are set to non-zero values so the test can check that opening the
        // lists resets them to 0. The default of -1 in getParam would show a missing key.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "NEW_FAN_NUM", 3);
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "NEW_VISIT_NUM", 2);
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(800);
        View head = ((NavigationView) main.findViewById(R.id.navigation_view)).getHeaderView(0);

        head.findViewById(R.id.rl_fan).performClick();
        Activity fans = AppRun.next(main, 3000);
        assertTrue(fans instanceof AttentNewFanActivity);
        AppRun.idle(800);
        assertEquals(0, SharedPreferencesUtils.getParam(main, "NEW_FAN_NUM", -1));
        // Opening from the drawer selects pager index 1, the 我的粉丝 tab.
        assertEquals(1, ((ViewPager) fans.findViewById(R.id.id_stickynavlayout_viewpager)).getCurrentItem());
        assertTrue(AppRun.texts(fans).contains("粉丝甲"));

        head.findViewById(R.id.rl_visit).performClick();
        Activity visits = AppRun.next(main, 3000);
        assertTrue(visits instanceof VistNewListActivity);
        AppRun.idle(800);
        assertEquals(0, SharedPreferencesUtils.getParam(main, "NEW_VISIT_NUM", -1));
        assertTrue(AppRun.texts(visits).contains("访客乙"));

        ((MainActivity) main).onNavigationItemSelected(
                ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().findItem(R.id.tv_is_gift));
        Activity gifts = AppRun.next(main, 3000);
        assertTrue(gifts instanceof GiftNewRecordActivity);
        AppRun.idle(800);
        assertEquals("(5)", text(gifts, R.id.tv_get_gift_num));
        gifts.findViewById(R.id.tv_gift_list).performClick();
        Activity list = AppRun.next(gifts, 3000);
        assertTrue(list instanceof GiftNewRecordListActivity);
        AppRun.idle(800);
        // Each gift() seeds a sender named 送礼人, so that name must appear in the list.
        assertTrue(AppRun.texts(list).contains("送礼人"));
    }

    // ---- helpers

    private void login() {
        ((ChatRoomApplication) RuntimeEnvironment.getApplication())
                .setUser(BaseJson.parserObject(UserModel.class, me.toJSONString()));
    }

    /**
     * Adds one gift record to the backend. Each call seeds a new sender named 送礼人.
     */
    private void gift(JSONObject to, String quantity) throws Exception {
        JSONObject g = new JSONObject();
        JSONObject from = seededUser("送礼人");
        g.put("from", from.getString("wowo_id"));
        g.put("to", to.getString("wowo_id"));
        g.put("gift_id", "1");
        g.put("gift_name", "玫瑰");
        g.put("gift_img", "");
        g.put("gift_small_img", "");
        g.put("price", 1);
        // The quantity string is also used as charm_num and points_num. The totals asserted in the
        // tests add up the quantities.
        g.put("quantity", quantity);
        g.put("charm_num", quantity);
        g.put("points_num", quantity);
        g.put("add_time", "2024-01-01 10:00:00");
        b.giftRecords.add(g);
    }

    /**
     * Starts the user page for u's wowo id under the "wowoid" extra, then idles 1200 ms so the
     * page can finish loading before the caller reads it.
     */
    private Activity profile(JSONObject u) throws InterruptedException {
        Activity page = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), UserNewPageActivity.class)
                .putExtra("wowoid", u.getString("wowo_id")));
        AppRun.idle(1200);
        return page;
    }

    /** The latest toast's text, once the toast is posted. */
    private static String toast() throws InterruptedException {
        // Idles 100 ms first so that a toast shown from posted work has been recorded.
        AppRun.idle(100);
        return lastToast();
    }

    private static String menuText(NavigationView nav, int id) {
        // Drawer figures are in the menu items' action views, not in their titles.
        return ((TextView) nav.getMenu().findItem(id).getActionView()).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<String>();
        // Passes null for hit, so this only gathers texts.
        collect(v, out, null, null);
        return out;
    }

    private static void clickText(Dialog dialog, String text) {
        List<View> hit = new ArrayList<View>();
        // The search starts at the dialog window's decor view, so it covers the whole sheet. If no
        // text matches, hit.get(0) throws IndexOutOfBoundsException.
        collect(dialog.getWindow().getDecorView(), new ArrayList<String>(), hit, text);
        hit.get(0).performClick();
    }

    /**
     * Depth-first walk in pre-order that adds every TextView's text to out, which includes
     * EditText and Button. When hit is given, views whose text equals want are also added to hit.
     * A ViewGroup's children are visited in index order, so clickText clicks the first match in
     * that order.
     */
    private static void collect(View v, List<String> out, List<View> hit, String want) {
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
