/*
 * Shows the find tab: a two-column grid of rank entries and a vertical list of active entries,
 * both filled from one POST request and reloadable by pull-to-refresh. initView binds the views,
 * sets up the refresh header and sends the first request, and a pull sends the same request again.
 * The response is parsed in onParseCallback, and onSuccessCallback swaps the parsed lists into
 * both adapters and ends the refresh animation, which onFailureCallback also ends. The adapters
 * must exist before a success arrives, since the success path calls setNewData on them.
 */
package com.zenmemex.chatroom.ui.fragment.tab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.tab_find.FindActiveModel;
import com.zenmemex.chatroom.model.tab_find.FindModel;
import com.zenmemex.chatroom.model.tab_find.FindRankModel;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.ui.adapter.tab_find.FindActiveAdapter;
import com.zenmemex.chatroom.ui.adapter.tab_find.FindRankAdapter;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class TabNewFindFragment extends BaseFragment {

    /**
     * Request ID passed to startHttp and compared in both callbacks, so only this request's
     * responses are parsed and applied.
     */
    private static final int URL_GET_FIND_REQUEST = 100001;


    @Bind(R.id.rv_find_rank)
    RecyclerView rvFindRank;
    @Bind(R.id.rv_find_active)
    RecyclerView rvFindActive;
    @Bind(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;

    FindRankAdapter findRankAdapter;
    /**
     * These lists hold the last loaded data and are null until a successful response fills them
     * from findModel.
     */
    List<FindRankModel> findRankModels;
    FindActiveAdapter findActiveAdapter;
    List<FindActiveModel> findActiveModels;
    FindModel findModel;


    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_find, null);
        ButterKnife.bind(this, mRootView);
        initPullRefreshLayout();
        GetData();
    }

    @Override
    public void initAdapter() {
        findRankAdapter = new FindRankAdapter(mContext,findRankModels);
        // Two columns, so rank items fill each row in pairs from left to right.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rvFindRank.addItemDecoration(new SpaceItemDecoration(0,0,0,0));
        rvFindRank.setLayoutManager(gridLayoutManager);
        rvFindRank.setAdapter(findRankAdapter);


        findActiveAdapter = new FindActiveAdapter(mContext,findActiveModels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Active rows get 12dp, converted to pixels, through the last argument, while the rank
        // grid passes all zeros.
        rvFindActive.addItemDecoration(new SpaceItemDecoration(0,0,0, SizeUtils.dp2px(12)));
        rvFindActive.setLayoutManager(linearLayoutManager);
        rvFindActive.setAdapter(findActiveAdapter);
    }

    private void initPullRefreshLayout() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // Keeps the list content in place while the header is pulled, instead of sliding it down
        // with the header.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);

        // A pull sends the same request again, and the spinner stays until one of the network
        // callbacks calls finishRefresh.
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                GetData();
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
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestID, String responseString) throws IOException {
                if (requestID == URL_GET_FIND_REQUEST) {
                    // The TypeReference keeps the generic FindModel type, so fastjson builds the
                    // nested result object rather than a plain map.
                    ApiObjResponse<FindModel> apiResponse = JSON.parseObject(responseString,new TypeReference<ApiObjResponse<FindModel>>(){});
                    return apiResponse;
                }
                // Other request IDs yield no parsed object.
                return null;
            }

            @Override
            public void onSuccessCallback(int requestID, Object responseObject) {
                if(requestID == URL_GET_FIND_REQUEST){
                    ApiObjResponse<FindModel> apiResponse = (ApiObjResponse<FindModel>) responseObject;
                    // A null or unsuccessful response leaves the current lists on screen, and only
                    // a non-null response has a message to show.
                    if (apiResponse == null || !apiResponse.isSuccessed()) {
                        if (apiResponse != null) {
                            showToast(apiResponse.getMsg());
                        }
                    } else {
                        // Both lists are replaced from the same result, so the grid and the list
                        // always show data from one response.
                        findModel = apiResponse.getResult();
                        findRankModels = findModel.getRank_list();
                        findActiveModels = findModel.getActive_list();
                        findRankAdapter.setNewData(findRankModels);
                        findActiveAdapter.setNewData(findActiveModels);
                    }
                    // Checked because the callback can arrive after onDestroyView has unbound the
                    // views and nulled this field.
                    if(srlRefreshLayout!=null){
                        srlRefreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onFailureCallback(int requestID, int errorType, Exception e) {
                closeLoadingDialog();
                if(srlRefreshLayout!=null){
                    srlRefreshLayout.finishRefresh();
                }
            }
        };

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view returned by the base class, and onDestroyView reverses this
        // with unbind.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void GetData() {
        // Sends only the shared base parameters, and the response comes back to mCallback tagged
        // with URL_GET_FIND_REQUEST.
        HashMap<String, String> mHashMap = getBaseParams();
        startHttp("POST", InterfaceAddress.URL_GET_FIND, mHashMap, URL_GET_FIND_REQUEST);
    }
}
