package com.zenmemex.chatroom.event

/**
 * Description: 关闭登录界面
 */
class CloseLoginEvent
