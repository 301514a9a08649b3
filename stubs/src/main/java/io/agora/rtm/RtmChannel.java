// Stand-in for the Agora RTM SDK (io.agora.rtm.RtmChannel): a message channel shared by the
// clients of this process that joined the same channel id (see RtmClient).
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;

public class RtmChannel {

    /** Agora's "not in channel" error of a channel message. */
    private static final int ERR_NOT_IN_CHANNEL = 5;

    private final RtmClient mClient;
    private final String mId;
    final RtmChannelListener mListener;
    private boolean mJoined;

    RtmChannel(RtmClient client, String id, RtmChannelListener listener) {
        mClient = client;
        mId = id;
        mListener = listener;
    }

    public String getId() {
        return mId;
    }

    /**
     * Joining always reports success here, with no check that the client has logged in, whereas
     * the Agora RTM SDK fails a join made before login.
     */
    public void join(ResultCallback<Void> callback) {
        List<RtmChannel> others = new ArrayList<>();
        synchronized (RtmClient.JOINED) {
            if (!mJoined) {
                List<RtmChannel> members = RtmClient.JOINED.get(mId);
                if (members == null) {
                    members = new ArrayList<>();
                    RtmClient.JOINED.put(mId, members);
                }
                others.addAll(members);
                members.add(this);
                mJoined = true;
            }
        }
        RtmClient.succeed(callback, null);
        tellOthers(others, true);
    }

    public void leave(ResultCallback<Void> callback) {
        List<RtmChannel> others = new ArrayList<>();
        synchronized (RtmClient.JOINED) {
            if (mJoined) {
                mJoined = false;
                List<RtmChannel> members = RtmClient.JOINED.get(mId);
                members.remove(this);
                others.addAll(members);
                if (members.isEmpty()) {
                    // the attributes go with the last member
                    RtmClient.JOINED.remove(mId);
                    RtmClient.ATTRIBUTES.remove(mId);
                }
            }
        }
        RtmClient.succeed(callback, null);
        tellOthers(others, false);
    }

    public void sendMessage(RtmMessage message, final ResultCallback<Void> callback) {
        List<RtmChannel> others;
        synchronized (RtmClient.JOINED) {
            others = mJoined ? RtmClient.membersOf(mId) : null;
        }
        if (others == null) {
            if (callback != null) {
                RtmClient.main().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(new ErrorInfo(ERR_NOT_IN_CHANNEL, "not in channel " + mId));
                    }
                });
            }
            return;
        }
        final String text = message.getText();
        final String from = mClient.mUserId;
        for (final RtmChannel other : others) {
            if (other == this) {
                continue;
            }
            RtmClient.main().post(new Runnable() {
                @Override
                public void run() {
                    other.mListener.onMessageReceived(new RtmMessage(text), new RtmChannelMember(from, mId));
                }
            });
        }
        RtmClient.succeed(callback, null);
    }

    public void getMembers(ResultCallback<List<RtmChannelMember>> callback) {
        List<RtmChannelMember> list = new ArrayList<>();
        synchronized (RtmClient.JOINED) {
            for (RtmChannel member : RtmClient.membersOf(mId)) {
                list.add(new RtmChannelMember(member.mClient.mUserId, mId));
            }
        }
        RtmClient.succeed(callback, list);
    }

    public void release() {
        leave(null);
    }

    /** Tells the other members that this one joined or left, and the new member count. */
    private void tellOthers(List<RtmChannel> others, final boolean joined) {
        final int count = joined ? others.size() + 1 : others.size();
        final RtmChannelMember me = new RtmChannelMember(mClient.mUserId, mId);
        for (final RtmChannel other : others) {
            RtmClient.main().post(new Runnable() {
                @Override
                public void run() {
                    if (joined) {
                        other.mListener.onMemberJoined(me);
                    } else {
                        other.mListener.onMemberLeft(me);
                    }
                    other.mListener.onMemberCountUpdated(count);
                }
            });
        }
    }
}
