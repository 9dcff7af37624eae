/*
 * Enumerates the magicaccess deep links, each built by passing the file-private ROOT and a
 * sub-path to joinPath. The companion collects the parameter key names used with them.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "magicaccess"

/**
 * Deep links under the "magicaccess" root.
 */
enum class MagicAccessDeepLink : DeepLink {

  MY_GENIE_DAY {
    override val link = joinPath(ROOT, "mygenieday")
  },

  EXPEDITED_ACCESS_SELECTION {
    // A sub-path may hold several segments, such as "expeditedaccess/selection", and is passed to
    // joinPath as one string.
    override val link = joinPath(ROOT, "expeditedaccess/selection")
  },

  EXPEDITED_ACCESS_LEGAL {
    override val link = joinPath(ROOT, "expeditedaccess/legal")
  },

  PARK_PASS_DETAIL {
    override val link = joinPath(ROOT, "parkpass/detail")
  },

  NON_STANDARD_DETAIL {
    override val link = joinPath(ROOT, "nonstandard/detail")
  },

  FDS_SELECTION {
    override val link: String = joinPath(ROOT, "fds")
  },

  FDS_CANCEL {
    override val link: String = joinPath(ROOT, "fds/cancel")
  },

  REDEMPTION {
    override val link: String = joinPath(ROOT, "redeem")
  };

  /**
   * Every constant above overrides this, so each entry carries exactly one link string.
   */
  abstract override val link: String

  companion object {
    const val ID_KEY = "id"
    const val AVAIL_TIME_KEY = "availTime"
    const val RETURN_DATE_TIME_KEY = "returnDateTime"
    const val PRODUCT_ID_KEY = "productId"
    const val FACILITY_ID_KEY = "facilityId"
    const val TAB_KEY = "tab"
    const val SHOW_CLOSE_ICON_KEY = "showCloseIcon"
    const val COMPLETION_DEEP_LINK_KEY = "completionDeepLink"
    const val ENTITLEMENT_IDS_KEY = "entitlementIds"
    const val SCREEN_TYPE_KEY = "screenType"
  }
}
