/*
 * Wraps DelegationAdapter for AdapterItem rows and passes through the view-type-to-delegate map
 * that decides how each row is bound.
 */
package com.evtetec.wdpro.mmdp.allset.adapter

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.DelegationAdapter
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate

class AllSetAdapter(map: Map<Int, ViewHolderDelegate<*, *>>) :
    DelegationAdapter<AdapterItem>(map)
