// Stand-in for the Getui push SDK (com.igexin.sdk.GTIntentService): base of the app's receiver
// of push messages. Started with a transparent message (extras taskid, messageid, payload bytes),
// it hands the message to onReceiveMessageData, as the SDK's service does.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    public GTIntentService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("payload")) {
            GTTransmitMessage msg = new GTTransmitMessage();
            msg.setTaskId(intent.getStringExtra("taskid"));
            msg.setMessageId(intent.getStringExtra("messageid"));
            msg.setPayload(intent.getByteArrayExtra("payload"));
            msg.setPkgName(getPackageName());
            onReceiveMessageData(this, msg);
        }
        return START_NOT_STICKY;
    }

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
