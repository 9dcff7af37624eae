package com.evtetec.wdpro.ref_unify_messaging.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.push.ViewIds
import com.evtetec.wdpro.support.accessibility.AccessibilityListener
import com.evtetec.wdpro.support.activities.ScreenTypeActivity
import com.evtetec.wdpro.support.widget.TaltaToActionsListener
import com.evtetec.wdpro.profile_ui.notification.presentation.view.NotificationPreferencesFragment

class SubscriptionListsActivity: ScreenTypeActivity(), TaltaToActionsListener, AccessibilityListener {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Navigate only on first creation; after recreation the fragment manager restores the fragment
    // itself, and navigating again would add a duplicate.
    if (savedInstanceState == null) {
      navigator.to(NotificationPreferencesFragment.newInstance()).noPush().withContainer(ViewIds.fragment_container).navigate()
    }
  }

  // The notification preferences page (a profile page) names itself through its screen, which must be both
  // listeners; this screen has no header, so the name becomes the screen's title, as on the profile screens.
  override fun setScreenTitle(screenTitle: CharSequence) {
    title = screenTitle
  }

  override fun setScreenTitleContentDescription(contentDescription: String) {
    title = contentDescription
  }

  override fun announceScreenName(screenTitle: String) {
    title = screenTitle
  }

  companion object {
    @JvmStatic
    fun createIntent(context: Context?): Intent {
      return Intent(context, SubscriptionListsActivity::class.java)
    }
  }
}
