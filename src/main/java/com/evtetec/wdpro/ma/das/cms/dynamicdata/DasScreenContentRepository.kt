/*
 * Contract for loading one screen's content of type T, wrapped in Result.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata

import com.evtetec.wdpro.ma.support.core.result.Result
import app.tracking.ActivityTracking

@ActivityTracking
interface DasScreenContentRepository<T> {
  fun getScreenContent(): Result<T>
}
