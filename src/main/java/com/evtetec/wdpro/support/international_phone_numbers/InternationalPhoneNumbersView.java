/*
 * A composite form with home and mobile phone number fields, each paired with a country code
 * picker, all inflated from one layout. The constructor finds the child views, turns on
 * phone-keypad input and live formatting for both number fields, and gathers the four fields into
 * a set for validation. It then reads a styled attribute to decide which container sits below the
 * other. Other methods read or set the numbers and selected countries, show or hide sections,
 * reset everything, and build a spoken summary of validation errors.
 */
package com.evtetec.wdpro.support.international_phone_numbers;

import android.content.Context;
import android.content.res.TypedArray;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import app.di2.LayoutIds;
import app.di2.StringIds;
import app.di2.ViewIds;

import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.ValidatedTextField;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

public class InternationalPhoneNumbersView extends FrameLayout {

    /**
     * A hash set, so the fields are visited in no fixed order. That includes the order of error
     * messages in the spoken summary.
     */
    private Set<ValidatedTextField> fieldsToValidate;
    private LinearLayout containerHomeNumber;
    private LinearLayout containerMobileNumber;
    private FloatLabelTextField tvHomeNumber;
    private InternationalPhoneNumberPicker pickerHomeNumber;
    private FloatLabelTextField tvMobileNumber;
    private InternationalPhoneNumberPicker pickerMobileNumber;
    private TextView tvTitle;

    public InternationalPhoneNumbersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InternationalPhoneNumbersView(Context context, AttributeSet attrs, int theme) {
        super(context, attrs, theme);
        initializeViews(attrs);
    }

    private void initializeViews(AttributeSet attrs) {
        // Attaches the layout to this view, which the findViewById calls below depend on.
        inflate(getContext(), LayoutIds.view_international_phone_number, this);

        tvTitle = (TextView) findViewById(ViewIds.dsl_phone_numbers_title);

        containerHomeNumber = (LinearLayout) findViewById(ViewIds.container_home_phone_number);
        containerMobileNumber = (LinearLayout) findViewById(ViewIds.container_mobile_phone_number);

        tvHomeNumber = (FloatLabelTextField) findViewById(ViewIds.fltf_home_phone_number);
        // TYPE_CLASS_PHONE brings up a phone keypad. The formatting watcher then inserts
        // separators while the user types.
        tvHomeNumber.getEditText()
                .setInputType(InputType.TYPE_CLASS_PHONE);
        tvHomeNumber.getEditText()
                .addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        tvMobileNumber = (FloatLabelTextField) findViewById(ViewIds.fltf_mobile_phone_number);
        tvMobileNumber.getEditText()
                .setInputType(InputType.TYPE_CLASS_PHONE);
        tvMobileNumber.getEditText()
                .addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        pickerHomeNumber = (InternationalPhoneNumberPicker) findViewById(ViewIds.picker_home_phone_number);
        pickerMobileNumber = (InternationalPhoneNumberPicker) findViewById(ViewIds.picker_mobile_phone_number);

        fieldsToValidate = Sets.newHashSet(Lists.newArrayList(tvHomeNumber,
                tvMobileNumber,
                pickerHomeNumber,
                pickerMobileNumber));

        // Both default style arguments are 0, so values come only from the XML attributes and the
        // theme.
        TypedArray a = getContext().getTheme()
                .obtainStyledAttributes(attrs,
                        R.styleable.InternationalPhoneNumbersView,
                        0,
                        0);

        // Defaults to true when the attribute is absent, which places mobile below home.
        if (a.getBoolean(R.styleable.InternationalPhoneNumbersView_display_home_number_first, true)) {
            layoutMobileBelowHome();
        } else {
            layoutHomeBelowMobile();
        }
        // The TypedArray is recycled once the single value has been read.
        a.recycle();
    }

    public void addMobileNumberTextWatcher(TextWatcher textWatcher) {
        tvMobileNumber.getEditText()
                .addTextChangedListener(textWatcher);
    }

    /**
     * Each text field is cleared and then told to show its validation status. Each picker's clear
     * also notifies its listeners with null.
     */
    public void resetFields() {
        tvMobileNumber.setText(null);
        tvMobileNumber.displayValidationStatus();
        tvHomeNumber.setText(null);
        tvHomeNumber.displayValidationStatus();
        pickerHomeNumber.clear();
        pickerMobileNumber.clear();
    }

    public void layoutMobileBelowHome() {
        // New RelativeLayout params replace the container's old ones, including any margins. The
        // BELOW rule takes effect only when the parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, ViewIds.container_home_phone_number);
        containerMobileNumber.setLayoutParams(layoutParams);
    }

    public void layoutHomeBelowMobile() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, ViewIds.container_mobile_phone_number);
        containerHomeNumber.setLayoutParams(layoutParams);
    }

    public void setMobileCountries(List<UICountry> countries, String title) {
        pickerMobileNumber.setCountries(countries, title);
    }

    public void setHomeNumberVisible(boolean visible) {
        // GONE hides the container so that it takes no space in the layout.
        this.containerHomeNumber.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public String getContentDescriptionForErrorMessages() {
        ContentDescriptionBuilder cdb = new ContentDescriptionBuilder(getContext());
        // For each invalid field, an alert prefix is added and then that field's error message.
        for (ValidatedTextField textField : fieldsToValidate) {
            if (!textField.isValid()) {
                cdb.appendResource(StringIds.accessibility_alert_prefix);
                cdb.appendText(textField.getErrorMessage());
            }
        }
        return cdb.toString();
    }

    public Collection<ValidatedTextField> getFieldsToValidate() {
        // Returns the internal set itself, not a copy.
        return fieldsToValidate;
    }

    public UICountry getHomeCountry() {
        return pickerHomeNumber.getSelectedCountry();
    }

    public String getHomeNumber() {
        // The returned text may include separators added by the formatting watcher.
        return tvHomeNumber.getEditText()
                .getText()
                .toString();
    }

    public FloatLabelTextField getHomeNumberField() {
        return tvHomeNumber;
    }

    public InternationalPhoneNumberPicker getHomeNumberPicker() {
        return pickerHomeNumber;
    }

    public String getMobileNumber() {
        // Like getHomeNumber, this may include formatting separators.
        return tvMobileNumber.getEditText()
                .getText()
                .toString();
    }

    public UICountry getMobileNumberCountry() {
        return pickerMobileNumber.getSelectedCountry();
    }

    public FloatLabelTextField getMobileNumberField() {
        return tvMobileNumber;
    }

    public InternationalPhoneNumberPicker getMobileNumberPicker() {
        return pickerMobileNumber;
    }

    public TextView getTextViewTitle() {
        return tvTitle;
    }

    /**
     * Show/hide mobile number, country and country code.
     *
     * @param visible
     *            whether to show the mobile number or not
     */
    public void setMobileNumberVisible(boolean visible) {
        this.containerMobileNumber.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Set the visibility state of the title view.
     *
     * @param visible
     *            whether to set the title visible or not
     */
    public void setTitleVisible(boolean visible) {
        this.tvTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setHomeNumber(String number) {
        tvHomeNumber.setText(number);
    }

    public void setMobileNumber(String number) {
        tvMobileNumber.setText(number);
    }

    /**
     * Set the title for this view
     * 
     * @param title
     *            the string to use as the title
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
