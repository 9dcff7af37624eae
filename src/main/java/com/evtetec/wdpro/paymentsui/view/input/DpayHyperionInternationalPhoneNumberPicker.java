package com.evtetec.wdpro.paymentsui.view.input;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evtetec.wdpro.DrawableResources;
import com.evtetec.wdpro.IdResources;
import com.evtetec.wdpro.IntegerResources;
import com.evtetec.wdpro.LayoutResources;
import com.evtetec.wdpro.StringResources;
import com.evtetec.wdpro.StyleResources;
import com.evtetec.wdpro.support.accessibility.AccessibilityDescriptionBuilder;
import com.evtetec.wdpro.support.international_phone_numbers.PhoneNumberCountry;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.util.TextAppearanceUtil;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Component derived from {@link HyperionTextField} that allows the user to select a country from a list.
 * <p>
 * This class is used to pick an international phone number dial code by showing a dialog while forbidding
 * other inputs.
 */
public class DpayHyperionInternationalPhoneNumberPicker extends HyperionTextField {

    /**
     * Replaced by setCountries. Positions from the dialog and from setSelectedCountry index into
     * this list, so it has to stay in the same order as the adapter's copy.
     */
    private List<PhoneNumberCountry> countries;
    private CountryAdapter adapter;

    private PhoneNumberCountry selectedCountry;
    /**
     * Shown instead of the formatted placeholder when a dial code is null or empty, so the field
     * stays blank.
     */
    private String EMPTY_STRING = "";

    private List<SelectionListener> selectionChangeListeners = Lists.newArrayList();
    private View.OnFocusChangeListener editTextOnFocusChangeListener;

    /**
     * Null until setCountries runs. Until then the touch and focus handlers open nothing.
     */
    private AlertDialog titleDialog;

    public interface SelectionListener<T> {

        /**
         * This method is called every time that a new Item is selected.
         * 
         * @param selection
         *            can be <code>null</code> if the selection was cleared.
         */
        void onSelectionChanged(T selection);
    }

    /**
     * Copies the entries when built. Dialog positions match the countries list only while that
     * list is left unchanged after setCountries.
     */
    class CountryAdapter extends BaseAdapter {

        private List<PhoneNumberCountry> values = Lists.newArrayList();
        private LayoutInflater inflater;

        public CountryAdapter(final Context context, final List<PhoneNumberCountry> entries) {
            inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            values.clear();
            values.addAll(entries);
        }

        @Override
        public PhoneNumberCountry getItem(final int position) {
            return values.get(position);
        }

        @Override
        public int getCount() {
            return values.size();
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            View view = convertView;
            // Recycled rows are reused. Both texts and their styles are rebound on every call, so
            // a reused row never keeps an earlier country.
            if (convertView == null) {
                view = inflater.inflate(LayoutResources.view_picker_phone_pop_up, parent, false);
            }

            final TextView textViewCountryName = (TextView) view.findViewById(IdResources.tv_spinner_country_name);
            textViewCountryName.setText(values.get(position).getCountryName());
            TextAppearanceUtil.applyTextAppearance(textViewCountryName, StyleResources.Payment_Hyperion_Dropdown_Item);

            final TextView textViewCountryCode = (TextView) view.findViewById(IdResources.tv_spinner_country_code);
            textViewCountryCode.setText(getDialCodeText(values.get(position).getDialCode()));
            TextAppearanceUtil.applyTextAppearance(textViewCountryCode, StyleResources.Payment_Hyperion_Dropdown_Item);

            return view;
        }

        @Override
        public long getItemId(final int position) {
            // The position is the id, so ids are not stable across setCountries calls.
            return position;
        }

    }

    public DpayHyperionInternationalPhoneNumberPicker(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DpayHyperionInternationalPhoneNumberPicker(final Context context, final AttributeSet attrs, final int defaultStyle) {
        super(context, attrs, defaultStyle);
        initView(context);
    }

    private String getDialCodeText(final String dialCode) {
        // For a dial code of "44", the value is the placeholder resource formatted with "44". Null
        // or "" gives the empty string.
        return Strings.isNullOrEmpty(dialCode) ? EMPTY_STRING : getContext().getString(StringResources.dsl_country_code_placeholder, dialCode);
    }

    private void initView(final Context context) {
        this.countries = Lists.newArrayList();
        // Skipped in the layout editor. Input type TYPE_NULL keeps the keyboard from typing into
        // the field, so only a dialog choice sets its text.
        if (!isInEditMode()) {
            editText.setInputType(InputType.TYPE_NULL);
            attachListeners(getContext());
        }
        // The inner EditText is hidden from screen readers. The description comes from
        // getContentDescriptionForEditText instead.
        setEditTextImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        final Drawable drawable = getResources().getDrawable(DrawableResources.gray_down_arrow);
        final ImageView arrow = new ImageView(context);
        arrow.setImageDrawable(drawable);
        arrow.setBackgroundResource(android.R.color.transparent);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.RIGHT_OF, editTextLayout.getId());
        // setMargins takes pixels, so this gap changes with screen density.
        params.setMargins(0, 0, 35, 0);
        arrow.setLayoutParams(params);
        editTextLayout.addView(arrow);
    }

    private void attachListeners(final Context context) {

        editText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                // Opens on finger lift only. Returning false lets the EditText still handle the
                // touch and take focus.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    // The isShowing check stops a second show when touch and focus both fire for
                    // the same tap.
                    if (titleDialog != null && !titleDialog.isShowing()) {
                        final InputMethodManager imm =
                                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        titleDialog.show();
                        // If this moves focus, the focus listener runs, finds the dialog already
                        // showing and does not reopen it.
                        editText.requestFocus();
                    }
                }

                return false;
            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                // Base focus handling runs first, on both gain and loss.
                onInputFocusChanged();

                if (hasFocus) {
                    if (titleDialog != null && !titleDialog.isShowing()) {
                        final InputMethodManager imm =
                                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        titleDialog.show();
                        editText.requestFocus();
                    }
                }
                // The caller's listener runs after the dialog logic, for both gain and loss.
                if (editTextOnFocusChangeListener != null) {
                    editTextOnFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });
    }

    /** {@inheritDoc} */
    @Override
    protected int getEditTextImportantForAccessibilityOnFocus() {
        return View.IMPORTANT_FOR_ACCESSIBILITY_NO;
    }

    /**
     * Add a {@link SelectionListener}.
     *
     * @param listener is a {@link SelectionListener} who wants to receive the changes in the selected Item.
     *
     */
    public void addSelectionListener(final SelectionListener listener) {
        if (selectionChangeListeners != null) {
            selectionChangeListeners.add(listener);
        }
    }

    /**
     * Set a list of {@link PhoneNumberCountry} for populating the dialog
     *
     * @param countries is the list of {@link PhoneNumberCountry}.
     * @param title     is the {@link String} title for the dialog
     */
    public void setCountries(final List<PhoneNumberCountry> countries, final String title) {
        // A null list throws NullPointerException with the localized message. An empty list is
        // accepted and gives an empty dialog.
        Preconditions.checkNotNull(countries, getContext().getString(StringResources.dsl_international_phone_numbers_empty_list_error));

        this.countries = countries;

        // Each call rebuilds the adapter and dialog. The current selection is kept even when it is
        // not in the new list.
        adapter = new CountryAdapter(getContext(), this.countries);

        // Custom layout for the dialog title.

        final TextView dialogTitleView =
                (TextView) LinearLayout.inflate(getContext(), LayoutResources.view_picker_phone_title, null);

        dialogTitleView.setText(title);

        final AlertDialog.Builder builder =
                new AlertDialog.Builder(getContext());
        builder.setCustomTitle(dialogTitleView);

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Text and selectedCountry are set before listeners run, so getSelectedCountry
                // returns the new country inside callbacks.
                setSelection(which);
                notifySelectionChanged();
                dialog.dismiss();
            }
        });

        titleDialog = builder.create();
        // Any dismissal, by choosing or cancelling, moves accessibility focus back to this view
        // after the configured delay.
        titleDialog.setOnDismissListener(di -> restoreAccessibilityFocus(di));
    }

    private void restoreAccessibilityFocus(final DialogInterface dialog) {
        AccessibilityUtil.getInstance(getContext()).focusViewDelayed(DpayHyperionInternationalPhoneNumberPicker.this, getResources()
                .getInteger(IntegerResources.accessibility_delay_to_focus));
    }

    private void notifySelectionChanged() {
        if (selectionChangeListeners != null) {
            for (final SelectionListener listener : selectionChangeListeners) {
                // Listeners receive null after reset.
                listener.onSelectionChanged(selectedCountry);
            }
        }
    }

    private void setSelection(final int position) {
        selectedCountry = countries.get(position);
        // Does not notify listeners. Only a dialog choice and reset do.
        editText.setText(getDialCodeText(selectedCountry.getDialCode()));
    }

    @Override
    public void reset() {
        super.reset();
        // Listeners are always notified here, even when nothing was selected.
        selectedCountry = null;
        notifySelectionChanged();
    }

    /**
     *
     * Return the current selected {@link PhoneNumberCountry}. It can be <code>null</code> if no one has been selected.
     */
    public PhoneNumberCountry getSelectedCountry() {
        return selectedCountry;
    }

    /**
     * Set the {@link View.OnFocusChangeListener} to be invoked when the focus changes on the internal EditText
     * component.
     *
     * @param editTextOnFocusChangeListener
     *            The callback that will run.
     */
    public void setEditTextOnFocusChangeListener(final View.OnFocusChangeListener editTextOnFocusChangeListener) {
        this.editTextOnFocusChangeListener = editTextOnFocusChangeListener;
    }

    /** {@inheritDoc} */
    @Override
    protected String getContentDescriptionForEditText() {
        // With no countries the base description is used, even if a country is still selected.
        if (countries != null && !countries.isEmpty() && selectedCountry != null) {
            // Reads the raw dial code, not the formatted field text.
            return selectedCountry.getDialCode();
        }

        return super.getContentDescriptionForEditText();
    }

    /** {@inheritDoc} */
    @Override
    protected void refreshAccessibility() {
        // Intentionally left empty.
    }

    /** {@inheritDoc} */
    @Override
    protected void appendFieldTypeAccessibilityInfo(final AccessibilityDescriptionBuilder accessibilityInfo) {
        // Uses the default info rather than the base field-type info, then adds the picker
        // wording.
        super.appendDefaultAccessibilityInfo(accessibilityInfo);
        accessibilityInfo.appendResource(StringResources.accessibility_picker_text_field);
    }

    /**
     * Sets the selected {@link PhoneNumberCountry} from the ones provided in
     * {@code setCountries(List<PhoneNumberCountry>, String)}
     *
     * @param country
     *            a {@link PhoneNumberCountry} <b>selected</b>.
     */
    public void setSelectedCountry(final PhoneNumberCountry country) {
        // Matches by equals. If the country is not in the list, or setCountries has not run,
        // nothing changes. Listeners are never notified.
        int i = 0;
        for (; i < countries.size(); i++) {
            if (countries.get(i).equals(country)) {
                setSelection(i);
                break;
            }
        }
    }

    /**
     * Sets the selected {@link PhoneNumberCountry} by the Country Code from the ones provided in
     * {@code setCountries(List<PhoneNumberCountry>, String)}
     *
     * @param countryCode the {@link String} with the Country Code to look for in the {@link PhoneNumberCountry} list.
     *
     */
    public void setSelectedCountryByCountryCode(final String countryCode) {
        for (final PhoneNumberCountry country : countries) {
            // Case-insensitive, and the first match wins. A null code matches nothing.
            if (country.getCountryCode().equalsIgnoreCase(countryCode)) {
                setSelectedCountry(country);
                break;
            }
        }
    }

    /**
     * Sets the selected {@link PhoneNumberCountry} by the Dial Code from the ones provided in
     * {@code setCountries(List<PhoneNumberCountry>, String)}
     *
     * @param diaCode the {@link String} with the Dial Code to look for in the {@link PhoneNumberCountry} list.
     *
     */
    public void setSelectedCountryByDialCode(final String diaCode) {
        for (final PhoneNumberCountry country : countries) {
            // When several countries share a dial code, the first one in list order is selected.
            if (country.getDialCode() != null && country.getDialCode().equalsIgnoreCase(diaCode)) {
                setSelectedCountry(country);
                break;
            }
        }
    }
}
