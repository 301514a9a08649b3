/*
 * Shows the current user's received gifts in a four-column grid, with pull-to-refresh and a total
 * count in the header. GetGiftRecord posts the user's wowo_id with the base parameters, tagged
 * with the request code URL_GET_GIFT_RECORD. initView sends it once when the screen is built, and
 * each pull sends it again. The callback from initNetCallback parses the reply into a list of
 * GiftRecordModel, swaps it into the adapter, sums the quantities into the header and stops the
 * refresh animation. Tapping the gift-list text opens GiftNewRecordListActivity for the same
 * wowo_id.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.tab_mine.GiftRecordModel;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.ui.adapter.tab_mine.GiftNewRecordAdapter;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class GiftNewRecordActivity extends BaseActivity {
    /**
     * Request code that tags the gift-record call; the parse and success callbacks switch on it,
     * so it must stay distinct from any other code this activity sends.
     */
    private static final int URL_GET_GIFT_RECORD = 100001;
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.tv_gift_list)
    TextView tvGiftList;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.tv_get_gift_num)
    TextView tvGetGiftNum;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    GiftNewRecordAdapter mAdapter;
    /**
     * Holds whatever the last successful response returned, which may be null, and starts out
     * null.
     */
    List<GiftRecordModel> list;

    @Override
    public void initView() {
        setContentView(R.layout.activity_gift_record);
        ButterKnife.bind(this);
        GetGiftRecord();
    }

    @Override
    public void initListener() {
        tvGiftList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //礼物清单
                Intent intent = new Intent(mContext, GiftNewRecordListActivity.class);
                // Uses the same wowo_id key and value that GetGiftRecord sends.
                intent.putExtra("wowo_id", mUser.getWowo_id());
                launchActivity(intent);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
        // The adapter starts with whatever the list field holds at this point; later responses
        // replace its data through setNewData rather than creating a new adapter.
        mAdapter = new GiftNewRecordAdapter(mContext, list);
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        // Only the last of the four spacing arguments is non-zero: 18 dp converted to pixels for
        // the current screen density.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(18)));
        rvList.setLayoutManager(manager);
        rvList.setAdapter(mAdapter);

        srlRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        // Keeps the list in place while the Material header is pulled, so only the spinner moves.
        srlRefreshLayout.setEnableHeaderTranslationContent(false);
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh re-sends the same request. The spinner stops when the callbacks
                // below report a result or a failure.
                GetGiftRecord();
            }
        });
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {

            @Override
            public Object onParseCallback(int requestCode, String response)
                    throws IOException {

                // Any other request code yields null, which the success callback ignores because
                // its switch has no other case.
                switch (requestCode) {
                    case URL_GET_GIFT_RECORD:
                        return com.alibaba.fastjson.JSON.parseObject(response,
                                new TypeReference<ApiListResponse<GiftRecordModel>>() {
                                });
                    default:
                        break;
                }

                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                switch (requestCode) {
                    case URL_GET_GIFT_RECORD:
                        ApiListResponse<GiftRecordModel> result = (ApiListResponse<GiftRecordModel>) response;
                        if (result != null && result.isSuccessed()) {
                            list = result.getResult();
                            mAdapter.setNewData(list);

                            // Sums each item's quantity string as a decimal integer. Quantities
                            // "3", "2" and "5" show "(10)", and an empty list shows "(0)". A
                            // quantity that is null or not a number makes Integer.parseInt throw.
                            if (list != null) {
                                int num = 0;
                                for (int i = 0; i < list.size(); i++) {
                                    int j = Integer.parseInt(list.get(i).getQuantity());
                                    num = num + j;
                                }
                                tvGetGiftNum.setText("(" + num + ")");
                            } else {
                                tvGetGiftNum.setText("(" + 0 + ")");
                            }
                            srlRefreshLayout.finishRefresh();
                        } else if (result != null) {
                            // A server failure shows the message and stops the refresh animation.
                            showToast("加载失败：" + result.getMsg());
                            srlRefreshLayout.finishRefresh();
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int code, Exception e) {
                // A network failure closes the loading dialog and stops the pull-to-refresh
                // animation.
                closeLoadingDialog();
                srlRefreshLayout.finishRefresh();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);  //绑定ButterKnife
    }

    /**
     * 获取礼物记录
     */
    private void GetGiftRecord() {
        // Starts from the base request parameters and adds the current user's wowo_id before
        // posting.
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mUser.getWowo_id());
        startHttp("POST", InterfaceAddress.URL_GET_GIFT_RECORD, params, URL_GET_GIFT_RECORD);
    }
}
