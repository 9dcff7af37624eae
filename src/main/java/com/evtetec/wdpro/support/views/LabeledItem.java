/*
 * Base for items that show a text, a subtitle and a label. Each is resolved from a value set on
 * the item, or else from a string resource that the subclass names. Subclasses must supply the
 * text resource and build a navigation entry; the label and subtitle resources default to
 * StringIds.empty_string.
 */
package com.evtetec.wdpro.support.views;

import android.content.Context;

import com.evtetec.wdpro.valdelio.NavigationEntry;

import app.di2.StringIds;

public abstract class LabeledItem {

    protected String text;
    protected String subtitle;
    protected boolean textBold;
    protected boolean subtitleBold;

    @Deprecated
    public int getLegacyType() {
        return -1;
    };

    public String getText(Context context) {
        return resolveText(context);
    }

    public String getTypeName() {
        return this.getClass().getName();
    }

    public abstract NavigationEntry<?> createValdelioItem();

    public String resolveLabel(Context context){
        int iconLabel = getLabelResId();

        // Only the label treats empty_string as absent and returns null. resolveSubtitle and
        // resolveText pass their resource id to getString without this check.
        if (iconLabel != StringIds.empty_string) {
            return context.getString(iconLabel);
        }
        return null;
    }

    public int getLabelResId() {
        return StringIds.empty_string;
    }
    public boolean isSubtitleBold() {
        return subtitleBold;
    }

    public boolean isTextBold() {
        return textBold;
    }

    public String resolveSubtitle(Context context){
        return this.subtitle != null ? this.subtitle :  context.getString(getSubtitleResId());
    }

    public int getSubtitleResId() {
        return StringIds.empty_string;
    }

    public String resolveText(Context context){
        return this.text != null ? this.text : context.getString(getTextResId());
    }

    public abstract int getTextResId();
}
