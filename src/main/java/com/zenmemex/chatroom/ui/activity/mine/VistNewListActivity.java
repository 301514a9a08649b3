/*
 * Shows a paged list of UserModel visitors in a RecyclerView, with pull-to-refresh and
 * scroll-to-load-more. Three request helpers post to the same visit-list endpoint and tag each
 * call with one of three request codes. The one NetAndParseCallback parses every tagged reply into
 * ApiListResponse<UserModel>, then branches on the code to replace the rows, append a page or
 * finish a refresh. pagenum, list and the adapter are the state those branches share and update.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.zenmemex.chatroom.ui.adapter.tab_mine.VisitListAdapter;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 来访列表
 */
public class VistNewListActivity extends BaseActivity {
    /**
     * The three codes tell apart the initial load, the next-page load and the pull-to-refresh
     * replies, which all reach the same callback. They must stay distinct and match the cases in
     * onParseCallback and onSuccessCallback.
     */
    private static final int URL_GET_VISIT_LIST_REQUEST = 100003;
    private static final int URL_GET_VISIT_LIST_ADD_REQUEST = 100004;
    private static final int URL_GET_VISIT_LIST_REFRESH_REQUEST = 100005;

    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.rv_list)
    RecyclerView rvList;

    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Highest page already shown. It starts at 1, grows only when a load-more page returns items,
     * and refresh sets it back to 1. For example, after pages 1 and 2 have loaded it is 2, so the
     * next load-more asks for page 3.
     */
    int pagenum = 1;
    /**
     * Holds only the latest reply's result, not everything on screen: each success branch
     * overwrites it.
     */
    List<UserModel> list;
    VisitListAdapter blackListAdapter;

    @Override
    public void initValue() {

    }

    @Override
    public void initView() {
        // The layout is set and the views are bound before the first page request goes out,
        // because that reply's handler writes to llNoData.
        setContentView(R.layout.activity_visit);
        ButterKnife.bind(this);
        GetVisitList();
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
        // If no reply has arrived yet, list is null here; rows reach the adapter later through
        // setNewData and addData.
        blackListAdapter = new VisitListAdapter(mContext, list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(0)));
        rvList.setLayoutManager(mLayoutManager);
        // Load-more asks for pagenum + 1 without changing pagenum, so a page that fails is
        // requested again under the same number.
        blackListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                GetVisitListADD(pagenum + 1);
            }
        }, rvList);
        rvList.setAdapter(blackListAdapter);
        //设置 Header 为 Material 样式
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // With header translation off, the list stays in place while the Material header is pulled
        // down.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        // 下拉刷新
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                GetVisitListRefresh();
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {

            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                switch (requestCode) {
                    case URL_GET_VISIT_LIST_REQUEST:
                    case URL_GET_VISIT_LIST_ADD_REQUEST:
                    case URL_GET_VISIT_LIST_REFRESH_REQUEST:
                        // The anonymous TypeReference subclass keeps the UserModel type argument,
                        // so getResult yields UserModel items. A code outside these three cases
                        // parses to null.
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                switch (requestCode) {
                    case URL_GET_VISIT_LIST_REQUEST:
                        // On success the adapter data is replaced, and the no-data view shows when
                        // the result is null or empty. On failure only a toast appears, carrying
                        // the server message, or no message when the reply is null.
                        ApiListResponse model = (ApiListResponse) response;
                        if (model != null && model.isSuccessed()) {
                            list = model.getResult();
                            if (list != null && list.size() > 0) {
                                llNoData.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                            blackListAdapter.setNewData(list);
                        }
                        else {
                            showToast("加载失败：" + (model != null ? model.getMsg() : ""));
                        }
                        break;

                    case URL_GET_VISIT_LIST_ADD_REQUEST:
                        ApiListResponse model2 = (ApiListResponse) response;
                        if (model2 != null && model2.isSuccessed()) {
                            // An empty page ends load-more through loadMoreEnd and leaves pagenum
                            // alone. A non-empty page is appended and moves pagenum up by one.
                            list = model2.getResult();
                            if (list != null && list.size() > 0) {
                                blackListAdapter.addData(list);
                                blackListAdapter.loadMoreComplete();
                                pagenum++;
                            } else {
                                blackListAdapter.loadMoreEnd();
                            }
                        }
                        else {
                            showToast("加载失败：" + (model2 != null ? model2.getMsg() : ""));
                            blackListAdapter.loadMoreFail();
                        }
                        break;
                    case URL_GET_VISIT_LIST_REFRESH_REQUEST:
                        ApiListResponse model3 = (ApiListResponse) response;
                        if (model3 != null && model3.isSuccessed()) {
                            list = model3.getResult();
                            if (list != null && list.size() > 0) {
                                llNoData.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                            blackListAdapter.setNewData(list);
                            // Refresh fetched page 1, so pagenum returns to 1 and the next
                            // load-more asks for page 2 again.
                            pagenum = 1;
                            srlRefreshLayout.finishRefresh();
                        }
                        else {
                            showToast("加载失败：" + (model3 != null ? model3.getMsg() : ""));
                            // finishRefresh(1000, false) stops the header after a 1000 ms delay
                            // and marks the refresh as failed.
                            srlRefreshLayout.finishRefresh(1000,false);
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int failureCode, Exception e) {
                closeLoadingDialog();
                // A network failure stops the refresh header whatever the request code. Only the
                // load-more request also gets loadMoreFail, so the adapter can offer to retry that
                // page.
                srlRefreshLayout.finishRefresh();
                if (requestCode == URL_GET_VISIT_LIST_ADD_REQUEST) {
                    blackListAdapter.loadMoreFail();
                }
                showToast("加载失败，请稍后重试");
            }
        };
    }

    @Override
    public void initParam() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ActivityOnResumeEvent(ActivityOnResumeEvent event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 获取列表
     */
    private void GetVisitList() {
        // All three helpers send the current user's wowo_id and differ only in page and request
        // code; the code picks which success branch handles the reply.
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("page", "1");
        startHttp("POST", InterfaceAddress.URL_GET_VISIT_LIST, params, URL_GET_VISIT_LIST_REQUEST);
    }

    /**
     * 获取列表
     */
    private void GetVisitListADD(int pages) {
        // pages arrives as pagenum + 1 and is sent as a decimal string.
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("page", pages + "");
        startHttp("POST", InterfaceAddress.URL_GET_VISIT_LIST, params, URL_GET_VISIT_LIST_ADD_REQUEST);
    }

    /**
     * 获取列表
     */
    private void GetVisitListRefresh() {
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("page", "1");
        startHttp("POST", InterfaceAddress.URL_GET_VISIT_LIST, params, URL_GET_VISIT_LIST_REFRESH_REQUEST);
    }
}
