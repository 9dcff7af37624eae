/*
 * Contract for a persisted flag marking that the enrollment flow has finished.
 */
package com.evtetec.wdpro.mmdp.data.cache

interface MmdpEnrollmentFlowCompletionCache {

    fun isCompleted(): Boolean

    suspend fun markCompleted()

}
