package com.evtetec.wdpro.ma.support.couchbase.dynamicdata

import com.evtetec.wdpro.ma.support.core.result.Result

import g40.a_2

/**
 * Generic repository providing the content of a screen.
 */
@a_2
interface MAScreenContentRepository<T> {

    /**
     * The content of the screen, wrapped in a [Result]
     */
    fun getScreenContent(): Result<T>
}
