package app.core;

/**
 * Carries url, payload and listener into a thread whose run body is native.
 */
public final class SendThread extends Thread {
    public final String url;
    public final String data;
    public final ScreenShotListener callback;

    @Override
    public native void run();

    public SendThread(String str, String str2, ScreenShotListener eventCallback) {
        this.url = str;
        this.data = str2;
        this.callback = eventCallback;
    }
}
