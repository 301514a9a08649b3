// Stand-in for the Getui push SDK (com.igexin.sdk.message.GTCmdMessage): a command receipt.
package com.igexin.sdk.message;

public class GTCmdMessage {

    private int action;

    public GTCmdMessage() {
    }

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
