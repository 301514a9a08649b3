/*
 * Shows the message tab, which holds five areas. There is a vertical list of recent chats, a
 * vertical list of push-message categories (type 1 and type 2) read from the local greenDAO
 * database, a horizontal strip of people with open rooms, and a horizontal strip of online users;
 * the two strips are filled from POST requests. initView builds the lists and registers with
 * EventBus, initAdapter creates the backing lists and adapters and starts loading, and
 * initListener wires the clicks. Incoming PushMsgModel events and worker-thread deletions keep the
 * categories current. Pull-to-refresh reruns the same loads, and unread state goes out as
 * EventRedPoint events.
 */
package com.zenmemex.chatroom.msg.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.app.ChatRoomApplication;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.chatroom.ReadyJoinRoomEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.PushMsgModel;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.msg.activity.SystemMsgDetailActivity;
import com.zenmemex.chatroom.msg.activity.UnreadMsgActivity;
import com.zenmemex.chatroom.msg.adapter.OpenRoomPeopleAdapter;
import com.zenmemex.chatroom.msg.adapter.RecentMsgAdapter;
import com.zenmemex.chatroom.msg.adapter.SysMsgAdapter;
import com.zenmemex.chatroom.msg.dialog.DeleteMsgDialog;
import com.zenmemex.chatroom.msg.inter.DeleteMsgCallBack;
import com.zenmemex.chatroom.msg.manager.DropManager;
import com.zenmemex.chatroom.msg.module.EventRedPoint;
import com.zenmemex.chatroom.msg.module.EventRefreshSysMsg;
import com.zenmemex.chatroom.msg.module.FriendBean;
import com.zenmemex.chatroom.msg.module.MsgCategory;
import com.zenmemex.chatroom.msg.module.OpenRoomPeople;
import com.zenmemex.chatroom.msg.module.RecentContactBean;
import com.zenmemex.chatroom.msg.share.ToastHelper;
import com.zenmemex.chatroom.msg.view.DropFake;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.ui.adapter.msg.UserNewMsgAdapter;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.RecycleViewDivider;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;
import com.zenmemex.chatroom.utils.Util;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.WhereCondition;

public class MsgFragment extends BaseHasPullToRefreshFragment {
    /**
     * Request codes passed to startHttp and handed back to mCallback. mCallback switches on them
     * to choose the JSON type to parse into and the success handling to run.
     */
    private static final int REQUEST_OPEN_ROOM_PEOPLE = 1000;
    private static final int GET_USER_ROOM_LIST = 1001;
    @Bind(R.id.store_house_ptr_frame)
    PtrClassicFrameLayout store_house_ptr_frame;
    @Bind(R.id.open_room_people_linear_id)
    LinearLayout mOpenRoomPeopleLinear;
    private RecentMsgAdapter mRecentMsgAdapter;
    private OpenRoomPeopleAdapter mOpenRoomPeopleListAdapter;
    //最近消息聊天记录数据源
    private List<RecentContactBean> mContactList;
    private List<RecentContactBean> mNotFriendContactList;
    @Bind(R.id.default_no_data_linear_id)
    LinearLayout mDefaultNoDataLinear;
    @Bind(R.id.default_no_data_tv_id)
    TextView mDefaultNoDataTv;
    @Bind(R.id.tv_recent_content)
    TextView tv_recent_content;
    @Bind(R.id.unread_number_tip)
    DropFake unread_number_tip;
    @Bind(R.id.rv_weidu)
    RelativeLayout rv_weidu;
    @Bind(R.id.online_users_room)
    RecyclerView online_users_room;

    //统计未读消息
    private int mUnreadCount = 0;
    private int mTotalUnreadCount = 0;
    private int feiWeiNumber;
    private SysMsgAdapter mSysMsgAdapter;
    /**
     * This list is handed to the category through setmListPushModel. Clearing or appending here
     * therefore changes what the category row holds.
     */
    private List<PushMsgModel> mSysMsgList;
    private List<PushMsgModel> mWoWoMsgList;
    /**
     * One instance per type is reused across database reloads and push events. mMsgCategoryList
     * therefore holds the same objects that receiverMsg and addMsgToCategory mutate in place.
     */
    private MsgCategory mSysCategory;
    private MsgCategory mWoWoCategory;
    private List<MsgCategory> mMsgCategoryList;
    private List<OpenRoomPeople> mOpenRoomPeopleList;
    //显示默认图片
    @Bind(R.id.default_no_data_iv_id)
    ImageView mDefaultNoDataIv;
    //消息标记
    public static final int MESSAGE = 1;
    @Bind(R.id.recent_msg_rv_id)
    RecyclerView mMainRecyclerView;
    @Bind(R.id.sys_msg_rv_id)
    RecyclerView mSysMsgRecyclerView;
    @Bind(R.id.open_room_rv_id)
    RecyclerView mRoomPeopleListRecyclerView;

    /**
     * Backs userNewMsgAdapter. The success handler clears and refills this same list instead of
     * replacing it, so the adapter keeps pointing at it.
     */
    private List<FriendBean> data;


    @Override
    public void onPullToRefresh() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent. ButterKnife then fills the @Bind fields from
        // this root, so the RecyclerViews used below exist only after this call.
        mRootView = inflater.inflate(R.layout.msg_fragment_sub_msg, null);
        ButterKnife.bind(this, mRootView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMainRecyclerView.setLayoutManager(layoutManager);
        //添加分割线
        mMainRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0, SizeUtils.dp2px(1), getResources().getColor(R.color.main_background)));
        //设置布局管理者
        mMainRecyclerView.setLayoutManager(layoutManager);
        //设置RecyclerView固定大小优化
        mMainRecyclerView.setHasFixedSize(true);

        //设置滑动流畅
        mMainRecyclerView.setNestedScrollingEnabled(false);

        // The category list is vertical with a 1dp divider in the background colour, the same as
        // the recent-chat list above.
        LinearLayoutManager sysMsgLayoutManager = new LinearLayoutManager(getContext());
        sysMsgLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSysMsgRecyclerView.setLayoutManager(sysMsgLayoutManager);
        //添加分割线
        mSysMsgRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0, SizeUtils.dp2px(1), getResources().getColor(R.color.main_background)));

        LinearLayoutManager roomPeopleListLayoutManager = new LinearLayoutManager(getContext());
        roomPeopleListLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Open-room people scroll horizontally in a single row.
        mRoomPeopleListRecyclerView.setLayoutManager(roomPeopleListLayoutManager);

        //监听下拉刷新
        initPullToRefresh();

        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if the same subscriber registers twice, so the isRegistered check
            // lets initView run again on this instance. onDestroy undoes this registration.
            EventBus.getDefault().register(this);
        }

        online_users_room.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Five empty FriendBean placeholders fill the online-user strip until the
        // GET_USER_ROOM_LIST response arrives. A success replaces them, and an empty or failed
        // success clears them.
        if (data == null) {
            data = new ArrayList<>();
        } else {
            data.clear();
        }
        data.add(new FriendBean());
        data.add(new FriendBean());
        data.add(new FriendBean());
        data.add(new FriendBean());
        data.add(new FriendBean());

        userNewMsgAdapter = new UserNewMsgAdapter(mContext, R.layout.item_user_msg_adapter, data);
        online_users_room.setAdapter(userNewMsgAdapter);
    }

    @Override
    public void initValue() {


    }

    @Override
    public void initListener() {
        // Every listener here dereferences an adapter or list created in initAdapter, so
        // initAdapter must have run before this method.
        mRecentMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Util.isDoubleClick()) {

                    RecentContactBean recent = mContactList.get(position);
                }

            }
        });

        mRecentMsgAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes 20, which is above 2, so showLongClickMenu takes the chat branch.
                // Confirming the dialog then reaches deleteChate, which only removes the row from
                // the recent-chat adapter.
                showLongClickMenu(20, position);
                return false;
            }

        });

        mSysMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Util.isDoubleClick()) {
                    // position indexes mMsgCategoryList directly, because that is the list
                    // SysMsgAdapter was built over. The category's type goes to
                    // SystemMsgDetailActivity under "msg_type".
                    MsgCategory msgCategory = mMsgCategoryList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("msg_type", msgCategory.getType());
                    launchActivity(SystemMsgDetailActivity.class, bundle);
                }


            }
        });
        mSysMsgAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Util.isDoubleClick()) {
                    MsgCategory msgCategory = mMsgCategoryList.get(position);
                    // The category's type, not the row position, picks the dialog text and the
                    // delete path. The position is kept so the row can be removed from
                    // mMsgCategoryList after deletion.
                    showLongClickMenu(msgCategory.getType(), position);
                }


                return false;
            }
        });

        mOpenRoomPeopleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A null entry shows a toast. Otherwise a RoomModel carrying only the room id is
                // serialised to JSON and posted as a ReadyJoinRoomEvent.
                OpenRoomPeople openRoomPeople = mOpenRoomPeopleList.get(position);
                if (openRoomPeople != null) {
                    RoomModel roomModel = new RoomModel();
                    roomModel.setRoom_id(openRoomPeople.getRoom_id());
                    EventUtil.post(new ReadyJoinRoomEvent(mContext, BaseJson.toJson(roomModel)));

                } else {
                    ToastHelper.showToast(mContext, "没有获取到房间对象");
                }


            }
        });


        // 跳转未读消息
        rv_weidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(UnreadMsgActivity.class);
            }
        });
    }

    /**
     * 长按菜单
     *
     * @param msgType
     * @param position
     */
    private void showLongClickMenu(final int msgType, final int position) {
        // Type 1 asks to delete the system-message record, and type 2 asks about the type-2
        // record. Any other value reads mContactList at position and asks about a chat history, so
        // that value must index a valid recent contact.
        String content = "";
        if (msgType == 1) {
            content = "要删除" + "系统消息" + "的记录?";
        } else if (msgType == 2) {
            content = "要删除" + "声泡语音小报" + "的记录?";
        } else {
            RecentContactBean nearContactBean = mContactList.get(position);
            String nickname = "";
            content = "要删除" + "和" + nickname + "的聊天记录？";
        }
        new DeleteMsgDialog(mContext, content, new DeleteMsgCallBack() {
            @Override
            public void delete() {
                // Types up to 2 go to the database delete; for example, 1 leads to deleteMsg(1,
                // position). Larger values such as 20 remove the row from the recent-chat list
                // only.
                if (msgType <= 2) {
                    deleteMsg(msgType, position);
                } else {
                    RecentContactBean nearContactBean = mContactList.get(position);
                    deleteChate(nearContactBean, position);
                }
            }
        }).show();

    }

    /**
     * 删除最近聊天记录
     *
     * @param nearContactBean
     */
    private void deleteChate(RecentContactBean nearContactBean, int position) {
        //从最近聊天记录中移除
        mRecentMsgAdapter.remove(position);
        //刷新页面数据源
        mRecentMsgAdapter.notifyDataSetChanged();
        //判断是否有最近聊天记录
        setNoMsg();
    }


    /**
     * The database deletes run on a new thread so they do not block the UI. Completion is sent
     * back through runOnUiThread because handlerSuccess changes lists bound to adapters and views.
     * The try/catch only covers creating and starting the thread; exceptions thrown inside run are
     * not caught here.
     */
    private void deleteMsg(final int msgType, final int position) {

        try {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    deleteDbSysMsg(msgType, new DeleteDbMsgCallBack() {

                        @Override
                        public void deleteMsgFinish() {
                            mContext.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {

                                    handlerSuccess(msgType, position);
                                }
                            });
                        }
                    });
                }
            }).start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除成功后更新界面
     *
     * @param msgType
     * @param position
     */
    private void handlerSuccess(final int msgType, final int position) {
        // Type 1 clears the system list, and every other type clears the type-2 list. The category
        // is then removed at the position captured when the menu opened.
        if (msgType == 1) {
            mSysMsgList.clear();
        } else {
            mWoWoMsgList.clear();
        }
        mMsgCategoryList.remove(position);

        if (msgType == 1) {
            // Resets the stored counters that isNoMsg reads, so the deleted type no longer counts
            // as having messages.
            SharedPreferencesUtils.setParam(mContext, "SYS_MSG_NUM", 0);
        } else if (msgType == 2) {
            SharedPreferencesUtils.setParam(mContext, "WOWO_MSG_NUM", 0);
        }
        // This fragment is itself subscribed, so the post comes back to onRefreshSysMsg on the
        // main thread. That handler redraws the category list and re-evaluates the red point.
        EventBus.getDefault().post(new EventRefreshSysMsg());

        setNoMsg();
    }

    /**
     * 删除数据库中的系统消息记录
     */
    private void deleteDbSysMsg(final int msgType, DeleteDbMsgCallBack callBack) {

        // Loads all rows of this type, newest first. With none, a toast is shown on the UI thread
        // and the callback is not invoked, so the lists and views stay unchanged.
        List<PushMsgModel> sysMsgModels = getMsgFromDb(msgType);
        if (sysMsgModels != null && sysMsgModels.size() > 0) {
            for (int i = 0; i < sysMsgModels.size(); i++) {
                PushMsgModel pushMsgModel = sysMsgModels.get(i);
                ChatRoomApplication application = (ChatRoomApplication) mContext.getApplication();
                // Each row is deleted through the application's DAO session on the worker thread.
                // The callback fires once, after the last row.
                application.getDaoSession( ).delete(pushMsgModel);
            }
            callBack.deleteMsgFinish( );
        } else {
            mContext.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ToastHelper.showToast(mContext, "还没有收到消息哦~");
                }
            });

        }
    }

    /**
     * 按消息类型从数据库中查询，时间倒序
     */
    private List<PushMsgModel> getMsgFromDb(int msgType) {
        // StringCondition is inserted as raw SQL into the WHERE clause, so the ORDER BY travels
        // after the condition. For msgType 2 the clause reads " MSG_TYPE = 2 ORDER BY DATETIME
        // DESC", which puts the newest row at index 0, and addMsgToCategory relies on that.
        return ((ChatRoomApplication) mContext.getApplication()).getDaoSession().queryBuilder(PushMsgModel.class)
                .where(new WhereCondition.StringCondition(" MSG_TYPE = " + msgType + " ORDER BY DATETIME DESC")).build()
                .list();
    }

    /**
     * Called by deleteDbSysMsg on the worker thread, only after every matching row is deleted.
     */
    private interface DeleteDbMsgCallBack {
        void deleteMsgFinish();
    }


    private UserNewMsgAdapter userNewMsgAdapter;

    public void requestOpenPeopleList() {
        // Sends the base parameters plus the user's wowo_id. The response returns through
        // mCallback under REQUEST_OPEN_ROOM_PEOPLE.
        HashMap<String, String> entity = getBaseParams();
        entity.put("wowo_id", mUser.getWowo_id());
        startHttp("POST", InterfaceAddress.URL_GET_OPEN_PEOPLE_LIST, entity, REQUEST_OPEN_ROOM_PEOPLE);
    }

    public void getUserOnlineList() {
        HashMap<String, String> entity = getBaseParams();
        entity.put("wowo_id", mUser.getWowo_id());
        // Same request shape as requestOpenPeopleList. The response is parsed as FriendBean items
        // and fills the online-user strip.
        startHttp("POST", InterfaceAddress.URL_GET_USER_ROOM_LIST, entity, GET_USER_ROOM_LIST);
    }

    @Override
    public void initAdapter() {
        // The lists are created before the adapters because each adapter is built over one of
        // these list objects. Later code mutates them in place and notifies the adapters, so these
        // references must not be reassigned.
        mContactList = new ArrayList<>();
        mNotFriendContactList = new ArrayList<>();
        mMsgCategoryList = new ArrayList<>();
        mOpenRoomPeopleList = new ArrayList<>();
        mSysMsgList = new ArrayList<>();
        mWoWoMsgList = new ArrayList<>();

        mSysCategory = new MsgCategory();
        mWoWoCategory = new MsgCategory();
        mRecentMsgAdapter = new RecentMsgAdapter(mContext, R.layout.msg_item_recent, mContactList);
        mRecentMsgAdapter.bindToRecyclerView(mMainRecyclerView);

        mSysMsgAdapter = new SysMsgAdapter(mContext, R.layout.msg_item_recent, mMsgCategoryList);
        mSysMsgAdapter.bindToRecyclerView(mSysMsgRecyclerView);

        mOpenRoomPeopleListAdapter = new OpenRoomPeopleAdapter(mContext, R.layout.msg_item_recent_open_room_list, mOpenRoomPeopleList);
        mOpenRoomPeopleListAdapter.bindToRecyclerView(mRoomPeopleListRecyclerView);

        //初始化系统消息
        initSysMsg();
        // Starts the first load of every area: the database categories synchronously, then the two
        // POST requests.
        loadRecentList();
        requestOpenPeopleList();
        getUserOnlineList();

    }

    /**
     * 监听通知栏消息事件
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushMsg(PushMsgModel messageEvent) {
        // Types 1 and 2 update their own category. Any other type still counts as unread and still
        // posts the red-point event.
        if (messageEvent != null) {
            if (messageEvent.getMsg_type() == 1) {
                receiverMsg(mSysCategory, messageEvent, mSysMsgList);
            } else if (messageEvent.getMsg_type() == 2) {
                receiverMsg(mWoWoCategory, messageEvent, mWoWoMsgList);
            }

            // Hides the empty-state view once any category exists. This handler never shows it
            // again.
            if (mMsgCategoryList.size() > 0) {
                mDefaultNoDataLinear.setVisibility(View.GONE);
            }

            mSysMsgAdapter.notifyDataSetChanged();

            // Every push adds one, whatever its type, and the running total is posted with code 1.
            mUnreadCount++;
            EventUtil.post(new EventRedPoint(1, mUnreadCount));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSysMsg(EventRefreshSysMsg event) {
        // Redraws the category rows after handlerSuccess changed them, then lets hideRedPoint
        // decide what to post.
        mSysMsgAdapter.notifyDataSetChanged();
        hideRedPoint();
    }

    private void hideRedPoint() {
        // A positive count reposts code 1 with the count. A zero count posts code 3 only when
        // isNoMsg confirms both stored counters are also zero; otherwise nothing is posted.
        if (mUnreadCount > 0) {
            EventUtil.post(new EventRedPoint(1, mUnreadCount));
        } else if (isNoMsg()) {
            EventUtil.post(new EventRedPoint(3, mUnreadCount));
        }
    }

    private boolean isNoMsg() {
        // getParam returns an Object that is cast to int, and 0 is the default when the key is
        // absent.
        int sysMsgNumber = (int) SharedPreferencesUtils.getParam(mContext, "SYS_MSG_NUM", 0);
        int wowoMsgNumber = (int) SharedPreferencesUtils.getParam(mContext, "WOWO_MSG_NUM", 0);

        return (sysMsgNumber <= 0 && wowoMsgNumber <= 0 && mUnreadCount <= 0);
    }

    private void receiverMsg(MsgCategory msgCategory, PushMsgModel messageEvent, List<PushMsgModel> msgList) {

        // The event is appended at the end, after any rows loaded newest-first from the database.
        msgList.add(messageEvent);
        msgCategory.setmListPushModel(msgList);
        msgCategory.setRecentMsg(messageEvent.getContent());
        // datetime must be a numeric string. Otherwise parseLong throws NumberFormatException and
        // the event handler stops before notifying the adapter.
        msgCategory.setTime(Long.parseLong(messageEvent.getDatetime()));
        msgCategory.setType(messageEvent.getMsg_type());
        // Because the same category instance is updated on every push, this check keeps it in the
        // list once instead of adding a row per message.
        if (!mMsgCategoryList.contains(msgCategory)) {
            mMsgCategoryList.add(msgCategory);
        }
    }

    private void initSysMsg() {

        queryPushMsg();

    }

    private void queryPushMsg() {
        // The list is cleared and rebuilt. The type-1 category is added before the type-2 one, so
        // the type-1 row comes first when both are present.
        mMsgCategoryList.clear();

        addMsgToCategory(mSysCategory, 1);
        addMsgToCategory(mWoWoCategory, 2);

        if (mMsgCategoryList.size() > 0) {
            // The list is only redrawn when at least one category was added.
            mSysMsgAdapter.notifyDataSetChanged();
        }
    }

    private void addMsgToCategory(MsgCategory msgCategory, int msgType) {
        List<PushMsgModel> pushMsgModels = getMsgFromDb(msgType);
        // Picks the backing list by type. The database rows replace its contents only when the
        // query returned something.
        List<PushMsgModel> msgList = msgType == 1 ? mSysMsgList : mWoWoMsgList;
        if (pushMsgModels != null && pushMsgModels.size() > 0) {
            msgList.clear();
            for (int i = 0; i < pushMsgModels.size(); i++) {
                PushMsgModel pushMsgModel = pushMsgModels.get(i);
                // Rows arrive newest first, so index 0 supplies the row's preview text, time and
                // type.
                if (i == 0) {
                    msgCategory.setRecentMsg(pushMsgModel.getContent());
                    msgCategory.setTime(Long.parseLong(pushMsgModel.getDatetime()));
                    msgCategory.setType(pushMsgModel.getMsg_type());
                }
                msgList.add(pushMsgModel);
            }
            if (msgList.size() > 0) {
                msgCategory.setmListPushModel(msgList);
                mMsgCategoryList.add(msgCategory);

            }

        } else if (!mMsgCategoryList.contains(msgCategory)) {
            // With no stored rows the category is still listed, as a placeholder with time -1 and
            // empty text, so its row shows even when empty.
            msgCategory.setType(msgType);
            msgCategory.setTime(-1);
            msgCategory.setRecentMsg("");
            mMsgCategoryList.add(msgCategory);

        }
    }


    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {

            @Override
            public Object onParseCallback(int requestCode, String jsonStr) throws IOException {
                // Each request code maps to the response type its success branch casts to. Unknown
                // codes parse to null.
                switch (requestCode) {
                    case REQUEST_OPEN_ROOM_PEOPLE:
                        return JSON.parseObject(jsonStr, new TypeReference<ApiListResponse<OpenRoomPeople>>() {
                        });
                    case GET_USER_ROOM_LIST:
                        return JSON.parseObject(jsonStr, new TypeReference<ApiListResponse<FriendBean>>() {
                        });

                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object object) {
                // The loading dialog is closed for every successful request before the switch.
                closeLoadingDialog();
                ApiListResponse<OpenRoomPeople> response;
                ApiListResponse<FriendBean> response2;

                switch (requestCode) {
                    case REQUEST_OPEN_ROOM_PEOPLE:
                        response = (ApiListResponse<OpenRoomPeople>) object;
                        // A success with a non-empty list replaces the open-room list and shows
                        // its section. A success with a null or empty list hides the section. A
                        // non-success response shows the server message, and a null response
                        // changes nothing.
                        if (response != null && response.isSuccessed()) {

                            List<OpenRoomPeople> roomPeoplesList = response.getResult();
                            if (roomPeoplesList != null && roomPeoplesList.size() > 0) {
                                mOpenRoomPeopleList.clear();
                                mOpenRoomPeopleList.addAll(roomPeoplesList);
                                // setNewData receives the same list object the adapter was created
                                // with, now refilled.
                                mOpenRoomPeopleListAdapter.setNewData(mOpenRoomPeopleList);
                                mOpenRoomPeopleLinear.setVisibility(View.VISIBLE);
                            } else {
                                mOpenRoomPeopleLinear.setVisibility(View.GONE);
                            }

                        } else if (response != null) {
                            showToast(response.getMsg());
                        }
                        break;
                    case GET_USER_ROOM_LIST:
                        response2 = (ApiListResponse<FriendBean>) object;
                        // Every outcome other than a successful non-empty list clears data and
                        // hides the strip. That includes removing the five placeholders from
                        // initView.
                        if (response2 != null && response2.isSuccessed()) {

                            List<FriendBean> roomPeoplesList2 = response2.getResult();
                            if (roomPeoplesList2 != null) {
                                if (roomPeoplesList2.size() > 0) {
                                    data.clear();
                                    data.addAll(roomPeoplesList2);
                                    userNewMsgAdapter.setNewData(data);
                                    online_users_room.setVisibility(View.VISIBLE);
                                } else {
                                    online_users_room.setVisibility(View.GONE);
                                    data.clear();
                                    userNewMsgAdapter.notifyDataSetChanged();
                                }

                            } else {
                                online_users_room.setVisibility(View.GONE);
                                data.clear();
                                userNewMsgAdapter.notifyDataSetChanged();
                            }

                        } else {
                            online_users_room.setVisibility(View.GONE);
                            data.clear();
                            userNewMsgAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorNo, Exception e) {
                // A failure only closes the dialog. Lists and visibility stay as they were, so the
                // placeholders remain on the first load.
                closeLoadingDialog();
            }

        };
    }

    /**
     * Stores the given type in the arguments under "type".
     */
    public static MsgFragment getInstance(int type) {
        MsgFragment msgSubFragment = new MsgFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        msgSubFragment.setArguments(bundle);
        return msgSubFragment;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onDestroy() {
        // Pairs with the registration in initView. Clearing the DropManager listener stops that
        // singleton from keeping a callback into this fragment.
        EventBus.getDefault().unregister(this);
        DropManager.getInstance().setDropListener(null);
        super.onDestroy();

    }

    /**
     * 下拉刷新
     */
    private void initPullToRefresh() {
        final MaterialHeader header = new MaterialHeader(mContext);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the width and sizes to
        // its content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, 30, 0, 30);
        header.setPtrFrameLayout(store_house_ptr_frame);
        store_house_ptr_frame.setHeaderView(header);
        // A resistance of 2.7 moves the content less than the finger. A ratio of 1.2 means the
        // header must be pulled to 1.2 times its height. With pull-to-refresh set to false, the
        // refresh starts on release rather than while still pulling.
        store_house_ptr_frame.setResistance(2.7f);
        store_house_ptr_frame.setRatioOfHeaderHeightToRefresh(1.2f);
        store_house_ptr_frame.setDurationToClose(200);
        store_house_ptr_frame.setDurationToCloseHeader(1000);
        store_house_ptr_frame.setPullToRefresh(false);
        store_house_ptr_frame.setKeepHeaderWhenRefresh(true);
        store_house_ptr_frame.disableWhenHorizontalMove(true);
        store_house_ptr_frame.addPtrUIHandler(header);
        // The 1500 ms minimum keeps the header visible for that long even though closePtrFrame is
        // called right after refresh.
        store_house_ptr_frame.setLoadingMinTime(1500);
        store_house_ptr_frame.setPinContent(true);

        store_house_ptr_frame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After 200 ms, refresh runs and closePtrFrame follows right after it returns,
                // without waiting for the HTTP callbacks.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                        closePtrFrame();
                    }
                }, 200);
            }
        });


    }

    /**
     * Repeats the loads from initAdapter, rebuilding the categories from the database and
     * re-sending both POST requests.
     */
    private void refresh() {
        loadRecentList();
        queryPushMsg();
        requestOpenPeopleList();
        getUserOnlineList();
    }

    private void setNoMsg() {
        // The empty-state view shows only when both the recent-chat list and the category list are
        // empty. It runs after each deletion.
        if (mContactList.size() <= 0 && mMsgCategoryList.size() <= 0) {
            mDefaultNoDataIv.setBackgroundResource(R.drawable.msg_ic_default_news);
            mDefaultNoDataTv.setText("暂无消息");
            mDefaultNoDataLinear.setVisibility(View.VISIBLE);
        } else {
            mDefaultNoDataLinear.setVisibility(View.GONE);

        }
    }

    private void closePtrFrame() {
        // The field becomes null when ButterKnife unbinds, and the delayed refresh runnable may
        // fire after that.
        if (store_house_ptr_frame != null) {
            store_house_ptr_frame.refreshComplete();
        }
    }

    private void loadRecentList() {
        //TODO 获取最近的消息内容
    }

}
