/*
 * Runs the people tab of search. At view creation it requests a user tag list and shows it in a
 * four-column grid. A search event posts its keyword with type "2" and swaps the tag page for a
 * result list; a cancel event empties the results and brings the tag page back. The private
 * request codes tie the calls together: startHttp is given a code, onParseCallback picks the JSON
 * type by it, and onSuccessCallback routes the parsed reply by it. The fragment registers with
 * EventUtil in initView and unregisters in onDestroyView, so it handles both events only between
 * those calls.
 */
package com.zenmemex.chatroom.ui.fragment.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.zenmemex.chatroom.base.BaseFragment;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.search.SearchCancelEvent;
import com.zenmemex.chatroom.event.search.SearchGoEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.chatroom.RoomNewThemeModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.ui.adapter.search.SearchRoomThemeAdapter;
import com.zenmemex.chatroom.ui.adapter.search.SearchUserRequestAdapter;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchPeopleFragment extends BaseFragment {

    /**
     * These codes match the theme and search codes in SearchRoomFragment, but each fragment routes
     * them through its own mCallback.
     */
    private static final int URL_GET_ROOM_THEME_REQUEST = 20001;
    private static final int URL_GET_ROOM_SEARCHREQUEST_REQUEST = 20003;
    @Bind(R.id.ll_page_normal)
    LinearLayout llPageNormal;
    @Bind(R.id.rv_user_tag)
    RecyclerView rvUserTag;
    @Bind(R.id.rv_user_request)
    RecyclerView rvUserRequest;
    @Bind(R.id.ll_page_request)
    LinearLayout llPageRequest;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Both lists start null. Each success reply replaces the reference and passes the new list to
     * its adapter through setNewData.
     */
    SearchRoomThemeAdapter roomThemeAdapter;
    List<RoomNewThemeModel> list;
    SearchUserRequestAdapter userRequestAdapter;
    List<UserModel> userList;

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so no container measures it here; the fields
        // are bound to it before the tag request goes out.
        mRootView = inflater.inflate(R.layout.fragment_search_people, null);
        ButterKnife.bind(this, mRootView);
        // This registration pairs with EventUtil.unregister in onDestroyView.
        EventUtil.register(this);
        GetUserTagList();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initAdapter() {
        // The tag grid reuses the room theme adapter because the tag reply is parsed as
        // RoomNewThemeModel items.
        roomThemeAdapter = new SearchRoomThemeAdapter(mContext, list);
        // Tags lay out four per row, as SearchRoomFragment lays out the room themes.
        rvUserTag.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(16)));
        rvUserTag.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvUserTag.setAdapter(roomThemeAdapter);
        userRequestAdapter = new SearchUserRequestAdapter(mContext, userList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Result rows get an 8dp value in SpaceItemDecoration's second slot, where the tag grid
        // puts 16dp in the fourth.
        rvUserRequest.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(8), 0, 0));
        rvUserRequest.setLayoutManager(linearLayoutManager);
        rvUserRequest.setAdapter(userRequestAdapter);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String result) throws IOException {
                switch (requestCode) {
                    case URL_GET_ROOM_THEME_REQUEST:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<RoomNewThemeModel>>() {
                        });
                    case URL_GET_ROOM_SEARCHREQUEST_REQUEST:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<UserModel>>() {
                        });
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {
                switch (requestCode) {
                    case URL_GET_ROOM_THEME_REQUEST:
                        ApiListResponse responseTheme = (ApiListResponse<RoomNewThemeModel>) result;
                        // A null result is dropped without feedback. A parsed envelope that
                        // reports failure shows its message as a toast.
                        if (responseTheme != null && responseTheme.isSuccessed()) {
                            list = responseTheme.getResult();
                            // The loop body always sets index 0, so afterwards the first tag is
                            // flagged checked and the others stay as parsed. An empty list skips
                            // the loop.
                            for (int i = 0; i < list.size(); i++) {
                                list.get(0).setIscheck(true);
                            }
                            roomThemeAdapter.setNewData(list);
                        } else if (responseTheme != null) {
                            showToast(responseTheme.getMsg());
                        }
                        break;
                    case URL_GET_ROOM_SEARCHREQUEST_REQUEST:
                        ApiListResponse responseSearchRequest = (ApiListResponse<UserModel>) result;
                        // Any successful search hides the tag page and shows the request page,
                        // even with zero matches. llNoData then chooses between the list and the
                        // empty message. For example, 0 users gives llPageNormal GONE,
                        // llPageRequest VISIBLE and llNoData VISIBLE. Each view is null-checked
                        // because unbind sets these fields to null, which matters if a reply is
                        // handled after onDestroyView.
                        if (responseSearchRequest != null && responseSearchRequest.isSuccessed()) {
                            userList = responseSearchRequest.getResult();
                            userRequestAdapter.setNewData(userList);
                            if (llPageNormal != null) {
                                llPageNormal.setVisibility(View.GONE);
                            }
                            if (llPageRequest != null) {
                                llPageRequest.setVisibility(View.VISIBLE);
                            }
                            if (userList != null && userList.size() > 0) {
                                if (llNoData != null) {
                                    llNoData.setVisibility(View.GONE);
                                }
                            } else {
                                if (llNoData != null) {
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if (responseSearchRequest != null) {
                            showToast(responseSearchRequest.getMsg());
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int error_code, Exception e) {
                closeLoadingDialog();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view that the base class returns, which is also the view handed
        // back to the framework.
        ButterKnife.bind(this, view);//绑定butterkinfe
        return view;
    }

    @Override
    public void initValue() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the reply handlers check them before use.
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

    //获取标签列表
    private void GetUserTagList() {
        // The tag request sends only the base parameters and uses the theme code, so its reply is
        // parsed as RoomNewThemeModel items.
        HashMap<String, String> params = getBaseParams();
        startHttp("POST", InterfaceAddress.URL_GET_USER_TAG, params, URL_GET_ROOM_THEME_REQUEST);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchGoEvent(SearchGoEvent event) {
        // Runs on the main thread for each SearchGoEvent. It sends type "2" where
        // SearchRoomFragment sends "1" to the same endpoint, and the reply is parsed as UserModel
        // items.
        HashMap<String, String> params = getBaseParams();
        params.put("keyword", event.getKey());
        params.put("type", "2");
        startHttp("POST", InterfaceAddress.URL_GET_SEARCH_REQUEST, params, URL_GET_ROOM_SEARCHREQUEST_REQUEST);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchCancelEvent(SearchCancelEvent event) {
        // Resets the results to a fresh empty list rather than null, then restores the tag page
        // and hides both the results and the empty message.
        userList = new ArrayList<>();
        userRequestAdapter.setNewData(userList);
        llPageNormal.setVisibility(View.VISIBLE);
        llPageRequest.setVisibility(View.GONE);
        llNoData.setVisibility(View.GONE);
    }
}
