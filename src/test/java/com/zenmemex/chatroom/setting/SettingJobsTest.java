/*
 * Robolectric tests drive the settings screens from the app's navigation drawer, then check the
 * screens' text and toasts as well as the user records in the in-process backend from AppRun. Each
 * test creates or logs in a user and calls fromDrawer, which builds a fresh MainActivity with
 * main() and fires a drawer item. The test then walks deeper screens with open, which clicks a
 * view and waits through AppRun.next for the activity it starts. Between actions the looper is
 * idled so that backend replies land before the assertions run. setUp fetches the backend before
 * every test, and the static phones counter persists across tests so that each number newPhone
 * makes is distinct within the JVM.
 */
package com.zenmemex.chatroom.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.design.widget.NavigationView;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.suke.widget.SwitchButton;
import com.tencent.tauth.Tencent;
import com.zenmemex.chatroom.AppRun;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.app.ChatRoomApplication;
import com.zenmemex.chatroom.msg.manager.SettingManager;
import com.zenmemex.chatroom.msg.module.GLImage;
import com.zenmemex.chatroom.ui.activity.MainActivity;
import com.zenmemex.chatroom.ui.activity.setting.SettingActivity;
import com.zenmemex.chatroom.ui.activity.setting.YongSetPwdActivity;
import com.zenmemex.chatroom.utils.MD5Util;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import backend.Backend;

import static com.zenmemex.chatroom.AppRun.allTexts;
import static com.zenmemex.chatroom.AppRun.login;
import static com.zenmemex.chatroom.AppRun.newUser;
import static com.zenmemex.chatroom.AppRun.text;
import static com.zenmemex.chatroom.AppRun.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-person verification, guild, account and app settings, teenager mode, contact us. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /**
     * Static because JUnit builds a new instance for every test; newPhone adds it to the clock so
     * two calls within the same 10 ms still yield different numbers.
     */
    private static int phones;
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Fetched before every test; the tests read user rows, SMS codes, stored files, reports
        // and youth passwords from this instance.
        backend = AppRun.backend();
        AppRun.grantAll();
    }

    // Set the login password from 设置; too short and empty refused, six characters stored (MD5).
    @Test
    public void setPassword() throws Exception {
        // The returned JSON carries wowo_id, which is used to read the backend row, and
        // alias_user_id, which the password screen shows in its title.
        JSONObject u = newUser(0, 0);
        Activity settings = fromDrawer(u, R.id.tv_is_shezhi);
        assertEquals("去修改", text(settings, R.id.tv_pwd_ms));
        Activity pwd = open(settings, R.id.rl_set_pwd);
        assertEquals("声泡语音ID：" + u.getString("alias_user_id"), text(pwd, R.id.tv_2_title));
        EditText et = (EditText) pwd.findViewById(R.id.et_password);
        et.setText("12345");
        pwd.findViewById(R.id.tv_ok).performClick();
        // Five characters fail the app's length check before any request is sent, so the toast is
        // asserted without idling.
        assertTrue(toasted("密码最少6位"));
        et.setText("654321");
        pwd.findViewById(R.id.tv_ok).performClick();
        // The save goes through the backend, so the looper runs for 800 ms before the success
        // toast can be seen.
        AppRun.idle(800);
        assertTrue(toasted("设置成功"));
        // The backend keeps the MD5 of the password, so the expected value is built with the same
        // MD5Util the app uses rather than compared as plain text.
        assertEquals(MD5Util.MD5("654321"), backend.user(u.getString("wowo_id")).getString("password"));
    }

    // Bind a phone number with a code from 绑定账号; a malformed number refused first.
    @Test
    public void bindPhone() throws Exception {
        JSONObject u = newUser(0, 0);
        String w = u.getString("wowo_id");
        // The phone is emptied at the backend first and the user is then logged in again with
        // login(w), so the account screen opens in its unbound state.
        backend.user(w).put("phone", "");
        Activity settings = fromDrawer(login(w), R.id.tv_is_shezhi);
        Activity account = open(settings, R.id.rl_bind_account);
        assertEquals("去绑定", text(account, R.id.tv_bind_phone_status));
        Activity bind = open(account, R.id.rl_bind_phone);
        assertFalse(AppRun.texts(bind).contains("清除"));
        EditText phone = (EditText) bind.findViewById(R.id.view_bind_phone_num_et);
        phone.setText("123");
        bind.findViewById(R.id.view_bind_phone_get_code_tv).performClick();
        // The three-digit number fails the format check, so no code is requested for it.
        assertTrue(toasted("请先输入正确格式的手机号"));
        AppRun.idle(100);
        // newPhone gives a number that no earlier call in this JVM produced.
        String number = newPhone();
        phone.setText(number);
        bind.findViewById(R.id.view_bind_phone_get_code_tv).performClick();
        AppRun.idle(800);
        ((EditText) bind.findViewById(R.id.view_bind_phone_verify_code_et)).setText(backend.smsCode(number));
        bind.findViewById(R.id.view_bind_phone_btn).performClick();
        AppRun.idle(1200);
        assertTrue(toasted("绑定成功"));
        // A successful bind also finishes the bind screen.
        assertTrue(bind.isFinishing());
        assertEquals(number, backend.user(w).getString("phone"));
    }

    // Binding QQ with no QQ account (stand-in) is cancelled; WeChat (the test answering as WeChat with a code)
    // and a QQ account bind to the user, shown "已绑定" and stored at the backend. A bound account shows "已绑定"
    // (WeChat only with its unionid).
    @Test
    public void bindWechatOrQq() throws Exception {
        JSONObject u = newUser(0, 0);
        Activity account = open(fromDrawer(u, R.id.tv_is_shezhi), R.id.rl_bind_account);
        assertEquals("去绑定", text(account, R.id.tv_bind_qq_status));
        account.findViewById(R.id.rl_bind_qq).performClick();
        AppRun.idle(300);
        // No Tencent.ACCOUNT property is set yet, so this first QQ attempt ends with the cancel
        // toast and nothing is bound.
        assertTrue(toasted("取消登录"));

        // One id drives both accounts: the backend derives wechat_app_id as "wx_" + id, unionid as
        // "wxu_" + id, and qq_app_id as Tencent.openId(id), as the asserts below check.
        String id = newPhone();
        // wechatAuth answers the bind request as a WeChat reply with code 0; the 2000 ms idle lets
        // the bind request finish before QQ is tried.
        AppRun.wechatAuth(0, id);
        AppRun.idle(2000);
        // The property selects the QQ account for this click only; the finally block clears it so
        // later tests again see no account.
        System.setProperty(Tencent.ACCOUNT, id);
        try {
            account.findViewById(R.id.rl_bind_qq).performClick();
            AppRun.idle(1500);
        } finally {
            System.clearProperty(Tencent.ACCOUNT);
        }
        assertEquals("已绑定", text(account, R.id.tv_bind_wechat_status));
        assertEquals("已绑定", text(account, R.id.tv_bind_qq_status));
        JSONObject bound = backend.user(u.getString("wowo_id"));
        assertEquals("wx_" + id, bound.getString("wechat_app_id"));
        assertEquals("wxu_" + id, bound.getString("unionid"));
        assertEquals(Tencent.openId(id), bound.getString("qq_app_id"));

        // This fixture user already has QQ bound but has no unionid, so the two rows show
        // different states.
        account = open(fromDrawer(login("13800000001"), R.id.tv_is_shezhi), R.id.rl_bind_account);
        assertEquals("已绑定", text(account, R.id.tv_bind_qq_status));
        assertEquals("去绑定", text(account, R.id.tv_bind_wechat_status));   // no unionid
        // A bound QQ row is disabled, so it cannot be tapped to bind again.
        assertFalse(account.findViewById(R.id.rl_bind_qq).isEnabled());
    }

    // The show-my-city switch is stored at the backend.
    @Test
    public void showMyCitySwitch() throws Exception {
        JSONObject u = newUser(0, 0);
        Activity settings = fromDrawer(u, R.id.tv_is_shezhi);
        SwitchButton sw = (SwitchButton) settings.findViewById(R.id.switch_button);
        // A new user starts with the city shown.
        assertTrue(sw.isChecked());
        sw.toggle();
        AppRun.idle(800);
        assertTrue(toasted("设置成功"));
        // Switching the toggle off is stored as 0 in can_show_city.
        assertEquals(0, backend.user(u.getString("wowo_id")).getIntValue("can_show_city"));
    }

    // Clear the image cache: size shown, then "清除缓存成功" and "0.0KB".
    @Test
    public void clearImageCache() throws Exception {
        JSONObject u = newUser(0, 0);
        // The cache size label is computed from this directory under the app's cache dir; one
        // 2048-byte file written before settings opens gives 2048 / 1024 = "2.00KB".
        java.io.File dir = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        dir.mkdirs();
        java.nio.file.Files.write(new java.io.File(dir, "a.0").toPath(), new byte[2048]);
        Activity settings = fromDrawer(u, R.id.tv_is_shezhi);
        assertEquals("2.00KB", text(settings, R.id.tv_cachesize));
        settings.findViewById(R.id.rl_clean).performClick();
        AppRun.idle(1000);
        assertTrue(toasted("清除缓存成功"));
        // The emptied size is formatted with one decimal place, unlike the two places shown above.
        assertEquals("0.0KB", text(settings, R.id.tv_cachesize));
    }

    // Contact us: version shown, the official QQ copied.
    @Test
    public void contactUs() throws Exception {
        Activity contact = fromDrawer(newUser(0, 0), R.id.tv_is_lianxi);
        assertTrue(text(contact, R.id.tv_banben).contains("1.0.0"));
        contact.findViewById(R.id.t_fuzhuqq).performClick();
        assertTrue(toasted("复制成功"));
        ClipboardManager cm = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied number is the first item of the primary clip.
        assertEquals("123456789", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // Real-person verification from 未认证: a verify token from the backend, the RPSDK stand-in answers
    // "not verified" → "取消认证", still 未认证.
    @Test
    public void realPersonVerificationRefused() throws Exception {
        JSONObject u = newUser(0, 0);
        MainActivity main = main();
        // The verification label is the action view of the drawer menu item, so it is reached
        // through MenuItemCompat rather than through findViewById.
        TextView item = (TextView) MenuItemCompat.getActionView(nav(main).getMenu().findItem(R.id.tv_is_shiming));
        assertEquals("未认证", item.getText().toString());
        // performIdentifierAction fires the item the same way a tap in the drawer would.
        nav(main).getMenu().performIdentifierAction(R.id.tv_is_shiming, 0);
        AppRun.idle(1000);
        assertTrue(toasted("取消认证"));
        assertEquals("未认证", item.getText().toString());
        // A refused verification leaves is_certification at 0 on the backend as well as in the
        // label.
        assertEquals(0, backend.user(u.getString("wowo_id")).getIntValue("is_certification"));
    }

    // Guild (公会) for user_identity 4: hidden for others; the guild's rooms listed; 拉取数据 without a
    // range → "时间不能空"; a range picked on the calendar → download link dialog, OK copies it.
    @Test
    public void guildPullData() throws Exception {
        newUser(0, 0);
        // A plain new user's drawer hides the guild item.
        assertFalse(nav(main()).getMenu().findItem(R.id.tv_is_gonghui).isVisible());
        Activity guild = fromDrawer(login("13800000002"), R.id.tv_is_gonghui);
        AppRun.idle(800);
        assertTrue(AppRun.texts(guild).contains("小美的房间"));
        Activity pull = open(guild, R.id.tv_pull);
        // Saving before any date is picked gives the empty-time toast.
        pull.findViewById(R.id.tv_save).performClick();
        assertTrue(toasted("时间不能空"));
        ViewGroup calendar = (ViewGroup) pull.findViewById(R.id.calendarView);
        // CalendarView keeps its listener in a private delegate, so both fields are read by
        // reflection and date picks are fed straight to the listener without touch events.
        Object delegate = ReflectionHelpers.getField(calendar.getChildAt(0), "mDelegate");
        CalendarView.OnDateChangeListener tap = ReflectionHelpers.getField(delegate, "mOnDateChangeListener");
        // The month argument is zero-based, so (2024, 0, 5) is shown as "2024-1-5".
        tap.onSelectedDayChange((CalendarView) calendar.getChildAt(0), 2024, 0, 5);
        // The second pick closes the range, while the label keeps the first date.
        tap.onSelectedDayChange((CalendarView) calendar.getChildAt(0), 2024, 0, 9);
        assertEquals("2024-1-5", text(pull, R.id.tv_birthday));
        pull.findViewById(R.id.tv_save).performClick();
        AppRun.idle(800);
        // The link dialog is the latest dialog recorded by the shadow after the export request
        // returns.
        Dialog link = ShadowDialog.getLatestDialog();
        assertTrue(allTexts(link.getWindow().getDecorView()).contains("下载地址："));
        link.findViewById(R.id.tv_ok).performClick();
        ClipboardManager cm = (ClipboardManager) pull.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().startsWith(backend.base() + "/files/export_"));
    }

    // Notification settings: the sound switch stored locally, the sign-in reminder at the backend.
    @Test
    public void notificationSettings() throws Exception {
        JSONObject u = newUser(0, 0);
        Activity notice = open(fromDrawer(u, R.id.tv_is_shezhi), R.id.rl_notice_set);
        SwitchButton sound = (SwitchButton) notice.findViewById(R.id.switch_sound);
        // The sound switch's starting state is not fixed, so the expected stored value comes from
        // it: on becomes 0 and off becomes 1.
        boolean was = sound.isChecked();
        sound.toggle();
        AppRun.idle(500);
        assertEquals(was ? 0 : 1, SettingManager.getInstance().getMsgNoticeSound(notice));
        SwitchButton sign = (SwitchButton) notice.findViewById(R.id.switch_sign);
        assertTrue(sign.isChecked());
        sign.toggle();
        AppRun.idle(800);
        assertEquals(0, backend.user(u.getString("wowo_id")).getIntValue("signin_remind"));
        // The reminder change also reaches the application's cached user object, not only the
        // backend row.
        assertEquals(0, ((ChatRoomApplication) RuntimeEnvironment.getApplication()).getUser_2().getSignin_remind());
    }

    // Feedback: empty text refused; an image cleared is deleted; text, contact and an image (uploaded) submitted → "提交成功！".
    @Test
    public void feedback() throws Exception {
        JSONObject u = newUser(0, 0);
        Activity report = open(fromDrawer(u, R.id.tv_is_shezhi), R.id.rl_go_request);
        // The exact text list proves that only one image slot is shown and that no delete label
        // exists before an image is picked.
        assertEquals(java.util.Arrays.asList("返回", "确定", "0/300", "添加图片"), AppRun.texts(report));   // one slot, no 删除
        report.findViewById(R.id.tv_ok).performClick();
        assertTrue(toasted("反馈内容不得为空"));
        // A three-byte temp file is enough to exercise the upload.
        java.io.File img = java.io.File.createTempFile("feedback", ".png");
        java.nio.file.Files.write(img.toPath(), new byte[]{1, 2, 3});
        ArrayList<GLImage> chosen = new ArrayList<GLImage>();
        chosen.add(new GLImage(img.getPath()));
        for (int round = 0; round < 2; round++) {   // the first upload is cleared again, which deletes its file
            // The backend's file count is taken before each pick; after the clear in round 0 it
            // must be back to this value, which shows the uploaded file was removed.
            int stored = backend.files.size();
            report.findViewById(R.id.iv_up_1).performClick();
            // The image picker is started for a result; the test answers it itself with the
            // "extra_result_items" list that holds the chosen GLImage.
            Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
            shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", chosen));
            AppRun.idle(1000);
            if (round == 0) {
                AppRun.tap(report.findViewById(R.id.iv_clean_1));
                AppRun.idle(800);
                assertEquals(stored, backend.files.size());
            }
        }
        ((EditText) report.findViewById(R.id.et_info)).setText("充值未到账");
        ((EditText) report.findViewById(R.id.et_id)).setText("qq 10001");
        report.findViewById(R.id.tv_ok).performClick();
        AppRun.idle(800);
        assertTrue(toasted("提交成功！"));
        // The most recent report at the backend is the one just submitted.
        JSONObject sent = backend.reports.get(backend.reports.size() - 1);
        assertEquals("充值未到账", sent.getString("info"));
        assertEquals("qq 10001", sent.getString("contact"));
        assertTrue(sent.getString("imgs").startsWith(backend.base() + "/files/up_"));
    }

    // Teenager mode: on with a 4-digit password entered twice (a mismatch refused), shown as on;
    // off only with the same password (a wrong one refused).
    @Test
    public void teenagerModeOnAndOff() throws Exception {
        JSONObject u = newUser(0, 0);
        String w = u.getString("wowo_id");
        Activity settings = fromDrawer(u, R.id.tv_is_shezhi);
        Activity yong = open(settings, R.id.rl_yong);
        assertEquals("青少年模式 - 未开启", text(yong, R.id.tv_notice));
        assertEquals("开启青少年模式", text(yong, R.id.tv_btn));
        Activity set = open(yong, R.id.tv_btn);
        // The first code is typed on the set screen, and tv_btn then opens the confirm screen.
        code(set, "1234");
        Activity set2 = open(set, R.id.tv_btn);
        // A second code that differs from the first is refused on the confirm screen.
        code(set2, "1235");
        set2.findViewById(R.id.tv_btn).performClick();
        assertTrue(toasted("两次输入不一致"));
        code(set2, "1234");
        set2.findViewById(R.id.tv_btn).performClick();
        AppRun.idle(800);
        // backend.youth maps wowo_id to the password while the mode is on, and the key is removed
        // when the mode is turned off.
        assertEquals("1234", backend.youth.get(w));
        assertTrue(set2.isFinishing() && set.isFinishing());

        // Opening the screen again from the same settings activity shows the new state.
        yong = open(settings, R.id.rl_yong);
        assertEquals("青少年模式 - 已开启", text(yong, R.id.tv_notice));
        Activity close = open(yong, R.id.tv_btn);
        // A wrong code is refused with a toast, so no idle is needed.
        code(close, "0000");
        close.findViewById(R.id.tv_btn).performClick();
        assertTrue(toasted("密码输入错误"));
        code(close, "1234");
        close.findViewById(R.id.tv_btn).performClick();
        AppRun.idle(800);
        assertFalse(backend.youth.containsKey(w));
        Activity again = open(yong, R.id.tv_btn);   // closed: the button sets a new password
        // Once the mode is off, the button leads to the set-password screen again.
        assertEquals(YongSetPwdActivity.class, again.getClass());
    }

    // Rule: the reminder dialog on MainActivity's start; 不再提示 stores YONG_DIALOG_CAN_SHOW=false and the
    // next start shows none.
    @Test
    public void teenagerReminderDialog() throws Exception {
        newUser(0, 0);
        main();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.tv_no_show).performClick();
        // The flag is read with true as its default, so false can only come from the stored value.
        assertEquals(false, SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "YONG_DIALOG_CAN_SHOW", true));
        main();
        // On the second start no new dialog is shown: the latest one is still the first, now
        // dismissed.
        assertTrue(ShadowDialog.getLatestDialog() == d && !d.isShowing());
    }

    // ---- helpers

    private static String newPhone() {
        // "136" plus eight zero-padded digits taken from (millis / 10 + counter) mod 10^8; for
        // example millis / 10 = 171234567890 with counter 1 gives 34567891, which makes
        // "13634567891".
        return "136" + String.format("%08d", (System.currentTimeMillis() / 10 + (++phones)) % 100000000);
    }

    /** Clicks the view and returns the screen it starts. */
    private static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        // Waits up to 2000 ms for the started screen; the null check turns a missing screen into a
        // clear failure, and the 500 ms idle lets the new screen load its data.
        Activity next = AppRun.next(from, 2000);
        assertNotNull(next);
        AppRun.idle(500);
        return next;
    }

    private static MainActivity main() throws Exception {
        // setup() takes the activity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(300);
        return main;
    }

    private static NavigationView nav(Activity main) {
        return (NavigationView) main.findViewById(R.id.navigation_view);
    }

    /** Types the digits into the screen's 4-digit code view. */
    private static void code(Activity a, String digits) {
        ((EditText) ((ViewGroup) a.findViewById(R.id.pc_4code)).getChildAt(1)).setText(digits);
    }

    /** MainActivity started (with the stored user), then the drawer item tapped; returns the screen it opens. */
    private Activity fromDrawer(JSONObject u, int item) throws Exception {
        // Each call builds a new MainActivity, so a test that calls fromDrawer twice works on two
        // separate main screens; the user comes from whatever was stored last.
        MainActivity main = main();
        nav(main).getMenu().performIdentifierAction(item, 0);
        // Drawer targets may load data first, so the wait here is 3000 ms instead of open's 2000
        // ms.
        Activity next = AppRun.next(main, 3000);
        assertNotNull(next);
        return next;
    }

}
