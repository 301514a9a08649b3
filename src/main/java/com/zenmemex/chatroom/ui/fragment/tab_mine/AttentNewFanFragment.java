/*
 * Shows the current user's follow list or fan list in a pull-to-refresh RecyclerView. The list
 * type comes from the fragment arguments. initView binds the views, subscribes to events and
 * starts the first fetch. The same POST request is sent again on pull-down and on each
 * ActivityOnResumeEvent. The network callback parses the reply into UserModel items, swaps them
 * into the adapter, toggles the empty-state view and stops the refresh spinner on every outcome.
 */
package com.zenmemex.chatroom.ui.fragment.tab_mine;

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
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseFragment;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.chatroom.ActivityOnResumeEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.ui.adapter.tab_mine.AttentNewFanListAdapter;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentNewFanFragment extends BaseFragment {

    /**
     * Request tag passed to startHttp and matched in both callback switches; any other code parses
     * to null and is ignored on success.
     */
    private static final int URL_GET_USER_ELATION_BLACK_REQUEST = 100003;

    @Bind(com.zenmemex.chatroom.wwyy.R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Any value other than 0 is sent as status "1", so an argument of 2 also loads the fan list.
     */
    int type = 0;
    /**
     * Null until the first successful response, then replaced wholesale by each one.
     */
    List<UserModel> list;
    AttentNewFanListAdapter attentNewFanListAdapter;

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_attent_fan, null);
        ButterKnife.bind(this, mRootView);

        // Pairs with the unregister in onDestroyView; while registered, every
        // ActivityOnResumeEvent reloads the list.
        EventUtil.register(this);

        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        type = getArguments().getInt("type", 0);// 关注列表0，粉丝列表1
        GetUserElation_Attent_Fan();

        initPullRefreshLayout();
    }

    private void initPullRefreshLayout() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // Keeps the list content in place while the header is pulled down.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull reissues the whole request with no paging, so the full list is replaced
                // each time.
                GetUserElation_Attent_Fan();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initAdapter() {
        attentNewFanListAdapter = new AttentNewFanListAdapter(mContext, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(0)));
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(attentNewFanListAdapter);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                switch (requestCode) {
                    case URL_GET_USER_ELATION_BLACK_REQUEST:
                        // The TypeReference keeps the generic element type, so fastjson builds
                        // UserModel items instead of plain maps.
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {
                switch (requestCode) {
                    case URL_GET_USER_ELATION_BLACK_REQUEST:
                        try {
                            ApiListResponse response = (ApiListResponse) result;
                            // A null result or a response flagged unsuccessful takes the else
                            // branch, which stops the spinner and shows the server message when
                            // one exists.
                            if (response != null && response.isSuccessed()) {
                                list = response.getResult();

                                // For example, an empty list shows the no-data view, and the
                                // adapter still receives the empty list, so rows from an earlier
                                // load are cleared.
                                if (list != null && list.size() > 0) {
                                    llNoData.setVisibility(View.GONE);
                                } else {
                                    llNoData.setVisibility(View.VISIBLE);
                                }

                                attentNewFanListAdapter.setNewData(list);
                                // The refresh spinner is stopped here on success, in the else
                                // branch below on an unsuccessful response, and in
                                // onFailureCallback on network failure.
                                srlRefreshLayout.finishRefresh();
                            } else {
                                srlRefreshLayout.finishRefresh();
                                if (response != null) {
                                    showToast("加载失败：" + response.getMsg());
                                } else {
                                    showToast("加载失败，请稍后重试");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int errorCode, Exception exception) {
                closeLoadingDialog();
                // After onDestroyView, unbind sets this field to null, so a failure that arrives
                // late would otherwise throw here.
                if (srlRefreshLayout != null) {
                    srlRefreshLayout.finishRefresh();
                }
                showToast("加载失败，请稍后重试");
            }
        };
    }

    private void GetUserElation_Attent_Fan() {
        HashMap map = getBaseParams();
        // The user's wowo_id plus the status flag select whose list is returned and which kind.
        map.put("wowo_id", mContext.getUser_2().getWowo_id());
        if (type == 0) {
            map.put("status", "0");// 关注
        } else {
            map.put("status", "1");// 粉丝
        }

        // The request code passed here is the value that onParseCallback and onSuccessCallback
        // switch on.
        startHttp("POST", InterfaceAddress.URL_GET_USER_ELATION, map, URL_GET_USER_ELATION_BLACK_REQUEST);
    }

    /**
     * Delivered on the main thread, so the request is started from the UI thread whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ActivityOnResumeEvent(ActivityOnResumeEvent event) {
        GetUserElation_Attent_Fan();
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
        // Unbinding nulls the view fields, and unregistering afterwards stops resume events from
        // starting fetches for a view that no longer exists.
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }
}
