/*
 * Concrete list adapter for legal details; view-type lookup, binding and diffing all come from
 * MABaseDiffUtilAdapter.
 */
package com.evtetec.wdpro.ma.support.legal.ui.adapter

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.list_ui.adapter.MABaseDiffUtilAdapter

class MALegalDetailsAdapter(delegateAdapters: Map<@JvmSuppressWildcards Int, @JvmSuppressWildcards ViewHolderDelegate<*, *>>) :
    MABaseDiffUtilAdapter(delegateAdapters)
