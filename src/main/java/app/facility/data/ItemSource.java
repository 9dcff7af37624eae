/*
 * Supplies items of type T as observable lists (current, featured and all) plus their titles.
 */
package app.facility.data;

import app.ui.list2.ObservableList;

public interface ItemSource<T>
{
    ObservableList<T> getItems();

    TitledItem<T> getItemTitles();

    ObservableList<T> getFeaturedItems();

    ObservableList<T> getAllItems();
}
