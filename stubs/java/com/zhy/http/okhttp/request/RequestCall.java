// Stand-in for the OkHttpUtils library's RequestCall (stubs/): runs a built request on the shared
// OkHttpClient and reports to a Callback on the Android main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike the library's RequestCall, this stub has no per-call timeouts or synchronous execute(),
 * so every call runs on the shared client as it is.
 */
public class RequestCall {

    private final Request request;
    private final int id;
    private Call call;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public Request getRequest() {
        return request;
    }

    /**
     * Enqueues the request; a null callback just sends it.
     */
    public void execute(Callback<?> callback) {
        // The library calls the callback's onBefore first and onAfter at the end, and swaps a null
        // callback for a default one; this stub does neither.
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        enqueue(call, callback);
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    private <T> void enqueue(Call okCall, final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        okCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(main, callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        deliverError(main, callback, call, new IOException("Canceled"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        deliverError(main, callback, call,
                                new IOException("request failed, response code is: " + response.code()));
                        return;
                    }
                    if (callback == null) {
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    deliverError(main, callback, call, e);
                } finally {
                    if (response.body() != null) {
                        response.close();
                    }
                }
            }
        });
    }

    private void deliverError(Handler main, final Callback<?> callback, final Call call, final Exception e) {
        if (callback == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }
}
