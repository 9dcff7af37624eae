package com.evtetec.wdpro.support.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.input.validation.BaseValidator;
import com.evtetec.wdpro.support.input.validation.Validator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A text field with a label above it and an error line below it. Its text is valid when it is
 * empty and empty is allowed, or when every validator accepts it. The error shows when the user
 * leaves the field (or, if asked, while typing in it), or when the screen asks the field for its
 * status; it is read out for accessibility unless that is turned off.
 */
public class ValidatedTextField extends LinearLayout {

    protected final TextView label;
    protected final EditText editText;
    protected final TextView errorView;
    /** The clear icon at the end of the field, shown while it holds text (see showClearButton). */
    protected final Drawable imgCloseButton;
    /** True once the field has had the focus. */
    protected boolean hadFirstFocus;

    private final List<Validator> validators = new ArrayList<>();
    private final List<OnFocusChangeListener> focusChangeListeners = new ArrayList<>();
    private final List<InputFilter> filters = new ArrayList<>();
    private CharSequence labelText;
    private String errorMessage;
    private String oneTimeError;
    private boolean emptyAllowed;
    private boolean notValidShownOnFocus;
    private boolean announceForAccessibilityOnError = true;

    public ValidatedTextField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValidatedTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        label = new TextView(context);
        editText = initializeEditText(context);
        errorView = new TextView(context);
        errorView.setTextColor(ContextCompat.getColor(context, R.color.banner_error));
        errorView.setVisibility(GONE);
        addView(label);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(errorView);
        imgCloseButton = ContextCompat.getDrawable(context, R.drawable.minus_icon);
        CharSequence hint = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
            hint = a.getText(0);
            a.recycle();
        }
        setLabel(hint);
        editText.setOnFocusChangeListener((v, hasFocus) -> onEditTextFocusChanged(v, hasFocus));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                oneTimeError = null;
                refreshFloatingLabel();
                if (notValidShownOnFocus && editText.hasFocus()) {
                    displayValidationStatus();
                }
                setContentDescriptionWithEditTextMessage();
            }
        });
        initializeAccessibility();
    }

    /** The edit text of the field; subclasses may give another kind. */
    protected EditText initializeEditText(Context context) {
        return new EditText(context);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setLabel(CharSequence text) {
        labelText = text;
        label.setText(text);
        editText.setHint(text);
        refreshFloatingLabel();
        setContentDescriptionWithEditTextMessage();
    }

    public void setLabelStyle(int style) {
        TextViewCompat.setTextAppearance(label, style);
    }

    public void setEditTextStyle(int style) {
        TextViewCompat.setTextAppearance(editText, style);
    }

    /** The label floats above the field while the field holds text; until then it is the hint. */
    public void refreshFloatingLabel() {
        label.setVisibility(TextUtils.isEmpty(editText.getText()) || TextUtils.isEmpty(labelText) ? INVISIBLE : VISIBLE);
    }

    public void addValidator(Validator validator) {
        validators.add(validator);
    }

    public void clearValidators() {
        validators.clear();
    }

    public void setEmptyAllowed(boolean emptyAllowed) {
        this.emptyAllowed = emptyAllowed;
        setContentDescriptionWithEditTextMessage();
    }

    public boolean isEmptyAllowed() {
        return emptyAllowed;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /** The message that tells why the text is refused (the refusing validator's, else the field's). */
    public String getErrorMessage() {
        return currentErrorMessage();
    }

    /** Shows the error while the user is typing in the field, not only once the field is left. */
    public void setIsNotValidShownOnFocus(boolean notValidShownOnFocus) {
        this.notValidShownOnFocus = notValidShownOnFocus;
    }

    public void setEnableAnnounceForAccessibilityOnError(boolean announce) {
        this.announceForAccessibilityOnError = announce;
    }

    public boolean isValid() {
        String text = getText();
        if (text.isEmpty()) {
            return emptyAllowed;
        }
        for (Validator validator : validators) {
            if (!validator.validate(text)) {
                return false;
            }
        }
        return true;
    }

    /** Checks the text and shows or hides the error accordingly; true when it is valid. */
    public boolean validate() {
        boolean valid = isValid();
        showNotValid(!valid);
        return valid;
    }

    public void displayValidationStatus() {
        validate();
    }

    /** Shows (or hides) the error of the first validator that refuses the text. */
    public void showNotValid(boolean show) {
        showError(show ? currentErrorMessage() : null, true);
    }

    /** Shows a message from outside (the server refused the value) until the text changes. */
    public void showOneTimeError(String message) {
        oneTimeError = message;
        showError(message, true);
    }

    public void addOnFocusChangeListener(OnFocusChangeListener listener) {
        focusChangeListeners.add(listener);
    }

    public void addFilter(InputFilter filter) {
        filters.add(filter);
        editText.setFilters(filters.toArray(new InputFilter[0]));
    }

    public void clearFilters() {
        filters.clear();
        editText.setFilters(new InputFilter[0]);
    }

    /** Empties the field and takes its error down. */
    public void clear() {
        editText.setText("");
        showError(null, true);
    }

    public void clearWithoutAnnouncingAccessibilityError() {
        editText.setText("");
        showError(null, false);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
    }

    protected void showClearButton(boolean show) {
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, show ? imgCloseButton : null, null);
    }

    /** Redraws the field for its current state (focus, error). */
    protected void updateBackground() {
        editText.refreshDrawableState();
    }

    protected boolean shouldDisplayErrorWhenHasNoFocus() {
        return true;
    }

    protected int getEditTextImportantForAccessibilityOnFocus() {
        return View.IMPORTANT_FOR_ACCESSIBILITY_YES;
    }

    protected void setEditTextImportantForAccessibility(int mode) {
        editText.setImportantForAccessibility(mode);
    }

    /** The label is read with the field, so it is not read on its own. */
    protected void initializeAccessibility() {
        label.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        setContentDescriptionWithEditTextMessage();
    }

    protected void appendAccessibilityTextAtTheBeginning(ContentDescriptionBuilder builder) {
        if (!TextUtils.isEmpty(labelText)) {
            builder.appendWithSeparator(labelText.toString());
        }
    }

    protected void appendAccessibilityTextBeforeValue(ContentDescriptionBuilder builder) {
    }

    protected void appendAccessibilityTextBeforeRequired(ContentDescriptionBuilder builder) {
        builder.appendWithSeparator(getContentDescriptionForEditText());
    }

    protected void appendAccessibilityTextAtTheEnd(ContentDescriptionBuilder builder) {
        if (!emptyAllowed) {
            builder.appendWithSeparator(R.string.accessibility_required_for_asterisk);
        }
    }

    protected String getContentDescriptionForEditText() {
        return getText();
    }

    /** Describes the field (label, value, required) for accessibility. */
    protected void setContentDescriptionWithEditTextMessage() {
        if (editText == null) {
            return;
        }
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(getContext());
        appendAccessibilityTextAtTheBeginning(builder);
        appendAccessibilityTextBeforeValue(builder);
        appendAccessibilityTextBeforeRequired(builder);
        appendAccessibilityTextAtTheEnd(builder);
        editText.setContentDescription(builder.toString());
    }

    private void onEditTextFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            hadFirstFocus = true;
            setEditTextImportantForAccessibility(getEditTextImportantForAccessibilityOnFocus());
        } else if (shouldDisplayErrorWhenHasNoFocus()) {
            displayValidationStatus();
        }
        updateBackground();
        for (OnFocusChangeListener listener : focusChangeListeners) {
            listener.onFocusChange(view, hasFocus);
        }
    }

    private String currentErrorMessage() {
        if (oneTimeError != null) {
            return oneTimeError;
        }
        String text = getText();
        for (Validator validator : validators) {
            if (!validator.validate(text) && validator instanceof BaseValidator
                    && ((BaseValidator) validator).getErrorMessage() != null) {
                return ((BaseValidator) validator).getErrorMessage();
            }
        }
        return errorMessage;
    }

    private void showError(String message, boolean announce) {
        boolean show = message != null;
        errorView.setText(message);
        errorView.setVisibility(show && !message.isEmpty() ? VISIBLE : GONE);
        updateBackground();
        if (show && !message.isEmpty() && announce && announceForAccessibilityOnError) {
            announceForAccessibility(message);
        }
    }
}
