package com.evtetec.wdpro.support.input;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * This component allows to pick up the date in a EditText with a DatePicker.
 */

@SuppressWarnings("PMD")
public class DatePickerTextField extends AbstractFloatLabelTextField {

	private static final Locale DEFAULT_LOCALE = Locale.US;

	private DatePickerDialog datePickerDialog;
	private Calendar currentDate;
	private Calendar minDate;
	private Calendar maxDate;
	private Calendar defaultDate;
	private SimpleDateFormat simpleDateFormat;
	private String format;
	private Context context;
	private String title;
	private Set<DatePickerDialog.OnDateSetListener> listeners;
	private boolean onlyPastDays = false;
	private DialogInterface.OnShowListener onShowListener;
	private DatePicker.OnDateChangedListener onChangedListener;
	private DatePickerDialog.OnDateSetListener onSetListener;

	/**
	 * Additional constructor receiving the context and parameters, used
	 * internally.
	 *
	 * @param context
	 *        the context that instantiates this component.
	 * @param attrs
	 *        the attributes that apply to this component.
	 */
	public DatePickerTextField(Context context, AttributeSet attrs) {
		super(context, attrs);
		// In edit mode nothing below runs, so the dialog, format and listener set stay null there.
		if (!isInEditMode()) {
			// TYPE_NULL keeps the keyboard from editing the text; dates arrive only through the
			// dialog.
			editText.setInputType(InputType.TYPE_NULL);
			format = "MMMM dd, yyyy";
			simpleDateFormat = new SimpleDateFormat(format, DEFAULT_LOCALE);
			listeners = new HashSet<>();
			enableDatePicker(context);
		}
	}

	/**
	 * The listeners must exist before createDatePickerDialog, which hands onSetListener and
	 * onChangedListener to the dialog.
	 */
	private void enableDatePicker(final Context context) {
		this.context = context;
		onShowListener = new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				DatePicker datePicker = datePickerDialog.getDatePicker();
				if (datePicker != null) {
					disablePositiveButton(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
				}
			}
		};

		onChangedListener = new DatePicker.OnDateChangedListener() {
			@Override
			public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				disablePositiveButton(year, monthOfYear, dayOfMonth);
			}
		};

		onSetListener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				if (view.isShown()) {
					Calendar calendar = getCurrentDate();

					calendar.set(Calendar.YEAR, year);
					calendar.set(Calendar.MONTH, monthOfYear);
					calendar.set(Calendar.DATE, dayOfMonth);

					// updateText also rebuilds the dialog, so it next opens on the new date.
					updateText();
					if (listeners != null) {
						for (DatePickerDialog.OnDateSetListener listener : listeners) {
							listener.onDateSet(view, year, monthOfYear, dayOfMonth);
						}
					}
				}
			}
		};

		if (datePickerDialog == null) {
			createDatePickerDialog(context);
		}

		editText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (MotionEvent.ACTION_UP == event.getAction()) {
					// Touches right of the clear icon's left edge clear the text instead of
					// opening the dialog; e.g. width 600, padding 20, icon 48 gives x > 532.
					if (event.getX() > (editText.getWidth() - editText.getPaddingRight() - imgCloseButton
							.getIntrinsicWidth())) {
						editText.setText("");
						showClearButton(!editText.getText().toString().isEmpty());
					} else {
						if (!datePickerDialog.isShowing()) {
							InputMethodManager inputManager = (InputMethodManager) context
									.getSystemService(Context.INPUT_METHOD_SERVICE);

							inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
							// Reopens on the last chosen date; while currentDate is null the
							// dialog keeps its own date.
							updateDialogDate(currentDate);

							datePickerDialog.show();
							editText.requestFocus();
						}
					}
				}
				// Returning false lets the EditText still handle the touch itself.
				return false;
			}
		});
	}

	/**
	 * The picked day keeps the current time of day, so past days and normally today enable the
	 * positive button, while future days disable it.
	 */
	private void disablePositiveButton(int year, int monthOfYear, int dayOfMonth) {
		Button setButton = datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE);
		if (setButton != null) {
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.YEAR, year);
			cal.set(Calendar.MONTH, monthOfYear);
			cal.set(Calendar.DATE, dayOfMonth);
			setButton.setEnabled(cal.before(Calendar.getInstance()));
		}
	}

	/**
	 * Builds a new dialog from the stored fields each time, replacing any dialog given to
	 * setDatePickerDialog; min, max, default date and title are reapplied, so earlier setters
	 * survive the rebuild.
	 */
	private void createDatePickerDialog(Context context) {
		Calendar calendar = getCurrentDate();

		datePickerDialog = new DatePickerDialog(context, onSetListener,
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

		datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);

		// Past-day mode checks the positive button both when the dialog opens and on every date
		// change.
		if (onlyPastDays) {
			datePickerDialog.getDatePicker().init(
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH), onChangedListener);
			datePickerDialog.setOnShowListener(onShowListener);
		}

		if (minDate != null) {
			datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
		}

		if (maxDate != null) {
			datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
		}

		if (defaultDate != null) {
			datePickerDialog.updateDate(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH),
					defaultDate.get(Calendar.DAY_OF_MONTH));
		}

		if (title != null) {
			datePickerDialog.setTitle(title);
		}

		/**
		 * Preventing inner components of the DatePickerDialog to hold focus
		 */
		datePickerDialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
	}

	public void setDatePickerTitle(String title) {
		this.title = title;
		createDatePickerDialog(context);
	}

	private void updateText() {
		editText.setText(simpleDateFormat.format(getCurrentDate().getTime()));
		createDatePickerDialog(context);
	}

	/**
	 * Specifies the minimum date to select in the DatePicker Dialog
	 *
	 * @param minDate a Calendar instance with the minimum selectable date.
	 */
	public void setMinDate(Calendar minDate) {
		this.minDate = minDate;
		// Stored as well as applied, so later rebuilds keep the limit; a null argument throws.
		datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
	}

	/**
	 * Specifies the maximum date to select in the DatePicker Dialog
	 *
	 * @param maxDate a Calendar instance with the maximum selectable date.
	 */
	public void setMaxDate(Calendar maxDate) {
		this.maxDate = maxDate;
		datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
	}

	/**
	 * Specifies the default date in DatePicker Dialog
	 *
	 * @param defaultDate a Calendar instance with the default date value.
	 */
	public void setDefaultDate(Calendar defaultDate) {
		this.defaultDate = defaultDate;
		// Both fields share the caller's Calendar, and picking a date mutates it, so the caller's
		// object and defaultDate move too.
		this.currentDate = defaultDate;
		updateDialogDate(this.currentDate);
	}

	public void setOnlyPastDays(boolean onlyPastDays) {
		this.onlyPastDays = onlyPastDays;
		createDatePickerDialog(context);
	}

	/**
	 * Return the string date format currently applied to this component.
	 *
	 * @return the string date format.
	 */

	public String getFormat() {
		return format;
	}

	/**
	 * Change the string date format using valid format patterns.
	 *
	 * @param format
	 *        a string date format.
	 */

	public void setFormat(String format) {
		this.format = format;
		// Only later text updates use the new pattern; text already shown keeps the old one.
		simpleDateFormat = new SimpleDateFormat(format, DEFAULT_LOCALE);
	}

	/**
	 * Gets the encapsulated DatePickerDialog instance that launch this picker.
	 * Don't modify this object directly, it's under component control.
	 *
	 * @return a DatePickerDialog instance.
	 */
	public DatePickerDialog getDatePickerDialog() {
		return datePickerDialog;
	}

	/**
	 * Sets a custom DatePickerDialog dialog, this may include custom stylings
	 * in order to quickly integrate with visual guidelines.
	 *
	 * @param datePickerDialog
	 *        a DatePickerDialog instance.
	 */
	public void setDatePickerDialog(DatePickerDialog datePickerDialog) {
		// The touch handler shows whichever dialog is stored at tap time, and the next rebuild
		// replaces this one.
		this.datePickerDialog = datePickerDialog;
	}

	public void addOnSetListener(DatePickerDialog.OnDateSetListener listener) {
		if (listener != null) {
			// Kept in a HashSet, so a listener added twice is notified once, in no fixed order.
			listeners.add(listener);
		}
	}

	private void updateDialogDate(Calendar calendar) {
		if (calendar != null) {
			datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
		}
	}

	private Calendar getCurrentDate() {
		if (currentDate == null) {
			// Created on first use as now, using the US locale's calendar.
			currentDate = Calendar.getInstance(DEFAULT_LOCALE);
		}
		return this.currentDate;
	}

}
