/*
 * Contract for looking up a text style by ID; failures come back as a failed Result.
 */
package com.evtetec.wdpro.ma.support.couchbase_styles

import com.evtetec.wdpro.ma.support.couchbase_styles.model.MATextStyle

interface MATextStylesContentRepository {
    suspend fun get(styleId: String): Result<MATextStyle>
}
