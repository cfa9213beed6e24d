package app.listener;

/**
 * Told how an asynchronous set-up ended, with whatever the worker reports.
 */
public interface ResultCallback {
    void onSuccess(Object resp);

    void onFailure(Object response);
}
