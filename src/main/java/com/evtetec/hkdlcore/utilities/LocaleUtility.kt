/*
 * Maps the device's first system locale to the language codes used in URLs and UDS calls. English
 * becomes an empty string for URLs and "en" for UDS.
 */
package com.evtetec.hkdlcore.utilities

import android.content.res.Resources

object LocaleUtility {

  val locale: String
    get() {
      val deviceLocale = Resources.getSystem().configuration.locales.get(0).toString().lowercase()

      return if (deviceLocale.contains("zh")) {
        // For example, "zh_cn_#hans" gives "zh-cn", while "zh_hk" without a script gives "zh-hk".
        if (deviceLocale.contains("hans")) {
          "zh-cn"
        } else if (deviceLocale.contains("hant").or(deviceLocale.contains("_hk").or(deviceLocale.contains("_tw")))) {
          "zh-hk"
        } else {
          "zh-cn"
        }
      } else if (deviceLocale.contains("ja")) {
        "ja"
      } else if (deviceLocale.contains("ko")) {
        "ko"
      } else {
        "" // Defaults to English
      }
    }

  val localeForUrl: String
    get() {
      // Adds a trailing slash, as in "ja/", so English adds nothing to the path.
      return if (locale.isEmpty()) {
        "" // Defaults to English
      } else {
        "$locale/"
      }
    }

  val localeForUDSCall: String
    get() {
      val deviceLocale = Resources.getSystem().configuration.locales.get(0).toString().lowercase()

      return if (deviceLocale.contains("zh")) {
        // Unlike locale, only the hant script selects "zh-hk" here, so "zh_hk" alone yields
        // "zh-cn".
        if (deviceLocale.contains("hant")) {
          "zh-hk"
        } else {
          "zh-cn"
        }
      } else if (deviceLocale.contains("ja")) {
        "ja"
      } else if (deviceLocale.contains("ko")) {
        "ko"
      } else {
        "en"
      }
    }

  val languageParam: String
    get() {
      return if (locale.isEmpty()) {
        ""
      } else {
        "/$locale"
      }
    }
}
