package com.evtetec.wdpro.support.input;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The text field of the app's forms: a label that floats above the text, validators and an error
 * line; see {@link ValidatedTextField}.
 */
public class FloatLabelTextField extends AbstractFloatLabelTextField {

    public FloatLabelTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
