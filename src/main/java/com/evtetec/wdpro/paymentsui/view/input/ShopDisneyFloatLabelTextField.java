/*
 * Sets up a text field's keyboard input type from its data type, and adds a field-type phrase to
 * its accessibility description. The parent class does its own input setup first, then the switch
 * applies the settings for the NAME, TEXT, ALPHANUMERIC, NUMERIC and PASSWORD data types. Any
 * other data type keeps what the parent set.
 */
package com.evtetec.wdpro.paymentsui.view.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import com.evtetec.wdpro.support.SupportStringResources;
import com.evtetec.wdpro.support.accessibility.AccessibilityDescriptionBuilder;
import com.evtetec.wdpro.support.input.filter.AlphanumericInputFilter;

/**
 * Text field that configures its input type from its data type.
 */

public class ShopDisneyFloatLabelTextField extends PaymentTextField {
    
    

    public ShopDisneyFloatLabelTextField(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override 
    protected void setupInputType() {
        // Runs first so that each setInputType call below replaces the parent's input type rather
        // than being overwritten by it.
        super.setupInputType();
        switch (getDataType()) {
        case NAME:
            editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            break;
        case TEXT:
            editText.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            break;
        case ALPHANUMERIC:
            // The text input class is set here with flags. The filter below limits characters to
            // alphanumerics.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                    | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            // setFilters replaces the edit text's whole filter array, so after this call the
            // alphanumeric filter is the only filter on the field.
            applyAlphanumericFilter();
            break;
        case NUMERIC:
            getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            break;
        case PASSWORD:
            getEditText().setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Masks the characters shown on screen; the variation flag above only changes how the
            // keyboard treats the field.
            getEditText().setTransformationMethod(new PasswordTransformationMethod());
        default:
            break;
        }
    }
    
    private void applyAlphanumericFilter() {
        editText.setFilters(new InputFilter[] { new AlphanumericInputFilter() });
    }
    
    @Override
    protected void appendLeadingAccessibilityInfo(AccessibilityDescriptionBuilder accessibilityNodeInfo) {
        super.appendLeadingAccessibilityInfo(accessibilityNodeInfo);
        // Appended after the parent's leading info, so the field-type phrase comes after it in the
        // spoken description.
        accessibilityNodeInfo.appendTypeResource(SupportStringResources.accessibility_float_label_text_field);
    }

}
