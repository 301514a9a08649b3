package com.zenmemex.chatroom.model.tab_mine;

import com.zenmemex.chatroom.base.BaseModel;
import java.util.List;

/**
 * A group of tasks under one title.
 */
public class TaskListModel extends BaseModel {
    String task_list_title;
    List<TaskModel> task_list;

    public String getTask_list_title() {
        return task_list_title;
    }

    public void setTask_list_title(String task_list_title) {
        this.task_list_title = task_list_title;
    }

    public List<TaskModel> getTask_list() {
        return task_list;
    }

    public void setTask_list(List<TaskModel> task_list) {
        this.task_list = task_list;
    }
}
