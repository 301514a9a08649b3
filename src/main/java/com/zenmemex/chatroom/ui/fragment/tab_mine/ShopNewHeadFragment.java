/*
 * Shows a two-column grid of shop head items with the user's coin and diamond balances, and lets
 * the user buy a chosen item or pick a friend to give it to. The item list is fetched once, when
 * the view is built. Tapping an item marks it as chosen, stores it in chooseData and shows the
 * bottom bar; the buy and gift buttons then read chooseData. Every request goes through startHttp
 * with a request code, and the shared mCallback uses that code to pick both the JSON type to parse
 * and the success branch to run. A successful buy or gift replaces mUser with the returned user,
 * stores it and redraws the balances.
 */
package com.zenmemex.chatroom.ui.fragment.tab_mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseFragment;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.mine.HeadTryAnimEvent;
import com.zenmemex.chatroom.interfaces.DialogOKCallBack;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.tab_mine.ShopHeadModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.msg.activity.FriendToGiveGiftActivity;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.ui.activity.mine.TaskActivity;
import com.zenmemex.chatroom.ui.activity.pay.PayCoinActivity;
import com.zenmemex.chatroom.ui.adapter.tab_mine.ShopHeadNewAdapter;
import com.zenmemex.chatroom.ui.dialog.OkAndCancelDialog;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class ShopNewHeadFragment extends BaseFragment {

    /**
     * Request codes are passed to startHttp and handed back to mCallback. They must stay distinct,
     * because both callbacks switch on them to choose the parse type and the success handling.
     */
    private static final int URL_GET_DATA_LIST = 10001;
    private static final int URL_BUY_REQUEST = 10002;
    private static final int URL_ZENGSONG_REQUEST = 10003;

    /**
     * Holds the items from the last successful list fetch and is null until that response arrives.
     * It is given to the adapter with setNewData, and its checked flags mark which item is
     * selected.
     */
    List<ShopHeadModel> list;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.rv_list)
    RecyclerView rvList;
    ShopHeadNewAdapter mAdapter;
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
    /**
     * Holds the item last tapped in the grid. The buy and gift handlers read its price type, price
     * and id, and it stays set after a buy or gift even though every check flag is cleared.
     */
    ShopHeadModel chooseData;

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_shop_list, null);
        ButterKnife.bind(this, mRootView);
        // The list request starts here, once per view creation, not in onResume, so returning to
        // the screen refreshes the balances but not the items.
        GetDataList();
    }

    @Override
    public void initValue() {

    }

    /**
     * Reloads the user through getUser, writes the coin and diamond counts into their labels and
     * makes the ll_balance row visible. It runs on every resume and after each successful buy or
     * gift, so the labels follow the latest stored user.
     */
    public void RefreshUI() {
        mUser = getUser();
        tvJinbiNum.setText(mUser.getCoin_num() + "");
        tvZuanshiNum.setText(mUser.getDiamond_num() + "");
        mRootView.findViewById(R.id.ll_balance).setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume picks up balance changes made on the task or payment screens that
        // the balance rows open.
        RefreshUI();
    }

    @Override
    public void initListener() {
        llJifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(TaskActivity.class);
            }
        });
        llZuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(PayCoinActivity.class);
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // num_type selects the currency: 1 compares the item's price with coin_num, 2 with
                // diamond_num, and any other value does nothing. The test uses >=, so coin_num 80
                // with num 80 buys, while coin_num 50 with num 80 shows the low-balance dialog.
                // chooseData must already be set by an item tap.
                switch (chooseData.getNum_type()) {
                    case 1:
                        if (mUser.getCoin_num() >= chooseData.getNum()) {
                            Buy();
                        } else {
                            // Pressing OK in this dialog opens the task screen and finishes the
                            // host activity, so the user leaves the shop; the Cancel callback runs
                            // nothing.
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
                    case 2:
                        if (mUser.getDiamond_num() >= chooseData.getNum()) {
                            Buy();
                        } else {
                            // Mirrors the coin case, but OK leads to the payment screen instead of
                            // the task screen.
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

        tvZengsong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same balance checks as the buy button, but on success it opens the
                // friend picker instead of sending a request itself.
                switch (chooseData.getNum_type()) {
                    case 1:
                        if (mUser.getCoin_num() >= chooseData.getNum()) {
                            showToast("跳转到好友列表");
                            enterChooseGift();
                        } else {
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
                    case 2:
                        if (mUser.getDiamond_num() >= chooseData.getNum()) {
                            showToast("跳转到好友列表");
                            enterChooseGift();
                        } else {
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

    private void enterChooseGift() {
        // Passes the chosen item to FriendToGiveGiftActivity under the key chooseData.
        // putSerializable only accepts Serializable values, so ShopHeadModel must be one.
        Bundle bundle=new Bundle();
        bundle.putSerializable("chooseData",chooseData);
        launchActivity(FriendToGiveGiftActivity.class,bundle);
    }

    @Override
    public void initAdapter() {
        mAdapter = new ShopHeadNewAdapter(mContext, list);
        // Two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        // The last argument to SpaceItemDecoration is 12 dp converted to pixels for the device
        // density.
        rvList.addItemDecoration(new SpaceItemDecoration(0,0,0, SizeUtils.dp2px(12)));
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one item is checked at a time: every flag is cleared before the tapped one
                // is set, and setNewData redraws the grid in the new state.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIschecked(false);
                }
                list.get(position).setIschecked(true);
                mAdapter.setNewData(list);
                chooseData = list.get(position);
                llBottom.setVisibility(View.VISIBLE);
                // A try-on animation event is posted only when the item has a non-empty gif id.
                // When that id is the literal text null, the event also carries the item's image
                // as the head URL.
                if (!TextUtils.isEmpty(list.get(position).getGif_id())){
                    if(list.get(position).getGif_id().equals("null")){
                        HeadTryAnimEvent event=new HeadTryAnimEvent(list.get(position).getGif_id());
                        event.setHeadUrl(list.get(position).getImg());
                        EventUtil.post(event);
                    }else{
                        EventUtil.post(new HeadTryAnimEvent(list.get(position).getGif_id()));
                    }
                }
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String result) throws IOException {
                Object o = null;
                // Unknown request codes leave o as null, and onSuccessCallback then matches none
                // of its cases.
                switch (requestCode) {
                    case URL_GET_DATA_LIST:
                        // The anonymous TypeReference subclass keeps the generic type at runtime,
                        // so fastjson builds an ApiListResponse of ShopHeadModel items rather than
                        // plain maps.
                        o = JSON.parseObject(result, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                        break;
                    case URL_BUY_REQUEST:
                    // Buy and gift answers share one shape: the updated user wrapped in an
                    // ApiObjResponse.
                    case URL_ZENGSONG_REQUEST:
                        o = JSON.parseObject(result, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                        break;
                }
                return o;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object object) {
                // The loading dialog is closed for every request code, including the list fetch,
                // which never opened one.
                closeLoadingDialog();
                switch (requestCode) {
                    case URL_GET_DATA_LIST:
                        ApiListResponse<ShopHeadModel> response = (ApiListResponse<ShopHeadModel>) object;
                        // A null response is ignored with no message; a response that reports
                        // failure shows the server's message as a toast.
                        if (response != null && response.isSuccessed()) {
                            list = response.getResult();
                            mAdapter.setNewData(list);
                        } else if (response != null) {
                            showToast(response.getMsg());
                        }
                        break;
                    case URL_BUY_REQUEST:
                        ApiObjResponse<UserModel> resourse = (ApiObjResponse<UserModel>) object;
                        if (resourse != null && resourse.isSuccessed()) {
                            UserModel user = resourse.getResult();
                            // The new user comes from the response, but identity, mic identity and
                            // online state are copied from the current user. Only then does it
                            // replace mUser and go to setUser, so RefreshUI reads it back from
                            // getUser.
                            user.setIdentity(mUser.getIdentity());
                            user.setMic_identity(mUser.getMic_identity());
                            user.setIs_online(mUser.getIs_online());
                            mUser = user;
                            setUser(mUser);
                            RefreshUI();
                            showToast("购买成功");
                            // After success the bottom bar is hidden and every check flag is
                            // cleared, so the grid shows no selection.
                            llBottom.setVisibility(View.GONE);
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setIschecked(false);
                            }

                            mAdapter.setNewData(list);
                        } else if (resourse != null) {
                            showToast(resourse.getMsg());
                        }
                        break;
                    case URL_ZENGSONG_REQUEST:
                        // Gift success follows the same steps as buy success, with a different
                        // toast.
                        ApiObjResponse<UserModel> resourse2 = (ApiObjResponse<UserModel>) object;
                        if (resourse2 != null && resourse2.isSuccessed()) {
                            UserModel user2 = resourse2.getResult();
                            user2.setIdentity(mUser.getIdentity());
                            user2.setMic_identity(mUser.getMic_identity());
                            user2.setIs_online(mUser.getIs_online());
                            mUser = user2;
                            setUser(mUser);
                            RefreshUI();
                            showToast("赠送成功");
                            llBottom.setVisibility(View.GONE);
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setIschecked(false);
                            }
                            mAdapter.setNewData(list);
                        } else if (resourse2 != null) {
                            showToast(resourse2.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception e) {
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views of the root view returned by the base class before that view is handed
        // back.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed clears the bound fields through the generated
        // unbind.
        ButterKnife.unbind(this);
    }

    /**
     * 获取商店头饰列表
     */
    private void GetDataList() {
        // getBaseParams supplies the common parameters; the list request adds nothing to them.
        HashMap<String, String> params = getBaseParams();
        startHttp("POST", InterfaceAddress.URL_GET_SHOP_HEAD, params, URL_GET_DATA_LIST);
    }

    /**
     * 购买
     */
    private void Buy() {
        // A loading dialog stays up until onSuccessCallback closes it.
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        // Sends the user's wowo id and the chosen item's id as text, so chooseData must be set
        // before Buy is called.
        params.put("wowo_id", mUser.getWowo_id() + "");
        params.put("id", chooseData.getId() + "");

        startHttp("POST", InterfaceAddress.URL_BUY, params, URL_BUY_REQUEST);
    }

    /**
     * 赠送礼物
     */
    private void Zengsong(String toWowoId) {
        // Posts to the same URL_BUY address as Buy, adds to_wowo_id for the receiver and uses
        // URL_ZENGSONG_REQUEST, so the answer takes the gift success branch.
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id() + "");
        params.put("id", chooseData.getId() + "");
        params.put("to_wowo_id", toWowoId);

        startHttp("POST", InterfaceAddress.URL_BUY, params, URL_ZENGSONG_REQUEST);
    }
}
