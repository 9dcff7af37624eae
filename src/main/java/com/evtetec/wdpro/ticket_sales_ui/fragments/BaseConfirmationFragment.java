/*
 * Shows the final confirmation of a ticket order and delegates most of the drawing to subclass
 * hooks. onCreate reads the selected products and order form id from saved state, or else from the
 * launch arguments built by ArgumentBuilder. On first creation, onActivityCreated fetches the
 * purchase confirmation from the checkout manager and deletes the stored session; on recreation it
 * restores the confirmation from the saved bundle instead. The booking status picks between the
 * booked and pended render paths. The host activity must implement OrderConfirmationActions, and
 * getSelectedProductView must run before onActivityCreated because it creates the helper used
 * there.
 */
package com.evtetec.wdpro.ticket_sales_ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.ticket_sales_lib.business.Price;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.models.BookingStatus;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.models.PurchaseConfirmation;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.models.TicketOrderResponse;
import com.evtetec.wdpro.ticket_sales_lib.business.product.SelectedTicketProducts;
import com.evtetec.wdpro.ticket_sales_ui.R;
import com.evtetec.wdpro.ticket_sales_ui.analytics.TicketSalesAnalyticsHelper;
import com.evtetec.wdpro.ticket_sales_ui.checkout.manager.TicketSalesCheckoutManager;
import com.google.common.base.Optional;

import java.util.Set;

/**
 * This fragment is responsible for displaying the final confirmation of an order, and renders other details of the
 * order
 * for the most part of the UI.
 * 
 */
public abstract class BaseConfirmationFragment extends SalesBaseFragment {
  private TicketSalesCheckoutManager ticketSalesCheckoutManager;
  /**
   * Written to outState under "SAVE_ORDER_CONFIRMATION" so a recreated fragment does not query the
   * checkout manager again.
   */
  private PurchaseConfirmation confirmation;
  private SelectedTicketProducts selectedTicketProducts;
  /**
   * Stays null until getSelectedProductView assigns it.
   */
  private TicketBrickUiHelper selectedProductsUiHelper;
  private Long ticketOrderFormId;
  private OrderConfirmationActions actionListener;

  /**
   * Actions to be implemented by the activity
   */
  public interface OrderConfirmationActions {
    /**
     * Callback to next screen, this will change based on status of order.
     * 
     * @param bookingStatus
     */
    void showNextCallToActionScreen(BookingStatus bookingStatus);
  }

  /**
   * Use this ArgumentBuilder on your Activity Host to correctly initialize this Fragment.
   */
  public static class ArgumentBuilder {

    private SelectedTicketProducts selectedTicket;
    private Long orderFormId;

    /**
     * Protected so subclasses of the fragment can extend the builder; callers outside use
     * createInstance.
     */
    protected ArgumentBuilder() {
    }

    public static ArgumentBuilder createInstance() {
      return new ArgumentBuilder();
    }

    public ArgumentBuilder withSelectedTicket(SelectedTicketProducts selectedTicketProduct) {
      this.selectedTicket = selectedTicketProduct;
      return this;
    }

    public ArgumentBuilder withTicketOrderForm(Long orderFormId) {
      this.orderFormId = orderFormId;
      return this;
    }

    public Bundle build() {
      Bundle args = new Bundle();
      // These keys must match the ones read in onCreate and written in onSaveInstanceState,
      // because both launch and restore go through the same lookup.
      args.putSerializable("SAVE_OPTION", selectedTicket);
      args.putSerializable("SAVE_ORDER_FORM", orderFormId);
      return args;
    }

  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // A host that does not implement the interface fails here at attach time, with a message
      // naming the activity, instead of failing later when the next button is pressed.
      this.actionListener = (OrderConfirmationActions) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString()
          + " must implement OrderConfirmationActions");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ticketSalesCheckoutManager = ticketSalesUIComponent.getTicketSalesCheckoutManager();
    Bundle launchBundle = getArguments();

    // Saved state takes priority over the launch arguments, since it holds what
    // onSaveInstanceState wrote last.
    if (savedInstanceState != null) {
      selectedTicketProducts = (SelectedTicketProducts) savedInstanceState
          .getSerializable("SAVE_OPTION");
      // Bundle.getLong returns 0 for a missing key, so after either branch the id is a boxed
      // number, not null.
      ticketOrderFormId = savedInstanceState.getLong("SAVE_ORDER_FORM");
    } else if (launchBundle != null) {
      selectedTicketProducts = (SelectedTicketProducts) getArguments()
          .getSerializable("SAVE_OPTION");
      ticketOrderFormId = getArguments().getLong("SAVE_ORDER_FORM");
    }

    // Fails fast when neither bundle supplied the values, before anything reads them.
    if (selectedTicketProducts == null || ticketOrderFormId == null) {
      throw new IllegalArgumentException("BaseConfirmationFragment launched without arguments. "
          + "Please use newInstance() method.");
    }

    // The helper is set up with the web store id here, before onActivityCreated sends the
    // confirmation analytics.
    ticketSalesAnalyticsHelper.initHelper(selectedTicketProducts.getWebStoreId());
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    if (selectedTicketProducts != null) {
      // Relies on selectedProductsUiHelper already existing, which means getSelectedProductView
      // has run.
      selectedProductsUiHelper.populateSelectedTicketHeader(ticketSalesConfigManager, getTicketBrickView(), false);
    }

    if (savedInstanceState != null) {
      confirmation = (PurchaseConfirmation) savedInstanceState
          .getSerializable("SAVE_ORDER_CONFIRMATION");
    } else {
      // Only on first creation: the confirmation is read by order form id, and then the stored
      // session for that id is deleted.
      confirmation = ticketSalesCheckoutManager.getPurchaseConfirmation(ticketOrderFormId);
      DLog.d("Removing confirmed order %s from local storage", ticketOrderFormId);
      ticketSalesCheckoutManager.removeSessionFromStorage(ticketOrderFormId);
    }

    // Rendering throws for any status other than BOOKED or PENDED, so analytics are sent only for
    // those two.
    renderOrderConfirmation(confirmation);
    sendAnalyticsOrderConfirmationState(confirmation, selectedTicketProducts);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("SAVE_ORDER_CONFIRMATION", confirmation);
    outState.putSerializable("SAVE_OPTION", selectedTicketProducts);
    // Unboxing the id depends on onCreate having rejected a null id.
    outState.putLong("SAVE_ORDER_FORM", ticketOrderFormId);
  }

  /**
   * Flag this as fragment not tracked here.
   */
  @Override
  public String getAnalyticsPageName() {
    return "ignore";
  }

  /**
   * It will create selected ticket product view and add to specific ticket view type header.
   */
  protected final View getSelectedProductView(LayoutInflater inflater, ViewGroup selectedProductsHeader) {
    // No flip visibility notifier is supplied, and the helper is kept in a field for the header
    // population in onActivityCreated.
    selectedProductsUiHelper = createTicketBrickUiHelper(null, ticketSalesAnalyticsHelper);

    View selectedProductsView = selectedProductsUiHelper.createSelectedProductsView(inflater,
        selectedProductsHeader, selectedTicketProducts);
    // Marks the view as selected, so any selected-state drawables apply.
    selectedProductsView.setSelected(true);

    return selectedProductsView;
  }

  /**
   * Will split and rend each ticket view type according with its information like payment and party.
   * 
   * @param confirmation
   */
  private void renderOrderConfirmation(PurchaseConfirmation confirmation) {

    BookingStatus status = confirmation.getOrderStatus();

    if (status != BookingStatus.BOOKED
        && status != BookingStatus.PENDED) {
      throw new IllegalStateException("Wrong Booking status: " + status);
    }

    // BOOKED gives true and PENDED gives false; the check above rules out every other status.
    boolean isFullyPaid = status != BookingStatus.PENDED;

    // The date is set before the card info and the status-specific rendering.
    setConfirmationDate(confirmation);

    // Both paths get the same payment and amount; only the string resource differs, choosing
    // between the paid and pended wording.
    updateCCInfo(confirmation.getPaymentUsed(), confirmation.getAmountPaid(), isFullyPaid
        ? R.string.ticket_sales_order_confirmation_card_information
        : R.string.ticket_sales_order_confirmation_card_information_pended);

    if (isFullyPaid) {
      renderBookedOrder(confirmation);
    } else {
      renderPendedOrder(confirmation);
    }
  }

  /**
   * Converts the String Set of confirmation numbers to a String.
   */
  protected final String formatConfirmationNumbers(PurchaseConfirmation confirmation) {

    // Returns null when the confirmation has no numbers, so callers must handle a missing value.
    String confirmationNumberStr = null;
    if (confirmation.getConfirmationNumbers().isPresent()) {
      Set<String> confirmationNumber = confirmation.getConfirmationNumbers().get();
      // Joins in the set's iteration order; for example, a set holding "A1" and "B2" gives "A1,
      // B2".
      confirmationNumberStr = TextUtils.join(", ", confirmationNumber);
    }

    return confirmationNumberStr;
  }

  /**
   * Replaces escaped "\n" sequences in the text with real line breaks.
   */
  protected final String formatDescription(String descriptionText) {
    // The regex matches a literal backslash followed by n. For example, the text a\nb (with a real
    // backslash) becomes "a", a line break, then "b".
    return descriptionText.replaceAll("\\\\n", "\n");
  }

  /**
   * Moves on to the next screen for the provided status and tracks the action.
   * 
   * @param status
   */
  protected final void setNextButtonAction(BookingStatus status) {
    // The activity navigates first, and the subclass tracks the action afterwards.
    actionListener.showNextCallToActionScreen(status);
    trackNextAction();
  }

  protected final SelectedTicketProducts getSelectedTicketProducts() {
    return selectedTicketProducts;
  }

  protected abstract View getTicketBrickView();

  protected abstract void updateCCInfo(Optional<TicketOrderResponse.PaymentUsed> paymentUsed, Price price, int message);

  protected abstract void renderBookedOrder(PurchaseConfirmation confirmation);

  protected abstract void renderPendedOrder(PurchaseConfirmation confirmation);

  protected abstract void setConfirmationDate(PurchaseConfirmation confirmation);

  protected abstract void trackNextAction();

  protected abstract void sendAnalyticsOrderConfirmationState(PurchaseConfirmation confirmation,
      SelectedTicketProducts selectedTicketProducts);

  protected abstract TicketBrickUiHelper createTicketBrickUiHelper(FlipCardAnimationUtils.FlippedViewVisibilityNotifier flippedViewVisibilityNotifier,
                                                                   TicketSalesAnalyticsHelper ticketSalesAnalyticsHelper);
}
