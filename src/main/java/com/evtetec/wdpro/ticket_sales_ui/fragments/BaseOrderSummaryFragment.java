/*
 * Drives the ticket order summary screen: a header for the selected products, a price footer,
 * payment card controls with a CVV field, a terms-and-conditions checkbox, a list for assigning
 * tickets to people, and a purchase button. On a fresh start, onActivityCreated cancels older
 * orders for the session, has the subclass build a TicketOrderForm and sends it to the server.
 * onResume then loads the profile and payment accounts. Results come back as Otto events; handlers
 * match the form id and queue renderTicketOrderForm through progressHelper until animations and
 * tasks finish. The host activity (OrderSummaryActions) holds the selected card, CVV and billing
 * phone across screens, and displayErrors can set isFragmentClosing, which silences later events.
 */
package com.evtetec.wdpro.ticket_sales_ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.httpclient.ServerError;
import com.evtetec.wdpro.httpclient.UnSuccessStatusException;
import com.evtetec.wdpro.profile_ui.utils.CreditCardLogos;
import com.evtetec.wdpro.profile_ui.utils.CreditCardScanUtil;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.BillingAddress;
import com.evtetec.wdpro.service.model.Card;
import com.evtetec.wdpro.service.model.Phone;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.service.model.UserIdentification;
import com.evtetec.wdpro.service.model.payment.CardPaymentMethod;
import com.evtetec.wdpro.service.model.payment.PaymentAccount;
import com.evtetec.wdpro.service.model.payment.PaymentAccountsResult;
import com.evtetec.wdpro.service.util.CreditCardUtils;
import com.evtetec.wdpro.ticket_sales_lib.business.Price;
import com.evtetec.wdpro.ticket_sales_lib.business.SettablePersonName;
import com.evtetec.wdpro.ticket_sales_lib.business.WebStoreId;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.TicketOrderForm;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.UserDataContainer;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.models.BookingStatus;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.models.TermsAndConditions;
import com.evtetec.wdpro.ticket_sales_lib.business.product.SelectedTicketProducts;
import com.evtetec.wdpro.ticket_sales_ui.R;
import com.evtetec.wdpro.ticket_sales_ui.analytics.TicketSalesAnalyticsHelper;
import com.evtetec.wdpro.ticket_sales_ui.checkout.errors.BookingApiErrorMessageInterface;
import com.evtetec.wdpro.ticket_sales_ui.checkout.errors.BookingApiErrorType;
import com.evtetec.wdpro.ticket_sales_ui.checkout.errors.ValidationError;
import com.evtetec.wdpro.ticket_sales_ui.checkout.manager.CreateTicketOrderEvent;
import com.evtetec.wdpro.ticket_sales_ui.checkout.manager.PurchaseTicketOrderEvent;
import com.evtetec.wdpro.ticket_sales_ui.checkout.manager.TicketSalesCheckoutManager;
import com.evtetec.wdpro.ticket_sales_ui.manager.ProfileManager;
import com.evtetec.wdpro.ticket_sales_ui.message_controller.MessageController;
import com.evtetec.wdpro.ticket_sales_ui.message_controller.MessageControllerBuilder;
import com.evtetec.wdpro.ticket_sales_ui.product.manager.TicketSalesConfigManager;
import com.evtetec.wdpro.ticket_sales_ui.ui.FocusAwareListeners;
import com.evtetec.wdpro.ticket_sales_ui.ui.NonUnderlinedClickableSpan;
import com.evtetec.wdpro.ticket_sales_ui.ui.ViewControls;
import com.evtetec.wdpro.ticket_sales_ui.utils.CardPaymentMethodUtils;
import com.evtetec.wdpro.ticket_sales_ui.utils.PhoneUtils;
import com.evtetec.wdpro.ticket_sales_ui.utils.SafeLinkMovementMethod;
import com.evtetec.wdpro.ticket_sales_ui.utils.StringNameBuilder;
import com.evtetec.wdpro.ticket_sales_ui.views.ProgressLoader;
import com.evtetec.wdpro.ticket_sales_ui.views.ProgressLoaderBlocking;
import com.evtetec.wdpro.ticket_sales_ui.views.ProgressLoaderNonBlocking;
import com.evtetec.wdpro.ticket_sales_ui.views.TicketAssignViewItem;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subclasses supply the order building, the purchase button and spinner texts, the ticket assign
 * models, the error message provider and all analytics hooks. The shared flow stays here.
 */
public abstract class BaseOrderSummaryFragment extends SalesBaseFragment implements TicketSalesTermsAndConditionsFragment.OnTermsAndConditionsAcceptedCallback, TicketAssignViewItem.TicketAssignViewItemActions {
    /**
     * Bundle keys. KEY_ANIM_Y and KEY_SAVED_SELECTED_TICKET_PRODUCTS are written both by
     * ArgumentBuilder and by onSaveInstanceState, so onCreate reads them the same way from either
     * source.
     */
    private static final String KEY_TICKET_ORDER_FORM = "SAVE_TICKET_ORDER_FORM";
    private static final String KEY_PROGRESS = "SAVE_PROGRESS";
    private static final String KEY_ANIM_Y = "SAVE_ANIM_Y";
    private static final String KEY_SAVED_SELECTED_TICKET_PRODUCTS = "SAVE_OPTION";
    private static final String KEY_SAVED_FOCUSED_VIEW = "SAVE_CURRENT_FOCUSED_VIEW_ID";
    /**
     * Matched against country values after toUpperCase(Locale.US), so "Canada", "can" and "ca" all
     * match, while "Canadá" does not.
     */
    private static final Set<String> CANADA_COUNTRIES_UPPERCASE_NAMES = ImmutableSet.of("CA", "CANADA", "CAN");
    /**
     * Tag registered with progressHelper while the header entry animation runs, so deferred work
     * can wait for it to finish.
     */
    private static final String ANIM_ENTRY = "ANIM_ENTRY";
    /**
     * Task tag for the deferred render queued in renderTicketOrderForm.
     */
    private static final String RENDER_TICKET_ASSIGN_LIST = "RENDER_TICKET_ASSIGN_LIST";
    /**
     * Tag passed to progressHelper.showingDialog each time an error dialog is shown.
     */
    private static final String ERROR_DIALOG = "ERROR_DIALOG";
    /**
     * Integer.MIN_VALUE means no focused view is remembered. onPause records the focused view, the
     * value survives instance saving, and renderTicketOrderForm uses it to scroll back to that
     * view.
     */
    private int currentFocusedViewId = Integer.MIN_VALUE;
    /**
     * CLOSE and NAVIGATE_TO_HOME_SCREEN both make shouldCloseFragment return true. That sets
     * isFragmentClosing. KEEP_OPEN leaves the screen usable after the dialog.
     */
    enum FragmentStateOnError {
        CLOSE,
        KEEP_OPEN,
        NAVIGATE_TO_HOME_SCREEN, //  Like when the user journey is most likely screwed, example: IOException.
    }
    /**
     * Set to true only by displayErrors for a closing error state, and never reset in this class.
     * Once set, the event handlers and the deferred render return early, so no further UI work
     * runs on a screen that is going away.
     */
    private boolean isFragmentClosing;

    /**
     * Contract the host activity must implement; onAttach enforces it with a cast. The host keeps
     * payment selections (card, payment method, CVV, billing phone) and flags outside this
     * fragment, so they outlive the screens it opens for adding or editing a card.
     */
    public interface OrderSummaryActions {

        void showAddCreditCardScreen(PaymentAccountsResult paymentAccounts, Card card, Phone selectedBillingPhone);
        void showScanNewCreditCardScreen();
        void showEditSelectedCreditCardScreen(PaymentAccountsResult paymentAccounts, Phone selectedBillingPhone);
        void showTermsAndConditionsScreen(Fragment targetFragment, boolean isUserFromCanada, boolean hasAgreedToTC,
                                          TermsAndConditions tc, WebStoreId webStoreId);

        void showOrderConfirmationScreen(SelectedTicketProducts selectedTicketProducts, Long ticketOrderFormId);

        void showAssignFriendScreen(TicketOrderForm ticketOrderForm, TicketAssignModel ticketAssignModel);

        /**
         * Checked by clearPaymentsWhenNotInPurchaseFlow in onDestroy, in onSaveInstanceState and
         * when the profile has no cards. Only when it returns true are the form's payments and the
         * host's data cleared.
         */
        boolean isItSafeToCleanupPaymentData();
        void cleanupData();
        /**
         * Set to true when the purchase request is sent and back to false at the end of
         * onPurchaseTicketOrderEvent. Purchase events that arrive while it is false are ignored.
         */
        boolean isInPurchaseFlow();
        void setIsInPurchaseFlow(boolean isInPurchaseFlow);
        void setPaymentAccountsRefreshNeeded(boolean paymentAccountRefreshNeeded);

        boolean isPaymentAccountsRefreshNeeded();

        void setSelectedPaymentMethod(Card card, CardPaymentMethod cardPaymentMethod);
        Card getSelectedPaymentCard();

        CardPaymentMethod getSelectedCardPaymentMethod();
        void setSelectedBillingPhone(Phone billingPhone);

        Phone getSelectedBillingPhone();
        String getSelectedCvv2();
    }

    /**
     * Builds the launch Bundle that onCreate reads. Use createInstance, then withSelectedTicket
     * and withViewLocation, then build.
     */
    public static class ArgumentBuilder {
        private SelectedTicketProducts selectedTicket;
        private int viewLocation;

        protected ArgumentBuilder() {
        }

        public static ArgumentBuilder createInstance() {
            return new ArgumentBuilder();
        }

        public ArgumentBuilder withSelectedTicket(SelectedTicketProducts selectedTicket) {
            this.selectedTicket = selectedTicket;
            return this;
        }

        public ArgumentBuilder withViewLocation(int viewLocation) {
            this.viewLocation = viewLocation;
            return this;
        }

        /**
         * The selected ticket must be set, or onCreate throws. If withViewLocation is never
         * called, viewLocation stays 0. Since 0 is not Integer.MIN_VALUE, the entry animation
         * still runs, starting from y 0.
         */
        public Bundle build() {
            Bundle args = new Bundle();
            args.putInt(KEY_ANIM_Y, viewLocation);
            args.putSerializable(KEY_SAVED_SELECTED_TICKET_PRODUCTS, selectedTicket);
            return args;
        }

    }

    // UI
    private ScrollView orderSummaryScrollview;
    private ProgressLoaderNonBlocking progressLoaderNonBlocking;
    private ProgressLoaderBlocking progressLoaderBlocking;
    private View orderSummaryAssignList;
    private ViewGroup ticketAssignViewGroup;
    private ViewGroup orderSummaryContainer;
    private ViewGroup selectedProductsHeader;

    private View selectedProductsView;
    private TicketBrickUiHelper selectedProductsUiHelper;
    private View orderSummaryFooter;
    private TextView btnPurchaseTicketOrder;
    private Button btnExistingCC;
    private View btnScanCC;
    private Button btnAddCC;
    private Button btnRemoveCC;
    private OrderSummaryTermsAndConditionsHelper termsAndConditionsHelper;
    private EditText editCVV2;
    private MessageController messageController;

    private SelectedTicketProducts selectedTicketProducts;
    private ProgressHelper progressHelper;

    private OrderSummaryActions actionListener;
    private PaymentAccountsResult paymentAccountsFromProfile;
    private TicketSalesCheckoutManager ticketSalesCheckoutManager;
    private TicketOrderForm ticketOrderForm;
    private int animY;
    private List<TicketAssignModel> ticketAssignModelList = Lists.newArrayList();
    private AtomicBoolean isTrackStateAnalyticsTriggered;

    /**
     * Binds the host as OrderSummaryActions. A host without the interface fails here with a
     * ClassCastException naming the activity, instead of failing later at first use.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            actionListener = (OrderSummaryActions) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement TicketSalesOrderSummaryActions");
        }
    }

    /**
     * Saved state takes priority over the launch arguments. After a restore, progressHelper comes
     * back from its Parcelable and must be re-attached to this instance. animY was saved as
     * Integer.MIN_VALUE, so a restored screen does not replay the entry animation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ticketSalesCheckoutManager = ticketSalesUIComponent.getTicketSalesCheckoutManager();
        final Bundle launchBundle = getArguments();

        if (savedInstanceState != null) {
            ticketOrderForm = (TicketOrderForm) savedInstanceState.getSerializable(KEY_TICKET_ORDER_FORM);
            progressHelper = (ProgressHelper) savedInstanceState.getParcelable(KEY_PROGRESS);
            progressHelper.setFragment(this);
            animY = savedInstanceState.getInt(KEY_ANIM_Y);
            selectedTicketProducts = (SelectedTicketProducts) savedInstanceState.getSerializable(KEY_SAVED_SELECTED_TICKET_PRODUCTS);
            currentFocusedViewId = savedInstanceState.getInt(KEY_SAVED_FOCUSED_VIEW);
        } else if (launchBundle != null) {
            progressHelper = new ProgressHelper(this);
            animY = launchBundle.getInt(KEY_ANIM_Y);
            selectedTicketProducts = (SelectedTicketProducts) launchBundle.get(KEY_SAVED_SELECTED_TICKET_PRODUCTS);
            currentFocusedViewId = launchBundle.getInt(KEY_SAVED_FOCUSED_VIEW);
        }

        // Reached when neither the saved state nor the arguments held the products. Everything
        // below, and the view setup, dereferences selectedTicketProducts.
        if (selectedTicketProducts == null) {
            throw new IllegalArgumentException("BaseOrderSummaryFragment launched without arguments. Please use " +
                    "newInstance() method.");
        }

        ticketSalesAnalyticsHelper.initHelper(selectedTicketProducts.getWebStoreId());
        // A new flag is created for each onCreate, so trackOrderSummaryState fires once per
        // fragment instance, including once again after re-creation.
        isTrackStateAnalyticsTriggered = new AtomicBoolean(false);
    }

    /**
     * The header is populated before the footer is looked up. populateOrderSummaryFooter reads
     * prices from selectedTicketProducts and wires every payment and purchase control used later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ticket_sales_fragment_order_summary, container, false);

        orderSummaryScrollview = (ScrollView) v.findViewById(R.id.order_summary_scrollview);
        progressLoaderNonBlocking = (ProgressLoaderNonBlocking) v.findViewById(R.id.progress_loader_non_blocking);
        progressLoaderBlocking = (ProgressLoaderBlocking) v.findViewById(R.id.progress_loader_blocking);
        orderSummaryAssignList = v.findViewById(R.id.order_summary_assign_list);
        ticketAssignViewGroup = (ViewGroup) v.findViewById(R.id.ticket_assign_view_group);

        populateOrderSummaryHeader(inflater, v);

        orderSummaryFooter = v.findViewById(R.id.order_summary_footer);
        orderSummaryContainer = (ViewGroup) v.findViewById(R.id.order_summary_container);

        populateOrderSummaryFooter(v, container);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // animY holds a real position only on first launch. Both the saved state and the animation
        // listener set it back to Integer.MIN_VALUE.
        if (selectedTicketProducts != null) {
            selectedProductsUiHelper.populateSelectedTicketHeader(this.ticketSalesConfigManager, selectedProductsView, false);

            if (animY != Integer.MIN_VALUE) {
                startEntryAnim();
            }
        }
        // Shows either the selected-card controls or the add and scan controls, based on the card
        // the host currently holds.
        updateCCButtonVisibilities();

        // Runs only for a brand-new screen. Older orders for the same session and sellable date
        // are cancelled before the subclass builds a new form and asks the server to create it. A
        // restored fragment reuses its serialized form and does not create a second order.
        if (savedInstanceState == null && ticketOrderForm == null) {
            DLog.d("cancel old orders");
            ticketSalesCheckoutManager.cancelOldOrders(
                    selectedTicketProducts.getSessionId(), selectedTicketProducts.getSellableOnDate().orNull());
            ticketOrderForm = buildOrder(ticketSalesCheckoutManager, selectedTicketProducts);
            createOrderOnServer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Pan the window so the focused input stays visible above the soft keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Called before any new task starts here, so the helper is back in its resumed state when
        // TASK_GET_PAYMENT_ACCOUNT is registered below.
        progressHelper.onResume();
        // Covers a return from the add or edit card screens. The host now holds a card, so it is
        // shown and pushed into the form. This needs a purchaser, which is set only after the
        // profile event succeeds.
        if (actionListener.getSelectedPaymentCard() != null && ticketOrderForm.getPurchaser().isPresent()) {
            populateCreditCardOnUI(actionListener.getSelectedPaymentCard());
            applySelectedCardToOrder();
        }

        // The profile is fetched on first resume, or when the host reports that payment accounts
        // changed. noCache() requests fresh data. The result arrives in
        // onFetchUserIdentificationProfileAndPayment, which ends TASK_GET_PAYMENT_ACCOUNT.
        if (paymentAccountsFromProfile == null || actionListener.isPaymentAccountsRefreshNeeded()) {
            progressHelper.taskStarted("TASK_GET_PAYMENT_ACCOUNT");
            profileManager.noCache().fetchUserIdentificationProfileAndPaymentAccounts(
                    authenticationManager.getUserSwid(), null);
        }
    }

    /**
     * Re-renders on each visibility change once the form exists. The actual work still waits in
     * progressHelper for pending tasks and animations.
     */
    @Override
    public void onVisible() {
        if (ticketOrderForm != null) {
            renderTicketOrderForm();
        }
    }

    /**
     * Dismisses any open dialog and remembers which view had focus, or Integer.MIN_VALUE when none
     * did, so a later render can scroll back to it.
     */
    @Override
    public void onPause() {
        super.onPause();
        MessageController.MessageControllerUtil.dismissMessageController(messageController);
        final View currentFocus = this.getActivity().getWindow().getCurrentFocus();
        if (currentFocus != null) {
            currentFocusedViewId = currentFocus.getId();
        } else {
            currentFocusedViewId = Integer.MIN_VALUE;
        }
        progressHelper.onPause();
    }

    /**
     * Payment data is dropped at destroy unless the host reports that clearing is unsafe, for
     * example during a purchase.
     */
    @Override
    public void onDestroy() {
        clearPaymentsWhenNotInPurchaseFlow();
        super.onDestroy();
    }

    /**
     * Payments are cleared (when the host allows) before the form is serialized, so the saved form
     * reflects that cleared state. KEY_ANIM_Y is forced to Integer.MIN_VALUE so a restored screen
     * skips the entry animation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        clearPaymentsWhenNotInPurchaseFlow();

        outState.putSerializable(KEY_TICKET_ORDER_FORM, ticketOrderForm);
        outState.putParcelable(KEY_PROGRESS, progressHelper);
        outState.putInt(KEY_ANIM_Y, Integer.MIN_VALUE);
        outState.putSerializable(KEY_SAVED_SELECTED_TICKET_PRODUCTS, selectedTicketProducts);
        outState.putInt(KEY_SAVED_FOCUSED_VIEW, currentFocusedViewId);
    }

    /**
     * Handles a card scan result. A scanned card is rebuilt with every scanned field kept, but its
     * billing address is replaced by getBillingAddress(). It is then sent to the add-card screen
     * and the form is marked as scanned. A successful result with no card shows an error that
     * closes the screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CreditCardScanUtil.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Card scannedCard = CreditCardScanUtil.extractCard(data);
            if (scannedCard != null) {

                scannedCard = new Card(scannedCard.getCardHolderName()
                        ,getBillingAddress()
                        ,scannedCard.getCvv2()
                        ,scannedCard.getCardNumber()
                        ,scannedCard.getExpirationMonth()
                        ,scannedCard.getExpirationYear()
                        ,scannedCard.getPaymentMethodType()
                        ,scannedCard.getCardType());

                launchAddCreditCardScreen(scannedCard);
                if (ticketOrderForm != null) {
                    ticketOrderForm.markCreditCardScanned();
                }
            } else {
                String title = getString(R.string.ticket_sales_try_again_title);
                String message = formatters.helpDeskPhoneNumberFormatter.format(
                        getString(R.string.ticket_sales_common_error_message));
                displayErrors(title, message, FragmentStateOnError.CLOSE, false, false, getString(R.string.common_ok), null);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected final TicketOrderForm getTicketOrderForm() {
        return this.ticketOrderForm;
    }

    /**
     * Reached from the terms screen callback and from the checkbox listener. The form records
     * acceptance and the purchase button is recolored, since acceptance affects
     * validateForPurchase.
     */
    @Override
    public void onTermsAndConditionsAccepted(boolean accepted) {
        ticketOrderForm.acceptServerTermsAndConditions(accepted);
        updatePurchaseButtonVisualState();
    }

    /**
     * Called once, for a new screen in onActivityCreated. The returned form is then created on the
     * server and becomes the single form this fragment tracks.
     */
    protected abstract TicketOrderForm buildOrder(TicketSalesCheckoutManager checkoutManager, SelectedTicketProducts selectedTicketProducts);

    @Override
    public String getAnalyticsPageName() {
        //Warning: If you need to track in this class, pass page name here explicitly.
        return "ignore";
    }

    /**
     * The task is registered after the request is queued. onCreateTicketOrderEvent ends it, and
     * that in turn releases any render waiting in progressHelper.
     */
    private void createOrderOnServer() {
        ticketSalesCheckoutManager.createTicketOrder(ticketOrderForm);
        progressHelper.taskStarted("TASK_CREATE_ORDER");
    }

    /**
     * Events for any other form id are ignored, for example events left over from an earlier form.
     * For this form, the create task is ended before the closing check so progress bookkeeping
     * stays balanced. On failure, the HTTP status is kept only for UnSuccessStatusException, and
     * the error dialog closes the screen.
     */
    @Subscribe
    public void onCreateTicketOrderEvent(CreateTicketOrderEvent event) {
        long formIdFromEvent = event.getOrderFormId();
        DLog.i("Create event received with formId = %s", formIdFromEvent);

        if (ticketOrderForm == null || ticketOrderForm.getFormId() != formIdFromEvent) {
            DLog.w("Created order event received but the order form id does not match.");
            return;
        }

        progressHelper.taskEnded("TASK_CREATE_ORDER");
        if (isFragmentClosing) {
            return;
        }

        if (event.isSuccess()) {
            renderTicketOrderForm();
        } else {
            boolean shouldCloseScreen = true;
            String title = getString(R.string.ticket_sales_try_again_title);
            String message = formatters.helpDeskPhoneNumberFormatter.format(
                    getString(getCommonErrorMessageResource()));
            Integer status = null;
            // For any other throwable, status stays null, and trackOrderError then leaves the
            // status-code key out of the analytics context.
            if (event.getThrowable() != null && event.getThrowable() instanceof UnSuccessStatusException) {
                status = ((UnSuccessStatusException) event.getThrowable()).getStatusCode();
            }
            trackCreateOrderError(title, message, status);
            displayErrors(title, message, shouldCloseScreen ? FragmentStateOnError.CLOSE : FragmentStateOnError.KEEP_OPEN,
                    false, false, getString(R.string.common_ok), null);
        }

    }

    /**
     * This method is called when the response from the server is created.
     * If the server returns an error it is handled inside the displayErrors method.
     *
     * @param event the event that is returned from the server
     */
    @Subscribe
    public void onPurchaseTicketOrderEvent(PurchaseTicketOrderEvent event) {
        // The keep-screen-on flag added at purchase time is cleared before the form id check, so
        // it is cleared even for events that are then ignored.
        long formIdFromEvent = event.getTicketOrderFormId();
        DLog.i("Purchase event received with formId = %s", formIdFromEvent);
        if (isVisible()) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (ticketOrderForm == null || ticketOrderForm.getFormId() != formIdFromEvent) {
            DLog.w("Purchased event received but the order form id does not match.");
            return;
        }

        // Events that arrive after an error began closing the screen, or while the host is not in
        // a purchase, change nothing.
        if (isFragmentClosing || !actionListener.isInPurchaseFlow()) {
            return;
        }

        boolean errorFound = false;
        if (event.isSuccess()) {
            // A call that succeeded on the network still counts as an error unless the server
            // booking status is BOOKED or PENDED. Any other status shows the generic error and
            // keeps the screen open.
            BookingStatus bookingStatus = ticketSalesCheckoutManager.getCurrentBookingStatus(ticketOrderForm);
            if (bookingStatus != BookingStatus.BOOKED && bookingStatus != BookingStatus.PENDED) {
                boolean shouldCloseScreen = false;
                errorFound = true;
                String title = getString(R.string.ticket_sales_try_again_title);
                String message = formatters.helpDeskPhoneNumberFormatter.format(
                        getString(getCommonErrorMessageResource()));
                Integer status = null;
                if (event.getThrowable() != null && event.getThrowable() instanceof UnSuccessStatusException) {
                    status = ((UnSuccessStatusException) event.getThrowable()).getStatusCode();
                }
                trackPurchaseOrderError(title, message, status);
                displayErrors(title, message, shouldCloseScreen ? FragmentStateOnError.KEEP_OPEN : FragmentStateOnError.KEEP_OPEN,
                        false, false, getString(R.string.common_ok), null);
            }
        } else {
            errorFound = true;
            // Network or server failure. parseAndDisplayErrors picks the title and body from the
            // server error type, and may switch to NAVIGATE_TO_HOME_SCREEN when the failure is an
            // IOException.
            parseAndDisplayErrors(event.getThrowable(), FragmentStateOnError.KEEP_OPEN);
        }
        // The CVV is wiped from the host's card and payment method, and from the field, after
        // every matched purchase outcome.
        clearCVV2FromSelectedPaymentMethod();

        // On error, the blocking spinner task ends and the payment and purchase controls come back
        // so the user can retry. On success, the confirmation screen opens and the host drops its
        // data.
        if (errorFound) {
            progressHelper.taskEnded("TASK_PURCHASE_TICKET_ORDER");
            updateCCButtonVisibilities();
            setPurchaseTicketButtonVisibility(View.VISIBLE, false);
        } else {
            moveToConfirmationScreen();
            actionListener.cleanupData();
        }
        actionListener.setIsInPurchaseFlow(false);
    }

    /**
     * Ends the fetch task first so waiting renders can proceed. On success, the first profile card
     * is selected before the purchaser is set. The billing phone is read after setPurchaser,
     * because its fallback reads the purchaser's phones. Failure shows an error that closes the
     * screen.
     */
    @Subscribe
    public void onFetchUserIdentificationProfileAndPayment(ProfileManager.UserIdProfileAndPaymentEvent event) {
        progressHelper.taskEnded("TASK_GET_PAYMENT_ACCOUNT");
        if (isFragmentClosing) {
            return;
        }
        if (event.isSuccess()) {
            paymentAccountsFromProfile = event.getPayload();
            setProfilePaymentIfAvailableAndDisplay();
            ticketOrderForm.setPurchaser(createUserDataContainer(event.getUserIdentification(), event.getProfile()));
            Phone phone = getBillingPhone();
            if (phone != null) {
                actionListener.setSelectedBillingPhone(phone);
            }
            renderTicketOrderForm();
        } else {
            String title = getString(R.string.ticket_sales_try_again_title);
            String message = formatters.helpDeskPhoneNumberFormatter.format(
                    getString(getCommonErrorMessageResource()));
            boolean shouldCloseScreen = true;
            Integer status = null;
            if (event.getThrowable() != null && event.getThrowable() instanceof UnSuccessStatusException) {
                status = ((UnSuccessStatusException) event.getThrowable()).getStatusCode();
            }
            trackUserProfilePaymentError(title, message, status);
            displayErrors(title, message, shouldCloseScreen ? FragmentStateOnError.CLOSE : FragmentStateOnError.KEEP_OPEN,
                    false, false, getString(R.string.common_ok), null);
        }
    }

    /**
     * Adds the subclass-built product view to the header container. The view is marked selected.
     * onActivityCreated later fills it and may animate the whole header.
     */
    private void populateOrderSummaryHeader(LayoutInflater inflater, View v) {
        selectedProductsHeader = (ViewGroup) v.findViewById(R.id.order_summary_header);

        if (selectedTicketProducts == null) {
            String title = getString(R.string.ticket_sales_error_no_ticket_selected_title);
            String message = getString(R.string.ticket_sales_error_no_ticket_selected_message);
            displayErrors(title, message, FragmentStateOnError.CLOSE, false, false, getString(R.string.common_ok), null);
        }
        selectedProductsUiHelper = createTicketBrickUiHelper(null, ticketSalesAnalyticsHelper);

        // add selected ticket
        selectedProductsView = selectedProductsUiHelper.createSelectedProductsView(inflater, selectedProductsHeader, selectedTicketProducts);
        selectedProductsView.setSelected(true);
        selectedProductsHeader.addView(selectedProductsView);
    }

    /**
     * Wires the footer. Price rows come from selectedTicketProducts, the terms row is inflated
     * into its container, and every button goes through FocusAwareListeners. The purchase click
     * revalidates the form itself and does not rely on the button color.
     */
    protected void populateOrderSummaryFooter(View v, ViewGroup container) {
        populatePriceView(v);

        termsAndConditionsHelper = new OrderSummaryTermsAndConditionsHelper(v, container);

        // credit card UI
        btnExistingCC = (Button) v.findViewById(R.id.btn_existing_cc);
        btnExistingCC.setOnClickListener(FocusAwareListeners.newViewClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleEditCC();
            }
        }));

        editCVV2 = (EditText) v.findViewById(R.id.payment_form_card_cvv2_code);
        // Runs on every keystroke. The typed CVV is copied into the form's payment, and the
        // purchase button color is refreshed, so it turns active as soon as validation passes.
        editCVV2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                applySelectedCardToOrder();
                updatePurchaseButtonVisualState();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btnAddCC = (Button) v.findViewById(R.id.btn_add_credit_card);
        btnAddCC.setOnClickListener(FocusAwareListeners.newViewClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleAddCC();
            }
        }));

        btnScanCC = v.findViewById(R.id.btn_scan_cc);
        btnScanCC.setOnClickListener(FocusAwareListeners.newViewClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleScanCC();
            }
        }));

        btnRemoveCC = (Button) v.findViewById(R.id.btn_remove_credit_card);
        btnRemoveCC.setOnClickListener(FocusAwareListeners.newViewClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleRemoveCC();
            }
        }));

        btnPurchaseTicketOrder = (TextView) v.findViewById(R.id.btn_purchase);
        btnPurchaseTicketOrder.setText(getPurchaseButtonMessageResource());
        // Purchase sequence: hide the keyboard, copy the card and CVV into the form, attach the
        // billing phone, then validate. Only a valid form with network available starts the
        // blocking spinner, hides the button, marks the host as in a purchase flow and sends the
        // request.
        btnPurchaseTicketOrder.setOnClickListener(FocusAwareListeners.newViewClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestHideSoftKeyboard();
                applySelectedCardToOrder();

                Phone phone = getBillingPhone();
                if (phone != null) {
                    ticketOrderForm.setPaymentBillingPhone(phone);
                }
                if (ticketOrderForm.getWebStoreId() == WebStoreId.DLR_MOBILE
                        && ticketOrderForm.getPaymentBillingPhone() == null) {
                    // For DLR_MOBILE orders that still have no billing phone after the step above,
                    // a constant Phone is assigned before validation runs.
                    ticketOrderForm.setPaymentBillingPhone(new Phone("", "555-555-0100", "NIGHT"));
                }

                Set<TicketOrderForm.ValidationReasons> invalidReasons = ticketOrderForm.validateForPurchase();
                Preconditions.checkNotNull(ticketOrderForm.getPurchaser(),
                        "ticketOrderForm.getPurchaser() == null");

                if (invalidReasons.isEmpty()) {
                    if (isVisible()) {
                        // Keeps the display on while the purchase request is in flight.
                        // onPurchaseTicketOrderEvent clears the flag.
                        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    if (networkUtils.isAnyNetworkAvailable()) {

                        String taskName = "TASK_PURCHASE_TICKET_ORDER";
                        // The zero initial delay shows the blocking loader at once. The subclass's
                        // text resources are used for the spinner messages.
                        ProgressRenderer.ProgressSpinner spinner = ProgressHelper
                                .newProgressSpinnerBuilder(taskName)
                                .withInitialDelayMillis(0L)
                                .withProgressDisplayType(ProgressDisplayType.USE_PROGRESS_LOADER_BLOCKING)
                                .withTextResourceIds(getPurchaseSpinnerMessageResourceList())
                                .build();

                        progressHelper.taskStarted(taskName, spinner);
                        setPurchaseTicketButtonVisibility(View.INVISIBLE, true);
                        actionListener.setIsInPurchaseFlow(true);
                        ticketSalesCheckoutManager.purchaseTicketOrder(ticketOrderForm);
                        trackPurchase(selectedTicketProducts);
                    } else {
                        sendConnectionAnalyticsAndDisplayError();
                    }
                } else {
                    // The set of invalid reasons is mapped to one ValidationError by the checkout
                    // manager and shown with KEEP_OPEN, so the user can correct the form.
                    ValidationError validationError = ticketSalesCheckoutManager.getValidationError(invalidReasons);
                    displayValidationError(validationError);
                }
            }
        }));
    }

    /**
     * The button label shows the last four digits: "1234567812345678" becomes "5678". A null
     * number, or one of four characters or fewer, shows "xxxx". The card type is looked up by
     * short name first, then by full name. A logo is drawn only when its icon resource id is
     * positive; otherwise no drawable is set.
     */
    private void populateCreditCardOnUI(Card item) {
        String cardNumber = item.getCardNumber();
        if (cardNumber != null && cardNumber.length() > 4) {
            cardNumber = cardNumber.substring(cardNumber.length() - 4);
        } else {
            cardNumber = "xxxx";
        }
        String expYear = item.getExpirationYear();
        if (!Strings.isNullOrEmpty(expYear)) {
            expYear = CreditCardUtils.ensureFourDigitYear(expYear);
        } else {
            DLog.e("Expiry year on the credit card should be present.");
        }

        btnExistingCC.setText(getString(R.string.ticket_sales_credit_card_description, cardNumber, item
                .getExpirationMonth(), expYear));

        CreditCardUtils.CreditCardType ccType = CreditCardUtils.CreditCardType.getFromShortName(item.getCardType());
        if (ccType == null) {
            ccType = CreditCardUtils.CreditCardType.getFromName(item.getCardType());
        }

        if (ccType != null && CreditCardLogos.getFromCreditCardType(ccType).getIconResId() > 0) {
            btnExistingCC.setCompoundDrawablesWithIntrinsicBounds(CreditCardLogos
                    .getFromCreditCardType(ccType).getIconResId(), 0, 0, 0);
        } else {
            btnExistingCC.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        updateCCButtonVisibilities();
    }

    /**
     * The total must be present, because .get() is called on it. The prices are compared with
     * compareTo, so 0.00 counts as zero whatever its scale. The subtotal row is shown only
     * alongside the tax row. For example, a subtotal of 50 with tax 0.00 hides both rows, while a
     * subtotal of 50 with tax 4.00 shows both.
     */
    private void populatePriceView(View v) {
        // price in the bottom
        final Price subtotal = selectedTicketProducts.getCombinedSubtotal().orNull();
        final Price tax = selectedTicketProducts.getCombinedTax().orNull();
        final Price totalPrice = selectedTicketProducts.getCombinedTotal().get();
        TextView subtotalDue = (TextView) v.findViewById(R.id.ticket_sales_subtotal);
        TextView taxDue = (TextView) v.findViewById(R.id.ticket_sales_tax);
        TextView totalPaymentDue = (TextView) v.findViewById(R.id.ticket_sales_total_payment_due_price);
        TextView paymentDueSubtext = (TextView) v.findViewById(R.id.total_payment_subtext_with_currency);
        final TextView taxText = (TextView) v.findViewById(R.id.tax_text);
        final TextView totalDueText = (TextView) v.findViewById(R.id.total_payment_text);
        final TextView subTotalDueText = (TextView) v.findViewById(R.id.subtotal_text);

        boolean shouldHideTax = tax == null || BigDecimal.ZERO.compareTo(tax.getValue()) == 0;
        boolean shouldHideSubtotal = shouldHideTax || subtotal == null || BigDecimal.ZERO.compareTo(subtotal.getValue()) == 0;

        if (shouldHideSubtotal) {
            subtotalDue.setVisibility(View.GONE);
            subTotalDueText.setVisibility(View.GONE);
        } else {
            subtotalDue.setText(DisplayPriceFormatter.formatDisplayPrice(subtotal));
            subtotalDue.setVisibility(View.VISIBLE);
            subTotalDueText.setVisibility(View.VISIBLE);
        }

        if (shouldHideTax) {
            taxDue.setVisibility(View.GONE);
            taxText.setVisibility(View.GONE);
        } else {
            taxDue.setText(DisplayPriceFormatter.formatDisplayPrice(tax));
            taxText.setVisibility(View.VISIBLE);
            taxDue.setVisibility(View.VISIBLE);
        }

        paymentDueSubtext.setText(getString(R.string.ticket_sales_total_payment_subtext, totalPrice.getCurrency()
                .getCurrencyCode()));
        totalPaymentDue.setText(DisplayPriceFormatter.formatDisplayPrice(totalPrice));
        totalDueText.setVisibility(View.VISIBLE);
        totalPaymentDue.setVisibility(View.VISIBLE);
        paymentDueSubtext.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the form's payments and the host's data together, and only when the host says that is
     * safe.
     */
    private void clearPaymentsWhenNotInPurchaseFlow() {
        if (actionListener.isItSafeToCleanupPaymentData()) {
            ticketOrderForm.clearPayments();
            actionListener.cleanupData();
        }
    }

    /**
     * The header slides from the launch y position to 0 while scaling up to 1.1 and back, all over
     * 700 ms. ANIM_ENTRY is registered with progressHelper so the deferred render waits until the
     * listener reports the end.
     */
    private void startEntryAnim() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(selectedProductsHeader, "y", animY, 0);
        ObjectAnimator animX = ObjectAnimator.ofFloat(selectedProductsHeader, "scaleX", 1f, 1.1f, 1f);
        animX.setInterpolator(new AccelerateInterpolator());
        // This local animator is also named animY and shadows the int field inside this method
        // only. The field is changed by the listener below.
        ObjectAnimator animY = ObjectAnimator.ofFloat(selectedProductsHeader, "scaleY", 1f, 1.1f, 1f);
        animY.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(anim, animX, animY);
        animSet.setDuration(700L);
        animSet.start();
        animSet.addListener(entryAnimatorListener);
        progressHelper.animationStarted(ANIM_ENTRY);
    }

    /**
     * Both end and cancel reset the field animY and end ANIM_ENTRY. This stops a later
     * onActivityCreated from replaying the animation and keeps progressHelper from waiting
     * forever.
     */
    private Animator.AnimatorListener entryAnimatorListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animY = Integer.MIN_VALUE;
            progressHelper.animationEnded(ANIM_ENTRY);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            animY = Integer.MIN_VALUE;
            progressHelper.animationEnded(ANIM_ENTRY);
        }
    };

    /**
     * Slides the content from the container's current width to its normal position over 300 ms.
     * The view becomes visible only when the animation starts, so it never shows in place first.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void animateViewsInFromRight() {
        final LinearLayout linearLayout = (LinearLayout) getView().findViewById(R.id.order_summary_content);
        ObjectAnimator animator = ObjectAnimator.ofFloat(linearLayout,
                LinearLayout.TRANSLATION_X, orderSummaryContainer.getWidth(),0);
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                linearLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animator.start();
    }

    /**
     * The keyboard is hidden only when a user action hides the button. Programmatic visibility
     * changes leave the keyboard alone.
     */
    private void setPurchaseTicketButtonVisibility(int visibility, boolean isFromUser) {
        btnPurchaseTicketOrder.setVisibility(visibility);

        if (visibility != View.VISIBLE && isFromUser) {
            requestHideSoftKeyboard();
        }
    }

    /**
     * The guard matters because the CVV watcher can fire before the view is shown. Only the color
     * changes; the button stays clickable, and the click handler revalidates.
     */
    protected final void updatePurchaseButtonVisualState() {
        //this method can be called from onTextChanged from payment edittext, so we have to be sure the fragment has
        // been created
        if (isVisible()) {
            int color = shouldPurchaseBeActive() ? R.color.green : R.color.green_inactive;
            btnPurchaseTicketOrder.setBackgroundColor(getResources().getColor(color));
        }
    }

    /**
     * Returns false while no form exists; otherwise returns true exactly when validateForPurchase
     * reports no reasons.
     */
    private boolean shouldPurchaseBeActive() {
        boolean result = false;
        if (ticketOrderForm != null) {
            final Set<TicketOrderForm.ValidationReasons> invalidReasons  = ticketOrderForm.validateForPurchase();
            result = invalidReasons.isEmpty();
        }
        return result;
    }

    /**
     * Decides whether displayErrors marks the fragment as closing. KEEP_OPEN is the only state
     * that returns false.
     */
    private boolean shouldCloseFragment(FragmentStateOnError fragmentStateOnError) {
        return fragmentStateOnError == FragmentStateOnError.CLOSE ||
                fragmentStateOnError == FragmentStateOnError.NAVIGATE_TO_HOME_SCREEN;
    }

    protected abstract List<Integer> getPurchaseSpinnerMessageResourceList();

    protected abstract int getPurchaseButtonMessageResource();

    /**
     * Prefers the card holder name on the profile's first card. Otherwise it uses the purchaser's
     * first, middle and last name. With neither, it returns an empty string, never null.
     */
    private String getCardholderName() {
        String name = getCardFromProfile() != null ?
                getCardFromProfile().getCardHolderName() :
                (ticketOrderForm.getPurchaser().isPresent() ?
                        new StringNameBuilder(ticketOrderForm.getPurchaser().get().getPersonName()).needFirstName().needMiddleName().needLastName().buildStringName() :
                        null);
        return (Strings.nullToEmpty(name));
    }

    /**
     * The host's chosen phone wins. Otherwise the first purchaser phone of any type is used. The
     * result is null when there is neither.
     */
    private Phone getBillingPhone() {
        Phone selectedBillingPhone = actionListener.getSelectedBillingPhone();
        if (selectedBillingPhone == null) {
            selectedBillingPhone = getFirstPhoneEntryFromProfile();
        }
        return selectedBillingPhone;
    }

    private Phone getFirstPhoneEntryFromProfile() {
        if (ticketOrderForm.getPurchaser().isPresent()) {
            Optional<Phone> billingPhoneAccountOptional = PhoneUtils.getFirstPhoneEntry(ticketOrderForm.getPurchaser().get()
                    .getPhones(), PhoneUtils.PhoneType.ANY);
            if (billingPhoneAccountOptional.isPresent()) {
                return billingPhoneAccountOptional.get();
            }
        }
        return null;
    }

    /**
     * Returns the card of the first payment method found in the loaded accounts, or null before
     * the accounts load or when there are none.
     */
    private Card getCardFromProfile() {
        CardPaymentMethod paymentMethodFromAccount = null;
        if (paymentAccountsFromProfile != null) {
            paymentMethodFromAccount = CardPaymentMethodUtils.getFirstPaymentMethod(paymentAccountsFromProfile);
        }
        return (paymentMethodFromAccount != null ? paymentMethodFromAccount.getCard() : null);
    }

    /**
     * Fallback chain: the address on the profile's first card, then the first non-null purchaser
     * address, then an address holding only the account country. With no form or no purchaser, an
     * address of six empty strings is returned.
     */
    private BillingAddress getBillingAddress() {
        BillingAddress result = null;
        if (ticketOrderForm != null && ticketOrderForm.getPurchaser().isPresent()) {
            result = getBillingAddressFromExistingCardOnProfile();
            if (result == null) {
                result = getBillingAddressFromUserData(ticketOrderForm.getPurchaser().get());
            }
        }

        if (result == null) {
            result =  new BillingAddress("", "", "", "", "", "");
        }
        return result;
    }

    private BillingAddress getBillingAddressFromExistingCardOnProfile() {
        Card existingCard = getCardFromProfile();
        return existingCard != null ? existingCard.getBillingAddress() : null;
    }

    /**
     * Takes the first non-null entry only, with null fields turned into "". For example, [null, A]
     * uses A. An empty list yields an address carrying just the account country code.
     */
    private BillingAddress getBillingAddressFromUserData(UserDataContainer userDataContainer) {
        BillingAddress result = null;
        List<Address> addresses = userDataContainer.getAddresses();

        for (Address address : addresses) {
            if (address == null) {
                continue;
            }
            result = new BillingAddress(Strings.nullToEmpty(address.getCountry())
                    , Strings.nullToEmpty(address.getLine1())
                    , Strings.nullToEmpty(address.getLine2())
                    , Strings.nullToEmpty(address.getCity())
                    , Strings.nullToEmpty(address.getPostalCode())
                    , Strings.nullToEmpty(address.getStateOrProvince()));
            break;
        }

        if (result == null) {
            result = new BillingAddress(Strings.nullToEmpty(userDataContainer.getAccountCountryCode()), "", "", "", "", "");
        }

        return result;
    }

    private void handleScanCC() {
        actionListener.showScanNewCreditCardScreen();

        trackScanCC();
    }

    /**
     * Opens the add-card screen with a card pre-filled only with the holder name and billing
     * address; the number, CVV, expiry and types are left null for the user to enter.
     */
    private void handleAddCC() {
        Card selectedCard = new Card(getCardholderName(), getBillingAddress(), null,null,null,null,
                null, null);

        launchAddCreditCardScreen(selectedCard);

        trackCCAddedManually();
    }

    /**
     * Editing needs a selected card. Without one, a generic error is shown and the screen stays
     * open.
     */
    private void handleEditCC() {
        Card card = actionListener.getSelectedPaymentCard();
        if (card == null) {
            DLog.w("handleEditCC when no card selected.");
            displayErrors(getString(R.string.ticket_sales_try_again_title),
                    formatters.helpDeskPhoneNumberFormatter.format(
                            getString(getCommonErrorMessageResource())), FragmentStateOnError.KEEP_OPEN, false,
                    false, getString(R.string.common_ok) , null);
        } else {
            actionListener.showEditSelectedCreditCardScreen(paymentAccountsFromProfile, getBillingPhone() );
        }
    }

    protected abstract void trackCCRemove();

    /**
     * Drops the selection in the host and in the form, then switches the controls back to add and
     * scan.
     */
    private void handleRemoveCC() {
        actionListener.setSelectedPaymentMethod(null, null);
        ticketOrderForm.clearPayments();
        updateCCButtonVisibilities();
        trackCCRemove();
    }

    /**
     * The add-card screen needs the loaded payment accounts. Before the profile fetch succeeds, a
     * keep-open error is shown instead.
     */
    private void launchAddCreditCardScreen(Card selectedCard) {
        if (paymentAccountsFromProfile != null && actionListener != null) {
            actionListener.showAddCreditCardScreen(paymentAccountsFromProfile, selectedCard, getBillingPhone());
        } else {
            String title = getString(R.string.ticket_sales_try_again_title);
            String message = formatters.helpDeskPhoneNumberFormatter.format(
                    getString(getCommonErrorMessageResource()));
            displayErrors(title, message, FragmentStateOnError.KEEP_OPEN, false, false, getString(R.string.common_ok), null);
        }
    }

    /**
     * Deferred through progressHelper until entry animations and tasks such as order creation and
     * the profile fetch finish. Inside, it checks again for closing or an invisible fragment,
     * because state may have changed while it waited.
     */
    private void renderTicketOrderForm() {
        progressHelper.runWhenAnimationAndTasksCompletes(RENDER_TICKET_ASSIGN_LIST, new Runnable() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
            @Override
            public void run() {
                if (isFragmentClosing) {
                    return;
                }
                if (isVisible()) {
                    LinearLayout linearLayout = (LinearLayout) getView().findViewById(R.id.order_summary_content);
                    // The content starts out INVISIBLE, so only the first render reveals it. API
                    // levels above JELLY_BEAN slide it in, and older ones simply show it.
                    if (linearLayout.getVisibility() == View.INVISIBLE) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                            animateViewsInFromRight();
                        } else {
                            linearLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    // Order matters: the terms and assign list are built first, then the button
                    // color and the overlay use the form's validation state, then the footer is
                    // shown and the view scrolls to the remembered focus, or to the header when
                    // none is found.
                    addTermsAndConditions();
                    populateTicketAssignList(selectedTicketProducts, ticketSalesConfigManager);
                    updatePurchaseButtonVisualState();
                    trackOrderSummaryStateInternal();
                    disableFormIfTicketsAreNotAssigned();
                    orderSummaryFooter.setVisibility(View.VISIBLE);
                    if (orderSummaryScrollview != null) {
                        View currentFocus = orderSummaryScrollview.findViewById(currentFocusedViewId);
                        if (currentFocus != null) {
                            ViewControls.requestScrollToView(orderSummaryScrollview, currentFocus);
                        } else {
                            ViewControls.requestScrollToView(orderSummaryScrollview, selectedProductsHeader);
                        }
                    }
                }
            }
        });
    }

    /**
     * Rebuilt from scratch on each render. The models come from the subclass, each row reports
     * back through this fragment's TicketAssignViewItemActions methods, and the section is hidden
     * when there are no models.
     */
    private void populateTicketAssignList(SelectedTicketProducts selectedTicket, TicketSalesConfigManager ticketSalesConfigManager) {
        ticketAssignViewGroup.removeAllViews();
        ticketAssignModelList = getTicketAssignModelList(selectedTicketProducts);

        for (TicketAssignModel name : ticketAssignModelList) {
            TicketAssignViewItem ticketItem = new TicketAssignViewItem(getActivity(), null, name, ticketSalesConfigManager,
                    selectedTicket, ticketSalesAnalyticsHelper,
                    this);
            ticketAssignViewGroup.addView(ticketItem);
        }

        orderSummaryAssignList.setVisibility(ticketAssignModelList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * With a card selected, the CVV comes from the card or else from the host. When a CVV is known
     * it is written into the hidden field, so applySelectedCardToOrder still reads it; the field
     * is shown empty only when one must be typed. Scanning is hidden when the device cannot scan.
     */
    private void updateCCButtonVisibilities() {
        Card selectedCard = actionListener.getSelectedPaymentCard();
        if (selectedCard != null) {
            btnExistingCC.setVisibility(View.VISIBLE);
            btnRemoveCC.setVisibility(View.VISIBLE);

            btnScanCC.setVisibility(View.GONE);
            btnAddCC.setVisibility(View.GONE);

            String cvv = Strings.isNullOrEmpty(selectedCard.getCvv2()) ? actionListener.getSelectedCvv2() : selectedCard.getCvv2();
            if (TextUtils.isEmpty(cvv)) {
                editCVV2.setText("");
                editCVV2.setVisibility(View.VISIBLE);
            } else {
                editCVV2.setText(cvv);
                editCVV2.setVisibility(View.GONE);
            }
        } else {
            btnExistingCC.setVisibility(View.GONE);
            btnRemoveCC.setVisibility(View.GONE);
            btnScanCC.setVisibility(View.VISIBLE);
            btnAddCC.setVisibility(View.VISIBLE);
            editCVV2.setVisibility(View.GONE);

            if (!CreditCardScanUtil.isCreditCardScanningAvailable()) {
                btnScanCC.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The CVV always comes from the field. An empty field still becomes a present Optional holding
     * "". With no selected card, the form's payments are cleared, so the form always follows the
     * host selection.
     */
    private void applySelectedCardToOrder() {
        if (ticketOrderForm != null) {
            Card selectedCard = actionListener.getSelectedPaymentCard();
            if (selectedCard != null) {
                CardPaymentMethod selectedCardPaymentMethod = actionListener.getSelectedCardPaymentMethod();
                final String cvv = editCVV2.getText().toString();
                ticketOrderForm.setPayment(selectedCardPaymentMethod, Optional.fromNullable(cvv));
            } else {
                ticketOrderForm.clearPayments();
            }
        }

    }

    /**
     * Fetches the terms for this form and refreshes the helper with the current purchaser. The
     * checkbox is set with notification on, so onCheckedChangeListener runs for it.
     */
    private void addTermsAndConditions() {
         TermsAndConditions tc = ticketSalesCheckoutManager.getTermsAndConditions(ticketOrderForm);
         termsAndConditionsHelper.initialize(tc ,(UserDataContainer) ticketOrderForm.getPurchaser().orNull());
         termsAndConditionsHelper.setAcceptTermsAndConditions(ticketOrderForm.hasServerTermsAndConditionsBeenAccepted());
    }

    private boolean hasTermsAndConditionsBeenAccepted() {
        return ticketOrderForm != null && ticketOrderForm.hasServerTermsAndConditionsBeenAccepted();
    }

    private void moveToConfirmationScreen() {
        actionListener.showOrderConfirmationScreen(selectedTicketProducts, ticketOrderForm.getFormId());
    }

    /**
     * Owns the terms checkbox row. For Canadian users, the checkbox cannot be ticked directly
     * until the terms screen has recorded acceptance; other users just tick it.
     */
    private final class OrderSummaryTermsAndConditionsHelper {
        private final View termsAndConditionsView;
        private final CheckBox termsAndConditionsCheck;
        private TermsAndConditions termsAndConditions;
        private UserDataContainer userDataContainer;

        private OrderSummaryTermsAndConditionsHelper(View mainView, ViewGroup parent) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View termsAndConditionsView = inflater.inflate(R.layout.ticket_sales_fragment_terms_and_conditions_check,
                    parent, false);
            LinearLayout termsAndConditionsContainerView = (LinearLayout) mainView.findViewById(R.id.terms_and_conditions_container);
            termsAndConditionsContainerView.addView(termsAndConditionsView);
            this.termsAndConditionsView = termsAndConditionsView;
            termsAndConditionsCheck = (CheckBox) this.termsAndConditionsView.findViewById(R.id.terms_and_conditions_check_box);
            // Tapping the row, outside the checkbox itself, opens the terms screen only for
            // Canadian users.
            this.termsAndConditionsView.setOnClickListener(FocusAwareListeners.newViewClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isUserFromCanada()) {
                        showTermsAndConditionsScreen(termsAndConditions);
                    }
                }
            }));
            termsAndConditionsCheck.setOnCheckedChangeListener(onCheckedChangeListener);
            termsAndConditionsCheck.setOnClickListener(FocusAwareListeners.newViewClickListener());
        }

        /**
         * For a Canadian user who has not yet accepted on the terms screen, the tick is reverted
         * without notifying, and the screen opens. Otherwise the checkbox state goes straight into
         * the form.
         */
        private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isUserFromCanada() && !hasTermsAndConditionsBeenAccepted()) {
                    setAcceptTermsAndConditions(false, false);
                    showTermsAndConditionsScreen(termsAndConditions);
                } else {
                    onTermsAndConditionsAccepted(isChecked);
                }
            }
        };

        void setAcceptTermsAndConditions(boolean accepted) {
            setAcceptTermsAndConditions(accepted, true);
        }

        /**
         * When silent, the listener is detached before setChecked so the change does not loop back
         * into the form, and it is always re-attached afterwards.
         */
        void setAcceptTermsAndConditions(boolean accepted, boolean shouldNotifyThisChange) {
            if (!shouldNotifyThisChange) {
                termsAndConditionsCheck.setOnCheckedChangeListener(null);
            }
            termsAndConditionsCheck.setChecked(accepted);
            termsAndConditionsCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        }

        void initialize(final TermsAndConditions tc , UserDataContainer userDataContainer) {
            Context context = termsAndConditionsCheck.getContext();
            this.userDataContainer = userDataContainer;
            this.termsAndConditions = tc;
            TextView termsText = (TextView) termsAndConditionsView.findViewById(R.id.terms_and_conditions_link);
            String termsAndConditionsTextLink = context.getString(R.string.ticket_sales_terms_of_conditions_ticket_sales);
            
            termsText.setText(context.getString(R.string.ticket_sales_terms_and_conditions_check, termsAndConditionsTextLink));
            String termsOfUse = termsText.getText().toString();

            SpannableString spannableString = new SpannableString(termsText.getText());
            NonUnderlinedClickableSpan clickableSpan = new NonUnderlinedClickableSpan() {

                @Override
                public void onClick(View widget) {
                    showTermsAndConditionsScreen(tc);
                }

            };
            
            spannableString.setSpan(FocusAwareListeners.newClickableSpan(clickableSpan),
                    termsOfUse.indexOf(termsAndConditionsTextLink), termsOfUse.indexOf(termsAndConditionsTextLink)
                            + termsAndConditionsTextLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsText.setText(spannableString);
            // A transparent highlight stops the tapped link from being tinted.
            termsText.setHighlightColor(Color.TRANSPARENT);
            termsText.setMovementMethod(SafeLinkMovementMethod.getInstance());
        }

        /**
         * With no terms loaded, a keep-open error is shown. Otherwise the host opens the terms
         * screen with this fragment as target, so onTermsAndConditionsAccepted receives the
         * answer.
         */
        private void showTermsAndConditionsScreen(TermsAndConditions tC) {
            if(tC == null) {
                String title = getString(R.string.ticket_sales_try_again_title);
                String message = formatters.helpDeskPhoneNumberFormatter.format(
                        getString(getCommonErrorMessageResource()));
                displayErrors(title, message, FragmentStateOnError.KEEP_OPEN, false, false, getString(R.string.common_ok), null);
            } else if (actionListener != null) {
                actionListener.showTermsAndConditionsScreen(BaseOrderSummaryFragment.this,
                        isUserFromCanada(), hasTermsAndConditionsBeenAccepted(), tC, selectedTicketProducts.getWebStoreId());
            }
        }

        /**
         * Determines if user is from Canada based on addresses or account country code as backup.
         *
         * @return true if the user has a Canadian address or account country code
         */
        private boolean isUserFromCanada() {
            boolean isFromCanada = false;
            // Before initialize has supplied a container, the answer is false, so the checkbox
            // acts as a plain tick.
            if (userDataContainer == null) {
                DLog.w("User container data is null.");
            } else if (isUserWithCanadaAddress() || isCanadianAccount()) {
                isFromCanada = true;
            }
            return isFromCanada;
        }

        /**
         * True as soon as any non-null address has a country in the Canada set. Null entries and
         * empty countries are skipped.
         */
        private boolean isUserWithCanadaAddress() {
            List<Address> addresses = userDataContainer.getAddresses();
            for (Address address : addresses) {
                if (address == null) {
                    continue;
                }
                String country = address.getCountry();
                if( !Strings.isNullOrEmpty(country) && CANADA_COUNTRIES_UPPERCASE_NAMES.contains(country.toUpperCase(Locale.US))) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Backup check on the account country code, using the same uppercase comparison as the
         * addresses.
         */
        private boolean isCanadianAccount() {
            String accountCountryCode = userDataContainer.getAccountCountryCode();
            return !Strings.isNullOrEmpty(accountCountryCode) &&
                    CANADA_COUNTRIES_UPPERCASE_NAMES.contains(accountCountryCode.toUpperCase(Locale.US));
        }
    }

    /**
     * Builds new card and payment method objects with an empty CVV and hands both back to the
     * host, rather than changing the existing objects. The field is cleared even when nothing is
     * selected.
     */
    private void clearCVV2FromSelectedPaymentMethod() {
        Card selectedCard = actionListener.getSelectedPaymentCard();
        CardPaymentMethod paymentMethod = actionListener.getSelectedCardPaymentMethod();
        if (selectedCard != null && paymentMethod != null) {
            selectedCard = CardPaymentMethodUtils.cardBuilder().withCard(selectedCard).withCvv("").build();
            Card card = CardPaymentMethodUtils.cardBuilder().withCard(paymentMethod.getCard()).withCvv("").build();
            paymentMethod = CardPaymentMethodUtils.cardPaymentMethodBuilder().withCardPaymentMethod(paymentMethod).withCard(card).build();
            actionListener.setSelectedPaymentMethod(selectedCard, paymentMethod);
        }
        editCVV2.setText("");
    }

    /**
     * The guest local id is the current count of assign models as text; for example, three models
     * give "3". The other fields are copied from the profile and the identification.
     */
    private UserDataContainer createUserDataContainer(UserIdentification userIdentification, Profile profile) {
        return UserDataContainer.newBuilder()
                .setGuestLocalId(String.valueOf(ticketAssignModelList.size()))
                .setAddresses(profile.getAddresses())
                .setAccountCountryCode(profile.getCountryCode())
                .setAvatar(profile.getAvatar())
                .setEmail(profile.getEmail())
                .setPersonName(SettablePersonName.fromPersonName(profile.getName()))
                .setPhones(profile.getPhones())
                .setSwid(userIdentification.getSwid())
                .setGuid(userIdentification.getGuid())
                .setXid(userIdentification.getXid())
                .build();
    }

    /**
     * Picks the first charge method of the first account and overrides any earlier host selection,
     * then updates the form, the card button and the button color. An account with no charge
     * methods clears payments when the host allows. The refresh flag is reset whenever accounts
     * were loaded, even if the account list is empty.
     */
    private void setProfilePaymentIfAvailableAndDisplay() {
        if (paymentAccountsFromProfile != null) {
            final List<PaymentAccount> paymentMethodAccounts = paymentAccountsFromProfile.getPaymentAccounts();
            if (paymentMethodAccounts != null && !paymentMethodAccounts.isEmpty()) {
                List<CardPaymentMethod> cards = paymentMethodAccounts.get(0).getChargeMethods();
                if (cards != null && !cards.isEmpty()) {
                    CardPaymentMethod cardPaymentMethod = cards.get(0);
                    actionListener.setSelectedPaymentMethod(cardPaymentMethod.getCard(), cardPaymentMethod);
                    applySelectedCardToOrder();
                    populateCreditCardOnUI(actionListener.getSelectedPaymentCard());
                    updatePurchaseButtonVisualState();
                } else {
                    clearPaymentsWhenNotInPurchaseFlow();
                    updateCCButtonVisibilities();
                }
            }
            actionListener.setPaymentAccountsRefreshNeeded(false);
        }
    }

    /**
     * While any ticket is unassigned, an overlay covers the payment part of the form, and tapping
     * it shows the validation error for the reasons found at this check.
     */
    private void disableFormIfTicketsAreNotAssigned() {
        final Set<TicketOrderForm.ValidationReasons> invalidReasons = ticketOrderForm.validateForPurchase();
        final View opacityLayer = getView().findViewById(R.id.opacity_layer);
        if (invalidReasons.contains(TicketOrderForm.ValidationReasons.TICKETS_NOT_ASSIGNED)) {
            opacityLayer.setVisibility(View.VISIBLE);
            opacityLayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ValidationError validationError = ticketSalesCheckoutManager.getValidationError(invalidReasons);
                    displayValidationError(validationError);
                }
            });
        } else {
            opacityLayer.setVisibility(View.GONE);
        }
    }

    /**
     * Records the assignment at the model's ticket index, then updates the overlay at once so the
     * form unlocks when the last ticket is assigned.
     */
    @Override
    public final void onNameAdded(TicketAssignModel ticketAssignModel) {
        ticketOrderForm.assignTicket(ticketAssignModel.getTicketIndex(), ticketAssignModel.getUserDataContainer());
        disableFormIfTicketsAreNotAssigned();
    }

    @Override
    public final void onNameRemoved(TicketAssignModel ticketAssignModel) {
        // Clearing an assignment can make TICKETS_NOT_ASSIGNED true again, so the overlay is
        // re-evaluated.
        ticketOrderForm.removeTicket(ticketAssignModel.getTicketIndex());
        disableFormIfTicketsAreNotAssigned();
    }

    /**
     * Assigning needs the form, because the friend screen receives it. Without one, the error
     * closes the screen.
     */
    @Override
    public void assignFriends(TicketAssignModel ticketAssignModel) {
        if (ticketOrderForm != null) {
            actionListener.showAssignFriendScreen(ticketOrderForm, ticketAssignModel);
        } else {
            String title = getString(R.string.ticket_sales_try_again_title);
            String message = formatters.helpDeskPhoneNumberFormatter.format(
                    getString(R.string.ticket_sales_common_error_message));
            displayErrors(title, message, FragmentStateOnError.CLOSE, false, false, getString(R.string.common_ok), null);
        }
    }

    @Override
    protected final ProgressLoader getProgressLoaderNonBlocking() {
        return progressLoaderNonBlocking;
    }

    @Override
    protected final ProgressLoader getProgressLoaderBlocking() {
        return progressLoaderBlocking;
    }

    /**
     * Starts from the provider's UNKNOWN message. For a server error list, the first error's type
     * sets the title and body and is tracked, and every error is logged. An IOException switches
     * to the lost-connection text and NAVIGATE_TO_HOME_SCREEN, which closes the screen. Other
     * throwables, and null, keep the defaults.
     */
    private void parseAndDisplayErrors(Throwable e, FragmentStateOnError onErrorAction) {
        BookingApiErrorMessageInterface.ErrorMessage message = getErrorMessageProvider().getMessage(BookingApiErrorType.UNKNOWN);

        String title = getString(R.string.ticket_sales_try_again_title);
        String bodyMessage = message.body;
        if(e != null ) {
            if (e instanceof UnSuccessStatusException) {
                UnSuccessStatusException cause = ((UnSuccessStatusException) e);
                List<ServerError.Error> errors = null;
                ServerError error = cause.getError();
                if(error != null && error instanceof ServerError) {
                    errors = ((ServerError)error).getErrors();
                }
                if (errors != null && !errors.isEmpty()) {
                    String typeId = errors.get(0).getTypeId();
                    String debugMessage = Strings.nullToEmpty(errors.get(0).getMessage());
                    message = getErrorMessageProvider().getMessage(typeId);
                    title = message.title;
                    bodyMessage = message.body;
                    trackPurchaseOrderError(title, bodyMessage, cause.getStatusCode());
                    for (ServerError.Error errorItem : errors) {
                        message = getErrorMessageProvider().getMessage(errorItem.getTypeId());
                        DLog.e(e, String.format("Error: PurchaseTicketOrder() - Type: %s - Title: %s - Message: %s"
                                        + " - Debug Description: %s Http Status code %s",
                                errorItem.getTypeId(), message.title, message.body, debugMessage, cause.getStatusCode()));
                    }
                } else {
                    DLog.e(e, String.format("Error Unknown: PurchaseTicketOrder() - HTTP Status: %s"
                                    + " - Status Message: %s - Exception: %s - Exception Message: %s",
                            cause.getStatusCode(), cause.getStatusMessage(),
                            cause.toString(), cause.getMessage()));
                }
            } else if (e instanceof IOException) {
                title =  getString(R.string.ticket_sales_purchase_lost_connection_title);
                bodyMessage = formatters.helpDeskPhoneNumberFormatter
                        .format(getString(getConnectionLostMessageResource()));
                onErrorAction = FragmentStateOnError.NAVIGATE_TO_HOME_SCREEN;
                DLog.e(e, String.format("Error IO: PurchaseTicketOrder() - Exception: %s - Exception Message: %s",
                        e.toString(), e.getMessage()));
            } else {
                DLog.e(e, String.format("Error Unknown: PurchaseTicketOrder() - Exception: %s - Exception Message: %s",
                        e.toString(), e.getMessage()));
            }
        }

        displayErrors(title, bodyMessage, onErrorAction, false, false, getString(R.string.common_ok), null);

    }

    /**
     * Uses the validation error's own title and message when one exists; otherwise it falls back
     * to the generic retry title and the help-desk message. The screen always stays open.
     */
    private void displayValidationError(ValidationError validationError) {
        String title;
        if (validationError != null) {
            title = validationError.getTitleString();
        } else {
            title = getString(R.string.ticket_sales_try_again_title);
        }
        displayErrors(title,
                (validationError != null ? validationError.getMessageString() :
                        formatters.helpDeskPhoneNumberFormatter.format(
                                getString(getCommonErrorMessageResource()))), FragmentStateOnError.KEEP_OPEN, false, false,
                getString(R.string.common_ok), null);
    }

    /**
     * Only one dialog exists at a time: the previous controller is dismissed before the new one is
     * built. The dialog cannot be cancelled. A closing state sets isFragmentClosing before the
     * dialog appears, and the dialog is registered with progressHelper under ERROR_DIALOG.
     * bodyMessage must not be null, since toString is called on it.
     */
    private void displayErrors(String title, CharSequence bodyMessage, FragmentStateOnError onErrorAction,
                               boolean isTransactionError, final boolean isRetry, final String positiveButton,
                               final String negativeButton) {
        sendErrorDialogTrackingAnalytics(title, bodyMessage.toString());

        if (shouldCloseFragment(onErrorAction)) {
            isFragmentClosing = true;
        }

        MessageController.MessageControllerUtil.dismissMessageController(messageController);

        MessageController.MessageListener listener = new MessageController.MessageListener() {
        };

        MessageControllerBuilder builder = getMessageControllerBuilder();
        builder.setTitle(title).setMessage(bodyMessage.toString()).setRetry(isRetry)
                .setTransactional(isTransactionError).setMessageListener(listener).setCancelable(false)
                .setPositiveButtonName(positiveButton).setNegativeButtonName(negativeButton);

        messageController = builder.build();
        messageController.show();

        progressHelper.showingDialog(ERROR_DIALOG);
    }

    /**
     * Tracks a "Connection Error" action with the alert texts, then shows a keep-open dialog
     * flagged as transactional.
     */
    private void sendConnectionAnalyticsAndDisplayError() {
        String title = getString(R.string.ticket_sales_check_connection);
        String message = getString(R.string.ticket_sales_no_internet_connection);
        Map<String, Object> connectionErrorAnalyticsContext = ticketSalesAnalyticsHelper.getDefaultContext();

        connectionErrorAnalyticsContext.put("alert.title", title);
        connectionErrorAnalyticsContext.put("alert.message", message);

        ticketSalesAnalyticsHelper.trackAction("Connection Error", connectionErrorAnalyticsContext);

        displayErrors(title, message, FragmentStateOnError.KEEP_OPEN, true, false, getString(R.string.common_ok), null);
    }

    /**
     * The AtomicBoolean makes the subclass's state tracking fire only on the first render,
     * although renderTicketOrderForm runs many times.
     */
    private void trackOrderSummaryStateInternal() {
        if (!isTrackStateAnalyticsTriggered.get()) {
            trackOrderSummaryState(ticketSalesCheckoutManager, selectedTicketProducts);
            isTrackStateAnalyticsTriggered.set(true);
        }
    }

    /**
     * Called once, the first time the order form is rendered.
     */
    protected abstract void trackOrderSummaryState(TicketSalesCheckoutManager ticketSalesCheckoutManager,
                                                   SelectedTicketProducts selectedTicketProducts);

    /**
     * Called when the user starts scanning a credit card.
     */
    protected abstract void trackScanCC();

    /**
     * Called when the user starts adding a credit card manually.
     */
    protected abstract void trackCCAddedManually();

    /**
     * Called when loading the profile and payment accounts gets an error.
     */
    protected abstract void trackUserProfilePaymentError(String title, String message, Integer status);

    /**
     * Called when creating an order gets an error.
     */
    protected abstract void trackCreateOrderError(String title, String message, Integer status);

    /**
     * Called when completing a purchase gets an error.
     */
    protected abstract void trackPurchaseOrderError(String title, String message, Integer status);

    /**
     * Called when the purchase request is sent.
     */
    protected abstract void trackPurchase(SelectedTicketProducts product);

    /**
     * Called when creating the ticket brick for the selected products.
     */
    protected abstract TicketBrickUiHelper createTicketBrickUiHelper(FlipCardAnimationUtils.FlippedViewVisibilityNotifier orderFormChangedListener,
                                                                     TicketSalesAnalyticsHelper ticketSalesAnalyticsHelper);

    /**
     * Called on every render to rebuild the assign list. Its size also seeds the guest local id in
     * createUserDataContainer.
     */
    protected abstract List<TicketAssignModel> getTicketAssignModelList(SelectedTicketProducts selectedTicketProducts);

    /**
     * Tracks service error in a common way between orders, creating order, etc, to reduce duplication.
     * @param title - Title to track. Should not be null.
     * @param message - Message to track. Should not be null.
     * @param keyFailedService - Failure key to use in the analytics tracking context.
     * @param failedService - Failure id.
     * @param keyStatusCode - Status code key to use in the analytics tracking context.
     * @param statusCode - Status code number.
     */
    protected final void trackOrderError(final String title, final String message, final String keyFailedService, final String failedService, final String keyStatusCode, Integer statusCode) {
        Map<String, Object> serviceErrorAnalyticsContext = ticketSalesAnalyticsHelper.getDefaultContext();
        serviceErrorAnalyticsContext.put(keyFailedService, failedService);
        // The status entry is left out when the status is null, as happens for failures that are
        // not UnSuccessStatusException.
        if (statusCode != null) {
            serviceErrorAnalyticsContext.put(keyStatusCode, statusCode);
        }
        serviceErrorAnalyticsContext.put("alert.title", title);
        serviceErrorAnalyticsContext.put("alert.message", message);


        ticketSalesAnalyticsHelper.trackAction("Service Error", serviceErrorAnalyticsContext);
    }

    /**
     * Default lost-connection body used by parseAndDisplayErrors for an IOException. Subclasses
     * may override it.
     */
    protected int getConnectionLostMessageResource() {
        return R.string.ticket_sales_purchase_lost_connection_message;
    }

    /**
     * Provides the messages shown for booking API errors.
     */
    protected abstract BookingApiErrorMessageInterface getErrorMessageProvider();

}
