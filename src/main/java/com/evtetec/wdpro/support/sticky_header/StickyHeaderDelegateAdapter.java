/*
 * Marker interface tagging delegate adapters whose items act as sticky headers.
 */
package com.evtetec.wdpro.support.sticky_header;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;

public interface StickyHeaderDelegateAdapter extends DelegateAdapter { }
