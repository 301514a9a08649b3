/*
 * Shows the user's owned medals in a two-column grid, lets the user wear one by tapping it, and
 * plays SVGA effects on request. initView binds the views, loads the user into mUser and posts the
 * list request. One shared callback parses each reply by request code. A list reply fills the
 * adapter and marks the entry whose brand name matches the user's. A successful wear reply copies
 * the chosen medal's brand fields into mUser, and a failed one reloads the list. EventBus events
 * trigger asset animations on svgaZj.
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
import com.zenmemex.chatroom.model.tab_mine.MedalUserModel;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.ui.adapter.tab_mine.ShopMyMedalNewAdapter;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopNewMyMedalFragment extends BaseFragment {

    /**
     * Request codes passed to startHttp and returned as what in every callback, where they choose
     * the parse type and the success branch. The two values must stay distinct.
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
     * List replies call setNewData on this adapter, so initAdapter must have run before the first
     * reply arrives.
     */
    ShopMyMedalNewAdapter mAdapter;

    /**
     * Replaced wholesale by each successful list reply. Click handling indexes it by adapter
     * position, so it must be the same list the adapter displays.
     */
    List<MedalUserModel> list;

    /**
     * Medal from the most recent tap. It is read again when the wear reply arrives, to copy its
     * brand fields into mUser.
     */
    MedalUserModel chooseData;

    /**
     * Created at the end of initView and used only by the animation event handler.
     */
    SVGAParser parser;

    @Override
    public void initView(LayoutInflater mInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = mInflater.inflate(R.layout.fragment_shop_list, null);
        ButterKnife.bind(this, mRootView);
        // Registered here and unregistered in onDestroy, so MyDriverTryAnimEvent can arrive at any
        // point in between.
        EventUtil.register(this);
        llBottom.setVisibility(View.GONE);
        // Must run before GetDataList, which reads mUser.getWowo_id().
        RefreshUI();
        GetDataList();
        parser = new SVGAParser(mContext);
    }

    public void RefreshUI() {
        mUser = getUser();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
        try {
            // onDestroyView runs before onDestroy, and by then ButterKnife.unbind has set svgaZj
            // to null. The call can therefore throw, and the exception is caught here.
            svgaZj.stopAnimation(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initAdapter() {
        mAdapter = new ShopMyMedalNewAdapter(mContext, list);
        // Two columns. The decoration takes 12dp, converted to pixels, as its last spacing
        // argument.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(12)));
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a single selection: every flag is cleared, then only the tapped one is
                // set. For example, tapping position 2 of 4 leaves only item 2 checked. setNewData
                // redraws the grid, and the wear request goes out immediately.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIschecked(false);
                }
                list.get(position).setIschecked(true);
                mAdapter.setNewData(list);
                chooseData = list.get(position);
                UseDress();

            }
        });

    }

    @Override
    public void initValue() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int what, String json) throws IOException {
                switch (what) {
                    case URL_USE_DRESS:
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<String>>() {
                        });
                    case URL_GET_DATA_LIST:
                        return JSON.parseObject(json, new TypeReference<ApiListResponse<MedalUserModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int what, Object result) {
                // Closes the dialog shown by UseDress; list requests never open one.
                closeLoadingDialog();
                switch (what) {
                    case URL_USE_DRESS:
                        closeLoadingDialog();
                        ApiObjResponse<String> baseBean = (ApiObjResponse<String>) result;
                        // On a null or failed reply, the server message is shown if there is one,
                        // and mUser stays unchanged.
                        if (baseBean == null || !baseBean.isSuccessed()) {
                            if (baseBean != null) {
                                showToast(baseBean.getMsg());
                            }
                        } else {
                            // Only the local user object is updated. The checked flags in the list
                            // already reflect the tap.
                            mUser.setBrand_name(chooseData.getBrand_name());
                            mUser.setBrand_background(chooseData.getBrand_background());
                            mUser.setBrand_icon(chooseData.getBrand_icon());
                            showToast("设置成功");
                        }
                        return;
                    case URL_GET_DATA_LIST:
                        ApiListResponse<MedalUserModel> bean = (ApiListResponse<MedalUserModel>) result;
                        if (bean != null && bean.isSuccessed()) {
                            list = bean.getResult();
                            // Marks every entry whose brand name equals the user's. If the user's
                            // brand name is empty, nothing is marked. Example: with user brand "A"
                            // and list [A, B], only the first entry is checked.
                            if (list != null && !StringUtils.isEmpty(mUser.getBrand_name())) {
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getBrand_name().equals(mUser.getBrand_name())) {
                                        list.get(i).setIschecked(true);
                                    }
                                }
                            }
                            mAdapter.setNewData(list);
                            // Shows the empty-state view for a null or zero-length result. The
                            // null check on llNoData covers replies that arrive after unbind.
                            if (list == null || list.size() <= 0) {
                                if (llNoData != null) {
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (llNoData != null) {
                                    llNoData.setVisibility(View.GONE);
                                }
                            }

                        } else if (bean != null) {
                            showToast(bean.getMsg());
                        }
                        return;
                }
            }

            @Override
            public void onFailureCallback(int what, int responseCode, Exception exception) {
                closeLoadingDialog();
                // Only wear failures are reported. Reloading the list resets the checked flags to
                // the brand stored in mUser, which the failed request left unchanged.
                if (what == URL_USE_DRESS) {
                    showToast("设置失败");
                    GetDataList();
                }
            }
        };
    }

    /**
     * 网路请求 获取物品列表
     */
    private void GetDataList() {
        // Sends the base parameters plus wowo_id; the reply is handled under URL_GET_DATA_LIST.
        HashMap map = getBaseParams();
        map.put("wowo_id", mUser.getWowo_id());
        startHttp("POST", InterfaceAddress.URL_GET_OBTAINBRANDLIST, map, URL_GET_DATA_LIST);
    }


    /**
     * 使用物品
     */

    private void UseDress() {
        // The loading dialog is closed by either the success or the failure callback. The request
        // sends chooseData's id together with wowo_id.
        showLoadingDialog(false);
        HashMap map2 = getBaseParams();
        map2.put("wowo_id", mUser.getWowo_id());
        map2.put("id", chooseData.getId());
        startHttp("POST", InterfaceAddress.URL_SET_WEARBRAND, map2, URL_USE_DRESS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MyDriverTryAnimEvent(final MyDriverTryAnimEvent event) {
        LogUtil.e("xxx", "播放特效===" + event.getAnim_id());
        // Decodes assets/<anim_id>.svga asynchronously. onComplete runs only when parsing
        // succeeds; onError runs on failure and leaves the view untouched.
        parser.decodeFromAssets(event.getAnim_id() + ".svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(final SVGAVideoEntity videoItem) {
                try {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    // Shows the view and starts playback. The callback set below hides it again
                    // once playback finishes.
                    svgaZj.setImageDrawable(drawable);
                    svgaZj.setVisibility(View.VISIBLE);
                    svgaZj.startAnimation();
                    svgaZj.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onFinished() {
                            try {

                                // Guarded because svgaZj may have been nulled by unbind before
                                // playback ends.
                                svgaZj.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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
