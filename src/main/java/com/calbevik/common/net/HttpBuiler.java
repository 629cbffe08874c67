/*
 * Static factories that return OkHttpUtils request builders already set with URL, media type and
 * headers. Callers add a body or parameters and then build and execute. Most methods read the
 * stored token from SPUtils under "myToken" on each call, so they send whatever value is stored at
 * that moment. postFormBuilder is the only method that builds and executes the request itself.
 */
package com.calbevik.common.net;

import android.util.Log;

import com.calbevik.common.util.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpBuiler {
    /**
     * Form POST with the given parameters and a device-type header, and no token header.
     */
    public static PostFormBuilder postLogin(String url, HashMap<String, String> params,String deviceType) {
        return OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .addHeader("Content-Type", "application/json")
                .addHeader("device-type",deviceType);

    }


    public static PostStringBuilder postStringBuilder(String api) {
        return OkHttpUtils
                .postString()
                .url(api)
                .mediaType(MediaType.parse("application/json; charset=utf-8"));
    }

    /**
     * Same headers as postGrainSituation, but here the token comes before deviceType, so the two
     * calls take their string arguments in different orders.
     */
    public static PostStringBuilder postTempurate(String api,String token,String deviceType) {
        return OkHttpUtils
                .postString()
                .url(api)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("app-key", token)
                .addHeader("Content-Type", "application/json")
                .addHeader("device-type",deviceType);
    }

    public static PostStringBuilder postGrainSituation(String api,String deviceType,String token) {
        return OkHttpUtils
                .postString()
                .url(api)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("app-key", token)
                .addHeader("Content-Type", "application/json")
                .addHeader("device-type",deviceType);
    }

    /**
     * The caller's token is sent twice: as the app-key header and as a Bearer Authorization
     * header.
     */
    public static GetBuilder getInfo(String api, HashMap<String, String> params,String deviceType,String token) {
        return OkHttpUtils
                .get()
                .url(api)
                .params(params)
                .addHeader("Content-Type", "application/json")
                .addHeader("device-type",deviceType)
                .addHeader("app-key", token)
                .addHeader("Authorization", "Bearer "+token);
    }

    /**
     * Reads the stored token twice, for the app-key and token headers, and also adds a fixed
     * X-QW-Api-Key header.
     */
    public static GetBuilder getInfo(String api, HashMap<String, String> params) {
        return OkHttpUtils
                .get()
                .url(api)
                .params(params)
                .addHeader("Content-Type", "application/json")
                .addHeader("app-key", SPUtils.getParam("myToken","").toString())
                .addHeader("token",SPUtils.getParam("myToken","").toString())
                .addHeader("X-QW-Api-Key","YOUR_QWEATHER_API_KEY");
    }

    /**
     * Appends each entry as "k=v&" and then drops the last character: {a=1, b=2} gives
     * "api?a=1&b=2", and an empty map gives "api" because the "?" is dropped. Pairs follow the
     * map's iteration order, and a null value appears as the text "null".
     */
    public static GetBuilder getBuilder(String api, Map<String, Object> params) {
        if (params != null) {
            String url = api + "?";
            for (String k : params.keySet()) {
                url += (k + "=" + params.get(k) + "&");
            }
            api = url.substring(0, url.length() - 1);
        }

        // The full URL, including every parameter value, is logged at error level.
        Log.e("网络",api);
        return OkHttpUtils
                .get()
                .url(api);
    }

    /**
     * Sends the form body as a PUT with the stored token as app-key and Bearer Authorization;
     * deleteItem below builds the same request as a DELETE.
     */
    public static OtherRequestBuilder putInfo(String api, FormBody body) {
        return OkHttpUtils
                .put()
                .url(api)
                .requestBody(body)
                .addHeader("Content-Type", "application/json")
                .addHeader("app-key", SPUtils.getParam("myToken","").toString())
                .addHeader("Authorization", "Bearer "+SPUtils.getParam("myToken","").toString());
    }

    public static OtherRequestBuilder deleteItem(String api, FormBody body) {
        return OkHttpUtils
                .delete()
                .url(api)
                .requestBody(body)
                .addHeader("Content-Type", "application/json")
                .addHeader("app-key", SPUtils.getParam("myToken","").toString())
                .addHeader("Authorization", "Bearer "+SPUtils.getParam("myToken","").toString());
    }

    /**
     * The JSON string becomes a UTF-8 JSON body, with the same token headers as putInfo.
     */
    public static OtherRequestBuilder putInfos(String api, String json) {
        return OkHttpUtils.put()
                .url(api)
                .requestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .addHeader("Content-Type", "application/json")
                .addHeader("app-key", SPUtils.getParam("myToken","").toString())
                .addHeader("Authorization", "Bearer "+SPUtils.getParam("myToken","").toString());
    }

    /**
     * Sends no token header, only a fixed device-type of "2".
     */
    public static OtherRequestBuilder putStringBuilder(String api, String json) {
        SPUtils.getParam("token","").toString();
        //设置请求头中的键值对参数
        return OkHttpUtils.put()
                .url(api)
                .requestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .addHeader("device-type", "2");
    }


    /**
     * Builds and executes the request right away, with no extra headers; the result arrives
     * through the given callback.
     */
    public static void postFormBuilder(String apiInfo, Map<String, String> postMap, GenericsCallback posJSCallback) {

        OkHttpUtils.post().url(apiInfo).params(postMap).build().execute(posJSCallback);
    }

    public static PostFormBuilder postFileBuilder(String apiInfo) {
        return OkHttpUtils.post().url(apiInfo);

    }

    public static PostFormBuilder postRLCode(String url, HashMap<String, String> params) {
        return OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .addHeader("Content-Type", "application/json");
    }

    /**
     * The stored token is sent three ways: as app-key, as a Bearer Authorization header and as a
     * token header.
     */
    public static PostFormBuilder postInfo(String api, HashMap<String, String> params) {
        return OkHttpUtils
                .post()
                .url(api)
                .params(params)
                .addHeader("Content-Type", "application/json")
                .addHeader("app-key", SPUtils.getParam("myToken","").toString())
                .addHeader("Authorization", "Bearer "+SPUtils.getParam("myToken","").toString())
                .addHeader("token", SPUtils.getParam("myToken","").toString());
    }

    /**
     * The caller supplies the JSON body text on the returned builder, which already carries a
     * UTF-8 JSON media type and the stored token headers.
     */
    public static PostStringBuilder postString(String apiInfo) {
        return OkHttpUtils
                .postString()
                .url(apiInfo)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("Content-Type", "application/json")
                .addHeader("app-key", SPUtils.getParam("myToken","").toString())
                .addHeader("Authorization", "Bearer "+SPUtils.getParam("myToken","").toString());
    }

}
