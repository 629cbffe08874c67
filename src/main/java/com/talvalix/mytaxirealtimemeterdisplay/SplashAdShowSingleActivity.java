/*
 * Reuses the parent screen's splash flow unchanged and only sets its ad count to one.
 */
package com.talvalix.mytaxirealtimemeterdisplay;

/**
 * 单个开屏广告：加载并展示一个开屏广告，结束后进入首页。
 */
public class SplashAdShowSingleActivity extends SplashAdShow1Activity {

    @Override
    protected int splashCount() {
        return 1;
    }
}
