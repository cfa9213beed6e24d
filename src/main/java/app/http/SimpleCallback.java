/*
 * A no-argument notice that some work has finished.
 */
package app.http;

public interface SimpleCallback {
    void onDone();
}
