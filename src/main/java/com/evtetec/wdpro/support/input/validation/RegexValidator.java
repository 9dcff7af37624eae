/*
 * Checks input against one regular expression compiled once at construction, and requires the
 * whole input to match.
 */
package com.evtetec.wdpro.support.input.validation;

import java.util.regex.Pattern;

public class RegexValidator extends BaseValidator {

    private Pattern pattern;

    public RegexValidator(final String regex) {
        // An invalid pattern fails here rather than at validation time.
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public boolean validate(String inputText) {
        // matches() needs the entire string to fit, so "\\d+" rejects "12a" even though "12" fits.
        return pattern != null ? pattern.matcher(inputText)
                .matches() : true;
    }
}
