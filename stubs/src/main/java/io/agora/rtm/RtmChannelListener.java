// Stand-in for the Agora RTM SDK (io.agora.rtm.RtmChannelListener): what the other members of
// a channel do, on the main thread.
package io.agora.rtm;

import java.util.List;

public interface RtmChannelListener {

    void onMemberCountUpdated(int memberCount);

    /** All attributes of the channel after a change made with notification enabled. */
    void onAttributesUpdated(List<RtmChannelAttribute> attributes);

    /** A message sent by another member; a member does not receive its own messages. */
    void onMessageReceived(RtmMessage message, RtmChannelMember fromMember);

    void onMemberJoined(RtmChannelMember member);

    void onMemberLeft(RtmChannelMember member);
}
