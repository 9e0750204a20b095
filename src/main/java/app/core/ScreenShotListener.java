package app.core;

/**
 * Receives the file path when a screenshot file is created or deleted.
 */
public interface ScreenShotListener {
    void onShotCreated(String path);
    void onShotDeleted(String path);
}
