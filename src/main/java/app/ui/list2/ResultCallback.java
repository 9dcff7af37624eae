/*
 * Callback that receives a single result of type T.
 */
package app.ui.list2;

public interface ResultCallback<T> {
    void onResult(T result);
}
