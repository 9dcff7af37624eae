package com.evtetec.wdpro.support.input.filter;

/**
 * Filter to accept only alphanumeric and space;
 */
public class AlphanumericTextFilter extends TextFilter {

    @Override
    protected boolean isCharAllowed(char character) {
        // Tabs and newlines are not space characters, so they are rejected here.
        return Character.isLetterOrDigit(character) || Character.isSpaceChar(character);
    }
}
