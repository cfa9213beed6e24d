package app.http;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Messages are dropped unless ApiClient.enabled is true when each one is logged.
 */
public final class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        if (ApiClient.enabled) {
            Log.d("Http", message);
        }
    }
}
