/*
 * Reports each ad impression, from both the banner and the interstitial helpers, to a backend. It
 * gathers app-level identifiers from the application class together with the ad's info, ecpm and
 * publisher revenue, and posts them as one JSON string. The request is asynchronous and both
 * callbacks are empty, so a failed report is dropped without a retry and has no effect on the ad.
 */
package com.talvalix.mytaxirealtimemeterdisplay.base.helper;

import com.anythink.core.api.ATAdInfo;
import com.calbevik.common.model.PublicData;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.net.JsonUtil;
import com.talvalix.mytaxirealtimemeterdisplay.LCAppcation;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class BaseAdUtil {
    protected void reportAdInfo(ATAdInfo atAdInfo){
        Map<String, Object> params = new HashMap<>();
        params.put("platform", LCAppcation.channelName);
        params.put("weishiAppId", LCAppcation.weishiAppId);
        params.put("oaid", LCAppcation.oaid);
        // The whole ad info is serialised to JSON text, so the body holds it as a nested string;
        // ecpm and revenue below are also sent as strings.
        params.put("aTAdInfo", JsonUtil.toJson(atAdInfo));
        params.put("ecpm", String.valueOf(atAdInfo.getEcpm()));
        params.put("publisherRevenue", String.valueOf(atAdInfo.getPublisherRevenue()));
        HttpBuiler.postString("https://center.example/center-api/appUser/saveOaIdInfo")
                .content(JsonUtil.toJson(params))
                .build().execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(PublicData response, int id) {
            }
        });
    }
}
