package com.evtetec.wdpro.ticket_sales_ui;

import android.content.Context;
import android.content.Intent;

import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.ticket_sales_lib.business.host_app.GuestGroup;
import com.evtetec.wdpro.ticket_sales_lib.business.product.AffiliationType;
import com.evtetec.wdpro.ticket_sales_lib.business.product.DiscountGroupType;
import com.evtetec.wdpro.ticket_sales_lib.business.product.ProductCategoryType;
import com.evtetec.wdpro.ticket_sales_ui.activities.SalesActivity;
import com.google.common.base.Preconditions;

import java.util.Calendar;

/**
 * A helper class to build a proper Intent to launch ticket sales in the host app.
 *
 */
public abstract class SalesLauncher {

	private final Context context;
	private GuestGroup guestGroup;
	private ProductCategoryType productType;
	private Calendar sellableOnDate;
	private Class<?> assignFriendActivityClass;
	private NavigationEntry<?> confirmationExitNavigation;
	private NavigationEntry<?> homeNavigation;

	/**
	 * Static, so one setting is shared by every launcher and activity in the process, not held per
	 * launcher.
	 */
	private static boolean screenshotEnabled = false;

	public SalesLauncher(Context context) {
		this.context = context;
	}

	/**
	 * Sets the sellableOnDate date.
	 *
	 * @param date the sellableOnDate date
	 */
	public SalesLauncher withSellableOnDate(Calendar date) {
		this.sellableOnDate = date;
		return this;
	}

	/**
	 * Sets the navigation entry that will be used to return the user to the host app after tapping on call to action on
	 * order confirmation.
	 * @param confirmationExitNavigation
	 */
	public SalesLauncher withConfirmationExitNavigation(NavigationEntry<?> confirmationExitNavigation) {
		this.confirmationExitNavigation = confirmationExitNavigation;
		return this;
	}

	/**
	 * Sets whether screenshot capture is enabled
	 *
	 * @param screenshotEnabled the value for screenshots
	 */
	public static void setScreenshotEnabled(boolean screenshotEnabled) {
		SalesLauncher.screenshotEnabled = screenshotEnabled;
	}

	/**
	 * Gets if screenshots are enabled
	 */
	public static boolean isScreenshotEnabled() {
		return SalesLauncher.screenshotEnabled;
	}

	/**
	 * Sets the guest group.
	 *
	 * @param guestGroup
	 */
	public SalesLauncher withGuestGroup(GuestGroup guestGroup) {
		// Fails fast with NullPointerException when set. getIntent still checks that the group is
		// DLR or WDW.
		this.guestGroup = Preconditions.checkNotNull(guestGroup, "guestGroup == null");
		return this;
	}

	/**
	 * Sets the navigation entry used to launch the home screen
	 *
	 * @param navigation
	 * */
	public SalesLauncher withHomeNavigation(NavigationEntry<?> navigation) {
		this.homeNavigation = navigation;
		return this;
	}

	/**
	 * Sets the type of product the user intends to buy.
	 *
	 * @param productType
	 */
	public SalesLauncher withProductCategoryType(ProductCategoryType productType) {
		this.productType = Preconditions.checkNotNull(productType, "productType == null");
		return this;
	}

	/**
	 * This api enables and is a helper method to set up the friend assignment flow.
	 *
	 * @param assignFriendActivityClass
	 * */
	public SalesLauncher withAssignFriend(Class<?> assignFriendActivityClass) {
		this.assignFriendActivityClass = assignFriendActivityClass;
		return this;
	}

	/**
	 * Builds the launch Intent. Product type, context and a DLR or WDW guest group are required,
	 * and any of them missing throws here. Missing navigation entries are only logged and the
	 * Intent is still returned.
	 */
	public Intent getIntent() {

		/* Validate required parameters */
		Preconditions.checkNotNull(productType, "productType == null");
		// A guest group that was never set is null, which matches neither value, so it also fails
		// here with IllegalArgumentException.
		Preconditions.checkArgument(guestGroup == GuestGroup.DLR || guestGroup == GuestGroup.WDW, "Only DLR or WDW " +
				"standard tickets supported");
		// Context is not checked in the constructor, so a null context only fails here.
		Preconditions.checkNotNull(context, "context == null");

		/* Validate optional parameters */
		if (confirmationExitNavigation == null) {
			DLog.w("Confirmation exit navigation is not defined. We will just close ticket sales " +
					"on trying to launch the call to action from Order confirmation");
		}
		if (homeNavigation == null) {
			DLog.w("Home navigation is not defined. We will just close ticket sales on trying to launch home screen.");
		}

		return getSalesIntent();

	}

	/**
	 * Relies on getIntent having validated guestGroup and productType, which are dereferenced
	 * below without checks.
	 */
	private Intent getSalesIntent() {
		/* Standard tickets specific parameters */
		Intent intent = new Intent(context, getSalesClass(guestGroup));
		intent.putExtra("key_product_category_type", productType.name());
		intent.putExtra("key_web_store_id", guestGroup.getWebStoreId().name());
		intent.putExtra("key_destination_id", guestGroup.getDestinationId());
		intent.putExtra("key_affiliation_type", AffiliationType.STD_GST.name());
		// discount eligibility
		intent.putExtra("key_discount_group_type", DiscountGroupType.STD_GST.name());
		// Sellable-on date is optional, so a null is stored under this key when none was set.
		intent.putExtra("key_sellable_on_date", sellableOnDate);
		// optional fields
		if (assignFriendActivityClass != null) {
			// Optional extras are left out entirely when null, so the receiver finds the key
			// absent rather than holding null.
			intent.putExtra("key_assign_friend_activity_class", assignFriendActivityClass);
		}
		if (confirmationExitNavigation != null) {
			intent.putExtra("key_confirmation_exit_navigation_entry", confirmationExitNavigation);
		}
		if (homeNavigation != null) {
			intent.putExtra("key_home_navigation_entry", homeNavigation);
		}
		return intent;
	}

	/**
	 * Called only after the guest group has been checked to be DLR or WDW.
	 */
	protected abstract Class<? extends SalesActivity> getSalesClass(GuestGroup guestGroup);
}
