/*
 * Robolectric tests cover push messages, background services, web pages and their JavaScript
 * bridge, app updates, deep links, WeChat replies, stickers, analytics events and the Kotlin test
 * screen. Most tests begin with startMain, which logs in over HTTP against AppRun's backend,
 * stores the user in ChatRoomApplication, runs SplashActivity until it starts MainActivity, and
 * keeps that controller in the main field so tests can pause, stop and resume it. push() delivers
 * payloads by building PushIntentService with an intent shaped like a system delivery, and
 * startedService takes requested services off the shadow queue and runs them by hand. Waits are
 * polling loops that idle the looper in short steps up to a fixed bound rather than single long
 * sleeps.
 */
package com.zenmemex.chatroom.system;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.webkit.WebView;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.velvaza.emojilibrary.EmojiConstant;
import com.velvaza.emojilibrary.StickerBean;
import com.velvaza.emojilibrary.StickerLayout;
import com.velvaza.emojilibrary.StickerUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenmemex.chatroom.AppRun;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.app.ChatRoomApplication;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.ad.AdEvent;
import com.zenmemex.chatroom.kotlin_test.KotilinTestActivity;
import com.zenmemex.chatroom.event.ad.EventUtils;
import com.zenmemex.chatroom.model.PushMsgModelDao;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.msg.activity.JumpActivity;
import com.zenmemex.chatroom.msg.activity.WebActivity;
import com.zenmemex.chatroom.msg.dialog.ExerciseDialog;
import com.zenmemex.chatroom.msg.dialog.UpgradeDialog;
import com.zenmemex.chatroom.ui.dialog.BigGiftNewDialog;
import com.zenmemex.chatroom.service.CoreService;
import com.zenmemex.chatroom.service.KeepAppLifeService;
import com.zenmemex.chatroom.service.PushInitializeService;
import com.zenmemex.chatroom.service.PushIntentService;
import com.zenmemex.chatroom.ui.activity.MainActivity;
import com.zenmemex.chatroom.ui.activity.SplashActivity;
import com.zenmemex.chatroom.ui.activity.ToNewWebActivity;
import com.zenmemex.chatroom.ui.activity.mine.ShopNewActivity;
import com.zenmemex.chatroom.ui.activity.mine.UserNewPageActivity;
import com.zenmemex.chatroom.ui.activity.pay.PayCoinActivity;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;
import com.zenmemex.chatroom.utils.UtilsHelper;
import com.zenmemex.chatroom.webview.JSCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.litepal.crud.DataSupport;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages, updates, background and system-started parts. */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {

    /**
     * Set by startMain; the controller is kept rather than the bare activity so tests can drive
     * pause, stop, restart and resume.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // Called before every test; tests call it again wherever they need the backend instance.
        AppRun.backend();
        AppRun.grantAll();
    }

    // A transparent push of type 6 bumps the visit counter and the Mine tab badge shows it
    @Test
    public void pushVisitMessageShowsBadge() throws Exception {
        MainActivity main = startMain("13800000001");
        // The count is read before the push, so the check holds whatever value earlier runs left
        // stored.
        int before = (int) SharedPreferencesUtils.getParam(main, "NEW_VISIT_NUM", 0);
        // o builds the payload from alternating key/value arguments.
        push(o("msgid", "v1", "msg_type", 6));
        assertEquals(before + 1, SharedPreferencesUtils.getParam(main, "NEW_VISIT_NUM", 0));
        assertEquals("" + (before + 1), ((TextView) main.findViewById(R.id.tv_new_visit_num)).getText().toString());
    }

    // A level-up push (type 8) shows the reward dialog with its title
    @Test
    public void pushLevelUpShowsRewardDialog() throws Exception {
        startMain("13800000001");
        JSONArray list = new JSONArray();
        list.add(o("img", "", "reward", "金币x10"));
        // extra is carried as a JSON string inside the payload, not as a nested object, so the
        // inner object is serialised first.
        push(o("msgid", "u1", "msg_type", 8, "extra", o("title", "升级啦", "list", list).toJSONString()));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof UpgradeDialog && d.isShowing());
        assertEquals("升级啦", text(d, R.id.upgrade_tv_notice));
        assertEquals("金币x10", text(d, R.id.reward_tv_id));
    }

    // A big-gift push (type 9) from someone else shows the banner; own gifts show nothing; no room -> "房间为空"
    @Test
    public void pushBigGiftShowsBanner() throws Exception {
        MainActivity main = startMain("13800000001");
        String me = ((ChatRoomApplication) main.getApplication()).getUser_2().getWowo_id();
        // The current latest dialog is saved so the next check can show, by identity, that a gift
        // sent by the logged-in user opened nothing new.
        Dialog before = ShadowDialog.getLatestDialog();
        push(gift(me, "100002"));
        assertSame(before, ShadowDialog.getLatestDialog());

        push(gift("100002", "100002"));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof BigGiftNewDialog && d.isShowing());
        // The banner joins nickname, room name, gift name and quantity from extra: 阿强 + 在 + 阿强的房间
        // + 送出 + 玫瑰 + X3.
        assertEquals("阿强在阿强的房间送出玫瑰X3", text(d, R.id.toast_title_id));

        // This type-10 push carries only wowo_id and no room_id, so the dialog's go-look button
        // has no room to open.
        push(o("msgid", "g3", "msg_type", 10, "extra", o("wowo_id", "100002").toJSONString()));
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.goto_look_id).performClick();
        assertEquals("房间为空", ShadowToast.getTextOfLatestToast());
    }

    // System messages (type 1) are stored by msgid in the greenDAO store; the same msgid twice keeps one row
    @Test
    public void pushSystemMessageStoredOnce() throws Exception {
        MainActivity main = startMain("13800000001");
        push(o("msgid", "m1", "msg_type", 1, "title", "公告", "content", "维护通知"));
        push(o("msgid", "m1", "msg_type", 1, "title", "公告", "content", "维护通知"));
        PushMsgModelDao dao = ((ChatRoomApplication) main.getApplication()).getDaoSession().getPushMsgModelDao();
        // Two deliveries with the same msgid leave one row, because rows are keyed by msgid.
        assertEquals(1, dao.queryBuilder().where(PushMsgModelDao.Properties.Msgid.eq("m1")).count());
        assertEquals("维护通知", dao.load("m1").getContent());
        // The SYS_MSG_NUM counter ends at 2 even though the store keeps only one row.
        assertEquals(2, SharedPreferencesUtils.getParam(main, "SYS_MSG_NUM", 0));
    }

    // The operations pop-up from config shows once its banner loads; a tap opens its page
    @Test
    public void operationsPopUpFromConfig() throws Exception {
        // The config entry is saved here and restored in finally so later tests see the original
        // pop-up config.
        String saved = AppRun.backend().config.getString("index_alert_activity");
        try {
            // With an empty banner_url, no ExerciseDialog is shown on start.
            AppRun.backend().config.put("index_alert_activity", "{\"banner_url\":\"\",\"h5_url\":\"x\"}");
            Dialog before = ShadowDialog.getLatestDialog();
            startMain("13800000001");
            for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof ExerciseDialog);

            String page = AppRun.backend().base() + "/h5/activity";
            AppRun.backend().config.put("index_alert_activity", "{\"banner_url\":\"" + AppRun.backend().base()
                    + "/img/banner.png\",\"h5_url\":\"" + page + "\"}");
            MainActivity main = startMain("13800000001");
            ExerciseDialog d = null;
            // The banner loads asynchronously, so the shown dialogs are polled for up to 100 × 50
            // ms before the check.
            for (int i = 0; i < 100 && d == null; i++) {
                AppRun.idle(50);
                for (Dialog x : ShadowDialog.getShownDialogs()) if (x instanceof ExerciseDialog) d = (ExerciseDialog) x;
            }
            assertTrue(d != null && d.isShowing());
            d.findViewById(R.id.exercise_thumb_iv_id).performClick();
            Intent web = shadowOf(main).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            // The h5_url from config reaches WebActivity in its "url" extra.
            assertEquals(page, web.getExtras().getString("url"));
        } finally {
            AppRun.backend().config.put("index_alert_activity", saved);
        }
    }

    // The app starts its push service and CoreService; leaving the app posts the keep-alive notification
    @Test
    public void backgroundKeepAliveNotification() throws Exception {
        // This is checked before startMain, so the push service was requested before any activity
        // existed.
        assertNotNull(startedService(PushInitializeService.class));
        startMain("13800000001");
        // The app's process is reported as cached, so when MainActivity stops the app finds itself
        // in the background and starts KeepAppLifeService.
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), 1, null);
        p.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.singletonList(p));
        main.pause().stop();
        // The requested service is run by hand, and its foreground notification is read from the
        // shadow.
        KeepAppLifeService keep = startedService(KeepAppLifeService.class);
        Notification n = shadowOf(keep).getLastForegroundNotification();
        assertEquals("声泡语音", shadowOf(n).getContentTitle());
        assertEquals("后台运行中,回到声泡语音", shadowOf(n).getContentText());

        // Coming back to the foreground asks Android to stop the keep-alive service, which is seen
        // as the next stopped service.
        main.restart().resume();
        assertEquals(KeepAppLifeService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    // CoreService (started by the splash) stores ad events and uploads them; uploaded rows are deleted
    @Test
    public void adEventsUploadedByCoreService() throws Exception {
        startMain("13800000001");
        assertNotNull(startedService(CoreService.class));
        // A live list that the backend appends to; waitFor polls its size.
        List<JSONObject> sent = AppRun.backend().adEvents;
        int before = sent.size();
        EventUtils.sendAdEvent(new AdEvent(AdEvent.AD_TYPE_SPLASH, AdEvent.AD_ACTION_TYPE_CLICK));
        waitFor(sent, before + 1);
        // A click is uploaded on its own at once, and the uploaded row is removed from the local
        // LitePal table.
        assertEquals("{\"action\":1,\"type\":\"splash_splash\"}", JSON.toJSONString(sent.get(before).get("event")));
        assertEquals(0, DataSupport.findAll(AdEvent.class).size());

        // shows (action 0) go in batches of five
        for (int i = 0; i < 4; i++) EventUtils.sendAdEvent(new AdEvent(AdEvent.AD_TYPE_SPLASH, AdEvent.AD_ACTION_TYPE_IMP));
        // After four impressions nothing new has been sent, and all four rows stay stored.
        AppRun.idle(300);
        assertEquals(before + 1, sent.size());
        assertEquals(4, DataSupport.findAll(AdEvent.class).size());
        // The fifth impression completes a batch: the list grows by five to before + 6, and the
        // table empties.
        EventUtils.sendAdEvent(new AdEvent(AdEvent.AD_TYPE_SPLASH, AdEvent.AD_ACTION_TYPE_IMP));
        waitFor(sent, before + 6);
        assertEquals(0, DataSupport.findAll(AdEvent.class).size());
    }

    // An H5 page from the Mine tab with the JavaScript bridge; a load error shows the error view; other sites open outside
    @Test
    public void webPageWithJsBridge() throws Exception {
        MainActivity main = startMain("13800000001");
        ToNewWebActivity web = openLevelPage(main);
        // This page hides its own top bar.
        assertEquals(View.GONE, web.findViewById(R.id.rl_top).getVisibility());
        WebView wv = (WebView) web.findViewById(R.id.webview);
        assertEquals(InterfaceAddress.URL_USER_LEVEL, shadowOf(wv).getLastLoadedUrl());
        // Bridge objects are looked up by their JavaScript names; GetWowoID returns the logged-in
        // user's id.
        assertEquals(main.getUser_2().getWowo_id(), js(wv, "GetWowoID").getWowoID());
        assertEquals("android", JSON.parseObject(js(wv, "JsCallGetBaseParam").jsCallGetBaseParam()).getString("os"));

        // A load error is simulated through the page's client with code -2.
        shadowOf(wv).getWebViewClient().onReceivedError(wv, -2, "net::ERR", InterfaceAddress.URL_USER_LEVEL);
        assertEquals("页面加载错误，请手动重新尝试", toast());
        assertEquals(View.VISIBLE, web.findViewById(R.id.ll_no_data).getVisibility());
        // Reload hides the error view again.
        web.findViewById(R.id.tv_reload).performClick();
        assertEquals(View.GONE, web.findViewById(R.id.ll_no_data).getVisibility());
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, InterfaceAddress.URL_USER_LEVEL + "?p=2");
        assertEquals(InterfaceAddress.URL_USER_LEVEL + "?p=2", shadowOf(wv).getLastLoadedUrl());   // the page's own site stays in the view
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "https://example.com/a");
        assertEquals("https://example.com/a", shadowOf(web).getNextStartedActivity().getDataString());   // another site, away from the bridge

        js(wv, "ShowUserInfoDialog").showUserInfoDialog("100002");
        Intent profile = shadowOf(web).getNextStartedActivity();
        assertEquals(UserNewPageActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("100002", profile.getStringExtra("wowoid"));
        // Finish closes the web screen once the looper has run.
        js(wv, "Finish").finish();
        AppRun.idle(100);
        assertTrue(web.isFinishing());
    }

    // A page's .apk link downloads the file the backend serves and opens the installer; UpdateApp offers a forced update,
    // downloaded through FileDownloader and checked against its md5
    @Test
    public void apkLinkDownloadAndUpdateDialog() throws Exception {
        // 1536 × 1024 = 1,572,864 bytes from a seeded Random, so the content and its md5 are the
        // same on every run.
        byte[] apk = new byte[1536 * 1024];
        new Random(7).nextBytes(apk);
        AppRun.backend().files.put("app-2.apk", apk);
        ToNewWebActivity web = openLevelPage(startMain("13800000001"));
        WebView wv = (WebView) web.findViewById(R.id.webview);
        // A link to an .apk goes through shouldOverrideUrlLoading, which shows a download dialog
        // instead of loading the page.
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, AppRun.backend().base() + "/files/app-2.apk");
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("下载应用", text(d, R.id.update_dialog_text_message));
        // With installs allowed, the app moves straight from the download to the installer intent.
        shadowOf(web.getPackageManager()).setCanRequestPackageInstalls(true);
        d.findViewById(R.id.update_dialog_text_button).performClick();
        assertEquals("application/vnd.android.package-archive", installer(web).getType());
        File file = new File(UtilsHelper.getApkDownloadPath(web), "app-2.apk");
        // The whole served file was written to the download path.
        assertEquals(apk.length, file.length());

        // Offering the installed versionCode gives the up-to-date toast and no dialog.
        int version = UtilsHelper.getVersionCode(web);
        js(wv, "UpdateApp").updateApp(o("versionCode", version, "apk_url", AppRun.backend().base() + "/files/app-2.apk",
                "msg", "新版本", "forced", 0).toJSONString());
        AppRun.idle(100);
        assertEquals("已经是最新版本", toast());
        // versionCode + 1 with forced 1 and the md5 of "other", which does not match the served
        // bytes; uploadApkName sets the target file name app-3.apk.
        js(wv, "UpdateApp").updateApp(o("versionCode", version + 1, "apk_url", AppRun.backend().base() + "/files/app-2.apk",
                "msg", "新版本", "forced", 1, "md5", md5("other"), "uploadApkName", "app-3").toJSONString());
        AppRun.idle(100);
        d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("新版本", text(d, R.id.update_dialog_text_message));
        // A forced update hides the close button.
        assertEquals(View.GONE, d.findViewById(R.id.iv_close).getVisibility());

        // 立即更新: FileDownloader starts its service, which Android runs in the app's process; the file it fetches
        // is checked against the md5: a wrong one is refused and the dialog comes back, the right one installs
        shadowOf(web).clearStartedServices();
        // Stats are registered for the download path so the downloader's space check sees 100000
        // free blocks.
        ShadowStatFs.registerStats(UtilsHelper.getApkDownloadPath(web), 100000, 100000, 100000);   // the device's free space
        d.findViewById(R.id.update_dialog_text_button).performClick();
        Intent service = null;
        for (int i = 0; i < 100 && service == null; i++) {
            AppRun.idle(50);
            service = shadowOf(web).getNextStartedService();
        }
        // The manifest resolves the intent to SharedMainProcessService running in the app's own
        // process, so running it in the test's process matches Android.
        ServiceInfo declared = web.getPackageManager().resolveService(service, 0).serviceInfo;
        assertEquals(FileDownloadService.SharedMainProcessService.class.getName(), declared.name);
        assertEquals(web.getPackageName(), declared.processName);
        // Robolectric does not run started services itself, so this one is built and started with
        // the captured intent.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);
        // Main-looper time is advanced as well as idled, because the library's delayed posts run
        // only when the clock moves.
        for (int i = 0; i < 100 && !"文件下载不完整，请重新下载".equals(toast()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));   // FileDownloader posts with a delay
            AppRun.idle(50);
        }
        assertEquals("文件下载不完整，请重新下载", toast());
        // A file whose md5 does not match is not kept under its target name.
        assertFalse(new File(UtilsHelper.getApkDownloadPath(web), "app-3.apk").exists());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The same update with the md5 of the real bytes passes the check.
        js(wv, "UpdateApp").updateApp(o("versionCode", version + 1, "apk_url", AppRun.backend().base() + "/files/app-2.apk",
                "msg", "新版本", "forced", 1, "md5", md5(apk), "uploadApkName", "app-3").toJSONString());
        AppRun.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.update_dialog_text_button).performClick();
        assertEquals("application/vnd.android.package-archive", installer(web).getType());
        // The accepted file is stored as app-3.apk at full length.
        assertEquals(apk.length, new File(UtilsHelper.getApkDownloadPath(web), "app-3.apk").length());
    }

    /** Waits (idling) for the activity to open the installer; its intent. */
    private static Intent installer(Activity from) throws Exception {
        Intent install = null;
        // Polls up to 100 rounds, each moving the main looper 50 ms ahead and idling; returns null
        // if no activity was started.
        for (int i = 0; i < 100 && install == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            AppRun.idle(50);
            install = shadowOf(from).getNextStartedActivity();
        }
        return install;
    }

    // A wowo_dp:// link resolves to JumpActivity; "decorate" opens the shop, anything else is refused
    @Test
    public void deepLinkOpensShop() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("wowo_dp://decorate"));
        // The BROWSABLE category matches how a browser sends the link, so resolveActivity tests
        // the manifest's filter.
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(JumpActivity.class.getName(), ri.activityInfo.name);
        // The resolved class is set explicitly so AppRun.start launches JumpActivity with this
        // data.
        link.setClassName(RuntimeEnvironment.getApplication(), ri.activityInfo.name);
        Activity jump = AppRun.start(link);
        assertEquals(ShopNewActivity.class.getName(), shadowOf(jump).getNextStartedActivity().getComponent().getClassName());
        assertTrue(jump.isFinishing());

        // An unknown host is refused, and the jump screen still finishes.
        link.setData(Uri.parse("wowo_dp://x"));
        jump = AppRun.start(link);
        assertEquals("跳转参数没有找到", ShadowToast.getTextOfLatestToast());
        assertTrue(jump.isFinishing());
        // With no data at all, a different toast is shown.
        link.setData(null);
        AppRun.start(link);
        assertEquals("参数为空", ShadowToast.getTextOfLatestToast());
    }

    // WeChat's replies, sent to com.zenmemex.chatroom.wxapi.*: pay (cancelled) reaches the recharge screen as a
    // failed payment; a login reply is broadcast
    @Test
    public void weChatCallbacks() throws Exception {
        MainActivity main = startMain("13800000001");
        main.findViewById(R.id.rl_zuanshi).performClick();
        Activity pay = AppRun.next(main, 3000);
        assertEquals(PayCoinActivity.class, pay.getClass());
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.extData = "o1";
        // fromWeChat delivers the reply to the named wxapi activity, which finishes right away.
        Activity entry = AppRun.fromWeChat("WXPayEntryActivity", resp);
        assertTrue(entry.isFinishing());
        AppRun.idle(300);
        // A cancelled payment is reported by the recharge screen as a failure once the looper has
        // run.
        assertEquals("支付失败！！", toast());

        // A one-element array lets the anonymous receiver pass the intent back to the test.
        final Intent[] got = new Intent[1];
        LocalBroadcastManager.getInstance(main).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got[0] = intent;
            }
        }, new IntentFilter("wx_login_callback_action"));
        assertTrue(AppRun.wechatAuth(BaseResp.ErrCode.ERR_OK, "c1").isFinishing());
        // ERR_OK arrives as status 0; the -9 default makes a missing extra fail the check.
        assertEquals(0, got[0].getIntExtra("wx_login_callback_status", -9));
        assertEquals("c1", got[0].getStringExtra("wx_login_callback_code"));
    }

    // The sticker panel lists the packaged sticker assets in pages of 10 and hands a tapped one on
    @Test
    public void stickerPanelShowsStickers() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StickerLayout panel = new StickerLayout(host);
        String[] assets = host.getAssets().list(EmojiConstant.FOLDER_NAME + "/" + EmojiConstant.STICKER_FOLDER_NAME);
        assertTrue(assets.length > 0);
        ViewPager pager = (ViewPager) panel.findViewById(R.id.sticker_in_view_page);
        // Ceiling division into pages of 10: for example 23 assets give (23 + 9) / 10 = 3 pages.
        assertEquals((assets.length + 9) / 10, pager.getAdapter().getCount());
        GridView page = (GridView) pager.getAdapter().instantiateItem(pager, 0);
        // The first page holds 10 items, or fewer when there are fewer than 10 assets.
        assertEquals(Math.min(10, assets.length), page.getAdapter().getCount());

        final StickerBean[] chosen = new StickerBean[1];
        panel.setSelectListener(new StickerLayout.OnChartletSelectListener() {
            @Override
            public void chartletSelect(StickerBean stickerBean) {
                chosen[0] = stickerBean;
            }
        });
        // Tapping item 0 of the first page hands the first asset to the listener.
        page.performItemClick(page.getAdapter().getView(0, null, page), 0, 0);
        assertEquals(assets[0], chosen[0].getName());
        // The URI points into the app's assets under collect/sticker, followed by the file name.
        assertEquals("file:///android_asset/collect/sticker/" + assets[0], StickerUtil.getStickerUri(chosen[0].getCategory(), chosen[0].getName()));
        assertNotNull(StickerUtil.getBitMap(host, chosen[0].getCategory(), chosen[0].getName()));
    }

    // Every screen's resume reaches Umeng analytics (the served jar keeps its events in ua.db)
    @Test
    public void analyticsOnResume() throws Exception {
        // the jar's store (UMDBCreater, obfuscated com.umeng.analytics.pro.f) is a JVM-wide singleton on the
        // Application of the first test that used it: read that one, and only the rows this test adds
        Method store = Class.forName("com.umeng.analytics.pro.f").getMethod("a", Context.class);
        // The library's database helper is reached through a static accessor by reflection so its
        // ua.db path can be opened directly.
        store.setAccessible(true);
        String ua = ((SQLiteOpenHelper) store.invoke(null, RuntimeEnvironment.getApplication())).getReadableDatabase().getPath();
        // The largest id already in __et marks where this test's rows begin; ifnull makes it 0
        // when the table is empty.
        String last = rows(ua, "select ifnull(max(id), 0) from __et").get(0);
        startMain("13800000001");
        main.pause();
        List<String> events = new ArrayList<String>();
        // Rows newer than last are polled for up to 100 × 50 ms until both resume event names
        // appear.
        for (int i = 0; i < 100 && !(events.contains("ON_ACTIVITY_RESUME") && events.contains("ON_FRAGMENT_RESUME")); i++) {
            AppRun.idle(50);
            events = rows(ua, "select __e from __et where id > ?", last);
        }
        assertTrue(events.toString(), events.contains("ON_ACTIVITY_RESUME"));
        assertTrue(events.toString(), events.contains("ON_FRAGMENT_RESUME"));
    }

    // The Kotlin test screen (Mine tab row) lists followed users, receives its event and plays its animation
    @Test
    public void kotlinTestScreen() throws Exception {
        MainActivity main = startMain("13800000001");
        // The follow is recorded as follower id, '>', followed id, with the add made while holding
        // the backend's monitor.
        synchronized (AppRun.backend()) {
            AppRun.backend().follows.add(main.getUser_2().getWowo_id() + ">100002");
        }
        main.findViewById(R.id.rl_callme).performClick();
        Activity test = AppRun.next(main, 3000);
        assertEquals(KotilinTestActivity.class, test.getClass());
        // The followed user's id appears once the list has loaded from the backend.
        for (int i = 0; i < 100 && !AppRun.texts(test).contains("100002"); i++) AppRun.idle(50);
        assertTrue(AppRun.texts(test).toString(), AppRun.texts(test).contains("100002"));

        test.findViewById(R.id.btn_event).performClick();
        assertEquals("接收到EventBus事件", toast());
        test.findViewById(R.id.btn_start).performClick();
        // After 200 ms the animation has finished and its toast is shown.
        AppRun.idle(200);
        assertEquals("播放完毕", toast());
    }

    // ---- helpers

    private static ToNewWebActivity openLevelPage(MainActivity main) throws Exception {
        // rl_level on the Mine tab opens ToNewWebActivity with the user-level page.
        main.findViewById(R.id.rl_level).performClick();
        return (ToNewWebActivity) AppRun.next(main, 3000);
    }

    private static JSCallBack js(WebView wv, String name) {
        return (JSCallBack) shadowOf(wv).getJavascriptInterface(name);
    }

    private static void waitFor(List<?> list, int size) throws Exception {
        // Polls for up to 100 × 50 ms, then idles a further 100 ms so that extra entries can
        // arrive and make the exact-size assert fail.
        for (int i = 0; i < 100 && list.size() < size; i++) AppRun.idle(50);
        AppRun.idle(100);
        assertEquals(size, list.size());
    }


    private static JSONObject gift(String wowoId, String roomId) {
        // msgid comes from nanoTime, so each gift is a separate message.
        return o("msgid", "g" + System.nanoTime(), "msg_type", 9, "extra", o("wowo_id", wowoId, "nickname", "阿强",
                "room_name", "阿强的房间", "quantity", "3", "gift_name", "玫瑰", "room_id", roomId).toJSONString());
    }

    private static JSONObject o(Object... kv) {
        // true selects fastjson's ordered map, so keys serialise in the order given; keys sit at
        // even indexes and values at the following odd ones.
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** The latest toast's text (ToastUtils puts it in a custom view, Toast.makeText in the toast). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // When the toast has a custom view, its text sits in the android.R.id.message view;
        // otherwise the shadow's recorded text is used.
        TextView v = t.getView() == null ? null : (TextView) t.getView().findViewById(android.R.id.message);
        return v != null ? v.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static List<String> rows(String path, String sql, String... args) {
        List<String> out = new ArrayList<String>();
        // Opened read-only for each call and closed afterwards, so every poll sees the current
        // rows.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        // args fill the ? placeholders in order.
        Cursor c = db.rawQuery(sql, args);
        while (c.moveToNext()) out.add(c.getString(0));
        c.close();
        db.close();
        return out;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }


    /** Logs the phone in at the backend, stores the user as the app does, and follows SplashActivity to MainActivity. */
    private MainActivity startMain(String phone) throws Exception {
        // Sends the password as the lowercase hex MD5 of "123456"; the "data" field of the reply
        // is parsed into the UserModel the app stores.
        String json = post("URL_USER_LOGIN", "phone=" + phone + "&psd=" + md5("123456"));
        UserModel user = JSON.parseObject(JSON.parseObject(json).getString("data"), UserModel.class);
        ((ChatRoomApplication) RuntimeEnvironment.getApplication()).setUser(user);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Polls up to 150 rounds, each advancing the looper 100 ms and sleeping 20 ms of real
        // time, until the splash starts its next activity.
        for (int i = 0; i < 150 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built from the splash's own intent so its extras carry over; the controller goes into
        // the main field.
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        AppRun.idle(500);
        return main.get();
    }

    /** The service the app asked Android to start, created and started as Android would. */
    private static <T extends Service> T startedService(Class<T> c) {
        Intent intent;
        // Drains the queue in order, and intents for other services are discarded along the way;
        // returns null if the class was never requested.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
            if (intent.getComponent().getClassName().equals(c.getName()))
                return Robolectric.buildService(c, intent).create().startCommand(0, 1).get();
        return null;
    }

    /** Android starts the push service with a transparent message. */
    private void push(JSONObject payload) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushIntentService.class);
        // taskid, a unique messageid and the payload as UTF-8 bytes form the extras the push
        // service reads.
        intent.putExtra("taskid", "t1");
        intent.putExtra("messageid", "m" + System.nanoTime());
        intent.putExtra("payload", payload.toJSONString().getBytes(StandardCharsets.UTF_8));
        Robolectric.buildService(PushIntentService.class, intent).create().startCommand(0, 1);
        // The 300 ms idle lets the message's handling reach the UI before the caller asserts.
        AppRun.idle(300);
    }

    private static String post(String api, String form) throws Exception {
        // A form POST to the backend's base, then /api/, then the endpoint name.
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.backend().base() + "/api/" + api).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream os = c.getOutputStream();
        os.write(form.getBytes(StandardCharsets.UTF_8));
        os.close();
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads until read returns -1, then decodes the whole body as UTF-8.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    private static String md5(String s) throws Exception {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] bytes) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Each digest byte is formatted as two lowercase hex digits, for 32 characters in all;
        // %02x on a Byte uses its unsigned value, so (byte) -1 gives "ff".
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes))
            sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
