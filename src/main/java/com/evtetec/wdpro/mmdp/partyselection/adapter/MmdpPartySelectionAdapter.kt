/*
 * A diff-util list adapter for party selection, built from an injected, name-qualified map from
 * view type to view holder delegate.
 */
package com.evtetec.wdpro.mmdp.partyselection.adapter

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.list_ui.adapter.MABaseDiffUtilAdapter
import javax.inject.Inject
import javax.inject.Named

class MmdpPartySelectionAdapter @Inject constructor(
    @Named("PARTY_SELECTION_FRAGMENT_ADAPTER_MAP") delegateAdapterMap: Map<Int, @JvmSuppressWildcards ViewHolderDelegate<*, *>>
) : MABaseDiffUtilAdapter(delegateAdapterMap)
