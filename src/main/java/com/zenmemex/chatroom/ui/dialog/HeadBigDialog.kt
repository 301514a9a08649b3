/*
 * Shows an image from a URL in a centered, full-screen dialog with a scale animation, and closes
 * it when the image or its surrounding layout is tapped. onCreate inflates the layout and wires
 * the taps, while show() sizes the window and does so only if the host activity is not finishing.
 */
package com.zenmemex.chatroom.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenmemex.chatroom.R
import com.zenmemex.chatroom.base.BaseActivity
import com.zenmemex.chatroom.base.BaseDialog
import kotlinx.android.synthetic.main.dialog_head_big.*

class HeadBigDialog(context: BaseActivity, private val icon_url: String) :
    BaseDialog(context) {
    override fun initNetCallback() {
    }

    lateinit var mView: View

    override fun show() {
        // Skips showing once the activity is finishing; any exception thrown while showing is only
        // printed.
        if (!mContext.isFinishing) {
            try {
                super.show()
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                // The window is configured after super.show() so the MATCH_PARENT size replaces
                // the dialog's default window size.
                window!!.also {
                    it.setGravity(Gravity.CENTER)
                    it.setWindowAnimations(R.style.dialog_scale_anim)
                    it.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_head_big, null)
        setContentView(mView)
        // iv_icon and rl_all are synthetic view lookups that work only after setContentView has
        // run.
        mContext.loadImage(icon_url, iv_icon)
        iv_icon.setOnClickListener {
            dismiss()
        }
        rl_all.setOnClickListener {
            dismiss()
        }

    }
}
