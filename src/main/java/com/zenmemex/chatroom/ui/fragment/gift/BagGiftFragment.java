/*
 * Shows one page of bag gifts as a four-column grid and keeps its check marks and quantities in
 * step with the other pages through the event bus. getInstance packs the gift list and page index
 * into the arguments, onCreate unpacks them, and initView builds the adapter over that same list.
 * A tap posts a SelectNewBagGiftEvent. Each registered page clears its checks and re-checks the
 * row only when the page matches. A later SelectBagGiftSubscriptEvent lowers a quantity only on
 * the page left selected.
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
import com.zenmemex.chatroom.event.SelectBagGiftSubscriptEvent;
import com.zenmemex.chatroom.event.SelectNewBagGiftEvent;
import com.zenmemex.chatroom.model.chatroom.GiftNewModel;
import com.zenmemex.chatroom.ui.adapter.chatroom.GiftNewAdapter;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;
import com.zenmemex.chatroom.wwyy.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description 背包
 */
public class BagGiftFragment extends BaseFragment {
    /**
     * Index of this page among the bag pages. It is put into outgoing selection events and
     * compared with incoming ones.
     */
    int mPosition;
    GiftNewAdapter mAdapter;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    /**
     * The same list instance the adapter displays, so the event handlers change check flags and
     * quantities in place.
     */
    List<GiftNewModel> mlist;
    // Whether the last bag selection was made on this page.
    boolean mSelected;
    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(com.zenmemex.chatroom.R.layout.fragment_giftlist, null);
        ButterKnife.bind(this, mRootView);
        EventUtil.register(this);
        mAdapter = new GiftNewAdapter(mContext, mlist, 1);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvList.setAdapter(mAdapter);

    }

    /**
     * The list goes in as a Serializable ArrayList, under the keys onCreate reads back.
     */
    public static BagGiftFragment getInstance(ArrayList<GiftNewModel> data,int position) {
        BagGiftFragment orderAllFragment = new BagGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putInt("position",position);
        orderAllFragment.setArguments(bundle);
        return orderAllFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view exists, so mlist is set before initView hands it to the adapter.
        // Without arguments, getArguments returns null and this throws.
        Bundle bundle = getArguments();
        mPosition = bundle.getInt("position");
         mlist = (ArrayList<GiftNewModel>) bundle.getSerializable("data");

    }

    @Override
    public void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A row index alone is ambiguous across pages, so the event also carries mPosition
                // and the tapped model.
                SelectNewBagGiftEvent event = new SelectNewBagGiftEvent(mPosition,position,mlist.get(position));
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
    public void SelectBagGiftEvent(SelectNewBagGiftEvent event) {
        for(int i=0;i<mlist.size();i++){
            mlist.get(i).setChecked(false);
        }
        // Example: tapping row 3 on page 1 makes every registered page clear its checks. Page 1
        // then checks row 3 and sets mSelected, while page 0 stays unchecked with mSelected false.
        mSelected = event.getPage()==mPosition;
        if(mSelected){
            mlist.get(event.getIndex()).setChecked(true);
        }

        mAdapter.setNewData(mlist);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectBagGiftSubscriptEvent(SelectBagGiftSubscriptEvent event) {
        // The event carries no page, so only the page holding the last bag selection applies it.
        if (!mSelected){
            return;
        }
        int num=event.getGiftnum();
        int position=event.getPosition();
        // A missing list or a position outside this page drops the event instead of throwing.
        if (mlist==null||position>=mlist.size()||position<0){
            return;
        }
        // Quantity never drops below zero: holding 5 and sending 2 leaves 3, and holding 2 and
        // sending 5 leaves 0.
        if (mlist.get(position).getQuantity()>num){
            mlist.get(position).setQuantity(mlist.get(position).getQuantity()-num);
        }else{
            mlist.get(position).setQuantity(0);

        }
        if(mAdapter!=null)mAdapter.notifyDataSetChanged();
    }

}
