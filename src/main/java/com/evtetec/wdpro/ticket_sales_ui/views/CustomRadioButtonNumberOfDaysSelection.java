/*
 * A selectable tile for a number-of-days choice showing the day count, an optional starting-from
 * minimum daily price, and a background behind the day number. Selecting it swaps text styles and
 * animates over 150 ms: the price block grows to 1.02 and the background scales from 0 to full
 * size, and deselecting reverses both. startPriceAnimation brings the price block in by sliding it
 * up and fading it in together, while hidePriceTextViews hides the block and its label instead.
 */
package com.evtetec.wdpro.ticket_sales_ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.ticket_sales_ui.R;

public class CustomRadioButtonNumberOfDaysSelection extends LinearLayout {

    private TextView daysNumberTextView;
    private TextView minimumTextPricePerDay;
    private TextView startingFromText;
    private LinearLayout priceLayout;
    private View numberOfDaysBackground;

    public CustomRadioButtonNumberOfDaysSelection(Context context, AttributeSet attrs) {
        super(context, attrs);
        View container = LayoutInflater.from(context).inflate(R.layout.ticket_sales_custom_radio_button_ticket_sales, this, true);
        daysNumberTextView = (TextView) container.findViewById(R.id.number_of_days_text_view);
        minimumTextPricePerDay = (TextView) container.findViewById(R.id.minimum_price_per_day_text_view);
        startingFromText = (TextView) container.findViewById(R.id.starting_from_text_view);
        priceLayout = (LinearLayout) container.findViewById(R.id.price_layout);
        numberOfDaysBackground = container.findViewById(R.id.number_of_days_background);
    }

    public void setNumberOfDays(String numberOfDays) {
        daysNumberTextView.setText(numberOfDays);
    }

    public void setMinimumTextPricePerDay(Spanned minimumPricePerDay) {
        minimumTextPricePerDay.setText(minimumPricePerDay);
        // Setting a price shows the starting-from label; the price block itself is made visible by
        // startPriceAnimation.
        startingFromText.setVisibility(VISIBLE);
    }

    public void hidePriceTextViews() {
        // GONE removes both views from the layout instead of leaving empty space.
        priceLayout.setVisibility(GONE);
        startingFromText.setVisibility(GONE);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            // Selected state uses the darker, bold text styles; the unselected branch switches
            // back to the lighter ones.
            startingFromText.setTextAppearance(getContext(), R.style.Avenir_Roman_C2_D);
            minimumTextPricePerDay.setTextAppearance(getContext(), R.style.Avenir_Roman_H4_D_Bold);
            priceLayout.animate().scaleX(1.02f).scaleY(1.02f).setDuration(150);
            numberOfDaysBackground.animate().scaleX(1).scaleY(1).setDuration(150);
        } else {
            startingFromText.setTextAppearance(getContext(), R.style.Avenir_Roman_C3_G);
            minimumTextPricePerDay.setTextAppearance(getContext(), R.style.Avenir_Roman_B2_G);
            priceLayout.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150);
            // Scaling to 0 hides the day background without changing its visibility, so selecting
            // again scales it back into view.
            numberOfDaysBackground.animate().scaleX(0).scaleY(0).setDuration(150);
        }
    }

    public void startPriceAnimation(final long startDelay) {
        // The slide and the fade share the same start delay, so they run in step.
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(priceLayout, View.TRANSLATION_Y, 75f, 0f);
        slideAnimator.setStartDelay(startDelay);
        slideAnimator.setDuration(250);
        ObjectAnimator fadIn = ObjectAnimator.ofFloat(priceLayout, View.ALPHA, 0f, 1f);
        fadIn.setStartDelay(startDelay);
        fadIn.setDuration(250);
        // Visibility is set to VISIBLE when the fade starts, so a block left GONE appears as it
        // fades in from alpha 0.
        fadIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                priceLayout.setVisibility(VISIBLE);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(fadIn, slideAnimator);
        animatorSet.start();
    }
}
