package com.evtetec.wdpro.support.input.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * An input filter that drops, from what is typed or pasted, every character its subclass does not
 * allow.
 */
public abstract class TextFilter implements InputFilter {

    protected abstract boolean isCharAllowed(char character);

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        boolean dropped = false;
        for (int i = start; i < end; i++) {
            char character = source.charAt(i);
            if (isCharAllowed(character)) {
                kept.append(character);
            } else {
                dropped = true;
            }
        }
        // null accepts the input as it is.
        return dropped ? kept : null;
    }
}
