/*
 * Shows one category's room page as three sections: a pinned grid, an active-room list with a
 * clickable title header, and a normal room grid. Two POST requests, each keyed by the category's
 * cate_id, fill the sections. The main-list response feeds the pinned and normal grids, and the
 * hall-list response feeds the active-room section. After each response reaches onSuccessCallback,
 * a Handler runnable is posted to repeat that request: the main list after 5 minutes (5 * 60 *
 * 1000 = 300000 ms) and the hall list after 30 seconds. A MainPageRefresh of type 0 or 1 reloads
 * both and cancels pending repeats, and onDestroyViewLazy cancels them and unbinds.
 */
package com.zenmemex.chatroom.ui.fragment.tab_wowo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseHasScrollToTopFragment;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.MainPageRefresh;
import com.zenmemex.chatroom.event.NoticeWowoFragmentChangePageEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.tab_wowo.CategoryModel;
import com.zenmemex.chatroom.model.tab_wowo.WowoPageDataModel;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.ui.adapter.tab_wowo.RoomDataListAdapter;
import com.zenmemex.chatroom.ui.adapter.tab_wowo.RoomRectListAdapter;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomNewListFragment extends BaseHasScrollToTopFragment {
    /**
     * The two request codes select the parse target and the success branch; both parse the same
     * WowoPageDataModel shape.
     */
    private static final int URL_GET_LIST_DATA_REQUEST = 20001;
    private static final int URL_GET_HALL_LIST_DATA_REQUEST = 20002;

    @Bind(R.id.rv_top4)
    RecyclerView rvTop4;
    @Bind(R.id.iv_t1)
    ImageView ivT1;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_t2)
    ImageView ivT2;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.rv_mid3)
    RecyclerView rvMid3;
    @Bind(R.id.ll_mid3)
    LinearLayout llMid3;
    @Bind(R.id.rv_normal)
    RecyclerView rvNormal;

    int mPosition;
    CategoryModel mCategoryModel;
    /**
     * The two page models are kept separately: this one comes from the main-list response and
     * feeds the pinned and normal grids.
     */
    WowoPageDataModel wowoPageDataModel = new WowoPageDataModel();
    RoomRectListAdapter top4Adapter;    //置顶广场
    RoomDataListAdapter mid3Adapter;    //活跃房间
    RoomRectListAdapter normalAdapter;  //房间
    /**
     * Holds the hall-list response and feeds only the active-room section and its title.
     */
    WowoPageDataModel wowoHallPageDataModel = new WowoPageDataModel();
    /**
     * Header height from the layout, saved the first time the header is shrunk.
     */
    private Integer mTitleHeight;

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_roomlist, null, false);
        ButterKnife.bind(this, mRootView);
        EventUtil.register(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onAutoRefresh() {

    }

    @Override
    public void onResumeRefresh() {

    }

    @Override
    public void onScrollToTop() {

    }

    public static RoomNewListFragment getInstance(CategoryModel param1, int param2) {
        RoomNewListFragment homeFragment = new RoomNewListFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", param1);
        args.putInt("position", param2);
        homeFragment.setArguments(args);
        return homeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mPosition = bundle.getInt("position");
        mCategoryModel = (CategoryModel) bundle.getSerializable("data");
    }

    @Override
    public void initAdapter() {
        //置顶广场
        top4Adapter = new RoomRectListAdapter(mContext, wowoPageDataModel.getTop4List());
        // Three columns, with an 8dp bottom spacing decoration between rows.
        GridLayoutManager layoutManager4 = new GridLayoutManager(mContext, 3);
        SpaceItemDecoration decoration = new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(8));
        rvTop4.addItemDecoration(decoration);
        rvTop4.setLayoutManager(layoutManager4);
        rvTop4.setAdapter(top4Adapter);
        //活跃房间
        mid3Adapter = new RoomDataListAdapter(mContext, wowoPageDataModel.getNewPepleList());
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext);
        rvMid3.setLayoutManager(layoutManager3);
        rvMid3.setAdapter(mid3Adapter);
        //推荐房间
        normalAdapter = new RoomRectListAdapter(mContext, wowoPageDataModel.getTop4List());
        GridLayoutManager layoutManager2 = new GridLayoutManager(mContext, 3);
        SpaceItemDecoration decorationNormal = new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(8));
        rvNormal.addItemDecoration(decorationNormal);
        rvNormal.setLayoutManager(layoutManager2);
        rvNormal.setAdapter(normalAdapter);

        // The lists do no nested scrolling and are given fixed sizes, so the outer container does
        // the scrolling for all three sections.
        rvTop4.setHasFixedSize(true);
        rvTop4.setNestedScrollingEnabled(false);
        rvMid3.setHasFixedSize(true);
        rvMid3.setNestedScrollingEnabled(false);
        rvNormal.setHasFixedSize(true);
        rvNormal.setNestedScrollingEnabled(false);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {

            @Override
            public Object onParseCallback(int requestCode, String data) throws IOException {
                // An unknown request code returns null, which the success switch then ignores.
                Object object = null;
                switch (requestCode) {
                    case URL_GET_LIST_DATA_REQUEST:
                        object = JSON.parseObject(data, new TypeReference<ApiObjResponse<WowoPageDataModel>>() {
                        });
                        break;
                    case URL_GET_HALL_LIST_DATA_REQUEST:
                        object = JSON.parseObject(data, new TypeReference<ApiObjResponse<WowoPageDataModel>>() {
                        });
                        break;
                }
                return object;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {
                // The loading dialog is closed before dispatch, whichever request finished.
                closeLoadingDialog();
                switch (requestCode) {
                    case URL_GET_LIST_DATA_REQUEST: {
                        ApiObjResponse<WowoPageDataModel> response = (ApiObjResponse<WowoPageDataModel>) result;
                        if (response != null && response.isSuccessed()) {
                            // The whole page model is replaced; each list is then checked on its
                            // own, so a null or empty list hides only its own RecyclerView.
                            wowoPageDataModel = response.getResult();
                            try {
                                // Each section sits in its own try block, so a failure updating
                                // the pinned grid does not stop the normal grid from updating.
                                if (wowoPageDataModel.getTop4List()!=null&&wowoPageDataModel.getTop4List().size()!=0){
                                    rvTop4.setVisibility(View.VISIBLE);
                                    top4Adapter.setNewData(wowoPageDataModel.getTop4List());
                                }else {
                                    rvTop4.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (wowoPageDataModel.getNormalList()!=null&&wowoPageDataModel.getNormalList().size()!=0){
                                    rvNormal.setVisibility(View.VISIBLE);
                                    normalAdapter.setNewData(wowoPageDataModel.getNormalList());
                                }else {
                                    rvNormal.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (response != null) {
                            showToast(response.getMsg());
                        }
                        // Posted even when the response failed or was null, so the main list is
                        // polled again every 5 minutes while responses keep arriving.
                        mHandler.postDelayed(recommendedTimeRoom, 5 * 60 * 1000);
                    }
                    break;
                    case URL_GET_HALL_LIST_DATA_REQUEST: {
                        ApiObjResponse<WowoPageDataModel> response = (ApiObjResponse<WowoPageDataModel>) result;
                        if (response != null && response.isSuccessed()) {
                            // An empty or null active-room list hides the whole llMid3 block,
                            // title included.
                            wowoHallPageDataModel = response.getResult();
                            try {
                                if (wowoHallPageDataModel.getNewPepleList()!=null&&wowoHallPageDataModel.getNewPepleList().size()!=0){
                                    llMid3.setVisibility(View.VISIBLE);
                                    // A non-empty title is shown at full height; if the header was
                                    // shrunk by an earlier titleless response, its saved height is
                                    // restored first.
                                    if (!TextUtils.isEmpty(wowoHallPageDataModel.getNewPepleListTitle())){
                                        tvTitle.setText(wowoHallPageDataModel.getNewPepleListTitle());
                                        if (mTitleHeight != null){
                                            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
                                            titleParams.height = mTitleHeight;
                                            rlTitle.setLayoutParams(titleParams);
                                        }
                                        rlTitle.setVisibility(View.VISIBLE);
                                    }else{
                                        // With no title the header is kept in the layout at 10
                                        // pixels and INVISIBLE rather than GONE, so it still takes
                                        // space. The original height is saved only once: for
                                        // example, a header of 48 is saved, set to 10, then set
                                        // back to 48 when a titled response comes.
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
                                        if (mTitleHeight == null){
                                            mTitleHeight = layoutParams.height;
                                        }
                                        layoutParams.height = 10;
                                        rlTitle.setLayoutParams(layoutParams);
                                        rlTitle.setVisibility(View.INVISIBLE);
                                    }
                                    mid3Adapter.setNewData(wowoHallPageDataModel.getNewPepleList());
                                    // The listener is set again on every non-empty response;
                                    // clicking the header posts a page-change event with index 1.
                                    rlTitle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            EventUtil.post(new NoticeWowoFragmentChangePageEvent(1));
                                        }
                                    });
                                }else {
                                    llMid3.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (response != null) {
                            showToast(response.getMsg());
                        }
                        // Re-posts the hall request 30 seconds after each response reaches
                        // onSuccessCallback, whatever its outcome.
                        mHandler.postDelayed(verificationCodeTimeRunnable, 30 * 1000);
                    }
                    break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int state, Exception e) {
                // A failure only closes the dialog and posts no runnable, so the polling for that
                // request stops until initValue or a refresh event starts it again.
                closeLoadingDialog();
            }
        };
    }

    /**
     * Each runnable only issues its request again; the next post comes from that request's success
     * handling, which forms the polling loop.
     */
    private Runnable verificationCodeTimeRunnable = new Runnable() {
        @Override
        public void run() {
            GetHallListData();
        }
    };
    private Runnable recommendedTimeRoom = new Runnable() {
        @Override
        public void run() {
            GetListData();
        }
    };

    @Override
    public void initValue() {
        // Starts both requests at once; their responses arrive through mCallback in either order.
        GetListData();
        GetHallListData();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }

    private void GetListData() {
        HashMap<String, String> params = getBaseParams();
        // The category's cate_id is the only request-specific parameter; both requests send the
        // same parameters to different addresses.
        params.put("cate_id", mCategoryModel.getCate_id());
        startHttp("POST", InterfaceAddress.URL_GET_ROOMLIST, params, URL_GET_LIST_DATA_REQUEST);
    }

    private void GetHallListData() {
        HashMap<String, String> params = getBaseParams();
        params.put("cate_id", mCategoryModel.getCate_id());
        startHttp("POST", InterfaceAddress.URL_GET_Hall_ROOMLIST, params, URL_GET_HALL_LIST_DATA_REQUEST);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        ButterKnife.unbind(this);
        EventUtil.unregister(this);
        // Removing both runnables stops the polling loop after the view and its bindings are gone.
        if (verificationCodeTimeRunnable != null){
            mHandler.removeCallbacks(verificationCodeTimeRunnable);
        }
        if (recommendedTimeRoom != null){
            mHandler.removeCallbacks(recommendedTimeRoom);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainPageRefresh(MainPageRefresh messageEventBus) {
        // Types 0 and 1 reload this page. The pending repeats are cleared after the new requests
        // start, so the next runnables are posted only by these requests' responses and no extra
        // polling chain builds up.
        if (messageEventBus.getType() == 0 || messageEventBus.getType() == 1) {
            GetListData();
            GetHallListData();
            if (verificationCodeTimeRunnable != null){
                mHandler.removeCallbacks(verificationCodeTimeRunnable);
            }
            if (recommendedTimeRoom != null){
                mHandler.removeCallbacks(recommendedTimeRoom);
            }
        }
    }
}
