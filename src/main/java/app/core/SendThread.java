package app.core;

/**
 * Sends one HTTP request on its own thread: POST of data when it is set, else GET. The body goes to
 * callback.onResponse, a transport failure or an error status to onFailure.
 */
public final class SendThread extends Thread {
    public final String url;
    public final String data;
    public final ScreenShotListener callback;

    @Override
    public void run() {
        String body;
        try {
            okhttp3.Request.Builder rb = new okhttp3.Request.Builder().url(url);
            if (data != null)
                rb.post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/x-www-form-urlencoded"), data));
            try (okhttp3.Response r = CLIENT.newCall(rb.build()).execute()) {
                if (!r.isSuccessful()) throw new java.io.IOException("http " + r.code());
                body = r.body().string();
            }
        } catch (Exception e) {
            if (callback != null) callback.onFailure(String.valueOf(e));
            return;
        }
        if (callback != null) callback.onResponse(body);
    }

    static final okhttp3.OkHttpClient CLIENT = new okhttp3.OkHttpClient();

    public SendThread(String url, String data, ScreenShotListener callback) {
        this.url = url;
        this.data = data;
        this.callback = callback;
    }
}
