/*
 * Shows the signed-in user's profile tab: counts, balances, certification state, head decoration,
 * and rows that open other pages. The user comes from getUser(). RefreshUI copies it into the
 * bound views, and GetUserInfo fetches it again on resume and on pull-to-refresh. Each response is
 * merged into the stored user before RefreshUI runs again. All network results arrive in
 * mCallback, routed by the request-type constant that was passed to startHttp. Certification runs
 * in three steps: a token request, the RPSDK flow, then a status report whose reply refreshes the
 * user.
 */
package com.zenmemex.chatroom.ui.fragment.tab;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.alibaba.security.rp.RPSDK;
import com.blankj.utilcode.util.StringUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseFragment;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.UserNewDressEvent;
import com.zenmemex.chatroom.event.mine.RefreshUIEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.kotlin_test.KotilinTestActivity;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;
import com.zenmemex.chatroom.ui.activity.ToNewWebActivity;
import com.zenmemex.chatroom.ui.activity.mine.AttentNewFanActivity;
import com.zenmemex.chatroom.ui.activity.mine.GiftNewRecordActivity;
import com.zenmemex.chatroom.ui.activity.mine.ShopNewActivity;
import com.zenmemex.chatroom.ui.activity.mine.TaskActivity;
import com.zenmemex.chatroom.ui.activity.mine.UserNewPageActivity;
import com.zenmemex.chatroom.ui.activity.mine.VistNewListActivity;
import com.zenmemex.chatroom.ui.activity.pay.PayCoinActivity;
import com.zenmemex.chatroom.ui.activity.setting.SettingActivity;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabNewMineFragment extends BaseFragment {

    @Bind(R.id.rl_setting)
    RelativeLayout rlSetting;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.tv_user_id)
    TextView tvUserId;
    @Bind(R.id.tv_fuzhi)
    TextView tvFuzhi;
    @Bind(R.id.ll_edit)
    LinearLayout llEdit;
    @Bind(R.id.tv_gift_num)
    TextView tvGiftNum;
    @Bind(R.id.tv_new_gift_num)
    TextView tvNewGiftNum;
    @Bind(R.id.rl_gift)
    RelativeLayout rlGift;
    @Bind(R.id.tv_attent_num)
    TextView tvAttentNum;
    @Bind(R.id.tv_new_attent_num)
    TextView tvNewAttentNum;
    @Bind(R.id.rl_attent)
    RelativeLayout rlAttent;
    @Bind(R.id.tv_fan_num)
    TextView tvFanNum;
    @Bind(R.id.tv_new_fan_num)
    TextView tvNewFanNum;
    @Bind(R.id.rl_fan)
    RelativeLayout rlFan;
    @Bind(R.id.tv_visit_num)
    TextView tvVisitNum;
    @Bind(R.id.tv_new_visit_num)
    TextView tvNewVisitNum;
    @Bind(R.id.rl_visit)
    RelativeLayout rlVisit;
    @Bind(R.id.iv_task)
    ImageView ivTask;
    @Bind(R.id.iv_task_go)
    ImageView ivTaskGo;
    @Bind(R.id.rl_task)
    RelativeLayout rlTask;
    @Bind(R.id.iv_gexingzhuangban)
    ImageView ivGexingzhuangban;
    @Bind(R.id.iv_gexingzhuangban_go)
    ImageView ivGexingzhuangbanGo;
    @Bind(R.id.rl_gexingzhuangban)
    RelativeLayout rlGexingzhuangban;
    @Bind(R.id.iv_zuanshi)
    ImageView ivZuanshi;
    @Bind(R.id.tv_zuanshi_num)
    TextView tvZuanshiNum;
    @Bind(R.id.iv_zuanshi_go)
    ImageView ivZuanshiGo;
    @Bind(R.id.rl_zuanshi)
    RelativeLayout rlZuanshi;
    @Bind(R.id.iv_jifen)
    ImageView ivJifen;
    @Bind(R.id.tv_jifen_num)
    TextView tvJifenNum;
    @Bind(R.id.iv_jifen_go)
    ImageView ivJifenGo;
    @Bind(R.id.rl_jifen)
    RelativeLayout rlJifen;
    @Bind(R.id.iv_level)
    ImageView ivLevel;
    @Bind(R.id.iv_level_go)
    ImageView ivLevelGo;
    @Bind(R.id.rl_level)
    RelativeLayout rlLevel;
    @Bind(R.id.iv_shiming)
    ImageView ivShiming;
    @Bind(R.id.tv_is_shiming)
    TextView tvIsShiming;
    @Bind(R.id.iv_shiming_go)
    ImageView ivShimingGo;
    @Bind(R.id.rl_shiming)
    RelativeLayout rlShiming;
    @Bind(R.id.iv_callme)
    ImageView ivCallme;
    @Bind(R.id.iv_callme_go)
    ImageView ivCallmeGo;
    @Bind(R.id.rl_callme)
    RelativeLayout rlCallme;
    @Bind(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;

    @Override
    public void initNetCallback() {
        // One callback serves all three requests. Each of its methods switches on the same
        // request-type constant that was passed to startHttp.
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestType, String responseContent) throws IOException {
                // Each request type parses into its own response class. An unknown type returns
                // null, and onSuccessCallback has no case for it either.
                switch (requestType) {
                    case URL_GET_USER_ID:
                        return JSON.parseObject(responseContent, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                    // The token reply carries a plain string result, which is later handed to
                    // RPSDK.start.
                    case URL_GET_ALI_RP_TOKEN:
                        return JSON.parseObject(responseContent, new TypeReference<ApiStringResponse>() {
                        });
                    // The status report replies with the full user, parsed the same way as the
                    // user-info reply.
                    case URL_REPORT_ALI_RP_STATUS:
                        return JSON.parseObject(responseContent, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestType, Object response) {
                switch (requestType) {
                    case URL_GET_USER_ID:
                        ApiObjResponse<UserModel> res = (ApiObjResponse<UserModel>) response;
                        if (res != null && res.isSuccessed()) {
                            UserModel result = res.getResult();
                            // The three fields below are copied from the current user, so without
                            // one the response is dropped.
                            if (mUser == null) {
                                return;
                            }
                            // identity, mic_identity and is_online are kept from the user already
                            // held and overwrite whatever the response carried for them. All other
                            // fields come from the response.
                            result.setIdentity(mUser.getIdentity());
                            result.setMic_identity(mUser.getMic_identity());
                            result.setIs_online(mUser.getIs_online());
                            mUser = result;
                            // RefreshUI reads the user back with getUser() instead of using mUser,
                            // so setUser has to run first for the new values to appear.
                            setUser(mUser);
                            RefreshUI();
                            // The views may already be unbound when the response arrives, so the
                            // refresh layout is checked for null.
                            if(srlRefreshLayout!=null){
                                srlRefreshLayout.finishRefresh();
                            }
                        } else if (res != null) {
                            // A response that did not succeed shows its server message in a toast.
                            showToast("加载失败：" + res.getMsg());
                        }
                        break;

                    case URL_GET_ALI_RP_TOKEN:
                        ApiStringResponse tokenRes = (ApiStringResponse) response;
                        if (tokenRes != null && tokenRes.isSuccessed()) {
                            // The server token starts the certification flow, and the listener
                            // receives its outcome.
                            RPSDK.start(tokenRes.getResult(), mContext,
                                    new RPSDK.RPCompletedListener() {

                                        @Override
                                        public void onAuditResult(RPSDK.AUDIT audit, String domain, String extInfo) {
                                            // Pass, fail and in-audit outcomes are all reported to
                                            // the server as the string form of the enum constant.
                                            // Cancel and exception only show a toast and report
                                            // nothing.
                                            if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                                                ReportAliRPStatus(audit + "");
                                            } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                                                ReportAliRPStatus(audit + "");
                                            } else if (audit == RPSDK.AUDIT.AUDIT_IN_AUDIT) {
                                                ReportAliRPStatus(audit + "");
                                            } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                                                showToast("取消认证");
                                            } else if (audit == RPSDK.AUDIT.AUDIT_EXCEPTION) {
                                                showToast("实名认证系统异常");
                                            }
                                        }
                                    });
                        } else if (tokenRes != null) {
                            showToast(tokenRes.getMsg());
                        }
                        break;

                    case URL_REPORT_ALI_RP_STATUS:
                        ApiObjResponse<UserModel> resp = (ApiObjResponse<UserModel>) response;
                        if (resp != null && resp.isSuccessed()) {
                            UserModel data = resp.getResult();
                            // This is the same merge as in the user-info case: the three fields
                            // from the current user override the response.
                            data.setIdentity(mUser.getIdentity());
                            data.setMic_identity(mUser.getMic_identity());
                            data.setIs_online(mUser.getIs_online());
                            mUser = data;
                            setUser(mUser);
                            RefreshUI();
                            if (srlRefreshLayout != null) {
                                srlRefreshLayout.finishRefresh();
                            }
                        }
                        // The server message is shown after both success and failure, as long as a
                        // response was parsed.
                        if (resp != null) {
                            showToast(resp.getMsg());
                        }
                        break;
                }

            }

            @Override
            public void onFailureCallback(int requestType, int failType, Exception response) {
                // Every request type fails the same way: the loading dialog is closed and the
                // pull-to-refresh indicator is finished, and nothing is shown here.
                closeLoadingDialog();
                if (srlRefreshLayout != null) {
                    srlRefreshLayout.finishRefresh();
                }
            }
        };
    }

    /**
     * 初始化View
     */
    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root element's layout_ attributes are not turned
        // into LayoutParams here. The result becomes mRootView, which the binder searches.
        mRootView = inflater.inflate(R.layout.fragment_mine, null);
        // Binding has to come before RefreshUI, startHeadAnim and initPullRefreshLayout, because
        // all three use the bound fields.
        ButterKnife.bind(this, mRootView);
        // Registered here and unregistered in onDestroy, so the two @Subscribe methods receive
        // events during that whole span.
        EventUtil.register(this);

        // The parser must exist before startHeadAnim runs, because it decodes the SVGA headwear.
        parser = new SVGAParser(mContext);
        RefreshUI();
        startHeadAnim();
        initPullRefreshLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    private void initPullRefreshLayout() {
        // setEnableHeaderTranslationContent(false) keeps the content in place while the
        // MaterialHeader is pulled down.
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull triggers a user-info request. The indicator is finished by a successful
                // response or by a failed request.
                GetUserInfo();
            }
        });
    }

    /**
     * Created once in initView and reused by every startHeadAnim call.
     */
    SVGAParser parser;

    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.svga_head)
    SVGAImageView svgaHead;
    @Bind(R.id.image_head)
    ImageView imageHead;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.iv_huizhang)
    ImageView ivHuizhang;
    @Bind(R.id.iv_huizhang_go)
    ImageView ivHuizhangGo;
    @Bind(R.id.rl_huizhang)
    RelativeLayout rlHuizhang;
    @Bind(R.id.tv_jinbi_num)
    TextView tvJinbiNum;

    /**
     * Reloads mUser from getUser() and chooses a head display. headwear_ids is split on "###" and
     * the second part is used. For "x###y.png" that part is "y.png", which is loaded as a circle
     * image into imageHead. Any other second part is treated as a URL and decoded as an SVGA
     * animation. An empty value stops the svgaHead animation instead.
     */
    private void startHeadAnim() {
        mUser = getUser();
        if (mUser == null) {
            return;
        }
        if (!StringUtils.isEmpty(mUser.getHeadwear_ids())) {
            String[] split = mUser.getHeadwear_ids().split("###");
            try {
                if (split[1].contains(".png")) {
                    mContext.loadCircleImage(split[1], imageHead);
                } else {
                    // Decoding runs asynchronously. onComplete sets the drawable and starts
                    // playback, and any exception there is only printed. onError changes nothing,
                    // so the previous head display stays.
                    parser.decodeFromURL(new URL(split[1]), new SVGAParser.ParseCompletion() {

                        @Override
                        public void onComplete(@org.jetbrains.annotations.NotNull SVGAVideoEntity videoItem) {
                            try {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                svgaHead.setImageDrawable(drawable);
                                svgaHead.startAnimation();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError() {
                        }
                    });
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else {
            // The call is wrapped so that an exception from stopAnimation does not reach callers
            // such as the event handler.
            try {
                svgaHead.stopAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the user from getUser() into the views. Everything runs inside one try, so the first
     * exception stops the remaining updates and is only printed. An example is a null user. Views
     * already updated keep their new values.
     */
    public void RefreshUI() {
        try {
            mUser = getUser();
            tvGiftNum.setText(mUser.getGift_num() + "");
            tvAttentNum.setText(mUser.getFollow_num() + "");
            tvFanNum.setText(mUser.getFan_num() + "");
            tvVisitNum.setText(mUser.getGuest_num() + "");
            loadCircleImage(mUser.getIcon_url(), ivIcon);
            tvNickname.setText(mUser.getNickname());
            try {
                tvId.setText("ID:");
                // A non-empty good_user_id is shown first; otherwise alias_user_id is shown. The
                // copy click later copies whichever one was chosen.
                if (!TextUtils.isEmpty(mUser.getGood_user_id())) {
                    tvUserId.setText(mUser.getGood_user_id());
                } else {
                    tvUserId.setText(mUser.getAlias_user_id());
                }
            } catch (Exception ignored) {
                tvId.setText("ID:");
                if (!TextUtils.isEmpty(mUser.getGood_user_id())) {
                    tvUserId.setText(mUser.getGood_user_id());
                } else {
                    tvUserId.setText(mUser.getAlias_user_id());
                }
            }
            // Each balance is shown as a number plus a fixed suffix. For example, a diamond_num of
            // 12 becomes "12钻石".
            tvZuanshiNum.setText(mUser.getDiamond_num() + "钻石");
            try {
                tvJifenNum.setText(mUser.getPoints_num() + "水晶");
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            tvJinbiNum.setText(mUser.getCoin_num() + "金币");
            // Values 1 and 2 each have their own text, and 1 uses a different color from the other
            // two. Every other value, including 0, falls to the last branch. Only 0 lets a click
            // on rlShiming start certification.
            if (mUser.getIs_certification() == 1) {
                tvIsShiming.setText("已认证");
                tvIsShiming.setTextColor(0xff979eaa);
            } else if (mUser.getIs_certification() == 2) {
                tvIsShiming.setText("审核中");
                tvIsShiming.setTextColor(0xff01acfb);
            } else {
                tvIsShiming.setText("未认证");
                tvIsShiming.setTextColor(0xff01acfb);
            }

            // Unseen-item counters are stored in SharedPreferences, with 0 as the default. The
            // gift, visit and fan rows reset their own key to 0 when clicked, and the badges
            // change at the next RefreshUI.
            int new_gift_num = (int) SharedPreferencesUtils.getParam(mContext, "NEW_GIFT_NUM", 0);
            int new_fan_num = (int) SharedPreferencesUtils.getParam(mContext, "NEW_FAN_NUM", 0);
            int new_visit_num = (int) SharedPreferencesUtils.getParam(mContext, "NEW_VISIT_NUM", 0);
            // The gift badge only toggles visibility; its text is not set here.
            if (new_gift_num > 0) {
                tvNewGiftNum.setVisibility(View.VISIBLE);
            } else {
                tvNewGiftNum.setVisibility(View.INVISIBLE);
            }

            // INVISIBLE keeps the badge's space, so the row does not shift when the count drops to
            // 0. For new_fan_num = 3, the badge shows "3".
            if (new_fan_num > 0) {
                tvNewFanNum.setText("" + new_fan_num);
                tvNewFanNum.setVisibility(View.VISIBLE);
            } else {
                tvNewFanNum.setText("0");
                tvNewFanNum.setVisibility(View.INVISIBLE);
            }

            if (new_visit_num > 0) {
                tvNewVisitNum.setText("" + new_visit_num);
                tvNewVisitNum.setVisibility(View.VISIBLE);
            } else {
                tvNewVisitNum.setText("0");
                tvNewVisitNum.setVisibility(View.INVISIBLE);
            }

            // Only the exact string "1" shows rlHuizhang. For any other value the row is GONE and
            // takes no space.
            if (mUser.getUser_identity().equals("1")) {
                rlHuizhang.setVisibility(View.VISIBLE);
            } else {
                rlHuizhang.setVisibility(View.GONE);
            }
        }catch (Exception ignored){
            ignored.printStackTrace();
        }
    }

    /**
     * Kept as fields, but they are set and used only inside the tvFuzhi click.
     */
    private ClipboardManager cm;
    private ClipData mClipData;

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {
        rlCallme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(KotilinTestActivity.class);
            }
        });
        rlHuizhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Web rows pass their address under "url", with need_title false, to
                // ToNewWebActivity. rlJifen and rlLevel below do the same with other addresses.
                Intent intent = new Intent(mContext, ToNewWebActivity.class);
                intent.putExtra("url", InterfaceAddress.URL_GONGHUI);
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        });
        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // llEdit and ivIcon open the same profile page for the current user's wowo_id.
                Intent intent = new Intent(mContext, UserNewPageActivity.class);
                intent.putExtra("wowoid", mUser.getWowo_id());
                launchActivity(intent);
            }
        });
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, UserNewPageActivity.class);
                intent.putExtra("wowoid", mUser.getWowo_id());
                launchActivity(intent);
            }
        });
        rlShiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Certification starts only when the value is 0. For 1 (certified), 2 (in review)
                // or any other value, the click does nothing.
                if (mUser.getIs_certification() == 0) {
                    GetAliRPToken();
                }
            }
        });
        rlTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(TaskActivity.class);
            }
        });
        rlJifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ToNewWebActivity.class);
                intent.putExtra("url", InterfaceAddress.URL_MY_JIFEN);
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        });
        rlLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ToNewWebActivity.class);
                intent.putExtra("url", InterfaceAddress.URL_USER_LEVEL);
                intent.putExtra("need_title", false);
                launchActivity(intent);
            }
        });
        rlZuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(PayCoinActivity.class);
            }
        });
        rlGexingzhuangban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(ShopNewActivity.class);
            }
        });
        rlGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter is cleared before leaving, so the badge is hidden after return once
                // onResume's user-info request succeeds and RefreshUI runs.
                SharedPreferencesUtils.setParam(mContext, "NEW_GIFT_NUM", 0);
                launchActivity(GiftNewRecordActivity.class);
            }
        });

        rlVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferencesUtils.setParam(mContext, "NEW_VISIT_NUM", 0);
                launchActivity(VistNewListActivity.class);
            }
        });

        tvFuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The copied text is whatever RefreshUI last put into tvUserId.
                cm = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                mClipData = ClipData.newPlainText("Label", tvUserId.getText().toString());
                cm.setPrimaryClip(mClipData);
                showToast("复制成功");
            }
        });

        rlSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(SettingActivity.class);
            }
        });

        rlAttent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AttentNewFanActivity.class);
                // AttentNewFanActivity opens with position 0 here and position 1 from rlFan. Only
                // the fan path also clears NEW_FAN_NUM.
                intent.putExtra("position", 0);
                launchActivity(intent);
            }
        });

        rlFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferencesUtils.setParam(mContext, "NEW_FAN_NUM", 0);
                Intent intent = new Intent(mContext, AttentNewFanActivity.class);
                intent.putExtra("position", 1);
                launchActivity(intent);
            }
        });


    }

    /**
     * 初始化适配器
     */
    @Override
    public void initAdapter() {

    }

    /**
     * 初始化数据
     */
    @Override
    public void initValue() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);   //绑定ButterKnife
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound fields through the generated binder's unbind. Callbacks that arrive
        // after this must not assume the views exist.
        ButterKnife.unbind(this);
    }

    /**
     * These are request-type keys. Each is passed to startHttp and comes back to mCallback, where
     * the switches use it to choose the parser and the handler. They only need to differ from one
     * another.
     */
    private static final int URL_GET_USER_ID = 100001;
    private static final int URL_GET_ALI_RP_TOKEN = 10000112;
    private static final int URL_REPORT_ALI_RP_STATUS = 10000113;

    /**
     * This request and both certification requests add the current user's wowo_id to the base
     * parameters, so mUser has to be set beforehand. The reply is handled in the URL_GET_USER_ID
     * cases.
     */
    private void GetUserInfo() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        startHttp("POST", InterfaceAddress.GET_USERINFO, params, URL_GET_USER_ID);
    }

    private void GetAliRPToken() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        startHttp("POST", InterfaceAddress.GET_ALI_RP_TOKEN_URL, params, URL_GET_ALI_RP_TOKEN);
    }

    /**
     * status is the outcome string from the RPSDK listener. The reply refreshes the user and its
     * message is shown in a toast.
     */
    private void ReportAliRPStatus(String status) {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        params.put("status", status);
        startHttp("POST", InterfaceAddress.URL_ALI_RP_STATUS_URL, params, URL_REPORT_ALI_RP_STATUS);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched again on every resume, so counts and badges reflect changes made on pages opened
        // from this tab.
        GetUserInfo();
    }

    /**
     * Runs on the main thread because startHeadAnim touches views. It re-reads the user and
     * redraws the head decoration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserDressEvent(UserNewDressEvent event) {
        startHeadAnim();
    }

    /**
     * Lets other screens trigger a redraw from the stored user without a network request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshUIEvent(RefreshUIEvent event) {
        RefreshUI();
    }
}
