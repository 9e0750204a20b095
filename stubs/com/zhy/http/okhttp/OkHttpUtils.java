// Stand-in for com.zhy:okhttputils (not served by Maven Central): the get()/post() builders and
// callbacks the app calls, over the real okhttp3. Callbacks run on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    public static final OkHttpClient client = new OkHttpClient();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Builder get() {
        return new Builder(false);
    }

    public static Builder post() {
        return new Builder(true);
    }

    public static class Builder {
        final boolean post;
        String url;
        final Map<String, String> params = new LinkedHashMap<>();

        Builder(boolean post) {
            this.post = post;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addParams(String key, String val) {
            params.put(key, val);
            return this;
        }

        public RequestCall build() {
            return new RequestCall(this);
        }
    }

    public static class RequestCall {
        final Builder b;

        RequestCall(Builder b) {
            this.b = b;
        }

        /** Sends the request; params go in the query of a GET and in the form body of a POST. */
        public <T> void execute(final Callback<T> callback) {
            final Call call;
            try {
                Request.Builder rb = new Request.Builder();
                if (b.post) {
                    FormBody.Builder fb = new FormBody.Builder();
                    for (Map.Entry<String, String> e : b.params.entrySet())
                        if (e.getValue() != null) fb.add(e.getKey(), e.getValue());
                    rb.url(b.url).post(fb.build());
                } else {
                    HttpUrl.Builder ub = HttpUrl.get(b.url).newBuilder();
                    for (Map.Entry<String, String> e : b.params.entrySet())
                        if (e.getValue() != null) ub.addQueryParameter(e.getKey(), e.getValue());
                    rb.url(ub.build());
                }
                call = client.newCall(rb.build());
            } catch (final Exception e) {
                // Callbacks always get id 0 in this stub, as its Builder has no id(...) setter,
                // unlike the library's request builders.
                mainHandler.post(() -> callback.onError(null, e, 0));
                return;
            }
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    mainHandler.post(() -> callback.onError(c, e, 0));
                }

                @Override
                public void onResponse(Call c, Response response) {
                    try (Response r = response) {
                        if (!r.isSuccessful()) throw new IOException("request failed , reponse's code is : " + r.code());
                        final T result = callback.parseNetworkResponse(r, 0);
                        mainHandler.post(() -> callback.onResponse(result, 0));
                    } catch (final Exception e) {
                        mainHandler.post(() -> callback.onError(c, e, 0));
                    }
                }
            });
        }
    }
}
