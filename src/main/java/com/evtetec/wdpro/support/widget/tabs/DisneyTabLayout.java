/*
 * Tab bar that restyles the text in each tab's custom view as tabs are selected or unselected. The
 * constructor reads the styles from XML attributes and registers the layout as its own selection
 * listener; the callbacks then apply the matching text appearance. The setters replace the styles
 * for later selection events only.
 */
package com.evtetec.wdpro.support.widget.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.evtetec.wdpro.support.R;
import app.di2.StyleIds;
import app.di2.ViewIds;

public class DisneyTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {

    /**
     * Text appearance style resource for a selected tab; it stays 0 if the layout was built in
     * edit mode.
     */
    private int tabSelectedStyle;
    private int tabUnselectedStyle;
    private boolean showGrayBar;

    public DisneyTabLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readTabStyles(context, attrs, 0);
    }

    /**
     * The constructor always passes 0 for defStyle, so the default style comes only from the
     * attributes and the fallbacks.
     */
    private void readTabStyles(final Context context, final AttributeSet attrs, final int defStyle) {
        // In the layout editor preview nothing is read and no listener is added, so tab text is
        // never restyled.
        if (!isInEditMode()) {
            final TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
                    R.styleable.disneyTabLayout, defStyle, 0);
            // Both styles fall back to TabsTextAppearance when the attribute is missing.
            tabSelectedStyle = styledAttributes.getResourceId(R.styleable.disneyTabLayout_tab_selected_style,
                    StyleIds.TabsTextAppearance);
            tabUnselectedStyle = styledAttributes.getResourceId(R.styleable.disneyTabLayout_tab_unselected_style,
                    StyleIds.TabsTextAppearance);
            showGrayBar = styledAttributes.getBoolean(R.styleable.disneyTabLayout_tab_show_gray_bar, false);
            // The TypedArray must not be used after recycle, so every value is read first.
            styledAttributes.recycle();
            addOnTabSelectedListener(this);
        }
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        // Tabs without a custom view keep their default text styling.
        if (tab.getCustomView() != null) {
            // A custom view must contain a TextView with id tab_text, or the call to
            // setTextAppearance fails.
            final TextView tabTextView = (TextView) tab.getCustomView().findViewById(ViewIds.tab_text);
            tabTextView.setTextAppearance(tabSelectedStyle);
        }
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
        if (tab.getCustomView() != null) {
            final TextView tabTextView = (TextView) tab.getCustomView().findViewById(ViewIds.tab_text);
            tabTextView.setTextAppearance(tabUnselectedStyle);
        }
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
        // nothing to do
    }

    /**
     * Tabs that have already been styled keep their appearance until their next selection change.
     */
    public void setTabSelectedStyle(final int tabSelectedStyle) {
        this.tabSelectedStyle = tabSelectedStyle;
    }

    public void setTabUnselectedStyle(final int tabUnselectedStyle) {
        this.tabUnselectedStyle = tabUnselectedStyle;
    }
}
