/*
 * Renders terms and conditions as HTML in a scroll view, with an optional accept button that
 * reports acceptance to the target fragment and then pops the back stack. newInstance packs the
 * terms, button visibility, prior acceptance and web store id into the argument Bundle. onCreate
 * restores the terms from saved state or arguments, and onCreateView renders the terms and
 * registers a scroll listener. That listener and onVisible keep hasReachedBottom current, and the
 * button's click handler checks it. A click before the user scrolls to the bottom (and without
 * prior acceptance) shows a non-cancelable dialog, which is dismissed again on pause.
 */
package com.evtetec.wdpro.ticket_sales_ui.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evtetec.wdpro.ticket_sales_lib.business.WebStoreId;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.models.TermsAndConditions;
import com.evtetec.wdpro.ticket_sales_ui.R;
import com.evtetec.wdpro.ticket_sales_ui.message_controller.MessageController;
import com.evtetec.wdpro.ticket_sales_ui.message_controller.MessageControllerBuilder;
import com.evtetec.wdpro.ticket_sales_ui.utils.SafeLinkMovementMethod;

import java.util.List;

public class TicketSalesTermsAndConditionsFragment extends SalesBaseFragment {

	/**
	 * The target fragment must implement this, because onActivityCreated casts getTargetFragment()
	 * to it; any other target type throws ClassCastException there.
	 */
	public interface OnTermsAndConditionsAcceptedCallback {
		void onTermsAndConditionsAccepted(boolean accepted);
	}

	private static final String ARGS_TERMS_AND_CONDITIONS = "terms_and_conditions_args";
	private static final String EXTRA_BUTTON = "extra_button";
	private static final String EXTRA_TERMS_ACCEPTED = "extra_terms_accepted";
	private boolean shouldButtonBeVisible = false;
	private boolean hasTermsAndConditionsBeenAccepted = false;
	/**
	 * Starts false and is set only by evaluateHasReachedBottomOfScreen, so acceptance stays
	 * blocked until a scroll or onVisible has measured the content.
	 */
	private boolean hasReachedBottom;
	/**
	 * Kept so a dialog already showing can be dismissed before a new one is built and when the
	 * fragment pauses.
	 */
	private MessageController messageController;
	private OnTermsAndConditionsAcceptedCallback termsAndConditionsAcceptedCallback;
	private TermsAndConditions termsAndConditions;
	private ScrollView scrollView;
	private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
	private WebStoreId webStoreId;

	/**
	 * Callers should create the fragment this way, since onCreate throws when no terms are found
	 * in saved state or arguments.
	 */
	public static TicketSalesTermsAndConditionsFragment newInstance(final TermsAndConditions termsAndConditions,
			final boolean shouldButtonBeVisible, boolean hasTermsAndConditionsBeenAccepted, WebStoreId webStoreId) {
		final TicketSalesTermsAndConditionsFragment ticketSalesTermsAndConditionsFragment = new TicketSalesTermsAndConditionsFragment();
		final Bundle arguments = getArguments(termsAndConditions, shouldButtonBeVisible,
				hasTermsAndConditionsBeenAccepted, webStoreId);
		ticketSalesTermsAndConditionsFragment.setArguments(arguments);
		return ticketSalesTermsAndConditionsFragment;
	}

	protected static Bundle getArguments(final TermsAndConditions termsAndConditions, final boolean shouldButtonBeVisible,
			boolean hasTermsAndConditionsBeenAccepted, WebStoreId webStoreId) {
		final Bundle args = new Bundle();
		args.putSerializable(ARGS_TERMS_AND_CONDITIONS, termsAndConditions);
		args.putBoolean(EXTRA_BUTTON, shouldButtonBeVisible);
		args.putBoolean(EXTRA_TERMS_ACCEPTED, hasTermsAndConditionsBeenAccepted);
		// The web store id is stored under its own literal key and read back in onCreateView, not
		// in onCreate.
		args.putSerializable("key_web_store_id", webStoreId);
		return args;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle launchBundle = getArguments();
		// Saved state takes precedence over the launch arguments, so recreated instances use the
		// values written by onSaveInstanceState.
		if (savedInstanceState != null) {
			// Restore the saved view state.
			termsAndConditions = (TermsAndConditions) savedInstanceState.getSerializable(ARGS_TERMS_AND_CONDITIONS);
			shouldButtonBeVisible = savedInstanceState.getBoolean(EXTRA_BUTTON, false);
			hasTermsAndConditionsBeenAccepted = savedInstanceState.getBoolean(EXTRA_TERMS_ACCEPTED, false);
		} else if (launchBundle != null) {
			// First launch: read the values from the arguments.
			termsAndConditions = (TermsAndConditions) launchBundle.getSerializable(ARGS_TERMS_AND_CONDITIONS);
			shouldButtonBeVisible = launchBundle.getBoolean(EXTRA_BUTTON, false);
			hasTermsAndConditionsBeenAccepted = launchBundle.getBoolean(EXTRA_TERMS_ACCEPTED, false);
		}
		// Reached when neither bundle supplied terms, which also covers a missing arguments
		// Bundle.
		if (termsAndConditions == null) {
			throw new IllegalArgumentException("TicketSalesTermsAndConditionsFragment launched without arguments. "
					+ "Please use TicketSalesTermsAndConditionsFragment.newInstance() method.");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		webStoreId = (WebStoreId) getArguments().getSerializable("key_web_store_id");
		View view = inflater.inflate(R.layout.ticket_sales_fragment_terms_and_conditions, container, false);
		TextView termsTextView = (TextView) view.findViewById(R.id.terms_and_conditions_ticket_sales);
		FrameLayout acceptTermsButton = (FrameLayout) view.findViewById(R.id.terms_and_conditions_check_box_internal);
		// The text and button are set up from the argument Bundle directly, not from the fields
		// restored in onCreate.
		displayTermsAndConditions(termsTextView, acceptTermsButton);
		scrollView = (ScrollView) view.findViewById(R.id.terms_and_conditions_ticket_sales_Scroll_View);
		scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() {
				evaluateHasReachedBottomOfScreen();
			}
		};
		// Registered on the scroll view's tree observer, so the bottom check reruns on each
		// scroll; onDestroyView removes it.
		scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);

		return view;
	}

	@Override
	public void onDestroyView() {
		ViewTreeObserver observer = scrollView.getViewTreeObserver();
		// Removing a listener from an observer that is no longer alive throws
		// IllegalStateException, hence the check.
		if (observer.isAlive()) {
			observer.removeOnScrollChangedListener(scrollChangedListener);
		}
		super.onDestroyView();
	}

	@Override
	protected void onVisible() {
		evaluateHasReachedBottomOfScreen();
	}

	private void evaluateHasReachedBottomOfScreen() {
		// Grab the last child placed in the ScrollView, we need it to determinate the bottom position.
		View childView = scrollView.getChildAt(scrollView.getChildCount() - 1);
		// Example: child bottom 2000, height 800, scrollY 1200 gives diff 0 and counts as the
		// bottom; scrollY 1000 gives diff 200, which does not.
		int diff = (childView.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
		hasReachedBottom = diff <= 0;
	}

	@Override
	protected int getTitle() {
		return R.string.ticket_sales_terms_and_conditions_title;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A null target leaves the callback null, and then the accept button does nothing even
		// after scrolling to the bottom.
		termsAndConditionsAcceptedCallback = (OnTermsAndConditionsAcceptedCallback) getTargetFragment();
		ticketSalesAnalyticsHelper.initHelper(webStoreId);
		ticketSalesAnalyticsHelper.trackStateWithSTEM(getAnalyticsPageName(), getClass().getSimpleName(),
				ticketSalesAnalyticsHelper.getDefaultContext());
	}

	private void displayTermsAndConditions(TextView termsTextView, final FrameLayout acceptTermsButton) {
		final TermsAndConditions termsAndConditions = (TermsAndConditions) getArguments().getSerializable(
				ARGS_TERMS_AND_CONDITIONS);
		final boolean extraButton = getArguments().getBoolean(EXTRA_BUTTON, false);
		final boolean hasTermsAccepted = getArguments().getBoolean(EXTRA_TERMS_ACCEPTED, false);

		if (extraButton) {
			acceptTermsButton.setVisibility(View.VISIBLE);
			acceptTermsButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Acceptance is allowed if the terms were accepted before launch or the user
					// has scrolled to the end; the callback is told true and this fragment is
					// popped.
					if (hasTermsAccepted || hasReachedBottom) {
						if (termsAndConditionsAcceptedCallback != null) {
							termsAndConditionsAcceptedCallback.onTermsAndConditionsAccepted(true);
							getActivity().getSupportFragmentManager().popBackStack();
						}
					} else {
						// Any earlier dialog is dismissed first so repeated taps do not stack
						// dialogs.
						MessageController.MessageControllerUtil.dismissMessageController(messageController);
						MessageControllerBuilder builder = getMessageControllerBuilder();
						// setCancelable(false) forces the user to close the dialog with the OK
						// button.
						builder.setTitle(getString(R.string.ticket_sales_tc_read_full_header))
								.setMessage(getString(R.string.ticket_sales_tc_read_full_message)).setCancelable(false)
								.setPositiveButtonName(getString(R.string.common_ok));
						messageController = builder.build();
						messageController.show();
					}
				}
			});
		}

		CharSequence formattedTermsAndConditions = parsePolicies(termsAndConditions.getPolicies());
		termsTextView.setText(formattedTermsAndConditions);
		// A movement method is needed for the text view to act on touches over spans such as the
		// links produced by the HTML.
		termsTextView.setMovementMethod(SafeLinkMovementMethod.getInstance());
	}

	/**
	 * Joins the description texts of all policies and renders them as HTML.
	 */
	protected CharSequence parsePolicies(List<TermsAndConditions.Policy> policies) {
		// Description texts are joined with no separator, in policy order and then description
		// order; an empty policy list yields empty text.
		StringBuilder contentTermsAndConditions = new StringBuilder();
		for (TermsAndConditions.Policy policy : policies) {
			List<TermsAndConditions.Description> descriptions = policy.getDescriptions();
			for (TermsAndConditions.Description description : descriptions) {
				contentTermsAndConditions.append(description.getText());
			}
		}
		// The joined string is parsed as a single HTML document, so markup split across
		// descriptions still combines.
		return Html.fromHtml(contentTermsAndConditions.toString());
	}

	@Override
	public String getAnalyticsPageName() {
		return "commerce/tktsales/termsandconditions";
	}

	@Override
	public void onPause() {
		super.onPause();
		// Dismissing here keeps a dialog from outliving the paused fragment; messageController may
		// still be null if no dialog was ever shown.
		MessageController.MessageControllerUtil.dismissMessageController(messageController);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The web store id is not saved here; onCreateView always reads it from the arguments
		// instead.
		outState.putSerializable(ARGS_TERMS_AND_CONDITIONS, termsAndConditions);
		outState.putBoolean(EXTRA_BUTTON, shouldButtonBeVisible);
		outState.putBoolean(EXTRA_TERMS_ACCEPTED, hasTermsAndConditionsBeenAccepted);
	}
}
