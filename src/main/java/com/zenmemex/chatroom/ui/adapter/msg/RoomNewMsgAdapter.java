/*
 * Binds chat-room message rows for a multi-type RecyclerView list: the constructor maps each
 * message type to a layout, and convert switches on the holder's view type to fill that layout
 * from a RoomMsgAndPushModel. Most text rows are built as SpannableStrings in which placeholder
 * tokens are covered by image spans for level icons and badges, with color, size and
 * rounded-background spans added for names and badges. Tapping a row or a nickname opens either
 * the current user's own info dialog or another user's info dialog, and the button list passed to
 * the latter depends on the viewer's and the target's identity strings. Welcome and follow buttons
 * post events through EventUtil and record their item in a shared set, so later binds keep those
 * buttons hidden or disabled. The BaseActivity supplies config values, the current user and image
 * loading; the ChatRoomDialog supplies the room id and the admin id used in the master's button
 * list.
 */
package com.zenmemex.chatroom.ui.adapter.msg;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyMultiRecyclerAdapter;
import com.zenmemex.chatroom.event.chatroom.AttentRoomEvent;
import com.zenmemex.chatroom.event.chatroom.SendWelcomeMsgEvent;
import com.zenmemex.chatroom.model.chatroom.BtnInfoModel;
import com.zenmemex.chatroom.model.chatroom.DrawGiftModel;
import com.zenmemex.chatroom.model.chatroom.RoomMsgAndPushModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.ui.dialog.UserInfoNewDialog;
import com.zenmemex.chatroom.ui.dialog.UserMyselfInfoDialog;
import com.zenmemex.chatroom.ui.dialog.replace_activity.ChatRoomDialog;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.UrlImageSpan;
import com.zenmemex.chatroom.utils.UtilsHelper;
import com.zenmemex.chatroom.utils.msg.RoomMsgUtil;
import com.zenmemex.chatroom.widget.MyRoundedBackgroundSpan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows are routed by item type through addItemType, so each RoomMsgAndPushModel has to report one
 * of the types registered in the constructor for convert to find its case.
 */
public class RoomNewMsgAdapter extends BaseMyMultiRecyclerAdapter<RoomMsgAndPushModel, BaseViewHolder> {
    /**
     * Host activity, used for config values (green notice text, icon level threshold), the current
     * user from getUser_2 whose id and identity drive every tap branch, image loading, and as the
     * context for dialogs and image spans.
     */
    BaseActivity mContext;
    /**
     * Supplies room_id to every UserInfoNewDialog opened here, and ThisRoomAdminID, which chooses
     * between button types 7 and 6 when a master viewer taps another user.
     */
    ChatRoomDialog activity;
    // Items whose welcome or follow button has already been tapped.
    private final Set<RoomMsgAndPushModel> tappedItems = new HashSet<>();

    /**
     * Registers one layout per message type. Several types share a layout and are told apart only
     * inside convert: the four manager types share the master-control layout, mic up and down
     * share the mic layout, entering and leaving share one layout, and plain and expression
     * messages both use the brand layout.
     */
    public RoomNewMsgAdapter(BaseActivity context, List<RoomMsgAndPushModel> list, ChatRoomDialog activity) {
        super(context, list);
        mContext = context;
        this.activity = activity;
        addItemType(RoomMsgAndPushModel.ATTENT_ROOM, R.layout.item_room_msg_attent_room);//发送关注房间的消息
        addItemType(RoomMsgAndPushModel.ROOM_ATTENT_OVER, R.layout.item_room_msg_room_attent_over);//关注房间成功
        addItemType(RoomMsgAndPushModel.ROOM_COMEING, R.layout.item_room_msg_coming_leave);//用户进入房间
        addItemType(RoomMsgAndPushModel.ROOM_DEFAULT, R.layout.item_room_msg_default);
        addItemType(RoomMsgAndPushModel.ROOM_FOLLOW_COMEING, R.layout.item_room_msg_follow_coming);//有人跟随某人进来的信息
        addItemType(RoomMsgAndPushModel.ROOM_GIFT, R.layout.item_room_msg_gift);//礼物
        addItemType(RoomMsgAndPushModel.ROOM_LEAVE, R.layout.item_room_msg_coming_leave);//用户退出
        addItemType(RoomMsgAndPushModel.ROOM_GREEN_NOTICE, R.layout.item_room_msg_green_notice);
        addItemType(RoomMsgAndPushModel.ROOM_NOTICE, R.layout.item_room_msg_notice);//notice
        addItemType(RoomMsgAndPushModel.ROOM_MANAGER_CANCEL_ADMIN, R.layout.item_room_msg_master_control);//取消管理员
        addItemType(RoomMsgAndPushModel.ROOM_MANAGER_GETOUT, R.layout.item_room_msg_master_control);//踢出房间
        addItemType(RoomMsgAndPushModel.ROOM_MANAGER_SET_ADMIN, R.layout.item_room_msg_master_control);//设为管理员
        addItemType(RoomMsgAndPushModel.ROOM_MANAGER_SET_NORMAL, R.layout.item_room_msg_master_control);//设为旁听
        addItemType(RoomMsgAndPushModel.ROOM_MIC_UP, R.layout.item_room_msg_mic_control);//上麦
        addItemType(RoomMsgAndPushModel.ROOM_MIC_DOWN, R.layout.item_room_msg_mic_control);//断开连麦
        addItemType(RoomMsgAndPushModel.ROOM_WELCOME_MSG, R.layout.item_room_msg_welcome);//欢迎
        addItemType(RoomMsgAndPushModel.ROOM_LUCKY_DRAW_SCREEN_MESSAGE, R.layout.item_room_notice_msg_gift);
        addItemType(RoomMsgAndPushModel.ROOM_NORMAL_MSG, R.layout.item_room_msg_brand_normal);
        addItemType(RoomMsgAndPushModel.ROOM_EXPRESSION_MESSAGE, R.layout.item_room_msg_brand_normal);
        addItemType(RoomMsgAndPushModel.ROOM_LUCKY_DRAW_MESSAGE, R.layout.item_room_msg_draw);

    }

    /**
     * Runs on every bind, including rebinds of recycled holders, so listeners, enabled state and
     * visibility are assigned again here each time rather than once per view.
     */
    @Override
    protected void convert(BaseViewHolder helper, RoomMsgAndPushModel item) {
        // The switch reads the holder's view type, which comes from the same item type the layouts
        // were registered under in the constructor.
        switch (helper.getItemViewType()) {
            // The default type binds nothing, so its layout is shown as it is.
            case RoomMsgAndPushModel.ROOM_DEFAULT:
                break;
            case RoomMsgAndPushModel.ROOM_GREEN_NOTICE:
                // The text comes from the activity's config rather than from the item, so every
                // green-notice row shows the same text.
                helper.setText(R.id.tv_msg, mContext.getConfig().getRoom_green_notice());
                break;
            case RoomMsgAndPushModel.ROOM_NOTICE:
                helper.setText(R.id.tv_msg, item.getRoom_notice());
                break;
            case RoomMsgAndPushModel.ROOM_COMEING:  //用户进入房间
                if (item.getM_user_info() != null) {
                    // The new-user marker is shown for every entering user that has user info,
                    // whether or not the welcome button is offered.
                    helper.getView(R.id.iv_new).setVisibility(View.VISIBLE);
                    // The welcome button is offered only when the current user is known, the
                    // entering user has a non-empty id, and that id differs from the current
                    // user's id, so nobody is offered a welcome to themselves.
                    if (mContext.getUser_2() != null && !TextUtils.isEmpty(item.getM_user_info().getWowo_id()) && !mContext.getUser_2().getWowo_id().equals(item.getM_user_info().getWowo_id())) {
                        // Visibility follows the button's enabled flag, which is set from whether
                        // this item was already welcomed, so it does not carry over to other items.
                        helper.getView(R.id.iv_welcome).setEnabled(!tappedItems.contains(item));
                        if (helper.getView(R.id.iv_welcome).isEnabled()) {
                            helper.getView(R.id.iv_welcome).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.iv_welcome).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        helper.getView(R.id.iv_welcome).setVisibility(View.INVISIBLE);
                    }
                    // The listener is attached again on every bind so that it captures this bind's
                    // item and holder; while the button is INVISIBLE it does not receive taps.
                    helper.getView(R.id.iv_welcome).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The event carries the entering user's info to whatever subscribes
                            // through EventUtil; the adapter itself sends no message.
                            EventUtil.post(new SendWelcomeMsgEvent(item.getM_user_info()));
                            // Recording the item before rebinding makes the check above hide the
                            // button on the next bind.
                            tappedItems.add(item);
                            // Disabling and hiding at once gives immediate feedback before the
                            // rebind requested on the next line runs.
                            helper.getView(R.id.iv_welcome).setEnabled(false);
                            helper.getView(R.id.iv_welcome).setVisibility(View.INVISIBLE);
                            // The rebind reruns this case, where the tappedItems check now keeps
                            // the button hidden for this item.
                            notifyItemChanged(helper.getAdapterPosition());
                        }
                    });

                } else {
                    // Without user info there is nobody to welcome, so the button is hidden.
                    helper.getView(R.id.iv_welcome).setVisibility(View.INVISIBLE);
                }
                if (item.getM_user_info() != null) {
                    helper.setText(R.id.tv_msg, "进入房间");
                    // can_click is true here, so tapping the entering user's name opens the dialog
                    // chosen by the identity checks in SetNicknameSexClick.
                    SetNicknameSexClick(item.getM_user_info().getNickname(), helper.getView(R.id.tv_nickname), item.getM_user_info(), true);
                }
                break;
            case RoomMsgAndPushModel.ROOM_LEAVE://离开
                // The label is set before the null check, so a leave row without user info still
                // shows the label.
                helper.setText(R.id.tv_msg, "离开了房间");
                if (item.getM_user_info() != null) {
                    SetNicknameSexClick(item.getM_user_info().getNickname(), helper.getView(R.id.tv_nickname), item.getM_user_info(), true);
                }
                break;
            // This case has no try block, so any exception thrown while building the gift text
            // propagates out of convert.
            case RoomMsgAndPushModel.ROOM_GIFT: {//礼物
                TextView mTvName = helper.getView(R.id.tv_msg);
                // key holds placeholder tokens and list holds image URLs at matching indexes; the
                // loop below pairs key.get(i) with list.get(i), so entries must be removed from
                // both lists together.
                List<String> key = new ArrayList<>();
                key.add("[:!@#CF]");

                List<String> list = new ArrayList<>();
                // URLs are added in a fixed order with the getCaifu_url entry first; with one
                // token in key, only that first URL is used by an image span.
                list.add(item.getSendNewGiftModelAll().getCaifu_url());
                list.add(item.getSendNewGiftModelAll().getMeili_url());
                list.add(item.getSendNewGiftModelAll().getTime_url());
                // The small gift image URL is appended only when a gift model with a non-empty
                // small image exists.
                if (item.getSendNewGiftModelAll().getGiftNewModel() != null && !TextUtils.isEmpty(item.getSendNewGiftModelAll().getGiftNewModel().getGift_small_img())) {
                    list.add(item.getSendNewGiftModelAll().getGiftNewModel().getGift_small_img());
                }

                String all_name = UtilsHelper.replaceBlank(item.getSendNewGiftModelAll().getM_nickname());
                // The recipient name is read at the item's to_index in the gift's recipient list,
                // so that index must be within the list's bounds.
                String all_toName = UtilsHelper.replaceBlank(item.getSendNewGiftModelAll().getSendGiftToUserModels().get(item.getTo_index()).getTo_nickname());
                // A missing gift model gives an empty gift name, so only the count follows the
                // recipient.
                String all_gifName = item.getSendNewGiftModelAll().getGiftNewModel() != null ? item.getSendNewGiftModelAll().getGiftNewModel().getGift_name() : "";
                // The count is prefixed with x; for example, giftnum 3 gives x3.
                String all_content = "x" + item.getSendNewGiftModelAll().getGiftnum();
                // The token plus one space forms the prefix; the space separates the icon from the
                // sender name.
                String allLoading = key.get(0) + " ";

                //财富等级不够显示等级时，去掉财富图标
                if (item.getSendNewGiftModelAll().getWealth_level() < mContext.getConfig().getIcon_show_level()) {
                    allLoading = "";
                    key.remove(0);
                    list.remove(0);
                }

                // key is non-empty only when the icon was kept, so the trailing space after the
                // count is added only in that case.
                if (key.size() > 0) {
                    all_content += " ";
                }
                // Example with the icon kept, sender Bo, recipient Al, gift Rose and count 2:
                // "[:!@#CF] Bo  送给  Al  Rosex2 ".
                String msg_str = allLoading + all_name + "  送给  " + all_toName + "  " + all_gifName + all_content;

                SpannableString spannableStr = new SpannableString(msg_str);
                //替换所有相关key跟value
                for (int i = 0; i < key.size(); i++) {
                    // indexOf returns the token's first occurrence, which is 0 when the prefix is
                    // kept, so the 8-character token spans 0 to 8.
                    int start = msg_str.indexOf(key.get(i));
                    int end = start + key.get(i).length();
                    UrlImageSpan imageSpan = null;
                    // Each token selects its own icon size in dp; the token added above uses the
                    // 25 by 15 size.
                    switch (key.get(i)) {
                        case "[:!@#CF]":
                            LogUtil.e("xxx", "" + mContext.getResources().getDimension(R.dimen.tb_cf_w));
                            imageSpan = new UrlImageSpan(this.mContext, list.get(i), mTvName, SizeUtils.dp2px(25), SizeUtils.dp2px(15));
                            break;
                        case "[:!@#ML]":
                            LogUtil.e("xxx", "" + mContext.getResources().getDimension(R.dimen.tb_cf_w));
                            imageSpan = new UrlImageSpan(mContext, list.get(i), mTvName, SizeUtils.dp2px(25), SizeUtils.dp2px(15));
                            break;
                        case "[:!@#SJ]":
                            LogUtil.e("xxx", "" + mContext.getResources().getDimension(R.dimen.tb_cf_w));
                            imageSpan = new UrlImageSpan(mContext, list.get(i), mTvName, SizeUtils.dp2px(33), SizeUtils.dp2px(15));
                            break;
                        case "[:!@#LW]":
                            LogUtil.e("xxx", "" + mContext.getResources().getDimension(R.dimen.tb_cf_w));
                            imageSpan = new UrlImageSpan(mContext, list.get(i), mTvName, SizeUtils.dp2px(15), SizeUtils.dp2px(15));
                            break;

                    }
                    // The image span draws over the token's characters, so the raw token text is
                    // not shown.
                    spannableStr.setSpan(imageSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                //设置“送给”的颜色
                ForegroundColorSpan twoColor = new ForegroundColorSpan(0xffffffff);
                ForegroundColorSpan ThreeColor = new ForegroundColorSpan(0xffcd87fe);
                ForegroundColorSpan foorColor = new ForegroundColorSpan(0xffffffff);
                // Only the first occurrence of the 送给 label is colored, because its start comes
                // from indexOf.
                spannableStr.setSpan(twoColor, msg_str.indexOf("送给"),
                        msg_str.indexOf("送给") + "送给".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvName.setText(spannableStr);
                // Tapping anywhere on the row opens a dialog for the sender: the current user's
                // own dialog when the ids match, otherwise the other-user dialog with a null
                // button list and this room's id.
                helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mContext.getUser_2().getWowo_id().equals(item.getSendNewGiftModelAll().getM_wowoid())) {
                            new UserMyselfInfoDialog(mContext, mContext.getUser_2().getWowo_id()).show();
                        } else {
                            new UserInfoNewDialog(mContext, item.getSendNewGiftModelAll().getM_wowoid(), -999, null, activity.room_id).show();
                        }
                    }
                });
                break;
            }
            case RoomMsgAndPushModel.ROOM_FOLLOW_COMEING://有人跟随某人进来的信息
                // tv_nickname is cleared before the nickname is set, so a recycled view shows no
                // old name when the user info or nickname is missing.
                helper.setText(R.id.tv_msg, " 进入房间");
                helper.setText(R.id.tv_nickname, "");
                if (item.getM_user_info() != null) {
                    // A null or empty nickname is skipped by the check in SetNicknameClick, so the
                    // name stays empty. can_click is false, so the name is only colored and taps do nothing.
                    SetNicknameClick(item.getM_user_info().getNickname(), helper.getView(R.id.tv_nickname), item.getM_user_info(), false);
                }
                if (item.getTo_user_info() != null) {
                    // The followed user's name goes in its own view, also with taps turned off.
                    SetNicknameClick(item.getTo_user_info().getNickname(), helper.getView(R.id.tv_follow_nickname), item.getTo_user_info(), false);
                }
                break;
            case RoomMsgAndPushModel.ATTENT_ROOM://发送关注房间的消息
                // The enabled state is restored from tappedItems on every bind, so a follow button
                // already tapped for this item stays disabled after the holder is reused.
                helper.getView(R.id.iv_attent).setEnabled(!tappedItems.contains(item));
                helper.getView(R.id.iv_attent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showToast("关注房间");
                        tappedItems.add(item);
                        helper.getView(R.id.iv_attent).setEnabled(false);
                        // Unlike the welcome button, no rebind is requested; the button is
                        // disabled now, and later binds read tappedItems. The event carries the
                        // adapter position, the item's attent id and true.
                        EventUtil.post(new AttentRoomEvent(helper.getAdapterPosition(), item.getAttent_wowoid(), true));

                    }
                });
                break;
            case RoomMsgAndPushModel.ROOM_ATTENT_OVER://关注房间成功
                // Nothing is bound while the activity is finishing or when user info is missing.
                if (!mContext.isFinishing() && item.getM_user_info() != null) {
                    helper.setText(R.id.tv_nickname, item.getM_user_info().getNickname());
                    helper.setText(R.id.tv_msg, "关注了房间");
                }
                break;
            case RoomMsgAndPushModel.ROOM_MANAGER_SET_ADMIN: {//被设为管理员
                // Manager and mic rows name the target user from to_user_info and set both texts
                // only when that user is present.
                if (item.getTo_user_info() != null) {
                    helper.setText(R.id.tv_nickname, item.getTo_user_info().getNickname());
                    helper.setText(R.id.tv_msg, "被设为管理员");
                }
            }
            break;
            case RoomMsgAndPushModel.ROOM_MANAGER_CANCEL_ADMIN://取消管理员
                if (item.getTo_user_info() != null) {
                    helper.setText(R.id.tv_nickname, item.getTo_user_info().getNickname());
                    helper.setText(R.id.tv_msg, "被取消了管理员");
                }
                break;
            case RoomMsgAndPushModel.ROOM_MANAGER_SET_NORMAL://被设为旁听
                if (item.getTo_user_info() != null) {
                    helper.setText(R.id.tv_nickname, item.getTo_user_info().getNickname());
                }
                // Unlike the other manager cases, this label is set even when to-user info is
                // missing.
                helper.setText(R.id.tv_msg, "被设为旁听");
                break;
            case RoomMsgAndPushModel.ROOM_MANAGER_GETOUT://踢出房间
                // Both users are required: the target's name goes in the name view, and the acting
                // user's nickname is quoted inside the label.
                if (item.getTo_user_info() != null && item.getM_user_info() != null) {
                    helper.setText(R.id.tv_nickname, item.getTo_user_info().getNickname());
                    helper.setText(R.id.tv_msg, "被”" + item.getM_user_info().getNickname() + "“踢出了房间");

                }
                break;
            case RoomMsgAndPushModel.ROOM_MIC_UP://上麦
                if (item.getTo_user_info() != null) {
                    helper.setText(R.id.tv_nickname, item.getTo_user_info().getNickname());
                    helper.setText(R.id.tv_msg, "已成功上麦");
                }
                break;
            case RoomMsgAndPushModel.ROOM_MIC_DOWN://断开连麦
                if (item.getTo_user_info() != null) {
                    helper.setText(R.id.tv_nickname, item.getTo_user_info().getNickname());
                    helper.setText(R.id.tv_msg, "断开连麦");
                }
                break;
            case RoomMsgAndPushModel.ROOM_WELCOME_MSG://欢迎
                // Any exception while building the welcome text is printed, and the row keeps the
                // text its view already had.
                try {


                    TextView tv_name1 = helper.getView(R.id.tv_nickname);
                    if (item.getM_user_info() != null) {
                        SpannableString spStr;
                        // When to-user info is null, the name after "@" is left empty.
                        spStr = new SpannableString(item.getM_user_info().getNickname() + "：" + "@" + (item.getTo_user_info() != null ? item.getTo_user_info().getNickname() : "") + "欢迎欢迎~~");
                        // Sex 1 selects one nickname color and any other value selects the other;
                        // the same rule is used by every case in this adapter that colors a name.
                        if (item.getM_user_info().getSex() == 1) {
                            spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#67CEEB")), 0, item.getM_user_info().getNickname().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC5D7")), 0, item.getM_user_info().getNickname().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        tv_name1.setText(spStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case RoomMsgAndPushModel.ROOM_LUCKY_DRAW_SCREEN_MESSAGE: {
                TextView tv_msg = helper.getView(R.id.tv_msg);
                try {
                    // The user name, room name and gift name must all be non-empty; otherwise the
                    // text view is left unchanged.
                    if (!TextUtils.isEmpty(item.getDrawBigUserName()) &&
                            !TextUtils.isEmpty(item.getRoom_name())
                            && !TextUtils.isEmpty(item.getDrawBigGiftName())
                    ) {
                        SpannableString spannableStr1 = new SpannableString(item.getDrawBigUserName() + " 在" + item.getRoom_name() + "房间打中了！" + item.getDrawBigGiftName());
                        // The span offsets depend on fixed literal lengths: the literal after the
                        // user name is 2 characters and the literal after the room name is 6.
                        // Example: user Ann and room Hall give a name span of 0 to 3, a room span
                        // of 5 to 9, and a gift span from 15 to the end.
                        spannableStr1.setSpan(new ForegroundColorSpan(Color.parseColor("#4398FF")),
                                0,
                                item.getDrawBigUserName().length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableStr1.setSpan(new ForegroundColorSpan(Color.parseColor("#886FE2")),
                                (item.getDrawBigUserName().length()) + 2,
                                ((item.getDrawBigUserName().length()) + 2 + (item.getRoom_name().length())),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableStr1.setSpan(new ForegroundColorSpan(Color.parseColor("#ffd851")),
                                (item.getDrawBigUserName().length()) + 2 + (item.getRoom_name().length()) + 6,
                                spannableStr1.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_msg.setText(spannableStr1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_msg.setText("22");
                }
                break;
            }
            case RoomMsgAndPushModel.ROOM_NORMAL_MSG:
                try {


                    // Exceptions anywhere in this case are caught at its end, so a failure partway
                    // through leaves the row partly bound.
                    TextView tv_msg_name = helper.getView(R.id.tv_msg_name);
                    TextView tv_msg_content = helper.getView(R.id.tv_msg);
                    ImageView iv_mic_cf = helper.getView(R.id.iv_mic_cf);
                    // In this case the wealth icon is drawn inline as an image span, so the
                    // separate icon view is hidden; the expression case shows that view instead.
                    iv_mic_cf.setVisibility(View.GONE);
                    RelativeLayout rv_brand = helper.getView(R.id.rv_brand);
                    LinearLayout lv_brand = helper.getView(R.id.lv_brand);
                    ImageView iv_brand_icon = helper.getView(R.id.iv_brand_icon);
                    TextView tv_brand_name = helper.getView(R.id.tv_brand_name);
                    List<String> key = new ArrayList<>();
                    // The wealth token always starts the text here, with no level threshold,
                    // unlike the gift row.
                    key.add("[:!@#CF]");


                    // getM_user_info() is dereferenced without a null check, so a null user throws
                    // and is handled by the catch at the end of this case.
                    String all_name = UtilsHelper.replaceBlank(item.getM_user_info().getNickname()) + "：";
                    String allLoading = "";
                    //勋章占位，没有勋章时只留空白
                    String brandKey;
                    // When a badge name exists, the badge token, the name and two spaces are
                    // inserted between the wealth token and the nickname; otherwise nothing is
                    // inserted, and brandKey is set but does not appear in the text.
                    if (!TextUtils.isEmpty(item.getM_user_info().getBrand_name())) {
                        brandKey = "[:!@#XZ] ";
                        allLoading = brandKey + item.getM_user_info().getBrand_name() + "  ";
                    } else {
                        brandKey = "  ";
                    }
                    String all_content = item.getMsg();
                    // Example with badge Star, name Bo and message hi: "[:!@#CF][:!@#XZ] Star
                    // Bo：hi".
                    String msg_str = key.get(0) + allLoading + all_name + all_content;
                    SpannableString spannableStr = new SpannableString(msg_str);
                    //设置内容颜色
                    ForegroundColorSpan twoSpan = new ForegroundColorSpan(0xffffffff);

                    for (int i = 0; i < key.size(); i++) {
                        // start is the token length, 8, so the image span built from the wealth
                        // level image URL covers 0 to 8; key has one entry, so the loop runs once.
                        int start = key.get(i).length();
                        UrlImageSpan imageSpan = new UrlImageSpan(this.mContext, item.getM_user_info().getWealth_level_img(), tv_msg_content, SizeUtils.dp2px(25), SizeUtils.dp2px(15));
                        spannableStr.setSpan(imageSpan, 0, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    // The icon view receives the badge icon whether or not a badge name exists.
                    mContext.loadImage(item.getM_user_info().getBrand_icon(), iv_brand_icon);
                    if (!TextUtils.isEmpty(item.getM_user_info().getBrand_name())) {

                        // In the example, start1 is 8 plus the 9-character badge token, which
                        // gives 17, the index where the badge name begins.
                        int start1 = key.get(0).length() + brandKey.length();
                        // The badge name is set to 10 dip (AbsoluteSizeSpan with dip true) at its
                        // first occurrence in the text.
                        String str1 = item.getM_user_info().getBrand_name();
                        //勋章名字号
                        spannableStr.setSpan(new AbsoluteSizeSpan(10, true),
                                msg_str.indexOf(str1),
                                msg_str.indexOf(str1) + str1.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // start2 is 9, so the rounded background span covers 9 to 17: the badge
                        // token's characters after its first one, up to the badge name.
                        int start2 = key.get(0).length() + 1;
                        // The background color is read as a hex string with "#" prepended; a
                        // malformed value makes Color.parseColor throw, which the catch at the end
                        // of this case handles.
                        int backColor = Color.parseColor("#"+item.getM_user_info().getBrand_background());
                        MyRoundedBackgroundSpan backgroundSpan = new MyRoundedBackgroundSpan(mContext,item.getM_user_info().getBrand_icon(), tv_msg_content,backColor, item.getM_user_info().getBrand_name(), SizeUtils.dp2px(20), SizeUtils.dp2px(20));
                        spannableStr.setSpan(backgroundSpan, start2, start1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // The badge token's own characters, 8 to 17 in the example, are drawn
                        // fully transparent, so they are hidden under the background span.
                        spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#00000000")),
                                msg_str.indexOf(brandKey),
                                msg_str.indexOf(brandKey) + brandKey.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    int fontNicknameColor = 0;
                    if (item.getM_user_info() != null && item.getM_user_info().getSex() == 1) {
                        fontNicknameColor = Color.parseColor("#67CEEB");
                    } else {
                        fontNicknameColor = Color.parseColor("#FFC5D7");
                    }
                    // The nickname span, which includes the colon, is placed at the nickname's
                    // first occurrence found by indexOf.
                    spannableStr.setSpan(new ForegroundColorSpan(fontNicknameColor),
                            msg_str.indexOf(all_name),
                            msg_str.indexOf(all_name) + all_name.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


                    // The message content is colored white from its first occurrence in the whole
                    // text.
                    spannableStr.setSpan(twoSpan,
                            msg_str.indexOf(all_content),
                            msg_str.indexOf(all_content) + all_content.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    spannableStr.setSpan(null,
                            msg_str.indexOf(all_name),
                            msg_str.indexOf(all_name) + all_name.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_msg_content.setText(spannableStr);

                    // The row tap listener is attached only when the layout contains this view.
                    if (helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all) != null) {
                        helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Branch order: the viewer's own row opens the self dialog; a
                                // target whose identity is master gets an empty button list; a
                                // master viewer gets types 1 and 2 plus 7 when the target is
                                // ThisRoomAdminID, otherwise 6; an admin viewer gets 1 and 2;
                                // anyone else gets an empty list. The target's master check runs
                                // before the viewer's identity checks.
                                if (mContext.getUser_2().getWowo_id().equals(item.getM_user_info().getWowo_id())) {
                                    new UserMyselfInfoDialog(mContext, mContext.getUser_2().getWowo_id()).show();
                                } else if (!TextUtils.isEmpty(item.getM_user_info().getIdentity()) && item.getM_user_info().getIdentity().equals("master")) {
                                    List<BtnInfoModel> userTypeList = new ArrayList<>();
                                    new UserInfoNewDialog(mContext, item.getM_user_info().getWowo_id(), -999, userTypeList, activity.room_id).show();
                                } else if (mContext.getUser_2().getIdentity().equals("master")) {
                                    LogUtil.e("xxx", "这是一条检查LOG");
                                    List<BtnInfoModel> userTypeList = new ArrayList<>();
                                    BtnInfoModel btnInfoModel = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999);
                                    btnInfoModel.setType(1);
                                    userTypeList.add(btnInfoModel);
                                    BtnInfoModel btnInfoModel2 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999);
                                    btnInfoModel2.setType(2);
                                    userTypeList.add(btnInfoModel2);

                                    // equals is called on ThisRoomAdminID, so that field must be
                                    // non-null whenever a master viewer taps this row.
                                    if (activity.ThisRoomAdminID.equals(item.getM_user_info().getWowo_id())) {
                                        BtnInfoModel btnInfoModel3 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999);
                                        btnInfoModel3.setType(7);
                                        userTypeList.add(btnInfoModel3);
                                    } else {
                                        BtnInfoModel btnInfoModel4 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999);
                                        btnInfoModel4.setType(6);
                                        userTypeList.add(btnInfoModel4);
                                    }

                                    new UserInfoNewDialog(mContext, item.getM_user_info().getWowo_id(), -999, userTypeList, activity.room_id).show();
                                } else if (mContext.getUser_2().getIdentity().equals("admin")) {
                                    List<BtnInfoModel> userTypeList = new ArrayList<>();
                                    BtnInfoModel btnInfoModel = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999);
                                    btnInfoModel.setType(1);
                                    userTypeList.add(btnInfoModel);
                                    BtnInfoModel btnInfoModel2 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999);
                                    btnInfoModel2.setType(2);
                                    userTypeList.add(btnInfoModel2);

                                    new UserInfoNewDialog(mContext, item.getM_user_info().getWowo_id(), -999, userTypeList, activity.room_id).show();
                                } else {
                                    List<BtnInfoModel> userTypeList = new ArrayList<>();
                                    new UserInfoNewDialog(mContext, item.getM_user_info().getWowo_id(), -999, userTypeList, activity.room_id).show();
                                }
                            }
                        });
                    }
                    ImageView iv_mic_face = helper.getView(R.id.iv_mic_face);
                    // The mic face image is shown only when a face model is attached, and it is
                    // loaded from the model's resource id through the adapter's loadImage.
                    if (item.getMicNewFaceModel() != null) {
                        iv_mic_face.setVisibility(View.VISIBLE);
                        loadImage(item.getMicNewFaceModel().getFace_img_resid(), iv_mic_face);
                    } else {
                        iv_mic_face.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case RoomMsgAndPushModel.ROOM_EXPRESSION_MESSAGE:
                try {


                    TextView tv_msg_name1 = helper.getView(R.id.tv_msg_name);
                    TextView tv_msg_content1 = helper.getView(R.id.tv_msg);
                    ImageView iv_mic_cf1 = helper.getView(R.id.iv_mic_cf);
                    // In this layout the wealth icon is a separate image view, loaded from the
                    // level image URL further down.
                    iv_mic_cf1.setVisibility(View.VISIBLE);
                    RelativeLayout rv_brand1 = helper.getView(R.id.rv_brand);
                    LinearLayout lv_brand1 = helper.getView(R.id.lv_brand);
                    ImageView iv_brand_icon1 = helper.getView(R.id.iv_brand_icon);
                    TextView tv_brand_name1 = helper.getView(R.id.tv_brand_name);
                    if (item.getM_user_info() != null && item.getM_user_info().getSex() == 1) {
                        tv_msg_name1.setTextColor(Color.parseColor("#67CEEB"));
                    } else {
                        tv_msg_name1.setTextColor(Color.parseColor("#FFC5D7"));
                    }
                    if (item.getM_user_info() != null) {
                        // The name and the message go into separate views here, not into one
                        // spanned string as in the plain message row.
                        tv_msg_name1.setText(UtilsHelper.replaceBlank(item.getM_user_info().getNickname()) + "：");
                        tv_msg_content1.setText(item.getMsg());
                        mContext.loadImage(item.getM_user_info().getWealth_level_img(), iv_mic_cf1);

                        //有勋章时显示勋章
                        if (!TextUtils.isEmpty(item.getM_user_info().getBrand_name())) {
                            lv_brand1.setVisibility(View.VISIBLE);
                            rv_brand1.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(item.getM_user_info().getBrand_background())) {
                                // mutate() gives this view its own drawable state, so setting this
                                // badge's color does not change other views that share the same
                                // background; the cast requires the background to be a
                                // GradientDrawable, and any exception is handled by the catch
                                // below.
                                GradientDrawable drawable = (GradientDrawable) lv_brand1.getBackground().mutate();
                                drawable.setColor(Color.parseColor("#" + item.getM_user_info().getBrand_background()));
                            }
                            mContext.loadImage(item.getM_user_info().getBrand_icon(), iv_brand_icon1);
                            tv_brand_name1.setText(item.getM_user_info().getBrand_name());
                        } else {
                            lv_brand1.setVisibility(View.GONE);
                            rv_brand1.setVisibility(View.GONE);
                        }

                        if (helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all) != null) {
                            helper.getView(com.zenmemex.chatroom.wwyy.R.id.rl_all).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Uses the same branch order as the plain message row's tap
                                    // listener.
                                    if (mContext.getUser_2().getWowo_id().equals(item.getM_user_info().getWowo_id())) {
                                        new UserMyselfInfoDialog(mContext, mContext.getUser_2().getWowo_id()).show();
                                    } else if (!TextUtils.isEmpty(item.getM_user_info().getIdentity()) && item.getM_user_info().getIdentity().equals("master")) {
                                        List<BtnInfoModel> userTypeList = new ArrayList<>();
                                        new UserInfoNewDialog(mContext, item.getM_user_info().getWowo_id(), -999, userTypeList, activity.room_id).show();
                                    } else if (mContext.getUser_2().getIdentity().equals("master")) {
                                        LogUtil.e("xxx", "这是一条检查LOG");
                                        List<BtnInfoModel> userTypeList = new ArrayList<>();

                                        BtnInfoModel btnInfoModel = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999);
                                        btnInfoModel.setType(1);
                                        userTypeList.add(btnInfoModel);
                                        BtnInfoModel btnInfoModel2 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999);
                                        btnInfoModel2.setType(2);
                                        userTypeList.add(btnInfoModel2);

                                        if (activity.ThisRoomAdminID.equals(item.getM_user_info().getWowo_id())) {
                                            BtnInfoModel btnInfoModel3 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999);
                                            btnInfoModel3.setType(7);
                                            userTypeList.add(btnInfoModel3);
                                        } else {
                                            BtnInfoModel btnInfoModel4 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999);
                                            btnInfoModel4.setType(6);
                                            userTypeList.add(btnInfoModel4);
                                        }

                                        new UserInfoNewDialog(mContext, item.getM_user_info().getWowo_id(), -999, userTypeList, activity.room_id).show();
                                    } else if (mContext.getUser_2().getIdentity().equals("admin")) {
                                        List<BtnInfoModel> userTypeList = new ArrayList<>();
                                        BtnInfoModel btnInfoModel = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999);
                                        btnInfoModel.setType(1);
                                        userTypeList.add(btnInfoModel);
                                        BtnInfoModel btnInfoModel2 = new BtnInfoModel(item.getM_user_info().getWowo_id(), item.getM_user_info().getNickname(), -999);
                                        btnInfoModel2.setType(2);
                                        userTypeList.add(btnInfoModel2);

                                        new UserInfoNewDialog(mContext, item.getM_user_info().getWowo_id(), -999, userTypeList, activity.room_id).show();
                                    } else {
                                        List<BtnInfoModel> userTypeList = new ArrayList<>();
                                        new UserInfoNewDialog(mContext, item.getM_user_info().getWowo_id(), -999, userTypeList, activity.room_id).show();
                                    }
                                }
                            });
                        }
                    }

                    ImageView iv_mic_face1 = helper.getView(R.id.iv_mic_face);
                    if (item.getMicNewFaceModel() != null) {
                        String name = item.getMicNewFaceModel().getFace_name();
                        int num = item.getMicNewFaceModel().getNumber();
                        // Sex is read without a null check on the user; a null user throws and is
                        // handled by the catch below.
                        int sex = item.getM_user_info().getSex();
                        // RoomMsgUtil maps the face name, count and sender sex to a drawable
                        // resource id.
                        int resId = RoomMsgUtil.getImgeResources(name, num, sex);
                        iv_mic_face1.setVisibility(View.VISIBLE);
                        // Image loading is skipped once the activity is finishing, even though the
                        // view has already been made VISIBLE.
                        if (!mContext.isFinishing()) {
                            loadImage(resId, iv_mic_face1);
                        }
                    } else {
                        iv_mic_face1.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            //抽奖横幅样式
            case RoomMsgAndPushModel.ROOM_LUCKY_DRAW_MESSAGE:
                TextView tvName = helper.getView(R.id.tv_name);
                TextView tvGiftName = helper.getView(R.id.tv_gifname);
                if (item.getM_user_info() != null) {
                    if (item.getM_user_info() != null && item.getM_user_info().getSex() == 1) {
                        tvName.setTextColor(Color.parseColor("#67CEEB"));
                    } else {
                        tvName.setTextColor(Color.parseColor("#FFC5D7"));
                    }
                    if (!TextUtils.isEmpty(item.getM_user_info().getNickname())) {
                        String nickname = UtilsHelper.replaceBlank(item.getM_user_info().getNickname());
                        // Names longer than six characters are cut; for example, abcdefgh becomes
                        // abcdef....
                        if (!TextUtils.isEmpty(nickname) && nickname.length() > 6) {
                            nickname = nickname.substring(0, 6) + "...";
                        }
                        tvName.setText(nickname);
                    }
                }
                DrawGiftModel drawGiftModel = item.getDrawGiftModel();
                if (drawGiftModel != null) {
                    tvGiftName.setText(drawGiftModel.getName());
                    // Only prices above 300 get the first color; a price of exactly 300 gets the
                    // second.
                    if (drawGiftModel.getPrice() > 300) {
                        tvGiftName.setTextColor(Color.parseColor("#ffd851"));
                    } else {
                        tvGiftName.setTextColor(Color.parseColor("#e34589"));
                    }
                }
                break;
        }
    }


    /**
     * Turns the whole nickname into one ClickableSpan, colored by sex and without underline, and
     * sets LinkMovementMethod so the span receives taps. With can_click false the text is still
     * styled but taps do nothing. A null or empty nickname returns at once and leaves the view
     * unchanged.
     */
    private void SetNicknameClick(String mNickname, TextView textView, UserModel user_info, boolean can_click) {
        if (TextUtils.isEmpty(mNickname)) //判断是否为null
        {
            return;
        }
        SpannableString spannableString = new SpannableString(mNickname);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (can_click) {
                    // The self check runs first and reads user_info.getWowo_id() before the next
                    // branch checks user_info for null, so user_info must be non-null whenever
                    // can_click is true.
                    if (mContext.getUser_2().getWowo_id().equals(user_info.getWowo_id())) {
                        new UserMyselfInfoDialog(mContext, mContext.getUser_2().getWowo_id()).show();
                    }
                    else if (user_info !=null && !TextUtils.isEmpty(user_info.getIdentity()) && user_info.getIdentity().equals("master")) {
                        List<BtnInfoModel> userTypeList = new ArrayList<>();
                        new UserInfoNewDialog(mContext, user_info.getWowo_id(), -999, userTypeList, activity.room_id).show();

                    }
                    else if (mContext.getUser_2().getIdentity().equals("master")) {
                        List<BtnInfoModel> userTypeList = new ArrayList<>();
                        BtnInfoModel btnInfoModel = new BtnInfoModel(user_info.getWowo_id(), user_info.getNickname(), -999);
                        btnInfoModel.setType(1);
                        userTypeList.add(btnInfoModel);
                        BtnInfoModel btnInfoModel2 = new BtnInfoModel(user_info.getWowo_id(), user_info.getNickname(), -999);
                        btnInfoModel2.setType(2);
                        userTypeList.add(btnInfoModel2);

                        if (activity.ThisRoomAdminID.equals(user_info.getWowo_id())) {
                            BtnInfoModel btnInfoModel3 = new BtnInfoModel(user_info.getWowo_id(), user_info.getNickname(), -999);
                            btnInfoModel3.setType(7);
                            userTypeList.add(btnInfoModel3);
                        } else {
                            BtnInfoModel btnInfoModel4 = new BtnInfoModel(user_info.getWowo_id(), user_info.getNickname(), -999);
                            btnInfoModel4.setType(6);
                            userTypeList.add(btnInfoModel4);
                        }

                        // Logs the type of each button before the dialog opens.
                        for (int j = 0; j < userTypeList.size(); j++) {
                            LogUtil.e("xxx", "前 list[" + j + "] type===" + userTypeList.get(j).getType());
                        }

                        new UserInfoNewDialog(mContext, user_info.getWowo_id(), -999, userTypeList, activity.room_id).show();

                    } else if (mContext.getUser_2().getIdentity().equals("admin")) {
                        List<BtnInfoModel> userTypeList = new ArrayList<>();
                        BtnInfoModel btnInfoModel = new BtnInfoModel(user_info.getWowo_id(), user_info.getNickname(), -999);
                        btnInfoModel.setType(1);
                        userTypeList.add(btnInfoModel);
                        BtnInfoModel btnInfoModel2 = new BtnInfoModel(user_info.getWowo_id(), user_info.getNickname(), -999);
                        btnInfoModel2.setType(2);
                        userTypeList.add(btnInfoModel2);

                        new UserInfoNewDialog(mContext, user_info.getWowo_id(), -999, userTypeList, activity.room_id).show();
                    } else {
                        List<BtnInfoModel> userTypeList = new ArrayList<>();
                        new UserInfoNewDialog(mContext, user_info.getWowo_id(), -999, userTypeList, activity.room_id).show();
                    }
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                // A null user_info gets the second color here instead of throwing.
                if(user_info!=null&&user_info.getSex() ==1){
                    ds.setColor(0xff67CEEB);
                }else{
                    ds.setColor(0xffFFC5D7);
                }
            }
        };
        spannableString.setSpan(clickableSpan1, 0, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Works like SetNicknameClick, except that updateDrawState reads user_info without a null
     * check, so user_info must be non-null even when can_click is false; both callers check the
     * user for null first.
     */
    private void SetNicknameSexClick(String mNickname, TextView textView, UserModel user_info, boolean can_click) {
        if (TextUtils.isEmpty(mNickname)) //判断是否为null
        {
            return;
        }
        SpannableString spannableString = new SpannableString(mNickname);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (can_click) {
                    // Same branch order as SetNicknameClick: self, target master, viewer master,
                    // viewer admin, then everyone else.
                    if (mContext.getUser_2().getWowo_id().equals(user_info.getWowo_id())) {
                        new UserMyselfInfoDialog(mContext, mContext.getUser_2().getWowo_id()).show();
                    } else if (user_info !=null && !TextUtils.isEmpty(user_info.getIdentity()) && user_info.getIdentity().equals("master")) {
                        List<BtnInfoModel> userTypeList = new ArrayList<>();
                        new UserInfoNewDialog(mContext, user_info.getWowo_id(), -999, userTypeList, activity.room_id).show();

                    } else if (mContext.getUser_2().getIdentity().equals("master")) {
                        List<BtnInfoModel> userTypeList = new ArrayList<>();
                        BtnInfoModel btnInfoModel = new BtnInfoModel(user_info.getWowo_id(), user_info.getNickname(), -999);
                        btnInfoModel.setType(1);
                        userTypeList.add(btnInfoModel);
                        BtnInfoModel btnInfoModel2 = new BtnInfoModel(user_info.getWowo_id(), user_info.getNickname(), -999);
                        btnInfoModel2.setType(2);
                        userTypeList.add(btnInfoModel2);

                        if (activity.ThisRoomAdminID.equals(user_info.getWowo_id())) {
                            BtnInfoModel btnInfoModel3 = new BtnInfoModel(user_info.getWowo_id(), user_info.getNickname(), -999);
                            btnInfoModel3.setType(7);
                            userTypeList.add(btnInfoModel3);
                        } else {
                            BtnInfoModel btnInfoModel4 = new BtnInfoModel(user_info.getWowo_id(), user_info.getNickname(), -999);
                            btnInfoModel4.setType(6);
                            userTypeList.add(btnInfoModel4);
                        }

                        for (int j = 0; j < userTypeList.size(); j++) {
                            LogUtil.e("xxx", "前 list[" + j + "] type===" + userTypeList.get(j).getType());
                        }

                        new UserInfoNewDialog(mContext, user_info.getWowo_id(), -999, userTypeList, activity.room_id).show();

                    } else if (mContext.getUser_2().getIdentity().equals("admin")) {
                        List<BtnInfoModel> userTypeList = new ArrayList<>();
                        BtnInfoModel btnInfoModel = new BtnInfoModel(user_info.getWowo_id(), user_info.getNickname(), -999);
                        btnInfoModel.setType(1);
                        userTypeList.add(btnInfoModel);
                        BtnInfoModel btnInfoModel2 = new BtnInfoModel(user_info.getWowo_id(), user_info.getNickname(), -999);
                        btnInfoModel2.setType(2);
                        userTypeList.add(btnInfoModel2);

                        new UserInfoNewDialog(mContext, user_info.getWowo_id(), -999, userTypeList, activity.room_id).show();
                    } else {
                        List<BtnInfoModel> userTypeList = new ArrayList<>();
                        new UserInfoNewDialog(mContext, user_info.getWowo_id(), -999, userTypeList, activity.room_id).show();
                    }
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(0xffFFC5D7);
                if(user_info.getSex() ==1){
                    ds.setColor(0xff67CEEB);
                }else {
                    ds.setColor(0xffFFC5D7);
                }
            }
        };
        // The span covers the full nickname, from 0 to its length, so a tap anywhere on the name
        // opens the dialog.
        spannableString.setSpan(clickableSpan1, 0, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
