package com.evtetec.wdpro.ticketsandpasses.ui.listeners;

/**
 * Told the title of a passport info group when the guest expands it.
 */
public interface OnGroupExpandedListener {

    void onGroupExpanded(String group);
}
