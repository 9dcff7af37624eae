/*
 * A title holder for items of type T, as returned by ItemSource.getItemTitles.
 */
package app.facility.data;

public interface TitledItem<T>
{
    String getTitle();
}
