// Stand-in for the Agora RTM SDK (io.agora.rtm.RtmClient): there is no RTM service, so the
// channels live in this process: a channel message reaches the other members joined to the same
// channel here, and each channel keeps its attributes until its last member leaves. Every
// callback is posted to the main thread.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RtmClient {

    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTED = 3;

    /** channel id -> joined channel objects, in join order */
    static final Map<String, List<RtmChannel>> JOINED = new HashMap<>();
    /** channel id -> attribute key -> value */
    static final Map<String, LinkedHashMap<String, String>> ATTRIBUTES = new HashMap<>();

    private final RtmClientListener mListener;
    String mUserId;

    private RtmClient(RtmClientListener listener) {
        mListener = listener;
    }

    /**
     * This stub never fails, but the SDK's createInstance is declared to throw an exception, for
     * example on an invalid app id.
     */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient(listener);
    }

    /**
     * Any token and user id succeed here. Only CONNECTED is posted, with reason 0, whereas the SDK
     * passes through a connecting state first and can report a failed login.
     */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        mUserId = userId;
        postState(CONNECTION_STATE_CONNECTED);
        succeed(callback, null);
    }

    public void logout(ResultCallback<Void> callback) {
        mUserId = null;
        postState(CONNECTION_STATE_DISCONNECTED);
        succeed(callback, null);
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return new RtmChannel(this, channelId, listener);
    }

    public RtmMessage createMessage() {
        return new RtmMessage(null);
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }

    public void addOrUpdateChannelAttributes(String channelId, List<RtmChannelAttribute> attributes,
                                             ChannelAttributeOptions options, ResultCallback<Void> callback) {
        List<RtmChannelAttribute> all;
        List<RtmChannel> members;
        synchronized (JOINED) {
            LinkedHashMap<String, String> stored = ATTRIBUTES.get(channelId);
            if (stored == null) {
                stored = new LinkedHashMap<>();
                ATTRIBUTES.put(channelId, stored);
            }
            for (RtmChannelAttribute attribute : attributes) {
                stored.put(attribute.getKey(), attribute.getValue());
            }
            all = copyAttributes(channelId);
            members = membersOf(channelId);
        }
        if (options != null && options.getEnableNotificationToChannelMembers()) {
            for (final RtmChannel member : members) {
                final List<RtmChannelAttribute> copy = new ArrayList<>(all);
                main().post(new Runnable() {
                    @Override
                    public void run() {
                        member.mListener.onAttributesUpdated(copy);
                    }
                });
            }
        }
        succeed(callback, null);
    }

    public void getChannelAttributes(String channelId, ResultCallback<List<RtmChannelAttribute>> callback) {
        List<RtmChannelAttribute> all;
        synchronized (JOINED) {
            all = copyAttributes(channelId);
        }
        succeed(callback, all);
    }

    /**
     * This method does nothing here, unlike the SDK's release. Channels this client joined stay in
     * JOINED until they are left.
     */
    public void release() {
    }

    /** Called with JOINED locked. */
    static List<RtmChannelAttribute> copyAttributes(String channelId) {
        List<RtmChannelAttribute> list = new ArrayList<>();
        LinkedHashMap<String, String> stored = ATTRIBUTES.get(channelId);
        if (stored != null) {
            for (Map.Entry<String, String> entry : stored.entrySet()) {
                list.add(new RtmChannelAttribute(entry.getKey(), entry.getValue()));
            }
        }
        return list;
    }

    /** Called with JOINED locked. */
    static List<RtmChannel> membersOf(String channelId) {
        List<RtmChannel> members = JOINED.get(channelId);
        return members == null ? new ArrayList<RtmChannel>() : new ArrayList<>(members);
    }

    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    static <T> void succeed(final ResultCallback<T> callback, final T result) {
        if (callback == null) {
            return;
        }
        main().post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    private void postState(final int state) {
        if (mListener == null) {
            return;
        }
        main().post(new Runnable() {
            @Override
            public void run() {
                mListener.onConnectionStateChanged(state, 0);
            }
        });
    }
}
