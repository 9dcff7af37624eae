package com.evtetec.wdpro.commons.deeplink

/**
 * Deep link to the notifications screen.
 */
enum class NotificationsDeepLink : DeepLink {

  BRAZE_NOTIFICATIONS {
    // A top-level path with no root prefix.
    override val link = "notifications"
  };

  abstract override val link: String

  companion object {
    const val TITLE = "title"
  }
}
