/*
 * Binds one section of the task list: a title plus a nested RecyclerView that shows that section's
 * tasks through its own TaskAdapter.
 */
package com.zenmemex.chatroom.ui.adapter.tab_mine;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.model.tab_mine.TaskListModel;

import java.util.HashMap;
import java.util.List;

public class TaskListAdapter extends BaseMyQuickAdapter<TaskListModel, BaseViewHolder> {
    /**
     * Kept as a BaseActivity because TaskAdapter's constructor needs that type for every nested
     * list.
     */
    BaseActivity activity;

    public TaskListAdapter(BaseActivity mContext, @Nullable List<TaskListModel> data) {
        super(mContext, R.layout.item_task_type_view, data);
        this.activity=mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TaskListModel item) {
        TextView item_task_type_tv = (TextView) helper.getView(R.id.view_task_type_tv);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        item_task_type_tv.setText(item.getTask_list_title());

        //任务列表
        recyclerView.setFocusable(false);
        // A new layout manager and TaskAdapter are built on every bind. The nested list therefore
        // always shows the current section's tasks, and nothing carries over between recycled
        // rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TaskAdapter tasklistAdapter = new TaskAdapter(activity, item.getTask_list());
        new HashMap<>();
        recyclerView.setAdapter(tasklistAdapter);
    }
}
