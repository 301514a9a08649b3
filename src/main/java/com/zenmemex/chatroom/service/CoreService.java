/*
 * Android service that receives ad events over EventBus, saves each one to the LitePal database
 * and then uploads it to the ad-event endpoint. Actions 1, 2, 4, 5, 6, 7 and 8 are sent one at a
 * time as soon as they arrive. Every other action is held in an in-memory list and sent in batches
 * of five. A successful upload deletes the uploaded rows by id, so the table holds every event the
 * server has not confirmed. nowUpload resends that whole table and runs on a NowUploadEvent or
 * from onDestroy. The service registers with EventBus in onCreate and unregisters in onDestroy
 * after that final flush.
 */
package com.zenmemex.chatroom.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.zenmemex.chatroom.app.ChatRoomApplication;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.ad.AdEvent;
import com.zenmemex.chatroom.event.ad.AdEventPropertyFilter;
import com.zenmemex.chatroom.event.ad.NowUploadEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.UtilsHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;
import org.litepal.util.BaseUtility;

/**
 * 收集并上报广告事件
 */
public class CoreService extends Service {

    /**
     * Batched events that have not been sent yet. Each of them is also already in the database. It
     * is emptied when a batch is sent, by nowUpload and by a successful batch callback.
     */
    private List<AdEvent> mEvents;

    @Override
    public void onCreate() {
        super.onCreate();
        // The list is created before registering with EventBus, so the subscriber never finds it
        // null.
        mEvents = new ArrayList<>();
        initNetCallback();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {

        // The flush runs before unregistering. Only the request is started here: it completes
        // asynchronously and may finish after the service is gone.
        nowUpload(new NowUploadEvent());

        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receverAdEvent(AdEvent event) {
        if (event == null) return;

        // 存数据库
        event.save();

        // 这些事件立即上报，其余事件攒批上报
        if (event.getAction() == 1) {
            // Each immediate action goes out alone through uploadAdClick. The row saved above is
            // deleted only if that upload succeeds.
            this.uploadAdClick(event);
        } else if (event.getAction() == 4) {
            uploadAdClick(event);
        } else if (event.getAction() == 5) {
            uploadAdClick(event);
        } else if (event.getAction() == 2) {
            this.uploadAdClick(event);
        }else if(event.getAction() == 6){
            uploadAdClick(event);
        }else if(event.getAction() == 7){
            this.uploadAdClick(event);
        }else if(event.getAction() == 8){
            this.uploadAdClick(event);
        } else {
            // Example: four batched events wait in the list, and the fifth brings the size to 5
            // and triggers one upload of all five.
            mEvents.add(event);

            // The upload gets a copy of the batch and mEvents is emptied at once, so a failed
            // batch stays in the database and is resent by nowUpload. A
            // success also empties events added after the copy was taken, but those stay in the
            // database for nowUpload.
            if (mEvents.size() >= 5) {// 每5个上报一次
                this.uploadAdImp(new ArrayList<>(mEvents));
                mEvents.clear();
            }
        }
    }

    /**
     * 立即上报未发送的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nowUpload(NowUploadEvent event) {
        // Everything in the memory batch is already in the table, so sending the table covers it.
        // Clearing the list keeps those events out of a later batch.
        mEvents.clear();
        List<AdEvent> allEvents = DataSupport.findAll(AdEvent.class);//查表获取所有以前未上报成功的事件
        // An empty table sends no request.
        if (allEvents != null && allEvents.size() != 0)
            this.uploadAdImp(allEvents);
    }

    /**
     * Adds the shared request parameters plus an "events" JSON array, then posts them. The result
     * arrives through the callback, which runs after this method returns.
     */
    private void uploadAdImp(List<AdEvent> events) {
        HashMap<String, String> requestParams = getRequestParams();
        requestParams.put("events", generateEventParams(events));
        startHttp(InterfaceAddress.URL_UPLOAD_AD_EVENT, requestParams, new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int id, String json) throws IOException {
                LogUtil.d("uploadAdImp result : " + json);
                LogUtil.e("小王返回成功111");
                return JSON.parseObject(json, ApiStringResponse.class);
            }

            @Override
            public void onSuccessCallback(int id, Object t) {
                ApiStringResponse response = (ApiStringResponse) t;
                if (response != null) {
                    if (response.isSuccessed()) {

                        // 从数据库中清除掉上报成功的事件
                        long[] ids = new long[events.size()];
                        // Each id was assigned when the event was saved in receverAdEvent. The ids
                        // are read from the list this upload was given.
                        for (int i = 0; i < ids.length; i++) {
                            ids[i] = events.get(i).getId();
                        }

                        // Example: ids {3, 7} give the clause "id = 3 or id = 7", and deleteAll
                        // returns how many rows it removed.
                        int deleteAll = DataSupport.deleteAll(AdEvent.class, getWhereOfIdsWithOr(ids));

                        // This empties the list passed in: the copied batch, or the findAll result
                        // from nowUpload.
                        events.clear();
                        mEvents.clear();

                        LogUtil.e("小王返回成功222");
                        LogUtil.e("deleteAll result : " + deleteAll + "");
                    } else {
                        LogUtil.e("小王返回未成功1");
                    }
                } else {
                    LogUtil.e("小王返回未成功2");
                }
            }

            // On failure the rows stay in the database until the next nowUpload.
            @Override
            public void onFailureCallback(int id, int errorCode, Exception e) {
                LogUtil.e("小王返回失败");
                LogUtil.d("uploadAdImp result : onFailureCallback" + e.getMessage());
            }
        });

    }

    /**
     * Joins "id = n" terms with " or ". An empty array yields an empty clause.
     */
    protected String getWhereOfIdsWithOr(long[] ids) {
        StringBuilder builder = new StringBuilder();
        boolean hasOr = false;
        for (long id : ids) {
            if (hasOr) {
                builder.append(" or ");
            }
            builder.append("id = ");
            builder.append(id);
            hasOr = true;
        }
        // The clause goes through LitePal's changeCase so its text follows the case setting
        // LitePal applies to names.
        String whereClause = BaseUtility.changeCase(builder.toString());
        LogUtil.d(" whereClause : " + whereClause);
        return whereClause;
    }

    /**
     * The single event is wrapped in a list so the payload has the same array shape as a batch.
     */
    private void uploadAdClick(final AdEvent event) {
        ArrayList<AdEvent> events = new ArrayList<>();
        events.add(event);

        HashMap<String, String> requestParams = getRequestParams();
        requestParams.put("events", generateEventParams(events));
        startHttp(InterfaceAddress.URL_UPLOAD_AD_EVENT, requestParams, new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int id, String json) throws IOException {
                LogUtil.d("uploadAdClick result : " + json);
                return JSON.parseObject(json, ApiStringResponse.class);
            }

            @Override
            public void onSuccessCallback(int id, Object t) {
                ApiStringResponse response = (ApiStringResponse) t;
                if (response != null) {
                    // Only a parsed response that reports success removes the event's own row.
                    // Every other outcome leaves the row for nowUpload.
                    if (response.isSuccessed()) {

                        // 从数据库中清除掉上报成功的事件
                        int delete = event.delete();

                        LogUtil.e("上报返回成功");
                        LogUtil.d("delete result : " + delete + "");
                    } else {
                        LogUtil.e("上报返回失败1");
                    }
                } else {
                    LogUtil.e("上报返回失败2");
                }
            }

            @Override
            public void onFailureCallback(int id, int errorCode, Exception e) {
                LogUtil.e("上报返回失败3");
            }
        });


    }

    private String generateEventParams(Object resultAdItems) {

        // The events are serialized twice, once for this log line and once for the return value.
        // The same filter controls which fields appear each time.
        LogUtil.e("上报事件的JSON：" + JSON.toJSONString(resultAdItems, new AdEventPropertyFilter()));
        return JSON.toJSONString(resultAdItems, new AdEventPropertyFilter());
    }

    private HashMap<String, String> getRequestParams() {
        // Starts from the base parameters. user_id is added only when the application holds a
        // current user; otherwise it is absent.
        HashMap<String, String> params = UtilsHelper.getBaseParams(this);
        UserModel user = ((ChatRoomApplication) getApplication()).getUser_2();
        if (user != null)
            params.put("user_id", user.getUser_id());

        return params;
    }


    /**
     * Sends a POST with 30-second connect and read timeouts. convertSuccess reads the body and
     * passes it to onParseCallback. Whatever that returns becomes t in onSuccess. The id handed to
     * the callbacks is always 1.
     */
    private void startHttp(String url, HashMap<String, String> params, final NetAndParseCallback callback) {
        try {
            BaseRequest request = OkGo.post(url);
            request.params(params);
            request.connTimeOut(30 * 1000);
            request.readTimeOut(30 * 1000);

            request.execute(new AbsCallback() {
                @Override
                public void onSuccess(Object t, Call call, Response response) {
                    if (callback != null)
                        callback.onSuccessCallback(1, t);
                }

                @Override
                public Object convertSuccess(Response response) throws Exception {
                    // The response body can be read only once, so the string is captured here and
                    // passed on.
                    String json = response.body().string();
                    if (callback != null) {
                        return callback.onParseCallback(1, json);
                    }
                    // With no callback, the raw JSON string becomes the success value.
                    return json;
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    if (callback != null)
                        // 网络异常时没有响应
                        callback.onFailureCallback(1, response != null ? response.code() : -1, e);
                }
            });
        } catch (final Exception e) {
            // If building the request throws, the exception is only printed and no callback is
            // called.
            e.printStackTrace();
        }
    }

    /**
     * Empty; called from onCreate.
     */
    private void initNetCallback() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }
}
