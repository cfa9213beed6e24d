/*
 * Receives one request's outcome: decoded success or error message, then completion.
 */
package app.http;

public interface ApiCallback<T> {
    void onSuccess(int code, String message, T data);

    void onError(String message);

    void onComplete();
}
