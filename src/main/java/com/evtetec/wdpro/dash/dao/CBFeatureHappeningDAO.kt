/*
 * Loads the featured-happenings configuration document for the channel and decodes it with
 * FeaturedHappeningsDeserializer, which receives the facility repository and context. It then
 * drops every item that fails the app-version check.
 */
package com.evtetec.wdpro.dash.dao

import android.content.Context

import com.evtetec.wdpro.commons.utils.AppVersionUtils
import com.evtetec.wdpro.dash.couchbase.CouchBaseChannel
import com.evtetec.wdpro.dash.couchbase.Database
import com.evtetec.wdpro.facility.model.FeaturedHappeningModule
import com.evtetec.wdpro.facility.repository.FacilityRepository
import com.evtetec.wdpro.facility.repository.FeaturedHappeningRepository

class CBFeatureHappeningDAO(
    private val database: Database,
    private val channel: CouchBaseChannel,
    private val facilityRepository: FacilityRepository,
    private val appVersionUtils: AppVersionUtils,
    private val context: Context
) : FeaturedHappeningRepository {

  override fun getFeaturedHappeningModule(): FeaturedHappeningModule? {
    val docId = database.getDocumentMetaId(HAPPENINGS_CONFIG_ID, channel)
    // The result of getDocument is cast to a list and only its first element is used, so an empty
    // list or a non-module element yields null.
    val response = database.getDocument(docId, FeaturedHappeningModule::class.java,
        FeaturedHappeningsDeserializer(facilityRepository, context)
    ) as List<*>
    return (response.firstOrNull() as? FeaturedHappeningModule)
        ?.apply {
          // Null entries are removed. An item is kept only when lowerThanAppVersion(minAppVersion,
          // false) returns true.
          val filtered = this.featuredHappeningItems.filterNotNull().filter {
            appVersionUtils.lowerThanAppVersion(it.minAppVersion, false)
          }
          // The list is changed in place only when something was removed, so the returned module
          // is the same object with a trimmed list.
          if (filtered.size < this.featuredHappeningItems.size) {
            this.featuredHappeningItems.clear()
            this.featuredHappeningItems.addAll(filtered)
          }
        }
  }

  companion object {
    private const val HAPPENINGS_CONFIG_ID = "featured-happenings"
  }

}
