// Stand-in for the Agora RTM SDK (io.agora.rtm.RtmMessage): a text message.
package io.agora.rtm;

public class RtmMessage {

    private String text;

    RtmMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
