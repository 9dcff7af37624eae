package com.evtetec.wdpro.support.views;

/**
 * A call to action that introduces itself once with a tooltip bubble: its title and text, and
 * whether it is still to be shown (until the user dismisses it).
 */
public interface CTAInlineTooltip {

    String getInlineTitle();

    String getInlineText();

    boolean shouldShowInlineTooltip();

    /** Remembers that the user dismissed the tooltip, so it is not shown again. */
    void saveTooltipDismissedFlag();
}
