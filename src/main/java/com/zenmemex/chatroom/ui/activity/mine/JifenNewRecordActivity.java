/*
 * Shows a paged list of records fetched from URL_GET_JIFEN_RECORD for the current user, with
 * pull-to-refresh and load-more. Three request codes share one endpoint. The first load and a
 * refresh ask for page 1 and replace the adapter's data. Load-more asks for pagenum + 1 and
 * appends. pagenum advances only when a load-more returns rows, and goes back to 1 after a
 * successful refresh. The list field is overwritten by every successful reply.
 */
package com.zenmemex.chatroom.ui.activity.mine;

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

public class JifenNewRecordActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Must exist before any reply arrives, because every success branch and the load-more failure
     * path call it.
     */
    PayRecordAdapter mAdapter;

    /**
     * Holds only the rows of the latest reply, not everything shown. After a load-more it holds
     * just the appended page.
     */
    List<PayRecordModel> list;
    /**
     * Three distinct codes let one callback tell a first load, a load-more and a refresh apart,
     * even though all three hit the same endpoint.
     */
    private final static int URL_GET_DATA_LIST_REQUEST = 100003;
    private final static int URL_GET_DATA_LIST_ADD_REQUEST = 100004;
    private final static int URL_GET_DATA_LIST_REFRESH_REQUEST = 100005;
    /**
     * Highest page loaded so far. After pages 1 and 2 have loaded it is 2, so the next load-more
     * asks for page 3.
     */
    int pagenum = 1;

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_payrecord);
        ButterKnife.bind(this);
        // Requests the first page before the title is set. Its reply is handled by the
        // URL_GET_DATA_LIST_REQUEST case.
        GetDataList();
        tvTitle.setText("领取记录");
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
        mAdapter = new PayRecordAdapter(mContext, list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Every side of the decoration is zero, since SizeUtils.dp2px(0) is 0.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(0)));
        rvList.setLayoutManager(manager);
        // The listener is attached together with rvList so the adapter can fire it as the list
        // nears its end. It asks for one page past pagenum without changing pagenum. pagenum moves
        // only when that reply comes back with rows.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                GetDataListADD(pagenum + 1);

            }
        }, rvList);

        rvList.setAdapter(mAdapter);

        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // Keeps the list content in place while the MaterialHeader is shown during a refresh.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh asks for page 1 again. pagenum is reset only after that reply
                // succeeds.
                GetDataListRefresh();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields from the content view present once super.onCreate returns.
        ButterKnife.bind(this);

    }

    /**
     * Sends page as the string "1". All three request builders POST wowo_id and page to the same
     * endpoint and differ only in the page and the request code.
     */
    private void GetDataList() {
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());

        params.put("page", "1");
        startHttp("POST", InterfaceAddress.URL_GET_JIFEN_RECORD, params, URL_GET_DATA_LIST_REQUEST);
    }

    /**
     * The parameter shadows the pagenum field. The load-more listener passes pagenum + 1, the page
     * to fetch.
     */
    private void GetDataListADD(int pagenum) {
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());

        params.put("page", pagenum + "");
        startHttp("POST", InterfaceAddress.URL_GET_JIFEN_RECORD, params, URL_GET_DATA_LIST_ADD_REQUEST);
    }

    private void GetDataListRefresh() {
        HashMap params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());

        params.put("page", "1");
        startHttp("POST", InterfaceAddress.URL_GET_JIFEN_RECORD, params, URL_GET_DATA_LIST_REFRESH_REQUEST);
    }


    @Override
    public void initValue() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String result) throws IOException {
                switch (requestCode) {
                    case URL_GET_DATA_LIST_REQUEST://加载数据
                    case URL_GET_DATA_LIST_ADD_REQUEST://加载数据
                    case URL_GET_DATA_LIST_REFRESH_REQUEST://刷新数据
                        // All three codes parse into a list response of PayRecordModel. Any other
                        // code yields null.
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<PayRecordModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object object) {
                switch (requestCode) {
                    case URL_GET_DATA_LIST_REQUEST: {
                        ApiListResponse response = (ApiListResponse) object;
                        if (response != null) {
                            if (response.isSuccessed()) {
                                list = response.getResult();
                                // A null or empty result shows the no-data view. setNewData still
                                // receives the list, even when it is null.
                                if (list != null && list.size() > 0) {
                                    llNoData.setVisibility(View.GONE);
                                } else {
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                                mAdapter.setNewData(list);
                            } else {
                                showToast("加载失败：" + response.getMsg());
                            }
                        }
                        break;
                    }
                    case URL_GET_DATA_LIST_ADD_REQUEST: {
                        ApiListResponse response = (ApiListResponse) object;
                        if (response != null) {
                            if (response.isSuccessed()) {
                                list = response.getResult();
                                // A non-empty page is appended, and pagenum goes up by one, for
                                // example from 2 to 3. A null or empty page calls loadMoreEnd,
                                // marking the list as fully loaded.
                                if (list != null && list.size() > 0) {
                                    mAdapter.addData(list);
                                    mAdapter.loadMoreComplete();
                                    pagenum++;
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                            } else {
                                // An unsuccessful reply marks load-more as failed and leaves
                                // pagenum unchanged, so a retry asks for the same page.
                                showToast("加载失败：" + response.getMsg());
                                mAdapter.loadMoreFail();
                            }
                        }
                        break;
                    }

                    case URL_GET_DATA_LIST_REFRESH_REQUEST: {
                        ApiListResponse response = (ApiListResponse) object;
                        if (response != null) {
                            if (response.isSuccessed()) {
                                list = response.getResult();
                                if (list != null && list.size() > 0) {
                                    llNoData.setVisibility(View.GONE);
                                } else {
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                                mAdapter.setNewData(list);
                                // After a successful refresh the list is back on page 1, so the
                                // next load-more asks for page 2.
                                pagenum = 1;
                                srlRefreshLayout.finishRefresh();
                            } else {
                                showToast("加载失败：" + response.getMsg());
                                // On an unsuccessful refresh reply, the indicator ends after a
                                // 1000 ms delay and reports failure.
                                srlRefreshLayout.finishRefresh(1000, false);
                            }
                        }
                        break;
                    }
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int httpStatus, Exception e) {
                // Every request code gets the same failure handling, including finishing the
                // refresh. A failed load-more is also reported to the adapter.
                closeLoadingDialog();
                srlRefreshLayout.finishRefresh();
                if (requestCode == URL_GET_DATA_LIST_ADD_REQUEST) {
                    mAdapter.loadMoreFail();
                }
                showToast("加载失败，请稍后重试");
            }
        };
    }
}
