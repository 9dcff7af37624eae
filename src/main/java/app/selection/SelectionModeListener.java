package app.selection;

/**
 * MultiSelectHandler calls onSelectionStart when its action mode is created and onSelectionEnd
 * when it is destroyed.
 */
public interface SelectionModeListener {
    void onSelectionStart();

    void onSelectionEnd();
}
