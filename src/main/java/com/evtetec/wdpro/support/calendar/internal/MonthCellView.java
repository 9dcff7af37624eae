/*
 * Draws one grid cell by inflating month_cell_view into itself, and fails at construction if that
 * layout has no TextView with id month_cell_text_view. bind applies the background and selected
 * state first, then the text and its font style, then the accessibility label. For non-header
 * styles it also sets focusable and clickable. The style's background value is treated either as a
 * color, which builds a selector from two GradientDrawables, or as a drawable resource id.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import calendar.CalendarUtils;
import app.media.ViewUtils;

import dagger.internal.Preconditions;

public class MonthCellView extends ConstraintLayout {
	/**
	 * Field initializers run before the constructor body, so initialize already sees this layout
	 * id.
	 */
	private int monthCellViewLayoutResId = R.layout.month_cell_view;
	private TextView monthCellTextView;

	public MonthCellView(Context context) {
		super(context);
		initialize();
	}

	private void initialize() {
		inflate(getContext(), monthCellViewLayoutResId, /*root*/this);
		monthCellTextView = findViewById(R.id.month_cell_text_view);
		Preconditions.checkNotNull(monthCellTextView, "In the monthCellViewLayoutResId you need to include a "
			+ "TextView with id = month_cell_text_view");
	}

	public void bind(String text,String accessibilityDay,String accessibleSuffixText,boolean showCategoryName, CalendarDateStyle monthCellViewStyle, boolean selected) {
		stylize(monthCellViewStyle, selected);
		bindDayTextView(monthCellTextView, text, monthCellViewStyle, selected);
		setAccessibility(accessibilityDay, accessibleSuffixText, showCategoryName, monthCellViewStyle, selected);
		if (!monthCellViewStyle.isHeader()) {
			setFocusable(monthCellViewStyle.isFocusable());
			setClickable(monthCellViewStyle.isEnabled());
		}
	}

	private void stylize(CalendarDateStyle monthCellViewStyle, boolean selected) {
		// INVISIBLE rather than GONE keeps the cell's space, so the grid columns stay aligned.
		setVisibility(monthCellViewStyle.isVisible() ? View.VISIBLE : View.INVISIBLE);
		if (CalendarUtils.isColorValue(getContext(), monthCellViewStyle.getBackground())) {
			int backgroundColor = monthCellViewStyle.getBackground();
			// Falls back to white when the style's selection value is not a color.
			int selectionColor = CalendarUtils.isColorValue(getContext(), monthCellViewStyle.getSelectionColor()) ? monthCellViewStyle.getSelectionColor() : Color.WHITE;
			boolean filled = monthCellViewStyle.isSelectionFilled();

			setBackground(getColorBackground(backgroundColor, selectionColor, filled));
		} else{
			setBackground(ContextCompat.getDrawable(getContext(), monthCellViewStyle.getBackground()));
		}

		// Header cells never take the selected state.
		if(!monthCellViewStyle.isHeader()) {
			setSelected(selected);
		}
	}

	private void bindDayTextView(TextView textView, String text, CalendarDateStyle monthCellViewStyle, boolean selected) {
		textView.setText(text);
		setVisibility(monthCellViewStyle.isVisible() ? View.VISIBLE : View.INVISIBLE);
		int fontStyle = selected ? monthCellViewStyle.getSelectedFontStyle() : monthCellViewStyle.getFontStyle();
		ViewUtils.applyTextAppearance(textView, fontStyle);
	}

	private void setAccessibility(String accessibilityDay,String accessibleSuffixText,boolean showCategoryName, CalendarDateStyle monthCellViewStyle, boolean selected) {
		// Only focusable, non-header cells are exposed to accessibility services.
		setImportantForAccessibility(monthCellViewStyle.isFocusable() && !monthCellViewStyle.isHeader() ?
			View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);

		if (!monthCellViewStyle.isHeader()) {
			// With an empty day label the content description is left as it was.
			if (!TextUtils.isEmpty(accessibilityDay)) {
				ContentDescriptionBuilder contentDescriptionBuilder =
					new ContentDescriptionBuilder(getContext()).appendWithSeparator(accessibilityDay);
				if (showCategoryName) {
					contentDescriptionBuilder.appendWithSeparator(monthCellViewStyle.getCategoryName());
				}

				// The parts are appended in a fixed order: the day label, the optional category
				// name, the price, the style's suffix, the provider's suffix, and finally the
				// selectable and selected wording from describeDate.
				contentDescriptionBuilder
					.appendWithSeparator(monthCellViewStyle.getAccessibilityFormattedPrice())
					.appendWithSeparator(monthCellViewStyle.getAccessibilitySuffix())
					.appendWithSeparator(accessibleSuffixText);

				CalendarUtils.describeDate(contentDescriptionBuilder, monthCellViewStyle.isSelectable(), selected);
				setContentDescription(contentDescriptionBuilder.toString());
			}
			setFocusable(monthCellViewStyle.isFocusable());
		}
	}

	private Drawable getColorBackground(int backgroundColor, int selectionColor, boolean filled) {
		// Filled: the selection color with a white stroke. Not filled: the background color with a
		// selection-color stroke. For example, a gray background with a blue selection and filled
		// = false gives gray with a blue stroke. The secondary drawable is always the background
		// color with a white stroke.
		int mainColor = filled ? selectionColor : backgroundColor;
		int strokeColor = filled ? Color.WHITE : selectionColor;

		Drawable mainDrawable = getColorDrawable(mainColor, strokeColor);
		Drawable secondaryDrawable = getColorDrawable(backgroundColor, Color.WHITE);

		return ViewUtils.createSelectorDrawable(mainDrawable, secondaryDrawable);
	}

	private Drawable getColorDrawable(int color, int strokeColor) {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setColor(color);
		gradientDrawable.setStroke(getResources().getDimensionPixelSize(R.dimen.calendar_month_selected_date_stroke_width), strokeColor);
		// Uses the current size, which is zero until the view has been laid out.
		gradientDrawable.setSize(getWidth(), getHeight());
		return gradientDrawable;
	}
}
