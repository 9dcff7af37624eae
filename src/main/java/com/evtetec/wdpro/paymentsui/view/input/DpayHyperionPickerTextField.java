package com.evtetec.wdpro.paymentsui.view.input;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evtetec.wdpro.ColorResources;
import com.evtetec.wdpro.DrawableResources;
import com.evtetec.wdpro.IntegerResources;
import com.evtetec.wdpro.StringResources;
import com.evtetec.wdpro.support.accessibility.AccessibilityDescriptionBuilder;
import com.evtetec.wdpro.support.input.AccessibleArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Component derived from {@link HyperionTextField} that allows the user to select an
 * {@code T} object from a list. This component shows a Dialog forbidding keyboard
 * access.
 */
public class DpayHyperionPickerTextField<T> extends HyperionTextField {

    private boolean hadFirstFocus;

    /**
     * Defaults to 0 and is not cleared by reset. The description only reads it while an entry is
     * selected.
     */
    private int selectedNum;
    private T selectedEntry;
    /**
     * Parallel arrays: entriesText[i] is entries[i].toString().
     */
    protected T[] entries;
    /**
     * Parallel to entries when given. A null argument to buildDialog leaves the previous values in
     * place.
     */
    protected T[] accesibility;
    private String[] accessibilityText;

    // Cached string form of the entries, so it is only generated once
    private String[] entriesText;

    private AlertDialog titleDialog;

    private final List<SelectionListener> selectionChangeListeners = new ArrayList<SelectionListener>();

    private View.OnFocusChangeListener editTextOnFocusChangeListener;

    public interface SelectionListener<T> {
        /**
         * This method is called every time that a new Item is selected.
         *
         * @param selection
         *            can be <code>null</code> if the selection was cleared.
         */
        void onSelectionChanged(T selection);
    }

    public DpayHyperionPickerTextField(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);

        if (!isInEditMode()) {
            // TYPE_NULL blocks typing, so the text only comes from a dialog choice or
            // setSelectedEntry.
            editText.setInputType(InputType.TYPE_NULL);
            initListeners(context);
        }
        setEditTextImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // An empty value is not allowed, so the field fails validation until an entry is chosen.
        isEmptyAllowed = false;
        errorBackgroundId = DrawableResources.dpay_hyperion_input_box_default;
        final Drawable drawable = getResources().getDrawable(DrawableResources.gray_down_arrow);
        final ImageView arrow = new ImageView(context);
        arrow.setImageDrawable(drawable);
        arrow.setBackgroundResource(android.R.color.transparent);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.RIGHT_OF, editTextLayout.getId());
        params.setMargins(0, 0, 35, 0);
        arrow.setLayoutParams(params);
        editTextLayout.addView(arrow);
    }

    private void initListeners(final Context context) {
        // Touch and focus change listeners for the internal EditText.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    if (titleDialog != null && !titleDialog.isShowing()) {
                        final InputMethodManager imm =
                                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        // The isShowing check stops a double show when touch and focus both fire
                        // for one tap.
                        titleDialog.show();
                        editText.requestFocus();

                    }
                }

                return false;
            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {

                hadFirstFocus = true;
                onInputFocusChanged();
                // The else branch also runs when focus is gained but there is no dialog yet or it
                // is already showing. Validation is then refreshed with the error color.
                if (hasFocus && titleDialog != null && !titleDialog.isShowing()) {
                    final InputMethodManager imm =
                            (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    titleDialog.show();
                    editText.requestFocus();
                } else {
                    validationColor = context.getColor(ColorResources.payment_error);
                    refreshValidation();
                }
                if (editTextOnFocusChangeListener != null) {
                    editTextOnFocusChangeListener.onFocusChange(v, hasFocus);
                }


            }
        });

    }

    /**
     * Sets the accessibility descriptions, allowing different texts for the {@link AlertDialog} items and for
     * the accessibility services.
     *
     * @param accessibilityItems the items whose string form is used as accessibility description
     */
    private void setAccessibilityEntries(final T[] accessibilityItems) {
        if (accessibilityItems != null) {
            // Cloned, so later edits to the caller's array do not change the announced texts. A
            // null item throws on toString.
            accesibility = accessibilityItems.clone();
            accessibilityText = new String[accessibilityItems.length];
            for (int i = 0; i < accessibilityItems.length; i++) {
                accessibilityText[i] = accessibilityItems[i].toString();
            }
        }
    }

    private void setEntries(final T[] items) {
        // Null items throw here. Every item needs a meaningful toString, since that is the text
        // shown in the dialog.
        this.entries = items.clone();
        entriesText = new String[entries.length];
        for (int i = 0; i < entries.length; i++) {
            entriesText[i] = entries[i].toString();
        }
    }

    /**
     * Add a {@link SelectionListener}.
     *
     * @param listener
     *            is a {@link SelectionListener} who wants to receive the
     *            changes in the selected Item.
     *
     */
    public void addSelectionListener(final SelectionListener listener) {
        if (selectionChangeListeners != null) {
            selectionChangeListeners.add(listener);
        }
    }

    private void notifySelectionChanged() {
        if (selectionChangeListeners != null) {
            for (final SelectionListener listener : selectionChangeListeners) {
                listener.onSelectionChanged(selectedEntry);
            }
        }
    }

    /**
     * Builds the Picker Dialog with the given entries and without separate accessibility texts.
     *
     */
    public void showPicker(final T[] items, final String title, final Context context) {
        // No accessibility texts are passed. Texts from an earlier buildDialog call stay in use.
        buildDialog(items, null, title, context);
    }

    /**
     * Builds the Picker Dialog.
     *
     */
    public void buildDialog(final T[] entries, final T[] accessibilityItems, final String title, final Context context) {
        // The dialog uses the given context, while the adapter uses the view's own context.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        setEntries(entries);
        setAccessibilityEntries(accessibilityItems);
        builder.setAdapter(new AccessibleArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                this.entriesText, accessibilityText), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Index, text and entry are all set before listeners are notified, so
                        // getSelectedEntry is current inside callbacks.
                        selectedNum = which;
                        editText.setText(entriesText[which]);
                        selectedEntry = entries[which];
                        notifySelectionChanged();
                        dialog.dismiss();
                    }
                });
        titleDialog = builder.create();

        titleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                // The event is posted after the configured delay so it follows the dialog's
                // closing.
                postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        sendAccessibilityEvent(8);
                    }
                }, getContext().getResources().getInteger(IntegerResources.accessibility_delay_to_focus));
            }
        });
    }

    @Override
    protected String getContentDescriptionForEditText() {

        // For entries {"Visa","Amex"} with accessibility texts {"Visa card","American Express"}
        // and selectedNum 1, this gives "American Express".
        if (accessibilityText == null || accessibilityText.length == 0 || selectedEntry == null
                || selectedNum >= entriesText.length || selectedNum >= accessibilityText.length
                || entriesText[selectedNum].isEmpty()) {
            // This widget is not properly initialised
            return super.getContentDescriptionForEditText();
        }

        return accessibilityText[selectedNum];
    }

    /**
     * @return the current selected entry. It can be <code>null</code> if no one
     *         has been selected.
     */
    public T getSelectedEntry() {
        return selectedEntry;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getEditTextImportantForAccessibilityOnFocus() {
        return View.IMPORTANT_FOR_ACCESSIBILITY_NO;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void refreshAccessibility() {
        // Intentionally left empty.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void appendFieldTypeAccessibilityInfo(final AccessibilityDescriptionBuilder accessibilityNodeInfo) {
        super.appendDefaultAccessibilityInfo(accessibilityNodeInfo);
        accessibilityNodeInfo.appendResource(StringResources.accessibility_picker_text_field);
    }

    @Override
    public void reset() {
        super.reset();
        // Only the entry is cleared. selectedNum and the cached texts are kept.
        clearSelection();
        notifySelectionChanged();
    }

    private void clearSelection() {
        selectedEntry = null;
    }

    /**
     * Set the {@link View.OnFocusChangeListener} to be invoked when the focus changes on the internal EditText
     * component.
     *
     * @param editTextOnFocusChangeListener the callback that will run.
     */
    public void setEditTextOnFocusChangeListener(final View.OnFocusChangeListener editTextOnFocusChangeListener) {
        this.editTextOnFocusChangeListener = editTextOnFocusChangeListener;
    }

    /**
     *
     * Sets the selected element <b>without</b> notifying the listeners. The selected element
     * will also be the one shown on the picker.
     *
     */
    public void setSelectedEntry(final T selection) {

        // buildDialog or showPicker must run first. Matches by equals, and when nothing matches,
        // no state changes.
        for (int i = 0; i < entries.length; i++) {
            if (entries[i].equals(selection)) {
                selectedNum = i;
                editText.setText(entriesText[selectedNum]);
                selectedEntry = entries[i];
                break;
            }
        }
    }
}
