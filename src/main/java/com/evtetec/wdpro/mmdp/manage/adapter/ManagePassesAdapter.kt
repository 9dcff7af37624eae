/*
 * Passes the injected named map, from integer view types to row delegates, straight to the base
 * diff-util adapter. It adds no behaviour of its own.
 */
package com.evtetec.wdpro.mmdp.manage.adapter

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.list_ui.adapter.MABaseDiffUtilAdapter
import javax.inject.Inject
import javax.inject.Named

class ManagePassesAdapter @Inject constructor(
    @Named("MANAGE_PASSES_DELEGATE_MAP")
    map: Map<Int, @JvmSuppressWildcards ViewHolderDelegate<*, *>>
) : MABaseDiffUtilAdapter(map)
