/*
 * Receives Getui pass-through messages, sends feedback for each one, and hands the payload text to
 * a main-thread Handler. On the main thread the payload is parsed as a PushMsgModel and handled by
 * msg_type. Types 1, 2, 4, 5 and 6 raise unread counters in shared preferences, and type 7 posts a
 * room event. Types 1 and 2 are also posted on EventBus and stored through the DAO session. Types
 * 8 to 10 post reward, gift or bubble events when extra is non-empty. Every other type posts
 * RefreshUIEvent. Command results for tag setting and feedback are only logged.
 */
package com.zenmemex.chatroom.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.zenmemex.chatroom.app.ChatRoomApplication;
import com.zenmemex.chatroom.event.JudgeIsNewCanCloseRoomEvent;
import com.zenmemex.chatroom.event.mine.RefreshUIEvent;
import com.zenmemex.chatroom.model.PushMsgModel;
import com.zenmemex.chatroom.msg.module.EventGiveBubbles;
import com.zenmemex.chatroom.msg.module.EventGiveGift;
import com.zenmemex.chatroom.msg.module.EventUpgradeReward;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class PushIntentService extends GTIntentService {

    /**
     * Created in onCreate, which therefore has to run before onReceiveMessageData can hand
     * payloads to it.
     */
    private Handler mHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Bound to the main looper, so parsing, EventBus posts and database writes all run on the
        // main thread, whichever thread delivered the message.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // obj is the String set in onReceiveMessageData. what is not checked.
                String payloadStr = (String) msg.obj;
                parsePayload(payloadStr);
            }
        };
    }

    /**
     * 解析payload
     */
    private void parsePayload(String payloadStr) {
        // A null or empty payload is logged and dropped.
        if (TextUtils.isEmpty(payloadStr)) {
            LogUtil.e("Push is NULL");
            return;
        }
        LogUtil.e("****************推送的消息*******************");
        LogUtil.e(payloadStr);
        LogUtil.e("********************************************");

        // Any exception, such as bad JSON or a null model, is printed and the message is dropped.
        try {

            PushMsgModel model = (PushMsgModel) BaseJson.parserObject(PushMsgModel.class, payloadStr);
            // The stored time is the moment of parsing, in milliseconds as a string. It replaces
            // any value the payload carried.
            model.setDatetime("" + System.currentTimeMillis());

            switch (model.getMsg_type()){
                case 1:// 系统消息红点
                    // getParam defaults to 0, so the first message stores 1, and a stored 2
                    // becomes 3. The cast expects an Integer to be stored under this key.
                    int SYS_MSG_NUM = (int) SharedPreferencesUtils.getParam(this, "SYS_MSG_NUM",0);
                    SharedPreferencesUtils.setParam(this, "SYS_MSG_NUM", SYS_MSG_NUM + 1);

                    break;
                case 2:// 公告消息红点
                    int WOWO_MSG_NUM = (int) SharedPreferencesUtils.getParam(this, "WOWO_MSG_NUM",0);
                    SharedPreferencesUtils.setParam(this, "WOWO_MSG_NUM", WOWO_MSG_NUM + 1);

                    break;
                case 4:
                    int NEW_GIFT_NUM = (int) SharedPreferencesUtils.getParam(this, "NEW_GIFT_NUM",0);
                    SharedPreferencesUtils.setParam(this, "NEW_GIFT_NUM", NEW_GIFT_NUM + 1);

                    break;
                case 5:
                    int NEW_FAN_NUM = (int) SharedPreferencesUtils.getParam(this, "NEW_FAN_NUM",0);
                    SharedPreferencesUtils.setParam(this, "NEW_FAN_NUM", NEW_FAN_NUM + 1);
                    break;
                case 6:
                    int NEW_VISIT_NUM = (int) SharedPreferencesUtils.getParam(this, "NEW_VISIT_NUM",0);
                    SharedPreferencesUtils.setParam(this, "NEW_VISIT_NUM", NEW_VISIT_NUM + 1);
                    break;
                case 7:
                    // Unlike types 8 to 10, extra is passed along even when it is empty.
                    JudgeIsNewCanCloseRoomEvent event = new JudgeIsNewCanCloseRoomEvent(model.getExtra());
                    EventUtil.post(event);
                    break;
            }
            // This switch runs independently of the first. A type-1 message therefore both raises
            // its counter and is posted and stored.
            switch (model.getMsg_type()){// 系统消息、公告消息
                case 1:
                case 2:
                    // The model itself is posted on EventBus before it is saved.
                    EventBus.getDefault().post(model);
                    // 存数据库
                    ChatRoomApplication applicationContext = (ChatRoomApplication) this.getApplication();
                    // insertOrReplace overwrites any row with the same key instead of adding a
                    // duplicate.
                    applicationContext.getDaoSession().insertOrReplace(model);
                    break;
                default:
                    switch (model.getMsg_type()){
                        case 8:// 用户等级升级奖励；

                            // Empty extra posts nothing for this type.
                            if(!TextUtils.isEmpty(model.getExtra())){
                                EventUpgradeReward upgradeReward = new EventUpgradeReward(model.getExtra());
                                EventUtil.post(upgradeReward);
                            }
                            break;
                        case 9:// 用户是否赠送礼物；

                            if(!TextUtils.isEmpty(model.getExtra())){
                                EventGiveGift eventGiveGift = new EventGiveGift(model.getExtra());
                                EventUtil.post(eventGiveGift);
                            }
                            break;
                        case 10:// 用户是否赠送气泡；

                            if(!TextUtils.isEmpty(model.getExtra())){
                                EventGiveBubbles eventGiveBubbles = new EventGiveBubbles(model.getExtra());
                                EventUtil.post(eventGiveBubbles);
                            }
                            break;
                        // This covers types 3 to 7 and any unlisted value, so type 7 posts both
                        // its room event and a refresh.
                        default:

                            // 刷新UI
                            RefreshUIEvent refreshUIEvent = new RefreshUIEvent();
                            EventUtil.post(refreshUIEvent);
                            break;
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The client id is only logged, not stored.
        LogUtil.e("GTIntentService", "onReceiveClientId -> clientid = " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        final String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkgName = msg.getPkgName();
        String cid = msg.getClientId();

        // Feedback with action id 90001 is sent before the payload is examined, so it goes out
        // even when the payload is null.
        boolean sendFeedbackMessage = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);

        LogUtils.d("GTIntentService", "call sendFeedbackMessage = " + (sendFeedbackMessage ? "success" : "failed"));

        LogUtils.d("GTIntentService", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkgName + "\ncid = " + cid);

        if (payload == null) {
            LogUtils.e("GTIntentService", "receiver payload = null");
        } else {
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);

            LogUtils.d("GTIntentService", "receiver payload = " + data);

            // 交给主线程解析
            Message message = mHandler.obtainMessage();
            // The handler does not read this code.
            message.what = 1001;
            message.obj = data;
            // Queues the message. Parsing happens later on the main thread, after this method
            // returns.
            message.sendToTarget();
        }
        LogUtils.e("GTIntentService", "----------------------------------------------------------------------------------------------");
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtils.d("GTIntentService", "onReceiveCommandResult -> " + cmdMessage);
        int action = cmdMessage.getAction();
        // Each cast depends on the action code matching the message subclass. Other actions are
        // only logged.
        if (action == 10009) {// 设置标签回执
            setTagResult((SetTagCmdMessage) cmdMessage);
        } else if ((action == 10006)) {// 消息回执
            feedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

    /**
     * Only logs the fields of the feedback receipt.
     */
    private void feedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        LogUtils.d("GTIntentService", "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = "
                + result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

    private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        // This default covers codes not listed below, and 20005 sets the same text.
        String text = "设置标签失败, 未知异常";
        // The code must be a numeric string. Integer.valueOf throws otherwise, and nothing in this
        // method catches it.
        switch (Integer.valueOf(code)) {
            case 0:
                text = "设置标签成功";
                break;
            case 20001:
                text = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;
            case 20002:
                text = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
                break;
            case 20003:
                text = "设置标签失败, 标签重复";
                break;
            case 20004:
                text = "设置标签失败, 服务未初始化成功";
                break;
            case 20005:
                text = "设置标签失败, 未知异常";
                break;
            case 20006:
                text = "设置标签失败, tag 为空";
                break;
            case 20008:
                text = "还未登陆成功";
                break;
            case 20009:
                text = "该应用已经在黑名单中,请联系售后支持!";
                break;
            case 20010:
                text = "已存 tag 超过限制";
                break;
            default:
                break;
        }

        // The same line is written at both debug and error level.
        LogUtils.d("GTIntentService", "settag result sn = " + sn + ", code = " + code + ", text = " + text);
        LogUtils.e("GTIntentService", "settag result sn = " + sn + ", code = " + code + ", text = " + text);
    }
}
