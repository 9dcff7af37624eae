/*
 * ArrayList that satisfies ObservableList without notifying anyone: the listener methods do
 * nothing, and only the success flag set through setSuccess is kept.
 */
package app.ui.list2;

import java.util.ArrayList;

public class ObservableArrayList<E> extends ArrayList<E> implements ObservableList<E> {

    /**
     * False until setSuccess is called.
     */
    private boolean success;

    @Override
    public void addChangeListener(ResultCallback<ObservableList<E>> listener) {
    }

    @Override
    public void removeChangeListener(ResultCallback<ObservableList<E>> listener) {
    }

    @Override
    public void clearChangeListeners() {
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }
}
