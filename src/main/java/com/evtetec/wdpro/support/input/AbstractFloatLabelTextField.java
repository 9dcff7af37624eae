package com.evtetec.wdpro.support.input;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The float-label field that picker fields (a date picker) build on; see {@link ValidatedTextField}.
 */
public class AbstractFloatLabelTextField extends ValidatedTextField {

    public AbstractFloatLabelTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
