/*
 * Shows a paged guild list with pull-to-refresh and load-more, and opens GuildPullDataActivity
 * from the tv_pull text. The wowo_id sent with each request is read from mContext.getUser_2() when
 * that request is built, not from the intent. Three request methods post to one address, differing
 * in page number and request code, and one callback parses every response the same way before
 * branching on the code: initial load and refresh replace the adapter's data and toggle the empty
 * text, while load-more appends and advances pagenum. The success branches use mAdapter, so
 * initAdapter must have run before the first response arrives.
 */
package com.zenmemex.chatroom.ui.activity.mine;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.tab_mine.GuildListModel;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.ui.adapter.tab_mine.GuildListNewAdapter;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

//公会列表
public class GuildNewActivity extends BaseActivity {

    /**
     * Request codes passed to startHttp so the shared callback can tell which of the three calls a
     * response belongs to.
     */
    private static final int URL_GET_DATA_LIST_REQUEST = 100003;

    private static final int URL_GET_DATA_LIST_ADD_REQUEST = 100004;
    private static final int URL_GET_DATA_LIST_REFRESH_REQUEST = 100005;
    GuildListNewAdapter mAdapter;

    /**
     * Only the most recent page from the server; after a load-more it is just the appended page,
     * while the adapter holds the whole list.
     */
    List<GuildListModel> list;

    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.tv_pull)
    TextView tvPull;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Last page that reached the adapter. Load-more asks for pagenum + 1 and increments it only
     * when that page comes back non-empty, so with pages 1 to 3 shown it is 3 and the next request
     * is page 4; a refresh resets it to 1.
     */
    int pagenum = 1;

    @Override
    public void initView() {
        setContentView(R.layout.guild_activity);
        // The views only exist once the layout is set, so binding comes after setContentView and
        // before the first request.
        ButterKnife.bind(this);
        GetDataList();
    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvPull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(GuildPullDataActivity.class);
            }
        });
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initAdapter() {
        mAdapter = new GuildListNewAdapter(mContext, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(0)));
        rvList.setLayoutManager(linearLayoutManager);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Only requests the next page; pagenum is raised later in the success callback, so
                // a failed or empty page leaves it unchanged.
                GetDataListADD(pagenum + 1);
            }
        }, rvList);
        rvList.setAdapter(mAdapter);
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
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
            public Object onParseCallback(int requestCode, String result) throws IOException {
                // Every request code here expects the same response shape; other codes return
                // null.
                Object data = null;
                switch (requestCode) {
                    case URL_GET_DATA_LIST_REQUEST:
                    case URL_GET_DATA_LIST_ADD_REQUEST:
                    case URL_GET_DATA_LIST_REFRESH_REQUEST:
                        data = JSON.parseObject(result, new TypeReference<ApiListResponse<GuildListModel>>() {
                        });
                        break;
                    default:
                        break;
                }
                return data;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object data) {
                switch (requestCode) {
                    case URL_GET_DATA_LIST_REQUEST: {
                        ApiListResponse result = (ApiListResponse) data;
                        // On a null or unsuccessful response the list and empty text stay as they
                        // were and only a toast is shown, with the server message added when a
                        // response exists.
                        if (result != null && result.isSuccessed()) {
                            list = result.getResult();
                            if (list != null && list.size() > 0) {
                                tvEmpty.setVisibility(View.GONE);
                            } else {
                                tvEmpty.setVisibility(View.VISIBLE);
                            }
                            mAdapter.setNewData(list);
                        } else {
                            showToast("加载失败：" + (result != null ? result.getMsg() : ""));
                        }
                    }
                    break;
                    case URL_GET_DATA_LIST_ADD_REQUEST: {
                        ApiListResponse result = (ApiListResponse) data;
                        if (result != null && result.isSuccessed()) {
                            list = result.getResult();
                            if (list != null && list.size() > 0) {
                                mAdapter.addData(list);
                                mAdapter.loadMoreComplete();
                                // Advancing only after a non-empty page keeps pagenum equal to the
                                // last page actually shown.
                                pagenum++;
                            } else {
                                // A null or empty page puts the footer into its end state, so no
                                // further load-more is asked for.
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            showToast("加载失败：" + (result != null ? result.getMsg() : ""));
                            // pagenum is unchanged, so a retry from the failed footer requests the
                            // same page.
                            mAdapter.loadMoreFail();
                        }
                    }
                    break;
                    case URL_GET_DATA_LIST_REFRESH_REQUEST: {
                        ApiListResponse result = (ApiListResponse) data;
                        if (result != null && result.isSuccessed()) {
                            list = result.getResult();
                            if (list != null && list.size() > 0) {
                                tvEmpty.setVisibility(View.GONE);
                            } else {
                                tvEmpty.setVisibility(View.VISIBLE);
                            }
                            mAdapter.setNewData(list);
                            // The adapter holds only page 1 again, so paging restarts from there;
                            // a stale pagenum would make the next load-more skip pages.
                            pagenum = 1;
                            srlRefreshLayout.finishRefresh();
                        } else {
                            showToast("加载失败：" + (result != null ? result.getMsg() : ""));
                            // Stops the refresh animation after 1000 ms, marked as failed, and
                            // leaves the current list in place.
                            srlRefreshLayout.finishRefresh(1000, false);
                        }
                    }
                    break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int state, Exception e) {
                // Runs when the request itself fails. The dialog is closed and the refresh ended
                // whichever request failed; only load-more also has a footer to put into the
                // failed state.
                closeLoadingDialog();
                srlRefreshLayout.finishRefresh();
                if (requestCode == URL_GET_DATA_LIST_ADD_REQUEST) {
                    mAdapter.loadMoreFail();
                }
                showToast("加载失败，请稍后重试");
            }
        };
    }


    //初始列表
    private void GetDataList() {
        HashMap<String, String> params = getBaseParams();
        // getUser_2() is read on each call, so the id sent is whatever the user object holds at
        // that moment.
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("page", "1");
        startHttp("POST", InterfaceAddress.URL_GET_GUILD_LIST, params, URL_GET_DATA_LIST_REQUEST);
    }

    //加载更多
    private void GetDataListADD(int pagenum) {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("page", pagenum + "");
        startHttp("POST", InterfaceAddress.URL_GET_GUILD_LIST, params, URL_GET_DATA_LIST_ADD_REQUEST);
    }

    //刷新列表
    private void GetDataListRefresh() {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("page", "1");
        startHttp("POST", InterfaceAddress.URL_GET_GUILD_LIST, params, URL_GET_DATA_LIST_REFRESH_REQUEST);
    }
}
