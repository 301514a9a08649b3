/*
 * Shows a level-up popup built from a JSON remark string that holds a title and a list of rewards.
 * initData turns the remark into RewardBean entries before the layout is inflated. The constructor
 * then sets the title, puts the first reward in the left slot and the second in the right panel,
 * which stays hidden unless a second entry exists, and loads their icons through loadImage. The
 * get button only dismisses, and show() places the window near the top of the screen.
 */
package com.zenmemex.chatroom.msg.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.msg.share.ChatUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description : 升级弹出
 */
public class UpgradeDialog extends BaseDialog {

    @Bind(R.id.upgrade_tv_notice)
    TextView mUpgradeTitleTv;
    @Bind(R.id.reward_tv_id)
    TextView mRewardTv;
    @Bind(R.id.get_tv_id)
    TextView mGetTv;
    @Bind(R.id.icon_iv_id)
    ImageView mIconIv;
    @Bind(R.id.right_icon_iv_id)
    ImageView mRightIconIv;
    @Bind(R.id.right_reward_tv_id)
    TextView mRightRewardTv;
    @Bind(R.id.right_icoin_bg_id)
    LinearLayout mRightLinear;
    private View mView;
    private String mTitle = "";
    /**
     * Created at the start of initData, so it exists even when parsing fails; it then holds only
     * the entries read before the error.
     */
    private List<RewardBean> mRewardBeanList;

    public UpgradeDialog(@NonNull BaseActivity context, String remark) {
        super(context);

        // Must run before the loop below, which reads mRewardBeanList.
        initData(remark);
        mView = LayoutInflater.from(context).inflate(R.layout.msg_upgrade_dialog, null);
        ButterKnife.bind(this, mView);
        mUpgradeTitleTv.setText(mTitle);

        //默认隐藏
        mRightLinear.setVisibility(View.GONE);
        // Only indexes 0 and 1 are shown and further entries are ignored; an empty list leaves the
        // reward views as the layout defines them.
        for (int i = 0; i < mRewardBeanList.size(); i++) {
            RewardBean mReward = mRewardBeanList.get(i);
            if (i == 0) {
                mRewardTv.setText(mReward.getReward());
                if (!TextUtils.isEmpty(mReward.getmUrl())) {
                    loadImage(mReward.getmUrl(), mIconIv, 0);
                }
            }
            if (i == 1) {
                mRightLinear.setVisibility(View.VISIBLE);
                mRightRewardTv.setText(mReward.getReward());
                if (!TextUtils.isEmpty(mReward.getmUrl())) {
                    loadImage(mReward.getmUrl(), mRightIconIv, 0);
                }
            }
        }

        mGetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * URLs ending in "gif" are loaded with asGif, and all others load as plain images. Both paths
     * cache to disk and cross-fade, and resId serves as the placeholder; callers here pass 0. A
     * null view skips loading.
     */
    private void loadImage(String url, ImageView imageView, int resId) {
        if (imageView != null) {
            if (!TextUtils.isEmpty(url) && url.endsWith("gif")) {
                Glide.with(mContext).load(url).asGif().placeholder(resId).diskCacheStrategy(
                        DiskCacheStrategy.ALL).crossFade().into(imageView);
            } else {
                Glide.with(mContext).load(url).placeholder(resId).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(imageView);
            }
        }
    }

    private void initData(String remark) {
        try {
            mRewardBeanList = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(remark);
            // title is read before list, so a missing title leaves the reward list empty.
            // getJSONArray throws when list is absent, and a bad entry stops the loop but keeps
            // the entries read before it.
            mTitle = jsonObject.getString("title");
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject listObject = jsonArray.getJSONObject(i);
                    String mUrl = listObject.getString("img");
                    String reward = listObject.getString("reward");
                    RewardBean rewardBean = new RewardBean();
                    rewardBean.setmUrl(mUrl);
                    rewardBean.setReward(reward);
                    mRewardBeanList.add(rewardBean);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an activity window the content view is never attached.
        if (mContext.getWindow() == null) {
            return;
        }

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mView);
    }

    @Override
    public void show() {
        super.show();

        Window mContextWindow = getWindow();
        mContextWindow.setGravity(Gravity.TOP);
        // With top gravity, lp.y moves the window down from the top edge by the value
        // ChatUtils.dip2px returns for 40.
        WindowManager.LayoutParams lp = mContextWindow.getAttributes();
        lp.y = ChatUtils.dip2px(mContext, 40);
        mContextWindow.setAttributes(lp);
        mContextWindow.setWindowAnimations(R.style.dialog_scale_anim);

        // Full width with content height; clearing the two focus flags lets the window take focus
        // and interact with the input method.
        mContextWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mContextWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mContextWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void initNetCallback() {

    }

    /**
     * Holds one reward's image URL and label, both starting empty.
     */
    private class RewardBean {
        String mUrl = "";
        String reward = "";

        public String getmUrl() {
            return mUrl;
        }

        public String getReward() {
            return reward;
        }

        public void setmUrl(String mUrl) {
            this.mUrl = mUrl;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }
    }

}
