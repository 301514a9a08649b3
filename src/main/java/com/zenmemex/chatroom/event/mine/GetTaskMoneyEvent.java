package com.zenmemex.chatroom.event.mine;

/**
 * Claim the reward of a task.
 */
public class GetTaskMoneyEvent {
    String taskid;

    public GetTaskMoneyEvent(String taskid) {
        this.taskid = taskid;
    }

    public String getTaskid() {
        return taskid;
    }
}
