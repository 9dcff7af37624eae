/*
 * A text field that the user cannot type into: touching or focusing it opens a dialog listing
 * countries, and the chosen country's dial code is written into the field. setCountries builds the
 * adapter and the dialog, so before it is called the touch and focus handlers only update the
 * background and forward focus. Picking a row stores the country, sets the text, notifies the
 * registered listeners and dismisses the dialog. The dismissal then schedules a delayed
 * accessibility event. clear resets the selection to null and notifies the listeners. The
 * setSelected* methods look up the current list but do not notify the listeners.
 */
package com.evtetec.wdpro.support.international_phone_numbers;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import app.di2.IntegerResources;
import app.di2.LayoutIds;
import app.di2.StringIds;
import app.di2.StyleIds;
import app.di2.ViewIds;
import app.media.AccessibilityHelper;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import com.evtetec.wdpro.support.input.ValidatedTextField;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.List;

public class InternationalPhoneNumberPicker extends ValidatedTextField {

    /**
     * Rebuilt on every setCountries call from the list passed in.
     */
    private CountryListAdapter adapter;
    /**
     * Starts empty, so lookups made before setCountries simply find nothing. Dialog row positions
     * index into this list directly.
     */
    private List<UICountry> countries;
    /**
     * Called by the picker's own focus handler after it has done its work, because enablePicker
     * takes over the edit text's focus listener slot.
     */
    private OnFocusChangeListener editTextOnFocusChangeListener;
    private final List<SelectionListener<UICountry>> selectionChangeListeners = Lists.newArrayList();
    /**
     * Null until a row is picked or a setSelected* lookup matches, and set back to null by clear.
     */
    private UICountry selectedCountry;
    /**
     * Null until setCountries runs. Both input handlers check it, so the picker does nothing
     * before a list is loaded.
     */
    private AlertDialog titleDialog;

    /**
     * Receives the newly chosen country, or null after clear.
     */
    public interface SelectionListener<T> {
        void onSelectionChanged(T value);
    }

    public InternationalPhoneNumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InternationalPhoneNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Both handlers hide the soft keyboard, show the dialog and keep focus on the edit text.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void enablePicker(final Context context) {
        editText.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                // Acts only on finger release, and only when a dialog exists and is not already
                // showing, so one tap opens it once.
                if (MotionEvent.ACTION_UP == event.getAction() && null != titleDialog && !titleDialog.isShowing()) {
                    InputMethodManager inputManager = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    titleDialog.show();
                    editText.requestFocus();
                }
                // Returning false leaves the touch for the edit text's normal handling as well.
                return false;
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {

            public void onFocusChange(View view, boolean hasFocus) {

                // Runs before the dialog check, so the background follows focus even when no
                // countries are loaded.
                updateBackground();

                // Focus gained without touch, for example through keyboard navigation, also opens
                // the dialog. The isShowing check stops the requestFocus from the touch path from
                // opening it a second time.
                if (hasFocus && null != titleDialog && !titleDialog.isShowing()) {
                    InputMethodManager inputManager = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    titleDialog.show();
                    editText.requestFocus();
                }

                // Forwarded for both gaining and losing focus.
                if (null != editTextOnFocusChangeListener) {
                    editTextOnFocusChangeListener.onFocusChange(view, hasFocus);
                }
            }
        });
    }

    /**
     * Null or empty codes give an empty field. Any other code is inserted into a localized format
     * string.
     */
    private String formatCountryCodePlaceholder(final String countryCode) {
        if (Strings.isNullOrEmpty(countryCode)) {
            return "";
        } else {
            return getContext().getString(StringIds.dsl_country_code_placeholder, countryCode);
        }
    }

    private void notifySelectionChanged() {
        if (null != selectionChangeListeners) {
            for (SelectionListener<UICountry> listener : selectionChangeListeners) {
                listener.onSelectionChanged(selectedCountry);
            }
        }
    }

    private void initView() {
        countries = Lists.newArrayList();

        // Outside the layout editor, typing is disabled and the picker dialog is used instead.
        if (!isInEditMode()) {
            // TYPE_NULL blocks keyboard entry, so the value can only come from the dialog.
            editText.setInputType(InputType.TYPE_NULL);
            enablePicker(getContext());
        }
        setEditTextImportantForAccessibility(ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * @param dialogInterface the dialog, dismissed after the selection.
     * @param selectedPosition received from Dialog onclick callback.
     */
    private void onCountryItemSelected(DialogInterface dialogInterface, int selectedPosition) {
        // The selection is stored before listeners run, so getSelectedCountry already returns the
        // new country inside their callbacks.
        setSelection(selectedPosition);
        notifySelectionChanged();
        // Dismissing fires the dismiss listener set in setCountries.
        dialogInterface.dismiss();
    }

    private void scheduleFocusAfterDismiss(DialogInterface dialog) {
        // The delay comes from an integer resource, so the event goes out after the dialog has
        // closed.
        AccessibilityHelper.getInstance(getContext())
                .sendAccessibilityEventDelayed(this, getResources().getInteger(IntegerResources.accessibility_delay_to_focus));
    }

    private void setSelection(int position) {
        // position must be a valid index into countries, or List.get throws.
        selectedCountry = countries.get(position);
        editText.setText(formatCountryCodePlaceholder(selectedCountry.getDialCode()));
    }

    @Override
    protected void appendAccessibilityTextBeforeValue(ContentDescriptionBuilder builder) {
        // Uses the superclass's before-required text, then adds the picker description.
        super.appendAccessibilityTextBeforeRequired(builder);
        builder.appendDescription(StringIds.accessibility_picker_text_field);
    }

    @Override
    public void clear() {
        super.clear();
        selectedCountry = null;
        notifySelectionChanged();
    }

    @Override
    protected String getContentDescriptionForEditText() {

        // When a country is selected, its dial code is what gets spoken.
        if (null != countries && !countries.isEmpty() && null != selectedCountry) {
            return selectedCountry.getDialCode();
        }

        return super.getContentDescriptionForEditText();
    }

    @Override
    protected int getEditTextImportantForAccessibilityOnFocus() {
        return ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO;
    }

    public UICountry getSelectedCountry() {
        return selectedCountry;
    }

    @Override
    protected void initializeAccessibility() {
        // We explicitly don't want to initialize accessibility for this view
    }

    public void addSelectionChangeListener(SelectionListener listener) {
        if (null != selectionChangeListeners) {
            selectionChangeListeners.add(listener);
        }
    }

    /**
     * A null list throws NullPointerException with a localized message. Each call replaces the
     * list, the adapter and the dialog, and leaves the current selection and field text unchanged.
     */
    public void setCountries(List<UICountry> countries, String title) {
        Preconditions.checkNotNull(countries, getContext()
                .getString(StringIds.dsl_international_phone_numbers_empty_list_error));
        this.countries = countries;
        adapter = new CountryListAdapter(getContext(), this.countries);

        TextView titleTextView = (TextView) View.inflate(getContext(), LayoutIds.view_picker_phone_title, null);
        titleTextView.setText(title);

        AlertDialog.Builder titleDialogBuilder = new AlertDialog.Builder(getContext());
        titleDialogBuilder.setCustomTitle(titleTextView);

        // which is the row position. It matches an index in countries because the adapter's rows
        // are copied from this same list in the same order.
        titleDialogBuilder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onCountryItemSelected(dialog, which);
            }
        });

        titleDialog = titleDialogBuilder.create();
        // The listener fires on every dismissal, both after a pick and after a cancel.
        titleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                scheduleFocusAfterDismiss(dialog);
            }
        });
    }

    public void setEditTextOnFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        this.editTextOnFocusChangeListener = focusChangeListener;
    }

    public void setSelectedCountry(UICountry country) {

        // Matches with equals and stops at the first hit. With no match, the selection is left
        // unchanged.
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i)
                    .equals(country)) {
                setSelection(i);
                return;
            }
        }

    }

    /**
     * Case-insensitive, so "us" finds a country whose code is "US". The first match wins.
     */
    public void setSelectedCountryByCountryCode(String countryCode) {
        for (UICountry country : countries) {
            if (country.getCountryCode()
                    .equalsIgnoreCase(countryCode)) {
                setSelectedCountry(country);
                break;
            }
        }
    }

    /**
     * Same lookup as the one above, but against the dial code.
     */
    public void setSelectedCountryByDialCode(String dialCode) {
        for (UICountry country : countries) {
            if (country.getDialCode()
                    .equalsIgnoreCase(dialCode)) {
                setSelectedCountry(country);
                break;
            }
        }
    }

    /**
     * An inner class, so it can reuse the enclosing view's placeholder formatting for each row.
     */
    class CountryListAdapter extends BaseAdapter {

        private final LayoutInflater inflater;
        /**
         * Holds its own copy of the rows, taken at construction.
         */
        private List<UICountry> values = Lists.newArrayList();

        public CountryListAdapter(Context context, List<UICountry> values) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.values.clear();
            this.values.addAll(values);
        }

        @Override
        public UICountry getItem(int position) {
            return values.get(position);
        }

        @Override
        public int getCount() {
            return values.size();
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its ID.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row view is reused when one is given; otherwise a new row is inflated.
            if (null == convertView) {
                convertView = inflater.inflate(LayoutIds.view_picker_phone_pop_up, parent, false);
            }

            TextView countryName = convertView.findViewById(ViewIds.tv_spinner_country_name);
            countryName.setText(values.get(position)
                    .getCountryName());
            TextViewCompat.setTextAppearance(countryName, StyleIds.TWDCFont_Light_B2_B);

            TextView countryCode = convertView.findViewById(ViewIds.tv_spinner_country_code);
            countryCode.setText(formatCountryCodePlaceholder(values.get(position)
                    .getDialCode()));
            TextViewCompat.setTextAppearance(countryCode, StyleIds.TWDCFont_Light_B2_G);

            return convertView;
        }
    }

}
