/*
 * Callback contract that reports either success or a failure carrying its exception.
 */
package app.callback;

public interface ResultCallback {
    void onSuccess();
    void onFailure(Exception e);
}
