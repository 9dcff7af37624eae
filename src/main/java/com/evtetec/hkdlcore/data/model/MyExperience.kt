/*
 * Holds a non-null template list plus nullable polling settings and a maximum retry count.
 */
package com.evtetec.hkdlcore.data.model

data class MyExperience(
        val template: List<String>,
        val pollWaitTimePerSecond: Int?,
        val pollMyExperiencePerSecond: Int?,
        val pollMyExperienceTxnhubIdPerSecond: Int?,
        val pollMyExperienceTxnhubIdMaxRetryCount: Int?
)
