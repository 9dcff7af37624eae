package com.evtetec.wdpro.ma.support.navigation

/**
 * An action raised by an MA screen and routed through its navigation graph (MAGraphActionController,
 * MANavigationActivityDelegate.handleAction).
 */
interface MAGraphAction
