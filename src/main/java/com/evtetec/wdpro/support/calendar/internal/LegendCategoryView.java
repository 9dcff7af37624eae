/*
 * Builds one legend entry, a colored box plus category text, by inflating legend_category_layout
 * into this horizontal LinearLayout. The constructor runs initView, which keeps the category
 * information, styles the box through setupBoxBackground and picks which text views to show from
 * textStyle. Only textStyle values 1 to 7 are handled, and any other value throws. selectBox sets
 * the box's selected state; LegendView calls it after matching entries by
 * getCalendarCategoryInformation.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evtetec.wdpro.support.R;
import calendar.CalendarUtils;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import app.media.ViewUtils;

/**
 * Layout that presents a legend category.
 */
public class LegendCategoryView extends LinearLayout {
    /**
     * Kept so LegendView can compare this entry with the category chosen in the month view.
     */
    private CalendarCategoryInformation calendarCategoryInformation;

    public LegendCategoryView(Context context, CalendarCategory calendarCategory, int textStyle) {
        super(context);
        initView(calendarCategory, textStyle);
    }

    public CalendarCategoryInformation getCalendarCategoryInformation() {
        return calendarCategoryInformation;
    }

    /**
     * Looks the box up on each call; when the box carries the selector from setupBoxBackground,
     * the selected state switches between the two drawables given to createSelectorDrawable.
     */
    public void selectBox(boolean selected) {
        FrameLayout legendCell = (FrameLayout) findViewById(R.id.box);
        legendCell.setSelected(selected);
    }

    private void initView(CalendarCategory calendarCategory, int textStyle) {
        LayoutInflater.from(getContext()).inflate(R.layout.legend_category_layout, this, true);
        TextView calendar_category_side_name_textview = (TextView) findViewById(R.id.side_text);
        TextView calendar_category_top_name_textview = (TextView) findViewById(R.id.top_text);
        TextView calendar_category_bottom_name_textview = (TextView) findViewById(R.id.bottom_text);
        TextView calendar_category_bottom_centered_name_textview = (TextView) findViewById(R.id.bottom_centered_text);
        RelativeLayout layoutTextView = (RelativeLayout) findViewById(R.id.layout_legend_category);

        calendarCategoryInformation = calendarCategory.getCalendarCategoryInformation();
        String categoryName = calendarCategoryInformation.getCategoryName();

		// The price may be null: styles 4 and 5 then show the name instead, and style 6 leaves out
		// its price line.
		SpannableString categoryPrice =	calendarCategoryInformation.getLegendFormattedPrice();

        // Box Status
        setupBoxBackground(calendarCategory);

        // Set the way label is showed
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));
        // Each style shows a different subset of the four text views; the earlier wrap-content
        // params stay in place for every style except 7.
        switch (textStyle) {
        case 1:
            calendar_category_side_name_textview.setVisibility(View.VISIBLE);
            calendar_category_side_name_textview.setText(categoryName);
            ViewUtils.applyTextAppearance(calendar_category_side_name_textview, R.style.Avenir_Heavy_B1_D);
            break;

        // Same as style 1 but with the bold text appearance.
        case 2:
            calendar_category_side_name_textview.setVisibility(View.VISIBLE);
            calendar_category_side_name_textview.setText(categoryName);
            ViewUtils.applyTextAppearance(calendar_category_side_name_textview, R.style.Avenir_Heavy_B1_D_Bold);
            break;

        // The price goes in the side view and the name in the top view.
        case 3:
            calendar_category_side_name_textview.setVisibility(View.VISIBLE);
            calendar_category_side_name_textview.setText(categoryPrice);
			ViewUtils.applyTextAppearance(calendar_category_side_name_textview, R.style.Avenir_Black_B1_Black);
            calendar_category_top_name_textview.setVisibility(View.VISIBLE);
            calendar_category_top_name_textview.setText(categoryName);
            break;

        // Bottom view shows the price in bold when present, otherwise the name in a smaller bold
        // style.
        case 4:
            calendar_category_bottom_name_textview.setVisibility(View.VISIBLE);

			if(categoryPrice != null){
				calendar_category_bottom_name_textview.setText(categoryPrice);
				ViewUtils.applyTextAppearance(calendar_category_bottom_name_textview, R.style.Avenir_Heavy_B1_D_Bold);
			} else {
				calendar_category_bottom_name_textview.setText(categoryName);
				ViewUtils.applyTextAppearance(calendar_category_bottom_name_textview, R.style.Avenir_Roman_C2_D_Bold);
			}

            break;

        // Same choice as style 4, but in the bottom-centered view.
        case 5:
            calendar_category_bottom_centered_name_textview.setVisibility(View.VISIBLE);

			if(categoryPrice != null){
				calendar_category_bottom_centered_name_textview.setText(categoryPrice);
				ViewUtils.applyTextAppearance(calendar_category_bottom_centered_name_textview, R.style.Avenir_Heavy_B1_D_Bold);
			} else {
				calendar_category_bottom_centered_name_textview.setText(categoryName);
				ViewUtils.applyTextAppearance(calendar_category_bottom_centered_name_textview, R.style.Avenir_Roman_C2_D_Bold);
			}

            break;

        // Side view shows the name; the bottom view appears only when a price exists.
        case 6:
            calendar_category_side_name_textview.setVisibility(View.VISIBLE);
            calendar_category_side_name_textview.setText(categoryName);
            ViewUtils.applyTextAppearance(calendar_category_side_name_textview, R.style.Avenir_Heavy_B1_D);

			if (categoryPrice != null) {
				ViewUtils.applyTextAppearance(calendar_category_bottom_name_textview, R.style.Avenir_Roman_C2_D);
				calendar_category_bottom_name_textview.setVisibility(View.VISIBLE);
				calendar_category_bottom_name_textview.setText(categoryPrice);
			}

            break;

        case 7:
            calendar_category_side_name_textview.setVisibility(View.VISIBLE);
            // Style 7 treats the category name as HTML markup.
            calendar_category_side_name_textview.setText(Html.fromHtml(categoryName));
            ViewUtils.applyTextAppearance(calendar_category_side_name_textview, R.style.Avenir_Roman_B3);

            layoutTextView.setGravity(Gravity.LEFT);
            // Zero width with weight 1 lets the entries in a horizontal row share its width
            // equally, replacing the wrap-content params set above.
            setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
            break;

        default:
            // Any textStyle outside 1 to 7 fails here during construction.
            throw new UnsupportedOperationException("The textStyleCategory is not valid");
        }

        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * If the box background value is a color resource, the box gets a selector built from a
     * stroked drawable and a solid color drawable of that color; otherwise the value is applied
     * directly as a background resource id.
     */
    private void setupBoxBackground(CalendarCategory calendarCategory) {
        View calendarBox = findViewById(R.id.box);
        int calendarBoxColor = calendarCategory.getBoxBackground();

        if (CalendarUtils.isColorValue(getContext(), calendarBoxColor)) {
            Drawable defaultDrawableBox = ViewUtils.createStrokedDrawable(getContext(), calendarBoxColor, calendarBoxColor,
                                                                  R.dimen.calendar_month_selected_date_stroke_width);
            final Drawable selectedDrawableBox = new ColorDrawable(ContextCompat.getColor(getContext(),
                                                                                          calendarBoxColor));

            Drawable drawableBox = ViewUtils.createSelectorDrawable(defaultDrawableBox, selectedDrawableBox);
            calendarBox.setBackground(drawableBox);
        } else {
            calendarBox.setBackgroundResource(calendarBoxColor);
        }
    }

}
