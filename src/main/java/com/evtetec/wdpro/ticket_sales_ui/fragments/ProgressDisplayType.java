package com.evtetec.wdpro.ticket_sales_ui.fragments;

/**
 * How a ticket sales task shows its progress: a loader or a dialog that blocks the screen, or a
 * loader or the action bar's indicator that leaves it usable.
 */
public enum ProgressDisplayType {
    USE_PROGRESS_LOADER_BLOCKING,
    USE_PROGRESS_DIALOG_BLOCKING,
    USE_PROGRESS_LOADER_NON_BLOCKING,
    USE_PROGRESS_ACTION_BAR_NON_BLOCKING
}
