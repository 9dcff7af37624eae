package com.evtetec.wdpro.facilityui.fragments.detail.cta;

import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel;
import com.evtetec.wdpro.support.views.CallToAction;

import java.util.List;

/**
 * Gives the call-to-action buttons of a facility detail screen.
 */
public interface CTAProvider {

    List<CallToAction> getCTAs(MelneTixViewModel melneTixViewModel);
}
