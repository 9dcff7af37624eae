/*
 * Declares an empty deprecated interface with no methods to implement.
 */
package com.evtetec.wdpro.ref_unify_messaging.listener;

@Deprecated
public interface DeepLinkIntentProvider {
}
