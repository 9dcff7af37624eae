package com.evtetec.wdpro.support.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.annotation.FontRes;
import androidx.annotation.StyleRes;
import androidx.core.content.res.ResourcesCompat;

import com.evtetec.hkdlprofile.utils.CustomTypefaceSpan;
import com.evtetec.wdpro.support.R;

import java.util.List;

public class DisneyFonts {

    public static Typeface getTypeface(Context context, @FontRes int font) {
        return ResourcesCompat.getFont(context, font);
    }

    public static Typeface getAvenirHeavyTypeface(Context context) {
        return getTypeface(context, R.font.avenir_heavy);
    }

    public static Typeface getAvenirRomanTypeface(Context context) {
        return getTypeface(context, R.font.avenir_roman);
    }

    public static Typeface getAvenirBlackTypeface(Context context) {
        return getTypeface(context, R.font.avenir_black);
    }

    /**
     * Return a spannable string that has been styled according to the input attributes.
     *
     * @param context {@link Context}
     * @param text to add to the spannable string
     * @param fontStyle style resource holding the text size and text color to use
     * @param fontTypeface {@link android.graphics.Typeface} to use in the SpannableString
     * @return spannable string
     * @see DisneyFontCustomString
     * @see CustomTypefaceSpan
     * @see DisneyFonts#createSpannableStringBuilder(Context, List)
     */
    public static SpannableString getStyledSpannableString(Context context, String text, @StyleRes int fontStyle, Typeface fontTypeface) {
        // Indices 0 and 1 below follow the order of this attribute array. The array must be
        // recycled after the values are read.
        TypedArray fontAttributes = context.obtainStyledAttributes(fontStyle, new int[] {android.R.attr.textSize, android.R.attr.textColor});
        // A style without these attributes gives size 0 px and color 0, which is fully
        // transparent.
        int fontSize = fontAttributes.getDimensionPixelSize(0, 0);
        int color = fontAttributes.getColor(1, 0);
        fontAttributes.recycle();

        SpannableString spannableString = new SpannableString(text);
        // The typeface and size spans are EXCLUSIVE_INCLUSIVE, so text typed at the end picks them
        // up. The color span is EXCLUSIVE_EXCLUSIVE, so it does not.
        spannableString.setSpan(new CustomTypefaceSpan("", fontTypeface), 0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(fontSize), 0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Create a spannable string builder from a List of disney custom font strings
     *
     * @param context in which to apply the styles
     * @param disneyFonts List of custom font strings
     * @return full spannable string
     * @see DisneyFontCustomString
     * @see DisneyFonts#getStyledSpannableString(Context, String, int, Typeface)
     */
    public static SpannableStringBuilder createSpannableStringBuilder(Context context, List<DisneyFontCustomString> disneyFonts) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Each piece is styled on its own, and its spans keep their own ranges when appended.
        for(DisneyFontCustomString disneyFont : disneyFonts) {
            spannableStringBuilder.append(getStyledSpannableString(context, disneyFont.getText(),
                    disneyFont.getFontStyle(), disneyFont.getFontTypeface()));
        }
        return spannableStringBuilder;
    }

    public static void removeUnderlines(TextView tv) {
        tv.setText(removeLinkUnderlines(tv.getText()));
    }

    public static Spannable removeLinkUnderlines(CharSequence text) {
        return removeLinkUnderlines(text, null, null);
    }

    /**
     *
     * Remove links underlines and makes them clickable with custom listener
     * @param text Text to remove links underlines
     * @param customUrls List of URLs that needs to be customized with extra listener
     * @param onCustomUrlClickListener listener, this listener will be invoked when user press any link from the List customUrls
     * @return Spannable with clickable links
     */
    public static Spannable removeLinkUnderlines(CharSequence text, List<String> customUrls, URLSpanNoUnderline.OnCustomUrlClickListener onCustomUrlClickListener) {
        // valueOf returns the same instance when the text already is a SpannableString, so its
        // spans are edited in place.
        SpannableString spannable = SpannableString.valueOf(text);
        URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);

        for (URLSpan span : urlSpans) {
            // The bounds must be read before removeSpan; after removal the span reports no
            // position.
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);

            // The URL must match exactly. Only matching links get the custom listener; every other
            // link keeps the default click.
            if (customUrls != null && customUrls.contains(span.getURL())){
                span = new URLSpanNoUnderline(span.getURL(), onCustomUrlClickListener);
            } else {
                span = new URLSpanNoUnderline(span.getURL());
            }

            // Flags of 0 replace whatever flags the original span had.
            spannable.setSpan(span, start, end, 0);
        }

        return spannable;
    }
}
