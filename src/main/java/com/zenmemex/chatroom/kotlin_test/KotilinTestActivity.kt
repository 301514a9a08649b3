/*
 * A test screen that loads a user relation list over HTTP, plays an SVGA animation from assets and
 * sends itself an EventBus event. initView sets the layout, registers the activity with EventUtil
 * and creates the SVGA parser. It then posts the relation request under request code 100003. The
 * parse callback turns that response into ApiListResponse<UserModel>, and the success callback
 * swaps the list into testKotlinAdapter. The success path depends on initAdapter having run first,
 * because the adapter is lateinit. The EventUtil registration made in initView is paired with the
 * unregister in onDestroy.
 */
package com.zenmemex.chatroom.kotlin_test

import android.support.v7.widget.LinearLayoutManager
import android.widget.Button
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zenmemex.chatroom.R
import com.zenmemex.chatroom.base.BaseActivity
import com.zenmemex.chatroom.constant.InterfaceAddress
import com.zenmemex.chatroom.interfaces.NetAndParseCallback
import com.zenmemex.chatroom.model.user.UserModel
import com.zenmemex.chatroom.parse.parse.ApiListResponse
import com.zenmemex.chatroom.utils.EventUtil
import com.zenmemex.chatroom.utils.LogUtil
import com.zenmemex.chatroom.utils.SpaceItemDecoration
import com.zenmemex.chatroom.widget.CustomAnimationDrawableNew
import kotlinx.android.synthetic.main.activity_test.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KotilinTestActivity : BaseActivity() {
    lateinit var testKotlinAdapter: TestKotlinAdapter
    var list = ArrayList<UserModel>()
    lateinit var svgaParser: SVGAParser
    internal var num = 0

    lateinit var animationDrawable: CustomAnimationDrawableNew

    public override fun initParam() {

    }

    public override fun initView() {
        setContentView(R.layout.activity_test)
        // Registration is needed for the @Subscribe handler below to receive the event posted by
        // btn_event. It must be undone in onDestroy.
        EventUtil.register(this)
        svgaParser = SVGAParser(mContext)
        GetUserElation_Attent_Fan(mUser.wowo_id)
        initDrawble()
    }

    override fun initValue() {

    }

    public override fun initListener() {
        findViewById<Button>(R.id.btn_event).setOnClickListener {
            // The activity is registered as a subscriber, so it receives this event itself and
            // shows a toast.
            EventUtil.post(TestKotlinEvent())
        }
        findViewById<Button>(R.id.btn_start).setOnClickListener {
            // Decoding is asynchronous; the view is only given a drawable and started once
            // onComplete delivers the parsed entity.
            svgaParser.decodeFromAssets("posche.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    findViewById<SVGAImageView>(R.id.svga_test).setImageDrawable(SVGADrawable(videoItem))
                    findViewById<SVGAImageView>(R.id.svga_test).startAnimation()
                    findViewById<SVGAImageView>(R.id.svga_test).callback = object : SVGACallback {
                        override fun onFinished() {
                            showToast("播放完毕")
                            LogUtil.e("aaa", "播放完毕")
                        }

                        override fun onPause() {

                        }

                        override fun onRepeat() {

                        }

                        override fun onStep(frame: Int, percentage: Double) {

                        }
                    }
                }

                override fun onError() {

                }
            })
        }
        findViewById<Button>(R.id.btn_end).setOnClickListener {
            // Passing true asks the SVGA view to clear its current frame as well as stop playback.
            findViewById<SVGAImageView>(R.id.svga_test).stopAnimation(true)
        }
    }

    override fun initAdapter() {
        testKotlinAdapter = TestKotlinAdapter(mContext, list)
        rv_list.layoutManager = LinearLayoutManager(mContext)
        rv_list.addItemDecoration(SpaceItemDecoration(0, 0, 0, 10))
        rv_list.adapter = testKotlinAdapter
    }


    override fun initNetCallback() {
        mCallback = object : NetAndParseCallback {
            // Only request code 100003 is parsed into a typed response; any other code yields an
            // empty string, which onSuccessCallback ignores.
            override fun onParseCallback(requestCode: Int, result: String?): Any {
                if (requestCode == URL_GET_USER_ELATION_BLACK_REQUEST) {
                    return JSON.parseObject<ApiListResponse<UserModel>>(result, object : TypeReference<ApiListResponse<UserModel>>() {

                    })
                }
                return ""
            }

            override fun onSuccessCallback(requestCode: Int, obj: Any?) {
                if (requestCode == URL_GET_USER_ELATION_BLACK_REQUEST) {
                    var response = obj as ApiListResponse<UserModel>
                    // The list is replaced only on a flagged success with a non-null result;
                    // otherwise the adapter keeps its current rows.
                    if (response != null && response.isSuccessed && response.result != null) {
                        // The field is reassigned to the response's list, and setNewData hands
                        // that same list to the adapter to display.
                        list = response.result as ArrayList<UserModel>
                        testKotlinAdapter.setNewData(list)
                    }
                }
            }

            override fun onFailureCallback(requestCode: Int, errorCode: Int, ex: Exception?) {
                showToast("服务端返回失败，请重新尝试")
            }

        }
    }


    private fun GetUserElation_Attent_Fan(wowoid: String) {
        val params = baseParams
        // baseParams supplies the shared request fields; this request adds the user id and a
        // status of "0".
        params.put("wowo_id", wowoid)
        params.put("status", "0")
        startHttp("POST", InterfaceAddress.URL_GET_USER_ELATION, params, URL_GET_USER_ELATION_BLACK_REQUEST)

    }

    /**
     * This code links the request in GetUserElation_Attent_Fan to the matching branches in the
     * parse and success callbacks.
     */
    private val URL_GET_USER_ELATION_BLACK_REQUEST = 100003


    override fun onDestroy() {
        super.onDestroy()
        EventUtil.unregister(this)
    }

    /**
     * Delivery is on the main thread, so the handler can show a toast directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun TestKotlinEvent(event: TestKotlinEvent) {
        showToast("接收到EventBus事件")
    }

    fun initDrawble() {
    }
}
