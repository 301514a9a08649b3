/*
 * Shows the user's owned driver items in a two-column grid, marks the one currently in use, and
 * switches to another when the user taps it. initView caches the user, then posts a list request.
 * Its reply comes back by request code, is parsed in onParseCallback, and reaches
 * onSuccessCallback, which checks the item whose id matches the first part of the user's car_ids
 * and fills the adapter. A tap sends the item's id and gif id to the server and replaces the
 * cached user with the one the server returns; if the request fails, the list is reloaded instead.
 * A MyDriverTryAnimEvent plays an SVGA effect from assets over the page.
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
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseFragment;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.mine.MyDriverTryAnimEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.tab_mine.ShopHeadModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.ui.adapter.tab_mine.ShopMyDriverNewAdapter;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopNewMyDriverFragment extends BaseFragment {

    /**
     * Request codes handed to startHttp and passed back as "what" to the parse, success and
     * failure callbacks. Those callbacks route on these values, so the two values must differ.
     */
    private static final int URL_GET_DATA_LIST = 10001;
    private static final int URL_USE_DRESS = 1000002;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.svga_zj)
    SVGAImageView svgaZj;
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

    /**
     * Shares the list reference below, so changing the checked flags in list and then calling
     * setNewData refreshes the grid.
     */
    ShopMyDriverNewAdapter mAdapter;

    List<ShopHeadModel> list;
    /**
     * The item picked by the last tap; UseDress reads its id and gif id.
     */
    ShopHeadModel chooseData;
    /**
     * Created in initView and used only when an animation event arrives.
     */
    SVGAParser parser;

    @Override
    public void initValue() {

    }


    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mRootView comes from BaseFragment; its views are bound at once so the lines that follow
        // can use llBottom.
        mRootView = inflater.inflate(R.layout.fragment_shop_list, null);
        ButterKnife.bind(this, mRootView);
        EventUtil.register(this);
        // Nothing in this fragment makes the bottom bar visible again.
        llBottom.setVisibility(View.GONE);
        // Must come before GetDataList, which reads mUser's wowo_id.
        RefreshUI();
        GetDataList();
        parser = new SVGAParser(mContext);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
        // onDestroyView runs before onDestroy and its unbind has already set svgaZj to null, so
        // this call can throw; the catch stops that from ending teardown.
        try {
            svgaZj.stopAnimation(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void RefreshUI() {
        mUser = getUser();
    }

    @Override
    public void initAdapter() {
        // list may still be null at this point. The grid is filled once the list reply arrives,
        // and that success callback needs mAdapter to exist by then.
        mAdapter = new ShopMyDriverNewAdapter(mContext, list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(12)));
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: clear every flag, then mark the tapped item. The check shows
                // before the server answers; a failed request reloads the list from the server.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIschecked(false);
                }
                list.get(position).setIschecked(true);
                mAdapter.setNewData(list);
                // Kept in a field because UseDress takes no arguments and builds its request from
                // this item.
                chooseData = list.get(position);
                UseDress();
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int what, String result) throws IOException {
                // Picks the response type by request code; for a code not listed here the parsed
                // result is null.
                switch (what) {
                    case URL_GET_DATA_LIST:
                        return JSON.parseObject(result,
                                new TypeReference<ApiListResponse<ShopHeadModel>>() {
                                });
                    case URL_USE_DRESS:
                        return JSON.parseObject(result, new TypeReference<ApiObjResponse<UserModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int what, Object result) {
                closeLoadingDialog();
                switch (what) {
                    case URL_GET_DATA_LIST:
                        ApiListResponse<ShopHeadModel> response = (ApiListResponse<ShopHeadModel>) result;
                        if (response != null && response.isSuccessed()) {
                            list = response.getResult();
                            // car_ids uses the "id###gif_id" form that UseDress writes, and only
                            // the id part is compared. For example, car_ids "12###7" gives
                            // carIds[0] "12", so the item whose id is "12" is checked. If car_ids
                            // is empty, no item is checked.
                            if (list != null && !StringUtils.isEmpty(mUser.getCar_ids())) {
                                String[] carIds = mUser.getCar_ids().split("###");
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getId().equals(carIds[0])) {
                                        list.get(i).setIschecked(true);
                                    }
                                }
                            }
                            mAdapter.setNewData(list);
                            if (list != null && list.size() > 0) {
                                // The reply can arrive after onDestroyView has set the views to
                                // null, so the empty-state view is only changed while it is still
                                // bound.
                                if (llNoData != null) {
                                    llNoData.setVisibility(View.GONE);
                                }
                            } else {
                                if (llNoData != null) {
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if (response != null) {
                            showToast(response.getMsg());
                        }
                        break;
                    case URL_USE_DRESS:
                        closeLoadingDialog();
                        ApiObjResponse<UserModel> dressResponse = (ApiObjResponse<UserModel>) result;
                        if (dressResponse != null && dressResponse.isSuccessed()) {
                            UserModel userModel = dressResponse.getResult();
                            // The server's user replaces the cached one, but the online state,
                            // identity and mic identity are copied over from the old cached user,
                            // so these three values keep what this client already held.
                            userModel.setIs_online(mUser.getIs_online());
                            userModel.setIdentity(mUser.getIdentity());
                            userModel.setMic_identity(mUser.getMic_identity());
                            mUser = userModel;
                            setUser(mUser);
                            showToast("设置成功");
                        } else if (dressResponse != null) {
                            showToast(dressResponse.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int what, int age, Exception e) {
                closeLoadingDialog();
                // Only a failed equip request gets a message. Reloading the list brings the
                // checked flags back to what the server holds, which undoes the check that was set
                // on tap. A failed list request only closes the dialog.
                if (what == URL_USE_DRESS) {
                    showToast("设置失败");
                    GetDataList();
                }
            }
        };
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, convertView);
        return convertView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    //获取商品
    private void GetDataList() {
        HashMap hashMap = getBaseParams();
        hashMap.put("wowo_id", mUser.getWowo_id());
        startHttp("POST", InterfaceAddress.URL_GET_MY_DRIVER, hashMap, URL_GET_DATA_LIST);
    }

    //使用座驾
    private void UseDress() {
        showLoadingDialog(false);
        HashMap hashMap = getBaseParams();
        hashMap.put("user_id", mUser.getUser_id());
        // Example: id "12" and gif id "7" send "12###7", which is the form the list reply handler
        // splits on "###".
        hashMap.put("car_ids", chooseData.getId() + "###" + chooseData.getGif_id());
        startHttp("POST", InterfaceAddress.URL_SET_USER_INFO, hashMap, URL_USE_DRESS);
    }


    //特效变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MyDriverTryAnimEvent(MyDriverTryAnimEvent event) {
        LogUtil.e("xxx", "播放特效===" + event.getAnim_id());
        // Runs on the main thread so the view can be changed. The asset name is the event's anim
        // id plus ".svga"; for example, 5 loads "5.svga".
        parser.decodeFromAssets(event.getAnim_id() + ".svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                try {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaZj.setImageDrawable(drawable);
                    svgaZj.setVisibility(View.VISIBLE);
                    svgaZj.startAnimation();
                    // The view stays visible only while the effect plays and is hidden again when
                    // it finishes. The try block covers the case where svgaZj has already been set
                    // to null by unbind.
                    svgaZj.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            try {
                                svgaZj.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int i, double v) {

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

}
