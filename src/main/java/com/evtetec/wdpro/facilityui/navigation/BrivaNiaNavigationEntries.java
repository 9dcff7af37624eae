package com.evtetec.wdpro.facilityui.navigation;

import com.evtetec.wdpro.valdelio.FragmentNavigationEntry;

/**
 * Where the park hours screen navigates: the app gives the screen of the early admission options.
 */
public interface BrivaNiaNavigationEntries {

    FragmentNavigationEntry getEarlyAdmissionOptionsNavigationEntry();
}
