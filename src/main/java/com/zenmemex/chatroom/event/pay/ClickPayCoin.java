/*
 * Pairs a CZCoinModel with an int position; both are set in the constructor and can be replaced
 * afterwards through setters.
 */
package com.zenmemex.chatroom.event.pay;

import com.zenmemex.chatroom.model.pay.CZCoinModel;

public class ClickPayCoin {
    CZCoinModel czCoinModel;
    /**
     * Nothing checks this against any list's bounds, and a null model is accepted.
     */
    int position;

    public ClickPayCoin(CZCoinModel czCoinModel, int position) {
        this.czCoinModel = czCoinModel;
        this.position = position;
    }

    public CZCoinModel getCzCoinModel() {
        return czCoinModel;
    }

    public void setCzCoinModel(CZCoinModel czCoinModel) {
        this.czCoinModel = czCoinModel;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
