/*
 * Base activity for standard ticket sales, subclassed per resort. It makes the pull down button
 * close the screen, gives its superclass the ticket selection and order summary fragments, and
 * builds ticket product parameters with or without the park hopper add-on, always taking the
 * discount group from ticketSalesParams rather than from callers. Resetting the flow clears data,
 * relaunches a fresh instance through TicketSalesLauncher with the same settings, then finishes
 * this one.
 */
package com.evtetec.wdpro.ticket_sales_ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.ticket_sales_lib.business.WebStoreId;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.models.AboutElement;
import com.evtetec.wdpro.ticket_sales_lib.business.product.AddOnOption;
import com.evtetec.wdpro.ticket_sales_lib.business.product.AffiliationType;
import com.evtetec.wdpro.ticket_sales_lib.business.product.ProductCategoryType;
import com.evtetec.wdpro.ticket_sales_lib.business.product.SelectedTicketProducts;
import com.evtetec.wdpro.ticket_sales_lib.business.product.TicketProductParameters;
import com.evtetec.wdpro.ticket_sales_lib.business.product.TicketProductType;
import com.evtetec.wdpro.ticket_sales_lib.business.tiers.TicketTierName;
import com.evtetec.wdpro.ticket_sales_ui.R;
import com.evtetec.wdpro.ticket_sales_ui.TicketSalesLauncher;
import com.evtetec.wdpro.ticket_sales_ui.fragments.BaseOrderSummaryFragment;
import com.evtetec.wdpro.ticket_sales_ui.fragments.BaseSelectionFragment;
import com.evtetec.wdpro.ticket_sales_ui.fragments.CommonFragmentActions;
import com.evtetec.wdpro.ticket_sales_ui.fragments.TicketSalesAboutTierTicketsFragment;
import com.evtetec.wdpro.ticket_sales_ui.fragments.TicketSalesDownFragment;
import com.evtetec.wdpro.ticket_sales_ui.fragments.TicketSalesFragment;
import com.evtetec.wdpro.ticket_sales_ui.fragments.TicketSalesOrderSummaryFragment;

import java.util.Calendar;
import java.util.List;

public abstract class TicketSalesActivity extends SalesActivity implements CommonFragmentActions, TicketSalesFragment
		.TicketSalesActions {

	private View pullDownButton;

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		// Must run first: findViewById below finds img_pulldown_button only if the superclass has
		// set a layout holding it, otherwise pullDownButton is null and setOnClickListener throws.
		super.onCreate(savedInstanceState);
		// handle pull down button
		pullDownButton = findViewById(R.id.img_pulldown_button);
		pullDownButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TicketSalesActivity.this.finish();
			}
		});
	}

	@Override
	public final void setPullDownButtonEnabled(boolean enable) {
		// Valid only after onCreate, since pullDownButton is assigned there.
		pullDownButton.setEnabled(enable);
	}

	@Override
	public void showSalesDownScreen(BaseSelectionFragment.DownScreenReasons reason) {
		TicketSalesDownFragment downFragment = TicketSalesDownFragment.newInstance(reason);
		navigator.to(downFragment).noPush().navigate();
	}

	/**
	 * Gets a product with no add ons
	 */
	protected final TicketProductParameters getTicketWithNoAddOns(int daysSelected, int numAdultSelected, int
			numChildSelected, TicketProductType selectedTicketProductType, TicketTierName tier) {
		// No add-on is added, so the product carries only type, days, guest counts, discount group
		// and tier; e.g. 3 days, 2 adults, 1 child builds a 3-day product for three guests.
		return TicketProductParameters.builder()
				.setTicketProductType(selectedTicketProductType)
				.setNumberOfDays(daysSelected)
				.setNumAdultTickets(numAdultSelected)
				.setNumChildTickets(numChildSelected)
				.setDiscountGroupType(ticketSalesParams.getDiscountGroupType())
				.setTier(tier)
				.build();
	}

	/**
	 * Gets a product with the park hopper add on
	 */
	protected final TicketProductParameters getTicketWithParkHopper(int daysSelected, int numAdultSelected, int
			numChildSelected, TicketProductType selectedTicketProductType, TicketTierName tierId) {
		// Same as getTicketWithNoAddOns except that PARK_HOPPER is added as the one add-on option.
		return TicketProductParameters.builder()
				.setTicketProductType(selectedTicketProductType)
				.setNumberOfDays(daysSelected)
				.setNumAdultTickets(numAdultSelected)
				.setNumChildTickets(numChildSelected)
				.addAddOnOption(AddOnOption.PARK_HOPPER)
				.setDiscountGroupType(ticketSalesParams.getDiscountGroupType())
				.setTier(tierId)
				.build();
	}

	@Override
	protected final BaseSelectionFragment getSalesFragment(String sessionId, ProductCategoryType productCategoryType,
														   WebStoreId webStoreId, String destinationId,
														   AffiliationType affiliation, Calendar sellableOnDate) {
		// The argument order changes: sessionId, first here, is passed fifth to
		// TicketSalesFragment.newInstance.
		return TicketSalesFragment.newInstance(productCategoryType, webStoreId, destinationId, affiliation, sessionId,
				sellableOnDate);
	}

	@Override
	protected final BaseOrderSummaryFragment getOrderSummaryFragment(SelectedTicketProducts selectedProduct,
																	 int selectedTicketViewLocation) {
		return TicketSalesOrderSummaryFragment.newInstance(selectedProduct, selectedTicketViewLocation);
	}

	@Override
	protected final boolean isInOrderSummaryScreen() {
		// Relies on the summary fragment being added with its simple class name as tag; under any
		// other tag this returns false.
		return getSupportFragmentManager().findFragmentByTag(TicketSalesOrderSummaryFragment
				.class.getSimpleName()) != null;
	}

	@Override
	protected final void resetFlow() {
		// Clears this run's data before the relaunch copies settings from ticketSalesParams and
		// the getters.
		cleanupData();

		// Rebuilds the launch intent from this activity's own settings; the builder throws if the
		// product category is null and getIntent throws if the guest group is not DLR or WDW,
		// while an absent sellable-on date becomes null through orNull.
		Intent ticketSalesIntent = new TicketSalesLauncher(this)
				.withGuestGroup(getGuestGroup())
				.withProductCategoryType(ticketSalesParams.getProductCategoryType())
				.withHomeNavigation(getHomeNavigation())
				.withAssignFriend(getAssignFriendActivityClass())
				.withConfirmationExitNavigation(getExitNavigation())
				.withSellableOnDate(ticketSalesParams.getSellableOnDate().orNull())
				.getIntent();
		navigator.to(ticketSalesIntent).navigate();
		// Finishing after navigating leaves only the relaunched activity, so back cannot return to
		// the old flow.
		finish();
	}

	@Override
	public void showAboutTierTicketsFragment(List<AboutElement> aboutElements) {
		// The slide-in-right and slide-out-left pair is passed twice, filling all four animation
		// arguments of CustomAnimations.
		navigator.to(TicketSalesAboutTierTicketsFragment.newInstance(aboutElements))
				.withAnimations(new NavigationEntry.CustomAnimations(R.anim.slide_in_right, R.anim
								.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_left))
				.navigate();
	}
}
