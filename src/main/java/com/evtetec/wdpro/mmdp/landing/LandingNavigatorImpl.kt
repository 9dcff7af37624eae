package com.evtetec.wdpro.mmdp.landing

import android.content.Context
import com.evtetec.wdpro.mmdp.common.navigation.ScreenNavigationHelper
import com.evtetec.wdpro.mmdp.partyselection.MmdpPartySelectionFragment
import com.evtetec.wdpro.mmdp.stack.MmdpStackFlowActivity
import javax.inject.Inject
import com.evtetec.wdpro.valdelio.NavigationAnimations

/**
 * Navigation for the landing screen. Every route goes through the helper's navigator, so when it
 * is null the call does nothing.
 */
class LandingNavigatorImpl @Inject constructor(
  private val screenNavigationHelper: ScreenNavigationHelper,
  val context: Context,
) : LandingNavigator {

  /**
   * Pushes party selection onto the current flow, with the back icon and the header animation.
   */
  override fun toPartySelectionScreenAsNext() {
    screenNavigationHelper.navigator?.navigate(
      MmdpPartySelectionFragment.createNavigationEntry(presentAsPush = false)
    )
  }

  /**
   * Starts the stack flow activity straight at party selection. If any step of the chain returns
   * null, nothing is launched.
   */
  override fun toPartySelectionScreenAsStack() {
    screenNavigationHelper.navigator?.to(
      MmdpStackFlowActivity.createIntent(context = context, redirectToGetPasses = true)
    )?.withRequestCode(MmdpStackFlowActivity.SET_UP_MAGIC_MOBILE_REQUEST_CODE)?.withAnimations(NavigationAnimations())?.navigate()
  }
}
