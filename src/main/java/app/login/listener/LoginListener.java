/*
 * Callback for a login attempt's outcome: a code, cancellation, denial or an error.
 */
package app.login.listener;

public interface LoginListener {

    void onSuccess(String code);

    void onCancel();

    void onDenied();

    void onError(String code, String msg);
}
