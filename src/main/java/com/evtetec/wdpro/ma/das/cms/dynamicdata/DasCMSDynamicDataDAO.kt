/*
 * Binds the generic dynamic-data DAO to DasCMSDocument. Every constructor argument, including the
 * document id and a notifier typed for this document, passes unchanged to the base.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata

import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentDatabase
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicDataChangeNotifier
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicDataDAO
import com.google.gson.Gson
import app.tracking.CrashHelper

class DasCMSDynamicDataDAO(
  database: MagicAccessDocumentDatabase,
  crashHelper: CrashHelper,
  gson: Gson,
  documentId: String,
  documentChangeNotifier: MagicAccessDynamicDataChangeNotifier<DasCMSDocument>
) : MagicAccessDynamicDataDAO<DasCMSDocument>(
  database,
  crashHelper,
  gson,
  documentId,
  documentChangeNotifier
) {
  /**
   * Gives the base the concrete class at runtime, which its erased type parameter cannot supply.
   */
  override val clazz: Class<DasCMSDocument> = DasCMSDocument::class.java
}
