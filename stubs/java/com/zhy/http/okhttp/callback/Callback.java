// Stand-in for the OkHttpUtils library's Callback (stubs/): parseNetworkResponse runs on OkHttp's
// background thread; onResponse and onError are then called on the Android main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /**
     * Turns a successful (2xx) response into the result; runs off the main thread. A thrown
     * exception goes to onError.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /**
     * Network failure, a non-2xx status, or a failed parse.
     */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
