/*
 * Adapter for the learn-more list: it passes DelegationAdapter the Dagger multibound map, named
 * ADAPTER_MAP, from integer view-type ids to the view-holder delegates that MmdpLearnMoreModule
 * contributes.
 */
package com.evtetec.wdpro.mmdp.learnmore.adapter

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.DelegationAdapter
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.mmdp.learnmore.di.MmdpLearnMoreModule
import javax.inject.Inject
import javax.inject.Named

class LearnMoreAdapter @Inject constructor(
    @Named(MmdpLearnMoreModule.ADAPTER_MAP) delegateAdapterMap: Map<Int, @JvmSuppressWildcards ViewHolderDelegate<*, *>>
) : DelegationAdapter<AdapterItem>(delegateAdapterMap)
