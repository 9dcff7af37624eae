/*
 * Binds the generic dynamic-data DAO to the styles document. Every constructor argument is passed
 * unchanged to MagicAccessDynamicDataDAO, so database access, change notification and crash
 * reporting all come from the base class.
 */
package com.evtetec.wdpro.ma.support.couchbase_styles

import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentDatabase
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicDataChangeNotifier
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicDataDAO
import com.evtetec.wdpro.ma.support.couchbase_styles.model.raw.MARawStylesContent
import app.tracking.CrashHelper
import com.google.gson.Gson

class MAStyleDefinitionDAO(
    database: MagicAccessDocumentDatabase,
    crashHelper: CrashHelper,
    gson: Gson,
    documentId: String,
    documentChangeNotifier: MagicAccessDynamicDataChangeNotifier<MARawStylesContent>
): MagicAccessDynamicDataDAO<MARawStylesContent>(
    database,
    crashHelper,
    gson,
    documentId,
    documentChangeNotifier,
) {
    /**
     * Runtime class token for the content type, which the generic type argument alone cannot
     * supply after erasure.
     */
    override val clazz: Class<MARawStylesContent> = MARawStylesContent::class.java
}
