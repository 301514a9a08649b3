// Stand-in for OkGo 2.x (com.lzy.okgo.callback.AbsCallback): convertSuccess runs on the worker
// thread for a 2xx answer, onSuccess / onError on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.utils.OkLogger;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Turns a 2xx answer into the result; an exception thrown here is delivered to onError. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** response is null when no answer arrived (I/O failure). */
    public void onError(Call call, Response response, Exception e) {
        OkLogger.e(e);
    }
}
