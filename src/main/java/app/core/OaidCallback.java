package app.core;

/**
 * Receives the device's advertising id (OAID), or "" where the device gives none.
 */
public interface OaidCallback {
    void onResult(String oaid);
}
