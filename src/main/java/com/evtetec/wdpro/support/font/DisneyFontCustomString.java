package com.evtetec.wdpro.support.font;

import android.graphics.Typeface;

import androidx.annotation.StyleRes;

/**
 * A piece of text with the text appearance (size and colour) and the typeface it is shown in; see
 * {@link DisneyFonts#createSpannableStringBuilder}.
 */
public class DisneyFontCustomString {

    private final String text;
    @StyleRes
    private final int fontStyle;
    private final Typeface fontTypeface;

    public DisneyFontCustomString(String text, @StyleRes int fontStyle, Typeface fontTypeface) {
        this.text = text;
        this.fontStyle = fontStyle;
        this.fontTypeface = fontTypeface;
    }

    public String getText() {
        return text;
    }

    @StyleRes
    public int getFontStyle() {
        return fontStyle;
    }

    public Typeface getFontTypeface() {
        return fontTypeface;
    }
}
