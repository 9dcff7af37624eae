package com.evtetec.wdpro.support.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.evtetec.wdpro.support.R;

/**
 * The screens' header: a toolbar with the navigation icon, the screen title (a switcher, so a new
 * title can animate in), a container for views on the right, a divider below, and an overlay that
 * can fade the header out while the screen under it is disabled.
 */
public class TaltaTo extends LinearLayout {

    private final Toolbar toolbar;
    private final TextSwitcher headerViewTitle;
    private final ViewGroup rightViewContainer;
    private final View dividerView;
    private final View opacityOverlay;
    private CharSequence headerTitle;
    @ColorInt
    private Integer navigationIconColor;

    public TaltaTo(Context context) {
        this(context, null);
    }

    public TaltaTo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.taltato_header, this, true);
        toolbar = findViewById(R.id.snowball_toolbar);
        headerViewTitle = findViewById(R.id.taltato_title);
        rightViewContainer = findViewById(R.id.taltato_right_container);
        dividerView = findViewById(R.id.snowball_header_hr);
        opacityOverlay = findViewById(R.id.taltato_opacity_overlay);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public TextSwitcher getHeaderViewTitle() {
        return headerViewTitle;
    }

    public ViewGroup getRightViewContainer() {
        return rightViewContainer;
    }

    public View getDividerView() {
        return dividerView;
    }

    public CharSequence getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(CharSequence title) {
        headerTitle = title;
        headerViewTitle.setText(title);
    }

    /** Shows the title. */
    public void show() {
        headerViewTitle.setVisibility(VISIBLE);
    }

    /** Hides the title; the toolbar and its navigation icon stay. */
    public void hide() {
        headerViewTitle.setVisibility(INVISIBLE);
    }

    /** The title's description for accessibility, read as a heading. */
    public void setTitleContentDescription(CharSequence contentDescription) {
        headerViewTitle.setContentDescription(contentDescription);
        ViewCompat.setAccessibilityHeading(headerViewTitle, true);
    }

    public void setScreenTitleContentDescriptionWithoutHeading(CharSequence contentDescription) {
        headerViewTitle.setContentDescription(contentDescription);
        ViewCompat.setAccessibilityHeading(headerViewTitle, false);
    }

    /** Moves accessibility focus to the title, so it is read first on a new screen. */
    public void requestTitleFocus() {
        headerViewTitle.setFocusable(true);
        headerViewTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public void addRightView(View view) {
        rightViewContainer.removeAllViews();
        rightViewContainer.addView(view);
    }

    public void setNavigationIcon(@DrawableRes int icon) {
        setNavigationIcon(getContext().getDrawable(icon));
    }

    public void setNavigationIcon(Drawable icon) {
        if (icon != null && navigationIconColor != null) {
            icon = icon.mutate();
            icon.setColorFilter(navigationIconColor, PorterDuff.Mode.SRC_IN);
        }
        toolbar.setNavigationIcon(icon);
    }

    /** Shows the toolbar's up (back) arrow; the screen sets what a tap on it does. */
    public void setUpNavigationDrawer(Activity activity) {
        DrawerArrowDrawable arrow = new DrawerArrowDrawable(activity);
        arrow.setProgress(1f);
        setNavigationIcon(arrow);
    }

    /** Tints the navigation icon, now and when it is set again. */
    public void setNavigationIconColor(@ColorInt int color) {
        navigationIconColor = color;
        Drawable icon = toolbar.getNavigationIcon();
        if (icon != null) {
            icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /** Covers the header with the overlay at the given opacity (0 to 1). */
    public void showOpacityOverlay(float alpha) {
        opacityOverlay.setAlpha(alpha);
        opacityOverlay.setVisibility(VISIBLE);
    }

    public void hideOpacityOverlay() {
        opacityOverlay.setVisibility(GONE);
    }
}
