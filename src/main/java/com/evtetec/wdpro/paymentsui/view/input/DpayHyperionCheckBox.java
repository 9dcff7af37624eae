/*
 * Wraps an inflated CheckBox in a RelativeLayout so the whole row can be tapped, styled from XML
 * attributes and announced to screen readers as a single unit. Tapping the layout toggles the
 * inner box through setChecked, which also speaks the new state. The inner box's change callback
 * is forwarded to one external listener. getContentDescription builds the spoken text on each call
 * from the checked state, the label, the checkbox role, an optional "n of total" position and a
 * required hint triggered by an asterisk.
 */
package com.evtetec.wdpro.paymentsui.view.input;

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

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.font.FontUtil;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.util.TextUtil;
import com.evtetec.wdpro.support.views.DisneyLinkMovementMethod;

public class DpayHyperionCheckBox extends RelativeLayout implements CompoundButton.OnCheckedChangeListener,
		View.OnClickListener {

	/**
	 * Zero-based position within a group; -1 means no position is spoken.
	 */
	private int componentPosition = -1;
	/**
	 * Group size; a position is spoken only when this is at least 2.
	 */
	private int totalItems = 0;
	private CheckBox checkBox;
	/**
	 * Only set when TalkBack was off at construction, otherwise null, so link listeners are
	 * ignored in that case.
	 */
	private DisneyLinkMovementMethod disneyCheckBoxLinkMovementMethod;
	/**
	 * Overrides the label for speech; null falls back to the checkbox text.
	 */
	private CharSequence contentDescription;
	private CompoundButton.OnCheckedChangeListener checkedChangeListener;

	public DpayHyperionCheckBox(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DpayHyperionCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	private void announceCheckedState() {
		announceForAccessibility(getCheckedStateText(checkBox.isChecked()));
	}

	private String getCheckedStateText(boolean isChecked) {
		return getResources()
				.getString(
						isChecked ? R.string.accessibility_checkbox_checked : R.string.accessibility_checkbox_not_checked);
	}

	/**
	 * Inflation must come first because findViewById and every attribute setter rely on checkBox
	 * being present.
	 */
	private void init(AttributeSet attrs) {
		inflate(getContext(), R.layout.view_disney_checkbox, this);
		setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);

		checkBox = (CheckBox) findViewById(R.id.cb_accessibility);
		checkBox.setOnCheckedChangeListener(this);

		// Let's make the announcement happen just when the user clicks on it.
		checkBox.setAccessibilityDelegate(new View.AccessibilityDelegate() {
			@Override
			public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
				// Other event types pass through unchanged, so focus or selection does not repeat
				// the state.
				if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
					announceCheckedState();
				}
				super.onPopulateAccessibilityEvent(host, event);
			}
		});

		// With TalkBack on, links are left inactive and the whole text is read as one label.
		if (!AccessibilityUtil.getInstance(getContext()).isTalkBackEnabled()) {
			disneyCheckBoxLinkMovementMethod = (DisneyLinkMovementMethod) DisneyLinkMovementMethod.getInstance();
			checkBox.setMovementMethod(disneyCheckBoxLinkMovementMethod);
		}

		applyAttributes(attrs);
	}

	/**
	 * Each attribute has a fallback: no position, zero items, unchecked, medium font, the hyperion
	 * selector drawable, click enabled and enabled.
	 */
	private void applyAttributes(AttributeSet attrs) {
		TypedArray attributes = getContext()
				.obtainStyledAttributes(attrs, R.styleable.DisneyCheckBox);
		setPosition(attributes.getInt(R.styleable.DisneyCheckBox_position, -1));
		setTotalItems(attributes.getInt(R.styleable.DisneyCheckBox_totalItems, 0));
		// The silent setter keeps inflation from announcing the initial state.
		setCheckedWithOutTalk(attributes.getBoolean(R.styleable.DisneyCheckBox_checked, false));
		String text = attributes.getString(R.styleable.DisneyCheckBox_text);
		if (!TextUtils.isEmpty(text)) {
			setText(text);
		}
		int textStyle = attributes.getResourceId(R.styleable.DisneyCheckBox_textStyle, -1);
		if (textStyle != -1) {
			setTextStyle(textStyle);
		}
		setTypeface(attributes.getResourceId(R.styleable.DisneyCheckBox_font, R.font.inspire_medium));
		// Applied after plain text, so when both attributes are present the HTML-formatted text
		// replaces it.
		String spannedText = attributes.getString(R.styleable.DisneyCheckBox_spannedText);
		if (!TextUtils.isEmpty(spannedText)) {
			setSpannedText(TextUtil.fromHtml(spannedText.toString()));
		}
		String contentDesc = attributes.getString(R.styleable.DisneyCheckBox_contentDescription);
		if (!TextUtils.isEmpty(contentDesc)) {
			contentDescription = contentDesc;
		}
		// Checked after the plain description, so the spanned one wins when both are given.
		String spannedContentDesc = attributes.getString(R.styleable.DisneyCheckBox_spannedContentDescription);
		if (!TextUtils.isEmpty(spannedContentDesc)) {
			contentDescription = TextUtil.fromHtml(spannedContentDesc.toString());
		}
		int drawableResId = attributes.getResourceId(R.styleable.DisneyCheckBox_drawableLeft, R.drawable.selector_chkbox_hyperion);
		checkBox.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawableResId), null, null, null);

		// When false, tapping the row outside the box does not toggle it.
		if (attributes.getBoolean(R.styleable.DisneyCheckBox_onClickEnabled, true)) {
			setOnClickListener(this);
		}

		setEnabled(attributes.getBoolean(R.styleable.DisneyCheckBox_android_enabled, true));

		attributes.recycle();
	}

	/**
	 * Parts are appended in a fixed order: state, label with asterisks removed, role, position and
	 * required hint. Example: text "Accept terms*", checked, position 0 of 3 gives the checked
	 * phrase, "Accept terms", the checkbox role, position 1 of 3, then the required phrase.
	 */
	@Override
	public CharSequence getContentDescription() {
		ContentDescriptionBuilder stringBuilder = new ContentDescriptionBuilder(getContext());
		CharSequence contentDescription = this.contentDescription != null ? this.contentDescription : getText();
		String text = TextUtil.toPlainString(checkBox.getContext(), contentDescription);
		// The asterisk is detected before it is stripped, so it is replaced by a spoken "required"
		// phrase instead of being read aloud.
		boolean asterisk = text.contains("*");
		stringBuilder.appendState(getCheckedStateText(checkBox.isChecked()));

		stringBuilder.appendSpannable((Spannable) TextUtil.fromHtml(text.replaceAll("\\*", "")));

		stringBuilder.appendResource(R.string.accessibility_checkbox);
		if (componentPosition != -1 && totalItems >= 2) {
			// Talkback for checkboxes starts at 1 not 0
			stringBuilder.appendPosition(componentPosition + 1, totalItems);
		}
		if (asterisk) {
			stringBuilder.appendResource(R.string.accessibility_required_for_asterisk);
		}
		return stringBuilder.toString();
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

	/**
	 * The inner box's change callback then reaches the external listener if the state actually
	 * flips.
	 */
	@Override
	public void onClick(View v) {
		setChecked(!checkBox.isChecked());
	}

	/**
	 * The width is applied to the box's existing layout params, so pixel values and the
	 * MATCH_PARENT or WRAP_CONTENT constants both work.
	 */
	public void setCheckBoxWidth(int width) {
		ViewGroup.LayoutParams layoutParams = checkBox.getLayoutParams();
		layoutParams.width = width;
		checkBox.setLayoutParams(layoutParams);
	}

	/**
	 * Announces even when the state does not change.
	 */
	public void setChecked(boolean isChecked) {
		setCheckedWithOutTalk(isChecked);
		announceCheckedState();
	}

	/**
	 * Still notifies the external listener through onCheckedChanged when the state flips.
	 */
	public void setCheckedWithOutTalk(boolean isChecked) {
		checkBox.setChecked(isChecked);
	}

	/**
	 * Only stores the value; speech text is built in getContentDescription, and null restores the
	 * text fallback.
	 */
	@Override
	public void setContentDescription(CharSequence contentDescription) {
		this.contentDescription = contentDescription;
	}

	/**
	 * The inner box is disabled too, so it cannot be toggled on its own.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		checkBox.setEnabled(enabled);
	}

	public void setMovementMethodListener(DisneyLinkMovementMethod.OnLinkListener listener) {
		if (disneyCheckBoxLinkMovementMethod != null) {
			disneyCheckBoxLinkMovementMethod.setOnLinkListener(listener);
		}
	}

	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
		this.checkedChangeListener = checkedChangeListener;
	}

	public void setPosition(int componentPosition) {
		this.componentPosition = componentPosition;
	}

	/**
	 * The font is reapplied after each text change.
	 */
	public void setSpannedText(Spanned text) {
		checkBox.setText(text);
		FontUtil.applyFont(checkBox);
	}

	public void setText(CharSequence text) {
		checkBox.setText(text);
		FontUtil.applyFont(checkBox);
	}

	public void setTextStyle(int resId) {
		TextUtil.setTextStyle(checkBox, resId);
	}

	public void setTotalItems(int totalItems) {
		this.totalItems = totalItems;
	}

	public void setTypeface(int value) {
		checkBox.setTypeface(FontUtil.getTypeface(getContext(), value));
	}
}
