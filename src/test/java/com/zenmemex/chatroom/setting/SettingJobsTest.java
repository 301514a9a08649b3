package com.zenmemex.chatroom.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.suke.widget.SwitchButton;
import com.zenmemex.chatroom.AppRun;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.app.ChatRoomApplication;
import com.zenmemex.chatroom.model.config.ConfigModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.ui.activity.MainActivity;
import com.zenmemex.chatroom.ui.activity.setting.SettingActivity;
import com.zenmemex.chatroom.utils.MD5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J46-J56: real-person verification, guild, account and app settings, teenager mode, contact us. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    private static int phones;
    private Backend backend;
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend();
        AppRun.grantAll();
    }

    // J48: set the login password from 设置; too short and empty refused, six characters stored (MD5).
    @Test
    public void setPassword() throws Exception {
        JSONObject u = newUser(0, 0);
        Activity settings = fromDrawer(u, R.id.tv_is_shezhi);
        assertEquals("去修改", text(settings, R.id.tv_pwd_ms));
        Activity pwd = open(settings, R.id.rl_set_pwd);
        assertEquals("声泡语音ID：" + u.getString("alias_user_id"), text(pwd, R.id.tv_2_title));
        EditText et = (EditText) pwd.findViewById(R.id.et_password);
        et.setText("12345");
        pwd.findViewById(R.id.tv_ok).performClick();
        assertTrue(toasted("密码最少6位"));
        et.setText("654321");
        pwd.findViewById(R.id.tv_ok).performClick();
        AppRun.idle(800);
        assertTrue(toasted("设置成功"));
        assertEquals(MD5Util.MD5("654321"), backend.user(u.getString("wowo_id")).getString("password"));
    }

    // J49: bind a phone number with a code from 绑定账号; a malformed number refused first.
    @Test
    public void bindPhone() throws Exception {
        JSONObject u = newUser(0, 0);
        String w = u.getString("wowo_id");
        backend.user(w).put("phone", "");
        Activity settings = fromDrawer(login(w), R.id.tv_is_shezhi);
        Activity account = open(settings, R.id.rl_bind_account);
        assertEquals("去绑定", text(account, R.id.tv_bind_phone_status));
        Activity bind = open(account, R.id.rl_bind_phone);
        EditText phone = (EditText) bind.findViewById(R.id.view_bind_phone_num_et);
        phone.setText("123");
        bind.findViewById(R.id.view_bind_phone_get_code_tv).performClick();
        assertTrue(toasted("请先输入正确格式的手机号"));
        AppRun.idle(100);
        String number = newPhone();
        phone.setText(number);
        bind.findViewById(R.id.view_bind_phone_get_code_tv).performClick();
        AppRun.idle(800);
        ((EditText) bind.findViewById(R.id.view_bind_phone_verify_code_et)).setText(backend.smsCode(number));
        bind.findViewById(R.id.view_bind_phone_btn).performClick();
        AppRun.idle(1200);
        assertTrue(toasted("绑定成功"));
        assertTrue(bind.isFinishing());
        assertEquals(number, backend.user(w).getString("phone"));
    }

    // J50: bound accounts show "已绑定"; binding QQ ends where the QQ stand-in answers (cancelled).
    @Test
    public void bindWechatOrQq() throws Exception {
        Activity settings = fromDrawer(login("13800000001"), R.id.tv_is_shezhi);
        Activity account = open(settings, R.id.rl_bind_account);
        assertEquals("已绑定", text(account, R.id.tv_bind_qq_status));
        assertEquals("去绑定", text(account, R.id.tv_bind_wechat_status));   // no unionid
        assertFalse(account.findViewById(R.id.rl_bind_qq).isEnabled());

        settings = fromDrawer(newUser(0, 0), R.id.tv_is_shezhi);
        account = open(settings, R.id.rl_bind_account);
        assertEquals("去绑定", text(account, R.id.tv_bind_qq_status));
        account.findViewById(R.id.rl_bind_qq).performClick();
        AppRun.idle(300);
        assertTrue(toasted("取消登录"));
    }

    // J51: the show-my-city switch is stored at the backend.
    @Test
    public void showMyCitySwitch() throws Exception {
        JSONObject u = newUser(0, 0);
        Activity settings = fromDrawer(u, R.id.tv_is_shezhi);
        SwitchButton sw = (SwitchButton) settings.findViewById(R.id.switch_button);
        assertTrue(sw.isChecked());
        sw.setChecked(false);
        AppRun.idle(800);
        assertTrue(toasted("设置成功"));
        assertEquals(0, backend.user(u.getString("wowo_id")).getIntValue("can_show_city"));
    }

    // J54: clear the image cache: size shown, then "清除缓存成功" and "0.0KB".
    @Test
    public void clearImageCache() throws Exception {
        JSONObject u = newUser(0, 0);
        java.io.File dir = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        dir.mkdirs();
        java.nio.file.Files.write(new java.io.File(dir, "a.0").toPath(), new byte[2048]);
        Activity settings = fromDrawer(u, R.id.tv_is_shezhi);
        assertEquals("2.00KB", text(settings, R.id.tv_cachesize));
        settings.findViewById(R.id.rl_clean).performClick();
        AppRun.idle(1000);
        assertTrue(toasted("清除缓存成功"));
        assertEquals("0.0KB", text(settings, R.id.tv_cachesize));
    }

    // J56: contact us: version shown, the official QQ copied.
    @Test
    public void contactUs() throws Exception {
        Activity contact = fromDrawer(newUser(0, 0), R.id.tv_is_lianxi);
        assertTrue(text(contact, R.id.tv_banben).contains("1.0.0"));
        contact.findViewById(R.id.t_fuzhuqq).performClick();
        assertTrue(toasted("复制成功"));
        ClipboardManager cm = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456789", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // ---- helpers

    /** Registers a fresh user with the given diamonds and stores it (and the config) as the app does. */
    private JSONObject newUser(int coins, int diamonds) throws Exception {
        String phone = newPhone();
        api("URL_GET_CODE", "phone", phone, "type", "register");
        String token = api("URL_CHECK_CODE", "phone", phone, "type", "register", "code", backend.smsCode(phone)).getString("data");
        api("URL_USER_REGISTER", "phone", phone, "token", token, "nickname", "测" + phones, "sex", "1",
                "password", MD5Util.MD5("123456"));
        user = backend.user(phone);
        user.put("coin_num", coins);
        user.put("diamond_num", diamonds);
        return login(phone);
    }

    private static String newPhone() {
        return "136" + String.format("%08d", (System.currentTimeMillis() / 10 + (++phones)) % 100000000);
    }

    /** Clicks the view and returns the screen it starts. */
    private static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        Activity next = AppRun.next(from, 2000);
        assertNotNull(next);
        AppRun.idle(500);
        return next;
    }

    private JSONObject login(String phone) throws Exception {
        JSONObject u = api("URL_USER_LOGIN", "phone", phone, "psd", MD5Util.MD5("123456")).getJSONObject("data");
        ChatRoomApplication app = (ChatRoomApplication) RuntimeEnvironment.getApplication();
        app.setUser(JSON.parseObject(u.toJSONString(), UserModel.class));
        app.setConfig(JSON.parseObject(api("URL_GET_CONFIG").getString("data"), ConfigModel.class));
        return u;
    }

    /** MainActivity started (with the stored user), then the drawer item tapped; returns the screen it opens. */
    private Activity fromDrawer(JSONObject u, int item) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle(300);
        NavigationView nav = (NavigationView) main.findViewById(R.id.navigation_view);
        nav.getMenu().performIdentifierAction(item, 0);
        Activity next = AppRun.next(main, 3000);
        assertNotNull(next);
        return next;
    }

    /** Whether a toast with the text was shown (utilcode's toasts carry their text in a view of their own). */
    private static boolean toasted(String text) {
        if (ShadowToast.showedToast(text)) return true;
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            List<String> texts = new ArrayList<String>();
            collect(t.getView(), texts);
            if (texts.contains(text)) return true;
        }
        return false;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static View find(Activity a, String text) {
        ArrayList<View> found = new ArrayList<View>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text, found.size() > 0);
        return found.get(0);
    }

    private static View up(View v, int id) {
        while (v.getId() != id) v = (View) v.getParent();
        return v;
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<String>();
        collect(root, out);
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private JSONObject api(String name, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(backend.base() + "/api/" + name).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = c.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        out.close();
        InputStream in = c.getInputStream();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int n; (n = in.read()) >= 0; ) b.write(n);
        JSONObject reply = JSON.parseObject(b.toString("UTF-8"));
        assertEquals(reply.getString("msg"), "ok", reply.getString("status"));
        return reply;
    }
}
