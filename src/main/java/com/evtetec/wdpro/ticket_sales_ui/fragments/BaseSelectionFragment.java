package com.evtetec.wdpro.ticket_sales_ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.ticket_sales_lib.business.DestinationId;
import com.evtetec.wdpro.ticket_sales_lib.business.WebStoreId;
import com.evtetec.wdpro.ticket_sales_lib.business.product.AffiliationType;
import com.evtetec.wdpro.ticket_sales_lib.business.product.ProductCategoryType;
import com.evtetec.wdpro.ticket_sales_lib.business.product.SelectedTicketProducts;
import com.evtetec.wdpro.ticket_sales_lib.business.product.TicketProductParameters;
import com.evtetec.wdpro.ticket_sales_lib.business.product.TicketProductServiceResponse;
import com.evtetec.wdpro.ticket_sales_ui.R;
import com.evtetec.wdpro.ticket_sales_ui.analytics.TicketSalesAnalyticsHelper;
import com.evtetec.wdpro.ticket_sales_ui.manager.LoginManager;
import com.evtetec.wdpro.ticket_sales_ui.manager.ProfileManager;
import com.evtetec.wdpro.ticket_sales_ui.message_controller.MessageController;
import com.evtetec.wdpro.ticket_sales_ui.message_controller.MessageControllerBuilder;
import com.evtetec.wdpro.ticket_sales_ui.product.manager.TicketSalesConfigManager;
import com.evtetec.wdpro.ticket_sales_ui.product.manager.TicketSalesFragmentDataManager;
import com.evtetec.wdpro.ticket_sales_ui.product.manager.TicketSalesFragmentDataRequestParameters;
import com.evtetec.wdpro.ticket_sales_ui.ui.providers.TicketSalesLayoutProvider;
import com.evtetec.wdpro.ticket_sales_ui.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.ticket_sales_ui.views.ProgressLoader;
import com.evtetec.wdpro.ticket_sales_ui.views.ProgressLoaderBlocking;
import com.evtetec.wdpro.ticket_sales_ui.views.ProgressLoaderNonBlocking;
import com.evtetec.wdpro.vendomatic.model.RemoteConfig;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.Map;

/**
 * Base fragment that contains common functionality and runtime handling for the retail shopping experience.
 *
 * The fragment is responsible for displaying a list which shows a list of products. Users can select their product then
 * proceed to checkout (if authenticated) or log in to checkout.
 *
 * The fragment makes a call to load all data necessary to populate the listview from network (server-side configuration
 * and product catalog service).
 */
public abstract class BaseSelectionFragment extends SalesBaseFragment {

	protected static final String KEY_PRODUCT_CATEGORY_TYPE = "key_product_category_type";

	public static final String KEY_WEB_STORE_ID = "key_web_store_id";

	public static final String KEY_SELLABLE_ON_DATE = "key_sellable_on_date";

	public static final String KEY_AFFILIATION_TYPE = "key_affiliation_type";

	public static final String KEY_DESTINATION_ID = "key_destination_id";

	public static final String KEY_SESSION_ID = "key_session_id";

	private static final String KEY_SELECTED_TICKET = "key_selected_ticket";

	private static final String KEY_SELECTED_TICKET_VIEW_LOCATION = "key_selected_ticket_view_location";

	public static final String KEY_PRODUCT_SERVICE_RESPONSE = "key_product_service_response";

	public static final String KEY_REMOTE_CONFIG_RESPONSE = "key_remote_config_response";

	private static final String TASK_FETCH_PROFILE = "TASK_FETCH_PROFILE";

	private static final String TASK_LOAD_FRAGMENT_DATA = "TASK_LOAD_FRAGMENT_DATA";

	/**
	 * Reasons for showing the sales down screen, deciding what message to show to the user
	 */
	public enum DownScreenReasons {
		/**
		 * Downscreen occurs when the sales has been disabled by the remote configuration
		 */
		TICKET_SALES_DISABLED,

		/**
		 * Downscreen occurs when the version of app is lower than the required version
		 */
		FORCE_UPGRADE_REQUIRED
	}

	private SalesActions actionListener;

	private TicketOptionListAdapter adapter;

	private TicketOptionListAdapter.CheckoutButtonListener checkoutButtonListener;

	private FlipCardAnimationUtils.FlippedViewVisibilityNotifier flippedViewVisibilityNotifier;

	private MessageController messageController;

	private ListView ticketOptionListView;

	protected TicketSalesLayoutProvider ticketSalesLayoutProvider;

	private WebStoreId webStoreId;

	// The user's current ticket selection
	private SelectedTicketProducts selectedTicket;

	private int selectedTicketViewLocation;

	private TicketProductServiceResponse ticketProductServiceResponse;

	protected TicketSalesFragmentDataManager fragmentDataManager;

	// Event containing all info for the FIRST TIME LOAD data in this fragment
	private TicketSalesFragmentDataManager.TicketSalesFragmentDataEvent ticketSalesFragmentDataEvent;

	private ProductCategoryType productCategoryType;

	private AffiliationType affiliationType;

	private Calendar sellableOnDate;

	private String sessionId;

	private PackageInfo appPackageInfo;

	private RemoteConfig remoteConfig;

	private Profile profile;

	private ProgressLoaderNonBlocking progressLoaderNonBlocking;

	private ProgressLoaderBlocking progressLoaderBlocking;

	private View troubleLoadingTicketsView;

	private TextView troubleLoadingDataMessage;

	private ProgressHelper progressHelper;

	private long requestId;

	private DestinationId destinationId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		fragmentDataManager = ticketSalesUIComponent.getTicketSalesFragmentDataManager();

		boolean restored = false;
		String destinationIdStr = null;

		// Saved state takes precedence over the launch arguments when both exist.
		final Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();

		if (savedInstanceState != null) {

			this.selectedTicket = (SelectedTicketProducts) savedInstanceState.getSerializable(KEY_SELECTED_TICKET);
			this.selectedTicketViewLocation =
				savedInstanceState.getInt(KEY_SELECTED_TICKET_VIEW_LOCATION);
			this.ticketProductServiceResponse =
				(TicketProductServiceResponse) savedInstanceState.getSerializable(KEY_PRODUCT_SERVICE_RESPONSE);
			this.remoteConfig = (RemoteConfig) savedInstanceState.getSerializable(KEY_REMOTE_CONFIG_RESPONSE);
			this.productCategoryType = ProductCategoryType.valueOf(
				savedInstanceState.getString(BaseSelectionFragment.KEY_PRODUCT_CATEGORY_TYPE));
			this.webStoreId = WebStoreId.valueOf(savedInstanceState.getString(BaseSelectionFragment.KEY_WEB_STORE_ID));
			this.sellableOnDate = (Calendar) savedInstanceState.getSerializable(BaseSelectionFragment.KEY_SELLABLE_ON_DATE);
			this.affiliationType = AffiliationType.valueOf(savedInstanceState.getString(
				BaseSelectionFragment.KEY_AFFILIATION_TYPE));
			this.sessionId = savedInstanceState.getString(BaseSelectionFragment.KEY_SESSION_ID);
			destinationIdStr = savedInstanceState.getString(BaseSelectionFragment.KEY_DESTINATION_ID);
			restored = true;
		} else if (bundle != null) {

			this.productCategoryType =
				ProductCategoryType.valueOf(bundle.getString(BaseSelectionFragment.KEY_PRODUCT_CATEGORY_TYPE));
			this.webStoreId = WebStoreId.valueOf(bundle.getString(BaseSelectionFragment.KEY_WEB_STORE_ID));
			// sellableOnDate is optional and is passed to the request even when null.
			this.sellableOnDate = (Calendar) bundle.getSerializable(BaseSelectionFragment.KEY_SELLABLE_ON_DATE);
			this.affiliationType = AffiliationType.valueOf(bundle.getString(BaseSelectionFragment.KEY_AFFILIATION_TYPE));
			destinationIdStr = bundle.getString(BaseSelectionFragment.KEY_DESTINATION_ID);
			// On first launch a missing session id becomes an empty string, so it passes the null
			// check below. On restore the saved value is used as stored.
			this.sessionId = Strings.nullToEmpty(bundle.getString(BaseSelectionFragment.KEY_SESSION_ID));
			restored = true;
		}

		// All of these values are required for loading and for onSaveInstanceState. If any is
		// missing, creation fails here.
		if (!restored || productCategoryType == null || webStoreId == null ||
			affiliationType == null || destinationIdStr == null || sessionId == null) {
			String errorMsg;
			if (savedInstanceState != null) {
				errorMsg = "TicketSalesFragment args not saved in onSavedInstanceState.";
			} else {
				errorMsg =
					"TicketSalesFragment launched without arguments. " + "Please call TicketSalesFragment.newInstance() ";
			}
			throw new IllegalStateException(errorMsg);
		}

		this.destinationId = new DestinationId(destinationIdStr);

		ticketSalesLayoutProvider = getLayoutProvider(webStoreId);

		ticketSalesAnalyticsHelper.initHelper(webStoreId);

		progressHelper = new ProgressHelper(this);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View retView = inflater.inflate(R.layout.ticket_sales_fragment_home, container, false);

		ticketOptionListView = (ListView) retView.findViewById(R.id.ticket_option_list_view);
		//Header
		View ticketOptionListHeaderView = getTicketOptionListHeaderView(inflater, ticketOptionListView);
		if (ticketOptionListHeaderView != null) {
			// The header is added as not selectable, so taps on it never reach the item click
			// listener.
			ticketOptionListView.addHeaderView(ticketOptionListHeaderView, null, false);
		}
		//Footer
		View ticketOptionListFooterView = getTicketOptionListFooterView(inflater);
		if (ticketOptionListFooterView != null) {
			ticketOptionListView.addFooterView(ticketOptionListFooterView, null, false);
		}

		// Set up progress loaders
		progressLoaderNonBlocking = (ProgressLoaderNonBlocking) retView.findViewById(
			R.id.progress_loader_non_blocking);
		progressLoaderBlocking = (ProgressLoaderBlocking) retView.findViewById(R.id.progress_loader_blocking);

		troubleLoadingTicketsView = retView.findViewById(R.id.trouble_loading_tickets);
		troubleLoadingDataMessage = (TextView) retView.findViewById(R.id.trouble_loading_data_message);

		return retView;

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// The host activity must implement SalesActions, otherwise attaching fails
			// immediately.
			actionListener = (SalesActions) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement TicketSalesActions");
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		appPackageInfo = getAppPackageInfo();

		restoreGuestSelection();

		flippedViewVisibilityNotifier = new FlipCardAnimationUtils.FlippedViewVisibilityNotifier() {
			@Override
			public void onViewVisibilityChanged(View view,
												FlipCardAnimationUtils.CurrentVisibleSide newVisibleSide) {
				// A view without a parent is not attached to the list, so its position is not
				// looked up.
				if((ticketOptionListView != null) && (view.getParent() != null)) {
					// getPositionForView counts header rows, so the header count is subtracted to
					// get the adapter index. For example, with one header, list position 3 is
					// adapter item 2.
					int itemViewPosition = ticketOptionListView.getPositionForView(view);
					if(itemViewPosition != ticketOptionListView.INVALID_POSITION) {
						adapter.updateVisibleSide(itemViewPosition -
                            ticketOptionListView.getHeaderViewsCount(), newVisibleSide);
					}
				}

			}
		};

		checkoutButtonListener = new TicketOptionListAdapter.CheckoutButtonListener() {
			@Override
			public void onCheckoutButtonClicked(View selectedTicketView, SelectedTicketProducts selectedTicketProducts) {
				// The card's top offset within the list is passed on to the order summary screen
				// together with the selection.
				selectedTicketViewLocation = selectedTicketView.getTop();
				selectedTicket = selectedTicketProducts;
				// "back" marks a checkout started from the flipped side of a card, and "front" a
				// tap on the card itself.
				sendAnalyticCardCheckout("back", selectedTicket);
				launchCheckoutFlow();
			}
		};

		adapter = getAdapter();
		// The same adapter survives view recreation, so its old items are cleared before it is
		// attached to the new ListView.
		adapter.clear();
		ticketOptionListView.setAdapter(adapter);

	}

	/**
	 * @return A new or running adapter depending on being used or not. Ensures single instance
	 */
	protected TicketOptionListAdapter getAdapter() {
		// One adapter is kept for the fragment's lifetime. The notifier and checkout listener
		// passed here are the ones assigned in onActivityCreated before the first call. A call
		// made before that point would pass null.
		if (adapter == null) {
			adapter = getNewAdapter(getActivity(), ticketSalesLayoutProvider.getBrickListItemLayoutID(), ticketSalesConfigManager,
					ticketSalesAnalyticsHelper, flippedViewVisibilityNotifier, checkoutButtonListener);
		}
		return adapter;
	}

	@Override
	protected ProgressLoader getProgressLoaderNonBlocking() {
		return progressLoaderNonBlocking;
	}

	@Override
	protected ProgressLoader getProgressLoaderBlocking() {
		return progressLoaderBlocking;
	}

	protected void launchCheckoutFlow() {
		// Unauthenticated guests go to sign in. Checkout resumes in onActivityResult only on
		// REQUEST_SIGNIN with RESULT_OK.
		if (!authenticationManager.isUserAuthenticated()) {
			actionListener.showSignInActivity();
		} else {
			launchOrderSummaryForAdultProfile();
		}
	}

	private PackageInfo getAppPackageInfo() {
		PackageInfo appPackageInfo = null;
		try {
			PackageManager manager = getActivity().getPackageManager();
			// If the app's own package cannot be found, an error is shown and null is returned.
			// Downstream, null means no version name is sent and no upgrade is forced.
			appPackageInfo = manager.getPackageInfo(getActivity().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			displayErrorAndCloseFragment(
				getString(R.string.ticket_sales_try_again_title),
				formatters.helpDeskPhoneNumberFormatter.format(getString(getCommonErrorMessageResource())),
				false);
		}
		return appPackageInfo;
	}

	@Override
	public void onResume() {
		super.onResume();

		progressHelper.onResume();
	}

	@Override
	public void onVisible() {
		processNextLoadingStep();
	}

	private void processNextLoadingStep() {
		// This runs as a state machine and is called again after each step completes. Without
		// config it loads fragment data. With config it shows the down screen, or loads products,
		// or renders the list, in that order.
		if (remoteConfig == null) {

			loadFragmentData();

		} else {
			boolean isSalesEnabled = isSalesEnabled();
			boolean isForceUpgradeRequired = isForceUpgradeRequired();
			// If sales are disabled and an upgrade is also required, the upgrade reason is the one
			// shown.
			if (!isSalesEnabled || isForceUpgradeRequired) {
				actionListener.showSalesDownScreen(isForceUpgradeRequired ?
					DownScreenReasons.FORCE_UPGRADE_REQUIRED : DownScreenReasons.TICKET_SALES_DISABLED);
			} else if (ticketProductServiceResponse == null) {
				loadTicketsProducts();
			} else {
				updateUI();
				// The click listener is set only once products are loaded. getItemAtPosition
				// already accounts for header rows, so no offset is needed here.
				ticketOptionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

						selectedTicketViewLocation = view.getTop();
						selectedTicket = (SelectedTicketProducts) parent.getItemAtPosition(position);
						sendAnalyticCardCheckout("front", selectedTicket);
						launchCheckoutFlow();

					}
				});
				sendAnalyticsTrackState();

			}
			// The event is dropped once it has been consumed. A later pass with no product
			// response therefore goes back through loadFragmentData instead of reusing an old
			// event.
			ticketSalesFragmentDataEvent = null;
		}
	}

	private boolean isSalesEnabled() {
		RemoteConfig.Values remoteConfigValues = getRemoteConfig().getValues();
		// Config without values counts as sales enabled.
		return remoteConfigValues != null ? isSalesEnabled(remoteConfigValues) : true;
	}

	private boolean isForceUpgradeRequired() {

		boolean isForceUpgradeRequired = false;
		RemoteConfig.Values remoteConfigValues = remoteConfig.getValues();
		if (remoteConfigValues != null) {

			String minRequiredAppVersionCode = getMinRequiredAppVersionCode(remoteConfigValues);
			try {
				// If the remote value is missing or not numeric, parsing throws. The exception is
				// logged and no upgrade is forced. For example, versionCode 120 against "125"
				// forces an upgrade, while "abc" does not.
				int minRequiredAppVersionCodeInt = Integer.parseInt(minRequiredAppVersionCode);
				// Without package info the installed version is unknown, so an upgrade is never
				// forced.
				isForceUpgradeRequired =
					appPackageInfo != null && appPackageInfo.versionCode < minRequiredAppVersionCodeInt;
			} catch (Exception exception) {
				DLog.e(exception, "Exception while returning the version code");
			}
		}
		return isForceUpgradeRequired;

	}

	private void loadFragmentData() {
		if (networkUtils.isAnyNetworkAvailable()) {
			// The guard stops a second request while one is in flight, for example when onVisible
			// fires again during a load.
			if (!progressHelper.isTaskRunning(TASK_LOAD_FRAGMENT_DATA)) {
				String appVersionName = appPackageInfo == null ? null : appPackageInfo.versionName;
				// Each load gets a fresh id from the monotonic boot clock. Only the event carrying
				// this id is processed in onFragmentDataCompletedEvent.
				requestId = SystemClock.elapsedRealtime();
				TicketSalesFragmentDataRequestParameters requestParameters =
					TicketSalesFragmentDataRequestParameters.builder().setProductCategory(productCategoryType)
						.setWebStoreId(webStoreId).setDestinationId(destinationId)
						.setAffiliationType(affiliationType).setSessionId(sessionId)
						.setSellableOnDate(sellableOnDate).setAppVersionName(appVersionName)
						.setRequestId(requestId).build();
				fragmentDataManager.noCache().loadTicketSalesFragmentData(requestParameters);
				taskStarted(TASK_LOAD_FRAGMENT_DATA);
				// A new attempt hides any earlier load error message.
				troubleLoadingTicketsView.setVisibility(View.GONE);
			}
		} else {
			// Without any network, no request is made and the fragment shows the connection error.
			sendConnectionAnalyticsAndDisplayError();
		}

	}

	private void taskStarted(String taskName) {
		ProgressRenderer.ProgressSpinner spinner = ProgressHelper.newProgressSpinnerBuilder(
			taskName)
			.withInitialDelayMillis(800l).build();
		progressHelper.taskStarted(taskName, spinner);
	}

	private void sendConnectionAnalyticsAndDisplayError() {
		troubleLoadingTicketsView.setVisibility(View.GONE);
		String appTitle = getString(R.string.ticket_sales_check_connection);
		String noConnectionMessage = getString(R.string.ticket_sales_no_internet_connection);
		Map<String, Object> errorAnalyticsData = ticketSalesAnalyticsHelper.getDefaultContext();
		errorAnalyticsData.put("alert.title", appTitle);
		errorAnalyticsData.put("alert.message", noConnectionMessage);
		ticketSalesAnalyticsHelper.trackAction("Connection Error", errorAnalyticsData);
		displayErrorAndCloseFragment(appTitle, noConnectionMessage, true);
	}



	private void loadTicketsProducts() {

		// A null event means no load result has reached this instance yet, for example config
		// restored from saved state but no products. In that case the whole fragment data set is
		// requested.
		if (ticketSalesFragmentDataEvent == null) {
			loadFragmentData();
		} else if (ticketSalesFragmentDataEvent.isSuccess()) {

			ticketProductServiceResponse = ticketSalesFragmentDataEvent.getPayload();
			// Storing the payload first makes this second pass take the updateUI branch instead of
			// recursing into loading again.
			processNextLoadingStep();

		} else {
			DLog.e("Ticket products unavailable.");
			displayErrorLoadingMessage();
			String errorTitle = getString(R.string.ticket_sales_try_again_title);
			String errorMessage = formatters.helpDeskPhoneNumberFormatter.format(
				getString(getCommonErrorMessageResource()));
			trackReportServiceError(errorTitle,
				errorMessage, ticketSalesFragmentDataEvent);
			displayCancelRetryDialog(errorTitle,
				errorMessage);
		}
	}


	/**
	 * @return the integer error message
	 */
	protected int getNotAdultErrorMessageResource() {
		return R.string.ticket_sales_error_not_adult_message;
	}

	/**
	 * Gets the web store id
	 *
	 * @return web store id
	 */
	protected final WebStoreId getWebStoreId() {
		return webStoreId;
	}

	/**
	 * @return the list view displaying the ticket options
	 */
	protected final ListView getListView() {
		return ticketOptionListView;
	}

	/**
	 * Displays the message to the guest which indicates data could not be loaded.
	 */
	protected void displayErrorLoadingMessage() {
		troubleLoadingTicketsView.setVisibility(View.VISIBLE);
		troubleLoadingDataMessage.setText(getDataNotLoadedMessageResource());
	}


	/**
	 * Show error popup message to the guest with an OK button.
	 */
	private void displayErrorAndCloseFragment(String title, String message, boolean createTransaction) {

		showAlertDialog(title, message, false, createTransaction, getString(R.string.common_ok), null, new MessageController.MessageListener() {
			@Override
			public void onMessageDismissed(MessageController messageController, MessageController.DismissType dismissType) {
			}
		});
	}

	/**
	 * Show error popup message to the guest with retry option.
	 */
	private void displayCancelRetryDialog(String title, String message) {

		showAlertDialog(title, message, true, false, getString(R.string.retry_button), getString(android.R.string.cancel), new MessageController.MessageListener() {
			@Override
			public void onMessageDismissed(MessageController messageController, MessageController.DismissType dismissType) {
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		saveGuestSelection();

		MessageController.MessageControllerUtil.dismissMessageController(messageController);
		progressHelper.onPause();
		// Ending the task on pause lets the next onVisible issue a new request. That request gets
		// a new id, so any late reply to the old one is ignored.
		progressHelper.taskEnded(TASK_LOAD_FRAGMENT_DATA);
	}

	@Override
	public String getAnalyticsPageName() {
		return "ignore";
	}


	private void setRemoteConfig(TicketSalesFragmentDataManager.TicketSalesFragmentDataEvent fragmentDataEvent) {
		// Server config wins. If the event has none, the copy persisted by an earlier load is
		// used.
		remoteConfig =
			fragmentDataEvent.getRemoteConfig() != null ? fragmentDataEvent.getRemoteConfig() : getPersistedConfig();

		// An empty RemoteConfig is created only when package info is known. It lets the flow move
		// past the config step even though no config was found.
		if (remoteConfig == null && appPackageInfo != null) {
			this.remoteConfig = new RemoteConfig();
		}
		// The stored copy is the fallback read by getPersistedConfig on a later load whose event
		// carries no config.
		persistRemoteConfig();
	}

	/**
	 * Retrieve persisted config from shared preference.
	 */
	private RemoteConfig getPersistedConfig() {
		// Read failures are logged and treated as having no persisted config.
		RemoteConfig remoteConfigResponse = null;
		try {
			remoteConfigResponse = SharedPreferenceUtility
				.getObject(getActivity(), KEY_REMOTE_CONFIG_RESPONSE, null, RemoteConfig.class);
		} catch (Exception exception) {
			DLog.e(exception, "Error retrieving remote config from Shared Preferences");
		}
		return remoteConfigResponse;
	}

	/**
	 * Persist current config response
	 */
	private void persistRemoteConfig() {
		SharedPreferenceUtility
			.putObject(getActivity(), KEY_REMOTE_CONFIG_RESPONSE, remoteConfig, RemoteConfig.class);
	}

	@Subscribe
	public void onFragmentDataCompletedEvent(TicketSalesFragmentDataManager.TicketSalesFragmentDataEvent fragmentDataEvent) {

		// Events arrive on the bus for any load, so results whose id differs from the latest
		// request are dropped. This covers loads that were abandoned on pause and then replaced by
		// a new request.
		if (fragmentDataEvent.getId() != requestId) {
			DLog.w("Base selection fragment received the event but the request id does not match event id.");
		} else {
			progressHelper.taskEnded(TASK_LOAD_FRAGMENT_DATA);
			ticketSalesFragmentDataEvent = fragmentDataEvent;
			setRemoteConfig(fragmentDataEvent);
			profile = fragmentDataEvent.getProfile();
			processNextLoadingStep();
		}
	}

	protected final void addTicketProductsIfPresent(TicketProductParameters ticketProductParameters) {
		Optional<SelectedTicketProducts> selectedTicketProductsOptional = fragmentDataManager
			.getSelectedTicketProducts(ticketProductParameters, ticketProductServiceResponse);
		// Products that cannot be resolved from the current service response are skipped. The
		// adapter must already exist, which it does after onActivityCreated.
		if (selectedTicketProductsOptional.isPresent()) {
			adapter.add(selectedTicketProductsOptional.get());
		}
	}

	@Override
	public void onActivityResult(final int intRequestCode, final int intResultCode, final Intent data) {

		super.onActivityResult(intRequestCode, intResultCode, data);

		// A cancelled or failed sign in leaves the guest on the list.
		if (intRequestCode == LoginManager.REQUEST_SIGNIN && intResultCode == Activity.RESULT_OK) {

			launchOrderSummaryForAdultProfile();

		}
	}

	@Subscribe
	public void onFetchProfile(ProfileManager.ProfileDataEvent fetchProfileDataEvent){
		progressHelper.taskEnded(TASK_FETCH_PROFILE);

		if (fetchProfileDataEvent.isSuccess()){
			// The fetched profile is kept, so later checkouts in this fragment skip the fetch.
			profile = fetchProfileDataEvent.getPayload();
			launchOrderSummaryForAdultProfile();
		}
		else{
			DLog.e("Fetch profile unavailable.");
			showAlertDialog(getString(R.string.ticket_sales_try_again_title),
					formatters.helpDeskPhoneNumberFormatter.format(
							getString(getCommonErrorMessageResource())), false, false, getString(R.string.common_ok), null, null);
		}
	}

	private void launchOrderSummaryForAdultProfile(){
		// fetch the profile first if it is not known yet; only adults may proceed to the order summary
		if (profile == null) {
			// The profile fetch uses the blocking loader with no delay. onFetchProfile calls back
			// into this method once the profile arrives.
			ProgressRenderer.ProgressSpinner spinner = ProgressHelper.newProgressSpinnerBuilder(
					TASK_FETCH_PROFILE)
					.withProgressDisplayType(ProgressDisplayType.USE_PROGRESS_LOADER_BLOCKING)
					.withInitialDelayMillis(0l)
					.build();

			progressHelper.taskStarted(TASK_FETCH_PROFILE, spinner);
			profileManager.fetchProfile(authenticationManager.getUserSwid());
		}
		else {
			if (profile.isAdult()) {
				// Network is checked again at checkout because it may have dropped since the list
				// loaded.
				if (networkUtils.isAnyNetworkAvailable()) {
					actionListener.showOrderSummaryScreen(selectedTicket, selectedTicketViewLocation);
				} else {
					sendConnectionAnalyticsAndDisplayError();
				}
			} else {
				showAlertDialog(getString(R.string.ticket_sales_age_requirement_title),
						formatters.helpDeskPhoneNumberFormatter.format(
								getString(getNotAdultErrorMessageResource())), false, false,
						getString(R.string.common_ok), null, null);
			}
		}
	}

	/*
	 * Function to display the alert dialog
	 */
	private void showAlertDialog(String title, String message,
								 boolean isNegativeButtonRequired,
								 boolean createTransaction,
								 String positiveButtonName,
								 String negativeButtonName,
								 MessageController.MessageListener messageListener) {

		// Only one dialog is shown at a time, so any existing one is dismissed before building the
		// next.
		MessageController.MessageControllerUtil.dismissMessageController(messageController);

		MessageControllerBuilder messageControllerBuilder = getMessageControllerBuilder();
		messageControllerBuilder
			.setTitle(title)
			.setMessage(message)
			.setRetry(isNegativeButtonRequired)
			.setTransactional(createTransaction)
			.setNegativeButtonName(negativeButtonName)
			.setMessageListener(messageListener)
			.setCancelable(false)
			.setPositiveButtonName(positiveButtonName);
		sendErrorDialogTrackingAnalytics(title, message);
		messageController = messageControllerBuilder.build();
		messageController.show();

	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {

		// cancel all popup messages
		MessageController.MessageControllerUtil.dismissMessageController(messageController);

		outState.putSerializable(KEY_SELECTED_TICKET, selectedTicket);
		outState.putInt(KEY_SELECTED_TICKET_VIEW_LOCATION, selectedTicketViewLocation);
		outState.putSerializable(KEY_PRODUCT_SERVICE_RESPONSE, ticketProductServiceResponse);
		outState.putSerializable(KEY_REMOTE_CONFIG_RESPONSE, remoteConfig);
		// name() relies on the non-null values enforced in onCreate, and the strings are read back
		// with valueOf.
		outState.putString(KEY_PRODUCT_CATEGORY_TYPE, productCategoryType.name());
		outState.putString(KEY_WEB_STORE_ID, webStoreId.name());
		outState.putSerializable(KEY_SELLABLE_ON_DATE, sellableOnDate);
		outState.putString(KEY_AFFILIATION_TYPE, affiliationType.name());
		outState.putString(KEY_DESTINATION_ID, destinationId.getId());
		outState.putString(KEY_SESSION_ID, sessionId);
		super.onSaveInstanceState(outState);
	}


	protected final TicketProductServiceResponse getServiceResponse() {
		return ticketProductServiceResponse;
	}

	protected final TicketSalesFragmentDataManager getFragmentDataManager() {
		return fragmentDataManager;
	}

	protected final RemoteConfig getRemoteConfig() {
		return remoteConfig;
	}

	/**
	 * Restores the guest's previously saved selection
	 */
	protected abstract void restoreGuestSelection();

	/**
	 * Saves the guest's current selection so it can be restored later
	 */
	protected abstract void saveGuestSelection();

	/**
	 * Gets the layout provider used to draw the items
	 * @param storeId from which the layout provider is dependant
	 * @return TicketSalesLayoutProvider
	 */
	protected abstract TicketSalesLayoutProvider getLayoutProvider(WebStoreId storeId);

	/**
	 * Creates a header for the ListView
	 * @param inflater layout used to generate the view
	 * @param listView for which the header would be displayed
	 * @return the header view used by the list
	 */
	protected abstract View getTicketOptionListHeaderView(LayoutInflater inflater, ListView listView);

	/**
	 * Creates a footer for the ListView
	 * @param inflater layout used to generate the view
	 * @return the footer view used by the list
	 */
	protected abstract View getTicketOptionListFooterView(LayoutInflater inflater);

	/**
	 * Gets the minimum app version code required; older app versions must upgrade
	 * @param remoteValues returned from remote
	 * @return String with the minimum required version code
	 */
	protected abstract String getMinRequiredAppVersionCode(RemoteConfig.Values remoteValues);

	/**
	 * Determines whether sales has been enabled based on the remote value returned
	 * @param remoteValues returned from the service while loading fragment data
	 * @return true if sales is enabled or false if it is disabled
	 */
	protected abstract boolean isSalesEnabled(RemoteConfig.Values remoteValues);

	/**
	 * Creates a new adapter for the ticket option list
	 * @param activity instance where the list resides
	 * @param brickListItemLayoutId id to be used to get the item view
	 * @param ticketSalesConfigManager used to read the values
	 * @param analyticsHelper used to send analytics back
	 * @param flippedViewVisibilityNotifier used to track state changes
	 * @param checkoutButtonListener used to track when the click
	 * @return TicketOptionListAdapter instance
	 */
	protected abstract TicketOptionListAdapter getNewAdapter(Context activity,
			int brickListItemLayoutId, TicketSalesConfigManager ticketSalesConfigManager,
			TicketSalesAnalyticsHelper analyticsHelper,
			FlipCardAnimationUtils.FlippedViewVisibilityNotifier flippedViewVisibilityNotifier,
			TicketOptionListAdapter.CheckoutButtonListener checkoutButtonListener);

	/**
	 * Sends the analytics call for a checkout started from the given side of a ticket card
	 */
	protected abstract void sendAnalyticCardCheckout(String orderSide, SelectedTicketProducts selectedTicketProduct);

	/**
	 * Sends the analytics back once the UI has been built
	 */
	protected abstract void sendAnalyticsTrackState();

	/**
	 * Reports a failed fragment data load to analytics
	 *
	 * @param errorTitle title of the error shown to the guest
	 * @param errorMessage message of the error shown to the guest
	 * @param ticketSalesFragmentDataEvent the failed data event
     */
	protected abstract void trackReportServiceError(final String errorTitle, final String errorMessage,
			final TicketSalesFragmentDataManager.TicketSalesFragmentDataEvent ticketSalesFragmentDataEvent);

	/**
	 * Called when the UI needs to be refreshed and any changes be reflected
	 */
	protected abstract void updateUI();

	/**
	 * Interface definition for callbacks to be invoked by this fragments
	 * subclasses.
	 */
	public interface SalesActions {

		/**
		 * Called when the user wants to start the sign in activity.
		 */
		void showSignInActivity();

		/**
		 * Called when the user wants to view the order summary screen.
		 */
		void showOrderSummaryScreen(SelectedTicketProducts selectedTicketProduct, int selectedTicketViewLocation);

		/**
		 * Called when Tickets Sales is unavailable
		 *
		 * @param downScreenReason Why the sales is unavailable, which will decide the title and body
		 *                         of the message
		 */
		void showSalesDownScreen(DownScreenReasons downScreenReason);

	}

	protected int getDataNotLoadedMessageResource() {
		return R.string.ticket_sales_data_not_loaded_message;
	}

}
