package com.talvalix.mytaxirealtimemeterdisplay.base.inter.reward;

public interface IRewardedVideoAdView {

    /**
     * Success and failure receive the same two values, amount and type.
     */
    void rewardedSuccess(int amount, int type);

    void rewardedFail(int amount, int type);

}
