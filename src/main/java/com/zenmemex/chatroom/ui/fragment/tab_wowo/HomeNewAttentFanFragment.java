/*
 * Shows the current user's attention/fan list in a RecyclerView, with an empty-state layout
 * toggled by the result. The list is fetched by one POST request whose code routes both parsing
 * and success handling to a single branch of the network callback. Fetches start from initView,
 * from initValue, from each ActivityOnResumeEvent, and from a MainPageRefresh event of type 0 or
 * 2. The adapter is created before data arrives and is later replaced wholesale through
 * setNewData. Butter Knife and the event bus are bound in initView and released in
 * onDestroyViewLazy.
 */
package com.zenmemex.chatroom.ui.fragment.tab_wowo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseHasScrollToTopFragment;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.MainPageRefresh;
import com.zenmemex.chatroom.event.chatroom.ActivityOnResumeEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.tab_wowo.CategoryModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.ui.adapter.tab_wowo.HomeAttentFanListAdapter;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des: wowo首页 - 关注/粉丝
 */
public class HomeNewAttentFanFragment extends BaseHasScrollToTopFragment {
    /**
     * Request code that tags the list request, so onParseCallback and onSuccessCallback can
     * recognise its response.
     */
    private static final int URL_GET_USER_ELATION_BLACK_REQUEST = 100003;

    @Bind(com.zenmemex.chatroom.wwyy.R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;


    /**
     * The adapter shares the list reference only at construction; each later response swaps its
     * data through setNewData instead of mutating this list.
     */
    HomeAttentFanListAdapter attentFanListAdapter;
    List<UserModel> list;

    /**
     * Packs the category and position into the argument Bundle under "data" and "position", so the
     * framework can recreate the fragment with the same arguments.
     */
    public static HomeNewAttentFanFragment getInstance(CategoryModel param1, int param2) {
        HomeNewAttentFanFragment homeFragment = new HomeNewAttentFanFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", param1);
        args.putInt("position", param2);
        homeFragment.setArguments(args);
        return homeFragment;
    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view must be inflated and bound before the fetch below, because the success handler
        // writes to llNoData and the adapter.
        mRootView = inflater.inflate(R.layout.fragment_home_attent_fan, null, false);
        ButterKnife.bind(this, mRootView);
        // Registration here pairs with unregister in onDestroyViewLazy, so the @Subscribe methods
        // only receive events while the view exists.
        EventUtil.register(this);
        initPullRefreshLayout();
    }

    private void initPullRefreshLayout() {
        GetUserElation_Attent_Fan();
    }

    @Override
    public void initAdapter() {
        // list is usually still null here, so the adapter starts empty until the first successful
        // response.
        attentFanListAdapter = new HomeAttentFanListAdapter(mContext, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        SpaceItemDecoration decoration = new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(0));
        rvList.addItemDecoration(decoration);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(attentFanListAdapter);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String data) throws IOException {
                // Only the list request code is parsed, into a list response of UserModel; any
                // other code yields null.
                return requestCode == URL_GET_USER_ELATION_BLACK_REQUEST ? JSON.parseObject(data, new TypeReference<ApiListResponse<UserModel>>() {
                }) : null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {
                if (requestCode == URL_GET_USER_ELATION_BLACK_REQUEST) {
                    try {
                        ApiListResponse<UserModel> response = (ApiListResponse<UserModel>) result;
                        // A null or unsuccessful response leaves the previous data on screen and
                        // only shows a toast, using the server message when a response exists.
                        if (response != null && response.isSuccessed()) {
                            list = response.getResult();
                            // Empty and null results are treated alike: either shows the
                            // empty-state layout, while one or more users hides it.
                            if (list != null && list.size() > 0) {
                                llNoData.setVisibility(View.GONE);
                            }else {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                            // A null list is still passed to the adapter, which then shows no
                            // rows.
                            attentFanListAdapter.setNewData(list);
                        } else {
                            showToast(response != null ? "加载失败：" + response.getMsg() : "加载失败，请稍后重试");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int state, Exception e) {
                // A transport failure only dismisses the loading dialog and shows a generic toast;
                // list contents and empty-state visibility stay unchanged.
                closeLoadingDialog();
                showToast("加载失败，请稍后重试");
            }
        };
    }

    @Override
    public void initValue() {
        GetUserElation_Attent_Fan();
    }

    //获取粉丝/关注列表
    private void GetUserElation_Attent_Fan() {
        // Builds on the base parameters from getBaseParams and adds the current user's wowo_id and
        // a fixed status of "0".
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("status", "0");
        startHttp("POST", InterfaceAddress.URL_GET_USER_ELATION, params, URL_GET_USER_ELATION_BLACK_REQUEST);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ActivityOnResumeEvent(ActivityOnResumeEvent event) {
        // Refetches the list each time this event arrives on the main thread, so the list is
        // reloaded whenever the event fires.
        GetUserElation_Attent_Fan();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Unbinding nulls the view fields through the ViewBinder, so a response arriving after
        // this lands in the catch block instead of updating views.
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainPageRefresh(MainPageRefresh messageEventBus) {
        // Types 0 and 2 reload this list; other types are ignored.
        if (messageEventBus.getType() == 0 || messageEventBus.getType() == 2) {
            initPullRefreshLayout();
        }
    }

    @Override
    public void onScrollToTop() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResumeRefresh() {

    }

    @Override
    public void onAutoRefresh() {

    }
}
