/*
 * Friend search screen. The user types a keyword, tvSearch posts it with type "2" to the search
 * endpoint, and the reply is parsed into an ApiListResponse of UserModel under request code 1001.
 * A non-empty successful result replaces mFriendResultList, swaps llPageNormal for llPageRequest
 * and hides the keyboard. Tapping a row opens UserNewPageActivity with that user's wowo id. While
 * results are visible, both the close button and the Back key return to the normal page instead of
 * closing. initAdapter must run before initListener, since the item click listener is set on the
 * adapter it creates.
 */
package com.zenmemex.chatroom.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.msg.adapter.FriendResultAdapter;
import com.zenmemex.chatroom.msg.share.ToastHelper;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.ui.activity.mine.UserNewPageActivity;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchFriendActivity extends BaseActivity {

    //搜索好友标签
    private static final int URL_GET_FRIEND_TAG_REQUEST = 1000;
    //搜索结果
    private static final int URL_GET_FRIEND_RESULT_REQUEST = 1001;

    /**
     * These fields stay package-private so SearchFriendActivity$$ViewBinder, in the same package,
     * can assign and clear them. They are null until binding runs.
     */
    @Bind(R.id.rl_close)
    RelativeLayout rlClose;
    @Bind(R.id.actionbar_search_left)
    ImageView actionbarSearchLeft;
    @Bind(R.id.searchEditText)
    EditText searchEditText;
    @Bind(R.id.rl_search_clean)
    RelativeLayout rlSearchClean;
    @Bind(R.id.view_search_bar_container_rl)
    RelativeLayout viewSearchBarContainerRl;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.ll_page_normal)
    LinearLayout llPageNormal;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.rv_user_request)
    RecyclerView rvUserRequest;
    @Bind(R.id.ll_page_request)
    LinearLayout llPageRequest;

    /**
     * The adapter is built around mFriendResultList itself, so that list is exactly what the
     * RecyclerView shows.
     */
    private FriendResultAdapter mFriendResultAdapter;
    private List<UserModel> mFriendResultList;

    @Override
    public void initView() {
        setContentView(R.layout.msg_activity_search_friend);
        ButterKnife.bind(this);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible results page means a search has succeeded. Closing then only swaps
                // back to the normal page and keeps the activity open.
                if (llPageRequest.getVisibility() == View.VISIBLE) {
                    llPageRequest.setVisibility(View.GONE);
                    llPageNormal.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed first, so text made only of spaces counts as empty and
                // sends no request. For example, "  tom " is searched as "tom".
                String content = searchEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    searchContent(content);
                } else {
                    ToastHelper.showToast(mContext, "请输入搜索内容");
                }
            }
        });

        mFriendResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a position outside the list, hence the check before
                // building the intent.
                UserModel item = (UserModel) mFriendResultAdapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(mContext, UserNewPageActivity.class);
                    intent.putExtra("wowoid", item.getWowo_id());
                    mContext.launchActivity(intent);
                }
            }
        });
    }

    @Override
    public void initAdapter() {
        mFriendResultList = new ArrayList<>();
        mFriendResultAdapter = new FriendResultAdapter(mContext, R.layout.msg_search_item_user_search_request, mFriendResultList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // 8 dp, converted to pixels for the screen density, is passed as the second of
        // SpaceItemDecoration's four values.
        rvUserRequest.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(8f), 0, 0));
        rvUserRequest.setLayoutManager(linearLayoutManager);
        rvUserRequest.setAdapter(mFriendResultAdapter);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                // Only request code 1001 is parsed. Any other code returns null, which
                // onSuccessCallback ignores because it checks the same code.
                switch (requestCode) {
                    case URL_GET_FRIEND_RESULT_REQUEST: {
                        //搜索结果
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                    }
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {

                if (requestCode == URL_GET_FRIEND_RESULT_REQUEST) {
                    //搜索结果
                    ApiListResponse<UserModel> userListResponse = (ApiListResponse<UserModel>) result;
                    // A null result does nothing here. An unsuccessful one shows the server's
                    // message instead.
                    if (userListResponse != null && userListResponse.isSuccessed()) {
                        List<UserModel> userList = userListResponse.getResult();
                        if (userList != null && userList.size() > 0) {
                            // Clearing before adding replaces earlier results rather than
                            // appending to them. Since the adapter holds this same list,
                            // setNewData just resets it to the updated contents.
                            mFriendResultList.clear();
                            mFriendResultList.addAll(userList);
                            llPageNormal.setVisibility(View.GONE);
                            llPageRequest.setVisibility(View.VISIBLE);
                            mFriendResultAdapter.setNewData(mFriendResultList);
                            rvUserRequest.scrollToPosition(0);
                            hideKeyboard(mContext,searchEditText);
                        } else {
                            // An empty or null list leaves the current page as it is and only
                            // shows a toast.
                            ToastHelper.showToast(mContext, "未搜索到相关数据");
                        }
                    } else if (userListResponse != null) {
                        //异常处理
                        showToast(userListResponse.getMsg());
                    }
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int erroCode, Exception e) {
                // A failed request only dismisses the loading dialog. The page and the list stay
                // unchanged, and no message is shown.
                closeLoadingDialog();
            }
        };
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(Context ctx, View ret) {
        // Flag 0 hides the keyboard without extra conditions. The window token comes from ret, so
        // ret must be attached to a window for this to take effect.
        InputMethodManager im = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(ret.getWindowToken(), 0);
        }
    }

    @Override
    public void initParam() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the results page, Back returns false without calling super, so the activity stays
            // open. On the normal page, the key goes to the superclass for its default handling.
            if (llPageRequest.getVisibility() == View.VISIBLE) {
                llPageRequest.setVisibility(View.GONE);
                llPageNormal.setVisibility(View.VISIBLE);
            } else {
                return super.onKeyDown(keyCode, event);
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void searchContent(String content) {
        // getBaseParams supplies the shared request fields, and keyword and type are added on top.
        // The reply is routed back to the callbacks by request code 1001.
        HashMap params = getBaseParams();
        params.put("keyword", content);
        params.put("type", "2");
        startHttp("POST", InterfaceAddress.URL_GET_SEARCH_REQUEST, params, URL_GET_FRIEND_RESULT_REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binds again after super.onCreate returns. It needs the layout with all bound IDs
        // already set as content, or the required-view lookups fail.
        ButterKnife.bind(this);
    }
}
