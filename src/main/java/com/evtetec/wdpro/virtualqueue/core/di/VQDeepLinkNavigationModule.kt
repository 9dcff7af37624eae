/*
 * Builds the virtual-queue deep-link routes and hands them to Dagger as one
 * NavigationEntryProvider. Each route lambda reads query parameters from the incoming uri and
 * copies them into an intent for the stack or foundation activity, along with a "FlowStart" flow
 * constant. The intent is then wrapped in an IntentNavigationEntry that has a login check.
 * @IntoSet adds this provider to a set that other modules can also contribute to, and @Singleton
 * builds the registry once per component. Android's Uri.getQueryParameter returns null for an
 * absent key, so missing parameters become null extras rather than errors.
 */
package com.evtetec.wdpro.virtualqueue.core.di

import android.content.Context
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.commons.deeplink.NavigationEntryProvider
import com.evtetec.wdpro.commons.deeplink.NavigationRegistry
import com.evtetec.wdpro.virtualqueue.core.VirtualQueueConstants
import com.evtetec.wdpro.virtualqueue.core.VirtualQueueFoundationActivity
import com.evtetec.wdpro.virtualqueue.core.VirtualQueueStackActivity
import com.evtetec.wdpro.virtualqueue.service.model.GetPositionsResponse
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
class VQDeepLinkNavigationModule {

  @Provides
  @Singleton
  @IntoSet
  internal fun provideDeepLinkNavigationProvider(context: Context): NavigationEntryProvider {

    val registry = NavigationRegistry()

    registry.register("virtualqueue/joinqueue") { uri ->
      // Query params: parkId, queueId, completionDeepLink, suppressOverview, isAnonymous,
      // isPlanningPartyPreselectionEnabled
      val parkId = uri.getQueryParameter("parkId")
      val queueId = uri.getQueryParameter("queueId")
      val completionDeepLink = uri.getQueryParameter("completionDeepLink")
      val suppressOverview = uri.getQueryParameter("suppressOverview")
      val isAnonymous = uri.getQueryParameter("isAnonymous")
      val isPlanningPartyPreselectionEnabled = uri.getQueryParameter("isPlanningPartyPreselectionEnabled")

      // Only isPlanningPartyPreselectionEnabled is converted to a Boolean. Kotlin's
      // String?.toBoolean() is true only for "true" in any case, so null or "1" gives false.
      // suppressOverview and isAnonymous stay raw strings, so the receiving activity must read
      // them as strings.
      val intent = VirtualQueueStackActivity.createIntent(context)
          .putExtra("FlowStart", VirtualQueueConstants.FLOW_JOIN_QUEUE)
          .putExtra("parkId", parkId)
          .putExtra("queueId", queueId)
          .putExtra("completionDeepLink", completionDeepLink)
          .putExtra("suppressOverview", suppressOverview)
          .putExtra("isAnonymous", isAnonymous)
          .putExtra("isPlanningPartyPreselectionEnabled", isPlanningPartyPreselectionEnabled.toBoolean())

      // Of all routes here, only the join route attaches a request code to its entry.
      IntentNavigationEntry.Builder(intent).withLoginCheck().withRequestCode(VirtualQueueConstants.FLOW_JOIN_QUEUE_ERROR_REQUEST_CODE)
          .build()
    }

    registry.register("virtualqueue/leavequeue") { uri ->
      val positionIdHash = uri.getQueryParameter("positionIdHash")
      val completionDeepLink = uri.getQueryParameter("completionDeepLink")

      val intent = VirtualQueueStackActivity.createIntent(context)
          .putExtra("FlowStart", VirtualQueueConstants.FLOW_LEAVE_PARTY)
          .putExtra("positionIdHash", positionIdHash)
          .putExtra("completionDeepLink", completionDeepLink)

      IntentNavigationEntry.Builder(intent).withLoginCheck().build()
    }

    registry.register("virtualqueue/redeem") { uri ->
      val positionIdHash = uri.getQueryParameter("positionIdHash")

      val intent = VirtualQueueStackActivity.createIntent(context)
          .putExtra("FlowStart", VirtualQueueConstants.FLOW_REDEEM)
          .putExtra("positionIdHash", positionIdHash)

      IntentNavigationEntry.Builder(intent).withLoginCheck().build()
    }

    // Unlike the other routes, myqueues registers one prebuilt entry instead of a lambda. Its
    // intent is created once, when the provider is built, carries no FlowStart or query extras,
    // and is reused for every matching link.
    val intent = VirtualQueueFoundationActivity.createIntent(context)

    val myQueuesRequest = IntentNavigationEntry.Builder(intent)
        .withLoginCheck()
        .build()

    registry.register("virtualqueue/myqueues", myQueuesRequest)

    registry.register("virtualqueue/detail") { uri ->

      val positionIdHash = uri.getQueryParameter("positionIdHash")

      // The detail route targets the foundation activity rather than the stack activity, with
      // FlowStart set to the detail flow.
      val intent = VirtualQueueFoundationActivity.createIntent(context)
          .putExtra("FlowStart", VirtualQueueConstants.FLOW_DETAIL)
          .putExtra("positionIdHash", positionIdHash)

      IntentNavigationEntry.Builder(intent)
          .withLoginCheck()
          .build()
    }

    // Deserializes the join queue response passed as JSON through the deep link
    registry.register("virtualqueue/confirmation") { uri ->

      val completionDeepLink = uri.getQueryParameter("completionDeepLink")
      val joinQueueResponseJson = uri.getQueryParameter("joinQueueResponseJson")

      // A missing parameter or malformed JSON gives a null queue_position extra.
      // JsonParseException also covers Gson's JsonSyntaxException, but any other exception
      // propagates.
      val getPositionsResponse: GetPositionsResponse? = joinQueueResponseJson?.let {
        try {
          // A new Gson instance is created for every confirmation link and passed to the New Relic
          // wrapper.
          GsonInstrumentation.fromJson(
              Gson(),
              joinQueueResponseJson,
              GetPositionsResponse::class.java
          )
        } catch (e: JsonParseException) {
          null
        }
      }

      // Among these routes, only confirmation sets suppressCloseOnConfirmation, and it always sets
      // it to true.
      val intent = VirtualQueueStackActivity.createIntent(context)
          .putExtra("FlowStart", VirtualQueueConstants.FLOW_CONFIRMATION)
          .putExtra("queue_position", getPositionsResponse)
          .putExtra("completionDeepLink", completionDeepLink)
          .putExtra("suppressCloseOnConfirmation", true)

      IntentNavigationEntry.Builder(intent)
          .withLoginCheck()
          .build()
    }

    registry.register("virtualqueue/hub") { uri ->

      val hubId = uri.getQueryParameter("hubId")
      val completionDeepLink = uri.getQueryParameter("completionDeepLink")

      // hubId is passed through unchecked, as a possibly null string.
      val intent = VirtualQueueStackActivity.createIntent(context)
          .putExtra("FlowStart", VirtualQueueConstants.FLOW_HUB_LANDING)
          .putExtra("completionDeepLink", completionDeepLink)
          .putExtra("hubId", hubId)


      IntentNavigationEntry.Builder(intent)
          .withLoginCheck()
          .build()
    }

    // The registry itself is returned as the provider, with its seven routes already registered.
    return registry
  }
}
