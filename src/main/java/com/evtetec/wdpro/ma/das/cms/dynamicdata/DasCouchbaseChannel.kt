/*
 * Two sync channels whose name getters both return the same full name.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata

import app.sync.Channel

/**
 * No constant passes isMultiLanguage, so every channel reports false.
 */
enum class DasCouchbaseChannel(private val completeName: String, private val isMultiLanguage: Boolean = false) : Channel {

  DAS_WDW("wdw.mobile-magic-access.1_0.en_us"),
  DAS_DLR("dlr.mobile-magic-access.1_0.en_us");

  override fun getName(): String {
    return completeName
  }

  override fun getCompleteName(): String = completeName

  override fun isMultiLanguage(): Boolean = isMultiLanguage
}
