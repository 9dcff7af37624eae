/*
 * Builds a list adapter from an injected map of view types to view-holder delegates. Setting the
 * selection observer here also passes it to the theme category delegate, so category rows can
 * report theme selections.
 */
package com.evtetec.wdpro.mmdp.changetheme.adapter

import com.evtetec.wdpro.commons.adapter.DelegationAdapter
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import javax.inject.Inject
import javax.inject.Named

class ChangeThemeAdapter @Inject constructor(
    @Named("CHANGE_THEME_DELEGATE_ADAPTER_MAP") map: Map<Int, @JvmSuppressWildcards ViewHolderDelegate<*, *>>
) : DelegationAdapter<AdapterItem>(map) {

    var selectionInformationObserver: ThemeCategoryListDelegate.SelectionInformationObserver? = null
        set(value) {
            field = value
            (delegateAdapters[ThemeCategoryListDelegate.VIEW_TYPE] as? ThemeCategoryListDelegate)?.selectionInformationObserver = value
        }
}
