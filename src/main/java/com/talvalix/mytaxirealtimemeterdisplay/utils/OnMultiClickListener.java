/*
 * Drops clicks arriving under 1000 ms after the last accepted one, and since lastClickTime is
 * static every instance shares one window.
 */
package com.talvalix.mytaxirealtimemeterdisplay.utils;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {
    /**
     * 两次点击按钮之间的点击间隔不能少于1000毫秒
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Rejected clicks leave lastClickTime alone, so clicks 600 ms and 1100 ms after an
        // accepted one are skipped and run.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    /**
     * 如果1000ms内多次点击，那么只有第一次点击执行了有效，其余的点击不会执行这个方法
     */
    public abstract void onMultiClick(View v);
}
