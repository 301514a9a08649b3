package com.zenmemex.chatroom.kotlin_test

/**
 * Description: 测试EventBus,Kotlin中不需要定义成员变量
 */
class TestKotlinEvent()
