/*
 * Declares a final class with no members, so it holds no constants.
 */
package com.evtetec.wdpro.support.widget.pull_to_refresh.view;

public final class PullToRefreshConstants {
}
