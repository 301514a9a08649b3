/*
 * List adapter over BaseViewHolderData items, each pairing a view type with a data object. Callers
 * build the list with add and prune it by view type.
 */
package com.zenmemex.chatroom.msg.adapter;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 高级列表 Adapter
 *
 */

public class AdvancedAdapter extends BaseAdapter<BaseViewHolderData> {

    public AdvancedAdapter() {
        super(new ArrayList<BaseViewHolderData>());
    }

    public AdvancedAdapter(OnItemClickListener listener) {
        super(new ArrayList<BaseViewHolderData>(), listener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Binds the wrapped data only, then hooks item clicks through the base class.
        holder.bindViewHolder(dataList.get(position).getData());
        listenClick(holder);
    }

    public void clear() {
        dataList.clear();
    }

    public void add(int viewType, Object data) {
        dataList.add(new BaseViewHolderData(viewType, data));
    }

    public void add(int viewType, Object data, int index) {
        dataList.add(index, new BaseViewHolderData(viewType, data));
    }

    @Override
    public final int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public final int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * 移除 某种 type 全部
     *
     * @param viewType viewType
     */
    public void removeByTypeAll(int viewType) {
        remove(viewType, false);
    }

    /**
     * 移除 type 第一个
     *
     * @param viewType viewType
     */
    public void removeByType(int viewType) {
        remove(viewType, true);
    }

    /**
     * 删除 type
     *
     * @param viewType           viewType
     * @param firstDataOnlyFlage 是否只删除第一个
     */
    private void remove(int viewType, boolean firstDataOnlyFlage) {
        // Iterator.remove keeps the walk valid while deleting. With types [1, 2, 1], removing type
        // 1 with the flag set leaves [2, 1]; without the flag it leaves [2].
        Iterator<BaseViewHolderData> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getViewType() == viewType) {
                iterator.remove();
                if (firstDataOnlyFlage) {
                    break;
                }
            }
        }
    }

}
