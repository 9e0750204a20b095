package app.core;

/**
 * Receives the answer of an asynchronous HTTP request: the response body, or the error text when
 * the request fails.
 */
public interface ScreenShotListener {
    void onResponse(String body);
    void onFailure(String error);
}
