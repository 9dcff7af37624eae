package app.selection;

/**
 * MultiSelectHandler calls onSelectionEnd when its action mode is created and onSelectionStart
 * when it is destroyed.
 */
public interface SelectionModeListener {
    void onSelectionStart();

    void onSelectionEnd();
}
