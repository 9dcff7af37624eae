package app.rating;

/**
 * Resource ids used by the rate-app dialog.
 */
public final class RateAppResourceIds {

	/** The title of the dialog. */
	public static int rate_app_dialog_title = 2132085665;

	/** The text for the positive button. */
	public static int rate_app_positive_btn = 2132085669;

	/** The text for the negative button. */
	public static int rate_app_negative_btn = 2132085667;
}
