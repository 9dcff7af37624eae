package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "navigation"

/**
 * Deep links under the "navigation" root.
 */
enum class NavigationDeepLink : DeepLink {

  BACK {
    // The only entry. Its link is built from ROOT, so it changes if ROOT does.
    override val link = joinPath(ROOT, "back")
  };

  abstract override val link: String

}
