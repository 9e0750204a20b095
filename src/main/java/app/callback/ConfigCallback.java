package app.callback;

/**
 * Result of a user-info request: the nickname, the avatar URL and the whole user JSON.
 */
public interface ConfigCallback {
    void onError(String code, String msg);

    void onSuccess(String nickName, String faceUrl, String userJson);
}
