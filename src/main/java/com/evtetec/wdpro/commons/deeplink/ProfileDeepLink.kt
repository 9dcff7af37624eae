/*
 * Enumerates profile and account deep links. Most entries combine the file-private ROOT with a
 * sub-path through joinPath, while the ROOT_-prefixed entries use a bare top-level path.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "profile"

/**
 * Deep links under the "profile" root, plus a few root-level account links.
 */
enum class ProfileDeepLink : DeepLink {

  LOGIN {
    override val link = joinPath(ROOT, "signin")
  },
  /**
   * ROOT_CREATE_ACCOUNT, ROOT_REGISTRATION and ROOT_MY_ACCOUNT reuse the sub-path text of
   * CREATE_ACCOUNT, REGISTRATION and MY_ACCOUNT without ROOT, so each pair yields two different
   * link strings.
   */
  ROOT_CREATE_ACCOUNT {
    override val link = "createaccount"
  },
  CREATE_ACCOUNT {
    override val link = joinPath(ROOT, "createaccount")
  },
  ROOT_REGISTRATION {
    override val link = "registration"
  },
  REGISTRATION {
    override val link = joinPath(ROOT, "registration")
  },
  ROOT_MY_ACCOUNT {
    override val link = "myaccount"
  },
  MY_ACCOUNT {
    override val link = joinPath(ROOT, "myaccount")
  },
  /**
   * PASSWORD_RESET and RESET_PASSWORD are separate entries with distinct sub-paths,
   * "passwordreset" and "resetpassword".
   */
  PASSWORD_RESET {
    override val link = joinPath(ROOT, "passwordreset")
  },
  RESET_PASSWORD {
    override val link = joinPath(ROOT, "resetpassword")
  },
  PERSONAL_INFO {
    override val link = joinPath(ROOT, "personalinfo")
  },
  MEMBERSHIPS_AND_PASSES {
    override val link = joinPath(ROOT, "membershipsandpasses")
  },
  ACCOUNT_SETTINGS {
    override val link = joinPath(ROOT, "accountsettings")
  },
  CONTACT_INFORMATION {
    override val link = joinPath(ROOT, "contactinformation")
  },
  COMMUNICATION_PREFERENCES {
    override val link = joinPath(ROOT, "communicationpreferences")
  },
  MOBILE_DEVICE_NOTIFICATIONS {
    override val link = joinPath(ROOT, "mobiledevicenotifications")
  },
  PAYMENT_METHOD {
    override val link = joinPath(ROOT, "paymentmethod")
  },
  MAGICBANDS_AND_CARDS {
    override val link = joinPath(ROOT, "magicbandsandcards")
  },
  AVATAR_SELECTION {
    override val link = joinPath(ROOT, "avatarselection")
  };

  abstract override val link: String

  /**
   * The companion object declares no members.
   */
  companion object {
  }
}
