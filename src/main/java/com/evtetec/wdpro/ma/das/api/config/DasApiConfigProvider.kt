/*
 * Supplies the enabled flag, wrapped in a Result, to the API.
 */
package com.evtetec.wdpro.ma.das.api.config

import com.evtetec.wdpro.ma.support.core.result.Result

interface DasApiConfigProvider {
    fun getConfig(): Result<DasApiConfig>
}
