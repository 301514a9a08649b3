/*
 * An empty class; instances carry no data beyond their class.
 */
package com.zenmemex.chatroom.event.mine;

public class TASK_TYPE_SEND_MSG_Event {
}
