package com.zenmemex.chatroom.pay;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmemex.chatroom.AppRun;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.app.ChatRoomApplication;
import com.zenmemex.chatroom.event.pay.WxPaySuccessEvent;
import com.zenmemex.chatroom.model.config.ConfigModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.ui.activity.MainActivity;
import com.zenmemex.chatroom.ui.activity.pay.PayCoinActivity;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.MD5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J38-J45: tasks and sign-in, sharing, shop, medals, recharge and records. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    private static int phones;
    private Backend backend;
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend();
        AppRun.grantAll();
    }

    // J44: the package and Alipay chosen, the order is created at the backend; the Alipay stand-in answers
    // unpaid, so the order is saved unpaid (status 3) and no diamonds are added.
    @Test
    public void rechargeWithAlipayStaysUnpaid() throws Exception {
        Activity pay = fromDrawer(newUser(10), R.id.tv_zuanshi_num);
        assertTrue(pay instanceof PayCoinActivity);
        AppRun.idle(800);
        assertEquals("10", text(pay, R.id.tv_zuanshi_num));
        pay.findViewById(R.id.ll_zfb).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        AppRun.idle(1500);
        assertTrue(toasted("您取消了支付"));
        JSONObject order = backend.orders.get(backend.orders.size() - 1);
        assertEquals(user.getString("wowo_id"), order.getString("wowo_id"));
        assertEquals("alipay", order.getString("payment_name"));
        assertEquals("1", order.getString("recharge_id"));
        assertEquals("3", order.getString("reported_status"));
        assertEquals(10, backend.user(user.getString("wowo_id")).getIntValue("diamond_num"));
        assertEquals("10", text(pay, R.id.tv_zuanshi_num));
    }

    // J44 rules: no pay type → "请选择支付方式"; WeChat order created (the paid branch only from the test:
    // the pay result event WeChat would deliver) → 60 diamonds added locally, order saved paid;
    // teenager mode on → refused, no order.
    @Test
    public void rechargeRules() throws Exception {
        PayCoinActivity pay = (PayCoinActivity) fromDrawer(newUser(10), R.id.tv_zuanshi_num);
        AppRun.idle(800);
        int orders = backend.orders.size();
        pay.findViewById(R.id.btn_pay).performClick();
        AppRun.idle(800);
        JSONObject order = backend.orders.get(orders);
        assertEquals("wechat", order.getString("payment_name"));
        EventUtil.post(new WxPaySuccessEvent(order.getString("order_sn")));
        AppRun.idle(800);
        assertEquals("70", text(pay, R.id.tv_zuanshi_num));
        assertEquals("2", order.getString("reported_status"));

        backend.youth.put(user.getString("wowo_id"), "1234");
        pay = (PayCoinActivity) fromDrawer(null, R.id.tv_zuanshi_num);
        AppRun.idle(800);
        orders = backend.orders.size();
        pay.findViewById(R.id.btn_pay).performClick();
        AppRun.idle(500);
        assertTrue(toasted("已开启青少年模式，拒绝充值，从我做起"));
        assertEquals(orders, backend.orders.size());
    }

    // ---- helpers

    /** Registers a fresh user with the given diamonds and stores it (and the config) as the app does. */
    private JSONObject newUser(int diamonds) throws Exception {
        String phone = "137" + String.format("%08d", (System.currentTimeMillis() / 10 + (++phones)) % 100000000);
        api("URL_GET_CODE", "phone", phone, "type", "register");
        String token = api("URL_CHECK_CODE", "phone", phone, "type", "register", "code", backend.smsCode(phone)).getString("data");
        api("URL_USER_REGISTER", "phone", phone, "token", token, "nickname", "测" + phones, "sex", "1",
                "password", MD5Util.MD5("123456"));
        user = backend.user(phone);
        user.put("diamond_num", diamonds);
        return login(phone);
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
