package com.talvalix.mytaxirealtimemeterdisplay.base.inter.reward;

public interface IRewardedVideoAdView {

    /**
     * Success and failure receive the same two values, amount and naid.
     */
    void rewardedSuccess(int amount, int naid);

    void rewardedFail(int amount, int naid);

}
