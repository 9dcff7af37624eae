/*
 * Declares the steps of linking a pass that the flow's fragments call on the hosting activity,
 * from scanning or manual entry through confirmation to completion.
 */
package com.evtetec.wdpro.ticketsandpasses.ui.listeners;

import com.evtetec.wdpro.ticketsandpasses.data.AnnualPassEntitlement;

/**
 * The link-pass screen's steps, which its fragments ask the hosting activity to take.
 */
public interface OnTicketsAndPassesLinkPassListener {

    void showScanPassUIAndCleanNavigation();

    void showLinkPassesManuallyAndCleanNavigation(String inlineErrorMessage, boolean pushCurrentFragmentToBackStack);

    void showPassIdNumberFinder();

    /**
     * Also takes whether the pass came from the scanner flow.
     */
    void showLinkedPassConfirmation(String validationSessionId, AnnualPassEntitlement annualPassEntitlement,
            boolean isFromScannerFlow);

    void switchActionBarTitle(String actionBarNewTitle);

    void callDisneySupport();

    void showLinkPassesWebSite();

    void dismissKeyboard();

    void onLinkComplete();
}
