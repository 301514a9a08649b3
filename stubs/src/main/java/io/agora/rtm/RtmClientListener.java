// Stand-in for the Agora RTM SDK (io.agora.rtm.RtmClientListener): connection state of the client.
package io.agora.rtm;

public interface RtmClientListener {

    /** state: RtmClient.CONNECTION_STATE_CONNECTED after login, CONNECTION_STATE_DISCONNECTED after logout. */
    void onConnectionStateChanged(int state, int reason);
}
