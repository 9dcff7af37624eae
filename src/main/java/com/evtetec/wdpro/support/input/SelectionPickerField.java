/*
 * Turns a validated text field into a single-choice picker: typing is disabled, and touching or
 * focusing the edit text opens a list dialog built by loadContent. Choosing an item stores its
 * index and value, shows the item's toString text and notifies registered listeners. It then
 * closes the dialog, after which focus is announced to accessibility services after a delay set by
 * a resource. loadContent must run before the picker can open and before setSelectedEntry, which
 * reads the loaded entries. Optional per-entry accessibility strings replace the field's
 * description for the selected item.
 */
package com.evtetec.wdpro.support.input;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import app.di2.IntegerResources;
import app.di2.StringIds;

public class SelectionPickerField<T> extends ValidatedTextField {

    /**
     * Interface used to set a callback for changes in the selected option
     */
    public static interface OnEntryChangeListener<T> {
        void onEntryChanged(T entry);
    }

    public void loadContent(T[] entries, String title, final Context context) {
        loadContent(entries, null, title, context);
    }

    public void loadContent(final T[] entries, T[] accesibility, String title, final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        this.loadEntries(entries);
        this.loadAccesibilityDescriptions(accesibility);
        // The click index "which" is used for entries, entriesText and accessibilityText alike, so
        // the accessibility array is expected to line up position by position with entries.
        builder.setAdapter(new AccessibleArrayAdapter<>(this.getContext(), android.R.layout.simple_list_item_1,
                        entriesText, accessibilityText),
                (dialog, which) -> {
                    selectedNum = which;
                    editText.setText(entriesText[which]);
                    selectedEntry = entries[which];
                    notifySelectionChanged();
                    dialog.dismiss();
                });

        // Replaces any dialog from an earlier loadContent call, so the touch and focus handlers
        // always show the latest one.
        titleDialog = builder.create();
        // The event fires on every dismissal, whether an item was chosen or the dialog was
        // cancelled.
        titleDialog.setOnDismissListener(dialog -> SelectionPickerField.this.postDelayed(
                () -> SelectionPickerField.this.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED),
                SelectionPickerField.this.getContext().getResources().getInteger(IntegerResources.accessibility_delay_to_focus)));
    }

    private List<OnEntryChangeListener<T>> selectionChangeListeners;
    private T selectedEntry;
    private AlertDialog titleDialog;
    private int selectedNum;
    private String[] entriesText;
    protected T[] entries;
    private String[] accessibilityText;
    protected T[] accesibility;
    /**
     * Set on the first focus change, gain or loss, and never reset; it decides whether errors are
     * shown while the field is unfocused.
     */
    private boolean hadFirstFocus;
    /**
     * The caller's focus listener is kept here because enablePicker takes the edit text's own
     * listener slot; it runs after the picker's own handling.
     */
    private View.OnFocusChangeListener editTextOnFocusChangeListener;

    public SelectionPickerField(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectionChangeListeners = new ArrayList<>();
        // Skipped in layout-editor preview, so no input type change or listeners are installed
        // there.
        if (!isInEditMode()) {
            this.editText.setInputType(InputType.TYPE_NULL);
            this.enablePicker(context);
        }
        this.setEditTextImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    private void clearSelectedEntry() {
        selectedEntry = null;
    }

    private void enablePicker(final Context context) {
        editText.setOnTouchListener((v, event) -> {
            // Only ACTION_UP opens the dialog, so one tap shows it once; returning false leaves
            // the event to the edit text's normal handling.
            if (MotionEvent.ACTION_UP == event.getAction()) {
                // Does nothing when loadContent has not been called yet or the dialog is already
                // visible.
                if (null != titleDialog && !titleDialog.isShowing()) {
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) context.getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),
                            0);
                    titleDialog.show();
                    // Requesting focus after show can fire the focus listener below, whose
                    // isShowing check keeps the dialog from being shown twice.
                    editText.requestFocus();
                }
            }
            return false;
        });

        editText.setOnFocusChangeListener((v, hasFocus) -> {
            hadFirstFocus = true;
            updateBackground();
            if (hasFocus) {
                if (null != titleDialog && !titleDialog.isShowing()) {
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) context.getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),
                            0);
                    titleDialog.show();
                    editText.requestFocus();
                }
            }
            displayValidationStatus();
            if (editTextOnFocusChangeListener != null) {
                editTextOnFocusChangeListener.onFocusChange(v, hasFocus);
            }
        });
    }

    private void loadAccesibilityDescriptions(T[] accesibility) {
        // A null array leaves any descriptions from an earlier load in place, which is what the
        // two-argument loadContent relies on.
        if (accesibility != null) {
            this.accesibility = accesibility.clone();
            this.accessibilityText = new String[accesibility.length];
            for(int i = 0; i < accesibility.length; ++i) {
                accessibilityText[i] = accesibility[i].toString();
            }
        }
    }

    private void loadEntries(T[] myEntries) {
        // Stores a copy of the array and takes each toString() now, so later changes to an entry's
        // toString are not shown in the list.
        this.entries = myEntries.clone();
        this.entriesText = new String[myEntries.length];
        for(int i = 0; i < myEntries.length; ++i) {
            entriesText[i] = myEntries[i].toString();
        }
    }

    private void notifySelectionChanged() {
        if (null != selectionChangeListeners) {
            // Listeners are called in the order they were added; a listener added twice is called
            // twice.
            for (OnEntryChangeListener<T> listener : selectionChangeListeners) {
                listener.onEntryChanged(selectedEntry);
            }
        }
    }

    public void addOnEntryChangeListener(OnEntryChangeListener<T> onEntryChangeListener) {
        if (null != selectionChangeListeners) {
            selectionChangeListeners.add(onEntryChangeListener);
        }
    }

    @Override
    protected void appendAccessibilityTextBeforeValue(ContentDescriptionBuilder builder) {
        super.appendAccessibilityTextBeforeRequired(builder);
        builder.addResource(StringIds.accessibility_picker_text_field);
    }
    /**
     * Clear this field
     */
    @Override
    public void clear() {
        // Listeners receive null once the selection is cleared.
        super.clear();
        clearSelectedEntry();
        notifySelectionChanged();
    }

    /**
     * Example: with entries {"A","B"} and descriptions {"Option A","Option B"}, selecting B makes
     * the description "Option B"; with no descriptions loaded, the base description is used.
     */
    @Override
    protected String getContentDescriptionForEditText() {
        // Uses the default description when there are no per-entry descriptions, nothing is
        // selected, or the selected entry's text is empty.
        if (accessibilityText == null || accessibilityText.length == 0 || selectedEntry == null
                || entriesText[selectedNum].isEmpty()) {
            return super.getContentDescriptionForEditText();
        }
        return accessibilityText[selectedNum];
    }

    @Override
    /**
     * For all Picker alike fields we want to disable the auto-selection of the EditText on focus
     */
    protected int getEditTextImportantForAccessibilityOnFocus() {
        return View.IMPORTANT_FOR_ACCESSIBILITY_NO;
    }

    public T getSelectedEntry() {
        return selectedEntry;
    }

    @Override
    protected void initializeAccessibility() {
        //Overriden to avoid A11y defaults set in super()
    }

    public void removeOnEntryChangeListener(OnEntryChangeListener<T> onEntryChangeListener) {
        if (null != selectionChangeListeners) {
            selectionChangeListeners.remove(onEntryChangeListener);
        }
    }

    /**
     * Sets a new OnFocusChangeListener to the EditText
     */
    public void setEditTextOnFocusChangeListener(final View.OnFocusChangeListener onFocusChangeListener) {
        editTextOnFocusChangeListener = onFocusChangeListener;
    }

    /**
     * Matches loaded entries by equals, and with no match nothing changes. Unlike picking from the
     * dialog, this does not notify listeners.
     */
    public void setSelectedEntry(T entry) {
        for(int i = 0; i < entries.length; ++i) {
            if (entries[i].equals(entry)) {
                selectedNum = i;
                editText.setText(entriesText[i]);
                selectedEntry = entries[i];
                return;
            }
        }
    }


    /**
     * Errors stay hidden while the field is unfocused until the edit text has had its first focus
     * change.
     */
    @Override
    protected boolean shouldDisplayErrorWhenHasNoFocus() {
        return hadFirstFocus;
    }
}
