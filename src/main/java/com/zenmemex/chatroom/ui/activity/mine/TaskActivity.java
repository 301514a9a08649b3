/*
 * Shows a list of tasks and a sign-in progress bar toward the next gift, loading both from the
 * server at start, on every resume and, for the list, on pull-to-refresh. Every request goes
 * through startHttp with a request code; the single callback built in initNetCallback parses each
 * response by that code and then applies it, so a code, its parse type and its success-side cast
 * must match. Task actions arrive as EventBus events: following an account opens a dialog that
 * copies a name and launches an external app, sending a message fetches a random user and starts
 * messaging them, sharing opens a share dialog, and claiming a reward posts an update and reloads
 * the list. The activity registers on the bus in initView and unregisters in onDestroy.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.mine.GetTaskMoneyEvent;
import com.zenmemex.chatroom.event.mine.MainPageChangeEvent;
import com.zenmemex.chatroom.event.mine.TASK_TYPE_LOOK_GZH_Event;
import com.zenmemex.chatroom.event.mine.TASK_TYPE_SEND_MSG_Event;
import com.zenmemex.chatroom.event.mine.TASK_TYPE_SHARE_Event;
import com.zenmemex.chatroom.interfaces.DialogOKCallBack;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.tab_mine.SignModel;
import com.zenmemex.chatroom.model.tab_mine.TaskListModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.msg.manager.YxSendMsgManagerLiuQN;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;
import com.zenmemex.chatroom.ui.activity.ToNewWebActivity;
import com.zenmemex.chatroom.ui.adapter.tab_mine.TaskListAdapter;
import com.zenmemex.chatroom.ui.dialog.LookGZHDialog;
import com.zenmemex.chatroom.ui.dialog.ShareNewDialog;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class TaskActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @Bind(R.id.tv_lianxu_day)
    TextView tvLianxuDay;
    @Bind(R.id.tv_shengyu_day)
    TextView tvShengyuDay;
    @Bind(R.id.progesss_value1)
    TextView progesssValue1;
    @Bind(R.id.progesss1)
    ProgressBar progesss1;
    @Bind(R.id.iv_gift)
    ImageView ivGift;
    @Bind(R.id.full)
    RelativeLayout full;
    @Bind(R.id.tv_sign)
    TextView tvSign;

    /**
     * The list is replaced whole by each successful list response and passed to the adapter with
     * setNewData.
     */
    TaskListAdapter mAdapter;
    List<TaskListModel> list;

    /**
     * Stays null until the first successful sign response; RefreshUI treats null as zero progress
     * with the day label hidden, and a failed sign load keeps the previous value.
     */
    SignModel signModel = null;

    @Override
    public void initView() {
        setContentView(R.layout.activity_task);
        ButterKnife.bind(this);
        EventUtil.register(this);
        // Both loads are started without waiting; their results are applied in onSuccessCallback,
        // matched by request code.
        GetList();
        GetSign();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume means changes made while another screen was in front, such as
        // on the sign-in page opened from tvSign, appear when the user returns.
        GetList();
        GetSign();
    }

    private void RefreshUI() {
        // Any exception while filling the views is printed and swallowed, which can leave the
        // views partly updated.
        try {
            if (signModel == null) {
                progesss1.setProgress(0);
                progesssValue1.setVisibility(View.INVISIBLE);
            } else {
                // Multiplying by 1f forces float division so the ratio is not truncated to zero.
                // For example, 3 signed days toward a 7-day gift gives 3/7*100 ≈ 42.86, which
                // becomes progress 42, with label "3" and 7-3 = 4 remaining days in the text.
                float k = signModel.getGift_sign() * 1f / signModel.getGift_total() * 100;
                progesss1.setProgress((int) k);
                progesssValue1.setText("" + signModel.getGift_sign());
                // Positioning is deferred because it depends on the rendered widths of the bar.
                setPosWay1();
                tvLianxuDay.setText("" + signModel.getSign_total());
                tvShengyuDay.setText("距离下一个礼物还剩" + (signModel.getGift_total() - signModel.getGift_sign()) + "天");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setPosWay1() {
        // The 100 ms delay gives layout a chance to run first, so setPos reads measured widths
        // rather than zero from views not yet laid out.
        progesssValue1.postDelayed(new Runnable() {
            public void run() {
                setPos();
            }
        }, 100);
    }

    /**
     * Places the day label at the point on the bar matching the current progress: left margin =
     * 18dp + bar width × progress/100. For example, a 600 px bar at progress 42 gives 252 px plus
     * 18dp in pixels. The label's own width is only logged, not subtracted, so the label's left
     * edge sits on that point. The cast requires the label's parent to supply margin layout
     * params. The label is made visible at the end, undoing the hide that RefreshUI applies when
     * there is no sign data.
     */
    public void setPos() {
        Log.e("w=====", getWindowManager().getDefaultDisplay().getWidth() + "");
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) progesssValue1
                .getLayoutParams();
        float f = progesss1.getProgress() / (float) 100;
        int textwidth = progesssValue1.getWidth();
        int progressWidth = progesss1.getWidth();
        LogUtil.e("进度===" + f);
        LogUtil.e("天数框宽度===" + textwidth);
        LogUtil.e("进度条总宽===" + progressWidth);
        layoutParams.leftMargin = SizeUtils.dp2px(18) + (int) (progressWidth * f);
        progesssValue1.setLayoutParams(layoutParams);
        progesssValue1.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register in initView, so the bus stops delivering events to a
        // destroyed activity.
        EventUtil.unregister(this);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initListener() {
        ivGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("To H5");
            }
        });
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the sign-in page in the in-app web screen without a title bar; the new
                // sign state only shows up through the reload in onResume.
                Intent t = new Intent(mContext, ToNewWebActivity.class);
                t.putExtra("url", InterfaceAddress.URL_SIGN);
                t.putExtra("need_title", false);
                launchActivity(t);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initAdapter() {
        mAdapter = new TaskListAdapter(mContext, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(mAdapter);
        // Disabling header content translation keeps the list from sliding down while the refresh
        // header is shown.
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads only the task list, not the sign data; the spinner is
                // stopped in both the success and the failure paths for URL_GET_LIST.
                GetList();
            }
        });
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                // Each request code maps to a fastjson TypeReference so the generic result type
                // survives parsing; an unknown code returns null, and onSuccessCallback then
                // matches no case.
                switch (requestCode) {
                    case URL_GET_LIST:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<TaskListModel>>() {
                        });
                    case URL_GET_RANDOM_USER:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    case URL_GET_TASK_MONEY:
                        return JSON.parseObject(response, new TypeReference<ApiStringResponse>() {
                        });
                    case URL_GET_SIGN:
                        return JSON.parseObject(response, new TypeReference<ApiObjResponse<SignModel>>() {
                        });
                }

                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object object) {
                // The loading dialog is closed for every response, including list and sign loads
                // that never opened it.
                closeLoadingDialog();
                switch (requestCode) {
                    case URL_GET_LIST:
                        ApiListResponse<TaskListModel> response1 = (ApiListResponse<TaskListModel>) object;
                        if (response1 != null && response1.isSuccessed()) {
                            // The new list replaces the old one rather than being appended to it.
                            list = response1.getResult();
                            mAdapter.setNewData(list);
                            srlRefreshLayout.finishRefresh();
                        } else {
                            showToast("加载失败：" + (response1 != null ? response1.getMsg() : ""));
                            srlRefreshLayout.finishRefresh();
                        }
                        break;
                    case URL_GET_RANDOM_USER:
                        ApiObjResponse<UserModel> response2 = (ApiObjResponse<UserModel>) object;
                        if (response2 != null && response2.isSuccessed()) {
                            UserModel tempUser = response2.getResult();
                            LogUtil.e("xxx", "云信随机用户的ID==" + tempUser.getYunxin_accid());
                            // Message sending starts toward the returned user's account ID.
                            YxSendMsgManagerLiuQN.getInstance().startSendMsg(mContext, tempUser.getYunxin_accid(), true);
                        } else {
                            showToast("加载失败：" + (response2 != null ? response2.getMsg() : ""));
                        }
                        break;
                    case URL_GET_TASK_MONEY:
                        ApiStringResponse response3 = (ApiStringResponse) object;
                        if (response3 != null && response3.isSuccessed()) {
                            showToast("领取成功");
                            // After a successful claim the list is reloaded so the claimed task's
                            // state is shown.
                            GetList();
                        } else {
                            showToast(response3 != null ? response3.getMsg() : "领取失败");
                        }
                        break;
                    case URL_GET_SIGN:
                        ApiObjResponse<SignModel> response4 = (ApiObjResponse<SignModel>) object;
                        if (response4 != null && response4.isSuccessed()) {
                            // The stored model is what RefreshUI reads, so it must be set before
                            // the call.
                            signModel = response4.getResult();
                            RefreshUI();
                        } else {
                            showToast("加载失败：" + (response4 != null ? response4.getMsg() : ""));
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception e) {
                // Failures close the loading dialog and end a list refresh; no message is shown and
                // the fields keep their old values.
                closeLoadingDialog();
                // Only the list request drives the refresh spinner, so only it needs finishRefresh
                // here.
                if (requestCode == URL_GET_LIST) {
                    srlRefreshLayout.finishRefresh();
                }
            }
        };
    }

    // ---------------------------------------Butterknife绑定----------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    // ---------------------------------------网络请求----------------------------------------

    private static final int URL_GET_LIST = 100001;

    private void GetList() {
        HashMap<String, Object> map = getBaseParams();
        map.put("user_id", mUser.getUser_id());
        startHttp("POST", InterfaceAddress.URL_GET_TASK_LIST, map, URL_GET_LIST);
    }

    private static final int URL_GET_RANDOM_USER = 100002;

    private void GetRandom() {
        // The loading dialog opened here is closed by the callback on success or failure.
        showLoadingDialog(false);
        HashMap<String, Object> map = getBaseParams();
        map.put("wowo_id", mUser.getWowo_id());
        startHttp("POST", InterfaceAddress.URL_GET_RANDOM_USER, map, URL_GET_RANDOM_USER);
    }

    /**
     * This code has no loader method of its own; GetTaskMoneyEvent sends it with the task-update
     * endpoint.
     */
    private static final int URL_GET_TASK_MONEY = 100003;

    private static final int URL_GET_SIGN = 100004;

    private void GetSign() {
        HashMap<String, Object> map = getBaseParams();
        map.put("user_id", mUser.getUser_id());
        startHttp("POST", InterfaceAddress.URL_GET_SIGN, map, URL_GET_SIGN);
    }

    // ---------------------------------------EVENT----------------------------------------
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void MainPageChangeEvent(MainPageChangeEvent mMessageEvent) {
        // A change of main page closes this screen.
        finish();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void TASK_TYPE_LOOK_GZH_Event(TASK_TYPE_LOOK_GZH_Event mMessageEvent) {
        // The dialog text includes the account name from config; OK copies the same name to the
        // clipboard as plain text, shows a toast and then tries to open the external app.
        LookGZHDialog lookGZHDialog = new LookGZHDialog(mContext, "关注公众号：" + config.getGzh(), new DialogOKCallBack() {
            @Override
            public void onClickOK() {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", config.getGzh());
                clipboardManager.setPrimaryClip(clip);
                showToast("复制成功");
                getWechatApi();
            }

            @Override
            public void onClickCancel() {
            }
        });
        lookGZHDialog.show();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void TASK_TYPE_SEND_MSG_Event(TASK_TYPE_SEND_MSG_Event mMessageEvent) {
        GetRandom();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void TASK_TYPE_SHARE_Event(TASK_TYPE_SHARE_Event mMessageEvent) {
        ShareNewDialog shareNewDialog = new ShareNewDialog(mContext, false, null);
        shareNewDialog.show();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void GetTaskMoneyEvent(GetTaskMoneyEvent mMessageEvent) {
        showLoadingDialog(false);
        HashMap<String, Object> map = getBaseParams();
        map.put("user_id", mUser.getUser_id());
        // The claimed task is identified by the event's task id, sent as task_type, with
        // update_type fixed at "2".
        map.put("task_type", mMessageEvent.getTaskid());
        map.put("update_type", "2");
        startHttp("POST", InterfaceAddress.URL_SEND_TASK, map, URL_GET_TASK_MONEY);
    }

    // --------------打开微信--------------
    private void getWechatApi() {
        try {
            // Starts the external app's launcher activity by explicit component in a new task; if
            // that app is not installed, startActivity throws ActivityNotFoundException and a
            // toast asks the user to install it.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }
}
