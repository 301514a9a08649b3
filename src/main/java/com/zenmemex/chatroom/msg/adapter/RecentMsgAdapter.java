/*
 * Quick adapter for recent-contact beans; its convert writes nothing, so each row shows only what
 * its layout already contains.
 */
package com.zenmemex.chatroom.msg.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.msg.module.RecentContactBean;

import java.util.List;

/**
 * 云信中 最近联系人的 数据
 */
public class RecentMsgAdapter extends BaseMyQuickAdapter<RecentContactBean, BaseViewHolder> {
    private String mNewName = "";
    public RecentMsgAdapter(BaseActivity mActivity, int layoutResId, List<RecentContactBean> data) {
        super(mActivity, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentContactBean item) {
    }
    /**
     * Returns the first argument unchanged; the name argument is not read.
     */
    private String getHeadIcon(String str,String name){
        return str;
    }

}
