package com.zenmemex.chatroom.system;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zenmemex.chatroom.AppRun;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.app.ChatRoomApplication;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.service.PushIntentService;
import com.zenmemex.chatroom.ui.activity.MainActivity;
import com.zenmemex.chatroom.ui.activity.SplashActivity;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;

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
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Web pages, updates, background and system-started parts (J57-J70). */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.backend();
        AppRun.grantAll();
    }

    // J59: a transparent push of type 6 bumps the visit counter and the Mine tab badge shows it
    @Test
    public void pushVisitMessageShowsBadge() throws Exception {
        MainActivity main = startMain("13800000001");
        int before = (int) SharedPreferencesUtils.getParam(main, "NEW_VISIT_NUM", 0);
        push("{\"msgid\":\"v1\",\"msg_type\":6}");
        assertEquals(before + 1, SharedPreferencesUtils.getParam(main, "NEW_VISIT_NUM", 0));
        assertEquals("" + (before + 1), ((TextView) main.findViewById(R.id.tv_new_visit_num)).getText().toString());
    }

    // ---- helpers

    /** Logs the phone in at the backend, stores the user as the app does, and follows SplashActivity to MainActivity. */
    private MainActivity startMain(String phone) throws Exception {
        String json = post("URL_USER_LOGIN", "phone=" + phone + "&psd=" + md5("123456"));
        UserModel user = JSON.parseObject(JSON.parseObject(json).getString("data"), UserModel.class);
        ((ChatRoomApplication) RuntimeEnvironment.getApplication()).setUser(user);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity main = AppRun.next(splash, 15000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        AppRun.idle(500);
        return (MainActivity) main;
    }

    /** Android starts the push service with a transparent message. */
    private void push(String payload) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushIntentService.class);
        intent.putExtra("taskid", "t1");
        intent.putExtra("messageid", "m" + System.nanoTime());
        intent.putExtra("payload", payload.getBytes(StandardCharsets.UTF_8));
        Robolectric.buildService(PushIntentService.class, intent).create().startCommand(0, 1);
        AppRun.idle(300);
    }

    private static String post(String api, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.backend().base() + "/api/" + api).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream os = c.getOutputStream();
        os.write(form.getBytes(StandardCharsets.UTF_8));
        os.close();
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    private static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
            sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
