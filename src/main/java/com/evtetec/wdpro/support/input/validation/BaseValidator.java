/*
 * Holds the two error messages that concrete validators share, a visible one and an accessibility
 * one. Subclasses supply validate, and callers read or replace either message through the getters
 * and setters.
 */
package com.evtetec.wdpro.support.input.validation;

public abstract class BaseValidator implements Validator {

    /**
     * Stays null unless its setter is called, because neither constructor assigns it.
     */
    protected String accessibilityErrorMessage;
    protected String errorMessage;

    protected BaseValidator() {}

    protected BaseValidator(final String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getAccessibilityErrorMessage() {
        return accessibilityErrorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setAccessibilityErrorMessage(final String accessibilityErrorMessage) {
        this.accessibilityErrorMessage = accessibilityErrorMessage;
    }

    public void setErrorMessage(final String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
