/*
 * Binds each UserModel to an adapter_test_kotlin row by writing its wowo_id into tv_wowoid.
 */
package com.zenmemex.chatroom.kotlin_test

import com.chad.library.adapter.base.BaseViewHolder
import com.zenmemex.chatroom.R
import com.zenmemex.chatroom.base.BaseActivity
import com.zenmemex.chatroom.base.BaseMyQuickAdapter
import com.zenmemex.chatroom.model.user.UserModel

/**
 * Description: 测试KotlinAdapter
 */
class TestKotlinAdapter(context: BaseActivity?, data: List<UserModel>?) : BaseMyQuickAdapter<UserModel, BaseViewHolder>(context, R.layout.adapter_test_kotlin, data) {

    override fun convert(helper: BaseViewHolder?, item: UserModel?) {
        helper?.run {
            // helper?.run skips binding when the holder is null; a null item passes null text to
            // the view.
            setText(R.id.tv_wowoid, item?.wowo_id)
        }
    }
}
