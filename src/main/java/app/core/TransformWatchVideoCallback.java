package app.core;

/**
 * Keeps the task, URL builder, openId and gameId for the native success and failure handlers of
 * one request.
 */
public class TransformWatchVideoCallback implements ScreenShotListener {
    public final TransformWatchVideoTask task;
    public final StringBuffer urlBuilder;
    public final String openId;
    public final String gameId;

    public TransformWatchVideoCallback(TransformWatchVideoTask task, StringBuffer urlBuilder, String openId, String gameId) {
        this.task = task;
        this.urlBuilder = urlBuilder;
        this.openId = openId;
        this.gameId = gameId;
    }

    @Override
    public native void onShotCreated(String result);

    @Override
    public native void onShotDeleted(String errorMsg);
}
