/*
 * Binds the generic dynamic-data DAO to FdsConfigDocument in the same way as the CMS DAO. This
 * document has no validation contract, and the arguments pass unchanged to the base.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata

import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentDatabase
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicDataChangeNotifier
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicDataDAO
import com.google.gson.Gson
import app.tracking.CrashHelper

class FdsConfigDynamicDataDAO(
  database: MagicAccessDocumentDatabase,
  crashHelper: CrashHelper,
  gson: Gson,
  documentId: String,
  documentChangeNotifier: MagicAccessDynamicDataChangeNotifier<FdsConfigDocument>
) : MagicAccessDynamicDataDAO<FdsConfigDocument>(
  database,
  crashHelper,
  gson,
  documentId,
  documentChangeNotifier
) {
  /**
   * Runtime class for the base, because the type argument FdsConfigDocument is erased and cannot
   * be read from the generic parameter.
   */
  override val clazz: Class<FdsConfigDocument> = FdsConfigDocument::class.java
}
