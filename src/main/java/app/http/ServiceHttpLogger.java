/*
 * Writes each OkHttp log line to Android's debug log with tag Http, only while
 * ServiceApiClient.logEnabled is true.
 */
package app.http;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * log回调
 */
public final class ServiceHttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        if (ServiceApiClient.logEnabled) {
            Log.d("Http", message);
        }
    }
}
