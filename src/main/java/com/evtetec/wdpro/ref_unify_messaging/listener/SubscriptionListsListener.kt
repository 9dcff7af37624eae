/*
 * Callback that receives a list of Subscription objects through onResult.
 */
package com.evtetec.wdpro.ref_unify_messaging.listener

import com.evtetec.messaging.mobile.android.lib.model.guest.Subscription

interface SubscriptionListsListener {

    fun onResult(subscriptionLists: List<Subscription>)
}
