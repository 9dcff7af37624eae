/*
 * Caches each guest's set of affiliation types in PrefsStore under two keys built from the SWID.
 * One key holds the serialized set and the other holds an absolute expiry time in milliseconds.
 * updateCache writes both keys, getFromCache returns the set only until that time passes, and
 * cleanCache deletes both. Errors are swallowed, so callers get either a set or null.
 */
package com.evtetec.wdpro.profile_ui.model

import android.content.Context
import com.evtetec.wdpro.service.model.Affiliations.Affiliation.AffiliationType
import com.google.gson.reflect.TypeToken
import app.glue.PrefsStore
import java.lang.reflect.Type
import java.util.EnumSet

private const val AFFILIATIONS_KEY_PREFIX = "AFFILIATIONS_KEY_PREFIX"
private const val AFFILIATIONS_TTL_KEY_PREFIX = "AFFILIATIONS_TTL_KEY_PREFIX"

/**
 * SharePreferences implementation for [AffiliationsCache]. Each entry in the cache
 * will have an expiration date.
 */
class AffiliationsCacheSharePreferencesImpl(
  val context: Context,
  val expirationPeriod: Long
) : AffiliationsCache {

  override fun getFromCache(swid: String): EnumSet<AffiliationType>? = try {
    // A missing expiry key reads as -1, so a SWID that was never cached yields null. A set stored
    // at time 1000 with expirationPeriod 60000 is returned up to and including time 61000.
    if (PrefsStore.getLong(context, getAffiliationsTTLKey(swid), -1) >= System.currentTimeMillis()) {
      PrefsStore.getObjectOrNull(context, getAffiliationsKey(swid), null, TYPE)
    } else {
      null
    }
  } catch (e: Exception) {
    null
  }

  override fun updateCache(swid: String, affiliations: EnumSet<AffiliationType>) {
    try {
      // The set is written before its expiry time, so if putObject throws, no fresh expiry is
      // recorded.
      PrefsStore.putObject(context, getAffiliationsKey(swid), affiliations, TYPE)
      PrefsStore.putLong(context, getAffiliationsTTLKey(swid), getAffiliationsTTL())
    } catch (e: Exception) {
      // Ignore
    }
  }

  override fun cleanCache(swid: String) {
    // The expiry key is removed only when the data key exists.
    if (PrefsStore.contains(context, getAffiliationsKey(swid))) {
      PrefsStore.remove(context, getAffiliationsKey(swid))
      PrefsStore.remove(context, getAffiliationsTTLKey(swid))
    }
  }

  /**
   * Braces are stripped only when both are present, so "{abc}" and "abc" map to the same entry,
   * while "{abc" keeps its brace.
   */
  private fun getAffiliationsKey(swid: String): String = AFFILIATIONS_KEY_PREFIX + swid.removeSurrounding("{", "}")

  private fun getAffiliationsTTL(): Long = System.currentTimeMillis() + expirationPeriod

  private fun getAffiliationsTTLKey(swid: String): String = AFFILIATIONS_TTL_KEY_PREFIX + swid.removeSurrounding("{", "}")

  private companion object {
    // The token keeps the full generic type EnumSet<AffiliationType>, which a plain class literal
    // would lose to erasure.
    val TYPE: Type = object : TypeToken<EnumSet<AffiliationType>>() {}.type
  }
}
