/*
 * Shows one page of regular gifts as a four-column grid and keeps a single checked gift consistent
 * across the other pages through the event bus. getInstance packs the gift list and page index
 * into the arguments, onCreate unpacks them into mlist and mPosition, and initView builds the
 * adapter over that same list. A tap posts a SelectGiftEvent with the page and row. Each
 * registered page, including the sender, then clears all its checks and re-checks the row only
 * when the event's page equals its own.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmemex.chatroom.base.BaseFragment;
import com.zenmemex.chatroom.event.SelectGiftEvent;
import com.zenmemex.chatroom.model.chatroom.GiftNewModel;
import com.zenmemex.chatroom.ui.adapter.chatroom.GiftNewAdapter;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;
import com.zenmemex.chatroom.wwyy.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftFragment extends BaseFragment {
    /**
     * Page index compared with the event's page to decide whether a selection belongs to this
     * page.
     */
    int mPosition;
    GiftNewAdapter mAdapter;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Shared with the adapter, so the check flags set in the handler are what the grid draws.
     */
    List<GiftNewModel> mlist;
    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(com.zenmemex.chatroom.R.layout.fragment_giftlist, null);
        ButterKnife.bind(this, mRootView);
        EventUtil.register(this);
        mAdapter = new GiftNewAdapter(mContext, mlist, 0);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvList.setAdapter(mAdapter);

    }

    public static GiftFragment getInstance(ArrayList<GiftNewModel> data, int position) {
        GiftFragment orderAllFragment = new GiftFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putInt("position", position);

        orderAllFragment.setArguments(bundle);
        return orderAllFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends event delivery, pairing with the registration made in initView.
        EventUtil.unregister(this);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Runs before the view is built, so mlist is ready when initView passes it to the adapter.
        mPosition = bundle.getInt("position");
        mlist = (ArrayList<GiftNewModel>) bundle.getSerializable("data");

    }

    @Override
    public void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SelectGiftEvent event = new SelectGiftEvent(mPosition, position, mlist.get(position));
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectGiftEvent(SelectGiftEvent event) {
        // Example: when row 2 is tapped on page 0, page 1 ends fully unchecked and page 0 has only
        // row 2 checked.
        for(int i=0;i<mlist.size();i++){
            mlist.get(i).setChecked(false);
        }
        if(event.getPage()==mPosition){
            mlist.get(event.getIndex()).setChecked(true);
        }
        // Setting the same list again redraws the grid with the changed flags.
        mAdapter.setNewData(mlist);
    }
}
