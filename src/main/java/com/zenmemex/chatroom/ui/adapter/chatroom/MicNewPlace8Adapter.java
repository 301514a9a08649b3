/*
 * Binds one mic seat of a chat room into item_mic_place and wires what tapping it does. Each bind
 * sets the heart-value badge, lock checkbox, gender background, crown or bomb icon, seat icon,
 * static or SVGA-animated head frame, nickname and like count, branching on whether the seat is
 * occupied (is_null 0). Three sources of shared state drive it: the host BaseActivity's
 * getUser_2() gives the viewer's identity, the ChatRoomDialog gives the XDZ_Turn_OnOff flag and
 * the seat actions, and adminHashMap marks which wowo ids are admins. Tapping an occupied seat
 * builds a list of typed BtnInfoModel entries from the viewer's identity, whose seat it is and a
 * like record saved in SharedPreferences, then opens UserInfoNewDialog with that list. Tapping the
 * heart panel opens CardiacNewRankingDialog for the seat holder.
 */
package com.zenmemex.chatroom.ui.adapter.chatroom;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.chatroom.BtnInfoModel;
import com.zenmemex.chatroom.model.chatroom.MicNewPlaceModel;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.ui.dialog.CardiacNewRankingDialog;
import com.zenmemex.chatroom.ui.dialog.UserInfoNewDialog;
import com.zenmemex.chatroom.ui.dialog.replace_activity.ChatRoomDialog;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MicNewPlace8Adapter extends BaseMyQuickAdapter<MicNewPlaceModel,BaseViewHolder> {

    /**
     * Host activity whose getUser_2() is the viewer; its identity string ("master", "admin",
     * "nomal") gates the lock box and every click branch.
     */
    BaseActivity mContext;
    /**
     * The empty RoomModel is always replaced by the constructor argument; the click handlers read
     * its room id and begin_time.
     */
    RoomModel roomModel=new RoomModel();
    /**
     * Owner of the seat actions (showBottomDialog, ReadyUpMic, AutoUpMic) and of XDZ_Turn_OnOff,
     * which is read both at bind time and at click time.
     */
    ChatRoomDialog activity;
    /**
     * Only containsKey is used, with seat wowo ids as keys, so the Integer values play no part
     * here.
     */
    private HashMap<String, Integer> adminHashMap;

    public MicNewPlace8Adapter(BaseActivity context, @Nullable List<MicNewPlaceModel> data, RoomModel roomModel, ChatRoomDialog activity, HashMap<String, Integer> adminHashMap) {
        super(context, R.layout.item_mic_place, data);
        this.mContext = context;
        this.activity = activity;
        this.roomModel = roomModel;
        this.adminHashMap = adminHashMap;
    }

    /** The eight seats never move: the position is the seat's id. */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, MicNewPlaceModel item) {
        SVGAImageView svga_head = helper.getView(R.id.svga_head);
        // Clearing the tag means an SVGA download started by an earlier bind of this recycled view
        // no longer matches, so its onComplete returns without drawing.
        svga_head.setTag(R.id.svga_head, null);
        ImageView headImageView = helper.getView(R.id.image_head);
        // With heart mode on, the heart counter takes the gift icon's place, and an empty seat
        // shows "0" so a recycled row never keeps a previous seat's count.
        if (activity.XDZ_Turn_OnOff){
            helper.getView(R.id.iv_gift_small_icon).setVisibility(View.INVISIBLE);
            helper.getView(R.id.lv_xdz).setVisibility(View.VISIBLE);
            if (item.getIs_null()==0){
                helper.setText(R.id.tv_xdz, ""+item.getHeart_num());
            }else{
                helper.setText(R.id.tv_xdz, "0");
            }

        }else{
            helper.getView(R.id.iv_gift_small_icon).setVisibility(View.VISIBLE);
            helper.getView(R.id.lv_xdz).setVisibility(View.INVISIBLE);
        }
        //麦上锁定
        CheckBox ckbox = helper.getView(R.id.cb_micplace_onoff);
        // mic_state 1 means checked; both branches keep the box visible, and the empty-seat branch
        // hides it later.
        if (item.getMic_state() == 1) {
            ckbox.setChecked(true);
            ckbox.setVisibility(View.VISIBLE);
        } else {
            ckbox.setChecked(false);
            ckbox.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every bind, and it only logs the new state. The setChecked
        // calls above run before it is attached, so they reach whatever listener the view held
        // from its last bind.
        ckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtil.e("xxx","触发onCheckedChanged==="+isChecked);
            }
        });

        // The box can be toggled only when the viewer's identity is "admin" or "master"; a null
        // user or an empty identity disables it.
        if (mContext.getUser_2()!=null&&!TextUtils.isEmpty(mContext.getUser_2().getIdentity())) {
            if (mContext.getUser_2().getIdentity().equals("admin") || mContext.getUser_2().getIdentity().equals("master")) {
                ckbox.setEnabled(true);
            }else{
                ckbox.setEnabled(false);
            }
        }else{
            ckbox.setEnabled(false);
        }

        // Any is_null value other than 0 takes the empty-seat branch here, while the click handler
        // treats only 1 as empty.
        if(item.getIs_null()==0){  //麦位有人
            // sex 1 selects the xin_dong_n background and any other value uses xin_dong.
            if (item.getSex()==1){
                helper.getView(R.id.xindong_xingbie).setBackgroundResource(R.mipmap.xin_dong_n);
            }else{
                helper.getView(R.id.xindong_xingbie).setBackgroundResource(R.mipmap.xin_dong);
            }
            // For occupied seats this hides the gift icon even when heart mode is off. A crown
            // then a bomb may show it again; if both are 1 the bomb image loads last, so it is the
            // one that remains.
            helper.getView(R.id.iv_gift_small_icon).setVisibility(View.INVISIBLE);
            if (item.getCrown()==1){
                loadImage(R.mipmap.a6p, helper.getView(R.id.iv_gift_small_icon));
                helper.getView(R.id.iv_gift_small_icon).setVisibility(View.VISIBLE);
            }
            if (item.getBomb()==1){
                loadImage(R.mipmap.a27, helper.getView(R.id.iv_gift_small_icon));
                helper.getView(R.id.iv_gift_small_icon).setVisibility(View.VISIBLE);
            }

            // An empty mic_icon falls back to the empty-seat drawable, so a recycled row never
            // shows the previous occupant's icon.
            if (!StringUtils.isEmpty(item.getMic_icon())) {
                loadCircleImage(item.getMic_icon(), helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
            }else{
                loadCircleImage(R.drawable.ic_chatroom_seat_empty, helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
            }
            // A new parser is made on every occupied bind, but only the SVGA branch uses it.
            SVGAParser parser=new SVGAParser(mContext);
            if (!StringUtils.isEmpty(item.getMic_head_id())){
                // Only the part after the first "###" is used: "x###frame.png" gives url[1] =
                // "frame.png".
                String url[] = item.getMic_head_id().split("###");
                // Any address containing ".png" anywhere is drawn as a static round image. Every
                // other address is decoded as an SVGA animation, with the plain ImageView and the
                // SVGA view swapped so that only one is visible.
                if (url[1].contains(".png")){
                    loadCircleImage(url[1], headImageView);
                    if (headImageView.getVisibility()==View.GONE){
                        headImageView.setVisibility(View.VISIBLE);
                    }
                    svga_head.setVisibility(View.GONE);
                }else{
                    try { //解析网络图片
                        headImageView.setVisibility(View.GONE);
                        if (svga_head.getVisibility()==View.GONE){
                            svga_head.setVisibility(View.VISIBLE);
                        }
                        // onComplete runs once the download and decode finish. It writes into the
                        // svga_head taken at this bind, only while that view still holds this url.
                        svga_head.setTag(R.id.svga_head, url[1]);
                        parser.decodeFromURL(new URL(url[1]), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@Nullable SVGAVideoEntity svgaVideoEntity) {
                                if (!url[1].equals(svga_head.getTag(R.id.svga_head))) {
                                    return;
                                }
                                try {
                                    // Errors from building or starting the drawable are caught and
                                    // printed, so a bad animation file does not break the row.
                                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                    svga_head.setImageDrawable(drawable);
                                    svga_head.startAnimation();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }

            }else{
                // A seat with no head frame hides both head views.
                svga_head.setVisibility(View.GONE);
                headImageView.setVisibility(View.GONE);
            }

            // An empty nickname shows the fixed guest label instead.
            if (TextUtils.isEmpty(item.getMic_nickname())){
                helper.setText(R.id.tv_nickname, "游客");
            }else{
                helper.setText(R.id.tv_nickname, item.getMic_nickname());
            }
            // The like row appears only for a positive count; zero or a negative value hides it.
            if (item.getMic_like()>0){
                helper.setText(R.id.tv_like, ""+item.getMic_like());
                helper.getView(R.id.ll_like).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.ll_like).setVisibility(View.GONE);
            }
            //管理标志
            if (adminHashMap.containsKey(item.getMic_wowo_id())) {
                helper.getView(R.id.iv_admin).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_admin).setVisibility(View.GONE);

            }
        }else{  //麦位为空 显示空背景
            // Empty seat: reset the background, hide the lock box, gift icon and like row, and
            // clear the head views that an occupied bind may have set on this recycled view.
            helper.getView(R.id.xindong_xingbie).setBackgroundResource(R.mipmap.xin_dong);
            ckbox.setVisibility(View.INVISIBLE);
            // This writes 3 into the model itself, not only the view, so later reads of this
            // item's mic_state return 3 until the data is replaced.
            item.setMic_state(3);
            helper.getView(R.id.iv_gift_small_icon).setVisibility(View.INVISIBLE);
            helper.setText(R.id.tv_like, "0");
            helper.getView(R.id.ll_like).setVisibility(View.INVISIBLE);

            try {
                // Stops any head animation still playing from a previous occupant; exceptions are
                // only printed so the rest of the reset still runs.
                svga_head.stopAnimation(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            svga_head.setVisibility(View.GONE);
            headImageView.setVisibility(View.GONE);

            // is_lock 1 shows the lock drawable, 2 shows sheng_empty, and any other value shows
            // the plain empty seat.
            if (item.getIs_lock()==1){
                loadCircleImage(R.drawable.ic_chatroom_seat_lockup, helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
            }else  if (item.getIs_lock()==2) {
                loadCircleImage(R.drawable.ic_chatroom_seat_sheng_empty, helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
            }else{
                loadCircleImage(R.drawable.ic_chatroom_seat_empty, helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon));
            }

            // The label is 1-based: adapter position 0 shows seat number 1.
            helper.setText(R.id.tv_nickname, (helper.getAdapterPosition()+1)+"号麦位");

            helper.getView(R.id.iv_admin).setVisibility(View.GONE);

        }

        // The item and holder are captured here, but the seat position is read through
        // getAdapterPosition at click time, so the value passed on reflects where the row is when
        // it is tapped.
        helper.getView(com.zenmemex.chatroom.wwyy.R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("xxx","点击麦位事件");
                // With no current user a tap does nothing.
                if (mContext.getUser_2()==null) {
                    return;
                }
                // Per-room record stored as "wowoId###position###beginTime"; "abc###2###t" gives
                // wowo_id "abc", wei 2 and begin_time "t". A missing or non-numeric position sets
                // wei to -999, which never equals a seat position, so the match checks below fail.
                String like_info = SharedPreferencesUtils.getParam(mContext, "ROOM_LIKE_INFO_"+roomModel.getRoom_id(), "").toString();
                String s[] = like_info.split("###");
                String wowo_id="";
                int wei;
                String begin_time="";
                // the begin time is only read when the position could be parsed
                try {
                    wowo_id=s[0];
                    wei=Integer.parseInt(s[1]);
                    try {
                        begin_time=s[2];
                    } catch (Exception e) {
                        begin_time="";
                    }
                } catch (Exception e) {
                    wei=-999;
                }

                if (item.getIs_null()==1){  //麦位为空
                    // A master or admin tapping an empty seat opens the seat-edit bottom dialog
                    // instead of joining it.
                    if (mContext.getUser_2().getIdentity().equals("master")||mContext.getUser_2().getIdentity().equals("admin")){ //如果是房主或者管理员点击进行麦位信息修改
                        activity.showBottomDialog(item,helper.getAdapterPosition());
                    }else{
                        //普通用户点击,弹出上麦
                        if (item.getIs_lock()==0){
                            if (mContext.getUser_2().getMic_identity()==UserModel.MIC_NONE) {
                                activity.ReadyUpMic(helper.getAdapterPosition());  //点击上麦
                            }else{
                                showToast("您已在麦上,请下麦");
                            }
                        }else if (item.getIs_lock()==2){
                            activity.AutoUpMic(true,helper.getAdapterPosition());

                        }else{
                            showToast("麦位已上锁");
                        }
                    }
                }else{  //麦位不为空  点击显示用户详情
                    // Own seat. The switch below has no "master" case, so a master tapping their
                    // own seat gets no dialog.
                    if (item.getMic_wowo_id().equals(mContext.getUser_2().getWowo_id())){ //自己资料
                        LogUtil.e("xxx","点击麦位自己头像");
                        List<BtnInfoModel> BtnDataList=new ArrayList<>();
                        //1权限显示的按钮
                        switch (mContext.getUser_2().getIdentity()) {
                            case "admin": //管理员显示
                            case "nomal": //普通用户显示
                                // The type 0 entry uses the viewer's own id and nickname, not the
                                // item's fields.
                                BtnInfoModel btnInfoModel=new BtnInfoModel(mContext.getUser_2().getWowo_id(),mContext.getUser_2().getNickname(),helper.getAdapterPosition());
                                btnInfoModel.setType(0);
                                BtnDataList.add(btnInfoModel);
                                // The like record matches only when its begin time equals the
                                // room's, its wowo id equals the seat holder's and its position
                                // equals this seat; a match adds type 4, otherwise type 3 is
                                // added.
                                if (begin_time.equals(roomModel.getBegin_time())&&wowo_id.equals(item.getMic_wowo_id())&&wei==helper.getAdapterPosition()){
                                    BtnInfoModel btnInfoModel2=new BtnInfoModel(item.getMic_wowo_id(),item.getMic_nickname(),helper.getAdapterPosition());
                                    btnInfoModel2.setType(4);
                                    BtnDataList.add(btnInfoModel2);
                                }else{
                                    BtnInfoModel btnInfoModel2=new BtnInfoModel(item.getMic_wowo_id(),item.getMic_nickname(),helper.getAdapterPosition());
                                    btnInfoModel2.setType(3);
                                    BtnDataList.add(btnInfoModel2);
                                }
                                // Type 5 is added only for an admin while heart mode is on.
                                if (activity.XDZ_Turn_OnOff&&mContext.getUser_2().getIdentity().equals("admin")){ //心动值
                                    BtnInfoModel btnInfoModel3=new BtnInfoModel(item.getMic_wowo_id(),item.getMic_nickname(),helper.getAdapterPosition());
                                    btnInfoModel3.setType(5);
                                    BtnDataList.add(btnInfoModel3);
                                }
                                new UserInfoNewDialog(mContext, item.getMic_wowo_id(), helper.getAdapterPosition(),BtnDataList,roomModel.getRoom_id()).show();
                                break;
                        }

                    }else{  //其他资料
                        LogUtil.e("xxx","点击麦位非自己头像");
                        List<BtnInfoModel> BtnDataList=new ArrayList<>();
                        //1权限显示的按钮
                        switch (mContext.getUser_2().getIdentity()) {
                            // Master and admin share this list: types 0, 1 and 2, then 5 in heart
                            // mode, then 4 or 3, then for a master 7 if the holder is in
                            // adminHashMap or 6 if not. Example: master, heart mode on, holder is
                            // an admin, no matching record gives [0, 1, 2, 5, 3, 7].
                            case "master": //房主显示
                            case "admin": //管理员显示
                                BtnDataList=new ArrayList<>();
                                BtnInfoModel btnInfoModel=new BtnInfoModel(item.getMic_wowo_id(),item.getMic_nickname(),helper.getAdapterPosition());
                                btnInfoModel.setType(0);
                                BtnDataList.add(btnInfoModel);
                                BtnInfoModel btnInfoModel1=new BtnInfoModel(item.getMic_wowo_id(),item.getMic_nickname(),helper.getAdapterPosition());
                                btnInfoModel1.setType(1);
                                BtnDataList.add(btnInfoModel1);
                                BtnInfoModel btnInfoModel2=new BtnInfoModel(item.getMic_wowo_id(),item.getMic_nickname(),helper.getAdapterPosition());
                                btnInfoModel2.setType(2);
                                BtnDataList.add(btnInfoModel2);
                                if (activity.XDZ_Turn_OnOff){
                                    BtnInfoModel btnInfoModel5=new BtnInfoModel(item.getMic_wowo_id(),item.getMic_nickname(),helper.getAdapterPosition());
                                    btnInfoModel5.setType(5);
                                    BtnDataList.add(btnInfoModel5);
                                }
                                if (begin_time.equals(roomModel.getBegin_time())&&wowo_id.equals(item.getMic_wowo_id())&&wei==helper.getAdapterPosition()){
                                    BtnInfoModel btnInfoModel3=new BtnInfoModel(item.getMic_wowo_id(),item.getMic_nickname(),helper.getAdapterPosition());
                                    btnInfoModel3.setType(4);
                                    BtnDataList.add(btnInfoModel3);
                                }else{
                                    BtnInfoModel btnInfoModel3=new BtnInfoModel(item.getMic_wowo_id(),item.getMic_nickname(),helper.getAdapterPosition());
                                    btnInfoModel3.setType(3);
                                    BtnDataList.add(btnInfoModel3);
                                }
                                if (mContext.getUser_2().getIdentity().equals("master")){
                                    if (adminHashMap.containsKey(item.getMic_wowo_id())){
                                        BtnInfoModel btnInfoModel4=new BtnInfoModel(item.getMic_wowo_id(),item.getMic_nickname(),helper.getAdapterPosition());
                                        btnInfoModel4.setType(7);
                                        BtnDataList.add(btnInfoModel4);
                                    }else{
                                        BtnInfoModel btnInfoModel4=new BtnInfoModel(item.getMic_wowo_id(),item.getMic_nickname(),helper.getAdapterPosition());
                                        btnInfoModel4.setType(6);
                                        BtnDataList.add(btnInfoModel4);
                                    }

                                }


                                new UserInfoNewDialog(mContext, item.getMic_wowo_id(), helper.getAdapterPosition(),BtnDataList,roomModel.getRoom_id()).show();
                                break;
                            // An ordinary viewer gets only the single type 4 or type 3 entry,
                            // using the same like-record match.
                            case "nomal": //普通用户
                                 BtnDataList=new ArrayList<>();
                                if (begin_time.equals(roomModel.getBegin_time())&&wowo_id.equals(item.getMic_wowo_id())&&wei==helper.getAdapterPosition()){
                                    BtnInfoModel btnInfoModel4=new BtnInfoModel(item.getMic_wowo_id(),item.getMic_nickname(),helper.getAdapterPosition());
                                    btnInfoModel4.setType(4);
                                    BtnDataList.add(btnInfoModel4);
                                }else{
                                    BtnInfoModel btnInfoModel4=new BtnInfoModel(item.getMic_wowo_id(),item.getMic_nickname(),helper.getAdapterPosition());
                                    btnInfoModel4.setType(3);
                                    BtnDataList.add(btnInfoModel4);
                                }
                                new UserInfoNewDialog(mContext, item.getMic_wowo_id(), helper.getAdapterPosition(),BtnDataList,roomModel.getRoom_id()).show();
                                break;
                        }
                    }

                }
            }
        });
        helper.getView(R.id.lv_xdz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { //点击显示心动值
                // Opens the ranking for whatever wowo id and nickname the seat's model holds at
                // tap time.
                new CardiacNewRankingDialog(mContext,roomModel.getRoom_id(),item.getMic_wowo_id(),item.getMic_nickname()).show();
            }
        });
    }

}
