/*
 * Accepts an empty string, or a date in the US-locale "MMMM dd, yyyy" pattern that falls strictly
 * before the max date; unparseable text is logged and rejected.
 */
package com.evtetec.wdpro.support.input.validation;

import com.evtetec.wdpro.dlog.DLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MaxDateValidator extends BaseValidator {

	private Date maxDate;
	private SimpleDateFormat simpleDateFormat;

	public MaxDateValidator(Date maxDate) {
		this.maxDate = maxDate;
		simpleDateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
	}

	@Override
	public boolean validate(String input) {
		boolean result = false;
		if (input.isEmpty()) {
			result = true;
		} else {
			Date date;
			try {
				date = simpleDateFormat.parse(input);
			} catch (ParseException e) {
				DLog.e(e, "Check Date Input");
				return result;
			}
			// A date equal to maxDate fails, since before is strict.
			result = date.before(maxDate);
		}
		return result;
	}
}
