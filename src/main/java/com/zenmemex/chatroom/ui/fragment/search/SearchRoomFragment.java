/*
 * Runs the room tab of search. At view creation it requests the room themes and a list of newly
 * opened rooms. A search event posts its keyword with type "1" and switches to a result list.
 * Three request codes link each startHttp call to the JSON type chosen in onParseCallback and to
 * the branch taken in onSuccessCallback. The room list and search replies both parse as RoomModel
 * but fill different adapters. The new-room header shows only while its list is non-empty, and
 * tapping it opens NewOpenRoomListActivity. A cancel event empties the results and brings the
 * normal page back.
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
import android.widget.RelativeLayout;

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
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.model.chatroom.RoomNewThemeModel;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.ui.activity.NewOpenRoomListActivity;
import com.zenmemex.chatroom.ui.adapter.search.SearchNewRoomListAdapter;
import com.zenmemex.chatroom.ui.adapter.search.SearchNewRoomRequestAdapter;
import com.zenmemex.chatroom.ui.adapter.search.SearchRoomThemeAdapter;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchRoomFragment extends BaseFragment {

    /**
     * Codes 20002 and 20003 both yield RoomModel lists; only the code decides whether a reply
     * fills the preview strip or the search results.
     */
    private static final int URL_GET_ROOM_THEME_REQUEST = 20001;
    private static final int URL_GET_ROOM_LIST_REQUEST = 20002;
    private static final int URL_GET_ROOM_SEARCHREQUEST_REQUEST = 20003;
    @Bind(R.id.rv_theme)
    RecyclerView rvTheme;
    @Bind(R.id.rl_new_open_room)
    RelativeLayout rlNewOpenRoom;
    @Bind(R.id.rv_roomlist)
    RecyclerView rvRoomlist;
    @Bind(R.id.ll_page_normal)
    LinearLayout llPageNormal;
    @Bind(R.id.rv_room_request)
    RecyclerView rvRoomRequest;
    @Bind(R.id.ll_page_request)
    LinearLayout llPageRequest;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Each list starts null and is replaced by the reference from its latest success reply; the
     * adapters receive the new lists through setNewData.
     */
    SearchRoomThemeAdapter roomThemeAdapter;
    List<RoomNewThemeModel> list;
    List<RoomModel> roomlist;
    SearchNewRoomListAdapter searchNewRoomListAdapter;
    SearchNewRoomRequestAdapter roomRequestAdapter;
    List<RoomModel> roomRequestList;

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_search_room, null);
        ButterKnife.bind(this, mRootView);
        EventUtil.register(this);
        // The two requests go out back to back. Their replies are routed by separate codes and
        // touch separate fields, so they can arrive in either order.
        GetRoomThemeList();
        GetRoomList();
    }

    @Override
    public void initListener() {
        // The header is set to GONE while the preview list is empty, so a tap can only reach this
        // listener when there are rooms to show.
        rlNewOpenRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(NewOpenRoomListActivity.class);
            }
        });
    }

    @Override
    public void initAdapter() {
        roomThemeAdapter = new SearchRoomThemeAdapter(mContext, list);
        // Themes lay out four per row, with 16dp in SpaceItemDecoration's fourth slot.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rvTheme.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(16)));
        rvTheme.setLayoutManager(gridLayoutManager);
        rvTheme.setAdapter(roomThemeAdapter);

        searchNewRoomListAdapter = new SearchNewRoomListAdapter(mContext, roomlist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // New rooms scroll sideways as a single strip, with 8dp in SpaceItemDecoration's second
        // slot.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRoomlist.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(8), 0, 0));
        rvRoomlist.setLayoutManager(linearLayoutManager);
        rvRoomlist.setAdapter(searchNewRoomListAdapter);

        roomRequestAdapter = new SearchNewRoomRequestAdapter(mContext, roomRequestList);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        // Search results get an all-zero decoration, so rows sit with no added spacing.
        rvRoomRequest.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvRoomRequest.setLayoutManager(linearLayoutManager2);
        rvRoomRequest.setAdapter(roomRequestAdapter);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String result) throws IOException {
                // Returns the typed envelope for each code. The list and search codes parse the
                // same way, and an unknown code returns null.
                switch (requestCode) {
                    case URL_GET_ROOM_THEME_REQUEST:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<RoomNewThemeModel>>() {
                        });
                    case URL_GET_ROOM_LIST_REQUEST:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<RoomModel>>() {
                        });
                    case URL_GET_ROOM_SEARCHREQUEST_REQUEST:
                        return JSON.parseObject(result, new TypeReference<ApiListResponse<RoomModel>>() {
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
                        // Unlike the people tab, this handler marks no theme as checked; items
                        // keep whatever flag was parsed.
                        if (responseTheme != null && responseTheme.isSuccessed()) {
                            list = responseTheme.getResult();
                            roomThemeAdapter.setNewData(list);
                        } else if (responseTheme != null) {
                            showToast(responseTheme.getMsg());
                        }
                        break;
                    case URL_GET_ROOM_LIST_REQUEST:
                        ApiListResponse responseRoomList = (ApiListResponse<RoomModel>) result;
                        if (responseRoomList != null && responseRoomList.isSuccessed()) {
                            roomlist = responseRoomList.getResult();
                            searchNewRoomListAdapter.setNewData(roomlist);
                            // The header follows the list size. For example, 0 rooms makes it GONE
                            // and 3 rooms makes it VISIBLE. A failed envelope shows a toast and
                            // leaves the header as it was.
                            if (roomlist != null && roomlist.size() > 0) {
                                if (rlNewOpenRoom != null) {
                                    rlNewOpenRoom.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (rlNewOpenRoom != null) {
                                    rlNewOpenRoom.setVisibility(View.GONE);
                                }
                            }
                        } else if (responseRoomList != null) {
                            showToast(responseRoomList.getMsg());
                        }
                        break;
                    case URL_GET_ROOM_SEARCHREQUEST_REQUEST:
                        ApiListResponse responseSearchRequest = (ApiListResponse<RoomModel>) result;
                        // Any successful search hides the normal page and shows the request page;
                        // llNoData shows only when the list is null or empty. For example, 0 rooms
                        // leaves the empty message VISIBLE over the request page. The null checks
                        // cover views that unbind has already cleared.
                        if (responseSearchRequest != null && responseSearchRequest.isSuccessed()) {
                            roomRequestList = responseSearchRequest.getResult();
                            roomRequestAdapter.setNewData(roomRequestList);
                            if (llPageNormal != null) {
                                llPageNormal.setVisibility(View.GONE);
                            }
                            if (llPageRequest != null) {
                                llPageRequest.setVisibility(View.VISIBLE);
                            }
                            // Any exception from the count check is printed instead of escaping
                            // the callback.
                            try {
                                if (roomRequestList != null && roomRequestList.size() > 0) {
                                    if (llNoData != null) {
                                        llNoData.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (llNoData != null) {
                                        llNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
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
        // Binds the fields to the view that the base class returns before handing it to the
        // framework.
        ButterKnife.bind(this, view);//绑定butterkinfe
        return view;
    }

    @Override
    public void initValue() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view, and unregistering stops search events from reaching
        // this fragment.
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
    }

    //获取房间主题列表
    private void GetRoomThemeList() {
        // Sends only the base parameters; the reply is parsed as RoomNewThemeModel items for the
        // theme grid.
        HashMap<String, String> params = getBaseParams();
        startHttp("POST", InterfaceAddress.URL_GET_ROOM_THEME, params, URL_GET_ROOM_THEME_REQUEST);
    }

    //获取新开放房间列表
    private void GetRoomList() {
        HashMap<String, String> params = getBaseParams();
        // Adds a "number" field of "10" to the base parameters; the reply fills the horizontal
        // new-room strip.
        params.put("number", "10");
        startHttp("POST", InterfaceAddress.URL_GET_ROOM_LIST, params, URL_GET_ROOM_LIST_REQUEST);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchGoEvent(SearchGoEvent event) {
        // Runs on the main thread for each SearchGoEvent. It sends type "1" to the same endpoint
        // where SearchPeopleFragment sends "2", and the reply is parsed as RoomModel items.
        HashMap<String, String> params = getBaseParams();
        params.put("keyword", event.getKey());
        params.put("type", "1");
        startHttp("POST", InterfaceAddress.URL_GET_SEARCH_REQUEST, params, URL_GET_ROOM_SEARCHREQUEST_REQUEST);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchCancelEvent(SearchCancelEvent event) {
        // Replaces the results with a fresh empty list and returns to the normal page, hiding both
        // the request page and the empty message.
        roomRequestList = new ArrayList<>();
        roomRequestAdapter.setNewData(roomRequestList);
        llPageNormal.setVisibility(View.VISIBLE);
        llPageRequest.setVisibility(View.GONE);
        llNoData.setVisibility(View.GONE);
    }
}
