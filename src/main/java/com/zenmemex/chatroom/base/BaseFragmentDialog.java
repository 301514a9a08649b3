/*
 * Holds the hosting activity and runs OkGo HTTP calls on its behalf. The activity comes from the
 * constructor, or from onAttach when the host is a BaseActivity. startHttp tags every request with
 * this fragment, which lets both dismiss paths cancel whatever is still in flight. The callback is
 * looked up late: if mCallback is still null when a response body arrives, initNetCallback is
 * called so the subclass can set it.
 */
package com.zenmemex.chatroom.base;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.utils.UtilsHelper;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * DialogFragment base with the request plumbing of BaseDialog: POST parameters are AES-encrypted
 * into "data", the body goes through mCallback.onParseCallback and the result to
 * onSuccessCallback; failures reach onFailureCallback. dismiss() cancels the pending requests.
 */
public abstract class BaseFragmentDialog extends DialogFragment {

    protected BaseActivity mContext;
    protected NetAndParseCallback mCallback;

    /**
     * Needed so the system can re-create the fragment after a restart; mContext then comes from
     * onAttach.
     */
    public BaseFragmentDialog() {
    }

    public BaseFragmentDialog(BaseActivity context) {
        mContext = context;
    }

    public abstract void initNetCallback();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mContext = (BaseActivity) context;
        }
    }

    @Override
    public void dismiss() {
        // dismiss covers closing from code, and onDismiss also covers back presses and outside
        // taps; both cancel the requests by tag.
        super.dismiss();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        OkGo.getInstance().cancelTag(this);
    }

    public HashMap getBaseParams() {
        return UtilsHelper.getBaseParams(mContext);
    }

    protected void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    protected void startHttp(String method, String url, HashMap<String, String> params, final int requestCode) {
        if (params == null) {
            params = new HashMap<String, String>();
        }
        BaseRequest request;
        // Any method other than HTTP_POST, null included, sends a GET with the params as given.
        if (BaseDialog.HTTP_POST.equals(method)) {
            // appKey is added only when absent, so the POST map is never empty and the substring
            // below always has a trailing "&" to drop.
            if (!params.containsKey("appKey")) {
                params.put("appKey", "YOUR_APP_KEY");
            }
            StringBuilder sb = new StringBuilder();
            // HashMap order is not fixed, so {a=1, appKey=K} may join as "a=1&appKey=K" or
            // "appKey=K&a=1"; the substring then drops the final "&".
            for (String key : params.keySet()) {
                sb.append(key).append("=").append(params.get(key)).append("&");
            }
            String data = BaseDialog.AES_Encrypt("YOUR_AES_KEY_16B", sb.substring(0, sb.length() - 1));
            // The caller's map is reused, so after a POST it holds only the single "data" entry.
            params.clear();
            params.put("data", data);
            request = OkGo.post(url).tag(this);
        } else {
            request = OkGo.get(url).tag(this);
        }
        request.params(params);
        request.execute(new AbsCallback<Object>() {
            @Override
            public Object convertSuccess(Response response) throws Exception {
                if (mCallback == null) {
                    initNetCallback();
                }
                // If there is still no callback after initNetCallback, the body is not read and
                // the result is null.
                return mCallback == null ? null : mCallback.onParseCallback(requestCode, response.body().string());
            }

            @Override
            public void onSuccess(Object o, Call call, Response response) {
                if (mCallback != null) {
                    mCallback.onSuccessCallback(requestCode, o);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mCallback != null) {
                    // 999 is passed when there is no response object at all, e.g. a connection
                    // failure; otherwise the HTTP status code is passed.
                    mCallback.onFailureCallback(requestCode, response == null ? 999 : response.code(), e);
                }
            }
        });
    }
}
