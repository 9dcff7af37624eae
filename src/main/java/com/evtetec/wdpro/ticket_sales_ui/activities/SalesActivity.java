/*
 * Runs the ticket sales flow as an abstract host activity that subclasses complete by supplying
 * the selection, order summary and confirmation fragments and their own reset rules. onCreate
 * checks and reads the launch extras, builds TicketSalesParams and, on a fresh start, shows the
 * first fragment and registers the exit and home navigation entries. Fragments call back through
 * the implemented action interfaces to open sign-in, terms, card add/edit, card scanning and
 * friend assignment, and they read and write the card, payment method, billing phone and CVV2 that
 * this activity holds between screens. onActivityResult records which outside screen just
 * returned, and onResume uses that record with the subclass hooks to decide whether to call
 * resetFlow. onPause then drops payment data unless a purchase or an outside ticket assignment is
 * under way.
 */
package com.evtetec.wdpro.ticket_sales_ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.profile_ui.ui.fragments.AddEditPaymentFragment;
import com.evtetec.wdpro.profile_ui.utils.CreditCardScanUtil;
import com.evtetec.wdpro.service.model.Card;
import com.evtetec.wdpro.service.model.Phone;
import com.evtetec.wdpro.service.model.payment.CardPaymentMethod;
import com.evtetec.wdpro.service.model.payment.PaymentAccountsResult;
import com.evtetec.wdpro.service.model.payment.PaymentReference;
import com.evtetec.wdpro.service.util.CreditCardUtils;
import com.evtetec.wdpro.ticket_sales_lib.business.TicketSalesParams;
import com.evtetec.wdpro.ticket_sales_lib.business.TicketSalesParamsImpl;
import com.evtetec.wdpro.ticket_sales_lib.business.WebStoreId;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.TicketOrderForm;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.models.BookingStatus;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.models.TermsAndConditions;
import com.evtetec.wdpro.ticket_sales_lib.business.host_app.GuestGroup;
import com.evtetec.wdpro.ticket_sales_lib.business.host_app.TicketSalesHostContext;
import com.evtetec.wdpro.ticket_sales_lib.business.product.AffiliationType;
import com.evtetec.wdpro.ticket_sales_lib.business.product.DiscountGroupType;
import com.evtetec.wdpro.ticket_sales_lib.business.product.ProductCategoryType;
import com.evtetec.wdpro.ticket_sales_lib.business.product.SelectedTicketProducts;
import com.evtetec.wdpro.ticket_sales_lib.business.urls.TicketSalesEnvironment;
import com.evtetec.wdpro.ticket_sales_ui.R;
import com.evtetec.wdpro.ticket_sales_ui.TicketSalesLauncher;
import com.evtetec.wdpro.ticket_sales_ui.checkout.errors.Formatters;
import com.evtetec.wdpro.ticket_sales_ui.fragments.BaseConfirmationFragment;
import com.evtetec.wdpro.ticket_sales_ui.fragments.BaseOrderSummaryFragment;
import com.evtetec.wdpro.ticket_sales_ui.fragments.BaseSalesDownFragment;
import com.evtetec.wdpro.ticket_sales_ui.fragments.BaseSelectionFragment;
import com.evtetec.wdpro.ticket_sales_ui.fragments.CommonFragmentActions;
import com.evtetec.wdpro.ticket_sales_ui.fragments.TicketAssignModel;
import com.evtetec.wdpro.ticket_sales_ui.fragments.TicketSalesTermsAndConditionsFragment;
import com.evtetec.wdpro.ticket_sales_ui.manager.LoginManager;
import com.evtetec.wdpro.ticket_sales_ui.manager.LoginManagerImpl;
import com.evtetec.wdpro.ticket_sales_ui.message_controller.MessageControllerBuilder;
import com.evtetec.wdpro.ticket_sales_ui.message_controller.MessageControllerBuilderFactory;
import com.evtetec.wdpro.ticket_sales_ui.utils.CardPaymentMethodUtils;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.Calendar;
import java.util.UUID;

/**
 * Base class for Ticket Sales modular components to be hosted by
 * the application.
 */
public abstract class SalesActivity extends MobileCommerceActivity implements AddEditPaymentFragment.SavePaymentListener,
        BaseConfirmationFragment.OrderConfirmationActions, BaseOrderSummaryFragment.OrderSummaryActions,
        BaseSalesDownFragment.SalesDownActions, BaseSelectionFragment.SalesActions, CommonFragmentActions {

    /**
     * Enum values to indicate the state of Card Scanning.
     */
    private enum CardScanningState {
        /**
         * SCANNING blocks a second scanner launch and any reset on resume; SCAN_COMPLETED outlives
         * onResume until onSavePayment tracks the scan and returns the state to NO_SCAN.
         */
        NO_SCAN, SCANNING, SCAN_CANCELED, SCAN_COMPLETED
    }

    /**
     * Enum values to indicate the state of Reset Flow.
     */
    private enum ResetFlowStates {
        /**
         * Set by onActivityResult to name the screen being returned from, read by shouldResetFlow
         * in the next onResume and then returned to UNKNOWN_BACK_ENTRY_RESET_FLOW; only the
         * unknown value lets a reset happen.
         */
        UNKNOWN_BACK_ENTRY_RESET_FLOW, BACK_FROM_SIGN_IN_NO_RESET, BACK_FROM_JUMIO_NO_RESET, BACK_FROM_ASSIGN_FRIEND_NO_RESET;
    }

    private CardScanningState cardScanningState = CardScanningState.NO_SCAN;
    private ResetFlowStates resetFlowStates = ResetFlowStates.UNKNOWN_BACK_ENTRY_RESET_FLOW;
    protected TicketSalesParams ticketSalesParams;
    /**
     * Set by fragments through setIsInPurchaseFlow; while true, back presses are ignored, onPause
     * keeps payment data and onResume never resets. It is saved across activity recreation.
     */
    private boolean inPurchaseFlow;
    private TicketSalesHostContext hostContext;
    private TicketSalesEnvironment ticketSalesEnvironment;
    /**
     * Read from the launch intent and also registered with the navigator as a pending navigation,
     * which showNextCallToActionScreen runs when the flow ends.
     */
    private NavigationEntry<?> confirmationExitNavigation;
    private Card selectedCard;
    private CardPaymentMethod selectedCardPaymentMethod;
    private Phone selectedBillingPhone;
    private boolean paymentAccountsNeedRefresh;
    /**
     * Captured when a card screen opens, because onSavePayment receives only the phone number as a
     * string; cleared once the new Phone is built.
     */
    private String billingPhoneType;
    /**
     * Fallback CVV2 used by getSelectedCvv2 when the selected card has none; emptied whenever a
     * card screen opens or a scan returns, and set from the new card in onSavePayment.
     */
    private String cvv2;
    private MessageControllerBuilderFactory messageControllerBuilderFactory;
    private LoginManager loginManager = new LoginManagerImpl();
    private NavigationEntry<?> homeNavigation;
    /**
     * True from launching the assign-friend activity until its result arrives, so the pause caused
     * by leaving for that activity keeps the payment data.
     */
    private boolean isInExternalTicketAssignmentFlow = false;
    /**
     * Taken from the intent on first creation and from the saved bundle afterwards, so it survives
     * recreation.
     */
    private Class<?> assignFriendActivityClass;

    /**
     * Adds FLAG_SECURE, which blocks screenshots and screen recording of this window, unless the
     * launcher has turned screenshots on; onCreate calls it just before the layout is set.
     */
    private void beforeSettingContentView(Bundle savedInstanceState) {
        if (!TicketSalesLauncher.isScreenshotEnabled()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostContext = ticketSalesUIComponent.getHostContext();
        ticketSalesEnvironment = ticketSalesUIComponent.getTicketSalesEnvironment();
        messageControllerBuilderFactory = ticketSalesUIComponent.getMessageControllerBuilderFactory();
        Intent intent = getIntent();

        // Ticket sales can only start from an intent that carries the launcher's extras; anything
        // else fails at once.
        if (intent == null || intent.getExtras() == null) {
            throw new IllegalArgumentException("Ticket Sales should be launched using Ticket Sales Launcher");
        }

        // Enum.valueOf throws IllegalArgumentException for a name that matches no constant and
        // NullPointerException when the extra is absent, so all four enum extras are required.
        ProductCategoryType productCategoryType = Enum.valueOf(ProductCategoryType.class, intent
                .getStringExtra("key_product_category_type"));
        WebStoreId webStoreId = Enum.valueOf(WebStoreId.class,
                intent.getStringExtra("key_web_store_id"));
        AffiliationType affiliationType = Enum
                .valueOf(AffiliationType.class, intent.getStringExtra("key_affiliation_type"));
        DiscountGroupType discountGroupType = Enum
                .valueOf(DiscountGroupType.class, intent.getStringExtra("key_discount_group_type"));
        String destinationId = intent.getStringExtra("key_destination_id");
        // May be null when the extra is absent; the value is passed on to the fragment and params
        // unchecked.
        Calendar sellableOnDate = (Calendar) intent.getSerializableExtra("key_sellable_on_date");

        // Both null and "" are rejected.
        if (Strings.isNullOrEmpty(destinationId)) {
            throw new IllegalArgumentException("DestinationId is required");
        }

        confirmationExitNavigation = intent
                .getParcelableExtra("key_confirmation_exit_navigation_entry");
        homeNavigation = intent
                .getParcelableExtra("key_home_navigation_entry");

        beforeSettingContentView(savedInstanceState);
        setContentView(getContentLayoutId());

        // Only a fresh start creates a session id, starts profiling, shows the first fragment and
        // registers the pending navigations; a recreated activity restores its flags from the
        // bundle instead and shows no new fragment.
        if (savedInstanceState == null) {
            String sessionId = createSessionId();
            // The session id generated here is the one handed to the selection fragment, so
            // profiling and sales share it.
            startProfiling(sessionId);
            assignFriendActivityClass = (Class<?>) intent.getSerializableExtra("key_assign_friend_activity_class");
            BaseSelectionFragment baseSellFrag = getSalesFragment(
                    sessionId, productCategoryType, webStoreId, destinationId, affiliationType, sellableOnDate);
            navigator.to(baseSellFrag).noPush().navigate();
            // The keys used here are the ones that executePendingNavigation is later called with.
            if (confirmationExitNavigation != null) {
                navigator.addPendingNavigation("key_confirmation_exit_navigation_entry",
                        confirmationExitNavigation);
            }
            if (homeNavigation != null) {
                navigator.addPendingNavigation("key_home_navigation_entry",
                        homeNavigation);
            }
        } else {
            // Values written by onSaveInstanceState under the same keys.
            inPurchaseFlow = savedInstanceState.getBoolean("key_in_purchase_flow");
            cardScanningState = (CardScanningState) savedInstanceState.getSerializable("key_card_scanning_state");
            resetFlowStates = (ResetFlowStates) savedInstanceState.getSerializable("key_reset_flow_states");
            assignFriendActivityClass = (Class<?>) savedInstanceState.getSerializable("key_assign_friend_activity_class");
        }

        // call the ticket sales analytics helper and pass in the webstoreid
        ticketSalesAnalyticsHelper.initHelper(webStoreId);

        // instantiate the params object.
        ticketSalesParams = new TicketSalesParamsImpl(productCategoryType, webStoreId, affiliationType, destinationId,
                discountGroupType, sellableOnDate);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the state that onCreate restores; each key must match the read there.
        outState.putBoolean("key_in_purchase_flow", inPurchaseFlow);
        outState.putSerializable("key_card_scanning_state", cardScanningState);
        outState.putSerializable("key_reset_flow_states", resetFlowStates);
        outState.putSerializable("key_assign_friend_activity_class", assignFriendActivityClass);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs before the states return to their defaults, so the value just set by
        // onActivityResult for this return is still seen.
        if (shouldResetFlow()) {
            resetFlow();
        }
        // Both states go back to their defaults after every resume, except a completed scan, which
        // is kept until the payment is saved. A later return from an unrecognised activity is
        // treated as unknown again.
        if (cardScanningState != CardScanningState.SCAN_COMPLETED) {
            cardScanningState = CardScanningState.NO_SCAN;
        }
        resetFlowStates = ResetFlowStates.UNKNOWN_BACK_ENTRY_RESET_FLOW;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Payment data lives only in this activity's fields, so it is dropped whenever the
        // activity is paused outside a purchase or a friend assignment.
        if (isItSafeToCleanupPaymentData()) {
            cleanupData();
        }
    }

    @Override
    public final boolean isItSafeToCleanupPaymentData() {
        // False during a purchase or while the outside assignment activity is open; both flags
        // must be clear before cleanupData may run.
        return !isInPurchaseFlow() && !isInExternalTicketAssignmentFlow;
    }

    @Override
    public final void onBackPressed() {
        // The hook runs on every press, even when a purchase in progress makes the press do
        // nothing else.
        beforeBackPressHandled();
        if (!isInPurchaseFlow()) {
            if (shouldBackPressResultInResetFlow()) {
                resetFlow();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void cleanupData() {
        // Clears the card, payment method and CVV2 along with the billing phone; the refresh flag
        // and scan states are left as they are.
        clearPayments();
        selectedBillingPhone = null;
    }

    private void clearPayments() {
        selectedCard = null;
        selectedCardPaymentMethod = null;
        cvv2 = null;
    }

    /**
     * @return the paymentAccountsNeedRefresh
     */
    @Override
    public boolean isPaymentAccountsRefreshNeeded() {
        return paymentAccountsNeedRefresh;
    }

    /**
     * @param paymentAccountsNeedRefresh
     *            the paymentAccountsNeedRefresh to set
     */
    @Override
    public void setPaymentAccountsRefreshNeeded(boolean paymentAccountsNeedRefresh) {
        this.paymentAccountsNeedRefresh = paymentAccountsNeedRefresh;
    }

    /**
     * Profiling is skipped for a null or empty session id.
     */
    private void startProfiling(String sessionId) {
        if (!Strings.isNullOrEmpty(sessionId)) {
            doProfile(sessionId);
        }
    }

    /**
     * A random UUID gives each fresh start its own session id.
     */
    private String createSessionId() {
        return UUID.randomUUID().toString();
    }

    private boolean shouldResetFlow() {
        // All five conditions must hold. Example: coming back from sign-in sets
        // BACK_FROM_SIGN_IN_NO_RESET, so nothing resets; coming back from an activity with an
        // unmatched request code while on the order summary, outside a purchase and with no scan
        // running, leaves the state unknown and resets the flow.
        return !isShowingJumioScanner() && !isInPurchaseFlow() && backFromUnknownFlow()
                && !shouldBackPressResultInResetFlow() && isInOrderSummaryScreen();
    }

    private boolean backFromUnknownFlow() {
        return resetFlowStates == ResetFlowStates.UNKNOWN_BACK_ENTRY_RESET_FLOW;
    }

    private boolean isShowingJumioScanner() {
        return cardScanningState == CardScanningState.SCANNING;
    }

    @Override
    public void showSignInActivity() {
        // The login manager starts sign-in through the navigator; its result comes back to
        // onActivityResult under LoginManager.REQUEST_SIGNIN.
        loginManager.loginUser(navigator, this);
    }

    @Override
    public void showTermsAndConditionsScreen(Fragment targetFragment, boolean isReviewOnly,
            boolean termsAndConditionsAlreadyAccepted, TermsAndConditions termsAndConditions, WebStoreId webStoreId) {
        TicketSalesTermsAndConditionsFragment termsAndConditionsFragment = TicketSalesTermsAndConditionsFragment
                .newInstance(termsAndConditions, isReviewOnly, termsAndConditionsAlreadyAccepted, webStoreId);
        // The terms fragment reports to the calling fragment under request code 1.
        termsAndConditionsFragment.setTargetFragment(targetFragment, 1);
        navigator.to(termsAndConditionsFragment)
                .withAnimations(
                        new NavigationEntry.CustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                                R.anim.slide_in_right, R.anim.slide_out_left)).navigate();
    }

    @Override
    public Card getSelectedPaymentCard() {
        return selectedCard;
    }

    @Override
    public String getSelectedCvv2() {
        // Takes the card's own CVV2 first and falls back to the field. Example: card CVV2 "" and
        // field "123" gives "123"; with no card and a null field the result is null.
        String selectedCvv2 = "";
        if (selectedCard != null) {
            selectedCvv2 = selectedCard.getCvv2();
        }
        if (Strings.isNullOrEmpty(selectedCvv2)) {
            selectedCvv2 = cvv2;
        }
        return selectedCvv2;
    }

    @Override
    public CardPaymentMethod getSelectedCardPaymentMethod() {
        return selectedCardPaymentMethod;
    }

    @Override
    public Phone getSelectedBillingPhone() {
        return selectedBillingPhone;
    }

    @Override
    public void setSelectedBillingPhone(Phone billingPhone) {
        this.selectedBillingPhone = billingPhone;
    }

    @Override
    public void setSelectedPaymentMethod(Card selectedCard, CardPaymentMethod selectedCardPaymentMethod) {
        // Card and payment method must be both set or both null; a mix throws
        // IllegalArgumentException.
        Preconditions.checkArgument((selectedCard != null && selectedCardPaymentMethod != null)
                || (selectedCard == null && selectedCardPaymentMethod == null));
        this.selectedCard = selectedCard;
        this.selectedCardPaymentMethod = selectedCardPaymentMethod;
    }

    @Override
    public void showAddCreditCardScreen(PaymentAccountsResult paymentAccounts, Card card, Phone billingPhone) {
        // Resizes the window for the soft keyboard so the card form fields stay visible.
        getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        String chargeAccountId = CardPaymentMethodUtils.getFirstChargeAccountId(paymentAccounts);
        CardPaymentMethod cardPaymentMethod = CardPaymentMethodUtils.getFirstPaymentMethod(paymentAccounts);
        // The first payment method's id becomes the retrieval reference key, or null when the
        // accounts hold no payment method.
        String retrievalReferenceKey = cardPaymentMethod != null ? cardPaymentMethod.getPaymentMethodId() : null;

        billingPhoneType = getPhoneType(billingPhone);
        // Clears any CVV2 from an earlier card so it can't be used with the card about to be
        // entered.
        cvv2 = "";
        Fragment addCreditCardFragment = AddEditPaymentFragment.forOneTimeUse(
                chargeAccountId, retrievalReferenceKey, getPhoneNumber(billingPhone), card, false);
        navigator.to(addCreditCardFragment).navigate();
    }

    @Override
    public void showEditSelectedCreditCardScreen(PaymentAccountsResult paymentAccounts, Phone billingPhone) {
        Card card = getSelectedPaymentCard();
        // Editing needs a selected card; without one this throws NullPointerException with the
        // given message.
        Preconditions.checkNotNull(card, "selectedCard == null");

        CardPaymentMethod availablePaymentMethod = CardPaymentMethodUtils.getFirstPaymentMethod(paymentAccounts);
        // A non-null result marks the selected card as a stored one, which picks the
        // edit-stored-card branch below.
        CardPaymentMethod cardPaymentMethod = availablePaymentMethod != null ? CardPaymentMethodUtils
                .findPaymentMethodForCard(card, availablePaymentMethod) : null;

        getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        billingPhoneType = getPhoneType(billingPhone);
        cvv2 = "";

        Fragment destinationFragment;
        // is it a saved payment method or not?
        if (cardPaymentMethod != null) {
            // Edit existing stored credit card
            String chargeAccountId = CardPaymentMethodUtils.getFirstChargeAccountId(paymentAccounts);
            destinationFragment = AddEditPaymentFragment.forEditCard(
                    chargeAccountId, cardPaymentMethod,
                    getPhoneNumber(billingPhone), cardPaymentMethod.getCard().getBillingAddress().getCountry());
            // Editing a stored card changes the profile, so the accounts are marked for refresh;
            // this also makes onSavePayment clear the selection and keep only the new CVV2.
            paymentAccountsNeedRefresh = true;
        } else {
            // Edit one time use credit card
            card = cardWith2DigitExpirationYear(card);
            String chargeAccountId = CardPaymentMethodUtils.getFirstChargeAccountId(paymentAccounts);
            CardPaymentMethod paymentMethod = CardPaymentMethodUtils.getFirstPaymentMethod(paymentAccounts);
            String retrievalReferenceKey = paymentMethod != null ? paymentMethod.getPaymentMethodId() : null;
            destinationFragment = AddEditPaymentFragment.forOneTimeUse(
                    chargeAccountId, retrievalReferenceKey, getPhoneNumber(billingPhone), card, true);
        }

        navigator.to(destinationFragment).navigate();
    }

    @Override
    public void showAssignFriendScreen(TicketOrderForm ticketOrderForm, TicketAssignModel ticketAssignModel){
        Intent intent = AssignTicketIntentHelper.constructIntent(this,
                assignFriendActivityClass,
                ticketOrderForm,
                ticketAssignModel);

        IntentNavigationEntry.Builder navAssign = new IntentNavigationEntry.Builder(navigator, intent);

        // Set before navigating so the onPause caused by leaving for the assign activity already
        // sees the flag and keeps payment data.
        isInExternalTicketAssignmentFlow = true;

        // Request code 55 must equal the value that onActivityResult checks to end the assignment
        // flow.
        navigator.navigateTo(navAssign.withRequestCode(55).build());
    }

    /**
     * Returns the original card when its expiration year is null or empty; otherwise builds a copy
     * with only the year replaced.
     */
    private Card cardWith2DigitExpirationYear(Card originalCard) {
        String longExpirationYear = originalCard.getExpirationYear();
        Card card = originalCard;
        if (!Strings.isNullOrEmpty(longExpirationYear)) {
            String shortExpirationYear = CreditCardUtils.ensureTwoDigitYear(longExpirationYear);
            card = CardPaymentMethodUtils.cardBuilder().withCard(originalCard)
                    .withExpirationYear(shortExpirationYear).build();
        }
        return card;
    }

    private String getPhoneNumber(Phone billingPhone) {
        // A missing phone or a null number both become "".
        return Strings.nullToEmpty(billingPhone != null ? billingPhone.getNumber() : "");
    }

    private String getPhoneType(Phone billingPhone) {
        // Falls back to "NIGHT" when there is no phone or its type is null or empty.
        String phoneType = billingPhone != null ? billingPhone.getType() : null;
        if (Strings.isNullOrEmpty(phoneType)) {
            phoneType = "NIGHT";
        }
        return phoneType;
    }

    @Override
    public void showScanNewCreditCardScreen() {
        // Ignores a repeated tap while the scanner is already running.
        if (cardScanningState == CardScanningState.SCANNING) {
            DLog.v("Jumio already started...ignoring extra tap");
        } else {
            try {
                // The state becomes SCANNING only after the scanner starts; on devices without
                // support the error is logged and the state stays NO_SCAN.
                CreditCardScanUtil.startCreditCardScanActivity(this, authenticationManager.getUserSwid());
                cardScanningState = CardScanningState.SCANNING;
            } catch (CreditCardScanUtil.CreditCardScanningNotSupportedException e) {
                crashHelper.logHandledException(e);
                DLog.e(e, "Could not start credit card scanner");
                cardScanningState = CardScanningState.NO_SCAN;
            }
        }
    }

    @Override
    public void showNextCallToActionScreen(BookingStatus status) {
        // Calls the superclass finish directly, so the pull-down exit animation set in this
        // class's finish is not applied here; the exit navigation, if supplied at launch, then
        // runs.
        super.finish();
        if (confirmationExitNavigation != null) {
            navigator.executePendingNavigation("key_confirmation_exit_navigation_entry");
        }
    }

    @Override
    public void showOrderSummaryScreen(SelectedTicketProducts selectedTicket, int currentIndex) {
        navigator.to(getOrderSummaryFragment(selectedTicket, currentIndex)).navigate();
    }

    @Override
    public void showOrderConfirmationScreen(SelectedTicketProducts selectedTicket, Long orderFormId) {
        navigator.to(getOrderConfirmationFragment(selectedTicket, orderFormId))
                .withAnimations(
                        new NavigationEntry.CustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                                R.anim.slide_in_right, R.anim.slide_out_left)).navigate();
    }

    /**
     * @return the guestGroup
     */
    protected abstract GuestGroup getGuestGroup();

    @Override
    public String getMobileWebTicketsUrl() {
        return ticketSalesEnvironment.getMobileWebTicketsUrl();
    }

    @Override
    public String getPlaystoreUrl() {
        return ticketSalesEnvironment.getPlaystoreUrl();
    }

    @Override
    public int getButtonTextResourceIdForMobileWebUrl() {
        return hostContext.getButtonTextResourceIdForMobileWebUrl();
    }

    @Override
    public void goToBrowser(Uri uri) {
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
        launchBrowser.addCategory(Intent.CATEGORY_BROWSABLE);
        navigator.to(launchBrowser).navigate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any scan result marks the return as known, so onResume will not reset the flow because
        // of it.
        if (requestCode == CreditCardScanUtil.REQUEST_CODE) {
            resetFlowStates = ResetFlowStates.BACK_FROM_JUMIO_NO_RESET;
            if (resultCode == Activity.RESULT_CANCELED) {
                cardScanningState = CardScanningState.SCAN_CANCELED;
                // A cancel with no data, or one caused by the scanner going to the background,
                // resets the flow at once.
                if (data == null || CreditCardScanUtil.wasBackgrounded(data)) {
                    resetFlow();
                }
            } else if (resultCode == Activity.RESULT_OK) {
                cardScanningState = CardScanningState.SCAN_COMPLETED;
                getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // The result is passed to the fragment in the container so the card form can take
                // the scanned details.
                Object obj = getCurrentFragment();
                if (obj != null) {
                    Fragment fragment = (Fragment) obj;
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
            // Clears the CVV2 field on every scan result, whether cancelled or completed.
            cvv2 = "";

        } else if (requestCode == LoginManager.REQUEST_SIGNIN) {
            resetFlowStates = ResetFlowStates.BACK_FROM_SIGN_IN_NO_RESET;
            // The sign-in result reaches the current fragment first and then the superclass.
            Object obj = getCurrentFragment();
            if (obj != null) {
                Fragment fragment = (Fragment) obj;
                fragment.onActivityResult(requestCode, resultCode, data);
            }
            super.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 55) {
            resetFlowStates = ResetFlowStates.BACK_FROM_ASSIGN_FRIEND_NO_RESET;
            // The assignment flow is over, so onPause may clear payment data again.
            isInExternalTicketAssignmentFlow = false;
            Object obj = getCurrentFragment();
            if (obj != null) {
                Fragment fragment = (Fragment) obj;
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            // An unmatched request code clears both states, so the next onResume may reset the
            // flow.
            cardScanningState = CardScanningState.NO_SCAN;
            resetFlowStates = ResetFlowStates.UNKNOWN_BACK_ENTRY_RESET_FLOW;
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setIsInPurchaseFlow(boolean inPurchaseFlow) {
        this.inPurchaseFlow = inPurchaseFlow;
    }

    @Override
    public boolean isInPurchaseFlow() {
        return inPurchaseFlow;
    }

    @Override
    public void setTitle(int titleId, View view) {
        // Uses the screen's own title view when the layout has one, otherwise sets the activity
        // title.
        TextView tvTitle = (TextView) view.findViewById(R.id.txt_screen_name);
        if (tvTitle == null) {
            setTitle(titleId);
        } else {
            tvTitle.setText(titleId);
        }
    }

    /**
     * Called from onResume, from back presses the subclass chooses, and when a scan is cancelled
     * by data loss or backgrounding.
     */
    protected abstract void resetFlow();

    /**
     * True makes a back press (outside a purchase) call resetFlow instead of the default back
     * handling, and also prevents the reset on resume.
     */
    protected abstract boolean shouldBackPressResultInResetFlow();

    /**
     * Resets on resume happen only while this returns true.
     */
    protected abstract boolean isInOrderSummaryScreen();

    @Override
    public void onSavePayment(PaymentReference paymentReference, Card newCard, String billingPhone, boolean paymentSaved) {
        // Store the result to be shown on purchase screen
        Preconditions.checkArgument(newCard != null && paymentReference != null, "missing card info");
        // The saved reference supplies the payment method's retrieval key and number.
        CardPaymentMethod paymentMethod = CardPaymentMethodUtils.cardPaymentMethodBuilder()
                .withCard(newCard)
                .withRetrievalReferenceKey(paymentReference.getKey())
                .withRetrievalReferenceNumber(paymentReference.getId())
                .build();

        selectedCard = newCard;
        selectedCardPaymentMethod = paymentMethod;
        // Uses the phone type captured when the card screen was opened.
        selectedBillingPhone = new Phone("", billingPhone, billingPhoneType);

        billingPhoneType = null;

        // Invoke pop of back stack to return to purchase screen
        navigator.navigateOneStepBack();

        // Extra actions to do after returning
        if (cardScanningState == CardScanningState.SCAN_COMPLETED) {
            // The analytics action is sent only for cards added through a completed scan.
            trackCreditCardAddedByScan();
            cardScanningState = CardScanningState.NO_SCAN;
        }
        if (paymentSaved) {
            // New payment was saved to profile, do a refresh of purchase
            // accounts
            // when returning to purchase screen
            paymentAccountsNeedRefresh = true;
        }
        // True either because this save went to the profile or because a stored card was edited
        // earlier. Example: paymentSaved true sets the flag, so the card and method just set are
        // cleared and the new card's CVV2 goes into the field, which getSelectedCvv2 then returns
        // once the accounts reload.
        if (paymentAccountsNeedRefresh) {
            // When a new payment is entered, any previously entered one doesn't
            // make sense any longer.
            clearPayments();
            // But save the new cvv2 for the new payment
            cvv2 = newCard.getCvv2();
        }
    }

    protected void trackCreditCardAddedByScan() {
        // Sent with the helper's default context data.
        ticketSalesAnalyticsHelper.trackAction("Paymentmethod_added",
                ticketSalesAnalyticsHelper.getDefaultContext());
    }

    /**
     * Creates the first fragment of the sales flow.
     */
    protected abstract BaseSelectionFragment getSalesFragment(
            String sessionId,
            ProductCategoryType productCategoryType,
            WebStoreId webStoreId,
            String destinationId,
            AffiliationType affiliationType,
            Calendar sellableOnDate);

    /**
     * Get the confirmation fragment and pass arguments.
     */
    protected abstract BaseConfirmationFragment getOrderConfirmationFragment(SelectedTicketProducts selectedTicket,
            Long activeOrderSystemId);

    /**
     * Get the order summary fragment.
     */
    protected abstract BaseOrderSummaryFragment getOrderSummaryFragment(SelectedTicketProducts selectedTicket,
            int selectedTicketViewLocation);

    /**
     * Note: Anything you want to do immediately before back key is
     * processed, this is the right place.
     */
    protected void beforeBackPressHandled() {}

    @Override
    public MessageControllerBuilder getMessageControllerBuilder() {

        // Each call gives a new builder from the factory bound to this activity.
        return messageControllerBuilderFactory.getMessageControllerBuilder().withFragmentActivity(this);
    }

    @Override
    public Formatters getMessageFormatter() {
        // The help desk number comes from the host context on each call.
        return new Formatters(hostContext.getHelpDeskPhoneNumber());
    }

    private Fragment getCurrentFragment() {
        // Returns whatever fragment sits in the main container, or null when none is attached.
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * @return the content view layout id.
     */
    private int getContentLayoutId() {
        // The layout must contain fragment_container, which getCurrentFragment looks up.
        return R.layout.activity_panel;
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish through this method plays the pull-down exit animation with no enter
        // animation.
        overridePendingTransition(R.anim.do_nothing, R.anim.pull_down_to_bottom);
    }

    /**
     * @return the homeNavigation
     */
    protected final NavigationEntry<?> getHomeNavigation() {
        // Null when the launch intent carried no home navigation entry.
        return homeNavigation;
    }

    /**
     * @return the assignFriendActivityClass
     */
    protected final Class<?> getAssignFriendActivityClass() {
        // Null when neither the intent nor the saved state supplied a class.
        return assignFriendActivityClass;
    }

    protected final NavigationEntry<?> getExitNavigation() {
        // Null when the launch intent carried no confirmation exit entry.
        return confirmationExitNavigation;
    }
}
