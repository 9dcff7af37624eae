/*
 * Callback that is handed the Selection2 when a selection is made.
 */
package app.selection2;

public interface SelectionListener {
    void onSelected(Selection2 selection2);
}
