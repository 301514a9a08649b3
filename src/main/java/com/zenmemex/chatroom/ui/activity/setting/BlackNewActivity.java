/*
 * Shows the current user's blacklist in a RecyclerView, with an empty-state label and
 * pull-to-refresh. GetUserElation_Black posts the user's wowo_id with status "4" under request
 * code 100003. The reply comes back through mCallback, set up in initNetCallback: onParseCallback
 * turns the JSON into ApiListResponse<UserModel>, and onSuccessCallback stores the result in list
 * and hands it to the adapter. A fetch starts from initView, from every pull-down and from each
 * ActivityOnResumeEvent. onSuccessCallback relies on initAdapter having already created
 * blackListAdapter.
 */
package com.zenmemex.chatroom.ui.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.chatroom.ActivityOnResumeEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.ui.adapter.setting.BlackListAdapter;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlackNewActivity extends BaseActivity {

    /**
     * Request code that links the request sent by GetUserElation_Black to its branch in
     * onParseCallback and onSuccessCallback; other codes fall through both.
     */
    private static final int URL_GET_USER_ELATION_BLACK_REQUEST = 100003;

    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;


    BlackListAdapter blackListAdapter;
    /**
     * Holds the last successful result and is replaced, not merged, on each successful fetch.
     */
    List<UserModel> list;

    @Override
    public void initParam() {
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because bind looks the views up by id
        // and fails on any that are missing.
        setContentView(R.layout.activity_black);
        ButterKnife.bind(this);
        GetUserElation_Black();
        initPullRefreshLayout();

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initAdapter() {
        // The adapter gets the list field as it is at this moment; later results reach it only
        // through setNewData.
        blackListAdapter = new BlackListAdapter(mContext, list);
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        // All four spacings are 0 (dp2px(0) is 0), so the decoration adds no gap between rows.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(0)));
        rvList.setLayoutManager(layout);
        rvList.setAdapter(blackListAdapter);
    }

    private void initPullRefreshLayout() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // With header translation off, the list stays in place while the MaterialHeader draws over
        // it.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each pull repeats the same request; the spinner stops only when a callback calls
                // finishRefresh.
                GetUserElation_Black();
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String responseString) throws IOException {
                if (requestCode == URL_GET_USER_ELATION_BLACK_REQUEST) {
                    // The anonymous TypeReference keeps the generic element type, so the result
                    // entries are parsed as UserModel objects rather than plain maps.
                    return JSON.parseObject(responseString, new TypeReference<ApiListResponse<UserModel>>() {
                    });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object data) {
                if (requestCode == URL_GET_USER_ELATION_BLACK_REQUEST) {
                    ApiListResponse<UserModel> apiResponse = (ApiListResponse<UserModel>) data;
                    // A null or unsuccessful response leaves the list and adapter as they were. It
                    // shows a toast with the server message, or with an empty message when the
                    // response is null, and ends the refresh animation.
                    if (apiResponse != null && apiResponse.isSuccessed()) {
                        list = apiResponse.getResult();
                        // Example: a result of 3 users hides tvEmpty; an empty or null result
                        // shows it, and the null still goes to setNewData.
                        if (list != null && list.size() > 0) {
                            tvEmpty.setVisibility(View.GONE);
                        } else {
                            tvEmpty.setVisibility(View.VISIBLE);
                        }
                        blackListAdapter.setNewData(list);
                        srlRefreshLayout.finishRefresh();
                    } else {
                        srlRefreshLayout.finishRefresh();
                        showToast("加载失败：" + (apiResponse != null ? apiResponse.getMsg() : ""));
                    }
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int which, Exception e) {
                // Any failure, whatever the request code, ends the refresh and shows a generic
                // toast, and the list keeps its previous contents.
                closeLoadingDialog();
                srlRefreshLayout.finishRefresh();
                showToast("加载失败，请稍后重试");
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    // 获取黑名单用户列表
    private void GetUserElation_Black() {
        HashMap map = getBaseParams();
        // The user id comes from mContext.getUser_2(); together with status "4" it asks the server
        // for blacklisted relations only.
        map.put("wowo_id", mContext.getUser_2().getWowo_id());
        map.put("status", "4");      // 4 代表黑名单
        startHttp("POST", InterfaceAddress.URL_GET_USER_ELATION, map, URL_GET_USER_ELATION_BLACK_REQUEST);
    }

    /**
     * Runs on the main thread, so the reload and the view updates in its callbacks start from the
     * UI thread each time the event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ActivityOnResumeEvent(ActivityOnResumeEvent event) {
        GetUserElation_Black();

    }
}
