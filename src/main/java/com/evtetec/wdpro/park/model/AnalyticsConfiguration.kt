package com.evtetec.wdpro.park.model

/**
 * A configurable set of data used as part of the analytics initialization and operation.
 */
data class AnalyticsConfiguration(
    /** The API key for New Relic Mobile Monitoring */
    val newRelicToken: String,

    /** The suffix that will be attached to the app name when it's not a Release build. */
    val nonReleaseSuffix: String,

    /** A String describing the build. */
    val buildInfo: String,

    /** A String representing the app version. */
    val versionName: String,

    /** A String representing the environment displayed to the Production audience. */
    val productionEnvironmentName: String,

    /** A String representing the environment displayed to the Non-Production audience. */
    val environmentName: String
)
