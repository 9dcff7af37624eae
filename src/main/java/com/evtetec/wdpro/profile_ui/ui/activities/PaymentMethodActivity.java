/*
 * Hosts the profile payment-method screens: on a fresh start it shows the payments list fragment,
 * then acts as that fragment's listener, turning add, edit, scan and list-click requests into
 * navigator entries from the configured nav-entries builder. Scanning is a round trip:
 * showScanCardView stores the charge account and any existing card details before launching the
 * scanner, and addScannedCard later merges them with the scanned card. chargeAccountId,
 * cardInformation, profile and the refresh flag are written in onSaveInstanceState and read back
 * in onCreate, so that round trip survives recreation. An add-payment result either re-arms the
 * refresh flag with a success banner or closes the screen.
 */
package com.evtetec.wdpro.profile_ui.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.profile_ui.ProfileNavEntriesBuilderProvider;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.model.CardInformation;
import com.evtetec.wdpro.profile_ui.model.PaymentMethod;
import com.evtetec.wdpro.profile_ui.ui.activities.base.ProfileFoundationSecondLevelActivity;
import com.evtetec.wdpro.profile_ui.ui.activities.base.SignInCancelListener;
import com.evtetec.wdpro.profile_ui.ui.fragments.PaymentMethodsInformationFragment;
import com.evtetec.wdpro.profile_ui.utils.CreditCardScanUtil;
import com.evtetec.wdpro.service.model.Card;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.service.model.payment.PaymentReference;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.recyclerview.RecyclerViewClickListener;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.evtetec.wdpro.support.util.KeyboardUtil;
import com.evtetec.wdpro.support.widget.TaltaTo;

public class PaymentMethodActivity extends ProfileFoundationSecondLevelActivity implements SignInCancelListener,
        PaymentMethodsInformationFragment.PaymentInteractionListener, RecyclerViewClickListener {

    /**
     * Checked in onActivityResult to recognise scanner results, so it only has an effect if the
     * scan launch uses the same request code.
     */
    private static final int REQUEST_CODE_CREDIT_CARD_SCAN = 100;

    /**
     * Add-payment results: RESULT_OK marks the list for refresh and shows a success banner,
     * RESULT_CANCELED finishes this activity, and any other result goes to super.
     */
    private static final int REQUEST_CODE_ADD_PAYMENT_FLOW = 1001;

    protected ProfileNavEntriesBuilderProvider profileNavEntriesBuilderProvider;

    /**
     * Held between showScanCardView and addScannedCard; may be null.
     */
    private String chargeAccountId;

    private CardInformation cardInformation;

    protected Profile profile;

    /**
     * Starts from the default profile intent built with a null argument and only changes its
     * target class, so whatever that intent carries is kept.
     */
    public static Intent createIntent(Context context) {

        final Intent intent = ProfileFoundationActivity.createDefaultIntent(context, null);
        intent.setClass(context, PaymentMethodActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Application object must implement ProfileUIComponentProvider, or these casts throw
        // ClassCastException.
        profilePluginProvider = ((ProfileUIComponentProvider) getApplication()).
                getProfileUiComponent().getProfilePluginProvider();

        profileNavEntriesBuilderProvider = ((ProfileUIComponentProvider) getApplication()).
                getProfileUiComponent().getProfileConfiguration().getProfileNavEntriesBuilderProvider();

        // Looked up on every creation because getTaltaTo and getDividerView hand this header out.
        taltaTo = (TaltaTo) findViewById(R.id.snowball_header);

        if (savedInstanceState != null) {
            // chargeAccountId is always written; a new card's scan saves no cardInformation.
            chargeAccountId = savedInstanceState.getString("chargeAccountId");
            if (savedInstanceState.containsKey("cardInformation")) {
                cardInformation = savedInstanceState.getParcelable("cardInformation");
            }

            profile = (Profile) savedInstanceState.getSerializable("profile");
            // Defaults to true when the key is absent, so a restored screen refreshes unless the
            // saved flag was already consumed.
            refreshPayments = savedInstanceState.getBoolean("REFRESH_PAYMENT_ARG", true);

        } else {
            // Only when there is no saved state, so the list is not navigated to a second time
            // when the activity is recreated.
            navigator.to(PaymentMethodsInformationFragment.newInstance()).noPush().navigate();
        }
    }

    @Override
    public void showScanCardView(Fragment fragment, String chargeAccountId, CardInformation cardInformation) {
        this.chargeAccountId = chargeAccountId;
        this.cardInformation = cardInformation;

        try {
            // If scanning is unsupported, the error is logged and a banner shown; the two fields
            // just stored stay set.
            CreditCardScanUtil.startCreditCardScanActivity(this, fragment, authenticationManager.getUserSwid());
        } catch (CreditCardScanUtil.CreditCardScanningNotSupportedException ex) {
            String scanNotSupportedMessage = getString(R.string.scanning_not_supported);
            DLog.e(ex, scanNotSupportedMessage);
            Banner.from(scanNotSupportedMessage, "SCAN_ERROR_TAG", this).show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (profile != null) {
            outState.putSerializable("profile", profile);
        }
        // Written even when null; getString then restores null.
        outState.putString("chargeAccountId", chargeAccountId);
        outState.putBoolean("REFRESH_PAYMENT_ARG", refreshPayments);
        if (cardInformation != null) {
            outState.putParcelable("cardInformation", cardInformation);
        }
    }

    @Override
    public void addScannedCard(Card scannedCard) {
        // Without stored card details the scanned card becomes a new method with no type and no
        // id, paymentId and retrievalReference stay null. With details holding an existing method
        // whose id is "p1", the method is rebuilt with that method's type and id "p1", and "p1" is
        // also passed to showCreditCard.
        String paymentId = null;
        final PaymentMethod.Builder newPaymentMethodBuilder = new PaymentMethod.Builder(null,
                scannedCard.getCardType());
        PaymentMethod paymentMethod = newPaymentMethodBuilder.build();
        PaymentReference retrievalReference = null;

        if (cardInformation != null) {
            final PaymentMethod existingPaymentMethod = cardInformation.getPaymentMethod();
            retrievalReference = cardInformation.getRetrievalReference();
            if (existingPaymentMethod != null) {
                paymentId = existingPaymentMethod.getId();
                final PaymentMethod.Builder paymentMethodBuilder = new PaymentMethod.Builder(
                        existingPaymentMethod.getPaymentMethodType(), scannedCard.getCardType());
                paymentMethodBuilder.setPaymentMethodId(existingPaymentMethod.getId());
                paymentMethod = paymentMethodBuilder.build();
            }
        }

        CardInformation information = CardInformation.createCardInformation(scannedCard, chargeAccountId,
                paymentMethod, retrievalReference);

        // Hides the keyboard before the scanned-card screen is shown.
        KeyboardUtil.hideKeyboard(PaymentMethodActivity.this);
        showCreditCard(information, paymentId);
    }

    @Override
    public void onProfileLoaded(Profile loadedProfile) {
        this.profile = loadedProfile;
    }

    /**
     * Not saved in the bundle, so a pending banner is lost if the activity is recreated before
     * onResumeFragments.
     */
    private boolean mustShowBanner;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A scan result other than cancel or a read card only raises a flag; the banner is shown
        // later in onResumeFragments, after the fragments have resumed.
        if (requestCode == REQUEST_CODE_CREDIT_CARD_SCAN && resultCode != RESULT_CANCELED
                && resultCode != CreditCardScanUtil.RESULT_OK) {
            mustShowBanner = true;
        } else if (requestCode == REQUEST_CODE_ADD_PAYMENT_FLOW) {
            switch (resultCode) {
                case RESULT_OK:
                    onSavePayment();
                    break;
                case RESULT_CANCELED:
                    finish();
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        if (mustShowBanner) {
            Banner.from(getString(R.string.banner_service_fail_retry), "SCAN_ERROR_TAG", this).show();
            mustShowBanner = false;
        }
    }

    /**
     * Starts true so the first shouldRefreshPayment call asks for a load.
     */
    private boolean refreshPayments = true;

    public void onSavePayment() {
        refreshPayments = true;
        Banner.from(getString(R.string.banner_payment_method_saved), "ADD_SUCCESS_CARD", this).setBannerType(Banner.BannerType.POSITIVE_ALERT).cancelable().show();
    }

    /**
     * Read-and-clear: a fresh screen returns true once, then false, until onSavePayment or a
     * restored true value sets the flag again.
     */
    @Override
    public boolean shouldRefreshPayment() {
        boolean refresh = refreshPayments;
        refreshPayments = false;
        return refresh;
    }

    @Override
    public TaltaTo getTaltaTo() {
        return taltaTo;
    }

    @Override
    public View getDividerView() {
        // Relies on taltaTo having been found in onCreate; a null header here throws.
        return taltaTo.getDividerView();
    }

    @Override
    public void showAddNewCardView(String chargeAccountId, CardInformation cardInformation) {
        // profile is passed as is and is null until onProfileLoaded runs, unless it was restored
        // from saved state.
        navigator.navigateTo(profileNavEntriesBuilderProvider.getNavigationEntryForAddPayment(this, chargeAccountId, cardInformation, profile).build());
    }

    @Override
    public void showEditCardView(CardInformation cardInformation) {
        navigator.navigateTo(profileNavEntriesBuilderProvider.getNavigationEntryForEditPayment(this, cardInformation, profile).build());
    }

    private void showCreditCard(CardInformation cardInformation, String paymentId) {
        // paymentId is null for a brand-new card, otherwise the id of the method being replaced.
        navigator.navigateTo(profileNavEntriesBuilderProvider.getNavigationEntryForShowScannedPayment(this, profile, cardInformation, paymentId).build());
    }

    @Override
    public NavigationEntry getCancelSignInNavigation() {
        return profilePluginProvider.getSignInCancelNavigationEntry(this);
    }

    @Override
    public void announceScreenName(String screenName) {
        AccessibilityUtil.setTitleAndAnnounceScreen(this, screenName);
    }

    /**
     * The view type is ignored; every click just navigates to the given entry.
     */
    @Override
    public void onItemClicked(NavigationEntry navigationEntry, RecyclerViewType recyclerViewType) {
        navigator.navigateTo(navigationEntry);
    }

}
