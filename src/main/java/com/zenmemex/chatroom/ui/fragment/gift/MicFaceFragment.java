/*
 * Shows the mic face choices as a five-column grid and reports a tapped face to the rest of the
 * app. getInstance packs the face list and page index into the arguments, onCreate unpacks them,
 * and initView builds the adapter over that list. A tap posts a SendMicFaceEvent holding the
 * tapped model. Unlike the gift pages, this page never registers with the event bus; it only
 * posts.
 */
package com.zenmemex.chatroom.ui.fragment.gift;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmemex.chatroom.base.BaseFragment;
import com.zenmemex.chatroom.event.SendMicFaceEvent;
import com.zenmemex.chatroom.model.chatroom.MicNewFaceModel;
import com.zenmemex.chatroom.ui.adapter.chatroom.MicFaceNewAdapter;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;
import com.zenmemex.chatroom.wwyy.R;

import java.util.ArrayList;
import java.util.List;

public class MicFaceFragment extends BaseFragment {
    int mPosition;
    MicFaceNewAdapter mAdapter;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    /**
     * The list instance the adapter shows; tap positions index straight into it.
     */
    List<MicNewFaceModel> mlist;
    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(com.zenmemex.chatroom.R.layout.fragment_mic_face_list, null);
        ButterKnife.bind(this, mRootView);
        mAdapter = new MicFaceNewAdapter(mContext, mlist);
        // Five columns here, against four on the gift pages, in the default vertical orientation.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        rvList.setLayoutManager(layoutManager);
        // Only the last spacing value is non-zero: 12 dp converted to pixels for the screen
        // density.
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0,
                0, SizeUtils.dp2px(12)));
        rvList.setAdapter(mAdapter);

    }

    public static MicFaceFragment getInstance(ArrayList<MicNewFaceModel> data,int position) {
        MicFaceFragment orderAllFragment = new MicFaceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putInt("position",position);
        orderAllFragment.setArguments(bundle);
        return orderAllFragment;
    }

    @Override
    public void onDestroy() {
        // Nothing to unregister, since this fragment never subscribes to events.
        super.onDestroy();
    }

    @Override
    public void initValue() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mPosition = bundle.getInt("position");
        // Runs before the view is created, so mlist is set before initView hands it to the
        // adapter.
        mlist = (ArrayList<MicNewFaceModel>) bundle.getSerializable("data");

    }

    @Override
    public void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped model is sent, not the row or the page.
                SendMicFaceEvent event = new SendMicFaceEvent(mlist.get(position));
                EventUtil.post(event);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initAdapter() {

    }
}
