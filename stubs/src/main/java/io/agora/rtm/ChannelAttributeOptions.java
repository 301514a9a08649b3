// Stand-in for the Agora RTM SDK (io.agora.rtm.ChannelAttributeOptions): whether the members
// of the channel are told of an attribute change.
package io.agora.rtm;

public class ChannelAttributeOptions {

    private final boolean enableNotificationToChannelMembers;

    public ChannelAttributeOptions(boolean enableNotificationToChannelMembers) {
        this.enableNotificationToChannelMembers = enableNotificationToChannelMembers;
    }

    public boolean getEnableNotificationToChannelMembers() {
        return enableNotificationToChannelMembers;
    }
}
