// Stand-in for the Agora RTM SDK (io.agora.rtm.ResultCallback): outcome of an RTM call, on the main thread.
package io.agora.rtm;

public interface ResultCallback<T> {

    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
