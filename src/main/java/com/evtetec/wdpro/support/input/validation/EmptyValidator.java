package com.evtetec.wdpro.support.input.validation;

/**
 * Accepts any input that holds more than blank space: the check of a required field.
 */
public class EmptyValidator extends BaseValidator {

    @Override
    public boolean validate(String inputText) {
        return inputText != null && !inputText.trim().isEmpty();
    }
}
