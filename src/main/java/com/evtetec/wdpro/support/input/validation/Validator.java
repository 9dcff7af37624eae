package com.evtetec.wdpro.support.input.validation;

/**
 * A single pass or fail check on input text; it carries no error message itself.
 */
public interface Validator {

    /**
     * Performs the validation logic on the given input text.
     *
     * @param inputText
     *            the input text to validate
     * @return true if the input text passes the validation logic, false
     *         otherwise
     */
    boolean validate(String inputText);

}
