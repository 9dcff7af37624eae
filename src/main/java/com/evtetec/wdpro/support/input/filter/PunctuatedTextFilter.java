/*
 * Accepts a character only if it is a letter, digit, Unicode space character, or one of the
 * punctuation marks listed in the matcher.
 */
package com.evtetec.wdpro.support.input.filter;

import com.google.common.base.CharMatcher;

public class PunctuatedTextFilter extends TextFilter {

    @Override
    protected boolean isCharAllowed(char character) {
        return Character.isLetterOrDigit(character)
                || Character.isSpaceChar(character)
                || CharMatcher.anyOf("()-#&\"';.,:/").matches(character);
    }

}
