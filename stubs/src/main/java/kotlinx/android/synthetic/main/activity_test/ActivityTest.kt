// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_test (view found by its id).
package kotlinx.android.synthetic.main.activity_test

import android.app.Activity
import android.support.v7.widget.RecyclerView
import com.zenmemex.chatroom.R

val Activity.rv_list: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_list)!!
