/*
 * Builds the action buttons of a chat-room user menu dialog. Each BtnInfoModel's type code, 0 to
 * 14, selects a label, an icon and a click action. No click acts on the room itself: every handler
 * posts an event through EventUtil and then dismisses the dialog passed to the constructor.
 * Depending on the case, the event carries the target user's id, nickname or mic seat, a flag, or
 * nothing. A type outside 0 to 14 matches no case, so convert sets nothing on that row.
 */
package com.zenmemex.chatroom.ui.adapter.chatroom;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.event.chatroom.AdminMenuCleanXDZEvent;
import com.zenmemex.chatroom.event.chatroom.AdminMenuMusicIsGift;
import com.zenmemex.chatroom.event.chatroom.AdminMenuMusicXDZEvent;
import com.zenmemex.chatroom.event.chatroom.AdminMenuShareEvent;
import com.zenmemex.chatroom.event.chatroom.AdminMenuTurnOnOffXDZEvent;
import com.zenmemex.chatroom.event.chatroom.CleanOneXDZEvent;
import com.zenmemex.chatroom.event.chatroom.DownMicEvent;
import com.zenmemex.chatroom.event.chatroom.GetOutEvent;
import com.zenmemex.chatroom.event.chatroom.LikeEvent;
import com.zenmemex.chatroom.event.chatroom.NoLikeEvent;
import com.zenmemex.chatroom.event.chatroom.SetAdminEvent;
import com.zenmemex.chatroom.event.chatroom.ShutDownEvent;
import com.zenmemex.chatroom.model.chatroom.BtnInfoModel;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;

import java.util.List;

public class BtnUserNewDialogAdapter extends BaseMyQuickAdapter<BtnInfoModel, BaseViewHolder> {
    /**
     * Kept as BaseActivity rather than a plain Context so convert can call loadImage and getUser_2
     * on it; it is the same activity handed to the superclass.
     */
    BaseActivity mContext;
    /**
     * The dialog that hosts this button list; every click handler dismisses it right after posting
     * its event.
     */
    BaseDialog mDialog;
    public BtnUserNewDialogAdapter(BaseActivity mContext, @Nullable List<BtnInfoModel> data, BaseDialog mDialog) {
        super(mContext, R.layout.item_userdialog_btn, data);
        this.mContext = mContext;
        this.mDialog = mDialog;
    }
    /**
     * Every case sets the same three things: the text, the icon into iv_icon and a click listener
     * on rl_all. A new type therefore needs a new case that follows this pattern. Because the
     * listener is set on each bind, it replaces the one left on a recycled row.
     */
    @Override
    protected void convert(BaseViewHolder helper, final BtnInfoModel item) {
        // Only the type code decides which button is drawn; the model's other fields are read
        // inside the click handlers, at click time, through the captured final item.
        switch (item.getType()) {
            case 0:
                helper.setText(R.id.tv_btn, "下麦");
                mContext.loadImage(R.drawable.btn_chatroom_pop_microphone_down, (ImageView) helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
                helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.e("xxx","点击菜单准备下麦的麦位ID=="+item.getMic_num());
                        // DownMicEvent's first argument is true only when the target id equals the
                        // logged-in user's wowo id, so a user tapping their own seat sends true
                        // and an admin removing someone else sends false. equals is called on
                        // to_wowoid, so it must be non-null for this row.
                        if (item.getTo_wowoid().equals(mContext.getUser_2().getWowo_id())){
                            EventUtil.post(new DownMicEvent(true, item.getTo_wowoid(),item.getMic_num()));
                        }else {
                            EventUtil.post(new DownMicEvent(false, item.getTo_wowoid(),item.getMic_num()));
                        }
                        mDialog.dismiss();
                    }
                });
                break;
            // Mute button: ShutDownEvent carries the target's id and nickname, and no seat number,
            // unlike the mic case above.
            case 1:
                helper.setText(R.id.tv_btn, "禁言");
                mContext.loadImage(R.drawable.btn_chatroom_pop_nospeech, (ImageView) helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
                helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventUtil.post(new ShutDownEvent(item.getTo_wowoid(),item.getTo_nickname()));
                        mDialog.dismiss();
                    }
                });
                break;
            // Kick-out button: GetOutEvent carries the same id and nickname arguments as the mute
            // case.
            case 2:
                helper.setText(R.id.tv_btn, "踢出");
                mContext.loadImage(R.drawable.btn_chatroom_pop_kitcout, (ImageView) helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
                helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventUtil.post(new GetOutEvent(item.getTo_wowoid(),item.getTo_nickname()));
                        mDialog.dismiss();
                    }
                });
                break;
            // Cases 3 and 4 form a pair: LikeEvent and NoLikeEvent each carry the target id and
            // the mic seat number.
            case 3:
                helper.setText(R.id.tv_btn, "喜欢Ta");
                mContext.loadImage(R.drawable.btn_chatroom_pop_like, (ImageView) helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
                helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventUtil.post(new LikeEvent(item.getTo_wowoid(),item.getMic_num()));
                        mDialog.dismiss();
                    }
                });
                break;
            case 4:
                helper.setText(R.id.tv_btn, "取消喜欢");
                mContext.loadImage(R.drawable.btn_chatroom_pop_dislike, (ImageView) helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
                helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventUtil.post(new NoLikeEvent(item.getTo_wowoid(),item.getMic_num()));
                        mDialog.dismiss();
                    }
                });
                break;
            // Clears the heart value of a single seat, so only the mic number is sent. Case 11
            // shows the same label but posts AdminMenuCleanXDZEvent with no arguments; the type
            // code is the only thing that tells the two apart.
            case 5:
                helper.setText(R.id.tv_btn, "清空心动值");
                mContext.loadImage(R.drawable.btn_chatroom_pop_charm_empty, (ImageView) helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
                helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventUtil.post(new CleanOneXDZEvent(item.getMic_num()));
                        mDialog.dismiss();
                    }
                });
                break;
            // Cases 6 and 7 post the same SetAdminEvent for the target id and differ only in the
            // role string: "admin" to grant, "normal" to revoke.
            case 6:
                helper.setText(R.id.tv_btn, "设置管理员");
                mContext.loadImage(R.drawable.btn_chatroom_pop_administrators_setup, (ImageView) helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
                helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventUtil.post(new SetAdminEvent(item.getTo_wowoid(), "admin"));
                        mDialog.dismiss();
                    }
                });
                break;
            case 7:
                helper.setText(R.id.tv_btn, "取消管理员");
                mContext.loadImage(R.drawable.btn_chatroom_pop_administrators_cancel, (ImageView) helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
                helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventUtil.post(new SetAdminEvent(item.getTo_wowoid(), "normal"));
                        mDialog.dismiss();
                    }
                });
                break;
            // From this case through 14 the buttons are room-wide: their events carry no target
            // user, only nothing, a boolean or an int.
            case 8:
                helper.setText(R.id.tv_btn, "分享房间");
                mContext.loadImage(R.drawable.btn_chatroom_pop_more_share1, (ImageView) helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
                helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventUtil.post(new AdminMenuShareEvent());
                        mDialog.dismiss();
                    }
                });
                break;
            // Cases 9 and 10 post AdminMenuTurnOnOffXDZEvent with true for the open label and
            // false for the close label.
            case 9:
                helper.setText(R.id.tv_btn, "打开心动值");
                mContext.loadImage(R.drawable.btn_chatroom_pop_more_heartbeat_unopened1, (ImageView) helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
                helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventUtil.post(new AdminMenuTurnOnOffXDZEvent(true));
                        mDialog.dismiss();
                    }
                });
                break;
            case 10:
                helper.setText(R.id.tv_btn, "关闭心动值");
                mContext.loadImage(R.drawable.btn_chatroom_pop_more_heartbeat_opened1, (ImageView) helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
                helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventUtil.post(new AdminMenuTurnOnOffXDZEvent(false));
                        mDialog.dismiss();
                    }
                });
                break;
            case 11:
                helper.setText(R.id.tv_btn, "清空心动值");
                mContext.loadImage(R.drawable.btn_chatroom_pop_more_heartbeat_empty1, (ImageView) helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
                helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventUtil.post(new AdminMenuCleanXDZEvent());
                        mDialog.dismiss();
                    }
                });
                break;
            // Music button: AdminMenuMusicXDZEvent is posted with no data.
            case 12:
                helper.setText(R.id.tv_btn, "音乐");
                mContext.loadImage(R.drawable.btn_chatroom_pop_more_music_empty, (ImageView) helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
                helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventUtil.post(new AdminMenuMusicXDZEvent());
                        mDialog.dismiss();
                    }
                });
                break;
            // Cases 13 and 14 both post AdminMenuMusicIsGift. Case 13, labelled as turning effects
            // off, passes 1; case 14, labelled as turning them on, passes 0. Swapping the numbers
            // would invert what each label does.
            case 13:
                helper.setText(R.id.tv_btn, "关闭特效");
                mContext.loadImage(R.drawable.kqtx, (ImageView) helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
                helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventUtil.post(new AdminMenuMusicIsGift(1));
                        mDialog.dismiss();
                    }
                });
                break;
            case 14:
                helper.setText(R.id.tv_btn, "开启特效");
                mContext.loadImage(R.drawable.gbtx, (ImageView) helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
                helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventUtil.post(new AdminMenuMusicIsGift(0));
                        mDialog.dismiss();
                    }
                });
                break;
        }
    }
}
