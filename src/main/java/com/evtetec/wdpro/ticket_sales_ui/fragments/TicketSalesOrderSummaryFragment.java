/*
 * Order summary screen for ticket sales. It builds the TicketOrderForm from the selected adult and
 * child products and turns each ticket into an assign model, with ticket 0 defaulting to the
 * purchaser. It writes friends chosen on the assign screen back into the form. It forwards the
 * create, purchase and profile events from the Otto bus to the base class and reports each step to
 * analytics. The error message provider exists only after onActivityCreated, so
 * getErrorMessageProvider returns null before then.
 */
package com.evtetec.wdpro.ticket_sales_ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.TicketOrderForm;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.TicketOrderFormBuilder;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.UserDataContainer;
import com.evtetec.wdpro.ticket_sales_lib.business.product.AgeGroup;
import com.evtetec.wdpro.ticket_sales_lib.business.product.DisplayNameMap;
import com.evtetec.wdpro.ticket_sales_lib.business.product.SelectedTicketProducts;
import com.evtetec.wdpro.ticket_sales_ui.R;
import com.evtetec.wdpro.ticket_sales_ui.activities.AssignTicketIntentHelper;
import com.evtetec.wdpro.ticket_sales_ui.analytics.TicketSalesAnalyticsHelper;
import com.evtetec.wdpro.ticket_sales_ui.checkout.errors.BookingApiErrorMessageInterface;
import com.evtetec.wdpro.ticket_sales_ui.checkout.errors.BookingApiErrorMessageProvider;
import com.evtetec.wdpro.ticket_sales_ui.checkout.manager.CreateTicketOrderEvent;
import com.evtetec.wdpro.ticket_sales_ui.checkout.manager.PurchaseTicketOrderEvent;
import com.evtetec.wdpro.ticket_sales_ui.checkout.manager.TicketSalesCheckoutManager;
import com.evtetec.wdpro.ticket_sales_ui.manager.ProfileManager;
import com.evtetec.wdpro.ticket_sales_ui.utils.TicketSalesAnalyticsUtil;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class TicketSalesOrderSummaryFragment extends BaseOrderSummaryFragment {

    /**
     * Created in onActivityCreated from the activity and the inherited formatters, and null until
     * then.
     */
    private BookingApiErrorMessageInterface bookingApiErrorMessageProvider;

    public static TicketSalesOrderSummaryFragment newInstance(SelectedTicketProducts selectedTicket, int viewLocation) {
        TicketSalesOrderSummaryFragment orderSummaryFragment = new TicketSalesOrderSummaryFragment();
        ArgumentBuilder builder = ArgumentBuilder.createInstance();
        orderSummaryFragment.setArguments(builder.withSelectedTicket(selectedTicket)
                .withViewLocation(viewLocation)
                .build());
        return orderSummaryFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The non-refundable notice is turned on here after the base layout is inflated, so it
        // shows only on this ticket-sales summary.
        view.findViewById(R.id.tickets_not_refundable).setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bookingApiErrorMessageProvider = new BookingApiErrorMessageProvider(getActivity(), formatters);
    }

    @Override
    protected int getTitle() {
        return R.string.ticket_sales_order_summary_title;
    }

    @Override
    protected TicketBrickUiHelper createTicketBrickUiHelper(FlipCardAnimationUtils.FlippedViewVisibilityNotifier flipControl,
            TicketSalesAnalyticsHelper ticketSalesAnalyticsHelper) {
        TicketBrickUiHelper selectedProductsUIHelper =
                new SelectedProductsUIHelper(null, ticketSalesAnalyticsHelper);
        return selectedProductsUIHelper;
    }

    @Override
    protected BookingApiErrorMessageInterface getErrorMessageProvider() {
        return bookingApiErrorMessageProvider;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 55 is the request code of the assign ticket screen
        if (55 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // The index comes back from the assign screen. It is checked against the form's
                // ticket count before use, so a bad index is logged and dropped without touching
                // the form.
                int ticketIndex = AssignTicketIntentHelper.getTicketIndexFromResult(data);
                if (ticketIndex >= 0 && ticketIndex < getTicketOrderForm().getTicketCount()) {
                    UserDataContainer selectedFriend = AssignTicketIntentHelper.getSelectedFriendFromResult(data);
                    getTicketOrderForm().assignTicket(ticketIndex, selectedFriend);
                } else {
                    DLog.e("TicketIndex out of bounds");
                }
            }
        }
        // The base class still gets every result, including request 55, after the assignment is
        // stored.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void trackPurchase(SelectedTicketProducts selectedTicketProducts) {
        Map<String, Object> context = ticketSalesAnalyticsHelper.getDefaultContext();
        // The "&&products" entry carries the product string built from the selection, next to the
        // day count and store name.
        context.put("&&products",
                TicketSalesAnalyticsUtil.getAnalyticsProductString(selectedTicketProducts));
        context.put("link.category", "TktSales");
        context.put("ticket.days", selectedTicketProducts.getNumberOfSelectedDays());
        context.put("store", TicketSalesAnalyticsUtil.getAnalyticsStoreName(selectedTicketProducts.getWebStoreId()));
        ticketSalesAnalyticsHelper.trackAction("ticketsales.purchase", context);
    }

    @Override
    protected void trackScanCC() {
        Map<String, Object> context = ticketSalesAnalyticsHelper.getDefaultContext();
        context.put("link.category", "TktSales");
        ticketSalesAnalyticsHelper.trackAction("ticketsales.scancard", context);

    }

    @Override
    protected void trackCCAddedManually() {
        Map<String, Object> context = ticketSalesAnalyticsHelper.getDefaultContext();
        context.put("link.category", "TktSales");
        ticketSalesAnalyticsHelper.trackAction("ticketsales.addcardmanually", context);

    }

    @Override
    protected void trackCCRemove() {
        Map<String, Object> context = ticketSalesAnalyticsHelper.getDefaultContext();
        context.put("link.category", "TktSales");
        // Unlike the other card actions, this action name has no "ticketsales." prefix.
        ticketSalesAnalyticsHelper.trackAction("replacepayment", context);

    }

    @Override
    protected TicketOrderForm buildOrder(TicketSalesCheckoutManager ticketSalesCheckoutManager,
            SelectedTicketProducts selectedTicketProducts) {
        // An age group adds a line only when its count is above zero. That group's product
        // instance id must then be present, since Optional.get throws IllegalStateException when
        // it is absent. The category id may be null. Both lines share the same DTI store id.
        TicketOrderFormBuilder builder = ticketSalesCheckoutManager.newTicketOrderFormBuilder();
        int adultTicketCount = selectedTicketProducts.getNumberOfAdultTickets();
        if (adultTicketCount > 0) {
            builder.addTicket(selectedTicketProducts.getAdultProductInstanceId().get(),
                    selectedTicketProducts.getAdultCategoryId().orNull(),
                    adultTicketCount,
                    selectedTicketProducts.getDtiStoreId());
        }
        int childTicketCount = selectedTicketProducts.getNumberOfChildTickets();
        if (childTicketCount > 0) {
            builder.addTicket(selectedTicketProducts.getChildProductInstanceId().get(),
                    selectedTicketProducts.getChildCategoryId().orNull(),
                    childTicketCount,
                    selectedTicketProducts.getDtiStoreId());
        }
        builder.setWebStoreId(selectedTicketProducts.getWebStoreId());
        builder.setSessionId(selectedTicketProducts.getSessionId());
        // The purchaser is the signed-in user's SWID from the inherited authentication manager,
        // not a value from the selection.
        builder.setPurchaserSwid(authenticationManager.getUserSwid());
        builder.setDestinationId(selectedTicketProducts.getDestinationId());
        builder.setSellableOnDate(selectedTicketProducts.getSellableOnDate().orNull());

        return builder.build();
    }

    @Override
    protected void trackCreateOrderError(String errorTitle, String errorMessage, Integer statusCode) {
        // All three order-error trackers share the same failure type and status-code key. They
        // differ only in the service name passed here.
        trackOrderError(errorTitle, errorMessage, "failed.service",
                "ticket_sales_create_order", "error.statuscode",
                statusCode);
    }

    @Override
    protected void trackPurchaseOrderError(String errorTitle, String errorMessage, Integer statusCode) {
        trackOrderError(errorTitle, errorMessage, "failed.service",
                "ticket_sales_purchase_order", "error.statuscode",
                statusCode);
    }

    @Override
    protected void trackUserProfilePaymentError(String errorTitle, String errorMessage, Integer statusCode) {
        trackOrderError(errorTitle, errorMessage, "failed.service",
                "ticket_sales_fetch_profile_and_payment", "error.statuscode",
                statusCode);
    }

    @Override
    protected List<TicketAssignModel> getTicketAssignModelList(SelectedTicketProducts selectedTicket) {
        TicketOrderForm ticketOrderForm = getTicketOrderForm();

        // An empty form throws IllegalStateException here, before any ticket is assigned.
        Preconditions.checkState(ticketOrderForm.getTicketCount() > 0, "No tickets found in ticket order.");

        // A single counter runs through both loops, so adults take indices 0 to a-1 and children
        // follow. With 2 adults and 1 child, adults get indices 0 and 1 and the child gets 2,
        // matching the order buildOrder adds the lines.
        int ticketIndex = 0;

        List<TicketAssignModel> ticketAssignModelList = Lists.newArrayList();

        Integer adultsTickets = selectedTicket.getNumberOfAdultTickets();
        Integer childTickets = selectedTicket.getNumberOfChildTickets();

        // Default the first ticket to the purchaser.
        if (adultsTickets > 0 && ticketOrderForm.getUserDataContainerForTicketIndex(0) == null) {
            // Ticket 0 is given to the purchaser only if it is an adult ticket and still
            // unassigned, so an earlier pick from the assign screen is kept. A child-only order
            // leaves ticket 0 unassigned. The purchaser must be present, or get throws.
            ticketOrderForm.assignTicket(0, ticketOrderForm.getPurchaser().get());
        }

        for (int index = 0; index < adultsTickets; index++) {
            ticketAssignModelList.add(createTicketAssignModel(selectedTicket, AgeGroup.ADULT,
                    selectedTicket.getAdultATSCode().orNull(), ticketIndex++));
        }

        for (int index = 0; index < childTickets; index++) {
            ticketAssignModelList.add(createTicketAssignModel(selectedTicket, AgeGroup.CHILD,
                    selectedTicket.getChildATSCode().orNull(), ticketIndex++));
        }

        return ticketAssignModelList;
    }

    private TicketAssignModel createTicketAssignModel(SelectedTicketProducts selectedTicketProducts, AgeGroup ageGroup,
            String atsCode, int ticketIndex) {
        // The display name map must be present, or get throws. The title always uses the
        // "wdproMobileName" entry as plain text.
        DisplayNameMap ticketDisplayMap = selectedTicketProducts.getTicketDisplayNameMap().get();
        UserDataContainer userDataContainer = getTicketOrderForm().getUserDataContainerForTicketIndex(ticketIndex);
        // Unassigned tickets still get a guest local id based on the ticket index
        if (userDataContainer == null) {
            userDataContainer = UserDataContainer.newBuilder()
                    .setGuestLocalId(String.valueOf(ticketIndex)).build();
        }
        TicketAssignModel model = TicketAssignModel.newBuilder()
                .setTicketDisplayTitle(ticketDisplayMap.getName("wdproMobileName", DisplayNameMap.Type.PLAIN_TEXT))
                .setAgeGroup(ageGroup)
                .setNumberOfSelectedDays(selectedTicketProducts.getNumberOfSelectedDays())
                .setUserDataContainer(userDataContainer)
                .setAtsCode(atsCode)
                .setTicketIndex(ticketIndex)
                .setAvatar(userDataContainer.getAvatar())
                .build();
        return model;
    }

    @Override
    protected void trackOrderSummaryState(TicketSalesCheckoutManager ticketSalesCheckoutManager,
            SelectedTicketProducts selectedTicketProducts) {
        int adultTickets = selectedTicketProducts.getNumberOfAdultTickets();
        int childTickets = selectedTicketProducts.getNumberOfChildTickets();
        Map<String, Object> context = ticketSalesAnalyticsHelper.getDefaultContext();
        context.put("&&products",
                TicketSalesAnalyticsUtil.getAnalyticsProductString(selectedTicketProducts));
        context.put("link.category", "TktSales");
        // Party size is the sum of the two counts, and makeup formats them as, for example,
        // "2A:1C" for 2 adults and 1 child.
        context.put("party.size", adultTickets + childTickets);
        context.put("party.makeup", String.format("%1$sA:%2$sC", adultTickets, childTickets));
        context.put("ticket.days", selectedTicketProducts.getNumberOfSelectedDays());
        context.put("store", TicketSalesAnalyticsUtil.getAnalyticsStoreName(selectedTicketProducts.getWebStoreId()));
        // The order id is looked up by this form's id, so the form must already have been created
        // through the checkout manager.
        String orderId = ticketSalesCheckoutManager.getOrderId(getTicketOrderForm().getFormId());
        // add event34 and scView to list of triggers
        context.put("&&events", String.format("event34:%1$s,scView:%1$s", orderId));
        ticketSalesAnalyticsHelper.trackStateWithSTEM("commerce/tktsales/confirmandpurchase", getClass().getSimpleName(), context);
    }

    @Override
    @SuppressWarnings("unused")
    @Subscribe
    public void onCreateTicketOrderEvent(CreateTicketOrderEvent createTicketOrderEvent) {
        super.onCreateTicketOrderEvent(createTicketOrderEvent);
    }

    @Override
    @SuppressWarnings("unused")
    @Subscribe
    public void onPurchaseTicketOrderEvent(PurchaseTicketOrderEvent purchaseTicketOrderEvent) {
        super.onPurchaseTicketOrderEvent(purchaseTicketOrderEvent);
    }

    @Override
    @SuppressWarnings("unused")
    @Subscribe
    public void onFetchUserIdentificationProfileAndPayment(
            ProfileManager.UserIdProfileAndPaymentEvent userIdProfileAndPaymentEvent) {
        super.onFetchUserIdentificationProfileAndPayment(userIdProfileAndPaymentEvent);
    }

    @Override
    protected int getPurchaseButtonMessageResource() {
        return R.string.ticket_sales_purchase;
    }

    @Override
    protected List<Integer> getPurchaseSpinnerMessageResourceList() {
        // Returns a new mutable list on every call, with the spinner messages in the order
        // purchasing, verifying order, then long wait.
        return new ArrayList<Integer>(Arrays.asList(R.string.ticket_sales_purchase_spinner_text_purchasing,
                R.string.ticket_sales_purchase_spinner_text_verifying_order,
                R.string.ticket_sales_purchase_spinner_text_long_wait));
    }

}
