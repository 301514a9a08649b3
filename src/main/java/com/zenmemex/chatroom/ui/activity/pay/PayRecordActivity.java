/*
 * Shows a paged list of PayRecordModel entries from the URL_GET_ZUANSHI_RECORD endpoint, with
 * pull-to-refresh and scroll-to-load-more. Three helpers post the same request and differ only in
 * page number and request code. A single NetAndParseCallback parses each reply into
 * ApiListResponse<PayRecordModel> and, by code, replaces the rows, appends a page or ends a
 * refresh. The empty-state view and the RecyclerView are shown in turn from the replace and
 * refresh branches.
 */
package com.zenmemex.chatroom.ui.activity.pay;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.pay.PayRecordModel;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.ui.adapter.pay.PayRecordAdapter;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 钻石
 */
public class PayRecordActivity extends BaseActivity {
    /**
     * These codes route the initial, next-page and refresh replies to their branches in the shared
     * callback. They must stay distinct and match the switch cases below.
     */
    private static final int URL_GET_DATA_LIST_REQUEST = 100003;
    private static final int URL_GET_DATA_LIST_ADD_REQUEST = 100004;
    private static final int URL_GET_DATA_LIST_REFRESH_REQUEST = 100005;

    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Last page appended to the list. It starts at 1, rises by one only when a load-more reply has
     * items, and a successful refresh resets it to 1. After pages 1 to 3 it is 3, so load-more
     * requests page 4.
     */
    int pagenum = 1;
    /**
     * Only the latest reply's items are kept here; load-more overwrites it with the new page
     * rather than the full list.
     */
    List<PayRecordModel> list;
    PayRecordAdapter mAdapter;

    @Override
    public void initValue() {

    }

    @Override
    public void initView() {
        // The view is bound before GetDataList sends its request and before the title is set,
        // since both the reply handler and setText use bound views.
        setContentView(R.layout.activity_payrecord);
        ButterKnife.bind(this);
        GetDataList();
        tvTitle.setText("钻石明细");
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
        // list may still be null here if no reply has come back; rows arrive later through
        // setNewData or addData.
        mAdapter = new PayRecordAdapter(mContext,list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(0)));
        rvList.setLayoutManager(mLayoutManager);
        // Load-more requests pagenum + 1 but leaves pagenum unchanged, so a page that fails is
        // asked for again with the same number.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                GetDataListADD(pagenum+1);
            }
        }, rvList);
        rvList.setAdapter(mAdapter);
        //设置 Header 为 Material 样式
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // Turning header translation off keeps the list still while the Material header is pulled.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        // 下拉刷新
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                GetDataListRefresh();
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {

            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                switch (requestCode) {
                    case URL_GET_DATA_LIST_REQUEST:
                    case URL_GET_DATA_LIST_ADD_REQUEST:
                    case URL_GET_DATA_LIST_REFRESH_REQUEST:
                        // The TypeReference subclass carries the PayRecordModel type argument into
                        // parsing. Any other request code returns null.
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<PayRecordModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                switch (requestCode) {
                    case URL_GET_DATA_LIST_REQUEST:
                        ApiListResponse model = (ApiListResponse) response;
                        // A null or empty result shows llNoData and hides rvList; any items
                        // reverse that. Either way the adapter's data is replaced.
                        if (model != null && model.isSuccessed()) {
                            list = model.getResult();
                            if (list != null && list.size() > 0) {
                                llNoData.setVisibility(View.GONE);
                                rvList.setVisibility(View.VISIBLE);
                            } else {
                                llNoData.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                            }
                            mAdapter.setNewData(list);
                        }
                        else {
                            // The toast appends the server message, or nothing when the reply
                            // itself is null.
                            showToast("加载失败：" + (model != null ? model.getMsg() : ""));
                        }
                        break;

                    case URL_GET_DATA_LIST_ADD_REQUEST:
                        ApiListResponse model2 = (ApiListResponse) response;
                        // A non-empty page is appended, the load-more footer is reset, and pagenum
                        // moves forward by one. An empty page calls loadMoreEnd and leaves pagenum
                        // as it was.
                        if (model2 != null && model2.isSuccessed()) {
                            list = model2.getResult();
                            if (list != null && list.size() > 0) {
                                mAdapter.addData(list);
                                mAdapter.loadMoreComplete();
                                pagenum++;
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }
                        else {
                            showToast("加载失败：" + (model2 != null ? model2.getMsg() : ""));
                            mAdapter.loadMoreFail();
                        }
                        break;
                    case URL_GET_DATA_LIST_REFRESH_REQUEST:
                        ApiListResponse model3 = (ApiListResponse) response;
                        if (model3 != null && model3.isSuccessed()) {
                            list = model3.getResult();
                            if (list != null && list.size() > 0) {
                                llNoData.setVisibility(View.GONE);
                                rvList.setVisibility(View.VISIBLE);
                            } else {
                                llNoData.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                            }
                            mAdapter.setNewData(list);
                            // The refresh loaded page 1, so pagenum goes back to 1 and the next
                            // load-more fetches page 2.
                            pagenum = 1;
                            srlRefreshLayout.finishRefresh();
                        }
                        else {
                            showToast("加载失败：" + (model3 != null ? model3.getMsg() : ""));
                            // finishRefresh(1000, false) closes the header after a 1000 ms delay
                            // and marks the refresh unsuccessful.
                            srlRefreshLayout.finishRefresh(1000,false);
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int failureCode, Exception e) {
                closeLoadingDialog();
                // A network failure closes the refresh header for every code. Only the load-more
                // code also calls loadMoreFail, which lets the adapter retry that page.
                srlRefreshLayout.finishRefresh();
                if (requestCode == URL_GET_DATA_LIST_ADD_REQUEST) {
                    mAdapter.loadMoreFail();
                }
                showToast("加载失败，请稍后重试");
            }
        };
    }

    @Override
    public void initParam() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 获取列表
     */
    private void GetDataList() {
        // Each helper sends the current user's wowo_id and a page as a string; the request code
        // alone decides which success branch handles the reply.
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("page", "1");
        startHttp("POST", InterfaceAddress.URL_GET_ZUANSHI_RECORD, params, URL_GET_DATA_LIST_REQUEST);
    }

    /**
     * 获取列表
     */
    private void GetDataListADD(int pages) {
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("page", pages+"");
        startHttp("POST", InterfaceAddress.URL_GET_ZUANSHI_RECORD, params, URL_GET_DATA_LIST_ADD_REQUEST);
    }

    /**
     * 获取列表
     */
    private void GetDataListRefresh() {
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("page", "1");
        startHttp("POST", InterfaceAddress.URL_GET_ZUANSHI_RECORD, params, URL_GET_DATA_LIST_REFRESH_REQUEST);
    }
}
