/*
 * Supplies the two base URLs that MmdpApiClientImpl appends endpoint paths to.
 */
package com.evtetec.wdpro.mmdp.services

interface MmdpEnvironment {

    val mmdpServiceUrl: String
        get() = ""

    val mmdpOrchestrationServicesUrl: String
        get() = ""

}
