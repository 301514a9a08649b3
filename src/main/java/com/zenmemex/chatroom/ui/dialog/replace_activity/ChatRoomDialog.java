package com.zenmemex.chatroom.ui.dialog.replace_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseActivityDialog;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.ChatOnPauseEvent;
import com.zenmemex.chatroom.event.Chat_SELECT_CAMRA_OnActivityResultEvent;
import com.zenmemex.chatroom.event.Chat_SELECT_PHOTO_OnActivityResultEvent;
import com.zenmemex.chatroom.event.GiftNewNumDismissEvent;
import com.zenmemex.chatroom.event.JudgeIsNewCanCloseRoomEvent;
import com.zenmemex.chatroom.event.LocalNewMusicEvent;
import com.zenmemex.chatroom.event.SendMicFaceEvent;
import com.zenmemex.chatroom.event.SendNewGiftEvent;
import com.zenmemex.chatroom.event.ShowServiceCloseDialogRoomEvent;
import com.zenmemex.chatroom.event.TellYouMicInfoEvent;
import com.zenmemex.chatroom.event.chatroom.AdminMenuCleanXDZEvent;
import com.zenmemex.chatroom.event.chatroom.AdminMenuMusicIsGift;
import com.zenmemex.chatroom.event.chatroom.AdminMenuMusicXDZEvent;
import com.zenmemex.chatroom.event.chatroom.AdminMenuShareEvent;
import com.zenmemex.chatroom.event.chatroom.AdminMenuTurnOnOffXDZEvent;
import com.zenmemex.chatroom.event.chatroom.AttentRoomEvent;
import com.zenmemex.chatroom.event.chatroom.ChatRoomIsCloseEvent;
import com.zenmemex.chatroom.event.chatroom.CleanOneXDZEvent;
import com.zenmemex.chatroom.event.chatroom.CloseRoomEvent;
import com.zenmemex.chatroom.event.chatroom.DissmissSmallRoom;
import com.zenmemex.chatroom.event.chatroom.DownMicEvent;
import com.zenmemex.chatroom.event.chatroom.DrawCompleteEvent;
import com.zenmemex.chatroom.event.chatroom.DrawLuckyEvent;
import com.zenmemex.chatroom.event.chatroom.GetOutEvent;
import com.zenmemex.chatroom.event.chatroom.GetOutShowDialogEvent;
import com.zenmemex.chatroom.event.chatroom.InviteMicEvent;
import com.zenmemex.chatroom.event.chatroom.LikeEvent;
import com.zenmemex.chatroom.event.chatroom.LineRemoveEvent;
import com.zenmemex.chatroom.event.chatroom.LineToTopEvent;
import com.zenmemex.chatroom.event.chatroom.LineUpDownEvent;
import com.zenmemex.chatroom.event.chatroom.MusicPlayControlEvent;
import com.zenmemex.chatroom.event.chatroom.NoLikeEvent;
import com.zenmemex.chatroom.event.chatroom.SendWelcomeMsgEvent;
import com.zenmemex.chatroom.event.chatroom.SetAdminEvent;
import com.zenmemex.chatroom.event.chatroom.SetRoomInfoOkEvent;
import com.zenmemex.chatroom.event.chatroom.ShowSmallRoomEvent;
import com.zenmemex.chatroom.event.chatroom.ShutDownEvent;
import com.zenmemex.chatroom.interfaces.DialogOKTimeCallBack;
import com.zenmemex.chatroom.model.MusicModel;
import com.zenmemex.chatroom.model.chatroom.BtnInfoModel;
import com.zenmemex.chatroom.model.chatroom.DrawGiftModel;
import com.zenmemex.chatroom.model.chatroom.LineNewUpModel;
import com.zenmemex.chatroom.model.chatroom.MicNewFaceModel;
import com.zenmemex.chatroom.model.chatroom.MicNewPlaceModel;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.model.chatroom.RoomMsgAndPushModel;
import com.zenmemex.chatroom.model.chatroom.SendGiftToUserModel;
import com.zenmemex.chatroom.model.chatroom.SendNewGiftModelAll;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.ui.activity.ToNewWebActivity;
import com.zenmemex.chatroom.ui.activity.chatroom.JuNewBaoActivity;
import com.zenmemex.chatroom.ui.activity.chatroom.RoomUserListActivity;
import com.zenmemex.chatroom.ui.activity.chatroom.SetRoomActivity;
import com.zenmemex.chatroom.ui.adapter.chatroom.MicNewPlace8Adapter;
import com.zenmemex.chatroom.ui.adapter.msg.RoomNewMsgAdapter;
import com.zenmemex.chatroom.ui.dialog.AdminMessagerDialog;
import com.zenmemex.chatroom.ui.dialog.AdminNewMenuDialog;
import com.zenmemex.chatroom.ui.dialog.BottomDialog;
import com.zenmemex.chatroom.ui.dialog.CardiacNewRankingDialog;
import com.zenmemex.chatroom.ui.dialog.GiftSendNewDialog;
import com.zenmemex.chatroom.ui.dialog.LineUpMicNewDialog;
import com.zenmemex.chatroom.ui.dialog.LuckyDrawDialog;
import com.zenmemex.chatroom.ui.dialog.MicFaceNewDialog;
import com.zenmemex.chatroom.ui.dialog.MusicListNewDialog;
import com.zenmemex.chatroom.ui.dialog.RoomKickingTimeDialog;
import com.zenmemex.chatroom.ui.dialog.RoomNoticeNewDialog;
import com.zenmemex.chatroom.ui.dialog.ShareNewDialog;
import com.zenmemex.chatroom.ui.dialog.UserInfoNewDialog;
import com.zenmemex.chatroom.ui.dialog.UserMyselfInfoDialog;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;
import com.zenmemex.chatroom.utils.UtilsHelper;
import com.zenmemex.chatroom.utils.msg.RoomMsgUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import okhttp3.Call;
import okhttp3.Response;

/**
 * The chat room: a full-screen dialog over MainActivity. Messages and seat changes travel as
 * RoomMsgUtil messages over the RTM channel named by room_id; the seat state is also kept in the
 * channel attribute "mic_info" for members who join later; voice goes through RtcEngine. Every
 * message the room sends is handled by the room itself too, so it shows in its own list.
 */
public class ChatRoomDialog extends BaseActivityDialog {

    @Bind(R.id.v_top)
    View vTop;
    @Bind(R.id.btn_back)
    LinearLayout btnBack;
    @Bind(R.id.iv_lock)
    ImageView ivLock;
    @Bind(R.id.tv_roomname)
    TextView tvRoomname;
    @Bind(R.id.tv_roomhot)
    TextView tvRoomhot;
    @Bind(R.id.tv_theme)
    TextView tvTheme;
    @Bind(R.id.tv_room_id)
    TextView tvRoomId;
    @Bind(R.id.tv_online)
    TextView tvOnline;
    @Bind(R.id.iv_guanzhu)
    ImageView ivGuanzhu;
    @Bind(R.id.iv_setting)
    ImageView ivSetting;
    @Bind(R.id.iv_room_menu)
    ImageView ivRoomMenu;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.btn_mic_lineup)
    LinearLayout btnMicLineup;
    @Bind(R.id.btn_room_notice)
    LinearLayout btnRoomNotice;
    @Bind(R.id.btn_rank)
    LinearLayout btnRank;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.rl_mic_place)
    RelativeLayout rlMicPlace;
    @Bind(R.id.rv_mic_place)
    RecyclerView rvMicPlace;
    @Bind(R.id.rv_msg)
    RecyclerView rvMsg;
    @Bind(R.id.iv_msg)
    ImageView ivMsg;
    @Bind(R.id.cb_sound_onoff)
    CheckBox cbSoundOnoff;
    @Bind(R.id.cb_mic_onoff)
    CheckBox cbMicOnoff;
    @Bind(R.id.iv_up_mic)
    ImageView ivUpMic;
    @Bind(R.id.rl_soud)
    RelativeLayout rlSoud;
    @Bind(R.id.tv_up_mic_num)
    TextView tvUpMicNum;
    @Bind(R.id.iv_face)
    ImageView ivFace;
    @Bind(R.id.iv_gift)
    ImageView ivGift;
    @Bind(R.id.iv_admin_menu)
    ImageView ivAdminMenu;
    @Bind(R.id.iv_admin_messager)
    ImageView ivAdminMessager;
    @Bind(R.id.rl_btn_menu)
    RelativeLayout rlBtnMenu;
    @Bind(R.id.et_msg)
    EditText etMsg;
    @Bind(R.id.btn_send)
    TextView btnSend;
    @Bind(R.id.rl_input)
    RelativeLayout rlInput;
    @Bind(R.id.rl_bottom_menu)
    RelativeLayout rlBottomMenu;
    @Bind(R.id.tv_like)
    TextView tvLike;
    @Bind(R.id.ll_like)
    LinearLayout llLike;
    @Bind(R.id.rl_icon)
    RelativeLayout rlIcon;
    @Bind(R.id.iv_admin)
    ImageView ivAdmin;
    @Bind(R.id.ll_name)
    LinearLayout llName;
    @Bind(R.id.lv_xdz)
    LinearLayout lvXdz;
    @Bind(R.id.xindong_xingbie)
    ImageView xindong_xingbie;
    @Bind(R.id.tv_xdz)
    TextView tvXdz;
    @Bind(R.id.ll_coming)
    LinearLayout llComing;
    @Bind(R.id.btn_room_mute)
    LinearLayout btn_room_mute;
    @Bind(R.id.cb_micplace_onoff)
    CheckBox cbMicplaceOnoff;
    @Bind(R.id.rl_room_menu)
    RelativeLayout rlRoomMenu;
    @Bind(R.id.ll_onlineuser)
    LinearLayout llOnlineuser;
    @Bind(R.id.tv_mic_lineup)
    TextView tvMicLineup;
    @Bind(R.id.iv_speak_cricle)
    ImageView ivSpeakCricle;
    @Bind(R.id.svga_zj)
    SVGAImageView svgaZj;
    @Bind(R.id.svga_head)
    SVGAImageView svgaHead;
    @Bind(R.id.image_head)
    ImageView imageHead;
    @Bind(R.id.svga_mic_biaoqing)
    SVGAImageView svgaMicBiaoqing;
    @Bind(R.id.svga_gift)
    SVGAImageView svgaGift;
    @Bind(R.id.rl_gift)
    RelativeLayout rlGift;
    @Bind(R.id.tv_supermanager)
    TextView tvSupermanager;
    @Bind(R.id.rl_manager)
    RelativeLayout rlManager;
    @Bind(R.id.msg_red_point_id)
    TextView mMsgRedPointTv;
    @Bind(R.id.iv_coming_cf)
    ImageView ivComingCf;
    @Bind(R.id.iv_coming_ml)
    ImageView ivComingMl;
    @Bind(R.id.iv_coming_time)
    ImageView ivComingTime;
    @Bind(R.id.tv_coming_nickname)
    TextView tvComingNickname;
    @Bind(R.id.iv_gift_small_icon)
    ImageView ivGiftSmallIcon;
    @Bind(R.id.iv_more_msg)
    TextView ivMoreMsg;
    @Bind(R.id.room_theme_background)
    ImageView room_theme_background;
    @Bind(R.id.iv_draw_show)
    ImageView ivDrawShow;
    @Bind(R.id.rv_is_open)
    RelativeLayout rvIsOpen;
    @Bind(R.id.rv_gift_complete)
    RelativeLayout rv_gift_complete;

    /** The code names no Agora app id or token; the stand-ins need none. */
    private static final String AGORA_APP_ID = "";
    /** Key of the channel attribute holding the seat state (a RoomMsgAndPushModel JSON). */
    private static final String ATTR_MIC = "mic_info";
    private static final String AWAY = "房主暂离";

    public String room_id;
    public String ThisRoomAdminID = "";
    public boolean XDZ_Turn_OnOff = false;

    private View mView;
    private RoomModel roomModel;
    private final HashMap<String, Integer> adminHashMap = new HashMap<>();
    private final List<MicNewPlaceModel> mSeats = new ArrayList<>();
    private MicNewPlaceModel mMasterSeat;
    private final List<RoomMsgAndPushModel> mMsgList = new ArrayList<>();
    private final List<LineNewUpModel> mLineList = new ArrayList<>();
    private final List<MusicModel> mMusicList = new ArrayList<>();
    private final List<String> mOnlineIds = new ArrayList<>();
    private List<DrawGiftModel> mDrawGifts;
    private MicNewPlace8Adapter mMicAdapter;
    private RoomNewMsgAdapter mMsgAdapter;
    private MusicListNewDialog mMusicDialog;
    private ImmersionBar mImmersionBar;
    private RtcEngine mRtcEngine;
    private RtmClient mRtmClient;
    private RtmChannel mRtmChannel;
    private boolean mClosed;
    private boolean mGiftEffectOn = true;
    private boolean mShutDown;
    private int mMusicIndex = -1;
    private int mPendingAttrWrites;
    private boolean mRtmReleasing;

    public ChatRoomDialog(@NonNull BaseActivity context, String roomjson) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_chat_room, null);
        ButterKnife.bind(this, mView);
        cbSoundOnoff.setChecked(true);
        cbMicOnoff.setChecked(true);
        mImmersionBar = ImmersionBar.with(mContext, this, System.currentTimeMillis() + "");
        mImmersionBar.statusBarView(vTop).init();
        EventUtil.register(this);

        roomModel = BaseJson.parserObject(RoomModel.class, roomjson);
        room_id = roomModel.getRoom_id();
        if (!TextUtils.isEmpty(roomModel.getAdmin_wowo_id())) {
            ThisRoomAdminID = roomModel.getAdmin_wowo_id();
            adminHashMap.put(ThisRoomAdminID, 1);
        }
        if (roomModel.getAdmin_new_wowo_id() != null) {
            for (RoomModel.MyAdminNewWowoId admin : roomModel.getAdmin_new_wowo_id()) {
                adminHashMap.put(String.valueOf(admin.getAdmin_id()), 1);
            }
        }
        for (int i = 0; i < 8; i++) {
            mSeats.add(emptySeat(i, 0));
        }
        mMasterSeat = isOwner() ? seatOf(me(), UserModel.MIC_MASTER) : awayMasterSeat();
        // 进房间前先写身份，适配器绑定时要用
        UserModel user = me();
        user.setIdentity(identityOf(user.getWowo_id()));
        user.setMic_identity(isOwner() ? UserModel.MIC_MASTER : UserModel.MIC_NONE);
        user.setIs_online(1);
        mContext.setUser(user);
        SharedPreferencesUtils.setParam(mContext, "ROOM_INFO", BaseJson.toJson(roomModel));
        comingLeave("join");

        mMsgList.add(RoomMsgUtil.GetRoomMsgBean_Green_Notice(me()));
        mMsgList.add(RoomMsgUtil.GetRoomMsgBean_Notice(me(), roomModel.getRoom_info()));
        svgaZj.setVisibility(View.GONE);
        svgaGift.setVisibility(View.GONE);
        ivSpeakCricle.setVisibility(View.INVISIBLE);
        showWithCaption(ivGuanzhu, !isOwner());
        // settings for master and admins only
        showWithCaption(ivSetting, isAdminOrMaster());
        bindHeader();
        showLineCount();
        joinChannels();
        checkAttention();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext.getWindow() == null) {
            return;
        }
        setContentView(mView);
    }

    @Override
    public void show() {
        if (mClosed) {
            return;
        }
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // posted when the room opens, so screens stacked over MainActivity close and the room shows
        EventUtil.post(new ChatRoomIsCloseEvent());
    }

    @Override
    public void onBackPressed() {
        minimise();
    }

    @Override
    public void initAdapter() {
        rvMicPlace.setLayoutManager(new GridLayoutManager(mContext, 4));
        mMicAdapter = new MicNewPlace8Adapter(mContext, mSeats, roomModel, this, adminHashMap);
        // each seat keeps its view when the seats are drawn again, so a face stays on the thrower's seat
        mMicAdapter.setHasStableIds(true);
        rvMicPlace.setAdapter(mMicAdapter);
        rvMsg.setLayoutManager(new LinearLayoutManager(mContext));
        mMsgAdapter = new RoomNewMsgAdapter(mContext, mMsgList, this);
        rvMsg.setAdapter(mMsgAdapter);
        refreshSeats();
    }

    @Override
    public void initListener() {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        };
        View[] views = {btnBack, ivGuanzhu, ivSetting, ivRoomMenu, btnMicLineup, btnRoomNotice, btnRank, ivIcon, lvXdz,
                ivMsg, btnSend, ivUpMic, ivFace, ivGift, ivAdminMenu, ivAdminMessager, llOnlineuser, ivMoreMsg, ivDrawShow};
        for (View v : views) {
            v.setOnClickListener(click);
        }
        cbSoundOnoff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mRtcEngine != null) {
                    mRtcEngine.muteAllRemoteAudioStreams(!isChecked);
                }
            }
        });
        cbMicOnoff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int mic = me().getMic_identity();
                if (mRtcEngine != null) {
                    mRtcEngine.muteLocalAudioStream(mic == UserModel.MIC_NONE || !isChecked);
                }
                MicNewPlaceModel seat = seatAt(mic);
                if (seat == null) {
                    return;
                }
                // mic_state 1 = 闭麦
                seat.setMic_state(isChecked ? 0 : 1);
                if (mic == UserModel.MIC_MASTER) {
                    send(RoomMsgUtil.PushMaterComingInfo(seat));
                } else {
                    send(RoomMsgUtil.pushSyncMicMicrophone(seat, mic));
                }
            }
        });
        rvMsg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1)) {
                    ivMoreMsg.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initNetCallback() {
    }

    private void onViewClick(View v) {
        if (v == btnBack) {
            minimise();
        } else if (v == ivGuanzhu) {
            EventUtil.post(new AttentRoomEvent(-1, room_id, true));
            send(RoomMsgUtil.PushAttentOver(me()));
            showWithCaption(ivGuanzhu, false);
        } else if (v == ivSetting) {
            Intent intent = new Intent(mContext, SetRoomActivity.class);
            intent.putExtra("roominfo", BaseJson.toJson(roomModel));
            mContext.startActivity(intent);
        } else if (v == ivRoomMenu) {
            showRoomMenu();
        } else if (v == btnMicLineup || v == ivUpMic) {
            // iv_up_mic opens the line-up as btn_mic_lineup does; tv_up_mic_num shows the queue
            new LineUpMicNewDialog(mContext, mLineList, -1).show();
        } else if (v == btnRoomNotice) {
            new RoomNoticeNewDialog(mContext, roomModel.getRoom_info()).show();
        } else if (v == btnRank) {
            Intent intent = new Intent(mContext, ToNewWebActivity.class);
            intent.putExtra("url", roomModel.getRank_url());
            intent.putExtra("need_title", false);
            intent.putExtra("title", "排行榜");
            mContext.startActivity(intent);
        } else if (v == ivIcon) {
            onMasterSeatClick();
        } else if (v == lvXdz) {
            new CardiacNewRankingDialog(mContext, room_id, mMasterSeat.getMic_wowo_id(), mMasterSeat.getMic_nickname()).show();
        } else if (v == ivMsg) {
            rlBottomMenu.setVisibility(View.GONE);
            rlInput.setVisibility(View.VISIBLE);
            etMsg.requestFocus();
            KeyboardUtils.showSoftInput(etMsg);
        } else if (v == btnSend) {
            sendText();
        } else if (v == ivFace) {
            new MicFaceNewDialog(mContext).show(mContext.getSupportFragmentManager(), "face");
        } else if (v == ivGift) {
            new GiftSendNewDialog(mContext, -999, null, mMasterSeat, mSeats, room_id).show(mContext.getSupportFragmentManager(), "gift");
        } else if (v == ivAdminMenu) {
            showAdminMenu();
        } else if (v == ivAdminMessager) {
            new AdminMessagerDialog(mContext).show(mContext.getSupportFragmentManager(), "msg");
        } else if (v == llOnlineuser) {
            startUserList("userlist", -999);
        } else if (v == ivMoreMsg) {
            rvMsg.scrollToPosition(mMsgList.size() - 1);
            ivMoreMsg.setVisibility(View.GONE);
        } else if (v == ivDrawShow) {
            new LuckyDrawDialog(mContext, room_id).show();
        }
    }

    // ---------------------------------------------------------------- members other classes use

    public void setmTotalUnreadCount(int count) {
        if (mMsgRedPointTv == null) {
            return;
        }
        mMsgRedPointTv.setText(String.valueOf(count));
        mMsgRedPointTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** The app went to the background: stop the speaking ripple; the next volume report starts it again. */
    public void initSpeakers_anim_isrun() {
        if (ivSpeakCricle != null) {
            ivSpeakCricle.clearAnimation();
            ivSpeakCricle.setVisibility(View.INVISIBLE);
        }
    }

    /** Seat sheet of master and admins on an empty seat. */
    public void showBottomDialog(MicNewPlaceModel item, final int position) {
        final boolean locked = item.getIs_lock() == 1;
        new BottomDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("抱Ta上麦", BottomDialog.SheetItemColor.Blue, new BottomDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        startUserList("invite_mic", position);
                    }
                })
                .addSheetItem(locked ? "解锁麦位" : "锁定麦位", BottomDialog.SheetItemColor.Blue, new BottomDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (locked) {
                            send(RoomMsgUtil.PushUnlockMic(emptySeat(position, 0), position));
                        } else {
                            send(RoomMsgUtil.PushLockMic(position));
                        }
                    }
                }).show();
    }

    public void ReadyUpMic(int position) {
        takeSeat(position);
    }

    /** A seat with is_lock 2 takes the user at once; b is always true and false does nothing. */
    public void AutoUpMic(boolean b, int position) {
        if (b) {
            takeSeat(position);
        }
    }

    // ---------------------------------------------------------------- transport

    private void joinChannels() {
        mRtcEngine = RtcEngine.create(mContext, AGORA_APP_ID, new IRtcEngineEventHandler() {
            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                LogUtil.e("xxx", "语音频道加入成功 " + channel);
            }

            @Override
            public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
                // uid 0 is this device: the master's ring shows while the master speaks, not on silence
                for (AudioVolumeInfo speaker : speakers) {
                    if (speaker.uid == 0 && isOwner() && !mClosed) {
                        ivSpeakCricle.setVisibility(speaker.volume > 0 ? View.VISIBLE : View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onAudioMixingFinished() {
                // a finished track moves on per the music dialog's loop mode
                if (mMusicDialog != null) {
                    mMusicDialog.playControlEvent();
                }
            }
        });
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        mRtcEngine.setClientRole(isOwner() ? Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE);
        mRtcEngine.enableAudioVolumeIndication(300, 3, false);
        mRtcEngine.joinChannel(null, room_id, null, 0);

        mRtmClient = RtmClient.createInstance(mContext, AGORA_APP_ID, new RtmClientListener() {
            @Override
            public void onConnectionStateChanged(int state, int reason) {
                LogUtil.e("xxx", "RTM state " + state);
            }
        });
        mRtmClient.login(null, me().getWowo_id(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                if (mClosed) {
                    return;
                }
                mRtmChannel = mRtmClient.createChannel(room_id, mChannelListener);
                mRtmChannel.join(new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void responseInfo) {
                        onChannelJoined();
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        LogUtil.e("xxx", "加入频道失败 " + errorInfo.getErrorDescription());
                    }
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUtil.e("xxx", "RTM登录失败 " + errorInfo.getErrorDescription());
            }
        });
    }

    private void onChannelJoined() {
        if (mClosed) {
            return;
        }
        mRtmClient.getChannelAttributes(room_id, new ResultCallback<List<RtmChannelAttribute>>() {
            @Override
            public void onSuccess(List<RtmChannelAttribute> list) {
                if (mClosed) {
                    return;
                }
                for (RtmChannelAttribute attribute : list) {
                    if (ATTR_MIC.equals(attribute.getKey())) {
                        applyState(BaseJson.parserObject(RoomMsgAndPushModel.class, attribute.getValue()));
                    }
                }
                announceEntry();
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                announceEntry();
            }
        });
        mRtmChannel.getMembers(new ResultCallback<List<RtmChannelMember>>() {
            @Override
            public void onSuccess(List<RtmChannelMember> list) {
                if (mClosed) {
                    return;
                }
                mOnlineIds.clear();
                for (RtmChannelMember member : list) {
                    mOnlineIds.add(member.getUserId());
                }
                tvOnline.setText(String.valueOf(mOnlineIds.size()));
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
            }
        });
    }

    private void announceEntry() {
        UserModel me = me();
        send(RoomMsgUtil.GetRoomMsgBean_Coming(me));
        if (!TextUtils.isEmpty(roomModel.getFollowName())) {
            send(RoomMsgUtil.PushMicLineFollowComeing(me.getWowo_id(), me.getNickname(), me.getSex(), roomModel.getFollowName(), roomModel.getFollowSex()));
        }
        // car_ids: "driverId###gifId"
        if (!TextUtils.isEmpty(me.getCar_ids()) && me.getCar_ids().contains("###")) {
            send(RoomMsgUtil.PushZjAnim(me.getCar_ids().split("###")[1]));
        }
        if (isOwner()) {
            MicNewPlaceModel master = seatOf(me, UserModel.MIC_MASTER);
            master.setMic_like(mMasterSeat.getMic_like());
            master.setHeart_num(mMasterSeat.getHeart_num());
            send(RoomMsgUtil.PushMaterComingInfo(master));
        }
    }

    private final RtmChannelListener mChannelListener = new RtmChannelListener() {
        @Override
        public void onMemberCountUpdated(int memberCount) {
        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> attributes) {
            // attributes are written without notification: live changes arrive as messages
        }

        @Override
        public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
            if (mClosed) {
                return;
            }
            RoomMsgAndPushModel msg = BaseJson.parserObject(RoomMsgAndPushModel.class, message.getText());
            if (msg != null) {
                handle(msg);
            }
        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {
            if (mClosed) {
                return;
            }
            if (!mOnlineIds.contains(member.getUserId())) {
                mOnlineIds.add(member.getUserId());
            }
            tvOnline.setText(String.valueOf(mOnlineIds.size()));
        }

        @Override
        public void onMemberLeft(RtmChannelMember member) {
            if (mClosed) {
                return;
            }
            mOnlineIds.remove(member.getUserId());
            tvOnline.setText(String.valueOf(mOnlineIds.size()));
        }
    };

    /** Sends a room message to the channel, handles it here too, and keeps the seat attribute in step. */
    private void send(RoomMsgAndPushModel msg) {
        if (mRtmChannel != null) {
            mRtmChannel.sendMessage(mRtmClient.createMessage(BaseJson.toJson(msg)), null);
        }
        handle(msg);
        switch (msg.getMsg_type()) {
            case RoomMsgAndPushModel.ROOM_GIFT:
            case RoomMsgAndPushModel.PUSH_SYNC_MIC_PLACE_INFO:
            case RoomMsgAndPushModel.PUSH_SYNC_MIC_MICROPHONE:
            case RoomMsgAndPushModel.PUSH_ALL_SET_ADMIN:
            case RoomMsgAndPushModel.PUSH_LIKE:
            case RoomMsgAndPushModel.PUSH_NO_LIKE:
            case RoomMsgAndPushModel.PUSH_XDZ_TURN_ON_OFF:
            case RoomMsgAndPushModel.PUSH_CLEAN_ALL_XDZ:
            case RoomMsgAndPushModel.PUSH_CLEAN_ONE_XDZ:
            case RoomMsgAndPushModel.PUSH_MIC_LINEUP:
            case RoomMsgAndPushModel.PUSH_MIC_LINEUP_TO_TOP:
            case RoomMsgAndPushModel.PUSH_MASTER_COMEIN_INFO:
            case RoomMsgAndPushModel.PUSH_LOCK_MIC:
            case RoomMsgAndPushModel.PUSH_UNLOCK_MIC:
                updateMicAttribute(msg);
                break;
        }
    }

    /** Reads the seat attribute, applies the change with RoomMsgUtil's Attribute helpers, writes it back. */
    private void updateMicAttribute(final RoomMsgAndPushModel change) {
        if (mRtmClient == null) {
            return;
        }
        synchronized (this) {
            mPendingAttrWrites++;
        }
        mRtmClient.getChannelAttributes(room_id, new ResultCallback<List<RtmChannelAttribute>>() {
            @Override
            public void onSuccess(List<RtmChannelAttribute> list) {
                RtmChannelAttribute attribute = new RtmChannelAttribute(ATTR_MIC,
                        BaseJson.toJson(RoomMsgUtil.PushTellYouMicPlaceInfo(mMasterSeat, mSeats, XDZ_Turn_OnOff, room_id)));
                for (RtmChannelAttribute item : list) {
                    if (ATTR_MIC.equals(item.getKey())) {
                        attribute = item;
                    }
                }
                String json = BaseJson.toJson(change);
                RoomMsgAndPushModel state;
                switch (change.getMsg_type()) {
                    case RoomMsgAndPushModel.PUSH_SYNC_MIC_PLACE_INFO:
                        state = RoomMsgUtil.AttributePushSyncMicPlaceInfo(attribute, json);
                        break;
                    case RoomMsgAndPushModel.PUSH_SYNC_MIC_MICROPHONE:
                    case RoomMsgAndPushModel.PUSH_UNLOCK_MIC:
                        state = RoomMsgUtil.AttributePushSyncStateMicPlaceInfo(attribute, json);
                        break;
                    case RoomMsgAndPushModel.PUSH_LOCK_MIC:
                        state = RoomMsgUtil.AttributePushLockMic(attribute, json);
                        break;
                    case RoomMsgAndPushModel.PUSH_CLEAN_ALL_XDZ:
                        state = RoomMsgUtil.AttributesetHeartNumClear(attribute, json);
                        break;
                    default:
                        // gifts, likes and heart values change the seat counters
                        state = RoomMsgUtil.AttributesetHeartNum(attribute, BaseJson.toJson(mSeats));
                        break;
                }
                state.setMaster_micPlaceInfo(mMasterSeat);
                state.setXdz_turnonoff(XDZ_Turn_OnOff);
                state.setLineup_list(mLineList);
                state.setAdmin_list(BaseJson.toJson(adminHashMap));
                mRtmClient.addOrUpdateChannelAttributes(room_id,
                        Collections.singletonList(new RtmChannelAttribute(ATTR_MIC, BaseJson.toJson(state))),
                        new ChannelAttributeOptions(false), new ResultCallback<Void>() {
                            @Override
                            public void onSuccess(Void responseInfo) {
                                attrWriteDone();
                            }

                            @Override
                            public void onFailure(ErrorInfo errorInfo) {
                                attrWriteDone();
                            }
                        });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUtil.e("xxx", "读取频道属性失败 " + errorInfo.getErrorDescription());
                attrWriteDone();
            }
        });
    }

    private void applyState(RoomMsgAndPushModel state) {
        if (state == null) {
            return;
        }
        if (state.getMaster_micPlaceInfo() != null) {
            mMasterSeat = state.getMaster_micPlaceInfo();
        }
        if (state.getMic1_8PlaceModels() != null && state.getMic1_8PlaceModels().size() == 8) {
            mSeats.clear();
            mSeats.addAll(state.getMic1_8PlaceModels());
        }
        XDZ_Turn_OnOff = state.isXdz_turnonoff();
        if (state.getLineup_list() != null) {
            mLineList.clear();
            mLineList.addAll(state.getLineup_list());
            showLineCount();
        }
        setAdminList(state.getAdmin_list());
        refreshSeats();
    }

    /** Every incoming message, and every message this room sends. */
    private void handle(RoomMsgAndPushModel msg) {
        UserModel to = msg.getTo_user_info();
        boolean toMe = to != null && me().getWowo_id().equals(to.getWowo_id());
        MicNewPlaceModel seat = seatAt(msg.getMic_num());
        switch (msg.getMsg_type()) {
            case RoomMsgAndPushModel.ROOM_COMEING:
                addMsg(msg);
                showComing(msg.getM_user_info());
                break;
            case RoomMsgAndPushModel.ROOM_LEAVE:
            case RoomMsgAndPushModel.ROOM_FOLLOW_COMEING:
            case RoomMsgAndPushModel.ROOM_ATTENT_OVER:
            case RoomMsgAndPushModel.ROOM_MIC_UP:
            case RoomMsgAndPushModel.ROOM_MIC_DOWN:
            case RoomMsgAndPushModel.ROOM_NORMAL_MSG:
            case RoomMsgAndPushModel.ROOM_WELCOME_MSG:
            case RoomMsgAndPushModel.ROOM_EXPRESSION_MESSAGE:
            case RoomMsgAndPushModel.ROOM_LUCKY_DRAW_MESSAGE:
            case RoomMsgAndPushModel.ROOM_LUCKY_DRAW_SCREEN_MESSAGE:
                addMsg(msg);
                break;
            case RoomMsgAndPushModel.ROOM_GIFT:
                onGift(msg.getSendNewGiftModelAll());
                break;
            case RoomMsgAndPushModel.ROOM_MANAGER_GETOUT:
                if (toMe) {
                    kicked();
                } else if (isAdminOrMaster()) {
                    addMsg(msg);
                }
                break;
            case RoomMsgAndPushModel.PUSH_ALL_GET_OUT:
                if (toMe) {
                    kicked();
                }
                break;
            case RoomMsgAndPushModel.ROOM_MANAGER_SET_ADMIN:
                ThisRoomAdminID = to.getWowo_id();
                addMsg(msg);
                break;
            case RoomMsgAndPushModel.ROOM_MANAGER_CANCEL_ADMIN:
                if (ThisRoomAdminID.equals(to.getWowo_id())) {
                    ThisRoomAdminID = "";
                }
                addMsg(msg);
                break;
            case RoomMsgAndPushModel.NEW_ROOM_MANAGER_SET_ADMIN:
            case RoomMsgAndPushModel.NEW_ROOM_MANAGER_CANCEL_ADMIN:
                if (me().getWowo_id().equals(msg.getThe_new_admin())) {
                    mContext.showToast(msg.getMsg_type() == RoomMsgAndPushModel.NEW_ROOM_MANAGER_SET_ADMIN ? "你已被设为管理员" : "你的管理员已被取消");
                }
                break;
            case RoomMsgAndPushModel.PUSH_ALL_SET_ADMIN:
                setAdminList(msg.getAdmin_list());
                refreshSeats();
                break;
            case RoomMsgAndPushModel.PUSH_SHUTDOWN:
                // PushShutdown is the only factory for 禁言 (ShutDownEvent); its target may not send text
                if (toMe) {
                    mShutDown = true;
                    mContext.showToast("你已被禁言");
                }
                break;
            case RoomMsgAndPushModel.PUSH_SYNC_MIC_PLACE_INFO:
                setSeat(msg.getMic_num(), msg.getChange_micplace_info(), true);
                break;
            case RoomMsgAndPushModel.PUSH_SYNC_MIC_MICROPHONE:
            case RoomMsgAndPushModel.PUSH_UNLOCK_MIC:
                setSeat(msg.getMic_num(), msg.getChange_micplace_info(), false);
                break;
            case RoomMsgAndPushModel.PUSH_LOCK_MIC:
                for (MicNewPlaceModel item : mSeats) {
                    if (msg.getMic_num() == -1 || item == seat) {
                        item.setIs_lock(1);
                    }
                }
                refreshSeats();
                break;
            case RoomMsgAndPushModel.PUSH_TELL_YOU_DOWN_MIC:
                if (toMe) {
                    leaveSeat();
                }
                break;
            case RoomMsgAndPushModel.PUSH_INVITE_MIC:
                if (toMe && seat != null && seat.getIs_null() == 1 && !isOwner()) {
                    takeSeat(msg.getMic_num());
                }
                break;
            case RoomMsgAndPushModel.PUSH_MASTER_COMEIN_INFO:
                mMasterSeat = msg.getMaster_micPlaceInfo();
                refreshSeats();
                break;
            case RoomMsgAndPushModel.PUSH_LIKE:
                if (seat != null) {
                    seat.setMic_like(seat.getMic_like() + 1);
                }
                // the same user's like of this session moves from the old seat
                MicNewPlaceModel old = seatAt(msg.getOld_like_micnum());
                if (old != null && old != seat && msg.getThe_new_like_room_token() != null
                        && msg.getThe_new_like_room_token().equals(msg.getOld_like_room_token())
                        && old.getMic_like() > 0) {
                    old.setMic_like(old.getMic_like() - 1);
                }
                refreshSeats();
                break;
            case RoomMsgAndPushModel.PUSH_NO_LIKE:
                if (seat != null && seat.getMic_like() > 0) {
                    seat.setMic_like(seat.getMic_like() - 1);
                }
                refreshSeats();
                break;
            case RoomMsgAndPushModel.PUSH_XDZ_TURN_ON_OFF:
                XDZ_Turn_OnOff = msg.isXdz_turnonoff();
                refreshSeats();
                break;
            case RoomMsgAndPushModel.PUSH_CLEAN_ALL_XDZ:
                for (MicNewPlaceModel item : mSeats) {
                    item.setHeart_num(0);
                }
                mMasterSeat.setHeart_num(0);
                refreshSeats();
                break;
            case RoomMsgAndPushModel.PUSH_CLEAN_ONE_XDZ:
                if (seat != null) {
                    seat.setHeart_num(0);
                }
                refreshSeats();
                break;
            case RoomMsgAndPushModel.PUSH_CHANGE_ROOMINFO:
                copyRoomInfo(msg.getRoom_info());
                break;
            case RoomMsgAndPushModel.PUSH_MIC_LINEUP:
            case RoomMsgAndPushModel.PUSH_MIC_LINEUP_TO_TOP:
                LineNewUpModel line = msg.getLineNewUpModel();
                removeFromLine(line.getWowo_id());
                if (msg.getMsg_type() == RoomMsgAndPushModel.PUSH_MIC_LINEUP_TO_TOP) {
                    mLineList.add(0, line);
                } else if (msg.isLineUp()) {
                    mLineList.add(line);
                }
                showLineCount();
                break;
            case RoomMsgAndPushModel.PUSH_ZJ_ANIM:
                if (mGiftEffectOn) {
                    playSvga(svgaZj, msg.getZj_id() + ".svga", false);
                }
                break;
            case RoomMsgAndPushModel.PUSH_MIC_FACE:
                // on the thrower's seat: the master seat's face view or the one in its item_mic_place
                View place = msg.getMic_num() == UserModel.MIC_MASTER ? svgaMicBiaoqing : rvMicPlace.getLayoutManager().findViewByPosition(msg.getMic_num());
                if (seat != null && place != null) {
                    showFace((ImageView) place.findViewById(R.id.svga_mic_biaoqing), msg.getMicNewFaceModel(), seat.getSex());
                }
                break;
            default:
                // no other type is sent by this room
                break;
        }
    }

    // ---------------------------------------------------------------- seats

    private void takeSeat(int position) {
        if (position < 0 || position >= mSeats.size()) {
            return;
        }
        MicNewPlaceModel seat = seatOf(me(), position);
        seat.setIs_lock(mSeats.get(position).getIs_lock());
        send(RoomMsgUtil.PushSyncMicPlaceInfo(seat, position));
        send(RoomMsgUtil.PushUpMicNotice(me()));
    }

    private void leaveSeat() {
        int mic = seatIndexOf(me().getWowo_id());
        if (mic < 0) {
            return;
        }
        send(RoomMsgUtil.PushSyncMicPlaceInfo(emptySeat(mic, mSeats.get(mic).getIs_lock()), mic));
        send(RoomMsgUtil.PushButtonMicNotice(me()));
    }

    /** seat n = info; with clearOld the user's other seat is emptied first (a move). */
    private void setSeat(int n, MicNewPlaceModel info, boolean clearOld) {
        if (info == null || n < 0 || n >= mSeats.size()) {
            return;
        }
        if (clearOld && info.getIs_null() == 0 && !TextUtils.isEmpty(info.getMic_wowo_id())) {
            int oldSeat = seatIndexOf(info.getMic_wowo_id());
            if (oldSeat >= 0) {
                mSeats.set(oldSeat, emptySeat(oldSeat, mSeats.get(oldSeat).getIs_lock()));
            }
            removeFromLine(info.getMic_wowo_id());
            showLineCount();
        }
        mSeats.set(n, info);
        refreshSeats();
    }

    /** After every seat change: redraw, own mic_identity and voice role, tell the gift dialog. */
    private void refreshSeats() {
        if (mClosed) {
            return;
        }
        if (mMicAdapter != null) {
            mMicAdapter.notifyDataSetChanged();
        }
        bindMasterSeat();
        UserModel user = me();
        int mic = isOwner() ? UserModel.MIC_MASTER : seatIndexOf(user.getWowo_id());
        user.setIdentity(identityOf(user.getWowo_id()));
        showWithCaption(ivSetting, isAdminOrMaster());
        if (user.getMic_identity() != mic) {
            user.setMic_identity(mic);
            if (mRtcEngine != null) {
                mRtcEngine.setClientRole(mic == UserModel.MIC_NONE ? Constants.CLIENT_ROLE_AUDIENCE : Constants.CLIENT_ROLE_BROADCASTER);
                mRtcEngine.muteLocalAudioStream(mic == UserModel.MIC_NONE || !cbMicOnoff.isChecked());
            }
        }
        mContext.setUser(user);
        cbMicOnoff.setEnabled(mic != UserModel.MIC_NONE);
        EventUtil.post(new TellYouMicInfoEvent(mMasterSeat, mSeats));
    }

    private void bindMasterSeat() {
        MicNewPlaceModel master = mMasterSeat;
        boolean here = master.getIs_null() == 0;
        if (!TextUtils.isEmpty(master.getMic_icon())) {
            mContext.loadCircleImage(master.getMic_icon(), ivIcon);
        } else {
            mContext.loadCircleImage(R.drawable.ic_chatroom_seat_empty, ivIcon);
        }
        tvNickname.setText(here ? master.getMic_nickname() : AWAY);
        xindong_xingbie.setBackgroundResource(master.getSex() == 1 ? R.mipmap.xin_dong_n : R.mipmap.xin_dong);
        lvXdz.setVisibility(XDZ_Turn_OnOff ? View.VISIBLE : View.INVISIBLE);
        tvXdz.setText(String.valueOf(master.getHeart_num()));
        ivGiftSmallIcon.setVisibility(!XDZ_Turn_OnOff && (master.getCrown() == 1 || master.getBomb() == 1) ? View.VISIBLE : View.INVISIBLE);
        if (master.getBomb() == 1) {
            ivGiftSmallIcon.setImageResource(R.mipmap.a27);
        } else if (master.getCrown() == 1) {
            ivGiftSmallIcon.setImageResource(R.mipmap.a6p);
        }
        llLike.setVisibility(master.getMic_like() > 0 ? View.VISIBLE : View.GONE);
        tvLike.setText(String.valueOf(master.getMic_like()));
        cbMicplaceOnoff.setChecked(master.getMic_state() == 1);
        cbMicplaceOnoff.setVisibility(here ? View.VISIBLE : View.INVISIBLE);
        imageHead.setVisibility(View.GONE);
        svgaHead.setVisibility(View.GONE);
        // mic_head_id: "id###url", a .png is a still frame, anything else an SVGA
        String head = master.getMic_head_id();
        if (here && !TextUtils.isEmpty(head) && head.contains("###")) {
            String url = head.split("###")[1];
            if (url.contains(".png")) {
                imageHead.setVisibility(View.VISIBLE);
                mContext.loadCircleImage(url, imageHead);
            } else {
                playSvga(svgaHead, url, true);
            }
        }
    }

    private void onMasterSeatClick() {
        MicNewPlaceModel master = mMasterSeat;
        if (master.getIs_null() != 0) {
            mContext.showToast(AWAY);
            return;
        }
        if (isOwner()) {
            new UserMyselfInfoDialog(mContext, master.getMic_wowo_id()).show();
            return;
        }
        List<BtnInfoModel> buttons = new ArrayList<>();
        String[] like = SharedPreferencesUtils.getParam(mContext, "ROOM_LIKE_INFO_" + room_id, "").toString().split("###");
        boolean liked = like.length > 2 && like[0].equals(master.getMic_wowo_id())
                && like[1].equals(String.valueOf(UserModel.MIC_MASTER)) && like[2].equals(roomModel.getBegin_time());
        buttons.add(button(master, liked ? 4 : 3));
        if (XDZ_Turn_OnOff && UserModel.ADMIN.equals(me().getIdentity())) {
            buttons.add(button(master, 5));
        }
        new UserInfoNewDialog(mContext, master.getMic_wowo_id(), UserModel.MIC_MASTER, buttons, room_id).show();
    }

    // ---------------------------------------------------------------- room events

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseRoomEvent(CloseRoomEvent event) {
        // isNeedShowMainActivity is false at every sender; true has no meaning in the code
        closeRoom(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void JudgeIsNewCanCloseRoomEvent(JudgeIsNewCanCloseRoomEvent event) {
        // extra read as the dissolved room's id
        if (room_id.equals(event.getExtra())) {
            closeRoom(false);
            EventUtil.post(new ShowServiceCloseDialogRoomEvent());
            EventUtil.post(new DissmissSmallRoom(room_id));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendNewGiftEvent(SendNewGiftEvent event) {
        UserModel me = me();
        SendNewGiftModelAll all = new SendNewGiftModelAll();
        all.setM_wowoid(me.getWowo_id());
        all.setM_nickname(me.getNickname());
        all.setGiftnum(event.getGiftnum());
        all.setGiftNewModel(event.getSelectGiftNewModel());
        all.setWealth_level(me.getWealth_level());
        all.setCharm_level(me.getCharm_level());
        all.setOnline_level(me.getOnline_level());
        all.setCaifu_url(me.getWealth_level_img());
        all.setMeili_url(me.getCharm_level_img());
        all.setTime_url(me.getOnline_level_img());
        List<SendGiftToUserModel> tos = new ArrayList<>();
        for (MicNewPlaceModel seat : event.getSelectUserMic()) {
            SendGiftToUserModel to = new SendGiftToUserModel();
            to.setMicnum(seat.getMic_num());
            to.setTo_wowoid(seat.getMic_wowo_id());
            to.setTo_nickname(seat.getMic_nickname());
            tos.add(to);
        }
        all.setSendGiftToUserModels(tos);
        send(RoomMsgUtil.PushSendGift(all));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendMicFaceEvent(SendMicFaceEvent event) {
        MicNewFaceModel face = event.getFaceModel();
        send(RoomMsgUtil.RoomMessageMicFace(room_id, face, me()));
        int mic = me().getMic_identity();
        if (mic != UserModel.MIC_NONE) {
            send(RoomMsgUtil.PushMicFace(room_id, face, mic, me().getWowo_id()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DownMicEvent(DownMicEvent event) {
        if (event.isIs_self()) {
            leaveSeat();
        } else {
            send(RoomMsgUtil.PushTellYouDownMic(userOf(event.getTo_wowoid(), null), room_id));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InviteMicEvent(InviteMicEvent event) {
        RoomMsgAndPushModel msg = RoomMsgUtil.PushInviteMic(event.getMicnum(), room_id);
        // the factory has no target: the invitee travels in to_user_info
        msg.setTo_user_info(userOf(event.getTo_wowoid(), null));
        send(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetOutEvent(GetOutEvent event) {
        final UserModel to = userOf(event.getTo_wowoid(), event.getTo_nickname());
        new RoomKickingTimeDialog(mContext, new DialogOKTimeCallBack() {
            @Override
            public void onClickOK(String time) {
                // the backend refuses the user's entry (URL_CHECK_USER_CAN_JOIN) until `time` seconds have passed
                HashMap<String, String> params = new HashMap<>();
                params.put("room_id", room_id);
                params.put("to_wowo_id", to.getWowo_id());
                params.put("time", time);
                post(InterfaceAddress.URL_ROOM_USER_GET_OUT, params, mReported);
                send(RoomMsgUtil.GetRoomMsgBean_Getout(to, me()));
                send(RoomMsgUtil.PushAllGetOut(to));
            }

            @Override
            public void onClickCancel() {
            }
        }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShutDownEvent(ShutDownEvent event) {
        send(RoomMsgUtil.PushShutdown(userOf(event.getTo_wowoid(), event.getTo_nickname()), room_id));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LikeEvent(LikeEvent event) {
        String key = "ROOM_LIKE_INFO_" + room_id;
        String[] old = SharedPreferencesUtils.getParam(mContext, key, "").toString().split("###");
        int oldMic = -999;
        try {
            oldMic = Integer.parseInt(old[1]);
        } catch (Exception e) {
            oldMic = -999;
        }
        send(RoomMsgUtil.PushLike(userOf(event.getTo_wowoid(), null), event.getMic_num(), old[0], oldMic,
                old.length > 2 ? old[2] : "", roomModel.getBegin_time()));
        SharedPreferencesUtils.setParam(mContext, key, event.getTo_wowoid() + "###" + event.getMic_num() + "###" + roomModel.getBegin_time());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NoLikeEvent(NoLikeEvent event) {
        send(RoomMsgUtil.PushNoLike(userOf(event.getTo_wowoid(), null), event.getMic_num()));
        SharedPreferencesUtils.setParam(mContext, "ROOM_LIKE_INFO_" + room_id, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CleanOneXDZEvent(CleanOneXDZEvent event) {
        send(RoomMsgUtil.PushCleanOneXdz(event.getMicnum()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AdminMenuCleanXDZEvent(AdminMenuCleanXDZEvent event) {
        send(RoomMsgUtil.PushCleanAllXdz());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AdminMenuTurnOnOffXDZEvent(AdminMenuTurnOnOffXDZEvent event) {
        send(RoomMsgUtil.PushXdzTurnOnOff(event.isXdz_trun_on_off()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetAdminEvent(SetAdminEvent event) {
        String id = event.getTo_wowoid();
        UserModel to = userOf(id, null);
        boolean admin = "admin".equals(event.getStatus());
        if (admin) {
            adminHashMap.put(id, 1);
        } else {
            adminHashMap.remove(id);
        }
        send(RoomMsgUtil.NewPushAllSetAdmin(adminHashMap));
        // kept with the room settings, so the admin list screen, the room info and a later entry agree
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", room_id);
        params.put("admin_list", BaseJson.toJson(adminHashMap));
        post(InterfaceAddress.URL_SET_ROOM_INFO, params, mReported);
        send(admin ? RoomMsgUtil.roomManagerSetAdmin(to, room_id) : RoomMsgUtil.roomManagerCancelAdmin(to, room_id));
        send(admin ? RoomMsgUtil.setManagerSetAdmin(id, room_id) : RoomMsgUtil.setManagerCancelAdmin(id, room_id));
    }

    /** 消息列表里关注房间那一行（有行号）：同标题栏的关注，告诉房间并收起关注按钮；关注本身由 MainActivity 发出 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AttentRoomEvent(AttentRoomEvent event) {
        if (event.getMsg_list_position() >= 0 && room_id.equals(event.getTo_wowo_id())) {
            send(RoomMsgUtil.PushAttentOver(me()));
            showWithCaption(ivGuanzhu, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AdminMenuShareEvent(AdminMenuShareEvent event) {
        new ShareNewDialog(mContext, true, roomModel).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AdminMenuMusicXDZEvent(AdminMenuMusicXDZEvent event) {
        mMusicDialog = new MusicListNewDialog(mContext, mMusicList);
        mMusicDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AdminMenuMusicIsGift(AdminMenuMusicIsGift event) {
        // 1 = 关闭特效, 0 = 开启特效
        mGiftEffectOn = event.getIsGift() == 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LineUpDownEvent(LineUpDownEvent event) {
        UserModel user = event.getUserModel();
        UserModel me = me();
        LineNewUpModel line = new LineNewUpModel();
        line.setWowo_id(user.getWowo_id());
        line.setUser_id(me.getUser_id());
        line.setNickname(user.getNickname());
        line.setAge_group(user.getAge_group());
        line.setSex(user.getSex());
        line.setIcon_url(user.getIcon_url());
        line.setMic_num(user.getMic_num());
        line.setHeadwear_ids(me.getHeadwear_ids());
        line.setWealth_level_img(me.getWealth_level_img());
        line.setCharm_level_img(me.getCharm_level_img());
        line.setOnline_level_img(me.getOnline_level_img());
        send(RoomMsgUtil.PushMicLineUp(event.isUp(), line));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LineToTopEvent(LineToTopEvent event) {
        send(RoomMsgUtil.PushMicLineUpToTop(event.getUserModel()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LineRemoveEvent(LineRemoveEvent event) {
        send(RoomMsgUtil.PushMicLineUp(false, event.getUserModel()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MusicPlayControlEvent(MusicPlayControlEvent event) {
        int index = event.getPlayIndex();
        switch (event.getType()) {
            case 0: // 播放/暂停, isPlaying is the state before the click
                if (event.isPlaying()) {
                    mRtcEngine.pauseAudioMixing();
                } else if (mMusicIndex == index) {
                    mRtcEngine.resumeAudioMixing();
                } else {
                    playMusic(index, event.getSize());
                }
                break;
            case 1: // 下一曲 / 点播
            case 2: // 上一曲
                playMusic(index, event.getSize());
                break;
            case 3:
                mRtcEngine.adjustAudioMixingVolume(event.getSize());
                break;
            default:
                // 5 = voice volume: the RtcEngine stand-in has no recording-volume call
                LogUtil.e("xxx", "人声音量 " + event.getSize());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LocalNewMusicEvent(LocalNewMusicEvent event) {
        mMusicList.clear();
        if (event.getLocalMusicList() != null) {
            mMusicList.addAll(event.getLocalMusicList());
        }
        if (mMusicDialog != null) {
            mMusicDialog.showListOrEmpty();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendWelcomeMsgEvent(SendWelcomeMsgEvent event) {
        send(RoomMsgUtil.GetRoomMsgBean_Welcome(me(), event.getToUserInfo()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SetRoomInfoOkEvent(SetRoomInfoOkEvent event) {
        copyRoomInfo(event.getRoomModel());
        send(RoomMsgUtil.PushChangeRoomInfo(roomModel));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DrawLuckyEvent(DrawLuckyEvent event) {
        mDrawGifts = event.getGiftModelList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DrawCompleteEvent(DrawCompleteEvent event) {
        // the winnings are told once the draw animation has ended
        if (mDrawGifts == null) {
            return;
        }
        for (DrawGiftModel gift : mDrawGifts) {
            send(RoomMsgUtil.roomLuckyDrawMessage(me(), gift));
            // a big win is a gift above 300, the price RoomNewMsgAdapter colours
            if (gift.getPrice() > 300) {
                send(RoomMsgUtil.GetRoomMsgLuckyGift(me().getNickname(), roomModel.getRoom_name(), gift.getName()));
            }
        }
        mDrawGifts = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatOnPauseEvent(ChatOnPauseEvent event) {
        // a screen paused: the text bar closes with its keyboard
        if (rlInput != null && rlInput.getVisibility() == View.VISIBLE) {
            closeInput();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GiftNewNumDismissEvent(GiftNewNumDismissEvent event) {
        // the gift-count popup belongs to GiftSendNewDialog; the room keeps nothing of it
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Chat_SELECT_PHOTO_OnActivityResultEvent(Chat_SELECT_PHOTO_OnActivityResultEvent event) {
        // the room sends no pictures: no room message carries one
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Chat_SELECT_CAMRA_OnActivityResultEvent(Chat_SELECT_CAMRA_OnActivityResultEvent event) {
        // the room sends no pictures: no room message carries one
    }

    // ---------------------------------------------------------------- leaving

    private void minimise() {
        EventUtil.post(new ShowSmallRoomEvent(roomModel));
        dismiss();
    }

    private void kicked() {
        closeRoom(false);
        mContext.showToast("你已被踢出房间");
        EventUtil.post(new GetOutShowDialogEvent());
        EventUtil.post(new DissmissSmallRoom(room_id));
    }

    /** All clean-up; reportLeave is false when the caller posts DissmissSmallRoom, which reports it. */
    private void closeRoom(boolean reportLeave) {
        if (mClosed) {
            return;
        }
        leaveSeat();
        if (isOwner()) {
            send(RoomMsgUtil.PushMaterComingInfo(awayMasterSeat()));
        }
        for (LineNewUpModel line : new ArrayList<>(mLineList)) {
            if (me().getWowo_id().equals(line.getWowo_id())) {
                send(RoomMsgUtil.PushMicLineUp(false, line));
            }
        }
        // no factory builds 3 (离场): the entry message with its type changed
        RoomMsgAndPushModel leave = RoomMsgUtil.GetRoomMsgBean_Coming(me());
        leave.setMsg_type(RoomMsgAndPushModel.ROOM_LEAVE);
        send(leave);
        mClosed = true;
        if (mRtmChannel != null) {
            mRtmChannel.leave(null);
            mRtmChannel.release();
        }
        boolean release;
        synchronized (this) {
            mRtmReleasing = true;
            release = mPendingAttrWrites == 0;
        }
        if (release) {
            releaseRtmClient();
        }
        mRtcEngine.stopAudioMixing();
        mRtcEngine.leaveChannel();
        RtcEngine.destroy();
        // MainActivity reports leave too when TabNewWowoFragment posts DissmissSmallRoom after this event
        if (reportLeave) {
            comingLeave("leave");
        }
        SharedPreferencesUtils.setParam(mContext, "ROOM_INFO", "");
        UserModel user = me();
        user.setIdentity(UserModel.NORMAL);
        user.setMic_identity(UserModel.MIC_NONE);
        user.setIs_online(0);
        mContext.setUser(user);
        if (mMusicDialog != null) {
            mMusicDialog.dismiss();
        }
        EventUtil.unregister(this);
        mImmersionBar.destroy();
        dismiss();
        ButterKnife.unbind(this);
    }

    // ---------------------------------------------------------------- helpers

    private void sendText() {
        String text = etMsg.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            mContext.showToast("请输入内容");
            return;
        }
        if (mShutDown) {
            mContext.showToast("你已被禁言");
            return;
        }
        send(RoomMsgUtil.GetRoomMsgBean_Normal(me(), text));
        etMsg.setText("");
        closeInput();
    }

    private void closeInput() {
        KeyboardUtils.hideSoftInput(etMsg);
        rlInput.setVisibility(View.GONE);
        rlBottomMenu.setVisibility(View.VISIBLE);
    }

    private void addMsg(RoomMsgAndPushModel msg) {
        boolean atEnd = rvMsg == null || !rvMsg.canScrollVertically(1);
        mMsgList.add(msg);
        if (mMsgAdapter == null || mClosed) {
            return;
        }
        mMsgAdapter.notifyItemInserted(mMsgList.size() - 1);
        if (atEnd) {
            rvMsg.scrollToPosition(mMsgList.size() - 1);
        } else {
            ivMoreMsg.setVisibility(View.VISIBLE);
        }
    }

    private void onGift(SendNewGiftModelAll all) {
        List<SendGiftToUserModel> tos = all.getSendGiftToUserModels();
        for (int i = 0; i < tos.size(); i++) {
            addMsg(RoomMsgUtil.GetGiftMSG(all, i));
            MicNewPlaceModel seat = seatAt(tos.get(i).getMicnum());
            // the heart value grows by the coins spent on the seat
            if (XDZ_Turn_OnOff && seat != null && seat.getIs_null() == 0) {
                seat.setHeart_num(seat.getHeart_num() + all.getGiftnum() * all.getGiftNewModel().getPrice());
            }
        }
        refreshSeats();
        String img = all.getGiftNewModel().getGift_img();
        if (mGiftEffectOn && !TextUtils.isEmpty(img) && img.endsWith(".svga")) {
            playSvga(svgaGift, img, true);
        }
    }

    private void showComing(UserModel user) {
        if (user == null || llComing == null) {
            return;
        }
        mContext.loadImage(user.getWealth_level_img(), ivComingCf);
        mContext.loadImage(user.getCharm_level_img(), ivComingMl);
        mContext.loadImage(user.getOnline_level_img(), ivComingTime);
        tvComingNickname.setText(user.getNickname());
        llComing.setVisibility(View.VISIBLE);
        llComing.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mClosed) {
                    llComing.setVisibility(View.GONE);
                }
            }
        }, 3000);
    }

    private void showFace(final ImageView view, MicNewFaceModel face, int sex) {
        if (face == null) {
            return;
        }
        int res = RoomMsgUtil.getImgeResources(face.getFace_name(), face.getNumber(), sex);
        view.setImageResource(res != 0 ? res : face.getFace_img_resid());
        view.setVisibility(View.VISIBLE);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mClosed) {
                    view.setVisibility(View.GONE);
                }
            }
        }, 3000);
    }

    private void playSvga(final SVGAImageView view, String name, boolean fromUrl) {
        SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                if (mClosed) {
                    return;
                }
                view.setImageDrawable(new SVGADrawable(videoItem));
                view.setVisibility(View.VISIBLE);
                view.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onFinished() {
                        if (!mClosed && view != svgaHead) {
                            view.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onStep(int frame, double percentage) {
                    }
                });
                view.startAnimation();
            }

            @Override
            public void onError() {
            }
        };
        SVGAParser parser = new SVGAParser(mContext);
        if (!fromUrl) {
            parser.decodeFromAssets(name, completion);
            return;
        }
        try {
            parser.decodeFromURL(new URL(name), completion);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    private void playMusic(int index, int volume) {
        if (index < 0 || index >= mMusicList.size()) {
            return;
        }
        mMusicIndex = index;
        mRtcEngine.stopAudioMixing();
        mRtcEngine.startAudioMixing(mMusicList.get(index).getData(), false, false, 1);
        mRtcEngine.adjustAudioMixingVolume(volume);
    }

    private void bindHeader() {
        tvRoomname.setText(roomModel.getRoom_name());
        tvRoomId.setText("ID:" + roomModel.getNickname_room_id());
        tvRoomhot.setText(String.valueOf(roomModel.getHot()));
        tvTheme.setText(roomModel.getRoom_theme());
        tvOnline.setText(String.valueOf(Math.max(mOnlineIds.size(), roomModel.getOnline())));
        ivLock.setVisibility(roomModel.getIs_lock() == 2 || !TextUtils.isEmpty(roomModel.getPassword()) ? View.VISIBLE : View.GONE);
        mContext.loadImageRommBk(roomModel.getRoom_bg(), room_theme_background);
    }

    /** Copies into the RoomModel that MicNewPlace8Adapter keeps, redraws and stores it. */
    private void copyRoomInfo(RoomModel info) {
        if (info == null || mClosed) {
            return;
        }
        roomModel.setRoom_name(info.getRoom_name());
        roomModel.setRoom_bg(info.getRoom_bg());
        roomModel.setRoom_info(info.getRoom_info());
        roomModel.setPassword(info.getPassword());
        roomModel.setRoom_theme(info.getRoom_theme());
        roomModel.setIs_lock(info.getIs_lock());
        bindHeader();
        SharedPreferencesUtils.setParam(mContext, "ROOM_INFO", BaseJson.toJson(roomModel));
    }

    private void showLineCount() {
        tvMicLineup.setText(String.valueOf(mLineList.size()));
        tvUpMicNum.setText(mLineList.isEmpty() ? "" : String.valueOf(mLineList.size()));
    }

    private void removeFromLine(String wowoId) {
        for (int i = mLineList.size() - 1; i >= 0; i--) {
            if (wowoId != null && wowoId.equals(mLineList.get(i).getWowo_id())) {
                mLineList.remove(i);
            }
        }
    }

    private void setAdminList(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JSONObject map = JSONObject.parseObject(json);
        adminHashMap.clear();
        for (String key : map.keySet()) {
            adminHashMap.put(key, map.getInteger(key));
        }
    }

    private void showRoomMenu() {
        // 最小化, 退出房间, 举报房间
        new BottomDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("最小化", BottomDialog.SheetItemColor.Blue, mRoomMenuClick)
                .addSheetItem("退出房间", BottomDialog.SheetItemColor.Blue, mRoomMenuClick)
                .addSheetItem("举报房间", BottomDialog.SheetItemColor.Blue, mRoomMenuClick)
                .show();
    }

    private final BottomDialog.OnSheetItemClickListener mRoomMenuClick = new BottomDialog.OnSheetItemClickListener() {
        @Override
        public void onClick(int which) {
            if (which == 1) {
                minimise();
            } else if (which == 2) {
                closeRoom(false);
                EventUtil.post(new DissmissSmallRoom(room_id));
            } else {
                Intent intent = new Intent(mContext, JuNewBaoActivity.class);
                intent.putExtra("towowoid", room_id);
                mContext.startActivity(intent);
            }
        }
    };

    private void showAdminMenu() {
        // master and admins get the heart-value and music items, everyone share and effects
        UserModel me = me();
        List<BtnInfoModel> list = new ArrayList<>();
        List<Integer> types = new ArrayList<>();
        types.add(8);
        if (isAdminOrMaster()) {
            types.add(XDZ_Turn_OnOff ? 10 : 9);
            types.add(11);
            types.add(12);
        }
        types.add(mGiftEffectOn ? 13 : 14);
        for (int type : types) {
            BtnInfoModel item = new BtnInfoModel(me.getWowo_id(), me.getNickname(), -999);
            item.setType(type);
            list.add(item);
        }
        new AdminNewMenuDialog(mContext, list).show();
    }

    private void startUserList(String action, int micnum) {
        Intent intent = new Intent(mContext, RoomUserListActivity.class);
        intent.putExtra("roominfo", BaseJson.toJson(roomModel));
        intent.putExtra("mic_list_info", BaseJson.toJson(mSeats));
        intent.putExtra("userid_list", BaseJson.toJson(mOnlineIds));
        intent.putExtra("action", action);
        intent.putExtra("micnum", micnum);
        mContext.startActivity(intent);
    }

    /** Follow state of the room's owner: a non-empty relation list means already followed. */
    private void checkAttention() {
        if (isOwner()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("wowo_id", me().getWowo_id());
        params.put("to_wowo_id", room_id);
        params.put("status", "0");
        post(InterfaceAddress.URL_GET_USER_ELATION, params, new AbsCallback<String>() {
            @Override
            public String convertSuccess(Response response) throws Exception {
                return response.body().string();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                ApiListResponse result = BaseJson.parserObject(ApiListResponse.class, s);
                if (!mClosed && result != null && result.isSuccessed() && result.getResult() != null && result.getResult().size() > 0) {
                    showWithCaption(ivGuanzhu, false);
                } else if (!mClosed && result != null && result.isSuccessed()) {
                    // a visitor who does not follow the room gets the follow line once, on entry
                    addMsg(RoomMsgUtil.GetRoomMsgBean_Attent(room_id));
                }
            }
        });
    }

    /** Reports the join or leave, as MainActivity.UserComingLeaveRoom does. */
    private void comingLeave(String status) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wowo_id", me().getWowo_id());
        params.put("room_id", room_id);
        params.put("status", status);
        post(InterfaceAddress.URL_ROOM_USER_COMING_LEAVE, params, mReported);
    }

    /** The answers of the room's reports (join and leave, admins, kicks) are only logged. */
    private final AbsCallback<String> mReported = new AbsCallback<String>() {
        @Override
        public String convertSuccess(Response response) throws Exception {
            return response.body().string();
        }

        @Override
        public void onSuccess(String s, Call call, Response response) {
            LogUtil.e("xxx", "上报 " + s);
        }
    };

    /** POST with the base params, encrypted into "data" as every base class does. */
    private void post(String url, HashMap<String, String> body, AbsCallback<String> callback) {
        HashMap<String, String> params = UtilsHelper.getBaseParams(mContext);
        params.putAll(body);
        params.put("appKey", "YOUR_APP_KEY");
        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {
            sb.append(key).append("=").append(params.get(key)).append("&");
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("data", BaseDialog.AES_Encrypt("YOUR_AES_KEY_16B", sb.substring(0, sb.length() - 1)));
        OkGo.post(url).params(data).execute(callback);
    }

    /** One seat-attribute update has ended; the client is released after the last one once the room closed. */
    private void attrWriteDone() {
        boolean release;
        synchronized (this) {
            mPendingAttrWrites--;
            release = mRtmReleasing && mPendingAttrWrites == 0;
        }
        if (release) {
            releaseRtmClient();
        }
    }

    private void releaseRtmClient() {
        mRtmClient.logout(null);
        mRtmClient.release();
    }

    private UserModel me() {
        return mContext.getUser_2();
    }

    /** Rooms are keyed by their owner's wowo_id. */
    private boolean isOwner() {
        return room_id.equals(me().getWowo_id());
    }

    private boolean isAdminOrMaster() {
        return isOwner() || adminHashMap.containsKey(me().getWowo_id());
    }

    private String identityOf(String wowoId) {
        if (room_id.equals(wowoId)) {
            return UserModel.MASTER;
        }
        return adminHashMap.containsKey(wowoId) ? UserModel.ADMIN : UserModel.NORMAL;
    }

    /** 0-7 a seat, 999 the master seat, else null. */
    private MicNewPlaceModel seatAt(int mic) {
        if (mic == UserModel.MIC_MASTER) {
            return mMasterSeat;
        }
        return mic >= 0 && mic < mSeats.size() ? mSeats.get(mic) : null;
    }

    private int seatIndexOf(String wowoId) {
        for (int i = 0; i < mSeats.size(); i++) {
            if (mSeats.get(i).getIs_null() == 0 && wowoId != null && wowoId.equals(mSeats.get(i).getMic_wowo_id())) {
                return i;
            }
        }
        return UserModel.MIC_NONE;
    }

    private MicNewPlaceModel emptySeat(int mic, int lock) {
        MicNewPlaceModel seat = new MicNewPlaceModel();
        seat.setIs_null(1);
        seat.setIs_lock(lock);
        seat.setMic_num(mic);
        seat.setMic_state(3);
        return seat;
    }

    private MicNewPlaceModel seatOf(UserModel user, int mic) {
        MicNewPlaceModel seat = new MicNewPlaceModel();
        seat.setIs_null(0);
        seat.setMic_num(mic);
        seat.setMic_wowo_id(user.getWowo_id());
        seat.setMic_user_id(user.getUser_id());
        seat.setMic_nickname(user.getNickname());
        seat.setMic_icon(user.getIcon_url());
        seat.setSex(user.getSex());
        // MicNewPlace8Adapter reads the url after "###"
        if (!TextUtils.isEmpty(user.getHeadwear_ids()) && user.getHeadwear_ids().contains("###")) {
            seat.setMic_head_id(user.getHeadwear_ids());
        }
        seat.setMic_state(cbMicOnoff.isChecked() ? 0 : 1);
        return seat;
    }

    private MicNewPlaceModel awayMasterSeat() {
        MicNewPlaceModel seat = emptySeat(UserModel.MIC_MASTER, 0);
        seat.setMic_wowo_id(room_id);
        seat.setMic_nickname(AWAY);
        seat.setMic_icon(roomModel.getRoom_icon());
        if (mMasterSeat != null) {
            seat.setMic_like(mMasterSeat.getMic_like());
            seat.setHeart_num(mMasterSeat.getHeart_num());
        }
        return seat;
    }

    /** A user known by id, with the nickname the seats, or else the room's messages, show for it. */
    private UserModel userOf(String wowoId, String nickname) {
        UserModel user = new UserModel();
        user.setWowo_id(wowoId);
        user.setNickname(nickname);
        int mic = seatIndexOf(wowoId);
        if (nickname == null && mic >= 0) {
            user.setNickname(mSeats.get(mic).getMic_nickname());
        } else if (nickname == null && wowoId != null && wowoId.equals(mMasterSeat.getMic_wowo_id())) {
            user.setNickname(mMasterSeat.getMic_nickname());
        }
        for (int i = mMsgList.size() - 1; user.getNickname() == null && wowoId != null && i >= 0; i--) {
            UserModel from = mMsgList.get(i).getM_user_info(), to = mMsgList.get(i).getTo_user_info();
            if (from != null && wowoId.equals(from.getWowo_id())) {
                user.setNickname(from.getNickname());
            } else if (to != null && wowoId.equals(to.getWowo_id())) {
                user.setNickname(to.getNickname());
            }
        }
        return user;
    }

    /** The image and its caption (their container) shown or hidden together. */
    private static void showWithCaption(ImageView image, boolean show) {
        image.setVisibility(show ? View.VISIBLE : View.GONE);
        ((View) image.getParent()).setVisibility(image.getVisibility());
    }

    private BtnInfoModel button(MicNewPlaceModel seat, int type) {
        BtnInfoModel item = new BtnInfoModel(seat.getMic_wowo_id(), seat.getMic_nickname(), seat.getMic_num());
        item.setType(type);
        return item;
    }
}
