package com.zenmemex.chatroom.pay;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenmemex.chatroom.AppRun;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.msg.activity.FriendToGiveGiftActivity;
import com.zenmemex.chatroom.ui.activity.MainActivity;
import com.zenmemex.chatroom.ui.activity.mine.ShopNewActivity;
import com.zenmemex.chatroom.ui.activity.mine.ShopNewMyActivity;
import com.zenmemex.chatroom.ui.activity.mine.TaskActivity;
import com.zenmemex.chatroom.ui.activity.pay.PayCoinActivity;
import com.zenmemex.chatroom.ui.activity.pay.PayRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static com.zenmemex.chatroom.AppRun.allTexts;
import static com.zenmemex.chatroom.AppRun.find;
import static com.zenmemex.chatroom.AppRun.newUser;
import static com.zenmemex.chatroom.AppRun.text;
import static com.zenmemex.chatroom.AppRun.toasted;
import static com.zenmemex.chatroom.AppRun.up;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Tasks and sign-in, sharing, shop, medals, recharge and records. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend();
        AppRun.grantAll();
    }

    // The package and Alipay chosen, the order is created at the backend; the Alipay stand-in answers
    // unpaid, so the order is saved unpaid (status 3) and no diamonds are added.
    @Test
    public void rechargeWithAlipayStaysUnpaid() throws Exception {
        JSONObject u = newUser(0, 10);
        Activity pay = fromDrawer(u, R.id.tv_zuanshi_num);
        assertTrue(pay instanceof PayCoinActivity);
        AppRun.idle(800);
        assertEquals("10", text(pay, R.id.tv_zuanshi_num));
        pay.findViewById(R.id.ll_zfb).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        AppRun.idle(1500);
        assertTrue(toasted("您取消了支付"));
        JSONObject order = backend.orders.get(backend.orders.size() - 1);
        assertEquals(u.getString("wowo_id"), order.getString("wowo_id"));
        assertEquals("alipay", order.getString("payment_name"));
        assertEquals("1", order.getString("recharge_id"));
        assertEquals("3", order.getString("reported_status"));
        assertEquals(10, backend.user(u.getString("wowo_id")).getIntValue("diamond_num"));
        assertEquals("10", text(pay, R.id.tv_zuanshi_num));
    }

    // Rules: no pay type → "请选择支付方式"; WeChat order created (the paid branch only from the test: WeChat's
    // paid reply sent to com.zenmemex.chatroom.wxapi.WXPayEntryActivity) → 60 diamonds added locally, order saved
    // paid; teenager mode on → refused, no order.
    @Test
    public void rechargeRules() throws Exception {
        JSONObject u = newUser(0, 10);
        PayCoinActivity pay;
        synchronized (backend) {   // the backend answers nothing meanwhile: no package, no default pay type yet
            pay = (PayCoinActivity) fromDrawer(u, R.id.tv_zuanshi_num);
            pay.findViewById(R.id.btn_pay).performClick();
        }
        assertTrue(toasted("请选择支付方式"));
        AppRun.idle(800);
        int orders = backend.orders.size();
        pay.findViewById(R.id.btn_pay).performClick();
        AppRun.idle(800);
        JSONObject order = backend.orders.get(orders);
        assertEquals("wechat", order.getString("payment_name"));
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        paid.extData = order.getString("order_sn");
        AppRun.fromWeChat("WXPayEntryActivity", paid);
        AppRun.idle(800);
        assertEquals("70", text(pay, R.id.tv_zuanshi_num));
        assertEquals("2", order.getString("reported_status"));

        backend.youth.put(u.getString("wowo_id"), "1234");
        pay = (PayCoinActivity) fromDrawer(null, R.id.tv_zuanshi_num);
        AppRun.idle(800);
        orders = backend.orders.size();
        pay.findViewById(R.id.btn_pay).performClick();
        AppRun.idle(500);
        assertTrue(toasted("已开启青少年模式，拒绝充值，从我做起"));
        assertEquals(orders, backend.orders.size());
    }

    // The grouped task list; 领取 on the done phone task claims its coins and reloads the list; the
    // sign-in progress from the backend; 签到 opens the sign page; iv_gift → "To H5".
    @Test
    public void tasksAndSignIn() throws Exception {
        JSONObject u = newUser(0, 0);
        backend.signs.put(u.getString("wowo_id"), JSONObject.parseObject("{last:'" + today() + "',sign_total:3,gift_sign:3}"));
        Activity task = fromDrawer(u, R.id.tv_jinbi_num);
        assertTrue(task instanceof TaskActivity);
        AppRun.idle(800);
        assertTrue(AppRun.texts(task).contains("每日任务"));
        assertEquals(42, ((ProgressBar) task.findViewById(R.id.progesss1)).getProgress());
        assertEquals("距离下一个礼物还剩4天", text(task, R.id.tv_shengyu_day));
        TextView claim = taskButton(task, "绑定手机");
        assertEquals("领取", claim.getText().toString());
        claim.performClick();
        AppRun.idle(800);
        assertTrue(toasted("领取成功"));
        assertEquals(50, backend.user(u.getString("wowo_id")).getIntValue("coin_num"));
        assertEquals("已完成", taskButton(task, "绑定手机").getText().toString());
        task.findViewById(R.id.iv_gift).performClick();
        assertTrue(toasted("To H5"));
        task.findViewById(R.id.tv_sign).performClick();
        Activity web = AppRun.next(task, 2000);
        assertEquals(InterfaceAddress.URL_SIGN, web.getIntent().getStringExtra("url"));
    }

    // Rule: 未完成 on 关注公众号 opens the dialog "关注公众号：<gzh>"; OK copies it.
    @Test
    public void followOfficialAccountTask() throws Exception {
        Activity task = fromDrawer(newUser(0, 0), R.id.tv_jinbi_num);
        AppRun.idle(800);
        taskButton(task, "关注公众号").performClick();
        AppRun.idle(200);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(allTexts(d.getWindow().getDecorView()).contains("关注公众号：声泡语音"));
    }

    // The share sheet from task 8; QQ (stand-in answers cancelled) → "取消分享", task 8 reported done.
    @Test
    public void shareTheApp() throws Exception {
        JSONObject u = newUser(0, 0);
        Activity task = fromDrawer(u, R.id.tv_jinbi_num);
        AppRun.idle(800);
        taskButton(task, "分享APP").performClick();
        AppRun.idle(200);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.ll_share_qq).performClick();
        AppRun.idle(800);
        assertTrue(toasted("取消分享"));
        assertTrue(!sheet.isShowing());
        assertEquals(Integer.valueOf(1), backend.tasks.get(u.getString("user_id") + "#8#" + today()));
    }

    // Shop, 头饰 tab: a coin item bought (balance from the returned user); a diamond item too dear →
    // "你的钻石余额不足" / "去充值".
    @Test
    public void buyInShop() throws Exception {
        JSONObject u = newUser(150, 0);
        Activity shop = fromDrawer(u, R.id.tv_is_gexingzhuangban);
        assertTrue(shop instanceof ShopNewActivity);
        AppRun.idle(800);
        item(shop, "猫耳头饰").performClick();
        shop.findViewById(R.id.tv_buy).performClick();
        AppRun.idle(800);
        assertTrue(toasted("购买成功"));
        assertEquals("50", text(shop, R.id.tv_jinbi_num));
        assertTrue(shop.findViewById(R.id.tv_jinbi_num).isShown());
        assertTrue(!shop.findViewById(R.id.ll_no_data).isShown());
        assertEquals(50, backend.user(u.getString("wowo_id")).getIntValue("coin_num"));
        item(shop, "皇冠").performClick();
        shop.findViewById(R.id.tv_buy).performClick();
        AppRun.idle(200);
        List<String> prompt = allTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(prompt.contains("你的钻石余额不足"));
        assertTrue(prompt.contains("去充值"));
    }

    // Shop 赠送 → friend list; none chosen → "请先选择好友"; a friend chosen → "赠送成功", the item is the friend's.
    @Test
    public void giveShopItemToFriend() throws Exception {
        JSONObject u = newUser(150, 0);
        String friend = "100002";
        backend.friends.add(u.getString("wowo_id") + ">" + friend);
        backend.friends.add(friend + ">" + u.getString("wowo_id"));
        Activity shop = fromDrawer(u, R.id.tv_is_gexingzhuangban);
        AppRun.idle(800);
        item(shop, "猫耳头饰").performClick();
        shop.findViewById(R.id.tv_zengsong).performClick();
        assertTrue(toasted("跳转到好友列表"));
        Activity give = AppRun.next(shop, 2000);
        assertTrue(give instanceof FriendToGiveGiftActivity);
        AppRun.idle(800);
        give.findViewById(R.id.give_friend_gift_tv_id).performClick();
        assertTrue(toasted("请先选择好友"));
        int owned = backend.owned.size();
        up(find(give, "阿强"), com.zenmemex.chatroom.wwyy.R.id.rl_all).performClick();
        give.findViewById(R.id.give_friend_gift_tv_id).performClick();
        AppRun.idle(800);
        assertTrue(toasted("赠送成功"));
        assertEquals(friend, backend.owned.get(owned).getString("owner"));
        assertEquals(50, backend.user(u.getString("wowo_id")).getIntValue("coin_num"));
    }

    // 我的头饰: tapping my head decoration wears it (headwear_ids "id###gif"), tapping it again takes it off.
    @Test
    public void wearMyHeadDecoration() throws Exception {
        JSONObject u = newUser(0, 0);
        String w = u.getString("wowo_id");
        backend.owned.add(JSONObject.parseObject("{owner:'" + w + "',id:'11',kind:'head',expires:" + (System.currentTimeMillis() + 86400000L) + "}"));
        Activity shop = fromDrawer(u, R.id.tv_is_gexingzhuangban);
        shop.findViewById(R.id.tv_my).performClick();
        Activity my = AppRun.next(shop, 2000);
        assertTrue(my instanceof ShopNewMyActivity);
        AppRun.idle(800);
        assertTrue(!my.findViewById(R.id.ll_balance).isShown());
        item(my, "猫耳头饰").performClick();
        AppRun.idle(800);
        assertTrue(toasted("设置成功"));
        assertEquals("11###" + backend.base() + "/img/anim_11.png", backend.user(w).getString("headwear_ids"));
        item(my, "猫耳头饰").performClick();
        AppRun.idle(800);
        assertEquals("", backend.user(w).getString("headwear_ids"));
        assertTrue(!my.findViewById(R.id.image_head).isShown());   // the worn head's picture goes too
    }

    // 我的勋章: tapping a medal wears it; 勋章特权 with a custom-medal privilege: submit 金牌 → "审核中",
    // button no longer clickable.
    @Test
    public void medals() throws Exception {
        JSONObject u = newUser(0, 0);
        String w = u.getString("wowo_id");
        backend.medals.put(w, new ArrayList<String>(java.util.Arrays.asList("31", "32")));
        backend.canBrand.put(w, "7");
        Activity shop = fromDrawer(u, R.id.tv_is_gexingzhuangban);
        shop.findViewById(R.id.tv_my).performClick();
        Activity my = AppRun.next(shop, 2000);
        AppRun.idle(800);
        for (String[] m : new String[][]{{"萌新", "FF6699"}, {"土豪", "FFAA00"}}) {   // each badge keeps its own colour
            GradientDrawable badge = (GradientDrawable) item(my, m[0]).findViewById(R.id.lv_brand).getBackground();
            assertEquals(m[1], Integer.toHexString(badge.getColor().getDefaultColor()).substring(2).toUpperCase());
        }
        item(my, "土豪").performClick();
        AppRun.idle(800);
        assertTrue(toasted("设置成功"));
        assertEquals("土豪", backend.user(w).getString("brand_name"));

        Activity privilege = fromDrawer(u, R.id.tv_is_privilege);
        privilege.findViewById(R.id.iv_xuanzhang).performClick();
        Activity medal = AppRun.next(privilege, 2000);
        AppRun.idle(800);
        assertTrue(medal.findViewById(R.id.bv_submit).isClickable());
        ((EditText) medal.findViewById(R.id.ev_name)).setText("金牌");
        medal.findViewById(R.id.bv_submit).performClick();
        AppRun.idle(800);
        assertTrue(toasted("审核中"));
        assertTrue(!medal.findViewById(R.id.bv_submit).isClickable());
        assertEquals("金牌", backend.brandRequests.get(backend.brandRequests.size() - 1).getString("name"));
    }

    // Rule: without the privilege (can-brand "0") the submit button is not clickable.
    @Test
    public void medalNameNeedsPrivilege() throws Exception {
        Activity privilege = fromDrawer(newUser(0, 0), R.id.tv_is_privilege);
        privilege.findViewById(R.id.iv_xuanzhang).performClick();
        Activity medal;
        synchronized (backend) {   // the backend answers nothing meanwhile: not clickable before its answer either
            medal = AppRun.next(privilege, 2000);
            assertTrue(!medal.findViewById(R.id.bv_submit).isClickable());
        }
        AppRun.idle(800);
        assertTrue(!medal.findViewById(R.id.bv_submit).isClickable());
    }

    // 充值记录 from the recharge screen: "钻石明细" rows, a gain "+60钻石" in red, a spend "-20钻石" in dark.
    @Test
    public void rechargeRecords() throws Exception {
        JSONObject u = newUser(0, 40);
        String w = u.getString("wowo_id");
        backend.ledgers.add(0, JSONObject.parseObject("{owner:'" + w + "',kind:'diamond',title:'充值',desc:'充值60钻石',num:60,add_time:'2024-01-01 10:00:00'}"));
        backend.ledgers.add(0, JSONObject.parseObject("{owner:'" + w + "',kind:'diamond',title:'送出礼物',desc:'消费20钻石',num:-20,add_time:'2024-01-02 10:00:00'}"));
        Activity pay = fromDrawer(u, R.id.tv_zuanshi_num);
        pay.findViewById(R.id.tv_pay_record).performClick();
        Activity records = AppRun.next(pay, 2000);
        assertTrue(records instanceof PayRecordActivity);
        AppRun.idle(800);
        assertEquals("钻石明细", text(records, R.id.tv_title));
        assertEquals(0xFFFE1E38, ((TextView) find(records, "+60钻石")).getCurrentTextColor());
        assertEquals(0xFF141414, ((TextView) find(records, "-20钻石")).getCurrentTextColor());
    }

    // ---- helpers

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

    /** The shop cell showing the item name. */
    private static View item(Activity a, String name) {
        return up(find(a, name), R.id.ll_all);
    }

    /** The action button of the task row with the given name. */
    private static TextView taskButton(Activity a, String name) {
        return (TextView) ((View) find(a, name).getParent()).findViewById(R.id.tv_btn);
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }
}
