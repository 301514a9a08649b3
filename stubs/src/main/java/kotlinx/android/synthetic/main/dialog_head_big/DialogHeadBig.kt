// Stand-in for the Kotlin Android Extensions synthetic properties of layout dialog_head_big (views found by their ids).
package kotlinx.android.synthetic.main.dialog_head_big

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import com.zenmemex.chatroom.R

val Dialog.iv_icon: ImageView get() = findViewById<ImageView>(R.id.iv_icon)!!

val Dialog.rl_all: View get() = findViewById<View>(R.id.rl_all)!!
