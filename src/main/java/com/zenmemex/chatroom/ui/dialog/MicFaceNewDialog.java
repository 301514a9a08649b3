/*
 * Bottom-anchored dialog that shows pages of mic faces and closes itself when a SendMicFaceEvent
 * arrives. onCreateView binds the views and registers with the event bus. It then builds one
 * MicNewFaceModel per label from parallel label, name and drawable arrays, choosing the arrays by
 * the current user's sex value. The models are split into pages for a pager adapter, and a dot
 * indicator follows the ViewPager. onStart styles the dialog window, and onDestroyView undoes the
 * binding and bus registration made in onCreateView.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseFragmentDialog;
import com.zenmemex.chatroom.event.SendMicFaceEvent;
import com.zenmemex.chatroom.model.chatroom.MicNewFaceModel;
import com.zenmemex.chatroom.ui.adapter.chatroom.MicFaceFragmentPagerAdapter;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.MyCircleNavigator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lint's ValidFragment check is suppressed because the class also declares a constructor that
 * takes arguments.
 */
@SuppressLint("ValidFragment")
public class MicFaceNewDialog extends BaseFragmentDialog {


    @Bind(R.id.vp_gift)
    ViewPager vpGift;


    /**
     * Flat list of models filled in onCreateView; lists holds the same models grouped into pages
     * of at most 15 for the adapter.
     */
    List<MicNewFaceModel> list;
    List<ArrayList<MicNewFaceModel>> lists;

    @Bind(R.id.rl_giftlist)
    RelativeLayout rlGiftlist;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.ll_zsq)
    LinearLayout llZsq;




    MicFaceFragmentPagerAdapter mPagerAdapter;
   /**
    * Its length of 12 sets how many models are built, so the chosen name and drawable arrays need
    * at least 12 entries, matched index for index.
    */
   String[] strs_new = {
            "骰子","猜拳","我错了", "爆灯", "拜拜", "哇！", "哈哈哈", "求礼物", "爱你呦", "亲亲", "欢迎", "谢谢"
    };

    int[] pages = {
            R.drawable.emoji_cover_dice,R.drawable.mf_18,
            R.drawable.mf_0, R.drawable.mf_1, R.drawable.mf_2,
            R.drawable.mf_3, R.drawable.mf_4, R.drawable.mf_5,
            R.drawable.mf_6, R.drawable.mf_7, R.drawable.mf_8,
            R.drawable.mf_9, R.drawable.mf_10, R.drawable.mf_11,
            R.drawable.mf_12, R.drawable.mf_13, R.drawable.mf_14,
            R.drawable.mf_15, R.drawable.mf_16, R.drawable.mf_17
    };
    /**
     * Used when the user's sex value is 1, paired by index with names1_nan; pages_nv and names1_nv
     * serve every other value.
     */
    int[] pages_nan = {
            R.drawable.emoji_cover_dice,R.drawable.my_shitoujiandaobu,
            R.drawable.my_nan_1, R.drawable.my_nan_2, R.drawable.my_nan_3,
            R.drawable.my_nan_4, R.drawable.my_nan_5, R.drawable.my_nan_6,
            R.drawable.my_nan_7, R.drawable.my_nan_8, R.drawable.my_nan_9,
            R.drawable.my_nan_10
    };
    int[] pages_nv = {
            R.drawable.emoji_cover_dice,R.drawable.my_shitoujiandaobu,
            R.drawable.my_nv_1, R.drawable.my_nv_2, R.drawable.my_nv_3,
            R.drawable.my_nv_4, R.drawable.my_nv_5, R.drawable.my_nv_6,
            R.drawable.my_nv_7, R.drawable.my_nv_8, R.drawable.my_nv_9,
            R.drawable.my_nv_10
    };

     String[] names1 = {
            "mf_sz","mf_baodeng", "mf_hx", "mf_qq", "mf_haha", "mf_lbx", "mf_kl", "mf_bye", "mf_xx", "mf_bs", "mf_kx",
            "mf_666", "mf_xsg", "mf_sq", "mf_t", "mf_yh", "mf_cry", "mf_ha", "mf_mb", "mf_thanks"
    };

    String[] names1_nan = {
            "mf_sz","mf_cq",//猜拳
            "my_nan_1", "my_nan_2", "my_nan_3",
            "my_nan_4", "my_nan_5", "my_nan_6",
            "my_nan_7", "my_nan_8", "my_nan_9",
            "my_nan_10"
    };
    String[] names1_nv = {
            "mf_sz","mf_cq",//猜拳
            "my_nv_1", "my_nv_2", "my_nv_3",
            "my_nv_4", "my_nv_5", "my_nv_6",
            "my_nv_7", "my_nv_8", "my_nv_9",
            "my_nv_10"
    };


    @Override
    public void initNetCallback() {

    }

    public MicFaceNewDialog() {
    }

    public MicFaceNewDialog(@NonNull BaseActivity context) {
        super(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.Translucent_NoTitle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mic_face, container, false);
        ButterKnife.bind(this, view);
        // Matched by the unregister in onDestroyView, so events reach this dialog only while its
        // view exists.
        EventUtil.register(this);
        list=new ArrayList<>();
        // An exception from the user lookup or model building is only logged; list then stays
        // empty or partly filled, and the paging below still yields at least one page.
        try {
            String[] imageUrls1;
            int[] pages1;

            // A sex value of 1 selects the nan arrays; any other value, including 0, selects the
            // nv arrays.
            if(mContext.getUser_2().getSex()==1){//男
                imageUrls1=names1_nan;
                pages1=pages_nan;
            }else{
                imageUrls1=names1_nv;
                pages1=pages_nv;
            }

            for(int i=0;i<strs_new.length;i++) {
                MicNewFaceModel model = new MicNewFaceModel(strs_new[i], imageUrls1[i], pages1[i]);
                list.add(model);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        lists=new ArrayList<>();

        // split the faces into pages of at most 15
        ArrayList<MicNewFaceModel> page=new ArrayList<>();
        for (int i = 0; i <list.size() ; i++) {
            page.add(list.get(i));
            if(page.size()>=15){
                lists.add(page);
                page=new ArrayList<>();
            }
        }
        // The last chunk is added unless it is empty and a page already exists. An empty list
        // gives one empty page, and exactly 15 faces give one full page. The current 12 faces give
        // one page of 12.
        if (page.size() > 0 || lists.isEmpty())
            lists.add(page);

        mPagerAdapter=new MicFaceFragmentPagerAdapter(getChildFragmentManager());
        mPagerAdapter.setData(lists);

        vpGift.setAdapter(mPagerAdapter);
        // Up to 10 pages on each side of the current page stay alive instead of being destroyed
        // when they scroll off screen.
        vpGift.setOffscreenPageLimit(10);

        MyCircleNavigator myCircleNavigator = new MyCircleNavigator(mContext);
        // One dot per page, so the current 12 faces show a single dot; the selected dot is white
        // and the others dark grey.
        myCircleNavigator.setCircleCount(lists.size());
        myCircleNavigator.setCircleColor(Color.WHITE);
        myCircleNavigator.setCircleNoSelectColor(0xff4A4A58);
        myCircleNavigator.setCircleSpacing(SizeUtils.dp2px(6));

        magicIndicator.setNavigator(myCircleNavigator);
        ViewPagerHelper.bind(magicIndicator, vpGift);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // Window settings are applied after super.onStart, once the dialog has been shown; any
            // exception here is only logged.
            Window window = getDialog().getWindow();
            if (window != null) {


                window.setBackgroundDrawableResource(android.R.color.transparent);

                // Bottom-left gravity with full width and content height makes the dialog sit
                // along the bottom edge of the screen.
                window.setGravity(Gravity.BOTTOM | Gravity.LEFT);

                window.setWindowAnimations(R.style.ActionSheetDialogAnimation); //添加动画

                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                getActivity();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

    /**
     * Runs on the main thread, where dismiss must be called; any SendMicFaceEvent closes the
     * dialog, whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendMicFaceEvent(SendMicFaceEvent event) {

        dismiss();


    }


}
