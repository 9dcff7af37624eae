/*
 * List contract extended with change-listener registration and a success flag that callers can
 * query.
 */
package app.ui.list2;

import java.util.List;

public interface ObservableList<E> extends List<E> {

    public void addChangeListener(ResultCallback<ObservableList<E>> listener);

    public void removeChangeListener(ResultCallback<ObservableList<E>> listener);

    public void clearChangeListeners();

    public boolean isSuccess();

}
