/*
 * Custom checkbox that inflates a layout holding an inner CheckBox and delegates text, font,
 * enabled and checked state to it. It builds its own spoken description in a fixed order: checked
 * state, label, role, optional position, then a required marker. setChecked and accessibility
 * click events also announce the new state. Clicks on the wrapper toggle the inner box, and the
 * inner box's checked changes are forwarded to one external listener. XML attributes are read
 * once, during construction, after the inner views exist.
 */
package com.evtetec.wdpro.support.accessibility;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import com.evtetec.wdpro.support.views.DisneyLinkMovementMethod;

import app.di2.DrawableIds;
import app.di2.FontIds;
import app.di2.ViewIds;
import app.di2.LayoutIds;
import app.di2.StringIds;
import com.evtetec.wdpro.support.R;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import app.media.ViewUtils;
import app.media.AccessibilityHelper;

import fonts.FontHelper;

/**
 * Custom check box.
 */
public class DisneyCheckBox extends RelativeLayout implements CompoundButton.OnCheckedChangeListener,
        View.OnClickListener {

    /**
     * Found in initView right after inflation; every delegating method depends on it being
     * non-null.
     */
    private CheckBox checkBox;
    /**
     * When set, it replaces the visible text as the label part of getContentDescription; null
     * falls back to getText().
     */
    private CharSequence contentDescription;
    /**
     * Zero-based position; -1 means none, and it is announced only when totalItems is at least 2.
     */
    private int componentPosition = -1;
    private int totalItems = 0;
    /**
     * Assigned only when accessibility is not fully enabled; otherwise it stays null and
     * setMovementMethodListener does nothing.
     */
    private DisneyLinkMovementMethod disneyCheckBoxLinkMovementMethod;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public DisneyCheckBox(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no default style attribute is applied.
        this(context, attrs, 0);
    }

    public DisneyCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    static void announceFromAccessibilityEvent(DisneyCheckBox disneyCheckBox) {
        disneyCheckBox.announceCheckedState();
    }

    private String getCheckedDescription(boolean isChecked) {
        if (isChecked) {
            return getResources().getString(StringIds.accessibility_checkbox_checked);
        }
        // Return not selected when checkbox unchecked
        return getResources().getString(StringIds.accessibility_checkbox_not_checked);
    }

    private void initView(AttributeSet attrs) {
        // Inflation must come first: the findViewById call and applyAttributes below both need the
        // inner CheckBox.
        inflate(getContext(), LayoutIds.view_disney_checkbox, this);
        // Fully support accessibility for this view and its children.
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        checkBox = findViewById(ViewIds.cb_accessibility);
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setAccessibilityDelegate(new AccessibilityDelegate() {
            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                // The state is announced on every click event of the inner box, before the default
                // population runs.
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    DisneyCheckBox.announceFromAccessibilityEvent(DisneyCheckBox.this);
                }
                super.onPopulateAccessibilityEvent(host, event);
            }
        });
        // The cast assumes getInstance returns a DisneyLinkMovementMethod.
        if (!AccessibilityHelper.getInstance(getContext()).isFullyEnabled()) {
            disneyCheckBoxLinkMovementMethod = (DisneyLinkMovementMethod) DisneyLinkMovementMethod.getInstance();
            checkBox.setMovementMethod(disneyCheckBoxLinkMovementMethod);
        }
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DisneyCheckBox);
        setPosition(typedArray.getInt(R.styleable.DisneyCheckBox_position, -1));
        setTotalItems(typedArray.getInt(R.styleable.DisneyCheckBox_totalItems, 0));
        // Uses the silent setter so that building the view from XML does not speak a state.
        setCheckedWithOutTalk(typedArray.getBoolean(R.styleable.DisneyCheckBox_checked, false));
        String text = typedArray.getString(R.styleable.DisneyCheckBox_text);
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        }
        int style = typedArray.getResourceId(R.styleable.DisneyCheckBox_textStyle, -1);
        if (style != -1) {
            setTextStyle(style);
        }
        // Falls back to the roman font when no font attribute is given.
        setTypeface(typedArray.getResourceId(R.styleable.DisneyCheckBox_font, FontIds.twdc_font_roman));
        CharSequence spannedText = typedArray.getString(R.styleable.DisneyCheckBox_spannedText);
        if (!TextUtils.isEmpty(spannedText)) {
            setSpannedText(ViewUtils.htmlToSpanned(spannedText.toString()));
        }
        CharSequence contentDescription = typedArray.getString(R.styleable.DisneyCheckBox_contentDescription);
        if (!TextUtils.isEmpty(contentDescription)) {
            this.contentDescription = contentDescription;
        }
        CharSequence spannedContentDescription = typedArray
                .getString(R.styleable.DisneyCheckBox_spannedContentDescription);
        // Read after the plain description, so when both attributes are set the HTML-parsed one
        // wins.
        if (!TextUtils.isEmpty(spannedContentDescription)) {
            this.contentDescription = ViewUtils.htmlToSpanned(spannedContentDescription.toString());
        }
        int drawableResId = typedArray.getResourceId(R.styleable.DisneyCheckBox_drawableLeft,
                DrawableIds.selector_chkbox);
        checkBox.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(getResources(), drawableResId, null), null, null, null);
        // Wrapper click handling is on unless the attribute turns it off.
        if (typedArray.getBoolean(R.styleable.DisneyCheckBox_onClickEnabled, true)) {
            setOnClickListener(this);
        }
        setEnabled(typedArray.getBoolean(R.styleable.DisneyCheckBox_android_enabled, true));
        // Releases the TypedArray; no attribute may be read after this line.
        typedArray.recycle();
    }

    @Override
    public CharSequence getContentDescription() {
        // For example, a checked box labelled "Agree*" at position 0 of 3 yields the checked
        // string, "Agree", the checkbox role, position 1 of 3, then the required marker.
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(getContext());
        CharSequence desc = contentDescription == null ? getText() : contentDescription;
        String actualContent = ViewUtils.buildHyperlinkAnnouncement(checkBox.getContext(), desc);
        // When you set a checked state, that state NEEDS to go first in a list of TalkBack content.
        // If the string has an asterisk("*") for a mandatory field, check for asterisk in the
        // line before parsing
        boolean asteriskFound = actualContent.contains("*");

        builder.appendText(getCheckedDescription(checkBox.isChecked()));
        // The regex escape removes every asterisk; the cast assumes htmlToSpanned returns a
        // Spannable.
        builder.appendSpannable((Spannable) ViewUtils.htmlToSpanned(actualContent.replaceAll("\\*", "")));
        builder.appendStringResource(StringIds.accessibility_checkbox);
        // With one item, or no position set, the position is left out of the description.
        if ((componentPosition != -1) && (totalItems >= 2)) {
            builder.appendPosition(componentPosition + 1, totalItems);
        }
        if (asteriskFound) {
            // When adding asterisk field marker with a ContentDescriptionBuilder, add
            // asterisk string LAST.
            builder.appendStringResource(StringIds.accessibility_required_for_asterisk);
        }
        return builder.toString();
    }

    public int getNumberOfItems() {
        return totalItems;
    }

    public int getPosition() {
        return componentPosition;
    }

    public CharSequence getText() {
        return checkBox.getText();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }

    @Override
    public void onClick(View view) {
        // Goes through setChecked, so a wrapper click both announces and, via the inner box,
        // reaches checkedChangeListener.
        setChecked(!checkBox.isChecked());
    }

    public void setCheckBoxWidth(int width) {
        // Relies on the layout params that inflation gave the inner box.
        ViewGroup.LayoutParams layoutParams = checkBox.getLayoutParams();
        layoutParams.width = width;
        checkBox.setLayoutParams(layoutParams);
    }

    /**
     * Sets the checked state
     *
     * @param isChecked true if the check box is is checked
     */
    public void setChecked(boolean isChecked) {
        setCheckedWithOutTalk(isChecked);
        // The announcement runs after the state is set, so it speaks the new state.
        announceCheckedState();
    }

    /**
     * Sets the checked state without announcement
     *
     * @param isChecked true if the check box is is checked
     */
    public void setCheckedWithOutTalk(boolean isChecked) {
        // Only the announcement is skipped; CompoundButton still notifies the listener if the
        // state actually changes.
        checkBox.setChecked(isChecked);
    }

    /**
     * Sets the content description
     *
     * @param contentDescription the content description for accessibility
     */
    @Override
    public void setContentDescription(CharSequence contentDescription) {
        // Stored for getContentDescription instead of being passed to super; null restores the
        // text fallback.
        this.contentDescription = contentDescription;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Both wrapper and inner box are updated so that clicks and visuals agree.
        checkBox.setEnabled(enabled);
    }

    public void setMovementMethodListener(DisneyLinkMovementMethod.OnLinkListener onLinkListener) {
        if (disneyCheckBoxLinkMovementMethod != null) {
            disneyCheckBoxLinkMovementMethod.setOnLinkListener(onLinkListener);
        }
    }

    /**
     * Sets the checked change listener
     *
     * @param checkedChangeListener the listener to notify when the checked state changes
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public void setPosition(int position) {
        componentPosition = position;
    }

    public void setSpannedText(Spanned text) {
        checkBox.setText(text);
        // The font is refreshed after each text change, in setText as well.
        FontHelper.refreshFont(checkBox);
    }

    /**
     * @param text sets the text
     */
    public void setText(CharSequence text) {
        checkBox.setText(text);
        FontHelper.refreshFont(checkBox);
    }

    public void setTextStyle(int style) {
        ViewUtils.applyTextAppearance(checkBox, style);
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public void setTypeface(int fontId) {
        checkBox.setTypeface(FontHelper.getTypeface(getContext(), fontId));
    }

    private void announceCheckedState() {
        // Reads the current state at call time rather than taking it as an argument.
        announceForAccessibility(getCheckedDescription(checkBox.isChecked()));
    }
}
