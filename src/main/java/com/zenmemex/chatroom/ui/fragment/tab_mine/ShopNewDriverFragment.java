/*
 * Shows a two-column shop grid of ShopHeadModel items with the user's coin and diamond balances,
 * and lets the user buy or gift the selected item. initView inflates the layout, binds views,
 * registers for events and posts the list request. Every request goes through startHttp with a
 * request code, and the single mCallback both parses and handles each reply by that code. Tapping
 * an item makes it the only checked one, stores it in chooseData and shows the bottom bar, whose
 * buttons check the balance matching the item's num_type. A successful purchase saves the returned
 * user, refreshes the balances and clears the selection, while DriverTryAnimEvent plays an SVGA
 * preview from assets.
 */
package com.zenmemex.chatroom.ui.fragment.tab_mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseFragment;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.mine.DriverTryAnimEvent;
import com.zenmemex.chatroom.interfaces.DialogOKCallBack;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.tab_mine.ShopHeadModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.msg.activity.FriendToGiveGiftActivity;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.ui.activity.mine.TaskActivity;
import com.zenmemex.chatroom.ui.activity.pay.PayCoinActivity;
import com.zenmemex.chatroom.ui.adapter.tab_mine.ShopDriverNewAdapter;
import com.zenmemex.chatroom.ui.dialog.OkAndCancelDialog;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopNewDriverFragment extends BaseFragment {

    /**
     * Request codes are passed to startHttp and handed back to mCallback, which switches on them
     * to pick the parse type and the success handling, so they must stay distinct.
     */
    private static final int URL_GET_DATA_LIST = 10001;
    private static final int URL_BUY_REQUEST = 10002;
    private static final int URL_ZENGSONG_REQUEST = 10003;


    /**
     * This field is bound through the com.zenmemex.chatroom.wwyy.R id class, and the binder uses
     * the same class for rv_list.
     */
    @Bind(com.zenmemex.chatroom.wwyy.R.id.rv_list)
    RecyclerView rvList;
    ShopDriverNewAdapter mAdapter;

    /**
     * Holds the items from the last successful list reply and is handed to the adapter through
     * setNewData.
     */
    List<ShopHeadModel> list;
    /**
     * The item picked in the grid; both button handlers and the Buy and Zengsong request builders
     * read it.
     */
    ShopHeadModel chooseData;
    @Bind(R.id.svga_zj)
    SVGAImageView svgaZj;
    /**
     * Created in initView and used by DriverTryAnimEvent to decode animation files from assets.
     */
    SVGAParser parser;

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_shop_list, null);
        ButterKnife.bind(this, mRootView);
        // Pairs with unregister in onDestroy; the DriverTryAnimEvent subscriber receives events
        // only while registered.
        EventUtil.register(this);
        // The request is asynchronous, and the grid fills only when the URL_GET_DATA_LIST reply
        // reaches onSuccessCallback.
        GetDataList();
        parser = new SVGAParser(mContext);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
        // onDestroyView runs before onDestroy and its unbind sets svgaZj to null, so this call can
        // throw; the catch lets destruction finish.
        try {
            svgaZj.stopAnimation(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RefreshUI();
    }


    /**
     * Rereads the stored user every time, so the balances reflect whatever setUser last saved.
     * Appending "" turns each count into text for setText, e.g. a coin count of 250 shows as
     * "250".
     */
    public void RefreshUI() {
        mUser = getUser();
        tvJinbiNum.setText(mUser.getCoin_num() + "");
        tvZuanshiNum.setText(mUser.getDiamond_num() + "");
        mRootView.findViewById(R.id.ll_balance).setVisibility(View.VISIBLE);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {

        //跳转任务
        llJifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(TaskActivity.class);
            }
        });
        //跳转钻石充值
        llZuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(PayCoinActivity.class);
            }
        });

        //购买
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // num_type decides which balance is checked: 1 compares coin_num and 2 compares
                // diamond_num against the item's num, and any other value does nothing. With 500
                // coins, an item with num 300 or 500 calls Buy, while num 600 opens a dialog whose
                // OK opens TaskActivity.
                switch (chooseData.getNum_type()) {
                    case 1://购买用金币兑换
                        if (mUser.getCoin_num() >= chooseData.getNum()) {
                            Buy();
                        } else {
                            //提示充值支付 去做任务
                            new OkAndCancelDialog(mContext, "你的金币不足", "去做任务", new DialogOKCallBack() {
                                @Override
                                public void onClickOK() {
                                    launchActivity(TaskActivity.class);
                                    // finish closes the host activity right after the task page is
                                    // launched.
                                    mContext.finish();
                                }

                                @Override
                                public void onClickCancel() {

                                }
                            }).show();
                        }
                        break;
                    case 2://购买用钻石兑换
                        if (mUser.getDiamond_num() >= chooseData.getNum()) {
                            Buy();
                        } else {
                            //提示充值支付
                            new OkAndCancelDialog(mContext, "你的钻石余额不足", "去充值", new DialogOKCallBack() {
                                @Override
                                public void onClickOK() {
                                    launchActivity(PayCoinActivity.class);
                                    mContext.finish();
                                }

                                @Override
                                public void onClickCancel() {

                                }
                            }).show();
                        }
                        break;
                }


            }
        });

        //赠送
        tvZengsong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same balance rule as the buy button, but an affordable item opens the
                // friend picker instead of buying.
                switch (chooseData.getNum_type()) {
                    case 1://用金币兑换
                        if (mUser.getCoin_num() >= chooseData.getNum()) {
                            showToast("跳转到好友列表");
                            enterChooseGift();
                        } else {
                            //提示充值支付 去做任务
                            new OkAndCancelDialog(mContext, "你的金币不足", "去做任务", new DialogOKCallBack() {
                                @Override
                                public void onClickOK() {
                                    launchActivity(TaskActivity.class);
                                    mContext.finish();
                                }

                                @Override
                                public void onClickCancel() {

                                }
                            }).show();
                        }
                        break;
                    case 2://用钻石兑换
                        if (mUser.getDiamond_num() >= chooseData.getNum()) {
                            showToast("跳转到好友列表");
                            enterChooseGift();
                        } else {
                            //提示充值支付
                            new OkAndCancelDialog(mContext, "你的钻石余额不足", "去充值", new DialogOKCallBack() {
                                @Override
                                public void onClickOK() {
                                    launchActivity(PayCoinActivity.class);
                                    mContext.finish();
                                }

                                @Override
                                public void onClickCancel() {

                                }
                            }).show();
                        }
                        break;
                }


            }
        });
    }

    /**
     * Passes the selected item under the key "chooseData", so ShopHeadModel must be Serializable.
     */
    private void enterChooseGift() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("chooseData", chooseData);
        launchActivity(FriendToGiveGiftActivity.class, bundle);
    }

    @Override
    public void initAdapter() {
        mAdapter = new ShopDriverNewAdapter(this.mContext, list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        // Two columns per row, with 12dp converted to pixels and passed as the decoration's fourth
        // spacing argument.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(12)));
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before checking the tapped item keeps at most one item
                // checked, and setNewData redraws the grid with the new flags.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIschecked(false);
                }
                list.get(position).setIschecked(true);
                mAdapter.setNewData(list);
                chooseData = list.get(position);
                llBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String content) throws IOException {
                switch (requestCode) {
                    case URL_GET_DATA_LIST:
                        // The object returned here reaches onSuccessCallback, which casts it back
                        // by the same request code; any code not listed yields null.
                        ApiListResponse<ShopHeadModel> resposne = JSON.parseObject(content, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                        return resposne;
                    case URL_BUY_REQUEST:
                    // Buy and gift replies share one shape: an updated UserModel.
                    case URL_ZENGSONG_REQUEST:
                        ApiObjResponse<UserModel> obj = JSON.parseObject(content, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                        return obj;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                // Closed for every request code, including the list request, which opens no
                // dialog.
                closeLoadingDialog();
                switch (requestCode) {
                    case URL_GET_DATA_LIST:
                        ApiListResponse<ShopHeadModel> resposne = (ApiListResponse<ShopHeadModel>) response;
                        if (resposne != null && resposne.isSuccessed()) {
                            list = resposne.getResult();
                            mAdapter.setNewData(list);
                        } else {
                            // A null parse result falls back to the fixed failure text instead of
                            // a server message.
                            showToast(resposne != null ? resposne.getMsg() : "加载失败");
                        }
                        break;
                    case URL_BUY_REQUEST: {
                        ApiObjResponse<UserModel> obj = (ApiObjResponse<UserModel>) response;
                        if (obj != null && obj.isSuccessed()) {
                            // The server's user replaces mUser, but identity, mic_identity and
                            // is_online are copied over from the old one. setUser stores the
                            // result, so RefreshUI, which reads through getUser, shows the new
                            // balances.
                            UserModel tempUser = obj.getResult();
                            tempUser.setIdentity(mUser.getIdentity());
                            tempUser.setMic_identity(mUser.getMic_identity());
                            tempUser.setIs_online(mUser.getIs_online());
                            mUser = tempUser;
                            setUser(mUser);
                            RefreshUI();
                            showToast("购买成功");
                            // Hiding the bar and clearing every check flag resets the page to
                            // having no item selected.
                            llBottom.setVisibility(View.GONE);

                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setIschecked(false);
                            }
                            mAdapter.setNewData(list);
                        } else {
                            showToast(obj != null ? obj.getMsg() : "购买失败");
                        }
                        break;
                    }
                    case URL_ZENGSONG_REQUEST: {
                        // Handled like a purchase, but with gift-specific messages.
                        ApiObjResponse<UserModel> obj2 = (ApiObjResponse<UserModel>) response;
                        if (obj2 != null && obj2.isSuccessed()) {
                            UserModel tempUser = obj2.getResult();
                            tempUser.setIdentity(mUser.getIdentity());
                            tempUser.setMic_identity(mUser.getMic_identity());
                            tempUser.setIs_online(mUser.getIs_online());
                            mUser = tempUser;
                            setUser(mUser);
                            RefreshUI();
                            showToast("赠送成功");
                            llBottom.setVisibility(View.GONE);

                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setIschecked(false);
                            }
                            mAdapter.setNewData(list);
                        } else {
                            showToast(obj2 != null ? obj2.getMsg() : "赠送失败");
                        }
                        break;
                    }
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception e) {
                // A failure only closes the dialog: no message is shown and the selection stays as
                // it was.
                closeLoadingDialog();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // onDestroyView reverses this binding by calling unbind.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    private void GetDataList() {
        HashMap<String, String> map = getBaseParams();
        // Sends only the base parameters, and the reply is routed back by URL_GET_DATA_LIST.
        startHttp("POST", InterfaceAddress.URL_GET_SHOP_DRIVER, map, URL_GET_DATA_LIST);
    }

    private void Buy() {
        // The loading dialog is closed by onSuccessCallback or onFailureCallback. The request
        // posts the user's wowo_id and the selected item's id.
        showLoadingDialog(false);
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mUser.getWowo_id() + "");
        map.put("id", chooseData.getId() + "");
        startHttp("POST", InterfaceAddress.URL_BUY, map, URL_BUY_REQUEST);
    }

    /**
     * Posts to the same URL_BUY endpoint as Buy, adding to_wowo_id for the recipient. The
     * URL_ZENGSONG_REQUEST code makes the reply show the gift messages.
     */
    private void Zengsong(String toid) {
        showLoadingDialog(false);
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mUser.getWowo_id() + "");
        map.put("id", chooseData.getId() + "");
        map.put("to_wowo_id", toid);
        startHttp("POST", InterfaceAddress.URL_BUY, map, URL_ZENGSONG_REQUEST);
    }

    /**
     * Delivered on the main thread. The asset name is the event's anim_id plus ".svga", so anim_id
     * 12 loads 12.svga.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DriverTryAnimEvent(DriverTryAnimEvent event) {
        LogUtil.e("xxx", "播放特效===" + event.getAnim_id());
        parser.decodeFromAssets(event.getAnim_id() + ".svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                try {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaZj.setImageDrawable(drawable);
                    // The view is visible only while the animation plays; onFinished hides it
                    // again.
                    svgaZj.setVisibility(View.VISIBLE);
                    svgaZj.startAnimation();
                    svgaZj.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onFinished() {
                            try {
                                svgaZj.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int frame, double percentage) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Bound by the generated binder. llBottom becomes visible when an item is chosen and is hidden
     * after a successful buy or gift.
     */
    @Bind(R.id.tv_jinbi_num)
    TextView tvJinbiNum;
    @Bind(R.id.ll_jifen)
    LinearLayout llJifen;
    @Bind(R.id.tv_zuanshi_num)
    TextView tvZuanshiNum;
    @Bind(R.id.ll_zuanshi)
    LinearLayout llZuanshi;

    @Bind(R.id.tv_zengsong)
    TextView tvZengsong;
    @Bind(R.id.tv_buy)
    TextView tvBuy;

    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
}
