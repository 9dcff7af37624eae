package com.evtetec.wdpro.ticket_sales_ui.fragments;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;

import com.evtetec.wdpro.ticket_sales_lib.business.Price;

/**
 * This object is responsible for formatting the price based on currency
 */
public final class DisplayPriceFormatter {

	/**
	 * This will format a price's display with an addition string
	 * @param price the price that needs to be displayed
	 * @param additionalText the additional text to append to the price
	 * @return a formatted display
	 */
	public static SpannableString formatDisplayPriceAndExtraText(Price price, String additionalText) {
		String unformattedDisplayString = price.getDisplayPrice() + additionalText;
		return formatDisplayPrice(price, unformattedDisplayString);
	}


	/**
	 * This will format a price's display
	 * @param price the price that needs to be displayed
	 * @return a formatted display
	 */
	public static SpannableString formatDisplayPrice(Price price) {
		String unformattedDisplayString = price.getDisplayPrice();
		return formatDisplayPrice(price, unformattedDisplayString);
	}

	private static SpannableString formatDisplayPrice(Price price, String unformattedDisplayString) {
		SpannableString spannableStringPrice = null;
		if (price.getCurrency().getCurrencyCode().equals("USD")) {

			spannableStringPrice = new SpannableString(unformattedDisplayString);

			// The first "." starts the span, so USD display strings are expected to contain one.
			// Appended text follows the price, so the first "." is the price's decimal point.
			int decimalStartingIndex = unformattedDisplayString.indexOf(".");

			// Both spans run to the end, so for "$12.50 each" the ".50 each" part is raised and
			// drawn at half size.
			spannableStringPrice.setSpan(new RaisedSpan(2.7), decimalStartingIndex,
					unformattedDisplayString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			spannableStringPrice.setSpan(new RelativeSizeSpan(0.5f), decimalStartingIndex,
					unformattedDisplayString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		}

		// Non-USD prices come back as plain unstyled text.
		if (spannableStringPrice == null) {
			spannableStringPrice = new SpannableString(unformattedDisplayString);
		}
		return spannableStringPrice;
	}


	/**
	 * Raises the text above the baseline by a fraction of the font ascent
	 */
	public static class RaisedSpan extends MetricAffectingSpan {

		private final double baselineShiftFactor;

		public RaisedSpan(double baselineShiftFactor) {
			this.baselineShiftFactor = baselineShiftFactor;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// ascent() is negative, so the shift moves text up; an ascent of -27 with factor 2.7
			// gives -10.
			ds.baselineShift += (int) (ds.ascent() / baselineShiftFactor);
		}

		@Override
		public void updateMeasureState(TextPaint ds) {
			// Measurement gets the same shift as drawing so the layout accounts for the raised
			// text.
			ds.baselineShift += (int) (ds.ascent() / baselineShiftFactor);
		}

	}

}
