/*
 * Shows the headwear items the current user owns in a two-column grid and lets them pick one to
 * wear. When the list reply arrives, it checks the item whose id matches the first part of the
 * user's stored headwear_ids and posts a preview animation event for it. A tap makes that item the
 * only selection, or clears every selection when it was already checked, posts the matching
 * preview event and sends the choice to the server straight away. One network callback parses each
 * reply by request code, replaces the cached user after a successful dress change and reloads the
 * list after a failed one.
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
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.opensource.svgaplayer.SVGAImageView;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseFragment;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.UserNewDressEvent;
import com.zenmemex.chatroom.event.mine.MyHeadTryAnimEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.tab_mine.ShopHeadModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.ui.adapter.tab_mine.ShopMyHeadNewAdapter;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * @desc   我的类头饰
 */
public class ShopNewMyHeadFragment extends BaseFragment {
    /**
     * Request codes handed to startHttp and switched on in the parse, success and failure
     * callbacks; the two values must differ so each reply reaches its own branch.
     */
    private static final int URL_GET_DATA_LIST = 10001;//获取我已拥有的头饰列表
    private static final int URL_USE_DRESS = 1000002;//使用皮肤、头饰等
    @Bind(com.zenmemex.chatroom.wwyy.R.id.rv_list)
    RecyclerView rvList;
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
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.svga_zj)
    SVGAImageView svgaZj;
    ShopMyHeadNewAdapter mAdapter;
    /**
     * Item checked by the latest tap, or null after a tap that cleared the selection; UseDress
     * builds its request from this.
     */
    ShopHeadModel chooseData;
    /**
     * Owned items from the last successful list reply, null until then; the click handler indexes
     * it by adapter position, so it must hold the items the adapter shows.
     */
    List<ShopHeadModel> list;


    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_shop_list, null);
        ButterKnife.bind(this, mRootView);
        llBottom.setVisibility(View.GONE);
        // GetDataList reads mUser.getWowo_id(), so mUser must already be non-null here; RefreshUI,
        // called next, reloads mUser from getUser.
        GetDataList();
        RefreshUI();
    }


    public void RefreshUI() {
        mUser = getUser();

    }


    @Override
    public void initListener() {

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initAdapter() {
        mAdapter = new ShopMyHeadNewAdapter(mContext, list);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(12)));
        rvList.setLayoutManager(manager);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The old state is read before everything is cleared so a second tap deselects:
                // tapping a checked item at position 2 clears all items, then sets item 2 to
                // !true, which is false, leaving nothing checked.
                boolean ischecked = list.get(position).isIschecked();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIschecked(false);
                }
                list.get(position).setIschecked(!ischecked);
                mAdapter.setNewData(list);
                // A checked item becomes chooseData and its gif_id is posted for preview;
                // otherwise an empty id is posted in place of one.
                if (list.get(position).isIschecked()) {
                    chooseData = list.get(position);
                    EventUtil.post(new MyHeadTryAnimEvent(list.get(position).getGif_id()));//播放动画
                } else {
                    EventUtil.post(new MyHeadTryAnimEvent(""));
                    chooseData = null;
                }
                // Every tap, whether it selects or deselects, sends a request at once; after a
                // deselect the request carries an empty headwear_ids.
                UseDress();
            }
        });

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String data) throws IOException {
                // Picks the response type by request code, a list response for the owned items and
                // an object response for the updated user; any other code yields null.
                switch (requestCode) {
                    case URL_GET_DATA_LIST:
                        return JSON.parseObject(data, new TypeReference<ApiListResponse<ShopHeadModel>>() {
                        });
                    case URL_USE_DRESS:
                        return JSON.parseObject(data, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                closeLoadingDialog();
                switch (requestCode) {

                    case URL_GET_DATA_LIST://获取头饰列表
                        ApiListResponse res = (ApiListResponse) response;
                        if (res != null && res.isSuccessed()) {
                            list = (List<ShopHeadModel>) res.getResult();
                            if (list != null && !StringUtils.isEmpty(mUser.getHeadwear_ids())) {
                                // Only the first part of the stored value is matched: for
                                // headwear_ids "12###34", str[0] is "12", so the item with id "12"
                                // is checked and its own gif_id is posted for preview.
                                String[] str = mUser.getHeadwear_ids().split("###");
                                LogUtil.e("head", "mUser====" + mUser.getHeadwear_ids());
                                for (int i = 0; i < list.size(); i++) {
                                    LogUtil.e("head", "list====" + list.get(i).getId());
                                    if (list.get(i).getId().equals(str[0])) {
                                        list.get(i).setIschecked(true);
                                        EventUtil.post(new MyHeadTryAnimEvent(list.get(i).getGif_id()));//播放动画

                                    }
                                }

                            }
                            // The adapter gets the list even when it is null, and then the empty
                            // view is shown; llNoData is null-checked because this reply can
                            // arrive after unbind has nulled the view fields.
                            mAdapter.setNewData(list);
                            if (llNoData != null) {
                                if (list != null && list.size() > 0) {
                                    llNoData.setVisibility(View.GONE);
                                } else {
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                            }

                        } else if (res != null) {
                            showToast(res.getMsg());
                        }
                        break;

                    case URL_USE_DRESS:
                        closeLoadingDialog();
                        ApiObjResponse resp = (ApiObjResponse) response;
                        if (resp != null && resp.isSuccessed()) {
                            UserModel userModel = (UserModel) resp.getResult();
                            // The returned user replaces mUser, so the online state and both
                            // identity values are copied over from the current user first, before
                            // setUser stores it.
                            userModel.setIs_online(mUser.getIs_online());
                            userModel.setIdentity(mUser.getIdentity());
                            userModel.setMic_identity(mUser.getMic_identity());
                            mUser = userModel;
                            setUser(mUser);
                            showToast("设置成功");
                            EventUtil.post(new UserNewDressEvent());//设置成功，告知页面用户信息变化

                        } else if (resp != null) {
                            showToast(resp.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception e) {
                // On failure the dialog is closed, and a failed dress request reloads the list so
                // the selection and preview match the server again.
                closeLoadingDialog();
                if (requestCode == URL_USE_DRESS) {
                    showToast("设置失败");
                    chooseData = null;
                    EventUtil.post(new MyHeadTryAnimEvent(""));
                    GetDataList();
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binds the fields against the view returned by super; onDestroyView unbinds them again,
        // which sets the fields to null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 获取我已拥有的头饰列表
     */
    private void GetDataList() {

        // Sends the base parameters plus the user's wowo_id; the reply is handled under
        // URL_GET_DATA_LIST.
        HashMap params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        startHttp("POST", InterfaceAddress.URL_GET_MY_HEAD, params, URL_GET_DATA_LIST);
    }

    /**
     * 使用皮肤、头饰
     */
    private void UseDress() {

        // Both the success and failure callbacks close this dialog when the reply comes back.
        showLoadingDialog(false);
        HashMap params = getBaseParams();
        params.put("user_id", mUser.getUser_id());
        String headwear_ids = "";
        if (chooseData != null) {
            // Uses the same id###gif_id form that the list reply matches on its first part, so the
            // worn item is checked again on the next load.
            headwear_ids = chooseData.getId() + "###" + chooseData.getGif_id();
            LogUtil.e("head", "chooseData==" + chooseData.getId() + "###" + chooseData.getGif_id());
            params.put("headwear_ids", headwear_ids);
        } else {
            params.put("headwear_ids", "");
        }

        startHttp("POST", InterfaceAddress.URL_SET_USER_INFO, params, URL_USE_DRESS);
    }

}
