/*
 * Drives the app's start-up, sign-in, registration, third-party sign-in and sign-out screens under
 * Robolectric, against the in-process Backend that AppRun supplies. Most tests seed accounts
 * through register and loginAs, which call the same API endpoints the app uses. They then build an
 * activity, type into its views, click, and wait with nextIntent for the activity it starts.
 * Assertions check the visible outcome (toasts, the next activity, finishing state) and two pieces
 * of shared state: the user stored in ChatRoomApplication and the account record the backend
 * keeps. Tests that change the backend config or a system property restore it in a finally block.
 */
package com.zenmemex.chatroom.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.tauth.Tencent;
import com.zenmemex.chatroom.AppRun;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.app.ChatRoomApplication;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.msg.module.GLImage;
import com.zenmemex.chatroom.msg.nim.NimOnlineStatusHandler;
import com.zenmemex.chatroom.ui.activity.MainActivity;
import com.zenmemex.chatroom.ui.activity.SplashActivity;
import com.zenmemex.chatroom.ui.activity.login.LoginNewActivity;
import com.zenmemex.chatroom.ui.activity.login.PerfectNewUserInfoActivity;
import com.zenmemex.chatroom.ui.activity.login.PhoneNewLoginActivity;
import com.zenmemex.chatroom.ui.activity.login.SetNewPwdActivity;
import com.zenmemex.chatroom.ui.activity.setting.SettingActivity;
import com.zenmemex.chatroom.utils.MD5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import backend.Backend;

import static com.zenmemex.chatroom.AppRun.api;
import static com.zenmemex.chatroom.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, sign-in and account state. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Bumped by newPhone and reused by register as a nickname suffix. It is static so it keeps
     * counting across the separate instances JUnit creates for each test method.
     */
    private static int phones;
    /**
     * Tests read SMS codes, user records and heartbeat times from it, and coldStartBranches swaps
     * its config.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend();
    }

    // A cached user is logged in again at start and, after the 2 s splash, lands on MainActivity.
    @Test
    public void coldStartLogsCachedUserIn() throws Exception {
        // Granting permissions first keeps the splash from stopping at the permission request, a
        // path coldStartBranches covers.
        AppRun.grantAll();
        UserModel cached = loginAs(register(newPhone()));
        // The backend's heartbeat time for the account after the direct login. The final assertion
        // compares against it to show the splash logged in again instead of only reading the
        // cache.
        long loggedIn = backend.beats.get(cached.getWowo_id());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // nextIntent advances the clock in 100 ms steps, so the splash delay passes without real
        // waiting.
        assertEquals(MainActivity.class.getName(), nextIntent(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(cached.getUser_id(), app().getUser_2().getUser_id());
        assertTrue(backend.beats.get(cached.getWowo_id()) > loggedIn);   // logged in again
    }

    // Rules: no cached user → LoginNewActivity; permissions denied → the app's toast and the splash closes;
    // the server failing on config → "服务端异常，请手动重试".
    @Test
    public void coldStartBranches() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.idle(200);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // One PERMISSION_DENIED per requested permission, sized from the request itself, simulates
        // the user refusing every permission.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        AppRun.idle(200);
        toasted("此功能需要您授权，否则将不能正常使用");
        assertTrue(splash.isFinishing());

        // Nothing has logged in during this test, so with permissions granted the splash has no
        // cached user to restore.
        AppRun.grantAll();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginNewActivity.class.getName(), nextIntent(splash).getComponent().getClassName());

        // The original config is kept so the finally block can restore it and later tests get a
        // working endpoint.
        JSONObject config = backend.config;
        backend.config = null;   // the config endpoint fails (HTTP 500)
        try {
            splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            AppRun.idle(1500);
            toasted("服务端异常，请手动重试");
            // peek does not consume the intent; null shows the splash stayed put after the error.
            assertNull(shadowOf(splash).peekNextStartedActivity());
        } finally {
            backend.config = config;
        }
    }

    // Phone + SMS code; the countdown runs; a registered number lands on MainActivity with its user cached.
    @Test
    public void smsCodeLogin() throws Exception {
        String phone = register(newPhone());
        Activity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        // Seven digits fail the phone-format check, so no code is requested.
        type(login, R.id.et_username, "1234567");
        click(login, R.id.view_bind_phone_get_code_tv);
        toasted("请先输入正确格式的手机号");

        type(login, R.id.et_username, phone);
        click(login, R.id.view_bind_phone_get_code_tv);
        // The countdown shows 60s right after the click. Advancing the main looper by exactly 1000
        // ms ticks it to 59s, one step per second.
        assertEquals("60s", text(login, R.id.view_bind_phone_get_code_tv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("59s", text(login, R.id.view_bind_phone_get_code_tv));
        // The extra idle lets the send-code request return so its toast appears.
        AppRun.idle(500);
        toasted("验证码已发送");
        // The backend exposes the code it generated, so the real code is typed.
        type(login, R.id.view_bind_phone_verify_code_et, backend.smsCode(phone));
        click(login, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), nextIntent(login).getComponent().getClassName());
        assertEquals(backend.user(phone).getString("user_id"), app().getUser_2().getUser_id());
    }

    // Account + password (sent as MD5); the backend's refusal is shown, the right password logs in.
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void passwordLogin() throws Exception {
        // The annotations fix a 360x740 dp screen and native graphics, so views get real measured
        // heights and the row-height comparison below is meaningful rather than 0 against 0.
        String phone = register(newPhone());
        Activity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        // Code mode hides the password row; tv_phone_switch flips the screen into password mode.
        assertEquals(View.GONE, login.findViewById(R.id.rv_pwd).getVisibility());
        click(login, R.id.tv_phone_switch);
        assertEquals("账号密码登录", text(login, R.id.tv_title_name));
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_find_pwd).getVisibility());
        assertEquals(login.findViewById(R.id.ll_password).getHeight(), login.findViewById(R.id.rv_pwd).getHeight());   // 忘记密码 fits the row
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, "abc123");
        click(login, R.id.tv_login);
        // Gives the refused login response time to arrive before its toast is checked.
        AppRun.idle(800);
        toasted("账号或密码错误");
        // A refused password must leave no user stored.
        assertNull(app().getUser_2());

        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), nextIntent(login).getComponent().getClassName());
        // The stored user holds the MD5 digest of the typed password, the same value loginAs and
        // register send.
        assertEquals(MD5Util.MD5("123456"), app().getUser_2().getPassword());
    }

    // 注册 → phone + code → password (at least 6) → 完善资料 (nickname, age group) → account created, MainActivity.
    @Test
    public void registerAndCompleteProfile() throws Exception {
        String phone = newPhone();
        Activity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        click(login, R.id.tv_register);
        // AppRun.next returns the activity that login started, with 3000 as its wait limit.
        Activity byPhone = AppRun.next(login, 3000);
        type(byPhone, R.id.view_bind_phone_num_et, phone);
        click(byPhone, R.id.view_bind_phone_get_code_tv);
        AppRun.idle(500);
        // Retyping the same number during the countdown must keep the get-code button disabled.
        type(byPhone, R.id.view_bind_phone_num_et, phone);   // typed again during the countdown: still no new code
        assertTrue(!byPhone.findViewById(R.id.view_bind_phone_get_code_tv).isEnabled());
        type(byPhone, R.id.view_bind_phone_verify_code_et, backend.smsCode(phone));
        click(byPhone, R.id.view_bind_phone_btn);
        Activity pwd = AppRun.next(byPhone, 3000);
        assertTrue(pwd instanceof SetNewPwdActivity);
        // Five characters, one below the minimum the screen enforces.
        type(pwd, R.id.et_password, "12345");
        click(pwd, R.id.tv_ok);
        toasted("密码最少6位");
        type(pwd, R.id.et_password, "123456");
        click(pwd, R.id.tv_ok);
        Activity perfect = AppRun.next(pwd, 3000);
        assertTrue(perfect instanceof PerfectNewUserInfoActivity);
        assertEquals("完善资料", text(perfect, R.id.view_title_tv));

        type(perfect, R.id.et_nickname, "小明");
        click(perfect, R.id.tv_ok);
        // A nickname alone is refused until an age group is chosen.
        toasted("请选择年龄");
        click(perfect, R.id.iv_select_birthday);
        AppRun.idle(100);
        // The age groups sit in a dialog; clickText climbs from the label to its clickable row.
        clickText(ShadowDialog.getLatestDialog(), "90后");
        assertEquals("90后", text(perfect, R.id.tv_birthday));
        click(perfect, R.id.tv_ok);
        assertEquals(MainActivity.class.getName(), nextIntent(perfect).getComponent().getClassName());
        JSONObject user = backend.user(phone);
        assertEquals("小明", user.getString("nickname"));
        assertEquals("90后", user.getString("age_group"));
        // This account's sex was never chosen on screen and is expected as 2, unlike the
        // third-party path, which expects 1.
        assertEquals(2, user.getIntValue("sex"));
        assertEquals(MD5Util.MD5("123456"), user.getString("password"));
        assertEquals(user.getString("user_id"), app().getUser_2().getUser_id());
    }

    // Rules: a birthday chosen in the date picker and an avatar picked (the picker asks for a permission the
    // manifest declares) and uploaded go into the new account.
    @Test
    public void registerWithBirthdayAndAvatar() throws Exception {
        String phone = newPhone();
        // Calls the code endpoints directly to get the registration token, so the test can open
        // the profile screen without the earlier screens.
        api("URL_GET_CODE", "phone", phone, "type", "register");
        String token = api("URL_CHECK_CODE", "phone", phone, "type", "register", "code", backend.smsCode(phone)).getString("data");
        // The phone, hashed password and token extras are what the earlier registration steps hand
        // to this screen.
        Intent intent = new Intent(app(), PerfectNewUserInfoActivity.class).putExtra("phone", phone)
                .putExtra("password", MD5Util.MD5("123456")).putExtra("token", token);
        Activity perfect = Robolectric.buildActivity(PerfectNewUserInfoActivity.class, intent).setup().get();
        click(perfect, R.id.iv_head);
        Intent pick = nextIntent(perfect);
        // AppRun.start launches the picker intent, and the first permission that picker requests
        // is read back.
        String asked = shadowOf(AppRun.start(pick)).getLastRequestedPermission().requestedPermissions[0];
        // The requested permission must appear in the package's declared permissions; its name
        // serves as the failure message.
        assertTrue(asked, Arrays.asList(app().getPackageManager().getPackageInfo(app().getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(asked));
        // A small file in the cache dir that starts with the first bytes of the PNG signature is
        // enough for the upload step.
        File png = new File(perfect.getCacheDir(), "head.png");
        FileOutputStream out = new FileOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        out.close();
        ArrayList<GLImage> images = new ArrayList<GLImage>();
        images.add(new GLImage(png.getPath()));
        // The result comes back as a picker would return it: an ArrayList of GLImage under
        // extra_result_items.
        shadowOf(perfect).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", images));
        AppRun.idle(1000);
        toasted("上传成功");

        click(perfect, R.id.tv_birthday);
        // Confirming the date picker without changing it keeps today's date, which the assertion
        // below checks.
        clickText(ShadowDialog.getLatestDialog(), "完成");
        String day = text(perfect, R.id.tv_birthday);
        type(perfect, R.id.et_nickname, "小红");
        click(perfect, R.id.tv_ok);
        assertEquals(MainActivity.class.getName(), nextIntent(perfect).getComponent().getClassName());
        JSONObject user = backend.user(phone);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), day);
        // The chosen date is stored in the account's age_group field.
        assertEquals(day, user.getString("age_group"));
        // The uploaded avatar's URL must lie under the backend's /files/ path.
        assertTrue(user.getString("icon_url"), user.getString("icon_url").startsWith(backend.base() + "/files/"));
    }

    // 忘记密码 (password mode) → findpass screen without the third-party row; a registered number is logged in.
    @Test
    public void forgotPasswordLogsRegisteredUserIn() throws Exception {
        String phone = register(newPhone());
        Activity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        click(login, R.id.tv_phone_switch);
        click(login, R.id.tv_find_pwd);
        Activity find = AppRun.next(login, 3000);
        assertTrue(find instanceof PhoneNewLoginActivity);
        // Opened from the forgot-password link, the screen hides its third-party sign-in row.
        assertEquals(View.GONE, find.findViewById(R.id.ll_logintype).getVisibility());
        type(find, R.id.view_bind_phone_num_et, phone);
        click(find, R.id.view_bind_phone_get_code_tv);
        AppRun.idle(500);
        type(find, R.id.view_bind_phone_verify_code_et, backend.smsCode(phone));
        click(find, R.id.view_bind_phone_btn);
        assertEquals(MainActivity.class.getName(), nextIntent(find).getComponent().getClassName());
        assertEquals(backend.user(phone).getString("user_id"), app().getUser_2().getUser_id());
    }

    // WeChat is not installed here; the test answers as WeChat would (to com.zenmemex.chatroom.wxapi.WXEntryActivity,
    // handed on by it). Cancel, refusal and failure show the app's messages; a code of a new WeChat user opens 完善资料
    // prefilled from the WeChat profile (web sign-in stand-in) and creates the account; that user then logs straight in.
    @Test
    public void wechatLogin() throws Exception {
        Activity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        click(login, R.id.rl_wechat_login);
        // With no WeChat app present, the button only shows this toast.
        toasted("您还没有安装微信，请先安装微信后再登录");
        // codes[i] pairs with toasts[i]; for each answer the entry activity must finish after
        // handing the result on.
        int[] codes = {-2, -4, -1};
        String[] toasts = {"取消登录", "授权失败", "登录失败"};
        for (int i = 0; i < codes.length; i++) {
            assertTrue(AppRun.wechatAuth(codes[i], null).isFinishing());
            AppRun.idle(100);
            toasted(toasts[i]);
        }
        // newPhone's unique value doubles as a fresh authorization code, so each run signs in a
        // new WeChat user.
        String code = newPhone();
        AppRun.wechatAuth(0, code);
        JSONObject user = completeThirdPartyProfile(login, "微信用户" + code);
        // The backend derives the unionid from the code with the prefix "wxu_".
        assertEquals("wxu_" + code, user.getString("unionid"));

        // A fresh login screen: the same code now maps to an existing account, so no profile
        // screen should appear.
        login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        AppRun.wechatAuth(0, code);
        assertLoggedIn(login, user);
    }

    // QQ (stand-in) with no account answers cancelled: the app's message, nobody logged in. Signed in as a
    // new QQ account: 完善资料 prefilled from the QQ profile, the account created; then that account logs straight in.
    @Test
    public void qqLogin() throws Exception {
        Activity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        click(login, R.id.rl_qq_login);
        AppRun.idle(100);
        toasted("取消登录");
        assertNull(app().getUser_2());

        String account = newPhone();
        // The property sets the account the QQ sign-in answers with; while it is unset the sign-in
        // cancels, as the first part shows.
        System.setProperty(Tencent.ACCOUNT, account);
        try {
            click(login, R.id.rl_qq_login);
            JSONObject user = completeThirdPartyProfile(login, "QQ用户" + account);
            // The account stores the openId that Tencent derives from the account value.
            assertEquals(Tencent.openId(account), user.getString("qq_app_id"));

            login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
            click(login, R.id.rl_qq_login);
            assertLoggedIn(login, user);
        } finally {
            System.clearProperty(Tencent.ACCOUNT);
        }
    }

    // Settings → 退出登录: user cleared, LOGIN_INFO emptied, every screen closed, back to SplashActivity.
    @Test
    public void logoutFromSettings() throws Exception {
        AppRun.grantAll();
        loginAs(register(newPhone()));
        // A token is planted so the test can see logout empty it.
        app().getSharedPreferences("LOGIN_INFO", 0).edit().putString("USER_TOKEN", "t").apply();
        // MainActivity is built first; its finishing after logout shows that screens other than
        // Settings close too.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(300);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.tv_exit);
        AppRun.idle(200);
        assertNull(app().getUser_2());
        // The key is expected to hold "" after logout; if it had been removed, the null default
        // would come back instead.
        assertEquals("", app().getSharedPreferences("LOGIN_INFO", 0).getString("USER_TOKEN", null));
        assertEquals(SplashActivity.class.getName(), nextIntent(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
    }

    // The IM status listener MainActivity registers reports a kick: toast, user cleared, back to the start;
    // a user_identity "1" user only sees the toast.
    @Test
    public void kickLogsOut() throws Exception {
        AppRun.grantAll();
        loginAs(register(newPhone()));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The idle lets MainActivity register its IM status listener before kickOut drives it.
        AppRun.idle(300);
        NimOnlineStatusHandler.getInstance().kickOut("异地登录");
        AppRun.idle(100);
        toasted("异地登录");
        assertNull(app().getUser_2());
        assertEquals(SplashActivity.class.getName(), nextIntent(main).getComponent().getClassName());
        assertTrue(main.isFinishing());

        String phone = register(newPhone());
        // Editing the backend record before loginAs makes the stored user carry user_identity "1".
        backend.user(phone).put("user_identity", "1");
        UserModel chief = loginAs(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(300);
        NimOnlineStatusHandler.getInstance().kickOut("异地登录");
        AppRun.idle(100);
        // The kick must leave this user stored and MainActivity open.
        assertEquals(chief.getUser_id(), app().getUser_2().getUser_id());
        assertTrue(!main.isFinishing());
    }

    // ---- helpers

    /** 完善资料 after a first third-party sign-in: nickname and sex (男) prefilled from the profile; an age group
     *  chosen, 完成 creates the account and opens MainActivity. Returns the new account at the backend; signs out. */
    private JSONObject completeThirdPartyProfile(Activity login, String nickname) throws Exception {
        // A first third-party sign-in starts the profile screen from the login screen.
        Activity perfect = AppRun.next(login, 3000);
        assertTrue(perfect instanceof PerfectNewUserInfoActivity);
        assertEquals(nickname, text(perfect, R.id.et_nickname));
        // radio0 must start checked; the backend then records sex 1 for the account.
        assertTrue(((RadioButton) perfect.findViewById(R.id.radio0)).isChecked());
        click(perfect, R.id.iv_select_birthday);
        clickText(ShadowDialog.getLatestDialog(), "90后");
        click(perfect, R.id.tv_ok);
        assertEquals(MainActivity.class.getName(), nextIntent(perfect).getComponent().getClassName());
        // Looked up by user_id here, while other tests look users up by phone.
        JSONObject user = backend.user(app().getUser_2().getUser_id());
        assertEquals(nickname, user.getString("nickname"));
        assertEquals(1, user.getIntValue("sex"));
        // deleteUser clears the stored user so the caller's second sign-in starts with nobody
        // logged in.
        app().deleteUser();
        return user;
    }

    /** The sign-in of a known third-party id lands on MainActivity with that account stored. */
    private static void assertLoggedIn(Activity login, JSONObject user) throws Exception {
        assertEquals(MainActivity.class.getName(), nextIntent(login).getComponent().getClassName());
        assertEquals(user.getString("user_id"), app().getUser_2().getUser_id());
    }

    /** The toast was shown (ToastUtils puts its text in a custom view, Toast.makeText in the toast). */
    private static void toasted(String text) {
        // The latest toast text goes into the failure message to show what appeared instead.
        assertTrue(text + " (latest: " + ShadowToast.getTextOfLatestToast() + ")", AppRun.toasted(text));
    }

    /**
     * Returns the Robolectric application cast to the app's class, whose stored user the tests
     * inspect.
     */
    private static ChatRoomApplication app() {
        return (ChatRoomApplication) RuntimeEnvironment.getApplication();
    }

    private static String newPhone() {
        // Example: millis 1700000000123 / 10 = 170000000012, plus counter 1 = 170000000013, mod
        // 10^8 = 13, giving "13600000013". The clock part changes every 10 ms, and the counter
        // keeps calls within the same 10 ms apart.
        return "136" + String.format("%08d", (System.currentTimeMillis() / 10 + (++phones)) % 100000000);
    }

    /** Registers the phone at the backend (password 123456). */
    private String register(String phone) throws Exception {
        api("URL_GET_CODE", "phone", phone, "type", "register");
        // The check-code response's data is the registration token that URL_USER_REGISTER needs.
        String token = api("URL_CHECK_CODE", "phone", phone, "type", "register", "code", backend.smsCode(phone)).getString("data");
        api("URL_USER_REGISTER", "phone", phone, "token", token, "nickname", "测" + phones, "sex", "1",
                "password", MD5Util.MD5("123456"));
        return phone;
    }

    /** Logs the phone in at the backend and stores the user as the app does. */
    private UserModel loginAs(String phone) throws Exception {
        // psd carries the MD5 of the same password that register sets.
        JSONObject data = api("URL_USER_LOGIN", "phone", phone, "psd", MD5Util.MD5("123456")).getJSONObject("data");
        UserModel user = JSON.parseObject(data.toJSONString(), UserModel.class);
        // Stored through setUser, so getUser_2 returns it as it would after a real sign-in.
        app().setUser(user);
        return user;
    }

    /** Idles (advancing the clock) until the activity has started another one; returns its intent. */
    private static Intent nextIntent(Activity from) throws InterruptedException {
        // Up to 100 rounds of 100 ms of looper time, about 10 s of clock, each followed by a short
        // real sleep so work on other threads can post its results back.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {   // not the system's permission request
                return intent;
            }
            Thread.sleep(30);
        }
        // Reached only when no intent with a component appeared in any round.
        throw new AssertionError("no activity started from " + from);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs the work the click posted to the main thread before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the clickable view holding the visible text in the dialog. */
    private static void clickText(Dialog dialog, String text) {
        View v = find(dialog.getWindow().getDecorView(), text);
        // The text view itself often has no listener, so the walk climbs to the nearest ancestor
        // that has one and stops at a parent that is not a View.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        // Fails with the text as message when no view shows it or no ancestor is clickable.
        assertNotNull(text, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in child order; returns the first TextView whose text equals the given
     * string exactly, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
