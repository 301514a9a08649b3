package com.zenmemex.chatroom.msg.module;

public class RecentContactBean {
}
