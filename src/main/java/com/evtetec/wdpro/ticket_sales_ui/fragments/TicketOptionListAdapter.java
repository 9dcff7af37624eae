/*
 * Turns each SelectedTicketProducts in the list into a freshly built ticket brick. getView has the
 * TicketBrickUiHelper inflate and fill the row, then shows the side recorded for that position and
 * wires the checkout button to the CheckoutButtonListener. The position-to-side map is the shared
 * state: updateVisibleSide records flips, notifyDataSetChanged clears it so every row is drawn on
 * its front again, and isEnabled reads it to decide which rows take clicks.
 */
package com.evtetec.wdpro.ticket_sales_ui.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.evtetec.wdpro.ticket_sales_lib.business.WebStoreId;
import com.evtetec.wdpro.ticket_sales_lib.business.product.SelectedTicketProducts;
import com.evtetec.wdpro.ticket_sales_ui.R;
import com.evtetec.wdpro.ticket_sales_ui.analytics.TicketSalesAnalyticsHelper;
import com.evtetec.wdpro.ticket_sales_ui.product.manager.TicketSalesConfigManager;
import com.evtetec.wdpro.ticket_sales_ui.ui.providers.TicketSalesLayoutProvider;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Adapter used to populate the view for each ticket option. Displays the product information.
 * Extend this adapter to change its behavior through the protected hooks.
 */
public class TicketOptionListAdapter extends ArrayAdapter<SelectedTicketProducts> {
    private TicketSalesConfigManager ticketSalesConfigManager;
    private TicketBrickUiHelper selectedProductsUiHelper;
    /**
     * Keyed by list position rather than by item, which is why it is cleared whenever the data set
     * changes.
     */
    private Map<Integer, FlipCardAnimationUtils.CurrentVisibleSide> positionToVisibleSide;
    private TicketSalesLayoutProvider ticketSalesFragmentProvider;
    private CheckoutButtonListener checkoutListener;

    public TicketOptionListAdapter(Context context, int resource,
                                   TicketSalesConfigManager ticketSalesConfigManager,
                                   TicketSalesAnalyticsHelper analyticsHelper,
                                   final FlipCardAnimationUtils.FlippedViewVisibilityNotifier flipNotifier,
                                   CheckoutButtonListener checkoutListener) {
        super(context, resource);
        this.ticketSalesConfigManager = ticketSalesConfigManager;
        // Called from the constructor, so an override runs before any subclass fields are
        // initialised and must not depend on them.
        this.selectedProductsUiHelper = getUiHelper(flipNotifier, analyticsHelper);
        this.positionToVisibleSide = Maps.newHashMap();
        this.checkoutListener = checkoutListener;
    }

    /**
     * Hook for subclasses to supply another TicketBrickUiHelper; the default passes the flip
     * notifier and analytics helper through unchanged.
     */
    protected TicketBrickUiHelper getUiHelper(FlipCardAnimationUtils.FlippedViewVisibilityNotifier flipNotifier,
                                              TicketSalesAnalyticsHelper analyticsHelper) {
        return new SelectedProductsUIHelper(flipNotifier, analyticsHelper);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SelectedTicketProducts ticketProducts = getItem(position);
        // Kept in a field for the row being bound.
        ticketSalesFragmentProvider = getLayoutProvider(ticketProducts.getWebStoreId());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // convertView is not reused: each call inflates and fills a new brick, so nothing from an
        // earlier row view carries over.
        View ticketView = selectedProductsUiHelper.createSelectedProductsView(inflater, parent, ticketProducts);
        // true makes the checkout button visible on every row that has policies.
        selectedProductsUiHelper.populateSelectedTicketHeader(ticketSalesConfigManager, ticketView, true);

        FlipCardAnimationUtils.CurrentVisibleSide currentVisibleSide;
        // A position seen for the first time is recorded as FRONT, which isEnabled treats as
        // always enabled.
        if (positionToVisibleSide.containsKey(position)) {
            currentVisibleSide = positionToVisibleSide.get(position);
        } else {
            currentVisibleSide = FlipCardAnimationUtils.CurrentVisibleSide.FRONT;
            positionToVisibleSide.put(position, currentVisibleSide);
        }
        View frontView = ticketView.findViewById(R.id.ticket_option_front_view);
        View backView = ticketView.findViewById(R.id.ticket_option_back_view);
        // The side is applied only through visibility, with no animation, so a rebound row shows
        // its last recorded side at once.
        if (currentVisibleSide == FlipCardAnimationUtils.CurrentVisibleSide.BACK) {
            frontView.setVisibility(View.GONE);
            backView.setVisibility(View.VISIBLE);
        } else {
            frontView.setVisibility(View.VISIBLE);
            backView.setVisibility(View.GONE);
        }

        final View checkout = getCheckoutView(ticketView);
        checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkout view becomes unclickable after the first tap, so repeated taps do
                // not call the listener again; a later getView builds a new view with a fresh
                // button.
                checkout.setClickable(false);
                checkoutListener.onCheckoutButtonClicked(view, ticketProducts);
            }
        });
        return ticketView;
    }

    /**
     * Hook for a subclass to choose another checkout view; the result must not be null, since
     * getView sets a click listener on it.
     */
    protected View getCheckoutView(View convertView) {
        return convertView.findViewById(R.id.checkout_button);
    }

    protected TicketSalesLayoutProvider getLayoutProvider(WebStoreId webStoreId) {
       return new TicketSalesLayoutProvider(webStoreId);
    }

    @Override
    public void notifyDataSetChanged() {
        // Cleared before super so rows redrawn by the notification are bound as FRONT.
        positionToVisibleSide.clear();
        super.notifyDataSetChanged();
    }

    /**
     * Records the side a row shows after a flip; getView and isEnabled read it, so without this
     * call a flipped row would be redrawn on its front.
     */
    public void updateVisibleSide(int itemPosition, FlipCardAnimationUtils.CurrentVisibleSide newVisibleSide) {
        positionToVisibleSide.put(itemPosition, newVisibleSide);
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows recorded as BACK are enabled only if the layout provider allows back clicks. That
        // provider is the one for the web store of the row's own product. FRONT and unseen positions are
        // always enabled.
        return positionToVisibleSide.containsKey(position) && positionToVisibleSide.get(position).equals(FlipCardAnimationUtils.CurrentVisibleSide.BACK) ? getLayoutProvider(getItem(position).getWebStoreId()).isBackBrickClickable() : true;
    }

    /**
     * Receives the clicked view and the product of the row whose checkout button was tapped.
     */
    public interface CheckoutButtonListener {
        public void onCheckoutButtonClicked(View view, SelectedTicketProducts selectedTicketProducts);
    }
}
